/*
 * Renders recommended games from RecommentGameBean as recommend_item rows with name, training
 * purpose, another name field, a rounded game image and a price line. The price shown depends on
 * the member flag mVip together with each game's vipFree flag and its two prices. setData replaces
 * the list, the flag and the context together and redraws the rows. Row taps are forwarded by
 * position to OnItemClick, which must be set before tapping.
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
import com.android.ybc.parent.bean.RecommentGameBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecommendGameAdapter extends RecyclerView.Adapter<RecommendGameAdapter.ViewHolder> {

    private List<RecommentGameBean.DataBean> mlist;
    OnItemClick onItemClick;
    Context mContext;
    /**
     * Member flag compared with "YES"; it must be non-null because equals is called on it during
     * every bind.
     */
    String mVip;

    public RecommendGameAdapter(List<RecommentGameBean.DataBean> mlist, String mVip, Context mContext) {
        this.mlist = mlist;
        this.mVip = mVip;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recommend_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecommendGameAdapter.ViewHolder viewHolder, final int i) {


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position; onItemClick must already be set through
                // setOnItemClick.
                onItemClick.click(i);
            }
        });
        viewHolder.tvGameName.setText(mlist.get(i).getGameName());
        viewHolder.tvDesc.setText(mlist.get(i).getTrainPurpose());
        viewHolder.tvName.setText(mlist.get(i).getName());

        Glide.with(mContext).load(mlist.get(i).getGameImg()).apply(new RequestOptions()
                .centerCrop().fitCenter()
                .transform(new RoundBitmapTransformation(20, 20, 20, 20))).into(viewHolder.gameImage);

        // Price selection: a member sees "会员免费" when the game's vipFree is "YES", otherwise "¥"
        // plus the discount price; a non-member always sees "¥" plus gamePrice. For example, a
        // non-member and gamePrice 30 give "¥30". getVipFree must be non-null for members.
        if (mVip.equals("YES")) {
            if (mlist.get(i).getVipFree().equals("YES")) {
                viewHolder.tvPrice.setText("会员免费");
            } else {
                viewHolder.tvPrice.setText("¥" + mlist.get(i).getGameDiscountPrice());
            }
        } else {
            viewHolder.tvPrice.setText("¥" + mlist.get(i).getGamePrice());
        }


    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * The member flag and context change together with the list, so a change in membership
     * reprices every row on the next bind.
     */
    public void setData(List<RecommentGameBean.DataBean> mlist, String mVip, Context mContext) {
        this.mlist = mlist;
        this.mVip=mVip;
        this.mContext=mContext;
        notifyDataSetChanged();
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView gameImage;
        TextView tvGameName, tvDesc, tvName, tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);

            gameImage = itemView.findViewById(R.id.gameImage);
            tvGameName = itemView.findViewById(R.id.tvGameName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
