/*
 * Shows one media address either as a playable video or as an image, chosen by the type extra.
 * Callers start it through toActivity, which puts the address and type into the intent; initView
 * reads them back, sets up the matching view and hides the other. In video mode playback starts at
 * once, the player is paused in onPause, and onDestroy releases every player.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoOrImageActivity extends BaseActivity {

    ImageView imgBack;
    TextView tvTitle;
    StandardGSYVideoPlayer videoPlayer;
    ImageView imgContent;

    int type = 0;
    String address;

    /**
     * Type 1 selects video playback; any other value shows the address as an image.
     */
    public static void toActivity(Activity activity, String url, int type) {
        Intent intent = new Intent(activity, VideoOrImageActivity.class);
        intent.putExtra("address", url);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tvTitle);
        // Placeholder title that both branches below replace.
        tvTitle.setText("播放视频还是相册");
        videoPlayer = findViewById(R.id.videoPlayer);
        imgContent = findViewById(R.id.imgContent);

        // A missing type defaults to 1, so an intent without it opens the player.
        type = getIntent().getIntExtra("type", 1);
        address = getIntent().getStringExtra("address");
        if (type == 1) {
            videoPlayer.setVisibility(View.VISIBLE);
            imgContent.setVisibility(View.GONE);
            tvTitle.setText("播放视频");
            videoPlayer.setVisibility(View.VISIBLE);
            videoPlayer.setUp(address, false, "");
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.setIsTouchWiget(true);
            videoPlayer.setAutoFullWithSize(true);
            videoPlayer.setIsTouchWiget(false);
            // Replaces the player's own fullscreen button action with window fullscreen for this
            // activity.
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPlayer.startWindowFullscreen(VideoOrImageActivity.this, false, true);
                }
            });
            videoPlayer.startPlayLogic();
        } else {
            videoPlayer.setVisibility(View.GONE);
            imgContent.setVisibility(View.VISIBLE);
            tvTitle.setText("查看图片");
            // Glide loads the address into the image view and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(address).into(imgContent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared GSYVideoManager, not only this one.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_or_image;
    }
}
