/*
 * Lists feedback entries in feedback_item rows with their creation time, remark and status. The
 * status is coloured by whether it equals "已跟进", and the reply line is shown only when a reply
 * exists. The list comes in through the constructor or setData, and setData rebinds all rows.
 */
package com.android.ybc.parent.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.FeedBackBean;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.ViewHolder> {

    /**
     * Held by reference and must be non-null, since getItemCount reads its size.
     */
    private List<FeedBackBean.DataBean> mlist;

    public static interface OnItemClick {
        void click(int position);
    }

    OnItemClick onItemClick;

    public FeedBackAdapter(List<FeedBackBean.DataBean> list) {
        mlist = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        holder.tvTime.setText(mlist.get(position).getCreateTime());
        holder.tvRemark.setText(mlist.get(position).getRemark());
        holder.tvStatus.setText(mlist.get(position).getFeedbackStatus());
        // getFeedbackStatus must be non-null. The exact status "已跟进" gets #00D1AE and every other
        // status gets #FF2C0C, set in both branches so recycled rows don't keep the old colour.
        if (mlist.get(position).getFeedbackStatus().equals("已跟进")){
            holder.tvStatus.setTextColor(Color.parseColor("#00D1AE"));
        }else{
            holder.tvStatus.setTextColor(Color.parseColor("#FF2C0C"));
        }

        // A null or empty reply hides the line; otherwise the reply is shown prefixed with "答：",
        // so "thanks" becomes "答：thanks".
        if (mlist.get(position).getReplyContent()!=null&&!mlist.get(position).getReplyContent().equals("")){
            holder.tvReplyContent.setVisibility(View.VISIBLE);
            holder.tvReplyContent.setText("答："+mlist.get(position).getReplyContent());
        }else{
            holder.tvReplyContent.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView tvTime;
        TextView tvStatus;
        TextView tvRemark;
        TextView tvReplyContent;

        /**
         * Finds each child view once, so onBindViewHolder only sets text and visibility.
         */
        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tvTime);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvRemark = view.findViewById(R.id.tvRemark);
            tvReplyContent = view.findViewById(R.id.tvReplyContent);
        }
    }

    /**
     * Swaps the list reference and rebinds every row.
     */
    public void setData(List<FeedBackBean.DataBean> list) {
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
