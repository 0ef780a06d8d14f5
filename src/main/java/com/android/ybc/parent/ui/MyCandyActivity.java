/*
 * Shows a user's candy and gold-coin totals and a list of log entries, with two tabs that switch
 * between the list and an empty placeholder. initData fires two independent GET requests. Each
 * success callback wraps the raw JSON in a Message (what 0 for totals, what 1 for the list) and
 * hands it to the handler. The handler parses the JSON with Gson and writes to the views that
 * initView bound. This means initView must have run before any response is handled. Failures are
 * ignored, so the screen keeps its layout defaults when a request fails.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.CabdyAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.CandyCountBean;
import com.android.ybc.parent.bean.CandyListBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCandyActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    LinearLayout lnDetails;
    LinearLayout lnRecord;
    LinearLayout lnNotData;
    ImageView imgBack;
    TextView tvTitle;
    TextView tvDetails;
    TextView ivDetails;
    TextView ivRecord;
    TextView tvRecord;
    RecyclerView recyclerview;
    TextView tvCandyNum, tvGoldCoinNumCount;
    /**
     * Read from the launching Intent's "type" extra (0 when absent) and passed unchanged to the
     * adapter on every bind.
     */
    int type;
    /**
     * Only changed by onRefresh and onLoadMore. getCandyList builds its URL from fixed "/1" and
     * "/99" segments rather than from page or pageSize.
     */
    int page = 1;
    int pageSize = 20;
    CabdyAdapter adapter;


    /**
     * Starts empty so the adapter can be created in initView. It is later replaced by the list
     * object from a successful response, not filled in place.
     */
    List<CandyListBean.DataBean> mlist = new ArrayList<>();


    /**
     * Launch helper: the type argument travels as the "type" extra that initView reads back.
     */
    public static void toActivity(Activity context, int type) {
        Intent to = new Intent(context, MyCandyActivity.class);
        to.putExtra("type", type);
        context.startActivity(to);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        lnDetails = findViewById(R.id.lnDetails);
        lnRecord = findViewById(R.id.lnRecord);
        lnNotData = findViewById(R.id.lnNotData);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        imgBack.setOnClickListener(this);
        tvDetails = findViewById(R.id.tvDetails);
        tvRecord = findViewById(R.id.tvRecord);
        ivDetails = findViewById(R.id.ivDetails);
        ivRecord = findViewById(R.id.ivRecord);
        recyclerview = findViewById(R.id.recyclerview);
        tvCandyNum = findViewById(R.id.tvCandyNum);
        tvGoldCoinNumCount = findViewById(R.id.tvGoldCoinNumCount);
        lnDetails.setOnClickListener(this);
        lnRecord.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // On the first initView the adapter is null, so it is created around the still-empty mlist
        // and attached. The else branch only rebinds data and does not call setAdapter.
        if (adapter == null) {
            adapter = new CabdyAdapter(mlist, type);
            recyclerview.setAdapter(adapter);
        } else {
            adapter.setData(mlist, type);
        }
        tvTitle.setText("我的金币");
    }

    @Override
    protected void initData() {

        getCandyCount();
        getCandyList();
    }

    private void getCandyList() {
        // Example: for user id 42 the path becomes
        // "ybk-game-train-data/page-candy-gold-log/42/1/99" appended to Url.http. The stored token
        // is passed alongside.
        OkHttp.getInstance().runGet(MyCandyActivity.this, Url.http + "ybk-game-train-data/page-candy-gold-log/" + SharedPreferencesUtils.getUserId() + "/1" + "/99",
                SharedPreferencesUtils.getToken()
                , new OkHttp.NetCall() {
                    @Override
                    public void success(Call call, String response) throws IOException {
                        Log.e("打印获取的糖果列表", response);

                        // what = 1 routes this response to the list branch of the handler. The
                        // JSON string travels in obj.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = response;
                        handler.sendMessage(message);

                    }

                    // Left empty: on failure the list area keeps whatever visibility it had, and
                    // no message reaches the handler.
                    @Override
                    public void failed(Call call, IOException e) {

                    }
                });
    }

    private void getCandyCount() {
        // Example: user id 42 yields "ybk-game-train-data/candy-gold/count/42" after Url.http.
        OkHttp.getInstance().runGet(MyCandyActivity.this, Url.http + "ybk-game-train-data/candy-gold/count/" + SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getToken()
                , new OkHttp.NetCall() {
                    @Override
                    public void success(Call call, String response) throws IOException {
                        Log.e("打印获取的糖果总数", response);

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
     * Created with the no-argument constructor at field initialisation, so it is bound to the
     * Looper of the thread constructing the activity. handleMessage, and every view update in it,
     * runs there rather than on the network callback's thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String res = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    CandyCountBean candyCountBean = gson.fromJson(res, CandyCountBean.class);
                    // Totals are written only when the code field equals "A00000". Only the first
                    // element of the data array is read, with each number turned into text by
                    // concatenating "".
                    if (candyCountBean.getCode().equals("A00000")) {
                        tvCandyNum.setText(candyCountBean.getData().get(0).getCandyNumCount() + "");
                        tvGoldCoinNumCount.setText(candyCountBean.getData().get(0).getGoldCoinNumCount() + "");
                    }
                    break;
                case 1:
                    CandyListBean candyListBean = gson.fromJson(res, CandyListBean.class);

                    if (candyListBean.getCode().equals("A00000")) {
                        // A non-empty list shows the RecyclerView and hides lnNotData. An empty
                        // list does the opposite, and mlist and the adapter keep their previous
                        // contents.
                        if (candyListBean.getData().size() != 0) {
                            lnNotData.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                            // mlist now points at the parsed response list. setData hands that
                            // same object to the adapter together with the current type.
                            mlist = candyListBean.getData();
                            adapter.setData(mlist, type);
                        } else {
                            lnNotData.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack: {
                finish();
                break;
            }
            // Details tab: clearColor first resets both tabs so that only this one ends up
            // highlighted. The list is then shown and the placeholder hidden, whether or not the
            // list has data.
            case R.id.lnDetails: {
                clearColor();

                tvDetails.setTextColor(getResources().getColor(R.color.c3));
                ivDetails.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.VISIBLE);
                lnNotData.setVisibility(View.GONE);
                break;
            }
            // Record tab: always hides the list and shows the placeholder. No request is made for
            // this tab.
            case R.id.lnRecord: {
                clearColor();

                tvRecord.setTextColor(getResources().getColor(R.color.c3));
                ivRecord.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                lnNotData.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Puts both tab labels back to colour c9 and hides both indicator views. Each tab click calls
     * it first, so exactly one tab is highlighted afterwards.
     */
    private void clearColor() {
        tvDetails.setTextColor(getResources().getColor(R.color.c9));
        tvRecord.setTextColor(getResources().getColor(R.color.c9));
        ivDetails.setVisibility(View.GONE);
        ivRecord.setVisibility(View.GONE);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_candy;
    }

    /**
     * Sets page back to 1 without issuing a request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
    }

    /**
     * Advances page without issuing a request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;

    }
}
