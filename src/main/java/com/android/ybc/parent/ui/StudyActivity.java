/*
 * Plays a course video with its training details and reports study time once playback nearly ends.
 * initData reads the course id from the launching intent and requests the course detail; the
 * response is posted to a main-looper Handler that parses it with Gson, plays the first entry of
 * the video list, fills the purpose, program and audience text, and starts CommitTimer. The timer
 * checks progress every second. When fewer than three seconds remain, it cancels itself and
 * endVideo posts the duration for this course and user. The handler writes to views bound in
 * initView, so those fields must be set before a response arrives.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.VideoDetailsBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频学习
 */
public class StudyActivity extends BaseActivity {



    //播放器
    StandardGSYVideoPlayer videoPlayer;

    TextView tvTitle;
    ImageView imgBack;
    TextView tvStartStudy;


    /**
     * Initial video address; the handler replaces it with the first video's url after a detail
     * response with code A00000.
     */
    String url = "https://v-cdn.zjol.com.cn/276985.mp4";

    String name="";

    TextView tvOrgName;
    TextView tvTrainPurpose;
    TextView tvTrainProgram;
    TextView tvTrainIntended;

    /**
     * One timer is shared by the handler that schedules CommitTimer, CommitTimer itself and
     * onDestroy, which cancel it; a java.util.Timer cannot schedule tasks again after cancel.
     */
    Timer timer = new Timer();
    private Handler handler;

    /**
     * Course id from the "id" extra, defaulting to 0; used both in the detail query and as
     * relationid when study time is posted.
     */
    int id;

