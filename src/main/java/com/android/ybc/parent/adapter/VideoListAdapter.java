/*
 * Gives a RecyclerView one video_list_item row per HomeBean in its list; rows are inflated and
 * held by an empty ViewHolder, and onBindViewHolder sets no data on them. setData replaces the
 * list and redraws all rows.
 */
package com.android.ybc.parent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.HomeBean;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    private List<HomeBean> mlist ;

    public VideoListAdapter(List<HomeBean> list) {
        mlist = list ;
    }

    //创建新的视图(布局管理器会调用这个)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item,parent,false);
        return new ViewHolder(view);
    }

    //绑定新的布局与数据(布局管理器会调用这个)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // The row count follows the list passed in most recently, so that list must not be null.
        return mlist.size();
    }
    public void setData(List<HomeBean> list){
        mlist = list;
        // Redraws every row because the whole list reference has changed.
        notifyDataSetChanged();
    }

    //自定义的ViewHolder，持有每一项的view
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
    public interface OnItemClick {
        void click(int position);
    }
    OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    /**
     * Stores the row callback supplied by the host, replacing any earlier one.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
