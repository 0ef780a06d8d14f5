/*
 * Collects a child's details (name, age, sex, parent role, birthday, growth labels and avatar),
 * submits them, then saves the returned student list and opens MainActivity. initView fills the
 * relation labels and builds the Qiniu UploadManager. initData requests the growth labels and an
 * upload token. Both replies reach the handler, which fills studyStatus/studyChek, buckethostname
 * and the stored token. Picking an image uploads it with that stored token and sets avatarUrl when
 * the upload completes, so a submit carries the avatar only if the upload has already finished. A
 * successful submit triggers the student-list query, whose reply stores the first student and
 * moves on.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.AddUserInfoBean;
import com.android.ybc.parent.bean.LableViewBean;
import com.android.ybc.parent.bean.QiNiuYunTokenBean;
import com.android.ybc.parent.bean.StudyInfoBean;
import com.android.ybc.parent.bean.StudyStatusBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.Tools;
import com.android.ybc.parent.view.CircleImageView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for adding a child. It collects name, age, sex, parent role, birthday, growth labels and
 * an avatar uploaded to Qiniu. Network replies are passed to handler, keyed by message.what: 0 is
 * labels, 1 is the upload token, 2 is the submit result and 3 is the student list.
 */
public class AddUserInfoActivity extends BaseActivity {

    @BindView(R.id.edStudyName)
    EditText edStudyName;
    @BindView(R.id.edStudyAge)
    EditText edStudyAge;
    @BindView(R.id.imgBoy)
    ImageView imgBoy;
    @BindView(R.id.reBoy)
    RelativeLayout reBoy;
    @BindView(R.id.imgGirls)
    ImageView imgGirls;
    @BindView(R.id.reGirls)
    RelativeLayout reGirls;
    @BindView(R.id.edStudyParentName)
    EditText edStudyParentName;
    @BindView(R.id.imgFather)
    ImageView imgFather;
    @BindView(R.id.reFather)
    RelativeLayout reFather;
    @BindView(R.id.imgMother)
    ImageView imgMother;
    @BindView(R.id.reMother)
    RelativeLayout reMother;
    @BindView(R.id.lnCommit)
    LinearLayout lnCommit;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * These two are looked up with findViewById in initView rather than bound by ButterKnife, so
     * they stay null until initView has run.
     */
    LabelsView labelsView;
    LabelsView relation;
    @BindView(R.id.tvStudyBirthday)
    TextView tvStudyBirthday;

    /**
     * Sent as the "sex" field. It is "man" until reGirls is tapped, and only "man" or "woman" are
     * ever set.
     */
    String studySex="man";
    /**
     * 0 until reFather (1) or reMother (2) is tapped. It is sent as a string in "parent", so
     * tapping reMother sends "2".
     */
    int studyParentSex=0;
    /**
     * Label names shown in labelsView. studyChek is appended in the same order by the labels
     * reply, so index i in both lists refers to the same label.
     */
    ArrayList<String> studyStatus=new ArrayList<>();
    /**
     * Fixed choices for the single-select relation view. They are filled in initView.
     */
    List<String> labels=new ArrayList<>();
    /**
     * Holds each growth label's id and checked flag. The checked flags, not the LabelsView
     * selection, decide what postStudyInfo sends as growthType.
     */
    ArrayList<LableViewBean> studyChek=new ArrayList<>();