    /**
     * Puts the course id and organisation name into extras, which initData and initView read back
     * under the same keys.
     */
    public static void toActivity(Activity activity,int id,String name){
        Intent intent = new Intent(activity,StudyActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("name",name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Anything thrown by the base onCreate is logged and swallowed, so the activity is not
        // torn down by it.
        try{
            super.onCreate(savedInstanceState);
        }catch (Throwable e){
            Log.w("测试","故障 ---- beging ",e);
        }



    }

    @Override
    protected void initView() {

        tvTitle =  findViewById(R.id.tvTitle);

        imgBack =  findViewById(R.id.imgBack);
        tvTitle.setText("视频学习");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        videoPlayer  = findViewById(R.id.gsyVideo);

        name = getIntent().getStringExtra("name");

        //机构名字
        tvOrgName =  findViewById(R.id.tvOrgName);
        tvOrgName.setText(name);


        //培训目的
        tvTrainPurpose =  findViewById(R.id.tvTrainPurpose);

        //培训对象
        tvTrainIntended =  findViewById(R.id.tvTrainIntended);

        //培训课程
        tvTrainProgram =  findViewById(R.id.tvTrainProgram);

        tvStartStudy =  findViewById(R.id.tvStartStudy);

        // The button's own text holds the playback state: 开始学习 starts, 暂停播放 pauses and 恢复播放
        // resumes, each switching the text to the next step; any other text makes a tap do
        // nothing.
        tvStartStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    if(tvStartStudy.getText().toString().equals("开始学习")){
                        videoPlayer.startPlayLogic();
                        tvStartStudy.setText("暂停播放");
                    }else if(tvStartStudy.getText().toString().equals("暂停播放")){

                        videoPlayer.onVideoPause();

                        tvStartStudy.setText("恢复播放");
                    }else if(tvStartStudy.getText().toString().equals("恢复播放")){
                        videoPlayer.onVideoResume();
                        tvStartStudy.setText("暂停播放");
                    }

                }catch (Throwable e){
                    Log.w("测试","故障 ---- tttt ",e);
                }

            }
        });

    }

    @Override
    protected void initData() {


        Log.w("测试","故障 ---- 111111 ");

        try{
            // Defaults to 0 when the extra is absent, which then goes into the courseId query
            // parameter.
            id = getIntent().getIntExtra("id",0);
            Log.w("测试","故障 ---- 222222 ");

            OkHttp.getInstance().runGet(this, Url.BaseH5Url + "api/planCourse/detail?courseId="+id , SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
                @Override
                public void success(Call call, String response) throws IOException {

                    Log.w("测试","故障 ---- 333333 ");

                    try{
                        Message message = new Message();
                        message.what = 0;
                        message.obj = response;
                        // getHandler creates the main-looper handler on first use, so parsing and
                        // all view updates below run on the main thread whatever thread delivers
                        // this callback.
                        getHandler().sendMessage(message);
                    }catch (Throwable e){
                        Log.w("测试","故障 ---- 55555 ",e);
                    }



                }

                @Override
                public void failed(Call call, IOException e) {
                    Log.w("测试","故障 ---- 444444 ",e);
                }
            });
        }catch (Throwable e){
            Log.w("测试","故障 ---- vvvvv ",e);
        }



    }

    /**
     * Lazily creates one Handler on the main looper and returns the same instance afterwards; only
     * what == 0 is parsed, and any other message is just logged.
     */
    private Handler getHandler() {

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    Log.w("测试","故障 ---- 66666 "+msg);

                    String string = (String) msg.obj;
                    if (msg.what == 0) {

                    try{
                            Gson gson = new Gson();
                            Log.w("测试","故障 ---- 7777 ");

                            VideoDetailsBean bean = gson.fromJson(string, VideoDetailsBean.class);
                            Log.w("测试","故障 ---- 8888 ");


                            // Only code A00000 proceeds; other codes leave the player unset and
                            // start no timer, and any exception inside, such as an empty video
                            // array or malformed JSON, is logged and skips the rest.
                            if(bean.getCode().equals("A00000")){
                                String video = bean.getData().getVideo();

                                // The video field is itself a JSON array in string form, and only
                                // its first element's url is played, e.g.
                                // [{"url":"a.mp4"},{"url":"b.mp4"}] plays a.mp4.
                                JSONArray jsonArray = new JSONArray(video);
                                JSONObject firstVideo = (JSONObject) jsonArray.get(0);
                                url = firstVideo.getString("url");
                                Log.w("测试","故障 ---- 9999 "+" = "+url);
                                videoPlayer.setUp(url, false, "");
                                //增加title
                                videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

                                //隐藏返回按键
                                videoPlayer.getBackButton().setVisibility(View.GONE);

                                // Replaces the player's fullscreen click handling with a direct
                                // startWindowFullscreen call whose errors are only logged.
                                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        try{
                                            videoPlayer.startWindowFullscreen(StudyActivity.this,false,true);
                                        }catch (Throwable e){
                                            Log.w("测试","故障 ---- bbbb ",e);
                                        }

                                    }
                                });

                                videoPlayer.startPlayLogic();
                                // Autoplay has already started, so the button is set to 暂停播放 and
                                // its next tap pauses.
                                tvStartStudy.setText("暂停播放");


                                tvTrainPurpose.setText(bean.getData().getTrainPurpose());
                                tvTrainProgram.setText(bean.getData().getTrainProgram());
                                tvTrainIntended.setText(bean.getData().getTrainIntended());

                                // First check after one second, then every second, on the timer's
                                // own background thread.
                                timer.schedule(new CommitTimer(),1000,1000);

                                Log.w("测试","故障 ---- 595985 ");


                            }
                        }catch (Throwable e){
                            Log.w("测试","故障 ---- ",e);
                        }
                    }
                }
            };
        }
        return handler;


    }

    /**
     * Ensures endVideo runs at most once, even if another run is already under way when the timer
     * is cancelled.
     */
    boolean isVideoEnd=false;
    class CommitTimer extends TimerTask
    {
        @Override
        public void run()
        {

            try
            {
                // Both values are milliseconds truncated to whole seconds below: total 125400 and
                // position 122000 give 125 − 122 = 3, counted as finished; position 121999 gives
                // 4, not yet. total > 0 skips checks while the duration is still unknown.
                int position = videoPlayer.getCurrentPositionWhenPlaying();
                int total = videoPlayer.getDuration();
                //距离结束不足3秒即视为播放完成
                if (total > 0 && (total / 1000 - position / 1000 <= 3) && !isVideoEnd)
                {
                    isVideoEnd=true;
                    Log.e("播放完成了","1111");
                    timer.cancel();
                    // The full duration in milliseconds is sent as trainTime, e.g. "125400", not
                    // the time actually watched.
                    endVideo(total);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the study-time body: relaType COURSE, the course id and duration as strings, and the
     * stored user id; a JSONException is only logged and the post still goes out with whatever
     * fields were set.
     */
    private void endVideo(int trainTime){


        JSONObject params = new JSONObject();
        try{
            params.put("relaType","COURSE");
            params.put("relationid",id+"");
            params.put("trainTime",trainTime+"");
            params.put("studentid", SharedPreferencesUtils.getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(this, Url.http + "ybk-train-time", params, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = response;
                // The handler field is non-null here because the timer that leads to this call is
                // only started from inside that handler; it ignores what == 1 apart from logging
                // it, and failures are dropped.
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
        // Keeps playback in step with the activity lifecycle; the button text is not touched here.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases every GSY player and cancels the timer so CommitTimer stops polling a destroyed
        // player.
        GSYVideoManager.releaseAllVideos();
        timer.cancel();

    }

    @Override
    public void onBackPressed() {
        //移除播放回调
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_study;
    }
}
