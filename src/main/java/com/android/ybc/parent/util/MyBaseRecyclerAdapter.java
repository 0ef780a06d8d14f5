/*
 * Keeps the rows in a private list that the adapter owns, and tells RecyclerView about each
 * single-item change right after making it, so the data and the shown rows stay in step. Binding
 * is handed to the holder, which gets the position and reads the item back through its adapter
 * reference. Subclasses supply onCreateViewHolder.
 */
package com.android.ybc.parent.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带数据列表的RecyclerView基础Adapter，绑定交给 BaseVHolder.onBindViewHolder(position)
 */
public abstract class MyBaseRecyclerAdapter<T, VH extends MyBaseRecyclerAdapter.BaseVHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Only the add and remove methods below change this list, and each sends the matching
     * notification.
     */
    private final List<T> mData = new ArrayList<>();

    public MyBaseRecyclerAdapter() {
    }

    /**
     * A position outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBindViewHolder(position);
    }

    //在末尾添加
    public void addDataInLast(T item) {
        mData.add(item);
        // For example, adding to a list of 3 notifies position 3.
        notifyItemInserted(mData.size() - 1);
    }

    //在开头添加
    public void addInBefore(T item) {
        mData.add(0, item);
        notifyItemInserted(0);
    }

    public void removeData(int position) {
        mData.remove(position);
        // Later items shift down by one, and an invalid position throws before any notification is
        // sent.
        notifyItemRemoved(position);
    }

    /**
     * 持有所属Adapter的ViewHolder
     */
    public abstract static class BaseVHolder<A extends MyBaseRecyclerAdapter> extends RecyclerView.ViewHolder {
        protected A adapter;

        public BaseVHolder(View itemView, A adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        public abstract void onBindViewHolder(int position);
    }
}
