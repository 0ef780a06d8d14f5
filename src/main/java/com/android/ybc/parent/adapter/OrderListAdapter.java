/*
 * Lists orders, one row per entry, with content, creation time, an amount prefixed ¥ with two
 * decimals, order number, and a status label coloured by status code. Rows are read by position
 * from the list given to the constructor or to setData, and setData redraws every row. Amounts are
 * formatted through the static doubleToString.
 */
package com.android.ybc.parent.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.OrderInfoBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    private List<OrderInfoBean.DataBean> mlist;

    public OrderListAdapter(List<OrderInfoBean.DataBean> mlist) {
        this.mlist = mlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.tvName.setText(mlist.get(position).getOrderConent());
        holder.tvTime.setText(mlist.get(position).getCreateTime());
        // Double.valueOf turns the pay amount into a double before formatting, so 12.5 shows
        // ¥12.50 and 3 shows ¥3.00. An amount that is null, or a string that isn't a number,
        // throws here.
        holder.tvMoney.setText("¥" + doubleToString(Double.valueOf(mlist.get(position).getPayAmount())));
        // The number follows the label's full-width colon, so order 1001 reads 订单编号：1001.
        holder.tvOrderNumber.setText("订单编号：" + mlist.get(position).getOrderNumber());
        // The status must not be null, because a switch on a String throws on null. Any code but
        // these five shows no status, in the layout's red.
        switch (mlist.get(position).getOrderStatus()) {
            // Every case sets the colour because holders are reused. Without it, a row bound after
            // a completed order would keep #00D1AE. Only ALREADYRECEIVING uses that colour, and
            // the other four codes and the default use #FF2C0C.
            case "WAITPAY":
                holder.tvStatus.setText("待付款");
                holder.tvStatus.setTextColor(Color.parseColor("#FF2C0C"));
                break;
            case "WAITRECEIVING":
                holder.tvStatus.setText("待收货");
                holder.tvStatus.setTextColor(Color.parseColor("#FF2C0C"));
                break;
            case "ALREADYRECEIVING":
                holder.tvStatus.setText("已完成");
                holder.tvStatus.setTextColor(Color.parseColor("#00D1AE"));
                break;
            case "CANCELORDER":
                holder.tvStatus.setText("已取消");
                holder.tvStatus.setTextColor(Color.parseColor("#FF2C0C"));
                break;
            case "SYSTEMCANCEL":
                holder.tvStatus.setText("系统取消订单");
                holder.tvStatus.setTextColor(Color.parseColor("#FF2C0C"));
                break;
            default:
                holder.tvStatus.setText("");
                holder.tvStatus.setTextColor(Color.parseColor("#FF2C0C"));
                break;
        }

    }

    /**
     * 保存两位小数
     */
    public static String doubleToString(double money) {
        //格式化小数
        DecimalFormat df = new DecimalFormat("0.00");
        //返回的是String类型的
        // DecimalFormat rounds half-even by default, so 0.125 gives "0.12". It also uses the
        // default locale's symbols, so some locales print a comma as the decimal separator.
        return df.format(money);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * The passed list itself is kept, not a copy, so later changes to it are seen on the next
     * bind.
     */
    public void setData(List<OrderInfoBean.DataBean> data) {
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

    /**
     * The five text views are looked up once per inflated row, so binding only sets text and
     * colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        TextView tvTime;

        TextView tvMoney;

        TextView tvStatus;

        TextView tvOrderNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvOrderNumber = itemView.findViewById(R.id.tvOrderNumber);
        }
    }

    public interface OnItemClick {
        void click(int position);
    }
}
