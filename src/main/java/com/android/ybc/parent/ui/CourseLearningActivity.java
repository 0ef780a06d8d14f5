/*
 * Shows one course's detail page: the course id comes from the launching intent, the detail is
 * fetched over HTTP, and the reply goes to a main-thread Handler that fills the views, prepares
 * the video player and sets the collect icon. The study button either steps the player through
 * start, pause and resume or opens the payment screen when the course must be bought. Collect and
 * share clicks rely on the dataBean stored by that handler, and the collect and cancel replies
 * return through the same handler as messages 1 and 2, beside the detail reply as message 0.
 * onResume fetches the detail again, and the handler leaves the player alone when the same lesson
 * URL comes back.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.CourseBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.WeChatService;
import com.android.ybc.parent.view.CircleImageView;
import com.android.ybc.parent.view.VideoPlay;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseLearningActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Course id read from the intent in initData; it goes into the detail URL and is passed to the
     * payment screen.
     */
    int id;
    ImageView imgBack;
    LinearLayout lnType;
    TextView tvTitle, tvPrice, tvName, tvStartStudy, tvTeacherName, tvNum, tvDesc, tvDel, tvTeacherDesc, tvLabel;
    VideoPlay videoPlayer;
    ImageView imgCollect, imgShare;
    CircleImageView imgTeacherFace;

    /**
     * Resource URL of the first entry in the course list when the course is playable, or empty
     * when it must be bought; the handler compares it with the previous value to tell whether the
     * lesson changed.
     */
    String url = "";
    private String vip;
    /**
     * 0 means the study button drives the player, 1 means it opens the payment screen; set by each
     * detail reply.
     */
    int type;


    /**
     * Puts the course id under the "id" extra that initData reads back.
     */
    public static void toActivity(Activity con, int id) {
        Intent intent = new Intent(con, CourseLearningActivity.class);
        intent.putExtra("id", id);
        con.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgCollect = findViewById(R.id.imgCollect);
        imgCollect.setOnClickListener(this);
        imgShare = findViewById(R.id.imgShare);
        imgShare.setOnClickListener(this);

        tvDesc = findViewById(R.id.tvDesc);
        tvTitle = findViewById(R.id.tvTitle);
        tvName = findViewById(R.id.tvName);
        tvDel = findViewById(R.id.tvDel);
        // tvDel shows the original price, so it is drawn struck through.
        tvDel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvLabel = findViewById(R.id.tvLabel);
        lnType = findViewById(R.id.lnType);

        tvTeacherDesc = findViewById(R.id.tvTeacherDesc);
        tvNum = findViewById(R.id.tvNum);
        tvPrice = findViewById(R.id.tvPrice);
        imgTeacherFace = findViewById(R.id.imgTeacherFace);
        tvTeacherName = findViewById(R.id.tvTeacherName);
        tvStartStudy = findViewById(R.id.tvStartStudy);
        tvStartStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next step is chosen from the button's current text: the start label calls
                // startPlayLogic, the pause label pauses, any other label resumes, and each sets
                // the text the next click expects, so the handler must write these exact strings.
                if (type == 0) {
                    if (tvStartStudy.getText().toString().equals("开始学习")) {
                        videoPlayer.startPlayLogic();
                        tvStartStudy.setText("暂停学习");
                    } else if (tvStartStudy.getText().toString().equals("暂停学习")) {
                        videoPlayer.onVideoPause();
                        tvStartStudy.setText("继续学习");
                    } else {
                        videoPlayer.onVideoResume();
                        tvStartStudy.setText("暂停学习");
                    }
                } else {
                    // Reached when the detail reply marked the course as needing purchase.
                    ToPayActivity.toActivity(CourseLearningActivity.this, true, id, "", 0, "");
                }

            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("课程详情");
        videoPlayer = findViewById(R.id.gsyVideo);
    }

    @Override
    protected void initData() {
        // Missing extra gives 0, which is then requested as course 0.
        id = getIntent().getIntExtra("id", 0);
        // The success callback only wraps the body in message 0, so parsing and view updates run
        // on the handler's thread.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-class-show/" + id, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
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

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume also refetches the detail, so bought, price and collect fields are redrawn;
        // the handler's sameLesson check stops this from resetting the player.
        videoPlayer.onVideoResume();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases every player held by GSYVideoManager when the page goes away.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Player callbacks are cleared before the activity leaves through the back key.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    /**
     * Null until the first detail reply; the handler uses null to spot the first load, and onClick
     * ignores clicks while it is null.
     */
    private CourseBean.DataBean dataBean;

    /**
     * Created as a field on the main thread, so messages from the network callbacks are handled
     * there; msg.what selects detail (0), collect (1) or cancel (2).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    // A reply that arrives after the page started closing is dropped so no views
                    // of a dead activity are touched.
                    if (isFinishing() || isDestroyed()) return;
                    CourseBean courseBean = gson.fromJson(data, CourseBean.class);
                    // Only the A00000 code is acted on; any other code leaves the page unchanged.
                    if (courseBean.getCode().equals("A00000")) {
                        if (courseBean.getData().size() != 0) {
                            // On a return (onResume) the same lesson keeps its player and button.
                            String lastUrl = dataBean == null ? null : url;
                            // Read before the access branches below overwrite the button text, so
                            // it can be put back for an unchanged lesson.
                            CharSequence lastLabel = tvStartStudy.getText();
                            dataBean = courseBean.getData().get(0);
                            vip = SharedPreferencesUtils.getVip();
                            // Playable when the user is VIP and the course is VIP-free, or it is
                            // bought, or its price string is exactly "0.00"; otherwise type 1 with
                            // an empty URL. Example: a non-VIP user, not bought, price "19.90"
                            // gives the buy label and type 1.
                            if (vip.equals("YES") && dataBean.getVipFree().equals("YES")) {
                                tvStartStudy.setText("开始学习");
                                // Assumes the course list has at least one entry.
                                url = dataBean.getClassShowCourseList().get(0).getResourceUrl();
                                type = 0;
                            } else if (dataBean.getBought().equals("YES")) {
                                tvStartStudy.setText("开始学习");
                                url = dataBean.getClassShowCourseList().get(0).getResourceUrl();
                                type = 0;
                            } else {
                                if (dataBean.getCoursePrice().equals("0.00")) {
                                    tvStartStudy.setText("开始学习");
                                    url = dataBean.getClassShowCourseList().get(0).getResourceUrl();
                                    type = 0;
                                } else {
                                    type = 1;
                                    url = "";
                                    tvStartStudy.setText("立即购买");
                                }
                            }
                            // On the first load lastUrl is null, so sameLesson is false and the
                            // player is set up. On a resume with the same URL the old label, for
                            // instance the pause label, is restored so the button matches the
                            // player's state.
                            boolean sameLesson = url.equals(lastUrl);
                            if (sameLesson) tvStartStudy.setText(lastLabel);
                            // setUp runs only for a new lesson, so a resumed player keeps its
                            // loaded video and position.
                            Log.e("打印视频播放地址", url);
                            //设置视频播放地址
                            if (!sameLesson) videoPlayer.setUp(url, false, "");
                            //设置播放前封面
                            ImageView imageView = new ImageView(CourseLearningActivity.this);
                            // Cover view for the player before playback starts; the drawable shows
                            // until Glide delivers the frame.
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setImageResource(R.drawable.icon_wuman);
                            RequestOptions options = new RequestOptions();
                            options.skipMemoryCache(true) // 不做内存缓存
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)  // 原图和转换后的图都缓存到磁盘
                                    .frame(1000000).centerCrop();
                            // The cover image is decoded from the video URL itself.
                            Glide.with(imageView).setDefaultRequestOptions(options).load(url).into(imageView);
                            videoPlayer.setThumbImageView(imageView);
                            //隐藏title
                            videoPlayer.getTitleTextView().setVisibility(View.GONE);

                            //隐藏返回键
                            videoPlayer.getBackButton().setVisibility(View.GONE);

                            //是否可以滑动调整
                            videoPlayer.setIsTouchWiget(true);

                            //全屏时不按视频尺寸自动选择横竖屏
                            videoPlayer.setAutoFullWithSize(false);
                            videoPlayer.setIsTouchWiget(false);
                            // The fullscreen button is given its own listener that opens the
                            // player fullscreen over this activity.
                            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    videoPlayer.startWindowFullscreen(CourseLearningActivity.this, false, true);
                                }
                            });
                            tvName.setText(dataBean.getTitle());
                            // Price row only for non-free courses: VIP plus VIP-free shows ¥0, VIP
                            // alone shows the VIP price, others the course price. Example:
                            // non-VIP, price 29.00, original 59.00 gives "¥29.00" and a
                            // struck-through "￥59.00".
                            if (!dataBean.getFree().equals("YES")) {
                                lnType.setVisibility(View.VISIBLE);
                                if (vip.equals("YES")) {
                                    if (dataBean.getVipFree().equals("YES")) {
                                        tvPrice.setText("¥0");
                                    } else {
                                        tvPrice.setText("¥" + dataBean.getCourseVipPrice());
                                    }
                                } else {
                                    tvPrice.setText("¥" + dataBean.getCoursePrice());
                                }
                                tvDel.setText("￥" + dataBean.getCourseOriginalPrice());
                                // The label is shown only for VIP-free courses.
                                if (dataBean.getVipFree().equals("YES")) {
                                    tvLabel.setVisibility(View.VISIBLE);
                                } else {
                                    tvLabel.setVisibility(View.GONE);
                                }
                            } else {
                                lnType.setVisibility(View.GONE);
                            }
                            tvNum.setText(dataBean.getLearnCount() + "人已学习");
                            Glide.with(CourseLearningActivity.this)
                                    .load(dataBean.getTeacherFace())
                                    .apply(new RequestOptions().centerCrop())
                                    .into(imgTeacherFace);
                            tvTeacherName.setText(dataBean.getTeacherName());
                            tvTeacherDesc.setText(dataBean.getTeacherDesc());
                            // RichText needs its cache directory before rendering the HTML
                            // description into tvDesc.
                            RichText.initCacheDir(CourseLearningActivity.this);
                            RichText.from(dataBean.getDescribable()).bind(CourseLearningActivity.this)
                                    .showBorder(false)
                                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                    .into(tvDesc);
                            // Playback is started only when the lesson changed, matching the setUp
                            // guard above.
                            if (!sameLesson) {
                                videoPlayer.startPlayLogic();
                                videoPlayer.release();
                            }
                            // Server collect status sets collectType, which decides whether the
                            // next icon click collects or cancels.
                            if (dataBean.getCollectStatusType().equals("NOTCOLLECT")) {
                                collectType = 0;
                                imgCollect.setImageResource(R.drawable.nav_second_icon_keep);
                            } else {
                                collectType = 1;
                                imgCollect.setImageResource(R.drawable.nav_second_icon_keeps);
                            }
                        } else {
                            ToastUtils.show(courseBean.getMessage());
                            finish();
                        }
                    }

                    break;
                // Collect reply; clears the loading view shown by collect(), and only an A00000
                // code marks the course collected.
                case 1:
                    clearLoading();
                    try {
                        JSONObject object = new JSONObject(data);
                        if (object.getString("code").equals("A00000")) {
                            ToastUtils.show("添加收藏成功");
                            collectType = 1;
                            imgCollect.setImageResource(R.drawable.nav_second_icon_keeps);
                        } else {
                            ToastUtils.show(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // Cancel reply; cancelCollect shows no loading view, so none is cleared here.
                case 2:
                    try {
                        JSONObject object = new JSONObject(data);
                        if (object.getString("code").equals("A00000")) {
                            ToastUtils.show("取消收藏成功");
                            collectType = 0;
                            imgCollect.setImageResource(R.drawable.nav_second_icon_keep);
                        } else {
                            ToastUtils.show(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_course_learning;
    }

    /**
     * 0 not collected, 1 collected; set from each detail reply and flipped only by an A00000
     * collect or cancel reply.
     */
    int collectType = 0;

    @Override
    public void onClick(View view) {
        if (dataBean == null) return;
        switch (view.getId()) {
            case R.id.imgShare:
                // Uses the share data from the detail response. dataBean stays null until that
                // response arrives, and until then share and collect do nothing.
                WeChatService.GetInstance(this).openWeChatShare(dataBean.getShare().getShareTitle(), dataBean.getShare().getShareDescription(), "Session", dataBean.getShare().getShareUrl());
                break;
            case R.id.imgCollect:
                // Toggles by the current state, so two quick clicks before a reply send the same
                // request twice.
                if (collectType == 0) {
                    collect();
                } else {
                    cancelCollect();
                }
                break;
        }
    }

    private void cancelCollect() {
        // The content id, uuid and the HOMECOURSE kind go in the path; the reply returns as
        // message 2.
        OkHttp.getInstance().put(Url.http+"ybk-user-user-collects/cancel/"+dataBean.getId()+"/"+dataBean.getUuid()+"/HOMECOURSE", new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 2;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Shows loading until the handler's case 1 or a failed request clears it. Id and uuid are sent
     * as strings.
     */
    private void collect() {
        showLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("collectsType", "HOMECOURSE");
            object.put("contentId", "" + dataBean.getId());
            object.put("contentUuid", "" + dataBean.getUuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handed to the handler as message 1.
        OkHttp.getInstance().postDataAsyn(this, Url.http + "ybk-user-user-collects", object, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // Posted to the handler so the loading view is cleared and the toast shown on the
                // main thread.
                handler.post(() -> {
                    clearLoading();
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }
}
