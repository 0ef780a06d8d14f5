/*
 * Shows one rehabilitation record passed in through the launching intent: its creation time,
 * course and teacher names, three rich-text sections (completion, training, other) rendered with
 * RichText, and under each section a three-column grid of resources backed by its own adapter.
 * toActivity stores the record under the "record" extra and initData reads it back with
 * getSerializableExtra, so the record type must be Serializable. Each section has an audio icon
 * that is hidden when its address is empty. Clicking a visible icon releases the current
 * MediaPlayer and streams that section's audio through startMedia, and onDestroy releases the
 * player when the screen closes.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.CompleteContentAdapter;
import com.android.ybc.parent.adapter.OtherContentAdapter;
import com.android.ybc.parent.adapter.TrainContentAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.CompleteResourceListBean;
import com.android.ybc.parent.bean.OtherResourceListBean;
import com.android.ybc.parent.bean.TrainGrowthBean;
import com.android.ybc.parent.bean.TrainResourceListBean;
import com.hjq.toast.ToastUtils;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecoveryDetailsActivity extends BaseActivity implements View.OnClickListener {

    ImageView imgBack;
    LinearLayout lnComplete;
    TextView tvCompleteContent;
    TextView tvTeacherName;
    TextView tvType;
    TextView tvTrainContent;
    TextView tvCreateTime;
    TextView tvOtherContent;
    TextView tvTitle;
    RecyclerView recycler;
    RecyclerView recyclerTrainContent;
    RecyclerView recyclerOther;
    LinearLayout lnOther;
    LinearLayout lnTrainContent;
    ImageView imgComplete;
    ImageView imgTrain;
    ImageView imgOther;
    CompleteContentAdapter adapter;
    Context context;
    /**
     * The record read from the intent in initData; onClick later reads the three audio addresses
     * from it.
     */
    TrainGrowthBean.DataBean.RecordVOListBean listBean;
    /**
     * The one player shared by all three audio icons; each click replaces it with a new instance.
     */
    MediaPlayer mMediaPlayer;
    /**
     * These lists start empty and are replaced by the record's own lists only when those are
     * non-empty.
     */
    List<CompleteResourceListBean> list = new ArrayList<>();
    List<TrainResourceListBean> trainList = new ArrayList<>();
    List<OtherResourceListBean> otherList = new ArrayList<>();
    OtherContentAdapter otherContentAdapter;
    TrainContentAdapter trainContentAdapter;
    /**
     * The key "record" must match the one initData reads, or the screen shows only the error
     * toast.
     */
    public static void toActivity(Activity activity, TrainGrowthBean.DataBean.RecordVOListBean listBean){
        Intent intent = new Intent(activity,RecoveryDetailsActivity.class);
        intent.putExtra("record",listBean);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_recovery_details;
    }

    @Override
    protected void initView() {
        imgTrain = findViewById(R.id.imgTrain);
        imgComplete = findViewById(R.id.imgComplete);
        imgOther = findViewById(R.id.imgOther);
        tvTrainContent = findViewById(R.id.tvTrainContent);
        tvCreateTime = findViewById(R.id.tvCreateTime);
        tvOtherContent = findViewById(R.id.tvOtherContent);
        recyclerTrainContent = findViewById(R.id.recyclerTrainContent);
        recyclerOther = findViewById(R.id.recyclerOther);
        lnOther = findViewById(R.id.lnOther);
        lnTrainContent = findViewById(R.id.lnTrainContent);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("康复记录详情");
        lnComplete = findViewById(R.id.lnComplete);
        tvCompleteContent = findViewById(R.id.tvCompleteContent);
        tvTeacherName = findViewById(R.id.tvTeacherName);
        tvType = findViewById(R.id.tvType);
        recycler = findViewById(R.id.recycler);
        GridLayoutManager completeManager = new GridLayoutManager(RecoveryDetailsActivity.this, 3);
        recycler.setLayoutManager(completeManager);
        GridLayoutManager trainManager = new GridLayoutManager(RecoveryDetailsActivity.this, 3);
        recyclerTrainContent.setLayoutManager(trainManager);
        GridLayoutManager otherManager = new GridLayoutManager(RecoveryDetailsActivity.this, 3);
        recyclerOther.setLayoutManager(otherManager);
        imgTrain.setOnClickListener(this);
        imgComplete.setOnClickListener(this);
        imgOther.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Assigns context here as well, so the RichText bindings and adapters below get the
        // activity even if this runs before onCreate's own assignment.
        context=this;
        listBean = (TrainGrowthBean.DataBean.RecordVOListBean) getIntent().getSerializableExtra("record");
        if (listBean!=null){
            // Concatenating with "" turns each getter's value into text, so a null value shows as
            // the word "null" instead of throwing.
            tvCreateTime.setText(""+listBean.getCreateTime());
            tvType.setText(""+listBean.getTrainCourseName());
            tvTeacherName.setText(""+listBean.getTeacherName());
            // An empty address hides that section's icon, so its click case in onClick cannot be
            // reached. A non-empty address leaves the icon visible.
            if (listBean.getOtherAudioAddress().equals("")){
                imgOther.setVisibility(View.GONE);
            }
            if (listBean.getTrainAudioAddress().equals("")){
                imgTrain.setVisibility(View.GONE);
            }
            if (listBean.getCompleteAudioAddress().equals("")){
                imgComplete.setVisibility(View.GONE);
            }
            // All three sections are rendered the same way, with borders off, each into its own
            // TextView.
            RichText.from(listBean.getCompleteContent())
                    .bind(context)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(tvCompleteContent);
            RichText.from(listBean.getTrainContent())
                    .bind(context)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(tvTrainContent);
            RichText.from(listBean.getOtherContent())
                    .bind(context)
                    .showBorder(false)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(tvOtherContent);
            // Each resource grid is shown only when its list is non-empty. The first time, an
            // adapter is created and attached. If an adapter already exists, setData swaps in the
            // new list. For example, a record with 2 completion resources makes recycler visible
            // with 2 items in one row of the 3-column grid, while an empty list hides it.
            if (listBean.getCompleteResourceList().size()!=0){
                recycler.setVisibility(View.VISIBLE);
                list = listBean.getCompleteResourceList();
                if (adapter==null){
                    adapter = new CompleteContentAdapter(list,context);
                    recycler.setAdapter(adapter);
                }else {
                    adapter.setData(list);
                }
            }else {
                recycler.setVisibility(View.GONE);
            }
            if (listBean.getTrainResourceList().size()!=0){
                recyclerTrainContent.setVisibility(View.VISIBLE);
                trainList = listBean.getTrainResourceList();
                if (trainContentAdapter==null){
                    trainContentAdapter = new TrainContentAdapter(trainList,context);
                    recyclerTrainContent.setAdapter(trainContentAdapter);
                }else {
                    trainContentAdapter.setData(trainList);
                }
            }else {
                recyclerTrainContent.setVisibility(View.GONE);
            }
            if (listBean.getOtherResourceList().size()!=0){
                recyclerOther.setVisibility(View.VISIBLE);
                otherList = listBean.getOtherResourceList();
                if (otherContentAdapter==null){
                    otherContentAdapter = new OtherContentAdapter(otherList,context);
                    recyclerOther.setAdapter(otherContentAdapter);
                }else {
                    otherContentAdapter.setData(otherList);
                }
            }else {
                recyclerOther.setVisibility(View.GONE);
            }
        }else {
            // Without a record, the views keep their layout defaults and only this toast appears.
            ToastUtils.show("数据发生错误~请联系客服");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.imgComplete:
                // Releasing the old player first stops the section that was playing, so switching
                // icons does not leave two streams playing at once.
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                startMedia(listBean.getCompleteAudioAddress());
                break;
            case R.id.imgTrain:
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                startMedia(listBean.getTrainAudioAddress());
                break;
            case R.id.imgOther:
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                }
                startMedia(listBean.getOtherAudioAddress());
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开页面时停止播放
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    /**
     * Creates a fresh player for the url and prepares it asynchronously, so the UI thread does not
     * wait while the stream loads. If setDataSource throws IOException, the error is printed and
     * nothing is prepared or played.
     */
    private void startMedia(String url){
        Log.e("打印音频文件路径",url);
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mMediaPlayer.prepareAsync();
        // start() is called only from onPrepared, because a MediaPlayer cannot start playing until
        // preparation has finished.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });

    }
}
