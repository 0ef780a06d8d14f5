/*
 * Shows a child's profile on three switchable panels: basic info, family and archive details.
 * After the views are bound, initData reads the user id and uuid from shared preferences and
 * starts two GET requests with the stored token. Each successful reply is wrapped in a Message
 * tagged with a what code and sent to handler, which parses the JSON with Gson and fills the
 * views. Tapping a tab header resets all three headers and panels through clearTextColorAndSize,
 * then highlights the chosen one.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.BabyBaseInfoBean;
import com.android.ybc.parent.bean.BabyDetailsBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class BabyDetailsActivity extends BaseActivity implements View.OnClickListener {

    LabelsView labels;
    LinearLayout lnBabyInfo, lnBasics, lnFamily, lnDetails;
    TextView tvName;
    TextView tvBasics, tvFamily, tvDetails;
    View viewBasics, viewFamily, viewDetails;
    LinearLayout lnBabyFamily, lnBabyDetails;
    ImageView imgBack;
    CircleImageView imgHead;
    /**
     * User id from preferences; both request URLs include it.
     */
    String id;
    TextView tvAgeAndSex, tvBabyName, tvSex, tvBirthday, tvAddress, tvLabel;
    TextView tvFamilyName, tvParentAge, tvParentPhone;
    TextView tvCreateTime, tvTeacherName, tvArchiveName;
    /**
     * Only the base info URL includes this, after the id.
     */
    String uuid;

    /**
     * Passes no extras: the screen finds everything it needs in shared preferences during
     * initData.
     */
    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, BabyDetailsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_baby_details;
    }

    @Override
    protected void initView() {
        labels = findViewById(R.id.labels);

        // These three fixed labels fill the LabelsView whatever the server returns. The server's
        // growth type goes to tvLabel instead.
        ArrayList<String> list = new ArrayList<>();
        list.add("唐失综合征");
        list.add("自闭症");
        list.add("言语障碍");
        tvLabel = findViewById(R.id.tvLabel);
        labels.setLabels(list);

        lnBasics = findViewById(R.id.lnBasics);
        tvTeacherName = findViewById(R.id.tvTeacherName);
        tvCreateTime = findViewById(R.id.tvCreateTime);
        tvArchiveName = findViewById(R.id.tvArchiveName);

        lnBabyInfo = findViewById(R.id.lnBabyInfo);

        tvName = findViewById(R.id.tvName);

        lnFamily = findViewById(R.id.lnFamily);

        lnDetails = findViewById(R.id.lnDetails);

        tvBasics = findViewById(R.id.tvBasics);
        viewBasics = findViewById(R.id.viewBasics);

        tvFamily = findViewById(R.id.tvFamily);
        viewFamily = findViewById(R.id.viewFamily);

        tvDetails = findViewById(R.id.tvDetails);
        viewDetails = findViewById(R.id.viewDetails);

        lnBabyFamily = findViewById(R.id.lnBabyFamily);

        lnBabyDetails = findViewById(R.id.lnBabyDetails);

        imgHead = findViewById(R.id.imgHead);
        imgBack = findViewById(R.id.imgBack);

        tvAgeAndSex = findViewById(R.id.tvAgeAndSex);

        tvBabyName = findViewById(R.id.tvBabyName);
        tvSex = findViewById(R.id.tvSex);
        tvBirthday = findViewById(R.id.tvBirthday);
        tvAddress = findViewById(R.id.tvAddress);


        tvFamilyName = findViewById(R.id.tvFamilyName);
        tvParentAge = findViewById(R.id.tvParentAge);
        tvParentPhone = findViewById(R.id.tvParentPhone);

        // The three headers and the back button share onClick, which tells them apart by view id.
        lnBasics.setOnClickListener(this);
        lnFamily.setOnClickListener(this);
        lnDetails.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both values must be read before the two requests, because they are part of the URLs.
        id = SharedPreferencesUtils.getUserId();
        uuid = SharedPreferencesUtils.getUuid();
        // The two requests run independently and either reply may come first. Each case in handler
        // touches its own views, so their order does not matter.
        getBaseInfo();
        getDetails();
    }

    private void getDetails() {

        // The reply is tagged what 0. A failed call shows a message, and the archive fields keep
        // whatever the layout shows.
        OkHttp.getInstance().runGet(this, Url.http + "/ybk-org-archive-student/list/" + id, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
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

    private void getBaseInfo() {
        // The reply is tagged what 1. A failure only shows the network error toast, and the base
        // info views stay as the layout left them.
        OkHttp.getInstance().runGet(this, Url.http + "/ybk-user-student/information/" + id + "/" + uuid, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    // what 0: archive details, what 1: base info of the child and its parent
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0: {
                    // Views change only when the parsed code equals "A00000". For any other code
                    // the message is dropped silently.
                    BabyDetailsBean babyDetailsBean = gson.fromJson(response, BabyDetailsBean.class);
                    if (babyDetailsBean.getCode().equals("A00000")) {
                        // An empty data list returns early, so the archive fields keep their
                        // layout text.
                        if (babyDetailsBean.getData().size() == 0) {
                            return;
                        }
                        // Only the first entry is shown. With two archives in data, index 1 is
                        // ignored.
                        BabyDetailsBean.DataBean bean = babyDetailsBean.getData().get(0);

                        // A null field becomes an empty string, so no stale or placeholder text
                        // survives a missing value.
                        tvArchiveName.setText(bean.getArchiveName() == null ? "" : bean.getArchiveName());
                        tvCreateTime.setText(bean.getCreateTime() == null ? "" : bean.getCreateTime());
                        tvTeacherName.setText(bean.getTeacherName() == null ? "" : bean.getTeacherName());
                    }
                    break;
                }
                case 1: {
                    BabyBaseInfoBean bean = gson.fromJson(response, BabyBaseInfoBean.class);
                    if (bean.getCode().equals("A00000")) {
                        if (bean.getData().size() == 0) {
                            return;
                        }
                        BabyBaseInfoBean.DataBean dataBean = bean.getData().get(0);
                        // Only the first growth type name appears in tvLabel, and a null or empty
                        // list shows empty text.
                        tvLabel.setText(dataBean.getGrowthTypeNames() == null || dataBean.getGrowthTypeNames().size() == 0 ? "" : dataBean.getGrowthTypeNames().get(0));
                        Glide.with(BabyDetailsActivity.this).load(dataBean.getAvatarUrl()).into(imgHead);

                        tvName.setText(dataBean.getRealName());

                        tvBabyName.setText(dataBean.getRealName());
                        // Age and sex label are joined into one line. For example, age 3 with
                        // sexLabel "X" gives "3岁 | X宝宝".
                        tvAgeAndSex.setText(dataBean.getAge() + "岁 | " + dataBean.getSexLabel() + "宝宝");
                        // Only the exact value "woman" maps to 女. Any other value, including an
                        // empty one, shows 男.
                        tvSex.setText(dataBean.getSex().equals("woman") ? "女" : "男");

                        // These fields are set without a null check, unlike the archive fields in
                        // case 0.
                        tvBirthday.setText(dataBean.getBirthday());
                        tvAddress.setText(dataBean.getAddress());
                        tvFamilyName.setText(dataBean.getParentName());
                        tvParentAge.setText(dataBean.getParentAge());
                        tvParentPhone.setText(dataBean.getParentMobile());
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.lnBasics:
                clearTextColorAndSize();
                tvBasics.setTextColor(getResources().getColor(R.color.c3));
                viewBasics.setVisibility(View.VISIBLE);
                lnBabyInfo.setVisibility(View.VISIBLE);
                break;
            case R.id.lnFamily:
                clearTextColorAndSize();
                tvFamily.setTextColor(getResources().getColor(R.color.c3));
                viewFamily.setVisibility(View.VISIBLE);
                lnBabyFamily.setVisibility(View.VISIBLE);
                break;
            case R.id.lnDetails:
                clearTextColorAndSize();
                tvDetails.setTextColor(getResources().getColor(R.color.c3));
                viewDetails.setVisibility(View.VISIBLE);
                lnBabyDetails.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void clearTextColorAndSize() {
        // Gives all three headers the unselected colour, hides their underlines and removes all
        // three panels. It does not change text size.
        tvBasics.setTextColor(getResources().getColor(R.color.c9));
        tvFamily.setTextColor(getResources().getColor(R.color.c9));
        tvDetails.setTextColor(getResources().getColor(R.color.c9));

        // The underlines use INVISIBLE, so they keep their space and the header row does not
        // shift. The panels use GONE, so hidden panels take no space.
        viewBasics.setVisibility(View.INVISIBLE);
        viewFamily.setVisibility(View.INVISIBLE);
        viewDetails.setVisibility(View.INVISIBLE);

        lnBabyInfo.setVisibility(View.GONE);
        lnBabyFamily.setVisibility(View.GONE);
        lnBabyDetails.setVisibility(View.GONE);
    }
}
