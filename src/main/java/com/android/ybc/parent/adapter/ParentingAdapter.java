/*
 * Shows parenting course entries from a TrainCourseBean list as parenting_item rows, each with a
 * title, a visit count and a rounded cover image loaded by Glide. The list is handed in at
 * construction and can be swapped later with setData, which redraws every row. A tap on a row is
 * not handled here; its position is passed to the OnItemClick listener, which must be set with
 * setOnItemClick before any row is tapped.
 */
package com.android.ybc.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TrainCourseBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ParentingAdapter extends RecyclerView.Adapter<ParentingAdapter.ViewHolder> {

    /**
     * Backing list whose size is the row count; setData replaces the reference rather than merging
     * entries.
     */
    private List<TrainCourseBean.DataBean.ParentingListBean> mlist;
    OnItemClick onItemClick;
    Context mContext;

    public ParentingAdapter(List<TrainCourseBean.DataBean.ParentingListBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.parenting_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ParentingAdapter.ViewHolder viewHolder, final int i) {


        viewHolder.tvTitle.setText(mlist.get(i).getTitle());
        // The concatenation turns the visit count into text before it reaches setText.
        viewHolder.tvNum.setText(mlist.get(i).getVisitNumber() + "");
        // Glide crops the image to fill the view, then applies the rounded-corner transformation
        // with four equal arguments.
        Glide.with(mContext).load(mlist.get(i).getImage()).apply(new RequestOptions()
                .centerCrop()
                .transform(new RoundBitmapTransformation(20, 20, 20, 20))).into(viewHolder.imgHead);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound; setData's notifyDataSetChanged
                // rebinds rows, so positions follow the new list. onItemClick stays null until
                // setOnItemClick is called.
                onItemClick.click(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<TrainCourseBean.DataBean.ParentingListBean> mlist) {
        this.mlist = mlist;
        // Every row is redrawn because the adapter does not track which entries changed.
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

       ImageView imgHead;
        TextView tvTitle, tvNum;

        public ViewHolder(View itemView) {
            super(itemView);

            imgHead = itemView.findViewById(R.id.imgHead);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvNum = itemView.findViewById(R.id.tvNum);
        }
    }
}
