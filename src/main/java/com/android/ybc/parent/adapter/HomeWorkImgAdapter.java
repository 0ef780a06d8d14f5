/*
 * Shows a homework item's resources as rows of a type label over a rounded image loaded from the
 * resource address. Rows are read by position from the list given to the constructor or to
 * setData. A row with no address is hidden rather than removed, so getItemCount still counts it.
 * Taps go to the OnItemClick set through setOnItemClick, which must be set before a tap.
 */
package com.android.ybc.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.HomeWorkDeatilsBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeWorkImgAdapter extends RecyclerView.Adapter<HomeWorkImgAdapter.ViewHolder> {
    private Context context;
    private List<HomeWorkDeatilsBean.DataBean.ResourceListBean> mlist;

    public HomeWorkImgAdapter(List<HomeWorkDeatilsBean.DataBean.ResourceListBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_work_img_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.click(position);
            }
        });

        // Appending "" turns a null label into the text null.
        holder.tvType.setText(mlist.get(position).getTypeLabel() + "");
        // Both branches set visibility because holders are reused. Without VISIBLE, a hidden
        // holder bound to a row that has an address would stay hidden. A hidden row skips the
        // image load, so it may still hold a former row's image out of sight.
        if (mlist.get(position).getAddress() == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // RoundBitmapTransformation gets 20 for each argument, and no crop runs before it.
            Glide.with(context)
                    .load(mlist.get(position).getAddress())
                    .apply(new RequestOptions().transform(new RoundBitmapTransformation(20, 20, 20, 20)))
                    .into(holder.imgHead);
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<HomeWorkDeatilsBean.DataBean.ResourceListBean> data) {
        mlist = data;
        notifyDataSetChanged();
    }

    OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView imgHead;
        TextView tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.imgHead);
            tvType = itemView.findViewById(R.id.tvType);
        }
    }

    public interface OnItemClick {
        void click(int position);
    }
}
