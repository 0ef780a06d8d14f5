/*
 * Shows one parenting article chosen by the id and uuid passed in the launching Intent, and lets
 * the user collect or uncollect it, share it to WeChat and post a comment on it. Each successful
 * network reply (article, collect, uncollect or comment) is packed into a Message whose what code,
 * 0 to 3, picks the matching branch in the single handler, so replies are applied in one place.
 * The article reply stores parentBean and sets collectType, which the share and collect buttons
 * read later; parentBean stays null and collectType stays 0 until that reply arrives. A failure on
 * any of the three user actions clears the loading and shows OkHttp.NETWORK_ERROR.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.ParentBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.WeChatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ParentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Article id as text; initView builds it with String.valueOf from getIntExtra, so a launch
     * without the extra yields "0".
     */
    String id;

    TextView tvNum;
    TextView title;
    TextView rickTx;

    ImageView imgContent;
    ImageView imgCollect;
    ImageView imgShare;
    ImageView imgBack;
    TextView tvTitle;
    EditText editPingLun;
    TextView tvCommitPingLun;
    /**
     * Last parsed article reply; null until handler case 0 runs, which is why the share button
     * checks it first.
     */
    private ParentBean parentBean;

    /**
     * Starts this screen; id travels as an int extra and uuid as a string, matching the
     * getIntExtra and getStringExtra reads in initView.
     */
    public static void toActivity(Activity activity, int id, String uuid) {
        Intent intent = new Intent(activity, ParentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("uuid",uuid);
        activity.startActivity(intent);
    }

    String uuid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Both extras must be read here, before initData runs, because the request URL there is
        // built from id and uuid.
        id = String.valueOf(getIntent().getIntExtra("id", 0));
        uuid = getIntent().getStringExtra("uuid");
        tvNum = findViewById(R.id.tvNum);
        title = findViewById(R.id.title);
        rickTx = findViewById(R.id.rickTx);
        imgContent = findViewById(R.id.imgContent);
        imgCollect = findViewById(R.id.imgCollect);
        imgShare = findViewById(R.id.imgShare);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        editPingLun = findViewById(R.id.editPingLun);
        tvCommitPingLun = findViewById(R.id.tvCommitPingLun);
        tvTitle.setText("育儿要点");
        imgCollect.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvCommitPingLun.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Fetches the article with id and uuid as path segments and the stored token; the reply is
        // handed to the handler as what 0 rather than applied here, and a failure is dropped,
        // leaving the views unfilled.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-parenting-information/" + id+"/"+uuid, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Message message = new Message();
                message.what = 0;
                message.obj = data;
                handler.sendMessage(message);


            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_parent;
    }

    @Override
    public void onClick(View v) {
        // Each view given this listener in initView has a case here; any other id does nothing.
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgCollect:
                showLoading();
                // collectType mirrors the server state: 0 means not collected, 1 means collected.
                // The loading shown here is cleared in handler cases 1 and 2, or when the request
                // fails.
                if (collectType == 0) {
                    addCollect();//添加收藏
                } else {
                    cancelCollect();//取消收藏
                }
                break;
            case R.id.imgShare:
                // nothing to share until the article has loaded
                if (parentBean == null || parentBean.getData() == null || parentBean.getData().size() == 0) {
                    break;
                }
                // Shares the displayed title together with the first article's share description
                // and URL; "Session" is passed as the target as given.
                WeChatService.GetInstance(this).openWeChatShare(title.getText().toString(), parentBean.getData().get(0).getShare().getShareDescription(), "Session", parentBean.getData().get(0).getShare().getShareUrl());
                break;
            case R.id.tvCommitPingLun:
                // Only a zero-length field is refused, so a comment of just spaces is still sent.
                if (!TextUtils.isEmpty(editPingLun.getText().toString())) {
                    postPingLun();//提交评论
                } else {
                    ToastUtils.show("评论为空，请输入评论");
                }
                break;
        }
    }

    /**
     * Posts the comment for this article as JSON with the stored user id; the reply comes back as
     * handler what 3, which clears the loading shown here.
     */
    private void postPingLun() {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SharedPreferencesUtils.getUserId());
            jsonObject.put("informationId", "" + id);
            jsonObject.put("commentDetail", "" + editPingLun.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(this, Url.http+"ybk-information-comment", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Message message = new Message();
                message.what = 3;
                message.obj = data;
                handler.sendMessage(message);


            }

            @Override
            public void failed(Call call, IOException e) {
                // Failure callbacks post back through handler so clearLoading and the toast run on
                // the handler's thread, the same one that applies successful replies.
                handler.post(() -> {
                    clearLoading();
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {

        // Uncollects by PUT to a path built from id, uuid and the PARENTING_INFORMATION type;
        // success is handled as what 2, which resets collectType to 0 only when the reply code is
        // A00000.
        OkHttp.getInstance().put(Url.http+"ybk-user-user-collects/cancel/"+id+"/"+uuid+"/PARENTING_INFORMATION", new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Message message = new Message();
                message.what = 2;
                message.obj = data;
                handler.sendMessage(message);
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

    /**
     * 添加收藏
     */
    private void addCollect() {
        // The collect body names the content by type, id and uuid, the same three values the
        // cancel path carries in its URL.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("collectsType", "PARENTING_INFORMATION");
            jsonObject.put("contentId", "" + id);
            jsonObject.put("contentUuid", "" + uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success goes to handler what 1, which sets collectType to 1 and the filled icon only
        // when the code is A00000; any other code keeps the old state and shows the server
        // message.
        OkHttp.getInstance().postDataAsyn(this, Url.http + "ybk-user-user-collects", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = data;
                handler.sendMessage(message);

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

    int collectType = 0;
    /**
     * Created as a field initializer, so it binds to the looper of the thread that constructs the
     * activity; the what codes are 0 article, 1 collect, 2 uncollect, 3 comment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            Gson gson = new Gson();
            JSONObject jsonObject;
            switch (msg.what) {
                case 0://文章数据
                    // Only the article branch checks the activity's state before touching views,
                    // Glide and RichText.
                    if (isFinishing() || isDestroyed()) return;
                    parentBean = gson.fromJson(result, ParentBean.class);
                    // A00000 is the one code treated as success; any other leaves the views as
                    // laid out, though parentBean is still kept.
                    if (parentBean.getCode().equals("A00000")) {
                        if (parentBean.getData().size() != 0) {
                            title.setText(parentBean.getData().get(0).getTitle());
                            tvNum.setText("" + parentBean.getData().get(0).getVisitNumber());
                            // Any status other than exactly NOTCOLLECT counts as collected, so
                            // collectType becomes 1 and the filled keeps icon is shown.
                            if (parentBean.getData().get(0).getCollectStatus().equals("NOTCOLLECT")) {
                                collectType = 0;
                                imgCollect.setImageResource(R.drawable.nav_second_icon_keep);
                            } else {
                                collectType = 1;
                                imgCollect.setImageResource(R.drawable.nav_second_icon_keeps);
                            }
                            // Loads the cover image center-cropped with all four radii of 20
                            // passed to RoundBitmapTransformation.
                            Glide.with(ParentActivity.this).load(parentBean.getData().get(0).getImage()).apply(new RequestOptions().centerCrop().transform(new RoundBitmapTransformation(20, 20, 20, 20))).into(imgContent);
                            String html = parentBean.getData().get(0).getDescription();
                            // The cache directory is set up before each RichText.from call that
                            // renders the HTML description into rickTx.
                            RichText.initCacheDir(ParentActivity.this);
                            RichText.from(html)
                                    .bind(ParentActivity.this)
                                    .showBorder(false)
                                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                    .into(rickTx);
                        }
                    }
                    break;
                case 3://提交评论回调
                    // Loading is cleared before parsing, so it goes away even when the reply is
                    // not valid JSON and only the stack trace is printed.
                    clearLoading();
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getString("code").equals("A00000")) {
                            ToastUtils.show("添加评论成功");
                            // Clearing the field and hiding the keyboard happen only on success,
                            // so a rejected comment stays in the field to send again.
                            editPingLun.setText("");
                            hideSoftInput();
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1://添加收藏
                    clearLoading();
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getString("code").equals("A00000")) {
                            ToastUtils.show("添加收藏成功");
                            collectType = 1;
                            imgCollect.setImageResource(R.drawable.nav_second_icon_keeps);
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://取消收藏
                    clearLoading();
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getString("code").equals("A00000")) {
                            ToastUtils.show("取消收藏成功");
                            collectType = 0;
                            imgCollect.setImageResource(R.drawable.nav_second_icon_keep);
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
