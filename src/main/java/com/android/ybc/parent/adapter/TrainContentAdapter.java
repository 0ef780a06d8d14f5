/*
 * Shows a homework's resources as thumbnails, one home_work_img_contents row per
 * TrainResourceListBean. The resource type string decides both how the thumbnail loads and what a
 * tap does. "picture" and "video" open VideoOrImageActivity with the address, and other types do
 * nothing on tap. The context must be an Activity, because the tap handler casts it. setData
 * replaces the list and redraws all rows.
 */
package com.android.ybc.parent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TrainResourceListBean;
import com.android.ybc.parent.ui.VideoOrImageActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TrainContentAdapter extends RecyclerView.Adapter<TrainContentAdapter.ViewHolder> {
    private List<TrainResourceListBean> mlist;
    private Context context;

    OnItemClick onItemClick;

    public TrainContentAdapter(List<TrainResourceListBean> list, Context context) {
        mlist = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_work_img_contents, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String throws NullPointerException when getResourceType returns
                // null, so every item needs a type; an unknown type falls through with no action.
                switch (mlist.get(position).getResourceType()) {
                    case "picture":
                        // Pictures pass mode 2 and videos pass mode 1, along with the same address
                        // used for the thumbnail.
                        VideoOrImageActivity.toActivity((Activity) context, mlist.get(position).getAddress(), 2);
                        break;
                    case "video":
                        VideoOrImageActivity.toActivity((Activity) context, mlist.get(position).getAddress(), 1);
                        break;
                }

            }
        });
        // Only "picture" and "video" load an image. For any other type nothing is loaded, and a
        // reused row's picture and any pending load are cleared.
        switch (mlist.get(position).getResourceType()) {
            case "picture":
                // The picture is center-cropped, then rounded by RoundBitmapTransformation with 20
                // for each of its four arguments.
                Glide.with(context).load(mlist.get(position).getAddress()).apply(new RequestOptions().transform(new CenterCrop(), new RoundBitmapTransformation(20, 20, 20, 20))).into(holder.imgHead);
                break;
            // frame takes microseconds, so 1000 asks for the frame one millisecond into the video;
            // these options are set as defaults on the request manager that Glide.with returns for
            // this context.
            case "video":
                // use a frame of the video as its thumbnail
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().transform().frame(1000)).load(mlist.get(position).getAddress()).apply(new RequestOptions().transform(new RoundBitmapTransformation(20, 20, 20, 20))).into(holder.imgHead);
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
     * Stores the given list reference and rebinds every row; a null list makes getItemCount throw.
     */
    public void setData(List<TrainResourceListBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHead;

        public ViewHolder(View view) {
            super(view);
            imgHead = view.findViewById(R.id.imgHead);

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
