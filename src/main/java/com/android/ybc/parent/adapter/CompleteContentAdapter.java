/*
 * Displays thumbnails for a list of CompleteResourceListBean resources, each a video or a picture
 * according to its resourceType. Binding picks how the thumbnail is loaded from the resource
 * address, and a tap opens VideoOrImageActivity with that address and a mode number chosen by the
 * same type. The context passed in must be an Activity, since the click handler casts it.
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
import com.android.ybc.parent.bean.CompleteResourceListBean;
import com.android.ybc.parent.ui.VideoOrImageActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CompleteContentAdapter extends RecyclerView.Adapter<CompleteContentAdapter.ViewHolder> {

    /**
     * Read by position both when binding and inside the click handler, so the handler sees
     * whichever list is held when the tap happens.
     */
    private List<CompleteResourceListBean> mlist;
    private Context context;

    OnItemClick onItemClick;

    public CompleteContentAdapter(List<CompleteResourceListBean> mlist, Context context) {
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
            public void onClick(View view) {
                // A video opens with mode 1 and a picture with mode 2; any other resourceType
                // makes the tap do nothing.
                switch (mlist.get(position).getResourceType()) {
                    case "video":
                        VideoOrImageActivity.toActivity((Activity) context, mlist.get(position).getAddress(), 1);
                        break;
                    case "picture":
                        VideoOrImageActivity.toActivity((Activity) context, mlist.get(position).getAddress(), 2);
                        break;
                }
            }
        });

        // The same type check picks the loader; a type other than video or picture loads nothing
        // into imgHead.
        switch (mlist.get(position).getResourceType()) {
            case "video":
                // For a video address, frame(1 * 1000) asks Glide's video decoder for the frame at
                // 1000 microseconds into the clip, and that frame is then rounded with four values
                // of 20.
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1 * 1000).transform()).load(mlist.get(position).getAddress()).apply(new RequestOptions().transform(new RoundBitmapTransformation(20, 20, 20, 20))).into(holder.imgHead);
                break;
            case "picture":
                // Pictures load straight from the address, with the rounding transformation and
                // then a center crop set on the same options.
                Glide.with(context).load(mlist.get(position).getAddress()).apply(new RequestOptions().transform(new RoundBitmapTransformation(20, 20, 20, 20)).centerCrop()).into(holder.imgHead);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setData(List<CompleteResourceListBean> list) {
        mlist = list;
        // Replaces the list reference and rebinds all rows, which also changes what later taps
        // open.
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
        ImageView imgHead;

        public ViewHolder(View item) {
            super(item);

            imgHead = item.findViewById(R.id.imgHead);

        }
    }
}
