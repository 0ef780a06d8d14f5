/*
 * Shows today's recommended training items as course rows and opens StudyActivity on a tap. The
 * ViewHolder sets fixed placeholders once, when it is created. Each bind sets the title from
 * getCurTrainHome, sets the same count label on every row and wires a click that passes the item's
 * id and title to StudyActivity.toActivity. The list and context are kept as given, and no method
 * replaces the list.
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
import com.android.ybc.parent.bean.RecommentTodayBean;
import com.android.ybc.parent.ui.StudyActivity;

import java.util.List;

/**
 * Today's recommended courses in home_center_item rows, shown like RecommentAdapter's rows of
 * other days. A tap opens StudyActivity for that course.
 */
public class RecommentTodayAdapter extends RecyclerView.Adapter<RecommentTodayAdapter.ViewHolder> {

    private List<RecommentTodayBean.DataBean> mlist;
    /**
     * The cast to Activity happens only on a tap, so a context that is not an Activity fails with
     * ClassCastException at that moment, not when the adapter is built.
     */
    Context mContext;

    public RecommentTodayAdapter(List<RecommentTodayBean.DataBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_center_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.tvTitle.setText(mlist.get(i).getCurTrainHome());
        // No count is read from the item, so every row shows this same label.
        viewHolder.tvNum.setText("次数:-");
        // mContext must be an Activity.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index i is captured at bind time, so the tap opens the item that was at i
                // when the row was bound.
                StudyActivity.toActivity((Activity) mContext, mlist.get(i).getId(), mlist.get(i).getCurTrainHome());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvOrgan, tvNum, tvTime;

        /**
         * onBindViewHolder never touches tvTime or tvOrgan, so the hidden time and the dash set
         * here stay in place through recycling.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvOrgan = itemView.findViewById(R.id.tvOrgan);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvTime = itemView.findViewById(R.id.tvTime);
            // Recommended courses have no organ and no time of their own.
            tvTime.setVisibility(View.GONE);
            tvOrgan.setText("-");
        }
    }
}
