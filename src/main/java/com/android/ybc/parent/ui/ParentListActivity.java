/*
 * Shows a paged, pull-to-refresh list of parenting articles, 20 per page, and opens a tapped
 * entry's link in WebViewActivity. page is shared by getData, the refresh and load-more listeners
 * and the handler: refresh sets it to 1, load more raises it while it is below pageCount from the
 * last reply, and failures or rejected replies step it back. getData's reply reaches the handler
 * as what 0, which replaces the list for page 1 or appends to it otherwise, then stops both
 * refresh indicators.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.ParentingListAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.ParentListBean;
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

public class ParentListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    ImageView imgBack;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler;
    LinearLayout lnNotData;
    /**
     * Backing list handed to adapter; a page 1 reply replaces this reference with the reply's
     * list, later pages append to it.
     */
    List<ParentListBean.DataBean> list = new ArrayList<>();
    ParentingListAdapter adapter;

    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ParentListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("育儿要点");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        recycler = findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // The activity listens for both gestures; each adjusts page and then calls getData.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        // Loading is shown only for the first fetch; refresh and load more rely on the layout's
        // indicators, yet every reply and failure calls clearLoading.
        showLoading();
        getData();
    }

    /**
     * 1-based page number placed in the URL; it must hold the wanted page before getData builds
     * the request.
     */
    int page = 1;

    private void getData() {

        // Requests page/<page>/20, so each reply holds up to 20 entries; the raw reply is logged
        // and passed to the handler as what 0.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-parenting-information/page/" + page + "/20", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Message message = new Message();
                Log.e("打印数据",data);
                message.what = 0;
                message.obj = data;
                handler.sendMessage(message);

            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> {
                    clearLoading();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Example: load more raised page from 2 to 3 and the call failed, so page
                    // returns to 2 and the next load more asks for 3 again.
                    if (page > 1) page--;
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_parent_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * Total pages from the last successful reply; 0 before any, so load more does nothing until
     * the first page has arrived.
     */
    int pageCount;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pageCount 3, load more at page 3 only stops the footer and sends no
        // request.
        if (page < pageCount) {
            page++;
            getData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    clearLoading();
                    ParentListBean bean = gson.fromJson(result, ParentListBean.class);
                    // Any code other than "A00000" leaves the list and adapter unchanged, stops the
                    // indicators and steps page back so that page is asked again.
                    if (bean.getCode().equals("A00000")) {

                        // Page 1 replaces list, so a refresh drops previously appended pages; the
                        // adapter is created once and later only gets setData.
                        if (page == 1) {
                            list = bean.getData();
                            if (adapter == null) {
                                adapter = new ParentingListAdapter(list, ParentListActivity.this);
                                recycler.setAdapter(adapter);
                            } else {
                                adapter.setData(list);
                            }
                        } else {
                            // Later pages are appended in reply order; this branch needs the
                            // adapter created by an earlier page 1 reply.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                list.add(bean.getData().get(i));
                            }
                            adapter.setData(list);
                        }
                        pageCount = bean.getPageCount();
                        // The listener is set again after each reply and reads the list field at
                        // click time, so pos indexes the current list.
                        adapter.setOnItemClick(new ParentingListAdapter.OnItemClick() {
                            @Override
                            public void click(int pos) {
                            WebViewActivity.toActivity(ParentListActivity.this,list.get(pos).getLinkUrl());
                            }
                        });

                    } else if (page > 1) {
                        page--;
                    }
                    // Both are finished after every reply because this one handler serves refresh
                    // and load more.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;

            }
        }
    };
}
