/*
 * Builds a two-level list in which each catalog row shows its name and a four-column grid fed by
 * its own CrossContentAdapter over that catalog's children. setData swaps the whole list and
 * redraws every row, and the list must never be null because getItemCount reads its size.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.GameCatalogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The game catalog on the games tab: one row per catalog (cross_train_content_item) with its
 * name and a grid of its entries, shown by CrossContentAdapter.
 */
public class CrossTrainContentAdapter extends RecyclerView.Adapter<CrossTrainContentAdapter.ViewHolder> {

    /**
     * The list is held by reference, so any change the caller makes to it shows only after the
     * next notify.
     */
    private List<GameCatalogBean.DataBean> mlist;
    private Activity mContext;

    public CrossTrainContentAdapter(List<GameCatalogBean.DataBean> list, Activity context) {
        mlist = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cross_train_content_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(mlist.get(position).getName());
        // A catalog without entries shows its name over an empty grid.
        List<GameCatalogBean.DataBean.ChildrenBean> children = mlist.get(position).getChildren();
        if (children == null) {
            children = new ArrayList<>();
        }
        // A new adapter is built on each bind, so a recycled row's grid never keeps entries from
        // the catalog it showed before.
        holder.recycler.setAdapter(new CrossContentAdapter(children, mContext));
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<GameCatalogBean.DataBean> list) {
        mlist = list;
        // This rebinds every row, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView recycler;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            recycler = view.findViewById(R.id.recycler);
            // This is set once, when the holder is created: with 4 columns, 9 entries fill 3 grid
            // rows.
            recycler.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        }
    }
}
