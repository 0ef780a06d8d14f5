/*
 * Shows a list of teachers, one teacher_adapter_item row per TeacherListBean.DataBean, with name,
 * organ name, introduction and a rounded face image loaded by Glide. Row taps are passed by
 * position to the OnItemClick listener registered with setOnItemClick. That listener has to be set
 * before the first tap, because onClick calls it without a null check. setData replaces the list
 * and redraws all rows.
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
import com.android.ybc.parent.bean.TeacherListBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TeachaerAdapter extends RecyclerView.Adapter<TeachaerAdapter.ViewHolder> {
    private List<TeacherListBean.DataBean> mlist;
    private Context mContext;
    OnItemClick onItemClick;

    public TeachaerAdapter(List<TeacherListBean.DataBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this holder was bound, so the listener
                // indexes the same list that was passed to the constructor or setData.
                onItemClick.click(position);
            }
        });
        holder.tvTeacherName.setText(mlist.get(position).getTeacherName());
        holder.tvOrganName.setText(mlist.get(position).getOrgName());
        // A null introduction becomes an empty string, which also clears any text left by a reused
        // row.
        holder.tvDesc.setText(mlist.get(position).getIntroduction() == null ? "" : mlist.get(position).getIntroduction());
        // The face is rounded by RoundBitmapTransformation with 10 for each of its four arguments,
        // with no center crop.
        Glide.with(mContext).load(mlist.get(position).getTeacherFace()).apply(new RequestOptions()
                .transform(new RoundBitmapTransformation(10, 10, 10, 10))).into(holder.imgTeacherFace);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Stores the given list reference, not a copy, and rebinds every row; passing null makes
     * getItemCount throw.
     */
    public void setData(List<TeacherListBean.DataBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgTeacherFace;
        TextView tvTeacherName, tvOrganName, tvDesc;

        public ViewHolder(View view) {
            super(view);
            imgTeacherFace = view.findViewById(R.id.imgTeacherFace);
            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvOrganName = view.findViewById(R.id.tvOrganName);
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
