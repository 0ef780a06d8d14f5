/*
 * Fetches the parent's feedback entries once and shows them in a RecyclerView, or shows the
 * empty-state layout instead. The network callback does no view work; it passes the raw response
 * string to a main-thread Handler as message 0. The Handler parses the string with Gson, checks
 * the reply code, and either fills the adapter or swaps the list for lnNotData. initView must run
 * before initData, because the handler writes to the adapter and views that initView creates.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.FeedBackAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.FeedBackBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 意见反馈: the parent's feedback with its status and the reply, in the order the server sends them.
 */
public class FeedBackActivity extends BaseActivity {

    RecyclerView recycler;
    LinearLayout lnNotData;
    ImageView imgBack;
    TextView tvTitle;

    FeedBackAdapter adapter;
    /**
     * The adapter gets this list object in initView. On a successful reply the handler points this
     * field at the parsed data and passes that on through setData.
     */
    List<FeedBackBean.DataBean> list = new ArrayList<>();

    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        recycler = findViewById(R.id.recycler);
        lnNotData = findViewById(R.id.lnNotData);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("意见反馈");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedBackAdapter(list);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // One request is sent to the paging path with the fixed segments 1 and 99, so no further
        // page is ever requested. The stored login token goes with it, and it is "" when no one is
        // logged in.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-feedback/page/1/99", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                // The message carries only the raw string; parsing and every view change happen in
                // handleMessage.
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs on the main thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 0 is the only message code sent, and only from the success callback.
            if (msg.what == 0) {
                FeedBackBean bean = new Gson().fromJson((String) msg.obj, FeedBackBean.class);
                // Only "A00000" counts as success. Any other code shows the server's message as a
                // toast and leaves the views as they were.
                if (bean.getCode().equals("A00000")) {
                    // A null or empty data array shows lnNotData in place of the list, while a
                    // non-empty one hides it. For example, a reply with three entries shows three
                    // rows.
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        recycler.setVisibility(View.VISIBLE);
                        lnNotData.setVisibility(View.GONE);
                        list = bean.getData();
                        adapter.setData(list);
                    } else {
                        recycler.setVisibility(View.GONE);
                        lnNotData.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            }
        }
    };
}
