/*
 * Shows the details of one homework completion record, chosen by an id and uuid passed in through
 * toActivity. Each onResume reads those extras and sends an authenticated GET request. The reply
 * goes to the handler as message 0, where Gson parses it and the views are filled: the teacher's
 * resources, type icon, status, teacher info, rich-text task content, the teacher's review and the
 * student's submitted work. Tapping a resource opens a viewer, launches an installed game app with
 * session extras, or downloads the game. The isDownLoading flag allows only one download at a
 * time.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.HomeWorkImgAdapter;
import com.android.ybc.parent.adapter.HomeWorkImgAdapters;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.HomeWorkDeatilsBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.update.XHttpDownloadInstall;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.view.CircleImageView;
import com.android.ybc.parent.view.FitTextView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 作业详情page
 */
public class HomeWorkDetailsActivity extends BaseActivity {

    /**
     * initView binds these view fields. onResume and the handler dereference them, so they must be
     * bound before the first resume and before any reply is handled.
     */
    ImageView imgBack, imgType, imgContent;
    TextView tvSubmit, tvStatus, tvType, tvTitle, tvHomeWorkTitle, tvHomeWorkContent, tvHomeWorkTime, tvOrganName, tvTeacherName;
    FitTextView tvTeacherStar, tvMyWork;
    RecyclerView recycler, homeWorkRecycler;
    LinearLayout lnMyWork, lnTeacherStar;
    CircleImageView imgTeacherFace;
    HomeWorkImgAdapter adapter;
    /**
     * Holds the teacher resources from the latest reply. The click listener reads this field when
     * a tap happens, not when the listener is created, so positions index the same list the
     * adapter was last given.
     */
    List<HomeWorkDeatilsBean.DataBean.ResourceListBean> list = new ArrayList<>();
    HomeWorkImgAdapters homeWorkImgAdapters;
    /**
     * Read from the launch intent in initData on every resume. The submit button passes both
     * values on to EditWorkActivity.
     */
    int id;
    String uuid;
    /**
     * Follows the activity lifecycle: it resumes in onResume, pauses in onPause, and onDestroy
     * releases every GSY player.
     */
    StandardGSYVideoPlayer videoPlayer;

