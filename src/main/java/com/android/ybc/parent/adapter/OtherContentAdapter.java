/*
 * Shows resources as rows of a single image: a cropped, rounded picture for picture entries and a
 * frame thumbnail for video entries. Tapping a picture or video row opens VideoOrImageActivity
 * with the address and a number, 2 for picture and 1 for video. The Context must be an Activity
 * for that cast. Rows are read by position from the list given to the constructor or to setData,
 * and setData redraws every row.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.OtherResourceListBean;
import com.android.ybc.parent.ui.VideoOrImageActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OtherContentAdapter extends RecyclerView.Adapter<OtherContentAdapter.ViewHolder> {
    private Context context;
    private List<OtherResourceListBean> mlist;

    public OtherContentAdapter(List<OtherResourceListBean> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_work_img_contents, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type is switched on at tap time, so it must not be null. Any type other than
                // picture or video makes the tap do nothing.
                switch (mlist.get(position).getResourceType()) {
                    case "picture":
                        VideoOrImageActivity.toActivity((Activity) context, mlist.get(position).getAddress(), 2);
                        break;
                    case "video":
                        VideoOrImageActivity.toActivity((Activity) context, mlist.get(position).getAddress(), 1);
                        break;
                }
            }
        });
        // Any type other than picture or video loads nothing: a reused row's picture and any
        // pending load are cleared.
        switch (mlist.get(position).getResourceType()) {
            case "picture":
                // transform applies CenterCrop and then RoundBitmapTransformation, in that order,
                // with 20 for each argument.
                Glide.with(context)
                        .load(mlist.get(position).getAddress())
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundBitmapTransformation(20, 20, 20, 20)))
                        .into(holder.imgHead);
                break;
            case "video":
                // show a frame of the video as its thumbnail
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().transform().frame(1000))
                        .load(mlist.get(position).getAddress())
                        .apply(new RequestOptions().transform(new RoundBitmapTransformation(20, 20, 20, 20)))
                        .into(holder.imgHead);
                break;
            default:
                Glide.with(context).clear(holder.imgHead);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * The passed list itself is kept and is read only on bind and in getItemCount.
     */
    public void setData(List<OtherResourceListBean> data) {
        mlist = data;
        notifyDataSetChanged();
    }

    OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView imgHead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.imgHead);
        }
    }

    public interface OnItemClick {
        void click(int position);
    }
}
