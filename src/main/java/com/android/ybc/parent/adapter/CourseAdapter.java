/*
 * Binds a list of course records to rows inflated from excellent_course_item. The mType value
 * given to the constructor or setData chooses between a paid-price layout and a free layout. Each
 * bind fills the title, learner count, teacher and a rounded cover image loaded through Glide.
 * Each row is wired to open CourseLearningActivity for that course's id. setData swaps the list
 * and the type together and rebinds every row, so the two stay consistent.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.FreeCourseBean;
import com.android.ybc.parent.ui.CourseLearningActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {

    /**
     * Caller's list, held by reference and not copied; it must be non-null because getItemCount
     * reads its size.
     */
    private List<FreeCourseBean.DataBean> mlist;

    public static interface OnItemClick {
        void click(int position);
    }

    CourseAdapter.OnItemClick onItemClick;

    public CourseAdapter(List<FreeCourseBean.DataBean> list, Context context, int type) {
        mlist = list;
        mContext = context;
        mType = type;
    }

    Context mContext;
    /**
     * Display mode: only the value 2 shows the price block, and any other value renders the row as
     * free.
     */
    int mType;


    @NonNull
    @Override
    public CourseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.excellent_course_item, parent, false);
        return new CourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseAdapter.ViewHolder holder, final int position) {
        // Both branches set lnType's visibility, and both inner branches set the label's
        // visibility, so a recycled holder never keeps the previous row's state.
        if (mType == 2) {
            holder.lnType.setVisibility(View.VISIBLE);
            holder.tvDel.setText(mlist.get(position).getCourseVipPrice() + "");
            // Sets the paint flags so the VIP price in tvDel is drawn struck through.
            holder.tvDel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvPrice.setText(mlist.get(position).getCoursePrice() + "");
            // getVipFree must be non-null here; only the exact string "YES" shows the label.
            if (mlist.get(position).getVipFree() .equals("YES")){
                holder.tvLabel.setVisibility(View.VISIBLE);
            }else{
                holder.tvLabel.setVisibility(View.GONE);
            }
        } else {
            holder.lnType.setVisibility(View.GONE);
            holder.tvPrice.setText("免费");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, and mContext must be an Activity
                // for the cast to succeed.
                CourseLearningActivity.toActivity((Activity) mContext,mlist.get(position).getId());
            }
        });

        Glide.with(mContext).load(mlist.get(position).getCoverImg()).apply(new RequestOptions()
                .centerCrop()
                .transform(new RoundBitmapTransformation(16, 16, 16, 16))
        ).into(holder.imgCover);

        holder.tvTitle.setText(mlist.get(position).getTitle());
        // Example: a learn count of 120 shows as "120人已学".
        holder.tvNum.setText(mlist.get(position).getLearnCount() + "人已学");
        holder.tvTeacherName.setText(mlist.get(position).getTeacherName());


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
        LinearLayout lnType;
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
            lnType = view.findViewById(R.id.lnType);
        }
    }

    /**
     * Replaces the list and the mode together, then notifyDataSetChanged rebinds every visible row
     * with the new type.
     */
    public void setData(List<FreeCourseBean.DataBean> list, int type) {
        mlist = list;
        mType = type;
        notifyDataSetChanged();
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
