/*
 * Shows recommended courses from RecommentBean as home_center_item rows with the current training
 * title, a fixed count placeholder and a duration line. The organisation text and the hidden
 * duration view are set once when each holder is created, not on each bind. Tapping a row opens
 * StudyActivity with the course id and title. The context given to the constructor must be an
 * Activity, because the click handler casts it.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.RecommentBean;
import com.android.ybc.parent.ui.StudyActivity;

import java.util.List;

public class RecommentAdapter extends RecyclerView.Adapter<RecommentAdapter.ViewHolder> {

    private List<RecommentBean.DataBean.CourseVOListBean> mlist;
    OnItemClick onItemClick;
    Context mContext;

    public RecommentAdapter(List<RecommentBean.DataBean.CourseVOListBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_center_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecommentAdapter.ViewHolder viewHolder, final int i) {


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.click(i);
            }
        });
        viewHolder.tvTitle.setText(mlist.get(i).getCurTrainHome());
        // The count is always the fixed text "次数:-"; no count is read from the bean.
        viewHolder.tvNum.setText("次数:-");
        // The duration text comes from getTimeCounts after the "时长:" prefix.
        viewHolder.tvTime.setText("时长:" + mlist.get(i).getTimeCounts());


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the study screen for this row's id and title; the cast throws
                // ClassCastException if mContext is not an Activity.
                StudyActivity.toActivity((Activity) mContext, mlist.get(i).getId(), mlist.get(i).getCurTrainHome());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<RecommentBean.DataBean.CourseVOListBean> mlist) {
        this.mlist = mlist;
        // Rebinds all rows after the list reference is replaced.
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void click(int i);
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvOrgan, tvNum, tvTime, tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvOrgan = itemView.findViewById(R.id.tvOrgan);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);

            // These defaults are applied once per created holder, so every recycled row keeps them
            // unless a bind changes them.
            tvTime.setVisibility(View.GONE);
            tvOrgan.setText("-");
        }
    }
}
