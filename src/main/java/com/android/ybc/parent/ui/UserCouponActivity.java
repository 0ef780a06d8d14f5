/*
 * Lists the user's coupons that have one status, ten per page, and returns the coupon the user
 * taps to the calling activity. Pull-to-refresh resets page to 1, and load-more moves it forward
 * while it is below pageCount; both then call initData, which fetches that page and hands the raw
 * response to handler. The handler parses it, replaces list on page 1 or appends to it on later
 * pages, stores the server's page count and ends both refresh animations. Tapping an item puts the
 * coupon's name, discount and id into a result intent and finishes.
 */
package com.android.ybc.parent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.UsedCouponAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.CouponBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UserCouponActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvTitle;
    RecyclerView recycler;

    LinearLayout lnNotData;
    SmartRefreshLayout refreshLayout;

    int type = 0;
    /**
     * Backing list for the adapter; page 1 replaces it with the response's list, and later pages
     * append into that same object.
     */
    List<CouponBean.DataBean> list = new ArrayList<>();

    /**
     * Total pages reported by the last successful response; it is zero until one arrives, so
     * load-more before then only stops the footer.
     */
    int pageCount;
    int page = 1;
    int pageSize = 10;

    UsedCouponAdapter adapter;

    String status = "UNUSED";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);

        tvTitle.setText("请选择使用的优惠券");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler = findViewById(R.id.recycler);
        lnNotData = findViewById(R.id.lnNotData);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        refreshLayout.setEnableRefresh(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    /**
     * Resets to the first page so the handler replaces list instead of appending to it.
     */
    OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            initData();
        }
    };

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Fetches the next page only while pages remain; with pageCount 3 it requests pages 2
            // and 3, then only stops the footer animation.
            if (page < pageCount) {
                page++;
                initData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    };

    @Override
    protected void initData() {
        // The page number goes into the path, the page size is fixed at 10 in the URL, and status
        // filters the query.
        String url = Url.http + "ybk-user-coupon-user/page/" + page + "/10?status=" + status;
        OkHttp.getInstance().runGet(this, url, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                // Passes the raw body to handler as what 0, so parsing and view changes happen on
                // the handler's thread.
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // Runs on the handler's thread, stops both animations and undoes the load-more
                // increment: if page 2 fails, page drops back to 1 and the next load-more asks for
                // 2 again.
                handler.post(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    /**
     * Built with the no-argument constructor in a field initializer, so it is bound to the Looper
     * of the thread that constructs the activity, which is the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
            Gson gson = new Gson();
            if (msg.what == 0) {
                CouponBean bean = gson.fromJson(str, CouponBean.class);
                // Only this code counts as success; any other shows the server message and leaves
                // list and pageCount unchanged.
                if (bean.getCode().equals("A00000")) {
                    if (page == 1) {
                        if (bean.getData().size() != 0) {
                            lnNotData.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            // Keeps the response list itself, so later pages append into this
                            // object.
                            list = bean.getData();
                            if (adapter == null) {
                                adapter = new UsedCouponAdapter(list, 1);
                                recycler.setAdapter(adapter);
                            } else {
                                adapter.setData(list, 1);
                            }

                            // Registered again on every first-page load; the click reads the field
                            // list at click time, so position indexes the current combined list.
                            adapter.setOnItemClick(new UsedCouponAdapter.OnItemClick() {
                                @Override
                                public void click(int position) {
                                    Intent intent = new Intent();
                                    intent.putExtra("name", list.get(position).getName());
                                    intent.putExtra("result", "" + list.get(position).getDiscount());
                                    intent.putExtra("couponId", list.get(position).getId());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else {
                            // An empty first page swaps the list for the no-data view.
                            recycler.setVisibility(View.GONE);
                            lnNotData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (bean.getData().size() != 0) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                list.add(bean.getData().get(i));
                            }
                            adapter.setData(list, 1);
                        }
                    }
                    // Refreshed on each success, so the load-more limit follows the latest
                    // response.
                    pageCount = bean.getPageCount();
                } else {
                    ToastUtils.show(bean.getMessage());
                }

                // Both are finished whichever gesture started the request, because the handler
                // does not track which one did.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_user_coupon;
    }
}
