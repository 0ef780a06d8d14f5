/*
 * Creates one training_report_item row per HomeBean in mlist. The rows take no data from their
 * HomeBean, so each shows the layout as inflated, and only the list size decides how many rows
 * appear. setData replaces the list and redraws all rows.
 */
package com.android.ybc.parent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.HomeBean;

import java.util.List;

public class TrainingReportAdapter extends RecyclerView.Adapter<TrainingReportAdapter.ViewHolder> {
    private List<HomeBean> mlist;
    OnItemClick onItemClick;

    public TrainingReportAdapter(List<HomeBean> list) {
        mlist = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.training_report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is the list size; a null list passed to the constructor or setData makes
        // this throw.
        return mlist.size();
    }

    public void setData(List<HomeBean> list) {
        // Keeps the reference rather than a copy, so later changes to the caller's list also need
        // a notify call before they show.
        mlist = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);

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
