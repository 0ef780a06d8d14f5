/*
 * Shows evaluation reports, one test_report_item row per TestReportBean.DataBean, filling in the
 * name, attempt count, English name, organ and time with Chinese labels. Taps pass the row
 * position to the OnItemClick listener. That listener must be set before any tap, because onClick
 * calls it without a null check. setData swaps the list and redraws all rows.
 */
package com.android.ybc.parent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TestReportBean;

import java.util.List;

public class TestReportAdapter extends RecyclerView.Adapter<TestReportAdapter.ViewHolder> {
    private List<TestReportBean.DataBean> mlist;
    OnItemClick onItemClick;

    public TestReportAdapter(List<TestReportBean.DataBean> list) {
        mlist = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(mlist.get(position).getEvalName());
        // The attempt number sits inside a fixed phrase, e.g. times 3 gives "第3次测评".
        holder.tvNum.setText("第" + mlist.get(position).getTimes() + "次测评");
        holder.tvEnglishName.setText(mlist.get(position).getEnglishName());
        // A null or empty organ name falls back to "---" after the label, so the row never shows
        // an empty or "null" organ.
        if (mlist.get(position).getOrganName() == null || mlist.get(position).getOrganName().equals("")) {
            holder.tvOrganName.setText("测评机构：---");
        } else {
            holder.tvOrganName.setText("测评机构：" + mlist.get(position).getOrganName());
        }

        holder.tvTime.setText("测评时间：" + mlist.get(position).getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this holder was bound at, which the listener uses to index
                // the current list.
                onItemClick.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Keeps the given list reference, not a copy, and rebinds every row; getItemCount throws if it
     * is null.
     */
    public void setData(List<TestReportBean.DataBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvNum, tvEnglishName, tvOrganName, tvTime;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvNum = view.findViewById(R.id.tvNum);
            tvEnglishName = view.findViewById(R.id.tvEnglishName);
            tvOrganName = view.findViewById(R.id.tvOrganName);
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
