/*
 * Lists courses of one kind in pages of 20: the intent's type picks the WELFARE list (1) or the
 * HIGHQUALITY list (2) along with the page title. Pull-to-refresh sets page to 1 and load-more
 * advances it while it is below the page count of the last reply; both then call initData. Replies
 * go through a main-thread handler that replaces the list on page 1 and appends on later pages. A
 * failed or refused request above page 1 steps the page number back so the same page is fetched
 * next time.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.CourseAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.FreeCourseBean;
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

public class CourseListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    ImageView imgBack;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;
    RecyclerView recycler;
    /**
     * List kind from the intent; picks both the title and the query in initData.
     */
    int type;

    CourseAdapter adapter;

    public static void toActivity(Activity con, int type) {
        Intent intent = new Intent(con, CourseListActivity.class);
        intent.putExtra("type", type);
        con.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    LinearLayout lnNotData;

    @Override
    protected void initView() {
        // Read before the title is set, which depends on it.
        type = getIntent().getIntExtra("type", 0);
        imgBack = findViewById(R.id.imgBack);
        lnNotData = findViewById(R.id.lnNotData);
        tvTitle = findViewById(R.id.tvTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (type == 1) {
            tvTitle.setText("公益课程");
        } else {
            tvTitle.setText("精品课程");
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        recycler = findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        //刷新样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //刷新监听
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        String url = "";
        if (type == 1) {
            // The page number comes from the page field, so callers set it before calling
            // initData.
            url = Url.http + "ybk-class-show/page/" + page + "/20?type=WELFARE";
        } else if (type == 2) {
            url = Url.http + "ybk-class-show/page/" + page + "/20?type=HIGHQUALITY";
        }
        OkHttp.getInstance().runGet(this, url, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // Failure is handled on the handler's thread: both indicators stop and the page
                // goes back one, e.g. a load-more that moved 2 to 3 returns to 2; page 1 stays 1.
                handler.post(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page; the handler then replaces the list instead
        // of appending.
        page = 1;
        initData();
    }

    /**
     * Pages are counted from 1; pageCount stays 0 until the first successful reply, so a load-more
     * before that only stops the footer.
     */
    int page = 1;
    int pageCount;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with pageCount 3, load-more fetches pages 2 and 3, then only stops the footer.
        if (page < pageCount) {
            page++;
            initData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The list the adapter shows; a first-page reply replaces the reference with the reply's list,
     * and later pages add to it.
     */
    List<FreeCourseBean.DataBean>  mlist = new ArrayList<>();
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    FreeCourseBean freeCourseBean = gson.fromJson(data, FreeCourseBean.class);
                    if (freeCourseBean.getCode().equals("A00000")) {
                        // On page 1 an empty reply swaps the list for the no-data view; a
                        // non-empty one swaps them back.
                        if (page == 1) {
                            if (freeCourseBean.getData().size() != 0) {
                                recycler.setVisibility(View.VISIBLE);
                                lnNotData.setVisibility(View.GONE);
                                mlist = freeCourseBean.getData();
                                // The adapter is made once and later given new data through
                                // setData, keeping the RecyclerView's adapter.
                                if (adapter == null) {
                                    adapter = new CourseAdapter(mlist, CourseListActivity.this,type);
                                    recycler.setAdapter(adapter);
                                } else {
                                    adapter.setData(mlist,type);
                                }
                            } else {
                                recycler.setVisibility(View.GONE);
                                lnNotData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (freeCourseBean.getData().size() != 0) {
                                // Later pages are appended in reply order and the whole list
                                // handed back to the adapter.
                                for (int i=0;i<freeCourseBean.getData().size();i++){
                                    mlist.add(freeCourseBean.getData().get(i));
                                }
                                adapter.setData(mlist,type);
                            } else {
                                ToastUtils.show("没有更多数据了");
                            }
                        }
                        // Each successful reply refreshes the page count that onLoadMore checks.
                        pageCount = freeCourseBean.getPageCount();
                    } else if (page > 1) {
                        // A refused page is asked again on the next load-more.
                        page--;
                    }
                    // Both indicators are finished after every reply, because one handler serves
                    // refresh and load-more alike.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_course_list;
    }
}
