/*
 * Lists notifications of one kind in pages of 20, with pull-to-refresh and load-more. The "type"
 * extra set by toActivity picks the title and the messageType query value in initView. getData
 * then requests page `page`, and the network callback hands the body to handler, which runs on the
 * main thread, parses it, replaces the list on page 1 and appends to it on later pages. The fields
 * page and pageCount carry the paging state between onRefresh, onLoadMore and the handler, and
 * page is stepped back whenever a request fails or returns a code other than success.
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
import com.android.ybc.parent.adapter.MessageAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.MessageBean;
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

/**
 * 消息列表（按类型）
 */
public class MessageDetailsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    ImageView imgBack;
    TextView tvTitle;
    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    LinearLayout lnNotData;
    /**
     * Holds every item shown so far; page 1 replaces it with the response's own list, and later
     * pages append to that same list.
     */
    List<MessageBean.DataBean> list = new ArrayList<>();
    MessageAdapter adapter;
    /**
     * The "type" extra, from 1 to 5 when started from the menu; it is 0 when the extra is absent.
     */
    int type;
    String messageType;
    public static void toActivity(Activity activity, int type) {

        Intent intent = new Intent(activity, MessageDetailsActivity.class);

        intent.putExtra("type", type);

        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * page is the last page asked for and starts at 1. pageCount comes from the latest successful
     * response and is 0 until one arrives, so load-more sends no request before then.
     */
    int page=1,pageCount;
    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        imgBack = findViewById(R.id.imgBack);
        lnNotData = findViewById(R.id.lnNotData);
        tvTitle = findViewById(R.id.tvTitle);
        // If type is not 1 to 5, the title stays as the layout sets it and messageType stays null,
        // which the string concatenation in getData puts into the query as "null".
        switch (type) {
            case 1://系统公告

                tvTitle.setText("系统公告");
                messageType = "PLATFORMNOTICE";
                break;
            case 2://机构信息

                tvTitle.setText("机构信息");
                messageType = "ORGANNOTICE";
                break;
            case 3://课程更新

                tvTitle.setText("课程提醒");
                messageType = "COURSEHINT";
                break;
            case 4://作业提醒

                tvTitle.setText("作业提醒");
                messageType = "TASKHINT";
                break;
            case 5://活动消息

                tvTitle.setText("活动消息");
                messageType = "ACTIVENOTICE";
                break;
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refreshLayout = findViewById(R.id.refreshLayout);
        recycler = findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
    }

    private void getData() {
        // Asks for page `page` with a fixed size of 20; for example, page 2 of course reminders
        // becomes ".../page/2/20?messageType=COURSEHINT". Both callbacks route their work through
        // handler, so view changes happen on the thread that created it.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-message-notification/page/" + page + "/" + 20 + "?messageType=" + messageType, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Rolling page back makes the next load-more ask again for the page that
                    // failed: if page 3 fails, page returns to 2, and the next load-more asks for
                    // 3 again.
                    if (page > 1) page--;
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String obj = (String) msg.obj;
            Gson gson = new Gson();
            if (msg.what == 0) {
                // A body that is not valid JSON for MessageBean makes Gson throw here.
                MessageBean base = gson.fromJson(obj, MessageBean.class);
                refreshLayout.finishRefresh();
                // Only code "A00000" updates the list. Any other code leaves the list and pageCount
                // unchanged, ends load-more and steps page back so that page is asked again.
                if (base.getCode().equals("A00000")) {
                    if (page == 1) {
                        // An empty first page shows the no-data view and hides the list, but list
                        // and the adapter keep whatever they held before.
                        if (base.getData().size() != 0) {
                            lnNotData.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            list = base.getData();
                            // The adapter is created once, on the first non-empty page 1, and
                            // after that receives new data through setData.
                            if (adapter == null){
                                adapter = new MessageAdapter(list);
                                recycler.setAdapter(adapter);
                            }else {
                                adapter.setData(list);
                            }
                        } else {
                            lnNotData.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                    } else {
                        if (base.getData().size() != 0) {
                            for (int i = 0; i < base.getData().size(); i++) {
                                list.add(base.getData().get(i));
                            }
                            adapter.setData(list);
                        }
                        refreshLayout.finishLoadMore();
                    }
                    // Updated on every successful response, so a page total that changes on the
                    // server takes effect at the next load-more.
                    pageCount=base.getPageCount();
                } else {
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                }
            }

        }
    };

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refreshing starts over from page 1, so the handler replaces the list instead of
        // appending to it.
        page=1;
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With pageCount 3, two load-mores fetch pages 2 and 3; at page 3 the next pull only ends
        // the footer and sends no request.
        if (page < pageCount) {
            page++;
            initData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
