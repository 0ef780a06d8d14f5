/*
 * Lists an organization's teachers, one teacher_item row per OrgTeachersBean. Each row shows the
 * teacher name, the introduction text and a face image that Glide loads into a CircleImageView.
 * setData replaces the list and redraws every row.
 */
package com.android.ybc.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.OrganInfoBean;
import com.android.ybc.parent.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.ViewHolder> {
    private List<OrganInfoBean.DataBean.OrgTeachersBean> mlist;
    OnItemClick onItemClick;
    Context mContext;

    public TeacherListAdapter(List<OrganInfoBean.DataBean.OrgTeachersBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTeacherName.setText(mlist.get(position).getTeacherName());
        // A null introduction is replaced by an empty string, so the row shows no text for it.
        holder.tvDesc.setText(mlist.get(position).getIntroduction() == null ? "" : mlist.get(position).getIntroduction());
        // Glide cancels any pending load on this recycled view before starting the new one, so a
        // face from an earlier item does not land in this row.
        Glide.with(mContext).load(mlist.get(position).getTeacherFace()).into(holder.imgTeacherFace);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Swaps in the given list reference and redraws all rows; the list must not be null because
     * getItemCount calls size() on it.
     */
    public void setData(List<OrganInfoBean.DataBean.OrgTeachersBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgTeacherFace;
        TextView tvTeacherName, tvDesc;

        public ViewHolder(View view) {
            super(view);
            imgTeacherFace = view.findViewById(R.id.imgTeacherFace);
            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvDesc = view.findViewById(R.id.tvDesc);
        }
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
}
