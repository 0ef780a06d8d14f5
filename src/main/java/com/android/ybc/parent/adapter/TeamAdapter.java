/*
 * Lists organizations, one team_item row per OrganListBean.DataBean, with a rounded cover image,
 * the organ name, and the description rendered as rich text into tvAddress. Taps go by position to
 * the OnItemClick listener. That listener must be set before a row is tapped, since onClick calls
 * it unguarded. setData replaces the list and redraws every row.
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
import com.android.ybc.parent.bean.OrganListBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.ViewHolder> {
    private List<OrganListBean.DataBean> mlist;
    OnItemClick onItemClick;
    Context mContext;

    public TeamAdapter(List<OrganListBean.DataBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.team_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one captured when this holder was bound.
                onItemClick.click(position);
            }
        });
        RequestOptions options = new RequestOptions();
        // The cover is center-cropped and then rounded by RoundBitmapTransformation with 20 for
        // each of its four arguments.
        Glide.with(mContext).load(mlist.get(position).getCoverImage()).apply(options.centerCrop().transform(new CenterCrop(), new RoundBitmapTransformation(20, 20, 20, 20))).into(holder.imgCoverImage);
        // Concatenating with an empty string turns a null organ name into the text "null" instead
        // of throwing.
        holder.tvOrganName.setText("" + mlist.get(position).getOrganName());
        // Visibility is set in both branches because a recycled holder keeps whatever visibility
        // the last item left on tvAddress.
        if (mlist.get(position).getDescription() == null) {
            holder.tvAddress.setVisibility(View.GONE);
        } else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            // the description is rich text (HTML) rendered into the TextView
            RichText.from(mlist.get(position).getDescription()).bind(mContext).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(holder.tvAddress);
        }


    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Stores the given list reference and redraws all rows; a null list makes getItemCount throw.
     */
    public void setData(List<OrganListBean.DataBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCoverImage;
        TextView tvOrganName, tvAddress;

        public ViewHolder(View view) {
            super(view);
            imgCoverImage = view.findViewById(R.id.imgCoverImage);
            tvOrganName = view.findViewById(R.id.tvOrganName);
            tvAddress = view.findViewById(R.id.tvAddress);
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
