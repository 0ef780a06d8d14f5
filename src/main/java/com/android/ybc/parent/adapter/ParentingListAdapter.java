/*
 * Lists ParentListBean entries in the parenting_item layout, showing title, visit count and a
 * rounded cover image for each row. The caller passes the list to the constructor and may replace
 * it through setData, which rebinds all rows. A row tap only reports its bound position to the
 * OnItemClick callback. That callback has to be registered with setOnItemClick first, because the
 * click handler calls it directly.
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
import com.android.ybc.parent.bean.ParentListBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ParentingListAdapter extends RecyclerView.Adapter<ParentingListAdapter.ViewHolder> {

    /**
     * Holds the rows; getItemCount returns its size, and setData swaps in a new list.
     */
    private List<ParentListBean.DataBean> mlist;
    OnItemClick onItemClick;
    Context mContext;

    public ParentingListAdapter(List<ParentListBean.DataBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.parenting_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ParentingListAdapter.ViewHolder viewHolder, final int i) {


        viewHolder.tvTitle.setText(mlist.get(i).getTitle());
        // String concatenation turns the visit number into text for the TextView.
        viewHolder.tvNum.setText(mlist.get(i).getVisitNumber() + "");

        // The image is requested through Glide with fitting options and the rounded-corner
        // transformation, which receives four equal arguments.
        Glide.with(mContext).load(mlist.get(i).getImage()).apply(new RequestOptions()
                .centerCrop().fitCenter()
                .transform(new RoundBitmapTransformation(20, 20, 20, 20))).into(viewHolder.imgHead);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position at bind time. A list replaced through setData triggers a full
                // rebind, so the index refers to the current list.
                onItemClick.click(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<ParentListBean.DataBean> mlist) {
        this.mlist = mlist;
        // All rows rebind after the swap, since no per-item change is reported.
        notifyDataSetChanged();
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
