/*
 * Shows one organization's details (name, rich-text description, image carousel, logo, hours,
 * principal, phone, address and teacher list) and lets the user call it or leave it. The launching
 * intent carries an id and a uuid; initView reads them and binds the views, and initData attaches
 * the teacher adapter and starts getOrganInfo. Both network callbacks hand the raw response body
 * to the shared handler as a Message whose what field picks the parser: 0 fills the screen and 1
 * handles leaving. Leaving goes through a confirmation dialog and then exitOrgan, and a success
 * code closes the activity.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.TeacherListAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.BannerInfo;
import com.android.ybc.parent.bean.ExitOrganBean;
import com.android.ybc.parent.bean.OrganInfoBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.view.ExitOrganDialog;
import com.android.ybc.parent.view.ScaleInTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 机构团队
 */
public class TeamDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Carousel of organization images. It is made visible only when the response carries at least
     * one image, and refreshBanner configures it.
     */
    BGABanner banner;
    ImageView imgBack, imgLogo;
    RecyclerView recycler;

    /**
     * Banner models rebuilt from the image list on each successful load. The handler clears the
     * list first, so repeated loads replace the entries instead of appending to them.
     */
    List<BannerInfo> list = new ArrayList<>();
    /**
     * Starts empty so the adapter can be built before any data arrives. The handler replaces it
     * with the server's list.
     */
    List<OrganInfoBean.DataBean.OrgTeachersBean> teacherList = new ArrayList<>();
    TeacherListAdapter adapter;
    TextView tvTitle, tvOrganName,tvOrganDes;
    TextView tvSchoolTime,tvPrincipal,tvAddress,tvPhone,tvExitOrgan;
    LinearLayout lnCallPhone;


    /**
     * Organization id and uuid from the launching intent. Both go into the detail request path,
     * and id alone goes into the leave request path.
     */
    int id;
    String uuid;

    /**
     * Entry point for other screens. It stores id and uuid under the same keys that initView reads
     * back.
     */
    public static void toActivity(Activity activity, int id, String uuid) {
        Intent intent = new Intent(activity, TeamDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("uuid", uuid);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // A missing id extra yields 0 and a missing uuid yields null, and both are still
        // concatenated into the request path.
        id = getIntent().getIntExtra("id", 0);
        uuid = getIntent().getStringExtra("uuid");


        recycler = findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(manager);
        banner = findViewById(R.id.banner_guide_content);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("机构详情");
        tvOrganName = findViewById(R.id.tvOrganName);
        tvOrganDes = findViewById(R.id.tvOrganDes);
        imgLogo = findViewById(R.id.imgLogo);
        tvSchoolTime = findViewById(R.id.tvSchoolTime);
        tvPrincipal = findViewById(R.id.tvPrincipal);
        tvAddress = findViewById(R.id.tvAddress);
        tvPhone = findViewById(R.id.tvPhone);
        tvExitOrgan = findViewById(R.id.tvExitOrgan);
        lnCallPhone = findViewById(R.id.lnCallPhone);
        imgBack = findViewById(R.id.imgBack);
        // All three clickable views share this activity's onClick, which switches on the view id.
        tvExitOrgan.setOnClickListener(this);
        lnCallPhone.setOnClickListener(this);
        imgBack.setOnClickListener(this);

    }

    /**
     * Uses the recycler bound in initView, so initView must have run first. It binds the adapter
     * to the current (initially empty) teacher list, or pushes the list into an existing adapter,
     * and then requests the details.
     */
    @Override
    protected void initData() {

        if (adapter == null) {
            adapter = new TeacherListAdapter(teacherList, this);
            recycler.setAdapter(adapter);
        } else {
            adapter.setData(teacherList);
        }

        getOrganInfo();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_team_details;
    }


    /**
     * Created with the no-argument constructor while the activity itself is being constructed, so
     * it is tied to the main thread's Looper and handleMessage runs where views may be touched.
     * msg.obj always holds the response body string.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    OrganInfoBean bean = gson.fromJson(data, OrganInfoBean.class);
                    // Only a matching code fills the screen; any other code toasts the server's
                    // message. Only the first element of the data array is displayed.
                    if (bean.getCode().equals("A00000")) {
                        OrganInfoBean.DataBean dataBean = bean.getData().get(0);
                        tvOrganName.setText(dataBean.getOrganName());
                        RichText.from(dataBean.getDescription()).bind(this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvOrganDes);
                        //轮播图
                        if (dataBean.getOrganImage().size() != 0) {
                            banner.setVisibility(View.VISIBLE);
                            list.clear();
                            for (int i = 0; i < dataBean.getOrganImage().size(); i++) {
                                BannerInfo bannerInfo = new BannerInfo();
                                bannerInfo.setPath(dataBean.getOrganImage().get(i) + "");
                                list.add(bannerInfo);
                            }
                            refreshBanner(list);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                        // The logo is center-cropped and then rounded by the project's
                        // RoundBitmapTransformation.
                        Glide.with(context).load(dataBean.getLogo()).apply(new RequestOptions().centerCrop().transform(new CenterCrop(), new RoundBitmapTransformation(10,10,10,10))).into(imgLogo);
                        // Hours render as start and end joined by a dash; for example, 08:00 and
                        // 17:30 give 08:00-17:30.
                        tvSchoolTime.setText(dataBean.getSchoolTime()+"-"+dataBean.getHomeTime());
                        tvPrincipal.setText(dataBean.getPrincipal()+"");
                        // The phone text set here is what callPhone later dials when lnCallPhone
                        // is tapped.
                        tvPhone.setText(dataBean.getMobile()+"");
                        tvAddress.setText(dataBean.getAddress()+"");
                        // The field now refers to the server's list object, and the adapter
                        // receives that same reference.
                        teacherList=dataBean.getOrgTeachers();
                        adapter.setData(teacherList);
                    } else {
                        ToastUtils.show(bean.getMessage());
                    }
                    break;
                case 1:  //退出机构
                    // Clears the loading indicator that exitOrgan showed, before parsing and
                    // whatever the outcome.
                    clearLoading();
                    ExitOrganBean exitOrganBean=gson.fromJson(data,ExitOrganBean.class);
                  // On success the user is told they have left and the screen closes; otherwise
                  // the server's message is shown and the screen stays open.
                  if (exitOrganBean.getCode().equals("A00000")){
                      ToastUtils.show("已离开机构");
                      finish();
                  }else {
                      ToastUtils.show(exitOrganBean.getMessage());
                  }
                    break;
            }
        }
    };

    /**
     * Sends a GET to the detail endpoint with the stored user id, id and uuid as path segments,
     * and passes the stored token to the wrapper. Success reaches the handler as what 0. Failure
     * only shows the network error toast, posted to the handler's thread.
     */
    private void getOrganInfo() {
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-organ/userFindVO/" + SharedPreferencesUtils.getUserId() + "/" + id + "/" + uuid, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    /**
     * Installs an item adapter, supplies the models, and then styles the inner ViewPager so that
     * neighbouring pages peek in at the sides. It runs on each successful load with the freshly
     * rebuilt list.
     */
    private void refreshBanner(List<BannerInfo> lists) {
        // 设置数据源
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerInfo model, int position) {
                // Each page image is center-cropped and rounded through Glide.
                RequestOptions options = new RequestOptions();
                options = options.centerCrop().transform(new RoundBitmapTransformation(20, 20, 20, 20));
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(TeamDetailsActivity.this).load(model.getPath()).apply(options).into(itemView);
            }
        });
        banner.setData(lists, null);

        // 让孩子不要裁剪
        banner.setClipChildren(false);
        // 获取BGABanner内部的ViewPager控件
        BGAViewPager viewPager = banner.getViewPager();
        // 设置viewPager左右孩子的间距
        viewPager.setPageMargin(15);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);

        // 设置左右显示的内容的宽度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        // The 40-pixel side margins narrow the pager. Because clipChildren is off, the
        // neighbouring pages, spaced 15 pixels apart, stay visible in that space, and
        // ScaleInTransformer animates them as they scroll.
        params.leftMargin = 40;
        params.rightMargin = 40;
        viewPager.setLayoutParams(params);
        viewPager.setPageTransformer(true, new ScaleInTransformer());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.lnCallPhone:
                // Dials whatever text the phone view holds; before the details load, that is the
                // layout's own text.
                callPhone(tvPhone.getText().toString());
                break;
            case R.id.tvExitOrgan:
                // Leaving happens only when the dialog's positive button is pressed; the negative
                // callback does nothing.
                ExitOrganDialog dialog=new ExitOrganDialog(this);
                dialog.show();
                dialog.setOnPosNegClickListener(new ExitOrganDialog.OnPosNegClickListener() {
                    @Override
                    public void posClickListener() {
                        exitOrgan();
                    }

                    @Override
                    public void negCliclListener() {

                    }
                });
                break;
        }
    }

    //退出机构
    private void exitOrgan(){
        // Shows the loading indicator first; handler case 1 or the failure callback below clears
        // it.
        showLoading();
        // Sends a PUT with a null body to the unbinding endpoint, keyed by the stored user id and
        // the organization id. Success reaches the handler as what 1.
        OkHttp.getInstance().put(this, Url.http + "ybk-user-org-student/unbinding/" + SharedPreferencesUtils.getUserId() + "/" + id, null, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // The failure path must clear the loading indicator itself, because case 1 never
                // runs for a failed request.
                handler.post(() -> {
                    clearLoading();
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so the app needs no call permission.
     */
    private void callPhone(String phoneNumber){
        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(dialIntent);
    }
}
