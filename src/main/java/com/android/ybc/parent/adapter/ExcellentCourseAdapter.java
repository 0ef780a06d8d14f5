/*
 * Binds course records to excellent_course_item rows and prices each one by the viewer's VIP flag
 * mVip. VIP viewers see 0 for VIP-free courses and the VIP price otherwise, while other viewers
 * see the regular price. The original price is always shown struck through. Row taps are forwarded
 * to the OnItemClick listener with the row position instead of opening a screen here. setData
 * replaces the list and the VIP flag together and rebinds all rows.
 */
package com.android.ybc.parent.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.FreeCourseBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ExcellentCourseAdapter extends RecyclerView.Adapter<ExcellentCourseAdapter.ViewHolder> {

    private List<FreeCourseBean.DataBean> mlist;

    public static interface OnItemClick {
        void click(int position);
    }

    /**
     * Must be set through setOnItemClick before any row is tapped, because the click handler calls
     * it directly.
     */
    OnItemClick onItemClick;

    public ExcellentCourseAdapter(List<FreeCourseBean.DataBean> list, Context context, String vip) {
        mlist = list;
        mContext = context;
        mVip = vip;
    }

    Context mContext;
    /**
     * Viewer's VIP flag; it must be non-null, and only the exact string "YES" counts as VIP.
     */
    String mVip;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.excellent_course_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Sets tvDel's paint flags on every bind so the original price is drawn struck through.
        holder.tvDel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound.
                onItemClick.click(position);
            }
        });

        Glide.with(mContext).load(mlist.get(position).getCoverImg()).apply(new RequestOptions()
                .fitCenter()
                .transform(new RoundBitmapTransformation(16, 16, 16, 16))
        ).into(holder.imgCover);

        holder.tvTitle.setText(mlist.get(position).getTitle());
        holder.tvNum.setText(mlist.get(position).getLearnCount() + "人已学");
        holder.tvTeacherName.setText(mlist.get(position).getTeacherName());
        // Example: with mVip "YES", a course whose vipFree is "NO" and whose VIP price is 30 shows
        // "30", and with vipFree "YES" it shows "0". With any other mVip it shows the course
        // price.
        if (mVip.equals("YES")) {
            if (mlist.get(position).getVipFree() .equals("YES")){
                holder.tvPrice.setText( "0");
            }else{
                holder.tvPrice.setText(mlist.get(position).getCourseVipPrice() + "");
            }

        } else {
            holder.tvPrice.setText(mlist.get(position).getCoursePrice() + "");
        }
        holder.tvDel.setText(mlist.get(position).getCourseOriginalPrice() + "");
        // The label depends only on the course's vipFree, not on mVip, and both branches set
        // visibility so recycled rows reset.
        if (mlist.get(position).getVipFree() .equals("YES")){
            holder.tvLabel.setVisibility(View.VISIBLE);
        }else{
            holder.tvLabel.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDel;
        TextView tvNum;
        TextView tvTeacherName;
        TextView tvPrice;
        ImageView imgCover;
        TextView tvTitle;
        TextView tvLabel;

        public ViewHolder(View view) {
            super(view);
            tvDel = view.findViewById(R.id.tvDel);
            tvNum = view.findViewById(R.id.tvNum);
            tvTeacherName = view.findViewById(R.id.tvTeacherName);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvLabel = view.findViewById(R.id.tvLabel);
            imgCover = view.findViewById(R.id.imgCover);
            tvTitle = view.findViewById(R.id.tvTitle);
        }
    }

    public void setData(List<FreeCourseBean.DataBean> list, String vip) {
        mlist = list;
        mVip = vip;
        notifyDataSetChanged();
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
