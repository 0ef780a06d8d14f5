/*
 * Shows a child's growth dashboard: today's training summary, the first page of test reports, and
 * a line chart of course, game and task counts over a chosen period. onCreateView inflates the
 * layout and binds every widget through initView. Each onResume then fires three requests whose
 * callbacks post the raw response text to one Handler, tagged 0 for today's summary, 1 for the
 * reports and 3 for the chart. The Handler parses the JSON with Gson and writes straight into the
 * view fields, so initView must have run before any response arrives. The period field is shared
 * by the tab clicks and onResume: getReport records it, so returning to the screen redraws the
 * chart for the last tab chosen, which starts as WEEK.
 */
package com.android.ybc.parent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.TestReportAdapter;
import com.android.ybc.parent.bean.ChartBean;
import com.android.ybc.parent.bean.TestReportBean;
import com.android.ybc.parent.bean.TodayReportBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.ui.TestReportActivity;
import com.android.ybc.parent.ui.WebViewActivity;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.TestTimeActivity;
import com.android.ybc.parent.view.LineBarXYMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the single click listener for the six entry rows and the three period tabs; onClick
 * tells them apart by view id.
 */
public class GrowthCenterFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initView finds all widgets inside it.
     */
    View view;
    /**
     * Configured once in initChart and refilled by the Handler's message 3 each time a period's
     * statistics arrive.
     */
    LineChart chart;

    /**
     * Clickable rows: lnTestReport opens the report list, and the other five each open
     * TestTimeActivity with a different integer.
     */
    LinearLayout lnTestReport, lnMoreReport, lnTwo, lnOne, lnThree, lnFour;
    /**
     * tvWeek, tvMonth and tvYear are the period tabs, with one highlighted at a time; the three
     * *Time views show today's training durations.
     */
    TextView tvWeek, tvTaskTime, tvCourseTime, tvGameTime, tvMonth, tvYear;


    /**
     * Lists the reports from getTestReport; it is hidden and replaced by lnNotData when the list
     * comes back empty.
     */
    RecyclerView recycler;
    TextView
            tvRecoverCount, tvCourseCount, tvGameCount
            , tvRecoverContent, tvTaskContent, tvCourseContent, tvGameContent,
            tvRecoverTime, tvTaskStatus;
    /**
     * Created on the first non-empty report response and reused afterwards, so later responses
     * only swap its data.
     */
    TestReportAdapter testReportAdapter;

    /**
     * Empty-state panel shown in place of the recycler when the report list has no entries.
     */
    LinearLayout lnNotData;

    String period = "WEEK";//the highlighted tab's period, asked again on resume

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.growth_center_fragment, container, false);
        // Views must be bound here, before onResume starts the requests whose Handler messages
        // write into them.
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The chart is requested for the period of the highlighted tab.
        initData();
    }

    /**
     * Issues three independent requests; their responses can arrive in any order, and each one
     * updates only its own part of the screen.
     */
    private void initData() {
        getTodayReport();
        getTestReport();
        // Uses the stored period rather than a fixed value, so a tab picked before leaving the
        // screen stays in effect.
        getReport(period);
    }

    /**
     * Holds the reports last shown; the item click listener reads it at click time, so a position
     * always indexes the latest response.
     */
    List<TestReportBean.DataBean> mlist = new ArrayList<>();
    /**
     * Posts a JSON body to api/report/page asking for page 1 with 3 entries for the current user;
     * the response reaches the Handler as message 1.
     */
    private void getTestReport() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Paging values are sent as strings. A JSONException is only printed, and the request
            // still goes out with whatever fields were set.
            jsonObject.put("childrenId", SharedPreferencesUtils.getUserId());
            jsonObject.put("pageNum", "1");
            jsonObject.put("pageSize", "3");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(getActivity(), Url.BaseH5Url + "api/report/page", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                // The callback only forwards the raw text; parsing and view updates happen in the
                // Handler, on the thread that owns its looper.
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

    /**
     * Fetches today's training summary with a GET that carries the stored token; the path ends
     * with the user id, for example todayTrain/42 for id 42.
     */
    private void getTodayReport() {
        OkHttp.getInstance().runGet(getActivity(), Url.http+"ybk-user-home/todayTrain/"+SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = response;
                handler.sendMessage(msg);
            }

            // Errors are ignored; the summary keeps its earlier values.
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * the fragment; every network callback funnels through here, and the what code picks which
     * part of the screen to update.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Every message carries the response body as a String in obj.
            String result = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what){
                case 0:
                    // Skips the update once the fragment is detached, because the task status
                    // branch below needs the activity to load its drawables.
                    if (getActivity() == null) return;
                    TodayReportBean bean = gson.fromJson(result, TodayReportBean.class);
                    // Only the code A00000 counts as success; any other code leaves the summary
                    // untouched.
                    if(bean.getCode().equals("A00000")){//success
                        // Only the first element of data is shown; an empty array leaves the
                        // earlier values in place.
                        if(bean.getData().size()!=0){
                            // Counts are joined into the label unchanged; for example, a count of
                            // 3 gives 训练3项目.
                            tvRecoverCount.setText("训练"+bean.getData().get(0).getRecoveryCount()+"项目");
                            tvCourseCount.setText("训练"+bean.getData().get(0).getCourseCount()+"项目");
                            tvGameCount.setText("训练"+bean.getData().get(0).getGameCount()+"项目");
                            // A null content becomes an empty string, so text from an earlier
                            // response does not linger.
                            if(bean.getData().get(0).getRecoveryContent()!=null){
                                tvRecoverContent.setText(bean.getData().get(0).getRecoveryContent());
                            }else {
                                tvRecoverContent.setText("");
                            }
                            if(bean.getData().get(0).getTaskContent()!=null){
                                tvTaskContent.setText(bean.getData().get(0).getTaskContent());
                            }else {
                                tvTaskContent.setText("");
                            }
                            if(bean.getData().get(0).getCourseContent()!=null){
                                tvCourseContent.setText(bean.getData().get(0).getCourseContent());
                            }else {
                                tvCourseContent.setText("");
                            }
                            if(bean.getData().get(0).getGameContent()!=null){
                                tvGameContent.setText(bean.getData().get(0).getGameContent());
                            }else {
                                tvGameContent.setText("");
                            }
                            // Durations are appended exactly as the server returns them, with no
                            // unit conversion.
                            tvRecoverTime.setText("训练时长:"+bean.getData().get(0).getRecoveryTimes());
                            tvTaskTime.setText("训练时长:"+bean.getData().get(0).getTaskTimes());
                            tvCourseTime.setText("训练时长:"+bean.getData().get(0).getCourseTimes());
                            tvGameTime.setText("训练时长:"+bean.getData().get(0).getGameTimes());
                            // Any status other than YES, including a different letter case, is
                            // shown as unfinished with the yellow background.
                            if(bean.getData().get(0).getTaskStatus().equals("YES")){
                                tvTaskStatus.setText("已完成");
                                tvTaskStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.green_shape));
                            }else {
                                tvTaskStatus.setText("未完成");
                                tvTaskStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.yello_shape));
                            }
                        }

                    }
                    break;
                case 1:
                    // The report response is parsed the same way and uses the same success code.
                    TestReportBean testReportBean = gson.fromJson(result, TestReportBean.class);
                    if(testReportBean.getCode().equals("A00000")){
                        // An empty list swaps the recycler for the empty-state panel; a non-empty
                        // one brings the recycler back.
                        if(testReportBean.getData().size()!=0){
                            lnNotData.setVisibility(View.GONE);
                            recycler.setVisibility(View.VISIBLE);
                            // mlist is replaced, not appended to, so the recycler shows only the
                            // latest page.
                            mlist =  testReportBean.getData();
                            if(testReportAdapter==null){
                                testReportAdapter = new TestReportAdapter(mlist);
                                // The adapter is attached only once; on later responses setData
                                // updates it without rebuilding the list view.
                                recycler.setAdapter(testReportAdapter);
                            }else {
                                testReportAdapter.setData(mlist);
                            }
                            // The listener is set again on every response; it reads mlist when
                            // clicked, so positions resolve against the current list.
                            testReportAdapter.setOnItemClick(new TestReportAdapter.OnItemClick() {
                                @Override
                                public void click(int position) {
                                    // The item's evalType picks the web page that renders the
                                    // report; the reportId goes in the query string, except for
                                    // types 19 to 26, where it is part of the path.
                                    if(mlist.get(position).getEvalType() == 17){
                                        WebViewActivity.toActivity(getActivity(), Url.BaseH5Url+"pep3/#/reportPage?reportId="+mlist.get(position).getReportId());
                                    }else {
                                        // Types 5, 6, 15 and 16 share the answer page, types 19 to
                                        // 26 share the detail page with evalType appended, and any
                                        // type not listed falls through to communicationResult2.
                                        switch (mlist.get(position).getEvalType()){
                                            case 1://1感统
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"res/#/pages/res-sensory-integration/res-sensory-integration?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 2://发音
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"res/#/pages/res-speech/res-speech?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 3://元音
                                                WebViewActivity.toActivity(getActivity(), Url.BaseH5Url+"res/#/pages/res-vowel/res-vowel?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 4://口肌
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"res/#/pages/res-mouth/res-mouth?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 5:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"mobile/answerPage?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 6:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"mobile/answerPage?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 15:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"mobile/answerPage?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 16:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"mobile/answerPage?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 18:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/report18Page?reportId="+mlist.get(position).getReportId());
                                                break;
                                            case 19:
                                                // Example: reportId 88 with evalType 19 opens
                                                // BaseH5Url followed by
                                                // pep3/#/dataDetailH5/88?evalType=19.
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                                break;
                                            case 20:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                                break;
                                            case 21:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                                break;
                                            case 22:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                                break;
                                            case 23:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                                break;
                                            case 24:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                                break;
                                            case 25:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                                break;
                                            case 26:
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"pep3/#/dataDetailH5/"+mlist.get(position).getReportId()+"?evalType="+mlist.get(position).getEvalType());
                                                break;
                                            default:
                                                // Any type not matched above, such as 0 or 7, opens
                                                // this page.
                                                WebViewActivity.toActivity(getActivity(),  Url.BaseH5Url+"mobile/communicationResult2?reportId="+mlist.get(position).getReportId());
                                                break;
                                        }
                                    }
                                }
                            });
                        }else {
                            recycler.setVisibility(View.GONE);
                            lnNotData.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 3:
                    if (getActivity() == null) return;
                    Log.e("打印返回的数据", result);
                    // Statistics come back as one element in data holding COURSE, GAME and TASK
                    // series, each a list of points with a date and a count.
                    ChartBean chartBean = gson.fromJson(result, ChartBean.class);
                    if(chartBean.getCode().equals("A00000")){//success
                        // An empty data array leaves the chart as it was, or showing its no-data
                        // text if it was never filled.
                        if(chartBean.getData().size()!=0){
                            // X-axis labels, filled only from the COURSE dates; the other series
                            // share these labels by index.
                            List<String> listxValues =new ArrayList<>();

                            //value
                            List<Entry> valuesCOURSE = new ArrayList<>();
                            List<Entry> valuesGAME = new ArrayList<>();
                            List<Entry> valuesTASK = new ArrayList<>();
                            // A series that is missing or empty keeps a null set;
                            // LineData.addDataSet ignores null, so that series simply does not
                            // appear.
                            LineDataSet setCOURSE = null, setGAME = null, setTASK = null;
                            if(chartBean.getData().get(0).getCOURSE()!=null&&chartBean.getData().get(0).getCOURSE().size()!=0){
                                for (int i = 0; i <chartBean.getData().get(0).getCOURSE().size() ; i++) {//开始循环的数据
                                    // The x value is the point's index, not its date: three COURSE
                                    // points become x = 0, 1 and 2, and their dates become labels
                                    // 0 to 2.
                                    valuesCOURSE.add(new Entry(i, chartBean.getData().get(0).getCOURSE().get(i).getCount()));
                                    listxValues.add(chartBean.getData().get(0).getCOURSE().get(i).getDate()+"");
                                }

                                setCOURSE = new LineDataSet(valuesCOURSE, "");

                                setCOURSE.setDrawValues(false);
                                setCOURSE.setForm(Legend.LegendForm.NONE);
                                setCOURSE.setLineWidth(3f);
                                setCOURSE.setValueTextSize(0f);
                                setCOURSE.setColor(Color.parseColor("#1890FF"));
                                setCOURSE.setCircleColor(Color.parseColor("#1890FF"));
                                // The colours applied after setDrawFilled replace the ones just
                                // set, so recolour the COURSE line there.
                                setCOURSE.setDrawFilled(true);
                                // 圆形的颜色等于折线的颜色
                                setCOURSE.setCircleColor(Color.parseColor("#73C0DE"));
                                setCOURSE.setColor(Color.parseColor("#73C0DE"));
                                //设置圆的大小
                                setCOURSE.setCircleRadius(3f);
                                // 模式为贝塞尔曲线模式
                                setCOURSE.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                                // All three series plot against the left axis, whose range is
                                // fixed further down.
                                setCOURSE.setAxisDependency(YAxis.AxisDependency.LEFT);
                            }

                            if(chartBean.getData().get(0).getGAME()!=null&&chartBean.getData().get(0).getGAME().size()!=0){
                                for (int i = 0; i <chartBean.getData().get(0).getGAME().size() ; i++) {//开始循环的数据
                                    // GAME adds no labels; its points line up with the COURSE
                                    // dates only by position.
                                    valuesGAME.add(new Entry(i, chartBean.getData().get(0).getGAME().get(i).getCount()));
                                }

                                setGAME = new LineDataSet(valuesGAME, "");

                                setGAME.setDrawValues(false);
                                setGAME.setForm(Legend.LegendForm.NONE);
                                setGAME.setLineWidth(3f);
                                setGAME.setValueTextSize(0f);
                                setGAME.setColor(Color.parseColor("#F58725"));
                                setGAME.setCircleColor(Color.parseColor("#F58725"));
                                setGAME.setDrawFilled(true);
                                // 圆形的颜色等于折线的颜色
                                setGAME.setCircleColor(Color.parseColor("#FAC858"));
                                setGAME.setColor(Color.parseColor("#FAC858"));
                                //设置圆的大小
                                setGAME.setCircleRadius(3f);
                                // 模式为贝塞尔曲线模式
                                setGAME.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                                setGAME.setAxisDependency(YAxis.AxisDependency.LEFT);
                            }

                            if(chartBean.getData().get(0).getTASK()!=null&&chartBean.getData().get(0).getTASK().size()!=0){
                                for (int i = 0; i <chartBean.getData().get(0).getTASK().size() ; i++) {//开始循环的数据
                                    // Uses the same index-based x values as GAME; the colour pair
                                    // set after setDrawFilled decides how TASK is drawn.
                                    valuesTASK.add(new Entry(i, chartBean.getData().get(0).getTASK().get(i).getCount()));
                                }

                                setTASK = new LineDataSet(valuesTASK, "");

                                setTASK.setDrawValues(false);
                                setTASK.setForm(Legend.LegendForm.NONE);
                                setTASK.setLineWidth(3f);
                                setTASK.setValueTextSize(0f);
                                setTASK.setColor(Color.parseColor("#9A60B4"));
                                setTASK.setCircleColor(Color.parseColor("#9A60B4"));
                                setTASK.setDrawFilled(true);
                                // 圆形的颜色等于折线的颜色
                                setTASK.setCircleColor(Color.parseColor("#ea7ccc"));
                                setTASK.setColor(Color.parseColor("#ea7ccc"));
                                //设置圆的大小
                                setTASK.setCircleRadius(3f);
                                // 模式为贝塞尔曲线模式
                                setTASK.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                                setTASK.setAxisDependency(YAxis.AxisDependency.LEFT);
                            }


                            // Axis settings are reapplied on every response; they depend only on
                            // constants, so each response leaves the axes in the same state.
                            XAxis xAxis = chart.getXAxis();
                            // 设置X轴是否可以显示
                            xAxis.setEnabled(true);
                            // 设置x轴位置
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            // 是否绘制线
                            xAxis.setDrawAxisLine(false);
                            // 设置x轴线颜色
                            xAxis.setAxisLineColor(Color.BLACK);
                            // 设置x轴线宽度
                            xAxis.setAxisLineWidth(1f);
                            // 设置是否绘制标签
                            xAxis.setDrawLabels(true);
                            xAxis.setTextColor(12);
                            // 设置标签颜色
                            xAxis.setTextColor(Color.parseColor("#999999"));
                            // 设置标签对齐方式
                            xAxis.setAvoidFirstLastClipping(true);
                            xAxis.setDrawGridLines(false);
                            // 设置网格线宽度
                            xAxis.setGridLineWidth(1f);
                            // 设置网格线颜色
                            xAxis.setGridColor(Color.BLACK);
                            // 启用虚线模式。
                            xAxis.enableAxisLineDashedLine(1,1,0);
                            //设置x轴间隔
                            xAxis.setGranularity(1f);
                            //X轴格式设置
                            xAxis.setValueFormatter(null);


                            //设置左Y轴格式
                            YAxis axisLeft = chart.getAxisLeft();
                            //设置Y轴方向的最大值，最大显示数值
                            axisLeft.setAxisMaximum(100f);
                            //设置Y轴方向的最小值，最小显示数值
                            axisLeft.setAxisMinimum(0f);

                            // Axis labels come from listxValues through MyCustomFormatter; the
                            // left axis above stays pinned to 0 to 100 whatever the counts are.
                            xAxis.setValueFormatter(new MyCustomFormatter(listxValues, getActivity()));



                            chart.getDescription().setText("历史数据折线图");
                            //设置不显示表格中的描述
                            chart.getDescription().setEnabled(false);
                            // A fresh LineData per response replaces the previous chart data
                            // entirely once setData is called.
                            LineData data = new LineData();
                            data.addDataSet(setCOURSE); //将坐标点显示到界面
                            data.addDataSet(setGAME); //将坐标点显示到界面
                            data.addDataSet(setTASK); //将坐标点显示到界面
                            // The marker gets its own formatter over the same labels, plus the raw
                            // entry lists, which are empty for any missing series.
                            MyCustomFormatter myCustomFormatter = new MyCustomFormatter(listxValues, getActivity());
                            LineBarXYMarkerView mv = new LineBarXYMarkerView(getActivity(), chart, myCustomFormatter, valuesCOURSE, valuesGAME, valuesTASK);

                            mv.setChartView(chart); // For bounds control
                            chart.setMarker(mv); // Set the marker to the chart

                            // The animation is requested before setData, and invalidate then
                            // forces a redraw with the new data.
                            chart.animateY(2000); //图表展示动画
                            chart.setData(data);
                            chart.invalidate();
                        }
                    }
                    break;
            }
        }
    };

    //整个fragment初实化的方法
    private void initView(View view) {
        // Every field used by the Handler is bound in this method; initRecycler and initChart run
        // last because they read the fields assigned here.
        chart = view.findViewById(R.id.chart);
        lnTestReport = view.findViewById(R.id.lnTestReport);//查看所有
        lnMoreReport = view.findViewById(R.id.lnMoreReport);//全部报告

        lnOne = view.findViewById(R.id.lnOne);
        lnTwo = view.findViewById(R.id.lnTwo);
        lnThree = view.findViewById(R.id.lnThree);
        lnFour = view.findViewById(R.id.lnFour);

        tvWeek = view.findViewById(R.id.tvWeek);
        tvTaskTime = view.findViewById(R.id.tvTaskTime);
        tvCourseTime = view.findViewById(R.id.tvCourseTime);
        tvGameTime = view.findViewById(R.id.tvGameTime);
        tvMonth = view.findViewById(R.id.tvMonth);
        tvYear = view.findViewById(R.id.tvYear);

        // The period tabs and the six rows all route to this fragment's onClick.
        tvWeek.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvYear.setOnClickListener(this);

        lnTestReport.setOnClickListener(this);
        lnOne.setOnClickListener(this);
        lnTwo.setOnClickListener(this);
        lnThree.setOnClickListener(this);
        lnFour.setOnClickListener(this);
        lnMoreReport.setOnClickListener(this);
        recycler = view.findViewById(R.id.recycler);
        tvRecoverCount = view.findViewById(R.id.tvRecoverCount);
        tvCourseCount = view.findViewById(R.id.tvCourseCount);
        tvGameCount = view.findViewById(R.id.tvGameCount);
        tvRecoverContent = view.findViewById(R.id.tvRecoverContent);
        tvTaskContent = view.findViewById(R.id.tvTaskContent);
        tvCourseContent = view.findViewById(R.id.tvCourseContent);
        tvGameContent = view.findViewById(R.id.tvGameContent);
        tvRecoverTime = view.findViewById(R.id.tvRecoverTime);
        tvTaskStatus = view.findViewById(R.id.tvTaskStatus);
        lnNotData = view.findViewById(R.id.lnNotData);



        initRecycler();
        initChart(chart);



    }

    /**
     * A vertical LinearLayoutManager has to be in place before the Handler attaches an adapter, or
     * the recycler lays out no items.
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
    }

    /**
     * One-time chart setup: touch and drag on, pinch scaling off, right axis hidden, and an extra
     * 10 dp bottom offset to give the date labels room.
     */
    private void initChart(LineChart mChart) {
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);


        // 右侧Y轴不显示
        mChart.getAxisRight().setEnabled(false);
        // 不可以滑动滑动
        mChart.setDragDecelerationEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.88f);
        // Shown until the first successful statistics response fills the chart.
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(Color.parseColor("#999999"));

        mChart.setExtraOffsets(0, 0, 0, 10);//距离底部边距

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id: the rows open other screens, while the tabs move the highlight
        // and reload the chart.
        switch (view.getId()){
            /**
             * 测试报告
             */
            case R.id.lnTestReport:
                TestReportActivity.toActivity(getActivity());
                break;
            case R.id.lnFour:
                // Each row passes its own integer to TestTimeActivity, and the values 3 to 7 are
                // handed over unchanged.
                TestTimeActivity.toActivity(getActivity(), 7);
                break;
            case R.id.lnOne:
                TestTimeActivity.toActivity(getActivity(), 4);
                break;
            case R.id.lnTwo:
                TestTimeActivity.toActivity(getActivity(), 5);
                break;
            case R.id.lnThree:
                TestTimeActivity.toActivity(getActivity(), 6);
                break;
            case R.id.lnMoreReport:
                TestTimeActivity.toActivity(getActivity(), 3);
                break;
            case R.id.tvWeek:
                // Clearing first keeps exactly one tab highlighted after any click.
                clearBgAndColor();
                tvWeek.setBackground(getActivity().getResources().getDrawable(R.drawable.growth_time_text_bg));
                tvWeek.setTextColor( Color.parseColor("#00D1AE"));
                // getReport also stores WEEK in period, so onResume keeps this choice.
                getReport("WEEK");
                break;
            case R.id.tvMonth:
                clearBgAndColor();
                tvMonth.setBackground(getActivity().getResources().getDrawable(R.drawable.growth_time_text_bg));
                tvMonth.setTextColor( Color.parseColor("#00D1AE"));
                getReport("MONTH");
                break;
            case R.id.tvYear:
                clearBgAndColor();
                tvYear.setBackground(getActivity().getResources().getDrawable(R.drawable.growth_time_text_bg));
                tvYear.setTextColor( Color.parseColor("#00D1AE"));
                // The third tab requests HALF_YEAR, not a full year.
                getReport("HALF_YEAR");
                break;
        }
    }

    /**
     * Resets all three tabs to grey text with no background; callers then highlight the chosen
     * one.
     */
    private void clearBgAndColor() {
        tvWeek.setBackground(null);
        tvMonth.setBackground(null);
        tvYear.setBackground(null);
        tvWeek.setTextColor(Color.parseColor("#666666"));
        tvMonth.setTextColor(Color.parseColor("#666666"));
        tvYear.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Records the period first, so it is kept even if the request fails, then requests that
     * period's cycle statistics; for MONTH and user 42 the path ends in
     * getCycleStatistics/MONTH/42, and the response reaches the Handler as message 3.
     */
    private void getReport(String weekorYear) {
        period = weekorYear;
        OkHttp.getInstance().runGet(getActivity(), Url.http+"ybk-user-home/getCycleStatistics/"+weekorYear+"/"+SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message msg = new Message();
                msg.what = 3;
                msg.obj = response;
                handler.sendMessage(msg);
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }
}
