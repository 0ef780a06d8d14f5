/*
 * Shows a week-strip date picker and, for the picked day, loads one of several server lists chosen
 * by the int extra "type": 1 is a schedule with a name search, 2 a recommendation list, and 3 to 7
 * are views of one growth record. initView builds a horizontal RecyclerView of three week pages
 * (last, this and next week, Monday first) that snaps like a pager. Tapping a day writes
 * createDate as yyyy-MM-dd and calls the fetch that matches type, and onResume refetches for the
 * current createDate. Every fetch goes through OkHttp with the stored user id and token, and on
 * success posts the raw JSON to handler with a code (0, 1, 2 or 4) that selects how it is parsed
 * with Gson and which sections are shown. The previous and next week buttons scroll the pager and,
 * at either end, add a week on that side and drop one on the other, shifting the adapter's
 * remembered selection to match.
 */
package com.android.ybc.parent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.DotaAdapter;
import com.android.ybc.parent.adapter.GameAdapter;
import com.android.ybc.parent.adapter.RecommentAdapter;
import com.android.ybc.parent.adapter.RecommentTodayAdapter;
import com.android.ybc.parent.adapter.RecoveryAdapter;
import com.android.ybc.parent.adapter.StudentCourseAdapter;
import com.android.ybc.parent.adapter.StudentHomeWorkAdapter;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.RecommentBean;
import com.android.ybc.parent.bean.RecommentTodayBean;
import com.android.ybc.parent.bean.StudentBean;
import com.android.ybc.parent.bean.TrainGrowthBean;
import com.android.ybc.parent.fragment.HomeFragment;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.ui.ClassDetailsActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;

/**
 * 选择日期
 */
public class TestTimeActivity extends BaseActivity implements View.OnClickListener {
    TextView tvTitle, tvStartStatus;
    ImageView imgBack;
    EditText editSearch;
    RecyclerView recyclerview, recyclerHomeWork, mDotaRecyclerView, gameRecyclerview;
    /**
     * Milliseconds in 24 hours. Week pages step by fixed multiples of this from a midnight
     * timestamp, so each DayBean.time is the page head plus i times this value.
     */
    private final long oneDay = 24 * 60 * 60 * 1000;
    /**
     * Name filter for the schedule query. It starts empty, is replaced only when Enter is pressed
     * in editSearch, and keeps its value after the handler empties the box.
     */
    String searchName = "";
    /**
     * Latest schedule rows. The item click listener indexes this list, so it has to be the same
     * list that was handed to the adapter.
     */
    List<StudentBean.DataBean> mList = new ArrayList<>();
    TextView tvName, tvCount, tvYearAndMonth;
    RecyclerView recycler, recoveryRecycler;
    LinearLayout lnHomeWork, lnRecovery, lnGame, lnDota, lnHomeWorks, lnGrowthCenter,lnRecommendation,lnLastWeek, lnNextWeek, lnCourse, lnSearch, lnNotData;
    StudentHomeWorkAdapter homeWorkAdapter;
    StudentCourseAdapter adapter;
    ProgressBar pbTestProcess;
    RecoveryAdapter recoveryAdapter;
    GameAdapter gameAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager manager;
    private PagerSnapHelper pagerSnapHelper;
    private ItemAdapter mItemAdapter;
    /**
     * Local midnight of the current day in milliseconds. createTime flags a day as today only when
     * that day's time equals this value exactly.
     */
    private long today;
    protected boolean DEBUG = true;
    private static final String TAG = "打印_" + TestTimeActivity.class.getSimpleName();
    //根据传的type值来区分点击的那个布局
    int type;
    /**
     * 选中及处理第一次创建时候的日期
     */
    private String createDate, firstDate;

