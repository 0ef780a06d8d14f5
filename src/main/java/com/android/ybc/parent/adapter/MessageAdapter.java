/*
 * Shows messages as rows. Each bind copies the create time, title and content of the item at that
 * position into three TextViews that the ViewHolder looks up once. Rows have no click handling.
 * setData swaps in a new list and has RecyclerView rebind every row, so a caller can replace the
 * data after a fetch.
 */
package com.android.ybc.parent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.MessageBean;

import java.util.List;

/**
 * Read-only list of one category's messages (message_item): the time above a card with the
 * title and the content.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it.
     */
    private List<MessageBean.DataBean> mlist;

    public MessageAdapter(List<MessageBean.DataBean> list) {
        mlist = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All three fields are overwritten on every bind, so a recycled row keeps no text from the
        // item it showed before.
        holder.tvTime.setText(mlist.get(position).getCreateTime());
        holder.tvTitle.setText(mlist.get(position).getTitle());
        holder.tvContent.setText(mlist.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Keeps the caller's list reference and rebinds every row.
     */
    public void setData(List<MessageBean.DataBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvContent;

        /**
         * The views are looked up once per holder, not on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tvTime);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvContent = view.findViewById(R.id.tvContent);
        }
    }
}
