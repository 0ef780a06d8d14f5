/*
 * Fills a RecyclerView with homework task rows, one home_top_item row per TaskVOListBean in mlist.
 * onBindViewHolder writes the title, teacher and organ names, type, time and status label into the
 * ViewHolder's views, loads the task logo and teacher face through Glide, and picks the status
 * background from the label. Tapping a row opens HomeWorkDetailsActivity for that task, so
 * mContext has to be an Activity. setData swaps the whole list and redraws every row.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TrainGrowthBean;
import com.android.ybc.parent.ui.HomeWorkDetailsActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StudentHomeWorkAdapter extends RecyclerView.Adapter<StudentHomeWorkAdapter.ViewHolder> {
    private List<TrainGrowthBean.DataBean.TaskVOListBean> mlist;
    OnItemClick onItemClick;
    Context mContext;

    public StudentHomeWorkAdapter(List<TrainGrowthBean.DataBean.TaskVOListBean> list,Context context) {
        mlist = list;
        mContext =context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_top_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(mlist.get(position).getResourceName());
        // Teacher and organ names are joined by a middle dot, e.g. teacher "A" at organ "B" shows
        // "A·B".
        holder.tvTeachName.setText(mlist.get(position).getTeacherName()+"·"+mlist.get(position).getOrganName());
        holder.tvType.setText(mlist.get(position).getResourceTypeLabel());
        holder.tvTime.setText(mlist.get(position).getCreateTime());
        RequestOptions options = new RequestOptions();
        // The logo is center-cropped, then rounded by RoundBitmapTransformation with 18 for each
        // of its four arguments; Glide drops any earlier request on the same recycled ImageView
        // before this one starts.
        Glide.with(mContext).load(mlist.get(position).getTaskLogo()).apply(options.centerCrop().transform(new CenterCrop(),new RoundBitmapTransformation(18,18,18,18))).into(holder.imgHead);
        Glide.with(mContext).load(mlist.get(position).getTeacherFace()).into(holder.imgTeachFace);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException on tap if the adapter was built with a
                // non-Activity context; the listener reads the position captured when this holder
                // was bound.
                HomeWorkDetailsActivity.toActivity((Activity)mContext,mlist.get(position).getResourceCompletionId(),mlist.get(position).getResourceCompletionUuid());
            }
        });
        holder.tvStatus.setText(""+mlist.get(position).getDoneStatusLable());
        // A background is set in both branches so a recycled row never keeps the previous item's
        // status look; only the label "已完成" gets the done drawable, and every other label gets the
        // default one.
        if(mlist.get(position).getDoneStatusLable().equals("已完成")) {
            holder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.home_work_status_done));
        }else {
            holder.tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.home_work_status));
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
    /**
     * Replaces the list reference rather than copying it, then rebinds all rows; the list must not
     * be null, since getItemCount calls size() on it.
     */
    public void setData(List<TrainGrowthBean.DataBean.TaskVOListBean> list){
        mlist = list;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHead;
        CircleImageView imgTeachFace;
        TextView tvTitle,tvTeachName,tvType,tvTime,tvStatus;

        public ViewHolder(View view) {
            super(view);
            imgHead = view.findViewById(R.id.imgHead);
            imgTeachFace = view.findViewById(R.id.imgTeachFace);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTeachName = view.findViewById(R.id.tvTeachName);
            tvType = view.findViewById(R.id.tvType);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvTime = view.findViewById(R.id.tvTime);
        }
    }
    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void click(int i);
    }
}
