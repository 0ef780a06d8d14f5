/*
 * Shows the parent's account page: the current student's name, sex icon and avatar, membership
 * expiry, candy and gold-coin counts, and rows that open other screens. Each server reply is
 * wrapped as a string in a Message and passed to one shared handler. Its what code picks the
 * parser and the views to fill: 0 user info, 1 membership, 2 counts, 3 upload token, 5 avatar
 * update. onCreateView binds views, builds the upload manager and reads the locally stored student
 * list, and onResume refetches the three remote panels. Tapping the avatar fetches an upload
 * token, picks an image, uploads it to Qiniu storage and saves the resulting URL on the student
 * record.
 */
package com.android.ybc.parent.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.ybc.parent.R;
import com.android.ybc.parent.bean.QiNiuYunTokenBean;
import com.android.ybc.parent.bean.StudyInfoBean;
import com.android.ybc.parent.bean.UserCandyBean;
import com.android.ybc.parent.bean.UserInfoBean;
import com.android.ybc.parent.bean.UserVipBean;
import com.android.ybc.parent.bean.UtilsBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.ui.AddUserInfoActivity;
import com.android.ybc.parent.ui.BabyDetailsActivity;
import com.android.ybc.parent.ui.CouponActivity;
import com.android.ybc.parent.ui.FeedBackActivity;
import com.android.ybc.parent.ui.MessageActivity;
import com.android.ybc.parent.ui.MyCandyActivity;
import com.android.ybc.parent.ui.MyFavoriteActivity;
import com.android.ybc.parent.ui.MyTeamActivity;
import com.android.ybc.parent.ui.OrderInfoActivity;
import com.android.ybc.parent.ui.ScanActivity;
import com.android.ybc.parent.ui.SettingActivity;
import com.android.ybc.parent.ui.TeacherActivity;
import com.android.ybc.parent.ui.VipBaseActivity;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.Tools;
import com.android.ybc.parent.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every entry row and for the avatar, all registered in initView,
 * and onClick routes by view id.
 */
