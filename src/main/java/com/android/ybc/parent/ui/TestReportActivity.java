/*
 * Lists the user's evaluation reports and opens the chosen one in WebViewActivity. initView binds
 * the back button, the empty-state layout and the vertical list. initData posts a single page
 * request, whose response reaches the handler on the main thread. The handler parses it, switches
 * between the list and the empty view, and attaches a click listener that picks the H5 report page
 * from the report's evalType.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.TestReportAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.TestReportBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测评报告
 */
public class TestReportActivity extends BaseActivity {

    RecyclerView recyclerView;
    TestReportAdapter testReportAdapter;
    /**
     * Holds the latest report list. The click listener reads it at click time, so a tapped
     * position indexes the list last given to the adapter.
     */
    List<TestReportBean.DataBean> mlist=new ArrayList<>();
    ImageView imgBack;
    TextView tvTitle;
    /**
     * Empty-state layout, shown in place of the list when the server returns no reports.
     */
    LinearLayout lnNotData;

    /**
     * Needs no extras, because the request takes the user id from stored preferences.
     */
    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, TestReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        imgBack = findViewById(R.id.imgBack);
        lnNotData=findViewById(R.id.lnNotData);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("测评报告");
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * The request body asks for page 1 with a page size of 99 and an empty evaltype, with the
     * stored user id as childrenId. Up to 99 reports therefore arrive in one response, and no
     * further pages are requested. The page values are sent as strings, not numbers.
     */
    @Override
    protected void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("childrenId", SharedPreferencesUtils.getUserId());
            jsonObject.put("pageNum","1");
            jsonObject.put("pageSize","99");
            jsonObject.put("evaltype","");


        } catch (JSONException e) {
            // If a put throws, the exception is only printed and the request is still sent with
            // the fields added before it.
            e.printStackTrace();
        }
        // Posts to the report page API on the H5 base host. Success reaches the handler as what 0.
        // Failure only toasts the network error on the handler's thread.
        OkHttp.getInstance().postDataAsyn(this, Url.BaseH5Url+"api/report/page", jsonObject, new OkHttp.NetCall() {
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

    @Override
    protected int initLayout() {
        return R.layout.activity_test_report;
    }
    /**
     * A no-argument Handler created during activity construction, so it runs on the main thread's
     * Looper and may update views. Only what 0 is handled. A non-matching response code leaves the
     * screen as it was, with no toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data = (String) msg.obj;
            Gson gson = new Gson();
            TestReportBean bean;
            switch (msg.what) {
                case 0: //获取测评报告列表
                    bean = gson.fromJson(data, TestReportBean.class);
                    if (bean.getCode().equals("A00000")) {
                        // A non-empty list shows the recycler and hides the empty view; zero
                        // reports do the reverse.
                        if (bean.getData().size()!=0){
                            lnNotData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            mlist=bean.getData();
                            // The first load creates and attaches the adapter, and later loads
                            // reuse it through setData.
                            if (testReportAdapter==null){
                                testReportAdapter=new TestReportAdapter(mlist);
                                recyclerView.setAdapter(testReportAdapter);
                            }else {
                                testReportAdapter.setData(mlist);
                            }
                            // Registered again after every successful load. The position passed in
                            // is looked up in mlist, which is the same list the adapter holds.
                            testReportAdapter.setOnItemClick(new TestReportAdapter.OnItemClick() {
                                @Override
                                public void click(int position) {
                                    Log.e("reportId",mlist.get(position).getReportId()+"");
                                    // Routing by evalType: types 1 to 4 each have their own res
                                    // page, and 5, 6, 15 and 16 share the answer page. Types 17
                                    // and 18 have separate pep3 report pages, 19 to 26 share the
                                    // pep3 data detail route, and any other value falls through to
                                    // the default page.
                                    switch (mlist.get(position).getEvalType()){
                                        case 1:
                                            // Every route passes reportId as a query parameter
                                            // except the 19 to 26 group, which puts it in the
                                            // path.
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"res/#/pages/res-sensory-integration/res-sensory-integration?reportId="+mlist.get(position).getReportId());
                                            break;
                                        case 2:  //语音语调
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"res/#/pages/res-speech/res-speech?reportId="+mlist.get(position).getReportId());
                                            break;
                                        case 3:  //元音
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"res/#/pages/res-vowel/res-vowel?reportId="+mlist.get(position).getReportId());
                                            break;
                                        case 4:  //口型
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"res/#/pages/res-mouth/res-mouth?reportId="+mlist.get(position).getReportId());
                                            break;
                                        case 5:  //关系场
                                            // These four types are the ones TestCenterActivity
                                            // launches. All of them open the same answer page, and
                                            // only the reportId differs.
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"mobile/answerPage?reportId="+mlist.get(position).getReportId());
                                            break;
                                        case 6:  //角色场
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"mobile/answerPage?reportId="+mlist.get(position).getReportId());
                                            break;
                                        case 15:  //三区评估
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"mobile/answerPage?reportId="+mlist.get(position).getReportId());
                                            break;
                                        case 16:  //能量评估
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"mobile/answerPage?reportId="+mlist.get(position).getReportId());
                                            break;

                                        case 17:
                                            // Types 17 and 18 differ only in the route name under
                                            // the pep3 hash path.
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/reportPage?reportId="+mlist.get(position).getReportId());
                                            break;
                                        case 18:
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/report18Page?reportId="+mlist.get(position).getReportId());
                                            break;

                                        case 19:
                                            // The reportId is a path segment and evalType is
                                            // appended as a query; for example, reportId 42 with
                                            // type 21 gives dataDetailH5/42?evalType=21. The case
                                            // bodies for 19 through 26 are identical.
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                            break;
                                        case 20:
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                            break;
                                        case 21:
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                            break;
                                        case 22:
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                            break;
                                        case 23:
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                            break;
                                        case 24:
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                            break;
                                        case 25:
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                            break;
                                        case 26:
                                            WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                            break;

                                            default:
                                                // Any type without its own case, such as 0, 7 to 14
                                                // or anything above 26, opens the
                                                // communicationResult2 page with the reportId.
                                                WebViewActivity.toActivity(TestReportActivity.this, Url.BaseH5Url+"mobile/communicationResult2?reportId="+mlist.get(position).getReportId());
                                                break;
                                    }
                                }
                            });
                        }else {
                            // Zero reports hide the list so that only the empty-state layout
                            // shows.
                            lnNotData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };
}
