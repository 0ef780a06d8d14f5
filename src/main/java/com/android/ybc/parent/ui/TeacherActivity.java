/*
 * Shows the list of teachers linked to the signed-in user. initView sets up a vertical
 * RecyclerView backed by TeachaerAdapter and the shared list, and initData requests getTeacher for
 * the stored user id with the stored token. The response is posted to a main-thread Handler that
 * parses TeacherListBean and shows either the list or an empty-state layout. Tapping a row opens
 * TeacherDetailsActivity with that row's id and uuid.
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
import com.android.ybc.parent.adapter.TeachaerAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.TeacherListBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的老师
 */
public class TeacherActivity extends BaseActivity {


    RecyclerView recycler;
    LinearLayout lnNotData;
    ImageView imgBack;
    TextView tvTitle;

    TeachaerAdapter adapter;

    /**
     * Starts empty; the handler replaces it with server data and the click listener reads it, so
     * click positions refer to the data last given to the adapter.
     */
    List<TeacherListBean.DataBean> list  = new ArrayList<>();

    public static void toActivity(Activity activity ){
        Intent intent = new Intent(activity,TeacherActivity.class);
        activity.startActivity(intent);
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
        tvTitle.setText("我的老师");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // The adapter is null on the first initView, so the setData branch only runs if initView
        // is called again on this instance.
        if(adapter == null){
            adapter = new TeachaerAdapter(list,this);
            recycler.setAdapter(adapter);
        }else{
            adapter.setData(list);
        }
        // Reads the list field at click time rather than capturing it, so taps after a reload use
        // the new teacher entries.
        adapter.setOnItemClick(new TeachaerAdapter.OnItemClick() {
            @Override
            public void click(int position) {
                TeacherDetailsActivity.toActivity(TeacherActivity.this,list.get(position).getId(),list.get(position).getUuid());
            }
        });

    }

    @Override
    protected void initData() {
        getTeachData();
    }

    private void getTeachData() {
        // The path is Url.http + "/ybk-user-parents/getTeacher/" + user id; failures are ignored,
        // leaving both the RecyclerView and the empty-state view as the layout defines them.
        OkHttp.getInstance().runGet(this, Url.http + "/ybk-user-parents/getTeacher/"+SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {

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
     * Created without a Looper, it binds to the thread that constructs the activity, which is the
     * main thread, so view updates in handleMessage are allowed.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String string = (String) msg.obj;
            Gson gson = new Gson();

            if(msg.what == 0){ //机构老师列表

                TeacherListBean bean = gson.fromJson(string, TeacherListBean.class);
                // A code other than A00000 changes nothing on screen.
                if(bean.getCode().equals("A00000")){
                    // An empty data list hides the RecyclerView and shows lnNotData; otherwise the
                    // list field is swapped for the new data and handed to the adapter.
                    if(bean.getData().size() != 0){
                        recycler.setVisibility(View.VISIBLE);
                        lnNotData.setVisibility(View.GONE);
                        list = bean.getData();
                        adapter.setData(list);
                    }else{
                        recycler.setVisibility(View.GONE);
                        lnNotData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_teacher;
    }

}
