/*
 * Shows task entries as rows with a logo, a teacher face, a title, the teacher and organization, a
 * type or courseware count, a creation time and a completion status. Rows are read by position
 * from the list given to the constructor or to setData, and setData redraws every row. A tap opens
 * HomeWorkDetailsActivity for that task directly, so the Context passed in must be an Activity.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TrainCourseBean;
import com.android.ybc.parent.ui.HomeWorkDetailsActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.ViewHolder> {
    Context mContext;
    private List<TrainCourseBean.DataBean.TaskListBean> mlist;

    public HomeTopAdapter(List<TrainCourseBean.DataBean.TaskListBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_top_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(mlist.get(position).getResourceName());
        // Teacher A and organization B read A·B, and a null part shows as the word null.
        holder.tvTeachName.setText("" + mlist.get(position).getTeacherName() + "·" + mlist.get(position).getOrganName());
        // A non-empty resource list shows its size, so three resources read 3个课件, and an empty one
        // falls back to the type label. The list must not be null, since size is called on it.
        if (mlist.get(position).getResourceList().size() > 0) {
            holder.tvType.setText(mlist.get(position).getResourceList().size() + "个课件");
        } else {
            holder.tvType.setText(mlist.get(position).getResourceTypeLabel());
        }
        holder.tvTime.setText(mlist.get(position).getCreateTime());
        // transform applies CenterCrop and then RoundBitmapTransformation, in that order, with 18
        // for each of its four arguments.
        Glide.with(mContext)
                .load(mlist.get(position).getTaskLogo())
                .apply(new RequestOptions().centerCrop().transform(new CenterCrop(), new RoundBitmapTransformation(18, 18, 18, 18)))
                .into(holder.imgHead);

        Glide.with(mContext)
                .load(mlist.get(position).getTeacherFace())
                .into(holder.imgTeachFace);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are read from the list at tap time, using the position captured at
                // bind.
                HomeWorkDetailsActivity.toActivity((Activity) mContext, mlist.get(position).getResourceCompletionId(), mlist.get(position).getResourceCompletionUuid());
            }
        });

        holder.tvStatus.setText(mlist.get(position).getDoneStatusLable() + "");
        // equals is called on the label, so it must not be null. Only 已完成 picks the done
        // background, and every other label, including an empty one, gets the default. Setting
        // both branches stops a reused holder from keeping another row's background.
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

    public void setData(List<TrainCourseBean.DataBean.TaskListBean> data) {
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