    /**
     * The extra keys written here must match the ones initData reads back. For example,
     * toActivity(a, 12, "ab") leads to a request path ending in resourceCompletion/12/ab.
     */
    public static void toActivity(Activity activity, int id, String uuid) {
        Intent intent = new Intent(activity, HomeWorkDetailsActivity.class);
        intent.putExtra("resourceCompletionId", id);
        intent.putExtra("resourceCompletionUuid", uuid);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        // Every id looked up in initView must exist in this layout. findViewById returns null for
        // a missing id, and the later setText or setOnClickListener calls would then throw.
        return R.layout.activity_home_work_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        imgBack = findViewById(R.id.imgBack);
        imgType = findViewById(R.id.imgType);
        imgContent = findViewById(R.id.imgContent);
        imgTeacherFace = findViewById(R.id.imgTeacherFace);

        videoPlayer = findViewById(R.id.videoPlayer);

        tvHomeWorkContent = findViewById(R.id.tvHomeWorkContent);
        tvTeacherStar = findViewById(R.id.tvTeacherStar);
        tvHomeWorkTime = findViewById(R.id.tvHomeWorkTime);
        tvMyWork = findViewById(R.id.tvMyWork);
        lnMyWork = findViewById(R.id.lnMyWork);
        lnTeacherStar = findViewById(R.id.lnTeacherStar);
        tvTeacherName = findViewById(R.id.tvTeacherName);
        tvOrganName = findViewById(R.id.tvOrganName);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvStatus = findViewById(R.id.tvStatus);
        tvType = findViewById(R.id.tvType);
        tvTitle = findViewById(R.id.tvTitle);
        tvHomeWorkTitle = findViewById(R.id.tvHomeWorkTitle);

        // The screen title is fixed text ("homework details"). It does not come from the server
        // reply.
        tvTitle.setText("作业详情");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The handler hides this button and turns off clicks unless the completion status label
        // equals 待提交. The click therefore only fires for work that has not been submitted yet.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditWorkActivity.toActivity(HomeWorkDetailsActivity.this, id, uuid);
            }
        });

        recycler = findViewById(R.id.recycler);
        // Three-column grid for the teacher's resource items. The handler attaches the adapter
        // once a reply with resources arrives.
        GridLayoutManager manager = new GridLayoutManager(HomeWorkDetailsActivity.this, 3);
        recycler.setLayoutManager(manager);

        homeWorkRecycler = findViewById(R.id.homeWorkRecycler);
        // Second three-column grid, for the resources the student submitted. Its adapter is
        // created only when the status is 已提交.
        GridLayoutManager homeWorkManager = new GridLayoutManager(HomeWorkDetailsActivity.this, 3);
        homeWorkRecycler.setLayoutManager(homeWorkManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched again on every resume, not just once at creation. Returning from
        // EditWorkActivity therefore refreshes the status, the submit button and the
        // submitted-work section.
        videoPlayer.onVideoResume();

        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player the GSY manager tracks, not only this screen's player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void initData() {
        // A missing extra gives id 0 and a null uuid. Both are concatenated into the request path
        // as they are, so the path would then end in /0/null.
        id = getIntent().getIntExtra("resourceCompletionId", 0);
        uuid = getIntent().getStringExtra("resourceCompletionUuid");

        //{id}/{uuid}
        OkHttp.getInstance().runGet(HomeWorkDetailsActivity.this, Url.http + "ybk-user-task-student/resourceCompletion/" + id + "/" + uuid, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(final Call call, final String response) throws IOException {
                // The raw response body is handed to the handler as what 0. All parsing and view
                // updates happen on the handler's thread rather than inside the network callback.
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // Posting through the handler shows the network-error toast on the handler's
                // thread. Nothing else changes on failure, and the views keep whatever the last
                // successful reply set.
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread. Only what 0 is handled, and any other message is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0://作业详情
                    // A reply that comes after the screen is gone has nothing to show on.
                    if (isDestroyed()) {
                        break;
                    }
                    // Parses the whole body into the bean. Only the code A00000 fills the screen,
                    // A00102 shows the server message and closes the screen, and any other code
                    // changes nothing.
                    HomeWorkDeatilsBean homeWorkDeatilsBean = gson.fromJson(response, HomeWorkDeatilsBean.class);
                    if (homeWorkDeatilsBean.getCode().equals("A00000")) {
                        // Only the first entry of data is displayed.
                        HomeWorkDeatilsBean.DataBean dataBean = homeWorkDeatilsBean.getData().get(0);
                        tvHomeWorkTitle.setText(dataBean.getResourceName());
                        tvHomeWorkTime.setText(dataBean.getCreateTime());
                        // A non-empty list shows the grid. The first such reply creates the
                        // adapter, and later replies push the new list through setData. An empty
                        // list hides the grid and leaves any existing adapter as it is.
                        if (dataBean.getResourceList().size() > 0) {
                            recycler.setVisibility(View.VISIBLE);
                            // The field is reassigned before the adapter sees it, so the adapter
                            // and the click listener below work on the same list object.
                            list = dataBean.getResourceList();

                            if (adapter == null) {
                                adapter = new HomeWorkImgAdapter(list, HomeWorkDetailsActivity.this.context);
                                recycler.setAdapter(adapter);
                            } else {
                                adapter.setData(list);
                            }
                        } else {
                            recycler.setVisibility(View.GONE);
                        }

                        // the adapter is only created once there are resources to show
                        if (adapter != null) {
                            // The listener is set again on every successful refresh, replacing the
                            // previous one. Each one reads the list field at click time.
                            adapter.setOnItemClick(new HomeWorkImgAdapter.OnItemClick() {
                                @Override
                                public void click(int position) {
                                    // Types here are lowercase strings. A picture opens the viewer
                                    // in mode 2, audio and video use mode 1, text does nothing,
                                    // and an unmatched type falls through without any action.
                                    switch (list.get(position).getType()) {
                                        case "picture"://图片
                                            VideoOrImageActivity.toActivity(HomeWorkDetailsActivity.this, list.get(position).getAddress(), 2);
                                            break;
                                        case "audio"://语音
                                            VideoOrImageActivity.toActivity(HomeWorkDetailsActivity.this, list.get(position).getAddress(), 1);
                                            break;
                                        case "video"://视频
                                            VideoOrImageActivity.toActivity(HomeWorkDetailsActivity.this, list.get(position).getAddress(), 1);
                                            break;
                                        case "game"://游戏
                                            // The game's package name decides between launching
                                            // the installed app and starting a download.
                                            boolean isAppInstalled = isAppInstalled(context, list.get(position).getGameData().getPackName());
                                            if (isAppInstalled) {
                                                //根据包名启动游戏
                                                Log.e("打印游戏id", list.get(position).getGameData().getId() + "");
                                                // An explicit component built from the game's
                                                // package and class names opens that activity
                                                // directly with ACTION_MAIN.
                                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                                ComponentName component = new ComponentName(list.get(position).getGameData().getPackName(), list.get(position).getGameData().getClassName());
                                                intent.setComponent(component);

                                                // The extras hand the game the token header name,
                                                // user id, token and base URL. id and sourceId both
                                                // carry the game id as a string. data is the game
                                                // object's toString output.
                                                intent.putExtra("tokenName", "X-APP-TOKEN");
                                                intent.putExtra("user_id", SharedPreferencesUtils.getUserId());
                                                intent.putExtra("token", SharedPreferencesUtils.getToken());
                                                intent.putExtra("id", list.get(position).getGameData().getId() + "");
                                                intent.putExtra("sourceId", list.get(position).getGameData().getId() + "");
                                                intent.putExtra("url", Url.http);
                                                intent.putExtra("patientIds", "null");
                                                intent.putExtra("orgId", "0");
                                                intent.putExtra("sourceType", "APPGAME");
                                                intent.putExtra("data", String.valueOf(list.get(position).getGameData()));

                                                HomeWorkDetailsActivity.this.startActivity(intent);
                                            } else {
                                                //去下载
                                                if (isDownLoading) {
                                                    ToastUtils.show("正在下载");
                                                    return;
                                                }
                                                // Downloads the game by its name and URL, using the
                                                // platform fragment manager for any UI the download
                                                // helper shows. onDismiss leaves the flag unchanged.
                                                XHttpDownloadInstall.download(context, getFragmentManager(),
                                                        list.get(position).getGameData().getGameName(), list.get(position).getGameData().getGameUrl(),
                                                        new XHttpDownloadInstall.OnSuccess() {
                                                            @Override
                                                            public void onSuccess() {
                                                                isDownLoading = false;
                                                            }

                                                            @Override
                                                            public void onStart() {
                                                                isDownLoading = true;
                                                            }

                                                            @Override
                                                            public void onDismiss() {
                                                            }

                                                            @Override
                                                            public void onError() {
                                                                isDownLoading = false;
                                                            }
                                                        });
                                            }
                                            break;
                                        case "file"://文件
                                            // File and other resource types only show an
                                            // "unsupported" toast.
                                            ToastUtils.show("暂不支持");
                                            break;
                                        case "other"://其他
                                            ToastUtils.show("暂不支持");
                                            break;
                                        case "text"://文本
                                            break;
                                    }
                                }
                            });
                        }

                        // The type label picks the header icon. The label 其他 hides the icon, and
                        // an unmatched label leaves the icon as the layout or an earlier reply set
                        // it.
                        switch (dataBean.getResourceTypeLabel()) {
                            case "视频":
                                imgType.setImageResource(R.drawable.training_icon_video);
                                break;
                            case "图片":
                                imgType.setImageResource(R.drawable.training_icon_img);
                                break;
                            case "文本":
                                imgType.setImageResource(R.drawable.training_icon_text);
                                break;
                            case "语音":
                                imgType.setImageResource(R.drawable.training_icon_voice);
                                break;
                            case "其他":
                                imgType.setVisibility(View.GONE);
                                break;
                        }

                        // The submit button is shown and clickable only while the completion
                        // status label is 待提交. Every other label hides it and disables clicks.
                        if (dataBean.getCompletionStatusLabel().equals("待提交")) {
                            tvSubmit.setClickable(true);
                            tvSubmit.setVisibility(View.VISIBLE);
                        } else {
                            tvSubmit.setClickable(false);
                            tvSubmit.setVisibility(View.GONE);
                        }
                        // The type label text is shown as it is, whether or not the switch above
                        // matched it.
                        tvType.setText(dataBean.getResourceTypeLabel());
                        Glide.with(HomeWorkDetailsActivity.this).load(dataBean.getTeacherFace()).into(imgTeacherFace);
                        tvTeacherName.setText(dataBean.getTeacherName());
                        tvOrganName.setText(dataBean.getOrganName());

                        // An approved record shows 已点评 in place of the completion status label.
                        // The check is on the exact string YES, so any other value falls back to
                        // the label.
                        if (dataBean.getApproved().equals("YES")) {
                            //是否点评: YES, NO
                            tvStatus.setText("已点评");
                        } else {
                            tvStatus.setText(dataBean.getCompletionStatusLabel());
                        }

                        // Renders the task content as rich text into the content view, bound to
                        // this activity, without image borders.
                        RichText.from(dataBean.getTaskContent()).bind(HomeWorkDetailsActivity.this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvHomeWorkContent);

                        // The review panel is only made visible here and never hidden again. When
                        // a record is not approved, the panel keeps the visibility the layout or
                        // an earlier reply gave it.
                        if (dataBean.getApproved().equals("YES")) {
                            lnTeacherStar.setVisibility(View.VISIBLE);
                            tvTeacherStar.setText(dataBean.getApproveDetail());
                        }

                        // The submitted-work panel appears only for the status 已提交. The text from
                        // getTaskDetail is set on every such refresh, even when no resources were
                        // submitted.
                        if (dataBean.getCompletionStatusLabel().equals("已提交")) {
                            lnMyWork.setVisibility(View.VISIBLE);
                            // The adapter is created at most once, and only when the submitted
                            // list is non-empty. Later refreshes keep that first adapter and the
                            // list it was built with.
                            if (dataBean.getCompletionResourceList().size() != 0 && homeWorkImgAdapters == null) {
                                homeWorkImgAdapters = new HomeWorkImgAdapters(dataBean.getCompletionResourceList(), HomeWorkDetailsActivity.this.context);
                                homeWorkRecycler.setAdapter(homeWorkImgAdapters);

                                homeWorkImgAdapters.setOnItemClick(new HomeWorkImgAdapters.OnItemClick() {
                                    @Override
                                    public void click(int position) {
                                        // This local list shadows the list field. It comes from
                                        // the dataBean captured when the adapter was created, so
                                        // it matches the data that adapter shows.
                                        List<HomeWorkDeatilsBean.DataBean.CompletionResourceListBean> list = dataBean.getCompletionResourceList();
                                        // Types here are uppercase, unlike the teacher list. There
                                        // is no TEXT case, so such items and unmatched types do
                                        // nothing.
                                        switch (dataBean.getCompletionResourceList().get(position).getResourceType()) {
                                            case "PICTURE":
                                                VideoOrImageActivity.toActivity(HomeWorkDetailsActivity.this, list.get(position).getAddress(), 2);
                                                break;
                                            case "AUDIO":
                                                VideoOrImageActivity.toActivity(HomeWorkDetailsActivity.this, list.get(position).getAddress(), 1);
                                                break;
                                            case "VIDEO":
                                                VideoOrImageActivity.toActivity(HomeWorkDetailsActivity.this, list.get(position).getAddress(), 1);
                                                break;
                                            case "GAME":
                                                // Same install-or-download flow as in the teacher
                                                // list. It sends the same launch extras and shares
                                                // the same isDownLoading flag.
                                                boolean isAppInstalled = isAppInstalled(context, list.get(position).getGameData().getPackName());
                                                if (isAppInstalled) {
                                                    //根据包名启动游戏
                                                    Log.e("打印游戏id", list.get(position).getGameData().getId() + "");
                                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                                    ComponentName component = new ComponentName(list.get(position).getGameData().getPackName(), list.get(position).getGameData().getClassName());
                                                    intent.setComponent(component);

                                                    intent.putExtra("tokenName", "X-APP-TOKEN");
                                                    intent.putExtra("user_id", SharedPreferencesUtils.getUserId());
                                                    intent.putExtra("token", SharedPreferencesUtils.getToken());
                                                    intent.putExtra("id", list.get(position).getGameData().getId() + "");
                                                    intent.putExtra("sourceId", list.get(position).getGameData().getId() + "");
                                                    intent.putExtra("url", Url.http);
                                                    intent.putExtra("patientIds", "null");
                                                    intent.putExtra("orgId", "0");
                                                    intent.putExtra("sourceType", "APPGAME");
                                                    intent.putExtra("data", String.valueOf(list.get(position).getGameData()));

                                                    HomeWorkDetailsActivity.this.startActivity(intent);
                                                } else {
                                                    //去下载
                                                    if (isDownLoading) {
                                                        ToastUtils.show("正在下载");
                                                        return;
                                                    }
                                                    XHttpDownloadInstall.download(context, getFragmentManager(),
                                                            list.get(position).getGameData().getGameName(), list.get(position).getGameData().getGameUrl(),
                                                            new XHttpDownloadInstall.OnSuccess() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    isDownLoading = false;
                                                                }

                                                                @Override
                                                                public void onStart() {
                                                                    isDownLoading = true;
                                                                }

                                                                @Override
                                                                public void onDismiss() {
                                                                }

                                                                @Override
                                                                public void onError() {
                                                                    isDownLoading = false;
                                                                }
                                                            });
                                                }
                                                break;
                                            case "FILE":
                                                ToastUtils.show("暂不支持");
                                                break;
                                            case "OTHER":
                                                ToastUtils.show("暂不支持");
                                                break;
                                        }
                                    }
                                });
                            }
                            tvMyWork.setText(dataBean.getTaskDetail());
                        }
                    } else if (homeWorkDeatilsBean.getCode().equals("A00102")) {
                        ToastUtils.show(homeWorkDeatilsBean.getMessage());
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Shared by both grids' click handlers, so one game download in either list blocks new
     * downloads started from the other.
     */
    boolean isDownLoading = false;

    //判断游戏是否安装
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
