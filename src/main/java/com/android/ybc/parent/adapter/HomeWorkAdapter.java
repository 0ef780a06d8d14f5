/*
 * Shows homework entries in the same row layout as the task list, filling title, teacher and
 * organization, type label, creation time, logo, teacher face and completion status. Entries are
 * read by position from the list given to the constructor or to setData, and setData redraws every
 * row. A row tap only reports its position to the OnItemClick set through setOnItemClick. That
 * listener must be set before a tap, since it is called without a check.
 */
package com.android.ybc.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.HomeWorkBean;
import com.android.ybc.parent.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.ViewHolder> {
    Context mContext;
    private List<HomeWorkBean.DataBean> mlist;

    public HomeWorkAdapter(List<HomeWorkBean.DataBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // home_top_item is inflated here as well, so the holder looks up the same view ids as
        // HomeTopAdapter's holder. An id missing from that layout would leave its field null.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_top_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(mlist.get(position).getResourceName());
        holder.tvTeachName.setText("" + mlist.get(position).getTeacherName() + "·" + mlist.get(position).getOrganName());
        holder.tvType.setText(mlist.get(position).getResourceTypeLabel());
        holder.tvTime.setText(mlist.get(position).getCreateTime());
        // The logo is loaded with no transformation, unlike the cropped and rounded logo of
        // HomeTopAdapter.
        Glide.with(mContext)
                .load(mlist.get(position).getTaskLogo())
                .into(holder.imgHead);

        Glide.with(mContext)
                .load(mlist.get(position).getTeacherFace())
                .into(holder.imgTeachFace);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. setData rebinds all rows, so it
                // matches the current list.
                onItemClick.click(position);
            }
        });
        holder.tvStatus.setText(mlist.get(position).getDoneStatusLable() + "");
        // equals is called on the label, so it must not be null. 已完成 gets the done background and
        // any other label gets the default. Both branches are set so that reused holders don't
        // keep the wrong background.
        if (mlist.get(position).getDoneStatusLable().equals("已完成")) {
            holder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.home_work_status_done));
        }else{
            holder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.home_work_status));
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<HomeWorkBean.DataBean> data) {
        mlist = data;
        notifyDataSetChanged();
    }

    OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        CircleImageView imgTeachFace;
        ImageView imgHead;
        TextView tvTitle;
        TextView tvTeachName;
        TextView tvType;
        TextView tvTime;
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.imgHead);
            imgTeachFace = itemView.findViewById(R.id.imgTeachFace);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTeachName = itemView.findViewById(R.id.tvTeachName);
            tvType = itemView.findViewById(R.id.tvType);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

    public interface OnItemClick {
        void click(int position);
    }
}
