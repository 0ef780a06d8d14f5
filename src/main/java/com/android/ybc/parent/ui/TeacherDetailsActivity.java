/*
 * Shows one teacher's profile: avatar, name, sex icon, organisation and introduction. toActivity
 * passes the teacher id and uuid, initView reads them and binds the views, and initData requests
 * teacherDetail with both in the path. A main-thread Handler parses TeachDetailsBean and fills the
 * views from the first entry of its data list.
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

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.TeachDetailsBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.view.CircleImageView;
import com.android.ybc.parent.view.FitTextView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

/**
 * 老师详情
 */
public class TeacherDetailsActivity extends BaseActivity {

    CircleImageView imgTeacherFace; //老师头像
    TextView tvTeacherName; //老师名字

    ImageView imgSex; //性别
    TextView tvOrganName; //老师所属机构
    TextView tvDesc; //老师简介
    FitTextView tvContent; //老师简介内容


    ImageView imgBack;
    TextView tvTitle;

    int id;
    String uuid;

    /**
     * The id and uuid extras are both needed, because they form the last two path segments of the
     * detail request.
     */
    public static void toActivity(Activity activity , int id ,String uuid){ //id 老师id
        Intent intent = new Intent(activity,TeacherDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("uuid",uuid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {


        // id defaults to 0 and uuid is null when absent; string concatenation then puts "0" and
        // "null" into the request path.
        id = getIntent().getIntExtra("id",0);
        uuid = getIntent().getStringExtra("uuid");

        imgTeacherFace = findViewById(R.id.imgTeacherFace);
        tvTeacherName = findViewById(R.id.tvTeacherName);
        tvOrganName = findViewById(R.id.tvOrganName);
        tvDesc = findViewById(R.id.tvDesc);
        tvContent = findViewById(R.id.tvContent);
        imgSex = findViewById(R.id.imgSex);


        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("教师详情");

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Failures are ignored, so the screen keeps the layout's default content and only the
        // title set in initView.
        OkHttp.getInstance().runGet(this, Url.http + "/ybk-user-parents/teacherDetail/"+id+"/"+uuid, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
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

    /**
     * Created on the thread constructing the activity, which is the main thread, so the view
     * updates below run there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String string = (String) msg.obj;
            Gson gson = new Gson();

            if(msg.what == 0){
                TeachDetailsBean bean = gson.fromJson(string, TeachDetailsBean.class);

                // Anything other than code A00000 leaves the views unchanged.
                if(bean.getCode().equals("A00000")){
                    // Only the first entry is used; an empty list or a null first entry leaves
                    // every view unchanged.
                    if(!bean.getData().isEmpty() && bean.getData().get(0) != null){

                        TeachDetailsBean.DataBean dataBean = bean.getData().get(0);

                        tvTeacherName.setText(dataBean.getTeacherName());
                        // Glide.with(activity) ties the avatar load to this activity's lifecycle,
                        // so it is dropped if the activity is destroyed first.
                        Glide.with(TeacherDetailsActivity.this).load(dataBean.getTeacherFace())
                                .into(imgTeacherFace);

                        // Exact, case-sensitive match: only "woman" selects icon_wuman, and any
                        // other value, such as "man" or "Woman", shows icon_man.
                        if(dataBean.getSex().equals("woman")){

                            imgSex.setImageResource(R.drawable.icon_wuman);
                        }else{
                            imgSex.setImageResource(R.drawable.icon_man);
                        }
                        tvOrganName.setText(dataBean.getOrgName());
                        // The introduction goes into tvContent; tvDesc is only bound here and its
                        // text is never changed by this class.
                        tvContent.setText(dataBean.getIntroduction());

                    }
                }
            }

        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_teacher_details;
    }
}
