/*
 * Loads the user's organisations once and shows them in a list, with an empty placeholder when
 * there are none. initView sets up the list and an adapter around an initially empty list, and
 * registers a click listener that opens TeamDetailsActivity. initData sends one GET whose JSON
 * reaches the handler as what 0. There it replaces list and is pushed to the adapter. The click
 * listener reads the list field at click time, so it always indexes the data last set.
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
import com.android.ybc.parent.adapter.TeamAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.OrganListBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyTeamActivity extends BaseActivity {
    ImageView imgBack;
    TextView tvTitle;
    RecyclerView recycler;
    /**
     * Replaced wholesale by the response list when data arrives. The click listener reads this
     * field, not a captured copy.
     */
    List<OrganListBean.DataBean> list = new ArrayList<>();
    TeamAdapter adapter;
    LinearLayout lnNotData;


    public static void toActivity(Activity context) {
        Intent to = new Intent(context, MyTeamActivity.class);
        context.startActivity(to);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        recycler = findViewById(R.id.recycler);
        lnNotData = findViewById(R.id.lnNotData);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("我的机构");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTeamActivity.this.finish();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // On the first initView the adapter is null and is built around the empty list. The else
        // branch would only rebind data.
        if (adapter == null) {
            adapter = new TeamAdapter(list, MyTeamActivity.this);
            recycler.setAdapter(adapter);
        } else {
            adapter.setData(list);
        }
        adapter.setOnItemClick(new TeamAdapter.OnItemClick() {
            @Override
            public void click(int position) {
                // Passes both the id and the uuid of the tapped organisation, taken from list at
                // the moment of the click.
                TeamDetailsActivity.toActivity(MyTeamActivity.this, list.get(position).getId(), list.get(position).getUuid());
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Example: user id 42 gives "ybk-user-organ/myOrgan/42" after Url.http, sent with the
        // stored token.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-organ/myOrgan/" + SharedPreferencesUtils.getUserId(),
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
                        // Failure only shows a network-error toast posted to the handler's thread.
                        // The list area keeps its current state.
                        handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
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
                    OrganListBean organListBean = gson.fromJson(res, OrganListBean.class);
                    // Data is applied only when the code equals "A00000". A non-empty list shows
                    // the RecyclerView, while an empty one shows lnNotData and leaves list
                    // unchanged.
                    if (organListBean.getCode().equals("A00000")) {
                        if (organListBean.getData().size() != 0) {
                            lnNotData.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            list = organListBean.getData();
                            adapter.setData(list);
                        } else {
                            lnNotData.setVisibility(View.VISIBLE);
                            recycler.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }
        }
    };


    @Override
    protected int initLayout() {
        return R.layout.activity_my_team;
    }

    /**
     * Only defers to super, so the list is not reloaded when the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
