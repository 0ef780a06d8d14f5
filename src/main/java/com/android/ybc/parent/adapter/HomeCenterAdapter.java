/*
 * Shows a list of training courses, one row per course entry, with name, organization, a count and
 * a duration. The list passed to the constructor or to setData is read by position in
 * onBindViewHolder and sized by getItemCount, so it must be non-null. setData swaps the whole list
 * and redraws every row. A row tap goes to the OnItemClick set through setOnItemClick. That
 * listener must be set before any row is tapped, because the click calls it without a check.
 */
package com.android.ybc.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TrainCourseBean;

import java.util.List;

public class HomeCenterAdapter extends RecyclerView.Adapter<HomeCenterAdapter.ViewHolder> {
    Context mContext;
    private List<TrainCourseBean.DataBean.CourseListBean> mlist;

    public HomeCenterAdapter(List<TrainCourseBean.DataBean.CourseListBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_center_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position is captured when the row is bound. setData's notifyDataSetChanged rebinds
        // the rows, so the captured value follows the new list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.click(position);
            }
        });
        holder.tvTitle.setText(mlist.get(position).getCourseName());
        holder.tvOrgan.setText(mlist.get(position).getOrganName());
        // Visibility is set in both branches because holders are reused. Without the VISIBLE
        // branch, a row that once had no count would stay hidden when bound to a row that has one.
        if (mlist.get(position).getTimes() == null) {
            holder.tvNum.setVisibility(View.GONE);
        } else {
            holder.tvNum.setVisibility(View.VISIBLE);
        }
        // A null times value hides the count (its text is 次数:--). Any other value is appended as
        // is, so 4 reads 次数:4.
        holder.tvNum.setText("次数:"+(mlist.get(position).getTimes() == null ? "--" : mlist.get(position).getTimes()));

        // A null duration reads 时长:--, and any other value is appended, so 30 reads 时长:30.
        holder.tvTime.setText(mlist.get(position).getDuration() == null ? "时长:--" : "时长:" + mlist.get(position).getDuration());

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<TrainCourseBean.DataBean.CourseListBean> data) {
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

        TextView tvTitle;
        TextView tvOrgan;
        TextView tvNum;
        TextView tvTime;
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvOrgan = itemView.findViewById(R.id.tvOrgan);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

    public interface OnItemClick {
        void click(int position);
    }
}
