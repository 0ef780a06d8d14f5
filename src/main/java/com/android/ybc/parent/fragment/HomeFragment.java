/*
 * Builds the parent home screen: today's day and month, organization membership, this week's task
 * completion and tasks, up to three courses and a parenting list. onCreateView inflates the
 * layout, and initView binds the views, wires clicks and attaches three lists whose adapters start
 * on empty field lists. Each onResume calls initData, which starts three GET requests. Each
 * success callback wraps the raw body in a Message coded 0, 1 or 2 and sends it to the handler,
 * which parses it with Gson and updates the views. The handler mostly feeds existing adapters, so
 * initView must run before any reply is handled.
 */
package com.android.ybc.parent.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.HomeCenterAdapter;
import com.android.ybc.parent.adapter.HomeTopAdapter;
import com.android.ybc.parent.adapter.ParentingListAdapter;
import com.android.ybc.parent.bean.MyOrganBean;
import com.android.ybc.parent.bean.ParentListBean;
import com.android.ybc.parent.bean.TrainCourseBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.ui.HomeWorkListActivity;
import com.android.ybc.parent.ui.ParentListActivity;
import com.android.ybc.parent.ui.StudyActivity;
import com.android.ybc.parent.ui.TestCenterActivity;
import com.android.ybc.parent.ui.WebViewActivity;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.TestTimeActivity;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private View  view;
    RecyclerView recyclerview;//recycleview列表
    LinearLayout lnVideo;//视频父布局
    RecyclerView mRecyclerview;//视频recycleview
    HomeTopAdapter adapter;//本周任务列表适配器
    HomeCenterAdapter mAdapter;//视频适配
    TextView tvTestCenter;//测试中心
    LinearLayout lnToHomeWorkList;//去作业列表kk
    LinearLayout lnRecommendation;//推荐课程
    LinearLayout lnParent;//育婴课程
    /**
     * Shared with the task adapter from initView. A weekly reply replaces this field with the
     * reply's list before handing it to the adapter.
     */
    List<TrainCourseBean.DataBean.TaskListBean> taskListBeanList = new ArrayList<>();//本周任务列表垫片
    /**
     * Holds at most three courses after a reply. The course click listener reads this field at
     * click time, so it maps positions to what mAdapter last received.
     */
    List<TrainCourseBean.DataBean.CourseListBean> courListBeanList=new ArrayList<>();//课程列表垫片
    TextView tvMonth,tvDay;

    RecyclerView parentingRv;
    ParentingListAdapter parentingAdapter;
    /**
     * Replaced by each nonempty parenting reply. The item click listener looks up links in
     * whatever list this field holds when tapped.
     */
    List<ParentListBean.DataBean> parentListBeanList=new ArrayList<>();
    RelativeLayout reMyOrgan,reNotOrgan;//我的机构，我的机构为空
    TextView tvProgress;//完成率
    ProgressBar pbTestProcess;//完成率进度条


    LinearLayout lnOrgan;//我的机构
    LinearLayout lnTask;//任务栏


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // attachToRoot is false because the fragment's view is added to the container by the
         // fragment manager, not here.
         view = inflater.inflate(R.layout.home_fragment, container, false);
        initView(view);
        return view;
    }
    /**
     * Runs on every onResume, so coming back to the screen refetches all three sections. Replies
     * can arrive in any order, and the handler tells them apart only by message code.
     */
    private void initData(){
        Log.e("请求了数据","123");
        getMyOrgan();//获取我的机构
        getWeekData();
        getParentList();
    }
    /**
     * 获取育婴课程列表
     * */
    private void getParentList() {
        // On success the raw body goes to the handler as message 2. A failed request does nothing,
        // so the list keeps its previous content.
        OkHttp.getInstance().runGet(getActivity(), Url.http + "ybk-user-parenting-information/page/1/3",  SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 2;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取本周任务列表，课程列表
     * */
    private void getWeekData() {
        // The date is formatted in GMT+08 whatever the device zone, so at 23:00 UTC it already
        // holds the next day's date. The begin and end of the range are both this one date.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        sd.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String date = sd.format(new Date(System.currentTimeMillis()));
        Log.e("打印当前时间",date);


        // The reply is forwarded unparsed as message 1. Failures are ignored, and the previous
        // task, progress and course views stay.
        OkHttp.getInstance().runGet(getActivity(), Url.http + "ybk-train-course/home/" + SharedPreferencesUtils.getUserId()+"?timeRange.begin="+date+"&timeRange.end="+date, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取我的机构
     * */
    private void getMyOrgan(){
        // The reply is forwarded unparsed as message 0. On failure both organization layouts keep
        // whatever visibility they had.
        OkHttp.getInstance().runGet(getActivity(), Url.http + "ybk-user-organ/myOrgan/" + SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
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
     * Created without an explicit looper, so it runs messages on the thread that built the
     * fragment. The network callbacks send messages here instead of touching views themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message carries the raw JSON text, which is parsed to a different bean type
            // per code. Only a reply whose code equals A00000 changes the views.
            String data = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0://获取我的机构
                    Log.e("返回数据",data);
                    MyOrganBean organBean = gson.fromJson(data, MyOrganBean.class);
                    if (organBean.getCode().equals("A00000")) {
                        // A null or empty organization list shows the empty layout and hides the
                        // organization one. Any entry does the reverse.
                        if (organBean.getData()==null||organBean.getData().size()==0){//机构为空
                            reMyOrgan.setVisibility(View.GONE);
                            reNotOrgan.setVisibility(View.VISIBLE);
                        } else {
                            reMyOrgan.setVisibility(View.VISIBLE);
                            reNotOrgan.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1://获取课程列表
                    TrainCourseBean courseBean = gson.fromJson(data, TrainCourseBean.class);
                    if (courseBean.getCode().equals("A00000")) {
                        // Zero completed tasks sets a fixed 0.00% text and an empty bar without
                        // dividing.
                        if (courseBean.getData().get(0).getTaskCompleted()==0){
                            tvProgress.setText("已完成0.00%");
                            pbTestProcess.setProgress(0);
                        }else {
                            // Both counts are turned into doubles before dividing, so the fraction
                            // is not cut to a whole number.
                            double ratio = Double.valueOf(courseBean.getData().get(0).getTaskCompleted()) / Double.valueOf(courseBean.getData().get(0).getTaskTotal());
                            // The bar uses the fraction rounded to two places. With 0.375,
                            // roundedRatio is "0.38", the bar gets 38, and the text reads 完成度:37.50%.
                            String roundedRatio = doubleToString(ratio);
                            pbTestProcess.setProgress((int) Math.round(Double.valueOf(roundedRatio) * 100));
                            tvProgress.setText("完成度:" + doubleToString(ratio * 100)+"%");
                        }

                        // Only the first data entry is used. An empty task list hides the task bar
                        // and leaves the adapter's old items. Otherwise the field is replaced and
                        // handed to the adapter.
                        if (courseBean.getData().get(0).getTaskList().size()!=0){
                            lnTask.setVisibility(View.VISIBLE);
                            taskListBeanList=courseBean.getData().get(0).getTaskList();
                            adapter.setData(taskListBeanList);
                        } else {
                            lnTask.setVisibility(View.GONE);
                        }
                        if (courseBean.getData().get(0).getCourseList().size()!=0){
                            lnVideo.setVisibility(View.VISIBLE);
                            List<TrainCourseBean.DataBean.CourseListBean> courseList = courseBean.getData().get(0).getCourseList();
                            // subList keeps at most the first three courses: five courses give
                            // indexes 0 to 2, and two courses give both.
                            courListBeanList=courseList.subList(0,Math.min(3, courseList.size()));
                            mAdapter.setData(courListBeanList);
                        } else
                        lnVideo.setVisibility(View.GONE);
                    } else ToastUtils.show(courseBean.getMessage());
                    break;
                case 2:
                    ParentListBean parentListBean = gson.fromJson(data, ParentListBean.class);
                    if (parentListBean.getCode().equals("A00000")) {
                        // An empty parenting list changes nothing, so the adapter keeps its
                        // earlier items.
                        if (parentListBean.getData().size()!=0){
                            parentListBeanList=parentListBean.getData();
                            // initView normally builds this adapter first, so the setData branch
                            // is the usual one.
                            if (parentingAdapter==null){
                                parentingAdapter=new ParentingListAdapter(parentListBeanList,getActivity());
                                parentingRv.setAdapter(parentingAdapter);
                            }else {
                                parentingAdapter.setData(parentListBeanList);
                            }
                        }

                        // The listener is set again on each successful reply. It reads
                        // parentListBeanList when tapped and opens that item's link in
                        // WebViewActivity.
                        parentingAdapter.setOnItemClick(new ParentingListAdapter.OnItemClick() {
                            @Override
                            public void click(int postion) {
                                WebViewActivity.toActivity(getActivity(),parentListBeanList.get(postion).getLinkUrl());
                            }
                        });

                    }
                    break;
            }
        }
    };

    /**
     * Rounds to two decimals with a decimal point whatever the locale, e.g. 0.375 becomes "0.38".
     */
    public static String doubleToString(double num){
        return String.format(Locale.US, "%.2f",num);
    }

    /**
     * Binds the views, shows today's date, wires click listeners, and attaches a vertical layout
     * manager and adapter to each of the three lists.
     */
    private void initView(View view) {
        recyclerview=view.findViewById(R.id.recyclerview);
        lnVideo=view.findViewById(R.id.lnVideo);
        tvTestCenter=view.findViewById(R.id.tvTestCenter);
        lnRecommendation=view.findViewById(R.id.lnRecommendation);
        lnToHomeWorkList=view.findViewById(R.id.lnToHomeWorkList);
        lnParent=view.findViewById(R.id.lnParent);
        mRecyclerview=view.findViewById(R.id.mRecyclerview);
        tvMonth=view.findViewById(R.id.tvMonth);
        tvDay=view.findViewById(R.id.tvDay);

        // Day and month use two digits and the device's default time zone, unlike the GMT+08 date
        // sent by getWeekData, so the fifth day shows 05.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
        Calendar calendar = Calendar.getInstance();
        String day = dayFormat.format(calendar.getTime());
        String month= monthFormat.format(calendar.getTime());
        tvDay.setText(day);
        tvMonth.setText(month);

        parentingRv=view.findViewById(R.id.recycler);
        reMyOrgan=view.findViewById(R.id.reMyOrgan);
        reNotOrgan=view.findViewById(R.id.reNotOrgan);
        tvProgress=view.findViewById(R.id.tvProgress);
        pbTestProcess=view.findViewById(R.id.pbTestProcess);

        lnOrgan=view.findViewById(R.id.lnOrgan);
        lnTask=view.findViewById(R.id.lnTask);
        lnOrgan.setOnClickListener(this);
        lnTask.setOnClickListener(this);



        tvTestCenter.setOnClickListener(this);
        lnToHomeWorkList.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
            // The adapter is built on the field list, so later setData calls from the handler feed
            // this same adapter.
            if (adapter == null) {
                adapter = new HomeTopAdapter(taskListBeanList, getActivity());
                recyclerview.setAdapter(adapter);
            } else {
                adapter.setData(taskListBeanList);
            }


        LinearLayoutManager courseManager=new LinearLayoutManager(getActivity());
        courseManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(courseManager);
        if (mAdapter==null){
            mAdapter=new HomeCenterAdapter(courListBeanList,getActivity());
            mRecyclerview.setAdapter(mAdapter);
        }else {
            mAdapter.setData(courListBeanList);
        }


        // Opens StudyActivity with the id and name of the course at the tapped position, read from
        // courListBeanList as it stands at click time.
        mAdapter.setOnItemClick(new HomeCenterAdapter.OnItemClick() {
            @Override
            public void click(int postion) {
                StudyActivity.toActivity(getActivity(), courListBeanList.get(postion).getCourseId(), courListBeanList.get(postion).getCourseName());
            }
        });




        LinearLayoutManager parentingManager=new LinearLayoutManager(getActivity());
        parentingManager.setOrientation(RecyclerView.VERTICAL);
        parentingRv.setLayoutManager(parentingManager);

        // The parenting adapter is created here, so the handler can call setData and set its item
        // listener when a reply arrives.
        if (parentingAdapter==null){
            parentingAdapter=new ParentingListAdapter(parentListBeanList,getActivity());
            parentingRv.setAdapter(parentingAdapter);
        }else {
            parentingAdapter.setData(parentListBeanList);
        }

        lnParent.setOnClickListener(this);
        lnRecommendation.setOnClickListener(this);
    }

    /**
     * Routes taps by view id to the matching screen. A view without a case here does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lnParent://育婴课程
                ParentListActivity.toActivity(getActivity());
                break;
            case R.id.lnRecommendation://推荐课程
                TestTimeActivity.toActivity(getActivity(), 2);
                break;
            case R.id.lnOrgan://我的机构
                TestTimeActivity.toActivity(getActivity(), 1);
                break;
            case R.id.tvTestCenter://测试中心
                TestCenterActivity.toActivity(getActivity());
                break;
            case R.id.lnToHomeWorkList://去作业列表
                HomeWorkListActivity.toActivity(getActivity());
                break;
        }
    }

    /**
     * Fetching here rather than in onCreateView refreshes the data each time the fragment becomes
     * visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
