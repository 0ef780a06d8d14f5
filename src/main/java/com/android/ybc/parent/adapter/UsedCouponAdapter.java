/*
 * Feeds a RecyclerView with one used_coupon_item row per CouponBean.DataBean, styling each row by
 * its status string and the adapter-wide type value. onCreateViewHolder inflates a row and
 * ViewHolder looks up its views once. onBindViewHolder then fills in the name, validity range,
 * instructions and discount, wires the expand toggle and sends taps on the use button to the
 * OnItemClick callback. setData swaps both the list and type and redraws every row, and
 * setOnItemClick must be called before any use button is tapped.
 */
package com.android.ybc.parent.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.CouponBean;

import java.util.List;

public class UsedCouponAdapter extends RecyclerView.Adapter<UsedCouponAdapter.ViewHolder> {

    private List<CouponBean.DataBean> mlist ;
    /**
     * Read at bind time: 2 hides the use button even on UNUSED coupons, and any other value shows
     * it there.
     */
    int type;

    public UsedCouponAdapter(List<CouponBean.DataBean> list, int type) {
        mlist = list ;
        this.type = type;
    }

    //创建新的视图(布局管理器会调用这个)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.used_coupon_item,parent,false);
        return new ViewHolder(view);
    }

    //绑定新的布局与数据(布局管理器会调用这个)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each tap flips the detail block lnLine between GONE and VISIBLE and swaps the arrow to
        // match, so the arrow points up only while the detail is open.
        holder.lnLineVis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.lnLine.getVisibility()==View.GONE){
                    holder.lnLine.setVisibility(View.VISIBLE);
                    holder.imgLine.setImageResource(R.drawable.ic_arrow_up);
                }else {
                    holder.lnLine.setVisibility(View.GONE);
                    holder.imgLine.setImageResource(R.drawable.ic_arrow_down);
                }
            }
        });if (mlist.get(position).getStatus().equals("UNUSED")){
            // Within the UNUSED branch only the use button depends on type; the stamp is hidden
            // and both amount views take the highlight colour. A status other than UNUSED, USED or
            // EXPIRE matches no branch and leaves whatever visibility and colours the recycled
            // holder last had.
            if (type == 2){
                holder.tvGoToUse.setVisibility(View.GONE);
            }else {
                holder.tvGoToUse.setVisibility(View.VISIBLE);
            }

            holder.imgStatus.setVisibility(View.GONE);
            holder.tvMny.setTextColor(Color.parseColor("#00D1AE"));
            holder.tvMoney.setTextColor(Color.parseColor("#00D1AE"));
        }else if (mlist.get(position).getStatus().equals("USED")){
            // USED and EXPIRE differ only in the stamp image; both hide the use button and grey
            // out both amount views.
            holder.tvGoToUse.setVisibility(View.GONE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.coupon_icon_used);
            holder.tvMoney.setTextColor(Color.parseColor("#999999"));
            holder.tvMny.setTextColor(Color.parseColor("#999999"));
        }else if (mlist.get(position).getStatus().equals("EXPIRE")){
            holder.tvGoToUse.setVisibility(View.GONE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            holder.imgStatus.setImageResource(R.drawable.icon_stale);
            holder.tvMny.setTextColor(Color.parseColor("#999999"));
            holder.tvMoney.setTextColor(Color.parseColor("#999999"));
        }

        holder.tvName.setText(mlist.get(position).getName());
        // Shows the range as start, the character 至, then end, so start A and end B become A至B.
        holder.tvTime.setText(mlist.get(position).getStartTime()+"至"+mlist.get(position).getEndTime());
        // A null instructions value becomes an empty string instead of the text null that
        // concatenation would produce.
        holder.tvDesc.setText(mlist.get(position).getInstructions()==null?"":""+mlist.get(position).getInstructions());
        // Prefixing an empty string turns the discount into its text form, e.g. 5 becomes 5.
        holder.tvMoney.setText(""+mlist.get(position).getDiscount());

        holder.tvGoToUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; onItemClick is called without a null
                // check, so a tap before setOnItemClick throws.
                onItemClick.click(position);
            }
        });

    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // mlist must not be null, because both the constructor and setData store the reference as
        // given.
        return mlist.size();
    }
    public void setData(List<CouponBean.DataBean> list, int type){
        mlist = list;
        this.type = type;
        // Rebinds every row, which also reapplies the new type to the use button.
        notifyDataSetChanged();
    }

    //自定义的ViewHolder，持有每一项的view
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvTime;
        TextView tvDesc;
        TextView tvMoney;
        TextView tvGoToUse;
        ImageView imgStatus;
        ImageView imgLine;
        TextView tvMny;

        LinearLayout lnLineVis,lnLine;

        /**
         * Looks up each child view once per inflated row, so later binds reuse these references
         * instead of searching the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            lnLine = itemView.findViewById(R.id.lnLine);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            lnLineVis = itemView.findViewById(R.id.lnLineVis);
            tvGoToUse = itemView.findViewById(R.id.tvGoToUse);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            imgLine = itemView.findViewById(R.id.imgLine);
            tvMny =itemView.findViewById(R.id.tvMny);
            tvMoney = itemView.findViewById(R.id.tvMoney);


        }
    }
    /**
     * Implemented by the host to react to the use button; it receives the adapter position of the
     * tapped row.
     */
    public interface OnItemClick {
        void click(int position);
    }
    OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
