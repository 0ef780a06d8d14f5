/*
 * Lists gold-coin records from CandyListBean.DataBean items, one candy_item row each with a game
 * name, an end time and a coin amount. The constructor and setData both take a list and a type
 * value; setData replaces both and redraws every row.
 */
package com.android.ybc.parent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.CandyListBean;

import java.util.List;

/**
 * 金币
 */
public class CabdyAdapter extends RecyclerView.Adapter<CabdyAdapter.ViewHolder> {

    /**
     * Read by position in onBindViewHolder; getItemCount returns its size, so it must be non-null.
     */
    private List<CandyListBean.DataBean> mlist;

    OnItemClick onItemClick;
    int type = 0;

    public CabdyAdapter(List<CandyListBean.DataBean> mlist, int type) {
        this.mlist = mlist;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.candy_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Appending an empty string turns each value into text for setText, whatever its type.
        holder.tvGameName.setText(mlist.get(position).getCurTrainGame() + "");
        holder.tvTime.setText(mlist.get(position).getEndTime() + "");
        // The amount shown is candyNum when it is above zero, otherwise goldCoinNum: candyNum 3
        // gives 3金币, while candyNum 0 with goldCoinNum 15 gives 15金币.
        holder.tvCount.setText((mlist.get(position).getCandyNum() > 0 ? mlist.get(position).getCandyNum() : mlist.get(position).getGoldCoinNum()) + "金币");

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<CandyListBean.DataBean> list, int type) {
        mlist = list;
        this.type = type;
        // Rebinds all rows so the new list and type take effect at once.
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
        TextView tvGameName, tvTime, tvCount;

        public ViewHolder(View item) {
            super(item);
            tvGameName = item.findViewById(R.id.tvGameName);
            tvTime = item.findViewById(R.id.tvTime);
            tvCount = item.findViewById(R.id.tvCount);
        }
    }
}