    /**
     * Starts the picker with the mode in the "type" extra. initData reads it back with 0 as the
     * default, and 0 matches no branch, so no section is switched, no title is set and nothing is
     * fetched.
     */
    public static void toActivity(Activity context, int type) {
        Intent intent = new Intent(context, TestTimeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views, gives each vertical list a layout manager, fixes today's date as both
     * createDate and firstDate, and builds the three-week strip with its tap listener. initData
     * uses the views and createDate set here, so this must have run before onResume.
     */
    @Override
    protected void initView() {
        //培训报告
        tvName = findViewById(R.id.tvName);
        tvCount = findViewById(R.id.tvCount);
        recycler = findViewById(R.id.recycler);
        lnHomeWork = findViewById(R.id.lnHomeWork);
        tvYearAndMonth = findViewById(R.id.tvYearAndMonth);
        lnRecovery = findViewById(R.id.lnRecovery);
        lnGame = findViewById(R.id.lnGame);
        //康复记录
        recoveryRecycler = findViewById(R.id.recoveryRecycler);
        gameRecyclerview = findViewById(R.id.gameRecyclerview);
        lnDota = findViewById(R.id.lnDota);
        pbTestProcess = findViewById(R.id.pbTestProcess);
        lnHomeWorks = findViewById(R.id.lnHomeWorks);
        tvStartStatus = findViewById(R.id.tvStartStatus);
        LinearLayoutManager recyclerManager = new LinearLayoutManager(this);
        recyclerManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(recyclerManager);
        lnSearch = findViewById(R.id.lnSearch);
        lnGrowthCenter = findViewById(R.id.lnGrowthCenter);
        lnRecommendation = findViewById(R.id.lnRecommendation);
        lnCourse = findViewById(R.id.lnCourse);
        editSearch = findViewById(R.id.editSearch);
        lnNotData = findViewById(R.id.lnNotData);
        tvTitle = findViewById(R.id.tvTitle);
        imgBack = findViewById(R.id.imgBack);
        recyclerHomeWork = findViewById(R.id.recyclerHomeWork);
        LinearLayoutManager homeWorkManager = new LinearLayoutManager(this);
        homeWorkManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHomeWork.setLayoutManager(homeWorkManager);
        mDotaRecyclerView = findViewById(R.id.mDotaRecyclerView);
        LinearLayoutManager dotaManager = new LinearLayoutManager(this);
        dotaManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDotaRecyclerView.setLayoutManager(dotaManager);
        tvTitle.setText("选择日期");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pressing Enter stores the typed text as searchName and reloads the schedule for
        // createDate, whatever the mode is. Returning false leaves the key event for the EditText
        // to handle as well.
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideSoftInput();
                    searchName = editSearch.getText().toString();
                    getData();
                }
                return false;
            }
        });
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager recyclerviewManager = new LinearLayoutManager(this);
        recyclerviewManager.setOrientation(LinearLayoutManager.VERTICAL);
        //获取当前的年月日
        //时间格式定义
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        //获取当前时区时间
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date date = new Date(System.currentTimeMillis());
        //赋值
        createDate = dateFormat.format(date);
        // firstDate keeps this first value, so a later comparison with createDate tells whether
        // the picked day is the day the screen was opened on, as formatted in GMT+08.
        firstDate = dateFormat.format(date);
        // monthFormat has no time zone set, so this first month label uses the device's default
        // zone.
        tvYearAndMonth.setText(monthFormat.format(date) + "");
        recyclerview.setLayoutManager(recyclerviewManager);
        mRecyclerView = findViewById(R.id.rv_test_body);
        lnLastWeek = findViewById(R.id.lnLastWeek);
        lnNextWeek = findViewById(R.id.lnNextWeek);
        lnLastWeek.setOnClickListener(this);
        lnNextWeek.setOnClickListener(this);
        // 这个主要是每一个item的width和height
        mItemAdapter = new ItemAdapter(getWindowManager().getDefaultDisplay().getWidth(), 100);
        // 日历偏移相关和适配
        Calendar calendar = Calendar.getInstance();
        // Clearing the time fields makes today a midnight value that createTime can compare with
        // exact equality.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        today = calendar.getTimeInMillis();
        // 距本周一的天数
        int daysSinceMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // 从上周一开始，共3周
        long time = (daysSinceMonday + 7) * oneDay;
        // Calendar numbers Sunday 1 through Saturday 7, so (DAY_OF_WEEK + 5) % 7 counts the days
        // back to Monday: Monday gives 0, Wednesday 2 and Sunday 6. Adding 7 reaches the previous
        // Monday. On a Wednesday the page heads are today minus 9 days, minus 2 and plus 5, giving
        // pages 0, 1 and 2 for last, this and next week.
        for (int i = 0; i < 3; i++) {
            mItemAdapter.addDataInLast(createTime(calendar, today - time + (i * 7 * oneDay)));
        }


        // Each page is a screen-wide row of fixed height, so the strip's own size does not depend
        // on its contents.
        mRecyclerView.setHasFixedSize(true);
        this.manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(this.manager);
        mRecyclerView.setAdapter(mItemAdapter);
        // mRecyclerView 滚动类似viewpager
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        // 默认显示中间页
        mRecyclerView.scrollToPosition(1);
        // Runs after ItemVHolder has moved the selection. It rebuilds createDate with zero
        // padding, so month 3 and day 15 give the year followed by -03-15, and the four branches
        // cover every mix of one- and two-digit month and day. The label shows the tapped week's
        // year and month unpadded. The fetch for the current type then runs with the new date.
        mItemAdapter.setOnItemClick(new ItemAdapter.OnItemClick() {
            @Override
            public void click(DayBean bean) {
                if (bean.timeMonth >= 10 && bean.timeDay >= 10) {
                    createDate = bean.timeYear + "-" + bean.timeMonth + "-" + bean.timeDay;
                } else if (bean.timeMonth < 10 && bean.timeDay < 10) {
                    createDate = bean.timeYear + "-0" + bean.timeMonth + "-0" + bean.timeDay;
                } else if (bean.timeMonth < 10) {
                    createDate = bean.timeYear + "-0" + bean.timeMonth + "-" + bean.timeDay;
                } else if (bean.timeDay < 10) {
                    createDate = bean.timeYear + "-" + bean.timeMonth + "-0" + bean.timeDay;
                }
                tvYearAndMonth.setText(bean.timeYear + "年" + bean.timeMonth + "月");
                //机构排班
                if (type == 1) {
                    getData();
                } else if (type == 2) {//今日推荐
                    // Type 2 uses the undated default list when the tapped day is the opening day
                    // and the dated list for any other day.
                    if (createDate.equals(firstDate)) {
                        getToday();
                    } else {
                        getRecomment();
                    }
                } else if (type == 3 || type == 4 || type == 5 || type == 6 || type == 7) {//我的成长
                    getTrainRport();
                }
                Log.e("打印选择的日期", bean.timeYear + "月" + bean.timeMonth + "日" + bean.timeDay);
            }
        });


        // The recovery and game lists get their own vertical managers here. Their adapters are
        // attached only when growth data arrives in handler.
        LinearLayoutManager recoveryManager = new LinearLayoutManager(this);
        recoveryManager.setOrientation(LinearLayoutManager.VERTICAL);
        recoveryRecycler.setLayoutManager(recoveryManager);
        LinearLayoutManager gameManager = new LinearLayoutManager(this);
        gameManager.setOrientation(LinearLayoutManager.VERTICAL);
        gameRecyclerview.setLayoutManager(gameManager);
    }

    /**
     * Refetches on every resume, including the return from ClassDetailsActivity, using whatever
     * createDate and searchName hold at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void initData() {
        // Only one section group (course with search, recommendation, or growth) is made visible
        // per type. A type outside 1 to 7 leaves visibility as the layout set it.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            lnCourse.setVisibility(View.VISIBLE);
            lnSearch.setVisibility(View.VISIBLE);
            lnRecommendation.setVisibility(View.GONE);
            lnGrowthCenter.setVisibility(View.GONE);
        } else if (type == 2) {
            lnSearch.setVisibility(View.GONE);
            lnCourse.setVisibility(View.GONE);
            lnRecommendation.setVisibility(View.VISIBLE);
            lnGrowthCenter.setVisibility(View.GONE);
        } else if (type == 3 || type == 4 || type == 5 || type == 6 || type == 7) {
            lnGrowthCenter.setVisibility(View.VISIBLE);
            lnSearch.setVisibility(View.GONE);
            lnCourse.setVisibility(View.GONE);
            lnRecommendation.setVisibility(View.GONE);
        }
        // Types 3 to 7 all call the same growth endpoint. Only the title set here and the type
        // branches inside handler's case 4 differ.
        if (type == 1) {
            tvTitle.setText("机构排班表");
            getData();
        } else if (type == 2) {
            tvTitle.setText("今日推荐");
            // As a tap does: the undated default list for today, the dated one for another day.
            if (createDate.equals(firstDate)) {
                getToday();
            } else {
                getRecomment();
            }
        } else if (type == 3) {
            tvTitle.setText("训练报告");
            getTrainRport();
        } else if (type == 4) {
            tvTitle.setText("康复记录");
            getTrainRport();
        } else if (type == 5) {
            tvTitle.setText("家庭训练");
            getTrainRport();
        } else if (type == 6) {
            tvTitle.setText("平台推荐");
            getTrainRport();
        } else if (type == 7) {
            tvTitle.setText("交互训练");
            getTrainRport();
        }
    }

    //我的成长接口
    private void getTrainRport() {
        // Requests growth data for the single day createDate, passed as both the begin and the end
        // of timeRange. The result comes back to handler as message 4.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-home/todayTrain/more/" + SharedPreferencesUtils.getUserId() + "?timeRange.begin=" + createDate + "&timeRange.end=" + createDate, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                // The body goes through handler so that views are touched only on the thread that
                // built the activity. failed posts nothing, so a failed request leaves the screen
                // as it was.
                Message msg = new Message();
                msg.what = 4;
                msg.obj = response;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    //今日推荐的默认值
    private void getToday() {
        // Loads the default recommendations with no date, with childrenId set to the stored user
        // id and videoType set to 1. The result is handled as message 2.
        OkHttp.getInstance().runGet(this, Url.BaseH5Url + "api/plan/sensoryType" + "?childrenId=" + SharedPreferencesUtils.getUserId() + "&videoType=1", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = response;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    //今日推荐
    private void getRecomment() {
        // Loads the recommendations for createDate only. The result is handled as message 1, which
        // shows just the first returned group.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-home/more/" + SharedPreferencesUtils.getUserId() + "?timeRange.begin=" + createDate + "&timeRange.end=" + createDate, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = response;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });

    }

    //机构排班
    private void getData() {
        // Loads the schedule for createDate, with searchName appended as the search parameter
        // exactly as typed. The result is handled as message 0.
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-schedule/page/" + SharedPreferencesUtils.getUserId() + "/1/99?classDateRange.begin=" + createDate + "&classDateRange.end=" + createDate + "&search=" + searchName, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = response;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * The field initializer creates this handler, so it is bound to the looper of the thread that
     * builds the activity. Each message carries the raw JSON in obj and a code in what. A response
     * is applied only when its code field equals "A00000"; otherwise the views stay as they were.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    // The search box is emptied on every schedule response, but searchName keeps
                    // its value, so later date taps still filter by the last search.
                    StudentBean bean = gson.fromJson(json, StudentBean.class);
                    editSearch.setText("");
                    if (bean.getCode().equals("A00000")) {
                        if (bean.getData().size() != 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            lnNotData.setVisibility(View.GONE);
                            mList = bean.getData();
                            // The adapter is created once and reused through setData afterwards.
                            // The click listener is set again on each response and reads mList,
                            // which now points at the list just passed to the adapter.
                            if (adapter == null) {
                                adapter = new StudentCourseAdapter(mList, TestTimeActivity.this);
                                recyclerview.setAdapter(adapter);
                            } else {
                                adapter.setData(mList);
                            }
                            adapter.setOnItemClick(new StudentCourseAdapter.OnItemClick() {
                                @Override
                                public void click(int position) {
                                    // Opens the class details with the row's curriculum id, org id
                                    // and id, plus the first entry of its student id list.
                                    ClassDetailsActivity.toActivity(TestTimeActivity.this, mList.get(position).getCurriculumId(), mList.get(position).getOrgId(), mList.get(position).getId(), mList.get(position).getStudentIds().get(0));
                                }
                            });
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            lnNotData.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 1:
                    //今日推荐
                    Log.e("推荐返回数据", json);
                    RecommentBean recommentBean = gson.fromJson(json, RecommentBean.class);
                    if (recommentBean.getCode().equals("A00000")) {
                        // Only the first data element is shown. The list counts as empty when
                        // there is no element or when that element has no courses.
                        if (recommentBean.getData().size() != 0 && recommentBean.getData().get(0).getCourseVOList().size() != 0) {
                            recycler.setVisibility(View.VISIBLE);
                            lnNotData.setVisibility(View.GONE);
                            List<RecommentBean.DataBean.CourseVOListBean> courseVOListBeanList = recommentBean.getData().get(0).getCourseVOList();
                            // A new adapter replaces whatever recycler held, including a list from
                            // message 2, because both recommendation modes share this
                            // RecyclerView.
                            RecommentAdapter recommentAdapter = new RecommentAdapter(courseVOListBeanList, TestTimeActivity.this);
                            recycler.setAdapter(recommentAdapter);
                        } else {
                            recycler.setVisibility(View.GONE);
                            lnNotData.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 2:
                    // The default recommendations fill the same recycler with every returned
                    // element, or show the empty hint when there are none.
                    RecommentTodayBean recommentTodayBean = gson.fromJson(json, RecommentTodayBean.class);
                    if (recommentTodayBean.getCode().equals("A00000")) {
                        if (recommentTodayBean.getData().size() != 0) {
                            recycler.setVisibility(View.VISIBLE);
                            lnNotData.setVisibility(View.GONE);
                            List<RecommentTodayBean.DataBean> dataList = recommentTodayBean.getData();
                            RecommentTodayAdapter todayAdapter = new RecommentTodayAdapter(dataList, TestTimeActivity.this);
                            recycler.setAdapter(todayAdapter);
                        } else {
                            recycler.setVisibility(View.GONE);
                            lnNotData.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 4:
                    // 我的成长
                    TrainGrowthBean trainGrowthBean = gson.fromJson(json, TrainGrowthBean.class);
                    // Every type branch below reads only the first data element, through dataBean
                    // or a fresh getData().get(0).
                    if (trainGrowthBean.getCode().equals("A00000")) {
                        TrainGrowthBean.DataBean dataBean = trainGrowthBean.getData().get(0);
                        // 先隐藏“暂无数据”，当天为空的类型在下面再显示
                        lnNotData.setVisibility(View.GONE);
                        // Type 3 shows each of the four sections whose list is non-empty and hides
                        // the rest. It then shows the empty hint only when all four lists are
                        // empty.
                        if (type == 3) {
                            if (trainGrowthBean.getData().get(0).getTaskVOList().size() != 0) {
                                lnHomeWork.setVisibility(View.VISIBLE);
                                homeWorkList = trainGrowthBean.getData().get(0).getTaskVOList();
                                if (homeWorkAdapter == null) {
                                    homeWorkAdapter = new StudentHomeWorkAdapter(homeWorkList, TestTimeActivity.this);
                                    recyclerHomeWork.setAdapter(homeWorkAdapter);
                                } else {
                                    homeWorkAdapter.setData(homeWorkList);
                                }
                                //家庭训练完成度进度条   这里获取到的数值
                                if (dataBean.getTaskCompleted() == 0) {
                                    // A zero completed count is shown directly as 0.00%. This also
                                    // avoids a 0/0 division when the task count is zero too.
                                    tvStartStatus.setText("完成度:0.00%");
                                    pbTestProcess.setProgress(0);
                                } else {
                                    //完成度计算公式
                                    double completedNumber = Double.valueOf(dataBean.getTaskCompleted());
                                    // The bar and the text are derived separately. The bar takes
                                    // the ratio after a round trip through
                                    // HomeFragment.doubleToString, multiplies it by 100 and
                                    // truncates it with the int cast, so a ratio that parses back
                                    // as 0.5 gives 50. The text formats the ratio times 100 with
                                    // the same helper.
                                    double trainNumbers = Double.valueOf(dataBean.getTaskCount());
                                    double division = completedNumber / trainNumbers;
                                    double roundedRatio = Double.valueOf(HomeFragment.doubleToString(division));
                                    int percent = (int) (roundedRatio * 100);
                                    pbTestProcess.setProgress(percent);
                                    tvStartStatus.setText("完成度:" + HomeFragment.doubleToString(division * 100) + "%");
                                }
                            } else {
                                lnHomeWork.setVisibility(View.GONE);
                            }
                            //交互训练接口
                            if (trainGrowthBean.getData().get(0).getGameVOList().size() != 0) {
                                lnGame.setVisibility(View.VISIBLE);
                                // The field is pointed at the response's own list, and the
                                // existing adapter, if any, is given that list through setData.
                                gameVOListBeans = trainGrowthBean.getData().get(0).getGameVOList();
                                if (gameAdapter == null) {
                                    gameAdapter = new GameAdapter(gameVOListBeans, context);
                                    gameRecyclerview.setAdapter(gameAdapter);
                                } else {
                                    gameAdapter.setData(gameVOListBeans);
                                }
                            } else {
                                lnGame.setVisibility(View.GONE);
                            }
                            if (trainGrowthBean.getData().get(0).getRecordVOList().size() != 0) {
                                lnRecovery.setVisibility(View.VISIBLE);
                                recordVOListBeans = trainGrowthBean.getData().get(0).getRecordVOList();
                                if (recoveryAdapter == null) {
                                    recoveryAdapter = new RecoveryAdapter(recordVOListBeans, context);
                                    recoveryRecycler.setAdapter(recoveryAdapter);
                                } else {
                                    recoveryAdapter.setData(recordVOListBeans);
                                }
                            } else {
                                lnRecovery.setVisibility(View.GONE);
                            }
                            if (trainGrowthBean.getData().get(0).getCourseVOList().size() != 0) {
                                // clear() empties the list courseVOList currently holds, which may
                                // be the one the previous DotaAdapter was given, before the field
                                // is pointed at the new response list.
                                courseVOList.clear();
                                courseVOList = trainGrowthBean.getData().get(0).getCourseVOList();
                                lnDota.setVisibility(View.VISIBLE);
                                // A new DotaAdapter is attached on each response instead of
                                // updating an existing one.
                                DotaAdapter dotaAdapter = new DotaAdapter(courseVOList, TestTimeActivity.this);
                                mDotaRecyclerView.setAdapter(dotaAdapter);
                            } else {
                                lnDota.setVisibility(View.GONE);
                            }
                            // The empty hint appears only when the task, game, record and course
                            // lists together hold nothing.
                            if (dataBean.getTaskVOList().size() + dataBean.getGameVOList().size() + dataBean.getRecordVOList().size() + dataBean.getCourseVOList().size() == 0) {
                                lnNotData.setVisibility(View.VISIBLE);
                            }
                        } else if (type == 4) {
                            // Type 4 keeps only the recovery section. tvCount shows how many
                            // records the day has, or 0 together with the empty hint when there
                            // are none.
                            tvName.setText("康复记录数量");
                            lnDota.setVisibility(View.GONE);
                            lnHomeWork.setVisibility(View.GONE);
                            lnGame.setVisibility(View.GONE);
                            if (trainGrowthBean.getData().get(0).getRecordVOList().size() != 0) {
                                tvCount.setText(trainGrowthBean.getData().get(0).getRecordVOList().size() + "");
                                lnRecovery.setVisibility(View.VISIBLE);
                                recordVOListBeans = trainGrowthBean.getData().get(0).getRecordVOList();
                                if (recoveryAdapter == null) {
                                    recoveryAdapter = new RecoveryAdapter(recordVOListBeans, context);
                                    recoveryRecycler.setAdapter(recoveryAdapter);
                                } else {
                                    recoveryAdapter.setData(recordVOListBeans);
                                }
                            } else {
                                lnNotData.setVisibility(View.VISIBLE);
                                lnRecovery.setVisibility(View.GONE);
                                tvCount.setText("0");
                            }
                        } else if (type == 5) {
                            // tvCount shows completed over total tasks, for example 2/5. The
                            // progress bar and text follow the same rules as type 3.
                            tvName.setText("家庭训练完成数");
                            lnDota.setVisibility(View.GONE);
                            lnGame.setVisibility(View.GONE);
                            lnRecovery.setVisibility(View.GONE);
                            //家庭训练 个人成长空的情况下
                            if (trainGrowthBean.getData().get(0).getTaskVOList().size() != 0) {
                                tvCount.setText(dataBean.getTaskCompleted() + "/" + dataBean.getTaskCount());
                                lnHomeWork.setVisibility(View.VISIBLE);
                                homeWorkList = trainGrowthBean.getData().get(0).getTaskVOList();
                                if (homeWorkAdapter == null) {
                                    homeWorkAdapter = new StudentHomeWorkAdapter(homeWorkList, TestTimeActivity.this);
                                    recyclerHomeWork.setAdapter(homeWorkAdapter);
                                } else {
                                    homeWorkAdapter.setData(homeWorkList);
                                }
                                //家庭训练完成度进度条   这里获取到的数值
                                if (dataBean.getTaskCompleted() == 0) {
                                    tvStartStatus.setText("完成度:0.00%");
                                    pbTestProcess.setProgress(0);
                                } else {
                                    //完成度计算公式
                                    double completedNumber = Double.valueOf(dataBean.getTaskCompleted());
                                    double trainNumbers = Double.valueOf(dataBean.getTaskCount());
                                    double division = completedNumber / trainNumbers;
                                    double roundedRatio = Double.valueOf(HomeFragment.doubleToString(division));
                                    int percent = (int) (roundedRatio * 100);
                                    pbTestProcess.setProgress(percent);
                                    tvStartStatus.setText("完成度:" + HomeFragment.doubleToString(division * 100) + "%");
                                }
                            } else {
                                tvCount.setText("-");
                                lnNotData.setVisibility(View.VISIBLE);
                                lnHomeWork.setVisibility(View.GONE);
                            }
                        } else if (type == 6) {
                            // Type 6 shows course completion as trained over total plus the course
                            // list, or - with the empty hint when there are no courses.
                            tvName.setText("平台推荐完成数");
                            lnGame.setVisibility(View.GONE);
                            lnRecovery.setVisibility(View.GONE);
                            lnHomeWork.setVisibility(View.GONE);
                            if (trainGrowthBean.getData().get(0).getCourseVOList().size() != 0) {
                                tvCount.setText(trainGrowthBean.getData().get(0).getCourseTrained() + "/" + trainGrowthBean.getData().get(0).getCourseTotal());
                                courseVOList.clear();
                                courseVOList = trainGrowthBean.getData().get(0).getCourseVOList();
                                lnDota.setVisibility(View.VISIBLE);
                                DotaAdapter dotaAdapter = new DotaAdapter(courseVOList, TestTimeActivity.this);
                                mDotaRecyclerView.setAdapter(dotaAdapter);
                            } else {
                                tvCount.setText("-");
                                lnNotData.setVisibility(View.VISIBLE);
                                lnDota.setVisibility(View.GONE);
                            }
                        } else if (type == 7) {
                            tvName.setText("交互训练完成数");
                            lnDota.setVisibility(View.GONE);
                            lnRecovery.setVisibility(View.GONE);
                            lnHomeWork.setVisibility(View.GONE);
                            if (trainGrowthBean.getData().get(0).getGameVOList().size() != 0) {
                                // Type 7 shows gameTimeTotal as given, falling back to - when it
                                // is null or an empty string.
                                tvCount.setText(trainGrowthBean.getData().get(0).getGameTimeTotal() != null && !trainGrowthBean.getData().get(0).getGameTimeTotal().equals("") ? trainGrowthBean.getData().get(0).getGameTimeTotal() : "-");
                                lnGame.setVisibility(View.VISIBLE);
                                gameVOListBeans = trainGrowthBean.getData().get(0).getGameVOList();
                                if (gameAdapter == null) {
                                    gameAdapter = new GameAdapter(gameVOListBeans, context);
                                    gameRecyclerview.setAdapter(gameAdapter);
                                } else {
                                    gameAdapter.setData(gameVOListBeans);
                                }
                            } else {
                                tvCount.setText("-");
                                lnNotData.setVisibility(View.VISIBLE);
                                lnGame.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Lists from the latest growth response. Each one is replaced by the response's own list
     * rather than filled, so these initial empty lists matter only until the first response.
     */
    List<TrainGrowthBean.DataBean.TaskVOListBean> homeWorkList = new ArrayList<>();
    List<TrainGrowthBean.DataBean.RecordVOListBean> recordVOListBeans = new ArrayList<>();
    List<TrainGrowthBean.DataBean.GameVOListBean> gameVOListBeans = new ArrayList<>();
    List<TrainGrowthBean.DataBean.CourseVOListBean> courseVOList = new ArrayList<>();

    /**
     * 天数Bean
     */
    private static class DayBean {
        public int timeYear;//年
        public int timeMonth;//月
        public int timeDay;//日
        /**
         * time is the day's start in milliseconds; the week buttons build neighbour weeks from
         * day[0].time and day[6].time. sel is a bit set: bit 1 marks today and bit 2 the tapped
         * day, so 3 means today is also the selected day.
         */
        public long time;
        /**
         * 状态位：1 今天，2 选中
         */
        public int sel = 0;
    }

    /**
     * 周Bean
     */
    private static class TimeBean {
        /**
         * Seven days from Monday at index 0 to Sunday at index 6, matching the labels in
         * onBindViewHolder. sel is true when one of them is today.
         */
        public DayBean[] day;
        public boolean sel = false;
    }

    /**
     * 外层Adapter
     */
    private static class ItemAdapter extends MyBaseRecyclerAdapter<TimeBean, ItemVHolder> {
        /**
         * mWidth is the screen width passed from initView, so each page fills the screen. mHeight
         * is the fixed row height of 100 pixels.
         */
        private int mWidth, mHeight;

        public ItemAdapter(int width, int height) {
            super();
            mWidth = width;
            mHeight = height;
        }

        public interface OnItemClick {
            void click(DayBean bean);
        }

        //记录点击的事件
        private int lastTouchWeek = -1, lastTouchDay = -1;
        /**
         * ItemVHolder calls this directly after every tap that changes the selection, so it has to
         * be set before a day can be tapped, as initView does.
         */
        OnItemClick onItemClick;

        public OnItemClick getOnItemClick() {
            return onItemClick;
        }

        public void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public ItemVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Builds each page in code as a horizontal row of seven equally weighted TextViews.
            // Each cell is tagged "tv_" plus its index, which ItemVHolder.onClick uses to find the
            // tapped day.
            Context mContext = parent.getContext();
            LinearLayout layout = new LinearLayout(mContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(mWidth, mHeight));
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setWeightSum(7);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth / 7, mHeight);//weight = 1
            params.weight = 1;

            TextView tv;
            for (int i = 0; i < 7; i++) {
                tv = new TextView(mContext);
                tv.setTag("tv_" + i);
                tv.setLayoutParams(params);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(12);
                tv.setTextColor(Color.BLACK);
                layout.addView(tv);
            }

            return new ItemVHolder(layout, this);
        }
    }

    /**
     * 外层ViewHolder
     */
    protected static class ItemVHolder extends MyBaseRecyclerAdapter.BaseVHolder<ItemAdapter>
            implements View.OnClickListener {
        private LinearLayout rootBody;

        /**
         * The holder itself is the click listener of all seven cells, so one onClick handles every
         * day of the page.
         */
        ItemVHolder(View rootView, ItemAdapter adapter) {
            super(rootView, adapter);
            rootBody = (LinearLayout) rootView;

            int count = rootBody.getChildCount();
            for (int i = 0; i < count; i++) {
                rootBody.getChildAt(i).setOnClickListener(this);
            }
        }

        @Override
        public void onBindViewHolder(int position) {
            // Writes the weekday name and the day of month into each cell. Until the first tap,
            // shown by lastTouchWeek or lastTouchDay being -1, bit 1 decides the highlight, so
            // today is marked. After that bit 2 is used, so only the tapped day is marked and
            // today loses its highlight.
            DayBean[] day = adapter.getItem(position).day;
            int count = rootBody.getChildCount();
            TextView tv;
            View child;
            String dateStr;
            String tvStr = "";
            DayBean dayBean = null;
            for (int i = 0; i < count; i++) {
                child = rootBody.getChildAt(i);
                if (child instanceof TextView) {
                    tv = (TextView) child;
                    if (i == 6) {
                        tvStr = "周日\n";
                    } else if (i == 0) {
                        tvStr = "周一\n";
                    } else if (i == 1) {
                        tvStr = "周二\n";
                    } else if (i == 2) {
                        tvStr = "周三\n";
                    } else if (i == 3) {
                        tvStr = "周四\n";
                    } else if (i == 4) {
                        tvStr = "周五\n";
                    } else if (i == 5) {
                        tvStr = "周六\n";
                    }
                    // A page with fewer than seven days would show only the weekday name in the
                    // extra cells; pages from createTime always have seven.
                    if (day != null && day.length > i) {
                        dayBean = day[i];
                        dateStr = dayBean.timeDay + "";

                        tvStr += dateStr;
                    }
                    tv.setText(tvStr);

                    if (adapter.lastTouchWeek == -1 || adapter.lastTouchDay == -1) {//初次点击
                        tv.setBackgroundResource(dayBean != null && (dayBean.sel & 1) == 1 ? R.drawable.check_time_shape : 0);
                        tv.setTextColor(dayBean != null && (dayBean.sel & 1) == 1 ? Color.WHITE : Color.parseColor("#818999"));
                    } else {//再次点击
                        tv.setBackgroundResource(dayBean != null && (dayBean.sel & 2) == 2 ? R.drawable.check_time_shape : 0);
                        tv.setTextColor(dayBean != null && (dayBean.sel & 2) == 2 ? Color.WHITE : Color.parseColor("#818999"));
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Turns the cell's tag back into a day index. A view carrying none of the seven tags
            // is ignored.
            String tag = (String) v.getTag();
            int dayIndex;
            if ("tv_0".equals(tag)) {
                dayIndex = 0;
            } else if ("tv_1".equals(tag)) {
                dayIndex = 1;
            } else if ("tv_2".equals(tag)) {
                dayIndex = 2;
            } else if ("tv_3".equals(tag)) {
                dayIndex = 3;
            } else if ("tv_4".equals(tag)) {
                dayIndex = 4;
            } else if ("tv_5".equals(tag)) {
                dayIndex = 5;
            } else if ("tv_6".equals(tag)) {
                dayIndex = 6;
            } else {
                return;
            }

            // getLayoutPosition gives the page this holder is currently showing, and that page
            // becomes lastTouchWeek.
            int weekPosition = getLayoutPosition();

            // lastTouchWeek is the week's adapter position and lastTouchDay is the day index from 0
            // to 6; both stay -1 until the first tap. Tapping the day that is already selected
            // returns without calling the listener, so no request is repeated.
            if (adapter.lastTouchDay != -1 && adapter.lastTouchWeek != -1) {
                if (weekPosition == adapter.lastTouchWeek && dayIndex == adapter.lastTouchDay) {
                    return;
                }
                // Only the previously tapped day loses bit 2, and its today bit is kept. This
                // lookup is correct only while lastTouchWeek still names the page holding that
                // day, which the week buttons maintain by shifting it.
                adapter.getItem(adapter.lastTouchWeek).day[adapter.lastTouchDay].sel &= ~2;
            }
            DayBean day = adapter.getItem(weekPosition).day[dayIndex];
            day.sel |= 2;
            adapter.lastTouchWeek = weekPosition;
            adapter.lastTouchDay = dayIndex;
            // notifyDataSetChanged rebinds every page so both the old and the new highlight
            // redraw. The listener then receives the tapped DayBean.
            adapter.notifyDataSetChanged();
            DayBean dayBean = adapter.getItem(weekPosition).day[dayIndex];
            adapter.onItemClick.click(dayBean);
        }
    }

    // 创建一周的时间显示
    private TimeBean createTime(Calendar calendar, long head) {
        // Fills seven DayBeans starting at head, one every oneDay milliseconds, and overwrites the
        // calendar's time on each step. head should be a local midnight so that the day equal to
        // today gets bit 1 and sets the week's sel.
        TimeBean timeBean = new TimeBean();
        timeBean.day = new DayBean[7];
        for (int i = 0; i < 7; i++) {
            calendar.setTimeInMillis(head + (i * oneDay));
            timeBean.day[i] = new DayBean();
            timeBean.day[i].time = calendar.getTimeInMillis();
            //增加初始化的数据(取出当前时间的年月日)
            timeBean.day[i].timeYear = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, hence the +1 that the tap listener's date string relies
            // on.
            timeBean.day[i].timeMonth = calendar.get(Calendar.MONTH) + 1;
            timeBean.day[i].timeDay = calendar.get(Calendar.DAY_OF_MONTH);
            timeBean.day[i].sel = calendar.getTimeInMillis() == today ? 1 : 0;
            if (!timeBean.sel && timeBean.day[i].sel == 1) {
                timeBean.sel = true;
            }
        }
        return timeBean;
    }

    // 创建下一周的时间显示
    private TimeBean createNextTime(long head) {
        // Supplies a fresh Calendar so callers outside initView need none; createTime then sets
        // its time from head for each day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return createTime(calendar, head);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnLastWeek:
                // The page that PagerSnapHelper has centred is taken as the shown week.
                View centerView = pagerSnapHelper.findSnapView(manager);
                int pos = mRecyclerView.getChildAdapterPosition(centerView);
                // On the first page there is nothing to scroll back to. The last page is dropped
                // and a page for the week before the shown one is inserted at the front, so three
                // pages remain.
                if (pos == 0) {
                    TimeBean shownWeek = mItemAdapter.getItem(pos);
                    mItemAdapter.removeData(2);
                    // The shift that follows moves a selection on page 0 or 1 to page 1 or 2. A
                    // selection on page 2 was removed with that page, and -1 makes
                    // onBindViewHolder fall back to highlighting today.
                    mItemAdapter.addInBefore(createNextTime(shownWeek.day[0].time - 7 * oneDay));
                    // 各周后移一位，选中的位置跟着移动（选中的周被移除时不再有选中）
                    mItemAdapter.lastTouchWeek = mItemAdapter.lastTouchWeek == -1 || mItemAdapter.lastTouchWeek == 2 ? -1 : mItemAdapter.lastTouchWeek + 1;

                    // weekBefore is built again only to label the month, and its values equal
                    // those of the page just inserted. Day index 3 is Thursday, so a week spread
                    // over two months is labelled with the month holding most of its days.
                    TimeBean weekBefore = createNextTime(shownWeek.day[0].time - 7 * oneDay);

                    tvYearAndMonth.setText(weekBefore.day[3].timeYear + "年" + weekBefore.day[3].timeMonth + "月");

                } else if (pos > 0) {
                    // From a later page the button only scrolls back one page.
                    mRecyclerView.smoothScrollToPosition(pos - 1);
                }
                break;
            case R.id.lnNextWeek:
                centerView = pagerSnapHelper.findSnapView(manager);
                pos = mRecyclerView.getChildAdapterPosition(centerView);
                // The forward scroll is requested first. Only on the last page, position 2, is a
                // week after the shown one appended and the first page removed, so three pages
                // remain.
                mRecyclerView.smoothScrollToPosition(pos + 1);
                if (pos > 1) {
                    TimeBean shownWeek = mItemAdapter.getItem(pos);


                    mItemAdapter.addDataInLast(createNextTime(shownWeek.day[6].time + oneDay));
                    // weekAfter duplicates the appended page only for the month label, again taken
                    // from Thursday.
                    TimeBean weekAfter = createNextTime(shownWeek.day[6].time + oneDay);
                    tvYearAndMonth.setText(weekAfter.day[3].timeYear + "年" + weekAfter.day[3].timeMonth + "月");
                    mItemAdapter.removeData(0);
                    // 各周前移一位，选中的位置跟着移动
                    mItemAdapter.lastTouchWeek = mItemAdapter.lastTouchWeek <= 0 ? -1 : mItemAdapter.lastTouchWeek - 1;
                    // Rebinding after the index shift keeps the highlights in step with the new
                    // lastTouchWeek.
                    mItemAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_test_time;
    }
}