public class UserFragment extends Fragment implements View.OnClickListener {
    View view;
    /**
     * The stored student whose id differs from the current user id, set by getData and read only
     * while checkAdd is true.
     */
    StudyInfoBean.DataBean otherBean;
    /**
     * Once getData sets this true it stays true for the fragment's life, so the add row from then
     * on switches students instead of opening the add screen.
     */
    boolean checkAdd = false;
    /**
     * Full URL of the last uploaded avatar, built in the upload callback and sent by
     * updateUserAvatarUrl.
     */
    String avatarUrl;
    /**
     * Host prefix taken from the token reply; it stays null until handler case 3 succeeds, and
     * while null postImagePath does not upload.
     */
    String buckethostname;
    CircleImageView imgIcon;
    TextView tvAddBaby;
    LinearLayout lnMyCandy;
    RelativeLayout reVip;
    LinearLayout lnAddBaby;
    LinearLayout lnOrderInfo;
    LinearLayout lnScan;
    LinearLayout lnCoupon;
    LinearLayout lnMyTeacher;
    LinearLayout lnMyFavorite;
    LinearLayout lnMyTeam;
    LinearLayout lnBaby;
    LinearLayout lnMessage;
    LinearLayout lnFeedBack;
    LinearLayout lnSetting;
    TextView tvName;
    ImageView imgMan;
    ImageView imgWuMan;
    CircleImageView imgHead;
    TextView tvVipTime;
    TextView tvCandyNumCount;
    TextView tvGoldCoinNumCount;
    /**
     * Built once in initQiNiuYun and reused for every avatar upload.
     */
    UploadManager uploadManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.user_fragment, container, false);
        // initView must run before getData, because getData writes to imgIcon and tvAddBaby.
        initView(view);
        initQiNiuYun();
        getData();
        Tools.requestPermissions(getActivity());
        return view;
    }

    /**
     * Reads the cached student list from preferences, with no network call, and looks for a
     * student other than the current one to fill the switch row. The loop keeps the last entry
     * whose id differs, so stored ids 7, 9 and 11 with current id 7 leave otherBean at 11. The
     * stored user id must parse as an int, or Integer.valueOf throws.
     */
    private void getData() {
        String studyInfoJson = SharedPreferencesUtils.getstudyInfoBean();
        StudyInfoBean studyInfoBean = new Gson().fromJson(studyInfoJson, StudyInfoBean.class);
        Log.e("打印学生userid", "" + SharedPreferencesUtils.getUserId());
        if (studyInfoBean.getData().size() != 0) {
            for (int i = 0; i < studyInfoBean.getData().size(); i++) {
                if (studyInfoBean.getData().get(i).getId() != Integer.valueOf(SharedPreferencesUtils.getUserId()).intValue()) {
                    otherBean = studyInfoBean.getData().get(i);
                    checkAdd = true;
                }
            }
            // With an empty list, or only the current student in it, the row keeps its layout text
            // and no avatar is loaded.
            if (checkAdd) {
                Glide.with(getActivity()).load(otherBean.getAvatarUrl()).into(imgIcon);
                tvAddBaby.setText("" + otherBean.getRealName());
            }
        }
    }

    /**
     * Starts three independent requests; their replies may arrive in any order as handler codes 0,
     * 1 and 2, and each fills separate views.
     */
    private void initData() {
        getUserInfo();
        getUserVip();
        getCandy();
    }


    /**
     * Called from onCreateView, so the manager exists before any avatar can be picked and
     * uploaded.
     */
    private void initQiNiuYun() {
        Configuration config = new Configuration.Builder()
                // 设置连接超时时间为 90 秒。
                .connectTimeout(90)
                // 全局强制开启 https 请求。
                .useHttps(true)
                //  任务队列并行度。
                .useConcurrentResumeUpload(true)
                //            上传并发任务数量。
                .concurrentTaskCount(3)
                //   服务器响应超时。
                .responseTimeout(90)
                .build();
        uploadManager = new UploadManager(config);
    }

    /**
     * Asks for the candy and gold-coin totals of the user id read at call time, so a student
     * switch changes the path. A failed call leaves the counts showing their old text.
     */
    private void getCandy() {
        Log.e("打印之前的token及userid更新后 使用", "用户" + SharedPreferencesUtils.getUserId());
        OkHttp.getInstance().runGet(getActivity(), Url.http + "ybk-game-train-data/candy-gold/count/" + SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                // The raw body travels as obj, and the handler casts it back to String before
                // parsing.
                Message message = new Message();
                message.what = 2;
                message.obj = data;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Fetches membership status using the stored token; the reply goes to handler code 1, and a
     * failed call leaves tvVipTime as it was.
     */
    private void getUserVip() {
        OkHttp.getInstance().runGet(getActivity(), Url.http + "ybk-vip-user/current", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = data;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that created the fragment. Network callbacks hand their raw reply here, and only this
     * handler touches the views. Each case parses obj with Gson into the bean for its code, and
     * views change only when that code is A00000.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String obj = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0: {
                    // Glide.with needs the activity, so a reply that lands after the fragment
                    // detaches is dropped here.
                    if (getActivity() == null) return;
                    UserInfoBean userInfoBean = gson.fromJson(obj, UserInfoBean.class);
                    if (userInfoBean.getCode().equals("A00000")) {
                        for (int i = 0; i < userInfoBean.getData().size(); i++) {
                            // The reply lists every student; only the entry matching the stored
                            // user id fills the name, sex icon and avatar.
                            if (userInfoBean.getData().get(i).getId() == Integer.valueOf(SharedPreferencesUtils.getUserId()).intValue()) {
                                tvName.setText(userInfoBean.getData().get(i).getRealName());
                                // Any sex value other than man shows the second icon.
                                if (userInfoBean.getData().get(i).getSex().equals("man")) {
                                    imgMan.setVisibility(View.VISIBLE);
                                    imgWuMan.setVisibility(View.GONE);
                                } else {
                                    imgMan.setVisibility(View.GONE);
                                    imgWuMan.setVisibility(View.VISIBLE);
                                }
                                // If loading fails, the avatar falls back to icon_wuman.
                                Glide.with(getActivity())
                                        .load(userInfoBean.getData().get(i).getAvatarUrl())
                                        .error(R.drawable.icon_wuman)
                                        .into(imgHead);
                            }
                        }
                    }
                    Log.e("打印返回数据", obj);

                }
                break;
                case 1: {
                    UserVipBean userVipBean = gson.fromJson(obj, UserVipBean.class);
                    if (userVipBean.getCode().equals("A00000")) {
                        // Only the first data entry is read. "YES" shows the expiry time followed
                        // by "过期"; any other value, or no entry, shows "未开通会员".
                        tvVipTime.setText(userVipBean.getData().size() != 0 && userVipBean.getData().get(0).getVipUser().equals("YES") ? userVipBean.getData().get(0).getVipExpireTime() + "过期" : "未开通会员");
                    } else {
                        // A non-success reply shows the server's message as a toast.
                        ToastUtils.show(userVipBean.getMessage());
                    }
                }
                break;
                case 2: {
                    UserCandyBean userCandyBean = gson.fromJson(obj, UserCandyBean.class);
                    if (userCandyBean.getCode().equals("A00000")) {
                        // Only the first entry's counts are shown; the empty-string prefix turns
                        // the numbers into text.
                        tvCandyNumCount.setText("" + userCandyBean.getData().get(0).getCandyNumCount());
                        tvGoldCoinNumCount.setText("" + userCandyBean.getData().get(0).getGoldCoinNumCount());
                    }
                }
                break;
                case 3: {
                    QiNiuYunTokenBean qiNiuYunTokenBean = gson.fromJson(obj, QiNiuYunTokenBean.class);
                    if (qiNiuYunTokenBean.getCode().equals("A00000")) {
                        // The host stays in memory while the token goes to preferences, and
                        // postImagePath needs both.
                        buckethostname = qiNiuYunTokenBean.getData().get(0).getBuckethostname();
                        //接收返回的token
                        SharedPreferencesUtils.putQiNiuToken(qiNiuYunTokenBean.getData().get(0).getToken());
                    } else {
                        ToastUtils.show(qiNiuYunTokenBean.getMessage());
                    }
                }
                break;
                case 5: {
                    // Reply to the avatar PUT; on success it only shows a toast, because imgHead
                    // already shows the chosen picture.
                    UtilsBean utilsBean = gson.fromJson(obj, UtilsBean.class);
                    if (utilsBean.getCode().equals("A00000")) {
                        ToastUtils.show("上传成功");
                    }
                }
                break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume picks up changes made on the screens opened from this page.
        initData();
    }

    /**
     * Requests the full student list; handler code 0 then picks out the current student.
     */
    private void getUserInfo() {
        OkHttp.getInstance().runGet(getActivity(), Url.http + "/ybk-user-student", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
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

    private void initView(View view) {
        imgIcon = view.findViewById(R.id.imgIcon);
        tvAddBaby = view.findViewById(R.id.tvAddBaby);
        lnMyCandy = view.findViewById(R.id.lnMyCandy);
        reVip = view.findViewById(R.id.reVip);
        lnAddBaby = view.findViewById(R.id.lnAddBaby);
        lnOrderInfo = view.findViewById(R.id.lnOrderInfo);
        lnScan = view.findViewById(R.id.lnScan);
        lnCoupon = view.findViewById(R.id.lnCoupon);
        lnMyTeacher = view.findViewById(R.id.lnMyTeacher);
        lnMyFavorite = view.findViewById(R.id.lnMyFavorite);
        lnMyTeam = view.findViewById(R.id.lnMyTeam);
        lnBaby = view.findViewById(R.id.lnBaby);
        lnMessage = view.findViewById(R.id.lnMessage);
        lnFeedBack = view.findViewById(R.id.lnFeedBack);
        lnSetting = view.findViewById(R.id.lnSetting);
        tvName = view.findViewById(R.id.tvName);
        imgMan = view.findViewById(R.id.imgMan);
        imgWuMan = view.findViewById(R.id.imgWuMan);
        imgHead = view.findViewById(R.id.imgHead);
        tvVipTime = view.findViewById(R.id.tvVipTime);
        tvCandyNumCount = view.findViewById(R.id.tvCandyNumCount);
        tvGoldCoinNumCount = view.findViewById(R.id.tvGoldCoinNumCount);
        lnMyCandy.setOnClickListener(this);
        lnOrderInfo.setOnClickListener(this);
        lnMyTeacher.setOnClickListener(this);
        lnCoupon.setOnClickListener(this);
        lnMyFavorite.setOnClickListener(this);
        lnMyTeam.setOnClickListener(this);
        lnBaby.setOnClickListener(this);
        lnMessage.setOnClickListener(this);
        lnFeedBack.setOnClickListener(this);
        lnSetting.setOnClickListener(this);
        imgHead.setOnClickListener(this);
        lnAddBaby.setOnClickListener(this);
        reVip.setOnClickListener(this);
        lnScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each row opens its screen through that screen's static helper, passing the host
        // activity.
        switch (view.getId()) {
            case R.id.reVip: {
                VipBaseActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnMyCandy: {
                MyCandyActivity.toActivity(getActivity(), 1);
            }
            break;
            case R.id.lnAddBaby: {
                // Swaps the current and the other student. With stored ids 7 and 9 and current id
                // 7, otherBean is 9. After the swap the stored user id is 9, getData picks 7 as
                // the new otherBean, and initData refetches every panel for 9. The uuid is stored
                // as well because updateUserAvatarUrl sends it.
                if (checkAdd) {
                    tvName.setText("" + otherBean.getRealName());
                    Glide.with(this).load(otherBean.getAvatarUrl()).into(imgHead);
                    SharedPreferencesUtils.putUserId("" + otherBean.getId());
                    SharedPreferencesUtils.putUuid("" + otherBean.getUuid());
                    getData();
                    initData();
                } else {
                    // With no other student found, the add screen opens instead.
                    AddUserInfoActivity.toactivity(getActivity());
                }


            }
            break;
            case R.id.lnOrderInfo: {
                OrderInfoActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnScan: {
                ScanActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnCoupon: {
                CouponActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnMyTeacher: {
                TeacherActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnMyFavorite: {
                MyFavoriteActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnMyTeam: {
                MyTeamActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnBaby: {
                BabyDetailsActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnMessage: {
                MessageActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnFeedBack: {
                FeedBackActivity.toActivity(getActivity());
            }
            break;
            case R.id.lnSetting: {
                SettingActivity.toActivity(getActivity());
            }
            break;
            case R.id.imgHead: {
                // The token request starts before the picker opens. Handler case 3 stores its
                // reply, and postImagePath skips the upload until a reply has given the token
                // and the bucket host.
                getQiNiuYunToken();
                Tools.galleryPictures(getActivity(), 1);

            }
            break;
        }
    }

    /**
     * Fetches an upload token, and the reply goes to handler code 3. If this fails and no earlier
     * token reply reached this fragment, buckethostname stays null and the upload is skipped.
     */
    private void getQiNiuYunToken() {
        OkHttp.getInstance().runGet(getActivity(), Url.http + "/qinniuyun/getUpToken", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Message message = new Message();
                message.what = 3;
                message.obj = data;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and requestCode is ignored, so any successful result
        // delivered to this fragment is read as a picker selection.
        switch (resultCode) {
            // 结果回调
            case Activity.RESULT_OK:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                showSelectPic(selectList);
                break;
        }
    }

    /**
     * Each selected item is shown in imgHead and uploaded, so with several picks the avatar ends
     * on the last one. From Android 10 the picker path is parsed as a content URI and turned into
     * a file path first.
     */
    private void showSelectPic(List<LocalMedia> selectList) {
        for (int i = 0; i < selectList.size(); i++) {
            String path = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                path = getRealPathFromUri(getActivity(), Uri.parse(selectList.get(i).getPath()));
            } else {
                path = selectList.get(i).getPath();
            }
            Glide.with(this).load(path).into(imgHead);
            postImagePath(path);
        }
    }

    /**
     * Queries the media DATA column for the URI and returns the value from the first row.
     * getColumnIndexOrThrow throws if the column is absent, and the finally block closes the
     * cursor even when the query or the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Uploads the file with a null key, so the storage service chooses its name. It needs both a
     * stored token and buckethostname; if either is missing it does nothing and shows no message.
     */
    private void postImagePath(String path) {
        if (SharedPreferencesUtils.getQiNiuYunToken() != null && buckethostname != null) {
            String token = SharedPreferencesUtils.getQiNiuYunToken();
            uploadManager.put(path, null, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info.isOK()) {
                                Log.i("qiniu", "Upload Success");
                                try {
                                    String uploadedKey = res.getString("key");
                                    // Host and key are joined as they are, with nothing added
                                    // between them, so host H and key K give HK; any separator
                                    // must already end the host string.
                                    avatarUrl = buckethostname + uploadedKey;
                                    updateUserAvatarUrl();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // On failure a toast shows the response info and body, and
                                // avatarUrl and the server record stay unchanged.
                                ToastUtils.show("图片上传失败Upload Fail\r\n " + info + ",\r\n " + res);
                                Log.i("qiniu", "Upload Fail");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, null);
        }

    }

    /**
     * Builds a JSON body with the current id, uuid and new avatarUrl and sends it as a PUT to the
     * current student's path; the reply goes to handler code 5.
     */
    private void updateUserAvatarUrl() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", SharedPreferencesUtils.getUserId());
            jsonObject.put("uuid", SharedPreferencesUtils.getUuid());
            jsonObject.put("avatarUrl", avatarUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.getInstance().put(getActivity(), Url.http + "ybk-user-student/" + SharedPreferencesUtils.getUserId(), jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Message message = new Message();
                message.what = 5;
                message.obj = data;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }
}