    public static void toactivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddUserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen with APP. The handler's what=3 branch later calls
        // clearRegisterClass on it.
        APP.getApp().addRegisterActivity(this);
        // Binding runs through AddUserInfoActivity_ViewBinding and must come before tvTitle is
        // used on the next line.
        ButterKnife.bind(this);
        tvTitle.setText("添加孩子信息");

    }

    @Override
    protected void initView() {

        labelsView=findViewById(R.id.labels);
        relation=findViewById(R.id.relation);
        labels.clear();
        labels.add("父母");
        labels.add("爷爷");
        labels.add("奶奶");
        labels.add("外公");
        labels.add("外婆");
        labels.add("其他");
        relation.setLabels(labels);
        relation.setSelectType(LabelsView.SelectType.SINGLE);
        // studyStatus is still empty here, so no growth labels show until the labels reply refills
        // the view.
        labelsView.setLabels(studyStatus);
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                // Flips the checked flag of the label at the clicked position, so a second click
                // on the same label unchecks it.
                if(studyChek.get(position).isCheck()){
                    studyChek.get(position).setCheck(false);
                }else{
                    studyChek.get(position).setCheck(true);
                }
                // Logs the name of every label checked after this click.
                for(int i=0;i<studyChek.size();i++){
                    if(studyChek.get(i).isCheck()){
                        Log.e("选中监听1",studyChek.get(i).getName());
                    }
                }
            }
        });
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

            }
        });

        Tools.requestPermissions(this);

        initQiNiuYun();

    }
    //七牛云配置
    UploadManager uploadManager;
    /**
     * Creates the one UploadManager used by postImagePath. It must exist before an image is
     * picked, because postImagePath calls it directly.
     */
    private void initQiNiuYun() {

        Configuration config = new Configuration.Builder()
                // 设置请求建立连接超时时间，单位 s
                .connectTimeout(90)
                // 设置是否使用 HTTPS 域名进行资源上传
                .useHttps(true)
                // 设置是否开启并发分片上传
                .useConcurrentResumeUpload(true)
                // 设置并发上传的任务数量
                .concurrentTaskCount(3)
                .responseTimeout(90)
                .build();
// 重用 uploadManager。一般地，只需要创建一个 uploadManager 对象
        uploadManager = new UploadManager(config);

    }

    //七牛云Token获取
    private void getQiNiuYunToken() {
        // The reply goes to the handler as what=1. On failure nothing happens, so buckethostname
        // stays "" and only a token saved earlier remains stored.
        OkHttp.getInstance().runGet(AddUserInfoActivity.this, Url.http + "/qinniuyun/getUpToken", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message=new Message();
                message.what=1;
                message.obj=response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });

    }

    @Override
    protected void initData() {

        // The two requests run asynchronously, and their replies can reach the handler in either
        // order.
        getLableData();
        getQiNiuYunToken();
    }

    //获取标签数据
    private void getLableData() {
        // The reply goes to the handler as what=0. On failure the growth labels stay empty.
        OkHttp.getInstance().runGet(AddUserInfoActivity.this, Url.http + "/ybk-user-label", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message=new Message();
                message.what=0;
                message.obj=response;
                handler.sendMessage(message);

            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @OnClick({R.id.reBoy, R.id.reGirls, R.id.reFather, R.id.reMother,R.id.lnCommit,R.id.circleImageView,R.id.imgBack,R.id.tvStudyBirthday})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each pair of rows (boy/girl, father/mother) sets its field and swaps the two icons,
            // so one row per pair shows as selected.
            case R.id.reBoy:
                studySex="man";
                imgBoy.setImageResource(R.drawable.mine_icon_pay_selected);
                imgGirls.setImageResource(R.drawable.mine_icon_pay_selected_off);

                break;
            case R.id.reGirls:
                studySex="woman";
                imgGirls.setImageResource(R.drawable.mine_icon_pay_selected);
                imgBoy.setImageResource(R.drawable.mine_icon_pay_selected_off);

                break;
            case R.id.reFather:
                studyParentSex=1;
                imgFather.setImageResource(R.drawable.mine_icon_pay_selected);
                imgMother.setImageResource(R.drawable.mine_icon_pay_selected_off);

                break;
            case R.id.reMother:
                studyParentSex=2;
                imgMother.setImageResource(R.drawable.mine_icon_pay_selected);
                imgFather.setImageResource(R.drawable.mine_icon_pay_selected_off);
                break;
            case R.id.lnCommit:

                // Both names must be filled before anything is posted.
                if(checkParameter()){
                    postStudyInfo();
                }

                break;
            case R.id.circleImageView:
                Tools.galleryPictures(this,1);
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.tvStudyBirthday:
                showDate();

                break;
        }
    }
    //提交
    String growthTypeIds;
    /**
     * Stays null until an upload completes in postImagePath. Both fields keep their values across
     * repeated submits.
     */
    String avatarUrl;
    private void postStudyInfo() {
        // age and parent go out as strings. birthday is "" when no date was picked.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("age",edStudyAge.getText().toString());
            jsonObject.put("avatarUrl",avatarUrl);
            jsonObject.put("birthday",babyAge);
            jsonObject.put("parent", "" + studyParentSex);
            jsonObject.put("relationship","PARENT");
            jsonObject.put("sex",studySex);
            jsonObject.put("realName",edStudyName.getText().toString());
            jsonObject.put("parentName",edStudyParentName.getText().toString());
            // Joins checked label ids with commas. For example, checked ids 3 and 7 give "3,7".
            // With nothing checked, growthTypeIds keeps its current value, which is null on the
            // first submit.
            boolean isFirst=true;
            for(int i=0;i<studyChek.size();i++){
                if(studyChek.get(i).isCheck()){
                    if(isFirst){
                        isFirst=false;
                        growthTypeIds=studyChek.get(i).getId()+"";
                    }else{
                        growthTypeIds=growthTypeIds+","+studyChek.get(i).getId();
                    }
                }
            }
            jsonObject.put("growthType",growthTypeIds);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes through handler with what=2, which then asks for the student list (what=3).
        OkHttp.getInstance().postDataAsyn(AddUserInfoActivity.this, Url.http + "ybk-user-student", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印返回数据",response);

                Message message=new Message();
                message.what=2;
                message.obj=response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // handler.post runs the toast on the thread that created the handler, the one that
                // constructed this activity.
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }
    /**
     * Checks both names, and does not stop at the first failure: with both empty, two toasts are
     * shown and false is returned. Age, birthday and avatar are not checked.
     */
    private boolean checkParameter() {

        boolean ischeck=true;
        if(TextUtils.isEmpty(edStudyName.getText().toString())){
            ischeck=false;
            ToastUtils.show("请输入孩子的姓名");
        }
        if(TextUtils.isEmpty(edStudyParentName.getText().toString())){
            ischeck=false;
            ToastUtils.show("请输入家长的姓名");
        }
        return ischeck;
    }
    /**
     * Holds the picked date as text in yyyy-MM-dd form, as produced by getTime. It is "" until a
     * date is confirmed.
     */
    String babyAge="";
    private void showDate() {
        // On confirm the picked date is formatted, stored in babyAge and shown. Cancelling leaves
        // both unchanged.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {//时间选择器构造器

            //选中回调
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                babyAge=getTime(date);
                tvStudyBirthday.setText(babyAge);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setCancelText("取消")
          .setSubmitText("确认")
                .setTitleBgColor(Color.WHITE)
          .setTitleText("请选择年龄")
          .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，只显示年月日
          .setLineSpacingMultiplier(2);

        // A new picker is built on every tap.
        TimePickerView pickerView = pvTime.build();
        pickerView.show();//弹出时间选择器
    }
    // 日期格式化为 yyyy-MM-dd
    private String getTime(final Date date) {
        // Uses the default time zone and gives a four-digit year, then a two-digit month and day,
        // joined by hyphens.
        SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any RESULT_OK result, whatever its request code, is read
        // as a picker result.
        switch (resultCode) {
            case RESULT_OK:
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                showSelectPic(selectList);

                break;
        }
    }
    /**
     * Each selected item is shown and uploaded in turn. With several items, every completed upload
     * overwrites avatarUrl, so the last one to finish wins.
     */
    private void showSelectPic(List<LocalMedia> path) {
        String imagePath;
        for (int i = 0; i < path.size(); i++) {
            // On Android 10 and above, the item's path is parsed as a content Uri and resolved to
            // a file path through MediaStore.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 及以上通过 Uri 查询图片的真实路径
                imagePath=getRealPathFromUri(context, Uri.parse(path.get(i).getPath()));
            } else {
                imagePath=path.get(i).getPath();
            }
            // Shows the local image at once, before the upload has finished or even started.
            Glide.with(this).load(imagePath).into(circleImageView);
            Log.e(TAG, "图片链接: "+imagePath );

            postImagePath(imagePath);
        }

    }

    /**
     * Queries only the MediaStore DATA column and reads it from the first row. The finally block
     * closes the cursor even when a call in between throws.
     */
    public static String getRealPathFromUri(Context ctx, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = ctx.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }
    //上传图片
    private void postImagePath(String imagePath) {
        // Uploads only when a token is stored. Passing null as the key leaves naming to the
        // server, and the name is read back from res as "key".
        if (SharedPreferencesUtils.getQiNiuYunToken() != null) {
                String qiNiuToken = SharedPreferencesUtils.getQiNiuYunToken();
                uploadManager.put(imagePath, null, qiNiuToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                if (info.isOK()) {
                                    Log.i("qiniu", "Upload Success");
                                    try {
                                        String fileName = res.getString("key");
                                        // Plain concatenation with no separator added: host "H"
                                        // and key "K" give "HK".
                                        avatarUrl = buckethostname + fileName;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Log.i("qiniu", "Upload Fail");
                                }
                                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                            }


                }, null);
            }

    }
    String buckethostname="";//七牛云域名
    /**
     * Created on the thread that constructs the activity, so every reply is handled there. msg.obj
     * is always the raw JSON string, parsed by Gson, and each branch acts only when code equals
     * "A00000".
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Gson gson=new Gson();
            String response= (String) msg.obj;
            switch (msg.what) {
                case 0:
                    StudyStatusBean statusBean = gson.fromJson(response, StudyStatusBean.class);
                    if (statusBean.getCode().equals("A00000")) {
                        // studyStatus is cleared before refilling, while studyChek only has
                        // entries appended.
                        studyStatus.clear();
                        for (int i = 0; i < statusBean.getData().size(); i++) {
                            studyStatus.add(statusBean.getData().get(i).getLabelName());
                            LableViewBean labelBean = new LableViewBean();
                            labelBean.setCheck(false);
                            labelBean.setName(statusBean.getData().get(i).getLabelName());
                            labelBean.setId(statusBean.getData().get(i).getId());
                            studyChek.add(labelBean);
                        }
                        labelsView.setLabels(studyStatus);
                    }
                    break;
                case 1:
                    //七牛云token
                    QiNiuYunTokenBean tokenBean = gson.fromJson(response, QiNiuYunTokenBean.class);
                    if (tokenBean.getCode().equals("A00000")) {
                        // Only the first data entry is used for both the bucket host and the
                        // token.
                        buckethostname = tokenBean.getData().get(0).getBuckethostname();
                        SharedPreferencesUtils.putQiNiuToken(tokenBean.getData().get(0).getToken());
                    } else {
                        ToastUtils.show(tokenBean.getMessage());
                    }
                    break;
                case 2:

                    //添加孩子信息
                    AddUserInfoBean addUserInfoBean = gson.fromJson(response, AddUserInfoBean.class);
                    if (addUserInfoBean.getCode().equals("A00000")) {
                        // A successful add leads straight to the student-list query.
                        queryStudyInfo();
                    }
                    break;
                case 3:
                    // As after a login, the first student becomes the current one and the list is
                    // stored.
                    StudyInfoBean studyInfoBean = gson.fromJson(response, StudyInfoBean.class);
                    if (studyInfoBean.getCode().equals("A00000")) {
                        // The first student in the list becomes the stored id and uuid.
                        SharedPreferencesUtils.putUserId(studyInfoBean.getData().get(0).getId() + "");
                        SharedPreferencesUtils.putUuid(studyInfoBean.getData().get(0).getUuid() + "");
                        SharedPreferencesUtils.putStudyInfoBean(response);
                        MainActivity.toActivity(AddUserInfoActivity.this);
                        // Runs after MainActivity has been started.
                        APP.getApp().clearRegisterClass();
                    }
                    break;
            }

        }
    };

    private void queryStudyInfo() {
        // The reply goes to the handler as what=3. On failure nothing happens and this screen
        // stays open.
        OkHttp.getInstance().runGet(AddUserInfoActivity.this, Url.http + "ybk-user-student", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 3;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_user_info;
    }

    // 生日栏的第二个点击回调，不做处理
    @OnClick(R.id.tvStudyBirthday)
    public void onClick() {
    }

}
