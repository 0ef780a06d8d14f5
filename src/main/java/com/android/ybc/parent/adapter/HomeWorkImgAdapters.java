/*
 * Shows each submitted resource of a homework detail as one thumbnail row. The ViewHolder finds
 * the image view once, and each bind chooses a Glide request by resource type and sets a click
 * listener that reports the row's position. The listener is the one stored by setOnItemClick and
 * is read at tap time, so setting it after rows are bound still works for rows already on screen.
 * The list is kept as the caller's reference, so the caller must notify the adapter after changing
 * it.
 */
package com.android.ybc.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.HomeWorkDeatilsBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The child's submitted work on a homework detail, as thumbnails in home_work_img_contents. A
 * picture shows itself and a video its first frame; a tap is handed to OnItemClick.
 */
public class HomeWorkImgAdapters extends RecyclerView.Adapter<HomeWorkImgAdapters.ViewHolder> {
    private Context context;
    private List<HomeWorkDeatilsBean.DataBean.CompletionResourceListBean> mlist;

    /**
     * Null until setOnItemClick is called; taps are ignored while it is null.
     */
    OnItemClick onItemClick;

    public HomeWorkImgAdapters(List<HomeWorkDeatilsBean.DataBean.CompletionResourceListBean> mlist, Context context) {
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
        // The position given to click is the one captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.click(position);
                }
            }
        });

        // The submitted types are upper case. Other kinds have no thumbnail, so a recycled row is
        // cleared.
        switch (mlist.get(position).getResourceType()) {
            // Switching on a null resource type throws NullPointerException, so every item needs a
            // type. Glide's frame option takes microseconds, so 1000 asks for the frame at one
            // millisecond into the video.
            case "VIDEO":
                Glide.with(context).load(mlist.get(position).getAddress())
                        .apply(new RequestOptions().frame(1000).centerCrop().transform(new RoundBitmapTransformation(20, 20, 20, 20)))
                        .into(holder.imgHead);
                break;
            case "PICTURE":
                Glide.with(context).load(mlist.get(position).getAddress())
                        .apply(new RequestOptions().centerCrop().transform(new RoundBitmapTransformation(20, 20, 20, 20)))
                        .into(holder.imgHead);
                break;
            default:
                // Clearing cancels any pending load on this recycled view, so it does not keep
                // showing the thumbnail of the row it held before.
                Glide.with(context).clear(holder.imgHead);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Receives the adapter position of the tapped thumbnail.
     */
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
