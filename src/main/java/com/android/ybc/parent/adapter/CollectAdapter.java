/*
 * Shows saved items from CollectBean.DataBean records, each row with a rounded image, a name, a
 * view count and a label for its kind. Taps go out through the OnItemClick callback: the collect
 * icon calls del and the rest of the row calls jump, both with the row position, so the host
 * decides what removal or navigation means. setData swaps the list and redraws every row.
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
import com.android.ybc.parent.bean.CollectBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 收藏记录
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {

    private List<CollectBean.DataBean> mlist;

    /**
     * Must be set through setOnItemClick before a row or its collect icon is tapped, because both
     * click handlers call it directly.
     */
    OnItemClick onItemClick;
    /**
     * Passed to Glide.with so image loads are tied to this context.
     */
    Context mContext;

    public CollectAdapter(List<CollectBean.DataBean> mlist, Context context) {
        this.mlist = mlist;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // No center crop is requested here; only the rounding transformation with four values of
        // 10 is applied.
        Glide.with(mContext).load(mlist.get(position).getImage()).apply(new RequestOptions().transform(new RoundBitmapTransformation(10, 10, 10, 10))).into(holder.imgHead);
        holder.tvTitle.setText(mlist.get(position).getShowName());
        holder.tvNum.setText(mlist.get(position).getViewCount() + "");

        // Maps the collectsType code to a display label; HOMECOURSE and COURCE both show 课程, and a
        // value matching none of the cases leaves tvType as it was.
        switch (mlist.get(position).getCollectsType()) {
            case "ARTICLE":
                holder.tvType.setText("文章");
                break;
            case "GOODS":
                holder.tvType.setText("商品");
                break;
            case "PARENTING_INFORMATION":
                holder.tvType.setText("育儿要点");
                break;
            case "HOMECOURSE":
                holder.tvType.setText("课程");
                break;
            case "COURCE":
                holder.tvType.setText("课程");
                break;
            case "LIVE":
                holder.tvType.setText("直播");
                break;
        }

        // The adapter changes no data on this tap; a removal shows on screen only after the host
        // updates the list and calls setData or a notify method.
        holder.imgCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.del(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.jump(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Replaces the list reference and rebinds all rows.
     */
    public void setData(List<CollectBean.DataBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callbacks for the host; del and jump are the ones this adapter's listeners call, each with
     * the bound row position.
     */
    public interface OnItemClick {
        void del(int position);

        void click(int position);

        void jump(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHead, imgCollect;
        TextView tvType, tvTitle, tvNum;

        public ViewHolder(View item) {
            super(item);
            imgHead = item.findViewById(R.id.imgHead);
            imgCollect = item.findViewById(R.id.imgCollect);
            tvType = item.findViewById(R.id.tvType);
            tvTitle = item.findViewById(R.id.tvTitle);
            tvNum = item.findViewById(R.id.tvNum);

        }
    }
}
