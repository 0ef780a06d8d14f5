/*
 * Shows trained-game records in game_item rows: a rounded game image loaded through Glide, the
 * game name, its training purpose, the organisation name and the total training time. The time
 * comes in as seconds, and formatSecords turns it into an hours/minutes/seconds string before it
 * is shown. setData swaps the list and rebinds every row.
 */
package com.android.ybc.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.TrainGrowthBean;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.ViewHolder> {

    /**
     * Held by reference and must be non-null, since getItemCount reads its size.
     */
    private List<TrainGrowthBean.DataBean.GameVOListBean> mlist;


    public GameAdapter(List<TrainGrowthBean.DataBean.GameVOListBean> list, Context context) {
        mlist = list;
        mContext = context;
    }

    Context mContext;


    @NonNull
    @Override
    public GameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item, parent, false);
        return new GameAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameAdapter.ViewHolder holder, final int position) {
        Glide.with(mContext).load(mlist.get(position).getGameImg()).apply(new RequestOptions()
                .centerCrop()
                .fitCenter()
                .transform(new RoundBitmapTransformation(20, 20, 20, 20))
        ).into(holder.gameImage);
        holder.tvGameName.setText(mlist.get(position).getCurTrainGame());
        holder.tvDesc.setText(mlist.get(position).getTrainPurpose());
        holder.tvName.setText(mlist.get(position).getOrganName());
        // Prefixes the formatted duration; for example, 125 seconds shows "训练时长：2分05秒".
        holder.tvPrice.setText("训练时长："+formatSecords(mlist.get(position).getTimeCounts()));


    }

    // 将秒数格式化为“x小时x分x秒”
    private String formatSecords(int secords) {
        // Negative input returns "0分0秒" at once, and that string has no zero padding, unlike the
        // seconds on the normal path.
        if (secords <0){
            return "0分0秒";
        }
        // Integer division splits the total; for 3725 this gives hour 1, min 2 and second 5.
        long hour = secords / 3600;
        long min = (secords % 3600) / (60);
        long second = secords % 60;
        StringBuffer formatPlayerTime = new StringBuffer();
        // Hours appear only when there is at least one, padded to two digits, so 3725 becomes
        // "01小时2分05秒".
        if (hour > 0) {
            formatPlayerTime.append(hour < 10 ? ("0" + hour) : hour).append("小时");
        }
        // Minutes are always present and never padded, so 59 seconds gives "0分59秒".
        formatPlayerTime.append(min).append("分");

        formatPlayerTime.append(second < 10 ? ("0" + second) : second).append("秒");

        return formatPlayerTime.toString();
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView gameImage;
        TextView tvGameName;
        TextView tvName;
        TextView tvPrice;
        TextView tvDesc;

        public ViewHolder(View view) {
            super(view);
            gameImage = view.findViewById(R.id.gameImage);
            tvGameName = view.findViewById(R.id.tvGameName);
            tvDesc = view.findViewById(R.id.tvDesc);
            tvName = view.findViewById(R.id.tvName);
            tvPrice = view.findViewById(R.id.tvPrice);
        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<TrainGrowthBean.DataBean.GameVOListBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

}
