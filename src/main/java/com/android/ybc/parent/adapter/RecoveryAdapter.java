/*
 * Lists training growth records from TrainGrowthBean as recovery_item rows with teacher name,
 * organisation, creation time, a rich-text body and a rounded teacher photo. The body is rendered
 * by the RichText library directly into its TextView. Tapping a row opens RecoveryDetailsActivity
 * with that record's bean. The adapter has no click callback, so the context must be an Activity
 * for that navigation to work. setData swaps the list and redraws every row.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TrainGrowthBean;
import com.android.ybc.parent.ui.RecoveryDetailsActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class RecoveryAdapter extends RecyclerView.Adapter<RecoveryAdapter.ViewHolder> {

    private List<TrainGrowthBean.DataBean.RecordVOListBean> mlist;
    Context mContext;

    public RecoveryAdapter(List<TrainGrowthBean.DataBean.RecordVOListBean> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recovery_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecoveryAdapter.ViewHolder viewHolder, final int i) {


        viewHolder.tvTeacherName.setText(mlist.get(i).getTeacherName());
        viewHolder.tvOrganName.setText(mlist.get(i).getOrganName());
        viewHolder.tvTime.setText(mlist.get(i).getCreateTime());
        // The record's otherContent is parsed as rich text and written into tvContent with borders
        // turned off; the size call passes the two integer limit constants.
        RichText.from(mlist.get(i).getOtherContent())
                .bind(mContext)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(viewHolder.tvContent);




        // Two transformations run in order: CenterCrop fills the image area first, then the
        // rounded-corner transformation receives four equal arguments.
        Glide.with(mContext).load(mlist.get(i).getTeacherFace()).apply(new RequestOptions()
                .centerCrop()
                .transform(new CenterCrop(), new RoundBitmapTransformation(18, 18, 18, 18))).into(viewHolder.imgHead);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole record bean to the details screen rather than an id; the cast
                // requires mContext to be an Activity.
                RecoveryDetailsActivity.toActivity((Activity) mContext, mlist.get(i));
            }
        });

    }


    @Override
    public int getItemCount() {

        return mlist.size();

    }

    public void setData(List<TrainGrowthBean.DataBean.RecordVOListBean> mlist) {
        this.mlist = mlist;
        // Replaces the list reference and rebinds every row.
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The photo view is a CircleImageView, which also receives the rounded Glide output.
         */
        CircleImageView imgHead;
        TextView tvTeacherName, tvOrganName, tvTime, tvContent;

        public ViewHolder(View itemView) {
            super(itemView);

            imgHead = itemView.findViewById(R.id.imgHead);
            tvTeacherName = itemView.findViewById(R.id.tvTeacherName);
            tvOrganName = itemView.findViewById(R.id.tvOrganName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent = itemView.findViewById(R.id.tvContent);

        }
    }
}
