/*
 * Fills a RecyclerView with course cards from a list of FreeCourseBean.DataBean items: each row
 * shows a cover image, a title and a learner count, and tapping a row opens CourseLearningActivity
 * for that item's id. The list can be swapped through setData, which redraws every row.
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
import com.android.ybc.parent.bean.FreeCourseBean;
import com.android.ybc.parent.ui.CourseLearningActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 亲子课程、亲子游戏
 */

public class CPTPAdapter extends RecyclerView.Adapter<CPTPAdapter.ViewHolder> {

    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount, so it must be
     * non-null once the RecyclerView asks for items.
     */
    private List<FreeCourseBean.DataBean> mlist;
    OnItemClick onItemClick;
    /**
     * Used for Glide loads and, on click, cast to Activity, so it has to be an Activity instance
     * or the tap throws ClassCastException.
     */
    Context mContext;

    public CPTPAdapter(List<FreeCourseBean.DataBean> mlist, Context context) {
        this.mlist = mlist;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cptp_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The cover is center-cropped and then passed through RoundBitmapTransformation with four
        // values of 10, both set on one RequestOptions.
        Glide.with(mContext).load(mlist.get(position).getCoverImg()).apply(new RequestOptions().centerCrop().transform(new RoundBitmapTransformation(10, 10, 10, 10))).into(holder.coverImg);
        holder.tvTitle.setText(mlist.get(position).getTitle());
        // The learner count is joined to a fixed suffix, so a count of 25 shows as 25人已学.
        holder.tvNum.setText(mlist.get(position).getLearnCount() + "人已学");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; setData rebinds every row, so
                // after a swap it indexes the new list.
                CourseLearningActivity.toActivity( (Activity) mContext,mlist.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<FreeCourseBean.DataBean> list) {
        mlist = list;
        // The list is kept as the given reference, and notifyDataSetChanged makes the RecyclerView
        // rebind all rows from it.
        notifyDataSetChanged();
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void click(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImg;
        TextView tvTitle;
        TextView tvNum;

        public ViewHolder(View item) {
            super(item);
            coverImg = item.findViewById(R.id.coverImg);
            tvTitle = item.findViewById(R.id.tvTitle);
            tvNum = item.findViewById(R.id.tvNum);
        }
    }

}
