/*
 * Lists games in a vertical RecyclerView, either the recommended set or the games of one catalog.
 * initData picks the source from the intent type: 1 requests the recommend endpoint, and any other
 * value reads a catalog id and requests that catalog. Both requests post their JSON to one handler
 * as what 0, which replaces the list, creates or refreshes the adapter with the stored VIP flag,
 * and opens GameDetailsActivity for a tapped row.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.RecommendGameAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.RecommentGameBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GameListActivity extends BaseActivity {

  /**
   * type 1 shows recommended games; for any other type, id is used as the catalog id.
   */
  public static void toActivity(Activity activity,int type,int id){
    Intent intent = new Intent(activity,GameListActivity.class);
    intent.putExtra("type",type);
    intent.putExtra("id",id);
    activity.startActivity(intent);
  }

  RecyclerView recyclerview;
  ImageView imgBack;
  TextView tvTitle;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected void initView() {
    recyclerview = findViewById(R.id.recyclerview);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    recyclerview.setLayoutManager(linearLayoutManager);
    imgBack = findViewById(R.id.imgBack);
    tvTitle = findViewById(R.id.tvTitle);
    tvTitle.setText("游戏列表");
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void initData() {
    type = getIntent().getIntExtra("type",0);
    // Example: type 0 with id 5 requests page 1 of catalog 5, while type 1 ignores id.
    if(type==1){
      getData();
    }else{
      catalogId = getIntent().getIntExtra("id",0);
      getDataId();
    }

  }

  private void getDataId() {
    // Path segments 1 and 999 request the first page with up to 999 games, so one call fills the
    // list.
    OkHttp.getInstance().runGet(this, Url.http + "ybk-user-game/page/1/999?catalogId="+catalogId,SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
      @Override
      public void success(Call call, String response) throws IOException {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = response;
        handler.sendMessage(msg);
      }

      @Override
      public void failed(Call call, IOException e) {
        // The toast is posted to the handler so it runs on the main thread rather than in the
        // network callback.
        handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
      }
    });
  }

  private void getData() {
    OkHttp.getInstance().runGet(this, Url.http + "ybk-user-game/recommend",SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
      @Override
      public void success(Call call, String response) throws IOException {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = response;
        handler.sendMessage(msg);
      }

      @Override
      public void failed(Call call, IOException e) {
        handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
      }
    });
  }

  @Override
  protected int initLayout() {
    return R.layout.activity_game_list;
  }
  List<RecommentGameBean.DataBean> mlist = new ArrayList<>();
  RecommendGameAdapter adapter;
  int type;
  int catalogId;
  Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      String json = (String) msg.obj;
      Gson gson = new Gson();
      switch (msg.what){
        case 0:
          RecommentGameBean bean = gson.fromJson(json,RecommentGameBean.class);
          if(bean.getCode().equals("A00000")){
            // An empty data list leaves the current list and adapter as they were.
            if(bean.getData().size()!=0){
              mlist.clear();
              // mlist now refers to the response's list, and the click listener reads mlist when
              // tapped, so positions match the latest data.
              mlist = bean.getData();
              if(adapter==null){
                adapter = new RecommendGameAdapter(mlist, SharedPreferencesUtils.getVip(), GameListActivity.this);
                recyclerview.setAdapter(adapter);
              }else{
                adapter.setData(mlist, SharedPreferencesUtils.getVip(), GameListActivity.this);
              }
              // Set again after each load; a tap opens details with the row's id as a string plus
              // its uuid, the two extras GameDetailsActivity reads.
              adapter.setOnItemClick(new RecommendGameAdapter.OnItemClick() {
                @Override
                public void click(int position) {
                  GameDetailsActivity.toActivity(GameListActivity.this,""+mlist.get(position).getId(),mlist.get(position).getUuid());
                }
              });
            }
          }
          break;
      }
    }
  };
}
