/*
 * Lists the user's favourites page by page with pull-to-refresh and load-more, lets a row be
 * cancelled, and opens the matching detail screen on tap. getData requests the current page, and
 * its response reaches the handler as what 0. Page 1 replaces mlist, while later pages are
 * appended to it. cancelCollect remembers the row in cancelPosition and sends a PUT whose response
 * arrives as what 1, which removes that row. page, mlist and cancelPosition are shared between the
 * request methods, the adapter callbacks and the handler, and all view work happens in the handler
 * or in runnables posted to it.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.CollectAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.CollectBean;
import com.android.ybc.parent.bean.ExitOrganBean;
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

public class MyFavoriteActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    SmartRefreshLayout refreshLayout;
    CollectAdapter collectAdapter;
    ImageView imgBack;
    TextView tvTitle;
    RecyclerView recycler;
    LinearLayout lnNotData;
    /**
     * Replaced by the page-1 response list and appended to for later pages. Adapter callbacks
     * index into it at click time.
     */
    List<CollectBean.DataBean> mlist = new ArrayList<>();
    int page = 1;
    /**
     * Holds the row index of the most recent cancel request until its response arrives. A second
     * cancel sent before then overwrites it.
     */
    int cancelPosition;

    public static void toActivity(Activity context) {
        Intent to = new Intent(context, MyFavoriteActivity.class);
        context.startActivity(to);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // The refresh layout drives paging: pull-down calls onRefresh, and reaching the end calls
        // onLoadMore, which both end in getData.
        refreshLayout = findViewById(R.id.refreshLayout);
        lnNotData = findViewById(R.id.lnNotData);
        recycler = findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        //刷新头尾部
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //设置刷新回调
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);

        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("我的收藏");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Example: with page = 3 the path becomes "/ybk-user-user-collects/page/3/20" after
        // Url.http, so each page asks for 20 items.
        OkHttp.getInstance().runGet(this, Url.http + "/ybk-user-user-collects/page/" + page + "/20",
                SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
                    @Override
                    public void success(Call call, String response) throws IOException {
                        Message message = new Message();
                        message.what = 0;
                        message.obj = response;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        // Posted to the handler so the view calls run on its thread. Both spinners
                        // are stopped, and page is stepped back so the next load-more asks for the
                        // same page again. For example, a failed page 2 resets page to 1, and the
                        // next load-more requests 2 again. Page 1 is never decremented.
                        handler.post(() -> {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page > 1) page--;
                            ToastUtils.show(OkHttp.NETWORK_ERROR);
                        });
                    }
                });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String res = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0: {
                    CollectBean collectBean = gson.fromJson(res, CollectBean.class);
                    if (collectBean.getCode().equals("A00000")) {
                        // page decides the merge: 1 means a fresh list (initial load or
                        // pull-to-refresh), and anything higher means the response is appended.
                        if (page == 1) {
                            if (collectBean.getData().size() != 0) {
                                recycler.setVisibility(View.VISIBLE);
                                lnNotData.setVisibility(View.GONE);
                                mlist = collectBean.getData();
                                // The adapter is created on the first non-empty page-1 response.
                                // After that, setData replaces its data.
                                if (collectAdapter == null) {
                                    collectAdapter = new CollectAdapter(mlist, MyFavoriteActivity.this);
                                    recycler.setAdapter(collectAdapter);
                                } else {
                                    collectAdapter.setData(mlist);
                                }
                                // Registered again on every non-empty page-1 load. Positions
                                // passed to del and jump index into the current mlist, which
                                // includes appended pages.
                                collectAdapter.setOnItemClick(new CollectAdapter.OnItemClick() {
                                    @Override
                                    public void click(int position) {

                                    }

                                    @Override
                                    public void del(int position) {
                                        cancelCollect(position);
                                    }

                                    @Override
                                    public void jump(int position) {
                                        // The constant is on the left, so a null collectsType
                                        // falls through to CourseLearningActivity instead of
                                        // throwing. Parenting items also pass contentUuid, while
                                        // courses get only contentId.
                                        if ("PARENTING_INFORMATION".equals(mlist.get(position).getCollectsType())) {
                                            ParentActivity.toActivity(MyFavoriteActivity.this, mlist.get(position).getContentId(), mlist.get(position).getContentUuid());
                                        } else {
                                            CourseLearningActivity.toActivity(MyFavoriteActivity.this, mlist.get(position).getContentId());
                                        }
                                    }
                                });
                            } else {
                                recycler.setVisibility(View.GONE);
                                lnNotData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A later page with no items leaves mlist unchanged. Otherwise each
                            // item is appended in response order and the whole list is handed to
                            // the adapter again.
                            if (collectBean.getData().size() != 0) {
                                for (int i = 0; i < collectBean.getData().size(); i++) {
                                    mlist.add(collectBean.getData().get(i));
                                }
                                collectAdapter.setData(mlist);
                            }
                        }
                    }
                    // Runs whatever the response code is, so both spinners stop even when the code
                    // is not "A00000".
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
                }
                case 1: {
                    // Pairs with the showLoading in cancelCollect and runs before the code is
                    // checked, so the loading indicator clears on both outcomes.
                    clearLoading();
                    ExitOrganBean exitOrganBean = gson.fromJson(res, ExitOrganBean.class);
                    if (exitOrganBean.getCode().equals("A00000")) {
                        // Removes the row recorded in cancelPosition. Removing the last one swaps
                        // the list for the empty placeholder. On a non-"A00000" code the row stays
                        // and the server message is shown as a toast.
                        mlist.remove(cancelPosition);
                        collectAdapter.setData(mlist);
                        if (mlist.size() == 0) {
                            lnNotData.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.show(exitOrganBean.getMessage());
                    }
                    break;
                }
            }
        }
    };

    /**
     * The URL is built from three fields of the chosen row. For example, contentId 7, contentUuid
     * "u1" and type "PARENTING_INFORMATION" give
     * "/ybk-user-user-collects/cancel/7/u1/PARENTING_INFORMATION". The loading indicator stays up
     * until either the handler or the failure runnable clears it.
     */
    private void cancelCollect(int position) {
        cancelPosition = position;
        showLoading();
        OkHttp.getInstance().put(Url.http + "/ybk-user-user-collects/cancel/" + mlist.get(position).getContentId() + "/" + mlist.get(position).getContentUuid() + "/" + mlist.get(position).getCollectsType()
                , new OkHttp.NetCall() {
                    @Override
                    public void success(Call call, String response) throws IOException {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = response;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        // On network failure the row is kept: only the loading indicator is
                        // cleared and a toast is shown.
                        handler.post(() -> {
                            clearLoading();
                            ToastUtils.show(OkHttp.NETWORK_ERROR);
                        });
                    }
                });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_favorite;
    }

    /**
     * Resets to the first page and reloads, so the handler replaces mlist rather than appending to
     * it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * Advances page before fetching. The failure path in getData undoes this increment.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData();
    }
}
