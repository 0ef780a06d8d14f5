/*
 * Shows one game's details and lets the user start, download or buy it. initData reads the game id
 * and uuid from the launching intent, then requests the current VIP status. The details request is
 * sent only after a matching VIP response, so vip is set before prices are drawn. Both network
 * callbacks pass raw JSON to the shared handler, which parses it on the main thread and fills the
 * views, the launch fields and commitType. onClick then branches on commitType: 1 launches or
 * downloads the game, 2 opens the payment screen.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.GameDetailsBean;
import com.android.ybc.parent.bean.ToGameBean;
import com.android.ybc.parent.bean.UserVipBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.update.XHttpDownloadInstall;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class GameDetailsActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Starts this screen with the game id and uuid as string extras, which initData reads back to
   * build the details request path.
   */
  public static void toActivity(Activity activity, String id, String uuid) {
    Intent intent = new Intent(activity,GameDetailsActivity.class);
    intent.putExtra("id",id);
    intent.putExtra("uuid",uuid);
    activity.startActivity(intent);
  }

  ImageView imgBack;
  TextView tvTitle;
  ImageView imgGame;
  TextView tvGamePrice;
  TextView tvToVip;
  TextView tvGameName;
  TextView tvTrainProgram;
  TextView tvTrainIntended;
  TextView tvTrainPurpose;
  TextView tvCommit;
  LinearLayout lnToVip;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  protected void initView() {
    imgBack = findViewById(R.id.imgBack);
    tvTitle = findViewById(R.id.tvTitle);
    tvTitle.setText("游戏详情");
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    imgGame = findViewById(R.id.imgGame);
    tvGamePrice = findViewById(R.id.tvGamePrice);
    tvToVip = findViewById(R.id.tvToVip);
    tvGameName = findViewById(R.id.tvGameName);
    tvTrainProgram = findViewById(R.id.tvTrainProgram);
    tvTrainIntended = findViewById(R.id.tvTrainIntended);
    tvTrainPurpose = findViewById(R.id.tvTrainPurpose);
    tvCommit = findViewById(R.id.tvCommit);
    lnToVip = findViewById(R.id.lnToVip);

    // The commit button and the VIP row both go through this activity's onClick, which tells them
    // apart by view id.
    tvCommit.setOnClickListener(this);
    lnToVip.setOnClickListener(this);

  }

  String id;
  String uuid;

  @Override
  protected void initData() {
    id = getIntent().getStringExtra("id");
    uuid = getIntent().getStringExtra("uuid");
    // Details are fetched only from the VIP response branch, because both the shown price and
    // whether the game counts as unlocked depend on vip.
    getVip();
  }

  private void getVip() {
    // The success callback hands the body to the handler as what 0 instead of touching views; on
    // failure nothing is sent, so getData is not reached.
    OkHttp.getInstance().runGet(this, Url.http + "ybk-vip-user/current", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
      @Override
      public void success(Call call, String response) throws IOException {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = response;
        handler.sendMessage(msg);
      }

      @Override
      public void failed(Call call, IOException e) {

      }
    });
  }

  /**
   * Created on the main thread, so each parsed response updates views safely; what 0 is VIP
   * status, 1 is game details, 3 is the getOssAuthUrl result.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      String json = (String) msg.obj;
      Gson gson = new Gson();
      switch (msg.what) {
        case 0://vip
          // Drops the response if the activity is closing, since neither the views nor the
          // follow-up request are needed then.
          if (isFinishing() || isDestroyed()) return;
          UserVipBean userVipBean = gson.fromJson(json, UserVipBean.class);
          if(userVipBean.getCode().equals("A00000")){
            // Only the first data entry is read; its VIP flag is later compared with "YES".
            vip = userVipBean.getData().get(0).getVipUser();
            getData();
          }else{
            ToastUtils.show(userVipBean.getMessage());
          }
          break;
        case 1://详情
          if (isFinishing() || isDestroyed()) return;
          clearLoading();
          GameDetailsBean detailsBean = gson.fromJson(json, GameDetailsBean.class);
          if(detailsBean.getCode().equals("A00000")){
            if (detailsBean.getData().size() != 0){
              dataBean = detailsBean.getData().get(0);
              // A VIP sees 0.00 for a VIP-free game and the discount price otherwise, while a
              // non-VIP sees the full price. Example: VIP, vipFree "NO", discount 9.9 shows "9.9".
              if(vip.equals("YES")){
                if(dataBean.getVipFree().equals("YES")){
                  tvGamePrice.setText("0.00");
                }else{
                  tvGamePrice.setText(""+dataBean.getGameDiscountPrice());
                }
              }else{
                tvGamePrice.setText(""+dataBean.getGamePrice());
              }
              tvGameName.setText(dataBean.getGameName());
              tvTrainIntended.setText(dataBean.getTrainIntended());
              tvTrainProgram.setText(dataBean.getTrainProgram());
              tvTrainPurpose.setText(dataBean.getTrainPurpose());
              able = true;
              // isAble parses the price text set just above, so it must run after the price
              // branch; the result picks commitType 1 for starting training or 2 for buying.
              if(isAble(dataBean.getVipFree(),dataBean.getBought())){
                tvCommit.setText("开始训练");
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_commit_bg));
                commitType=1;
              }else{
                tvCommit.setText("立即购买");
                tvCommit.setBackground(getResources().getDrawable(R.drawable.login_commit_bg));
                commitType=2;
              }
              Glide.with(GameDetailsActivity.this).load(dataBean.getGameImg())
                .apply(new RequestOptions().centerCrop().transform(new RoundBitmapTransformation(20,20,20,20)))
                .into(imgGame);

              // Kept for onClick, which builds an explicit launch intent from the package and
              // class names and passes gameId as extras.
              packageName = dataBean.getPackName();
              className = dataBean.getClassName();
              gameId = dataBean.getId();
              h5Url = dataBean.getGameUrl();
            }
          }else{
            ToastUtils.show("游戏不存在");
          }
          break;
        case 3:
          ToGameBean gameBean = gson.fromJson(json, ToGameBean.class);
          if(gameBean.getCode().equals("A00000")){
            gameBean.getData().size();
          }
          break;
      }
    }
  };

  /**
   * True when the user is VIP and the game is VIP-free, when it was bought, or when the shown
   * price parses to zero. Example: non-VIP, bought "NO", text "0.00" gives 0.0 and returns true.
   */
  private boolean isAble(String vipFree, String bought) {
    if((vip.equals("YES") && vipFree.equals("YES")) || bought.equals("YES") || Double.valueOf(tvGamePrice.getText().toString()) == 0){
      return true;
    }else{
      return false;
    }
  }

  GameDetailsBean.DataBean dataBean;
  /**
   * Shows a loading indicator and requests the game by id and uuid; success posts what 1, whose
   * handler branch clears the loading, while failure clears it and shows the network error through
   * handler.post.
   */
  private void getData() {
    showLoading();
    OkHttp.getInstance().runGet(this, Url.http + "ybk-user-game/" + id + "/" + uuid, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
      @Override
      public void success(Call call, String response) throws IOException {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = response;
        handler.sendMessage(msg);
      }

      @Override
      public void failed(Call call, IOException e) {
        handler.post(() -> {
          clearLoading();
          ToastUtils.show(OkHttp.NETWORK_ERROR);
        });
      }
    });
  }

  @Override
  protected int initLayout() {
    return R.layout.activity_game_details;
  }

  boolean able;
  String vip;

  /**
   * Stays 0 until details load, so a commit tap before then matches neither case and does nothing.
   */
  int commitType=0;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tvCommit:
        switch (commitType){
          case 1:
            // Opens the usage-access settings when that permission is missing; the launch or
            // download below runs whatever the result.
            hasPermissionToReadNetworkStats();
            // An installed game gets a launch intent carrying the token header name, user id,
            // token, game id and API base URL as extras.
            if(isAppInstalled(this,dataBean.getPackName())){
              Log.e("打印游戏id",""+gameId);
              Intent intent = new Intent(Intent.ACTION_MAIN);
              ComponentName comp = new ComponentName(packageName, className);
              intent.setComponent(comp);
              Map<String, Object> map = new HashMap<>();
              intent.putExtra("tokenName", "X-APP-TOKEN");
              intent.putExtra("user_id", SharedPreferencesUtils.getUserId());
              intent.putExtra("token", SharedPreferencesUtils.getToken());
              intent.putExtra("id", gameId + "");
              intent.putExtra("sourceId", gameId + "");
              intent.putExtra("url", Url.http);
              intent.putExtra("patientIds", map.get("ids") + "");
              intent.putExtra("orgId", "0");
              intent.putExtra("sourceType", "APPGAME");
              intent.putExtra("data", dataBean.getGameName());
              startActivity(intent);
            }else {
              // Set by the download callbacks, true on start and false on success or error, so a
              // tap during a download only shows a toast.
              if(isDownLoading){
                ToastUtils.show("正在下载");
                return;
              }
              XHttpDownloadInstall.download(this, getFragmentManager(), dataBean.getName(), dataBean.getGameUrl(), new XHttpDownloadInstall.OnSuccess() {
                @Override
                public void onSuccess() {
                  isDownLoading = false;
                }

                @Override
                public void onStart() {
                  isDownLoading = true;
                }

                @Override
                public void onError() {
                  isDownLoading = false;
                }

                @Override
                public void onDismiss() {
                }
              });
            }

            break;
          case  2:
            // Hands the game and goods ids and uuids to the payment screen.
            ToPayActivity.toActivity(this,false,dataBean.getId(),dataBean.getUuid(),dataBean.getGoodsId(),dataBean.getGoodsUuid());
            break;
        }
        break;
      case R.id.lnToVip:
        VipBaseActivity.toActivity(this);
        break;
    }
  }

  String packageName="";
  String className="";
  int gameId;
  String h5Url="";

  /**
   * Returns true when PackageManager finds the package, and false when the lookup throws, such as
   * for a package that is not installed.
   */
  public static boolean isAppInstalled(Context context, String packageName) {
    final PackageManager packageManager = context.getPackageManager();
    try {
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * Below Android M it returns true without checking; otherwise it checks the usage-stats app op
   * for this uid and package, and opens the settings screen when the mode is not MODE_ALLOWED.
   */
  private boolean hasPermissionToReadNetworkStats() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
    AppOpsManager appOps = (AppOpsManager)
      getSystemService(Context.APP_OPS_SERVICE);
    int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
      Process.myUid(), getPackageName());
    if (mode == AppOpsManager.MODE_ALLOWED){
      return true;
    }

    requestReadNetworkStats();
    return false;
  }

  private void requestReadNetworkStats() {
    Intent intent =new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    startActivity(intent);
  }

  /**
   * Asks the server for an auth URL for h5Url, passed as the url query parameter; the response
   * reaches the handler as what 3.
   */
  private void getOssAuthUrl() {
    OkHttp.getInstance().runGet(this,Url.http + "ybk-user-common/getOssAuthUrl?url="+h5Url,SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
      @Override
      public void success(Call call, String response) throws IOException {
        Message msg = new Message();
        msg.what = 3;
        msg.obj = response;
        handler.sendMessage(msg);
      }

      @Override
      public void failed(Call call, IOException e) {

      }
    });
  }
  boolean isDownLoading=false;
}
