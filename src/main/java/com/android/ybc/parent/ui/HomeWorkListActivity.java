/*
 * Shows the stored user's resource completion records created today as a vertical list. initView
 * sets up the RecyclerView, title and back button. initData requests the records for the current
 * GMT+08 date through OkHttp, and the success callback hands the body to the handler as a what 0
 * message. The handler parses it with Gson and fills or refreshes the adapter, whose item clicks
 * open HomeWorkDetailsActivity.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.HomeWorkAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.HomeWorkBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;

public class HomeWorkListActivity extends BaseActivity {

    /**
     * No extras are passed, because the list is chosen by the stored user id and today's date.
     */
    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HomeWorkListActivity.class));
    }

    RecyclerView recyclerview;
    ImageView imgBack;
    TextView tvTitle;

    /**
     * Replaced by reference on each non-empty successful response, and read by the item click
     * listener at tap time.
     */
    List<HomeWorkBean.DataBean> mList = new ArrayList<>();

    HomeWorkAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("训练列表");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        showLoading();
        // Formats only the calendar date, fixed to GMT+08 whatever the device zone; for example,
        // 23:30 UTC is already the next day there, so the next day's date is sent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String time = sdf.format(new Date(System.currentTimeMillis()));
        Log.e("打印当前时间", time);
        // The same date is used as both begin and end of the creation-time range, with the user id
        // and the fixed segments 1 and 99 in the path and the stored token attached.
        OkHttp.getInstance().runGet(this,
                Url.http + "ybk-user-task-student/resourceCompletion/page/" + SharedPreferencesUtils.getUserId() + "/1/99?createTimeRange.begin=" + time + "&createTimeRange.end=" + time,
                SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
                    @Override
                    public void success(Call call, String response) throws IOException {
                        // The body goes to the handler instead of being parsed here, so parsing
                        // and view updates run on the handler's thread.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = response;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        // On failure the loading indicator is cleared and the shared network error
                        // text is shown, also on the handler's thread.
                        handler.post(() -> {
                            clearLoading();
                            ToastUtils.show(OkHttp.NETWORK_ERROR);
                        });
                    }
                });
    }

    /**
     * Built with no looper argument while the activity is constructed, so it binds to that
     * thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;

            Gson gson = new Gson();
            if (msg.what == 0) {
                // Loading is cleared for every response, even when the code differs from A00000
                // or the list is empty.
                clearLoading();
                HomeWorkBean homeWorkBean = gson.fromJson(data, HomeWorkBean.class);
                if (homeWorkBean.getCode().equals("A00000")) {
                    // An empty list leaves any earlier adapter and its rows as they were.
                    if (homeWorkBean.getData().size() != 0) {
                        mList = homeWorkBean.getData();
                        if (adapter == null) {
                            adapter = new HomeWorkAdapter(mList, HomeWorkListActivity.this);
                            recyclerview.setAdapter(adapter);
                        } else {
                            adapter.setData(mList);
                        }
                        // Set again on each update; the listener reads the record at the tapped
                        // position in mList and passes its completion id and uuid.
                        adapter.setOnItemClick(new HomeWorkAdapter.OnItemClick() {
                            @Override
                            public void click(int position) {
                                HomeWorkDetailsActivity.toActivity(HomeWorkListActivity.this, mList.get(position).getResourceCompletionId(), mList.get(position).getResourceCompletionUuid());
                            }
                        });
                    }
                }
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_home_work_list;
    }
}
