/*
 * Binds training course records to home_center_item rows showing the course name, a placeholder
 * organisation, a training count and a duration. A "--" stands in for missing numbers. Tapping a
 * row opens StudyActivity with that record's id and name. setData replaces the list and rebinds
 * every row.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TrainGrowthBean;
import com.android.ybc.parent.ui.StudyActivity;

import java.util.List;

public class DotaAdapter extends RecyclerView.Adapter<DotaAdapter.ViewHolder> {

    /**
     * Held by reference; it must be non-null because getItemCount reads its size.
     */
    private List<TrainGrowthBean.DataBean.CourseVOListBean> mlist;

    public static interface OnItemClick {
        void click(int position);
    }

    OnItemClick onItemClick;

    public DotaAdapter(List<TrainGrowthBean.DataBean.CourseVOListBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    Context mContext;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_center_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bind-time position; mContext must be an Activity for the cast to
                // succeed.
                StudyActivity.toActivity((Activity)mContext,mlist.get(position).getId(),mlist.get(position).getCurTrainHome());
            }
        });
        holder.tvTitle.setText(mlist.get(position).getCurTrainHome());
        // The organisation is shown as a dash on every row.
        holder.tvOrgan.setText("-");
        // A count of 0 shows "次数:--"; for example, 5 shows "次数:5".
        holder.tvNum.setText(mlist.get(position).getTrainTimes()==0?"次数:--":"次数:"+mlist.get(position).getTrainTimes());
        // Only a null duration shows "时长:--"; any non-null value is appended through string
        // concatenation.
        holder.tvTime.setText(mlist.get(position).getTimeCounts()==null?"时长:--":"时长:"+mlist.get(position).getTimeCounts());
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvOrgan;
        TextView tvNum;
        TextView tvTime;
        TextView tvStatus;

        /**
         * Looks up each view once per holder, so binding avoids repeated findViewById calls.
         */
        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvOrgan = view.findViewById(R.id.tvOrgan);
            tvNum = view.findViewById(R.id.tvNum);
            tvTime = view.findViewById(R.id.tvTime);
            tvStatus = view.findViewById(R.id.tvStatus);
        }
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged so all rows rebind.
     */
    public void setData(List<TrainGrowthBean.DataBean.CourseVOListBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
