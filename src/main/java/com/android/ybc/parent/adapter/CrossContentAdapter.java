/*
 * Shows game-catalog child entries as rows of a name and a rounded image from cross_content_item.
 * Each tap is routed by the entry's shape: entries that have children open GameListActivity, and
 * leaf entries open GameDetailsActivity. The name and the image each fall back to a second field
 * when the first is missing, so one adapter serves records filled in either way. setData swaps the
 * list and rebinds all rows.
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
import com.android.ybc.parent.bean.GameCatalogBean;
import com.android.ybc.parent.ui.GameDetailsActivity;
import com.android.ybc.parent.ui.GameListActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CrossContentAdapter extends RecyclerView.Adapter<CrossContentAdapter.ViewHolder> {

    /**
     * Held by reference and must be non-null, since getItemCount reads its size.
     */
    private List<GameCatalogBean.DataBean.ChildrenBean> mlist;

    public static interface OnItemClick {
        void click(int position);
    }

    CrossContentAdapter.OnItemClick onItemClick;

    public CrossContentAdapter(List<GameCatalogBean.DataBean.ChildrenBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    Context mContext;


    @NonNull
    @Override
    public CrossContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cross_content_item, parent, false);
        return new CrossContentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CrossContentAdapter.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null, non-empty children list opens GameListActivity with 2 and the
                // entry's id. Otherwise GameDetailsActivity opens with the id passed as a string
                // and the uuid. mContext must be an Activity for either cast to succeed.
                if(mlist.get(position).getChildren()!=null&&mlist.get(position).getChildren().size()>0){
                    GameListActivity.toActivity((Activity)mContext,2,mlist.get(position).getId());
                }else{
                    GameDetailsActivity.toActivity((Activity) mContext,mlist.get(position).getId()+"",mlist.get(position).getUuid());

                }
            }
        });
        // Uses name when it is non-null, else gameName; an empty name is still shown as is.
        holder.tvGameName.setText(mlist.get(position).getName()!=null?mlist.get(position).getName():mlist.get(position).getGameName());
        // A null or empty image falls back to gameImg; both branches apply the same center crop
        // and rounded transform.
        if (mlist.get(position).getImage()==null||mlist.get(position).getImage().equals("")){
            Glide.with(mContext).load(mlist.get(position).getGameImg()).apply(new RequestOptions()
                    .centerCrop()
                    .transform(new RoundBitmapTransformation(16, 16, 16, 16))
            ).into(holder.gameImage);
        }else{
            Glide.with(mContext).load(mlist.get(position).getImage()).apply(new RequestOptions()
                    .centerCrop()
                    .transform(new RoundBitmapTransformation(16, 16, 16, 16))
            ).into(holder.gameImage);
        }



    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView gameImage;
        TextView tvGameName;

        public ViewHolder(View view) {
            super(view);
            gameImage = view.findViewById(R.id.gameImage);
            tvGameName = view.findViewById(R.id.tvGameName);
        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<GameCatalogBean.DataBean.ChildrenBean> list) {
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
