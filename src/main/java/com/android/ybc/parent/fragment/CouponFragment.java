/*
 * Shows one paged list of the user's coupons, filtered by a status chosen from the fragment
 * argument (0, 1 or 2 select UNUSED, USED or EXPIRE). onCreateView wires the views and the refresh
 * layout, then initData sets the status and calls getData, which fetches the current page with the
 * saved token. The network callback forwards the body to the handler. The handler parses it,
 * replaces the list on page 1 or appends to it on later pages, and ends the refresh and load-more
 * animations. Pull-to-refresh resets page to 1, and load-more advances it while it stays below
 * pageCount.
 */
package com.android.ybc.parent.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.UsedCouponAdapter;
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

public class CouponFragment extends Fragment implements View.OnClickListener {

    int type = 0;
    List<CouponBean.DataBean> list = new ArrayList<>();
    RecyclerView recycler;
    LinearLayout lnNotData;
    SmartRefreshLayout refreshLayout;
    /**
     * page is 1-based and is the page last requested. pageCount comes from the latest successful
     * response and caps load-more.
     */
    int page = 1;
    int pageSize = 10;
    int pageCount;
    String status;
    UsedCouponAdapter adapter;

    /**
     * Stores the tab index under "text"; onCreateView reads it back and defaults to 0 when there
     * are no arguments.
     */
    public static CouponFragment newInstance(int text) {
        Bundle args = new Bundle();
        args.putInt("text", text);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order, container, false);
        type = getArguments() != null ? getArguments().getInt("text") : 0;
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * Recomputes status from type on every call, so refresh and load-more reuse the same filter
     * before requesting.
     */
    private void initData() {
        switch (type) {
            case 0:
                status = "UNUSED";
                break;
            case 1:
                status = "USED";
                break;
            case 2:
                status = "EXPIRE";
                break;
        }

        getData();
    }

    private void getData() {
        // page and pageSize go into the path and status into the query. For example, page 2 with
        // pageSize 10 on tab 1 requests .../page/2/10?status=USED.
        OkHttp.getInstance().runGet(getActivity(), Url.http + "ybk-user-coupon-user/page/" + page + "/" + pageSize + "?status=" + status, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String obj) throws IOException {
                // The body is handed to the handler as message 0, so parsing and view updates run
                // in handleMessage.
                Message message = new Message();
                message.what = 0;
                message.obj = obj;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Stepping page back undoes the increment made by load-more, so the same page
                    // is requested again next time; page 1 is never lowered.
                    if (page > 1) page--;
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    /**
     * Handles only message 0. Both the accepted and the refused branch end the refresh and
     * load-more indicators.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String s = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    CouponBean couponBean = gson.fromJson(s, CouponBean.class);
                    if (couponBean.getCode().equals("A00000")) {
                        // On page 1 the list is replaced with the response data and the adapter is
                        // either created once or refreshed. An empty first page hides the list and
                        // shows the no-data view instead.
                        if (page == 1) {
                            if (couponBean.getData().size() != 0) {
                                lnNotData.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                                list = couponBean.getData();
                                if (adapter == null) {
                                    adapter = new UsedCouponAdapter(list, 2);
                                    recycler.setAdapter(adapter);
                                } else {
                                    adapter.setData(list, 2);
                                }
                                // The item click listener is set again on each non-empty
                                // first-page load and does nothing.
                                adapter.setOnItemClick(new UsedCouponAdapter.OnItemClick() {
                                    @Override
                                    public void click(int p) {

                                    }
                                });
                            } else {
                                recycler.setVisibility(View.GONE);
                                lnNotData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages append their items to list one by one and then pass it
                            // to the adapter again. An empty page leaves the list unchanged.
                            if (couponBean.getData().size() != 0) {
                                for (int i = 0; i < couponBean.getData().size(); i++) {
                                    list.add(couponBean.getData().get(i));
                                }
                                adapter.setData(list, 2);
                            }
                        }
                        // pageCount is updated only on an accepted response, so a refused one
                        // keeps the previous cap.
                        pageCount = couponBean.getPageCount();
                    } else {
                        ToastUtils.show(couponBean.getMessage());
                        // A refused page is asked again on the next load-more.
                        if (page > 1) page--;
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
            }
        }
    };

    private void initView(View view) {
        recycler = view.findViewById(R.id.recycler);
        lnNotData = view.findViewById(R.id.lnNotData);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        refreshLayout.setEnableRefresh(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);

    }

    /**
     * Refresh always restarts from page 1, which makes the handler replace the list rather than
     * append to it.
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
            // Example: with pageCount 3, load-more from page 2 fetches page 3, while load-more
            // from page 3 only stops the footer animation.
            if (page < pageCount) {
                page = page + 1;
                initData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    };

    @Override
    public void onClick(View v) {

    }
}
