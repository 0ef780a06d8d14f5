/*
 * Shows one scheduled class for a student and lets the user act on it. initData requests the class
 * details, and handler message 0 parses the reply. That handler fills the views and picks one of
 * five actions, stored in studentHomeType. Tapping the commit button opens a CourseDialog titled
 * for that action; its positive button passes the typed text to putValue, which sends the matching
 * PUT. Every PUT reply comes back as message 1, which toasts the server message and closes the
 * screen when the code is "A00000". dataBean, studentHomeType and the intent ids are the state
 * shared across these steps.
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
import com.android.ybc.parent.bean.CourseDetailesBean;
import com.android.ybc.parent.bean.UtilsBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.view.CircleImageView;
import com.android.ybc.parent.view.CourseDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks, so onClick must cover every view that initView registers with this
 * listener.
 */
public class ClassDetailsActivity extends BaseActivity implements View.OnClickListener {

    ImageView imgBack;
    TextView tvTitle;
    TextView tvCommit;
    TextView tvStudentName;
    TextView tvOrganName;
    TextView tvCourseName;
    TextView tvTime;
    TextView tvCourseHour;
    TextView tvHaveCourseHour;
    TextView tvCourseTime;
    TextView tvStatus;
    CircleImageView imgHead;
    TextView tvTeacherName;
    LinearLayout lnContent;
    LinearLayout lnLeave;
    TextView tvDes;
    TextView tvLeaveTime;
    TextView tvDesc;
    /**
     * Read from the intent and used only in the details URL; the leave requests in putValue take
     * the org id from dataBean instead.
     */
    int orgId;
    /**
     * Taken from the intent; it goes into the details URL, into the confirmCourse and
     * leave-scheduleIds URLs, and into the orgScheduleId field of the leaveModify bodies.
     */
    int id;
    int curriculumId;
    /**
     * Kept as a String and concatenated unchanged into request URLs and bodies; it is null if the
     * starter did not supply the extra.
     */
    String orgStudentId;
    // 0: confirm course, 1: cancel leave, 2: apply for leave, 3: cancel leave recall, 4: recall leave
    int studentHomeType = 0;

    /**
     * First element of the details data list; it stays null until a message 0 reply with code
     * "A00000" and a non-empty list arrives. putValue types 1 to 4 read it.
     */
    CourseDetailesBean.DataBean dataBean;

    /**
     * Starting point for this screen; the extra keys here must match the ones initData reads, and
     * any int extra left out is read back as 0.
     */
    public static void toActivity(Activity context, int curriculumId, int orgId, int id, String orgStudentId) {
        Intent intent = new Intent(context, ClassDetailsActivity.class);
        intent.putExtra("curriculumId", curriculumId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("id", id);
        intent.putExtra("orgStudentId", orgStudentId);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_class_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tvCourseName = findViewById(R.id.tvCourseName);
        tvDesc = findViewById(R.id.tvDesc);
        tvLeaveTime = findViewById(R.id.tvLeaveTime);
        lnLeave = findViewById(R.id.lnLeave);
        tvDes = findViewById(R.id.tvDes);
        lnContent = findViewById(R.id.lnContent);
        tvTitle = findViewById(R.id.tvTitle);
        imgBack = findViewById(R.id.imgBack);
        tvTitle.setText("课程详情");
        tvTime = findViewById(R.id.tvTime);
        tvTeacherName = findViewById(R.id.tvTeacherName);
        tvOrganName = findViewById(R.id.tvOrganName);
        tvStatus = findViewById(R.id.tvStatus);
        tvStudentName = findViewById(R.id.tvStudentName);
        tvCourseHour = findViewById(R.id.tvCourseHour);
        tvHaveCourseHour = findViewById(R.id.tvHaveCourseHour);
        tvCourseTime = findViewById(R.id.tvCourseTime);
        tvCommit = findViewById(R.id.tvCommit);
        imgHead = findViewById(R.id.imgHead);
        tvCommit.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        curriculumId = getIntent().getIntExtra("curriculumId", 0);
        orgId = getIntent().getIntExtra("orgId", 0);
        id = getIntent().getIntExtra("id", 0);
        orgStudentId = getIntent().getStringExtra("orgStudentId");
        OkHttp.getInstance().postDataAsyn(this, Url.http + "ybk-user-schedule/courseDetails/" + curriculumId + "/" + orgId + "/" + SharedPreferencesUtils.getUserId() + "/" + id + "", null, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                // The raw response is wrapped as message 0 so that parsing and all view changes
                // run in handleMessage on the handler's looper.
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // A failed request only shows a toast; nothing is retried and the views keep their
                // layout defaults.
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvCommit:
                // The dialog title follows studentHomeType, and each value from 0 to 4 has a
                // title. The value is whatever the last details parse left, or 0 if none has
                // finished.
                CourseDialog dialog = new CourseDialog(this);
                if (studentHomeType == 0) {
                    dialog.title("销课确认");
                } else if (studentHomeType == 1) {
                    dialog.title("取消请假");
                } else if (studentHomeType == 2) {
                    dialog.title("请假申请");
                } else if (studentHomeType == 4) {
                    dialog.title("撤销请假");
                } else if (studentHomeType == 3) {
                    dialog.title("取消撤销请假");
                }
                dialog.show();
                // Only the positive button does anything: it forwards the text typed in the dialog
                // to putValue. The negative callback is empty.
                dialog.setOnPosNegClickListener(new CourseDialog.OnPosNegClickListener() {
                    @Override
                    public void posClickListener(String content) {
                        putValue(content);
                    }

                    @Override
                    public void negCliclListener(String content) {

                    }
                });
                break;

            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Sends one of five PUT requests chosen by studentHomeType. Type 0 confirms the course with an
     * orgComment. Type 2 applies for leave with a leaveReason. Types 1, 3 and 4 share the
     * leaveModify endpoint, and their bodies differ only in status: CANCEL, ADOPT or
     * RECALL_BY_STUDENT. Every success is routed to handler message 1.
     */
    private void putValue(String content) {
        if (studentHomeType == 0) {
            JSONObject jsonObject = new JSONObject();
            // A JSONException is only printed; the request is still sent with whatever keys were
            // added before it.
            try {
                jsonObject.put("orgComment", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: id 45 and orgStudentId "s9" give ".../confirmCourse/45/s9".
            OkHttp.getInstance().put(this, Url.http + "ybk-user-schedule-student/confirmCourse/" + id + "/" + orgStudentId, jsonObject, new OkHttp.NetCall() {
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
        } else if (studentHomeType == 1) {
            JSONObject jsonObject = new JSONObject();

            try {
                // The org id comes from the loaded dataBean, so this branch needs message 0 to
                // have stored it first.
                jsonObject.put("orgId", dataBean.getOrgId());
                jsonObject.put("orgScheduleId", id);
                jsonObject.put("orgStudentId", orgStudentId);
                jsonObject.put("status", "CANCEL");
                jsonObject.put("applyRemark", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttp.getInstance().put(this, Url.http + "ybk-user-schedule-student/proxy/leaveModify/", jsonObject, new OkHttp.NetCall() {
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
        } else if (studentHomeType == 2) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("leaveReason", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // leave-scheduleIds/{orgScheduleId}/{orgId}/{orgStudentId}
            OkHttp.getInstance().put(this, Url.http + "ybk-user-schedule-student/proxy/leave-scheduleIds/" + id + "/" + dataBean.getOrgId() + "/" + orgStudentId, jsonObject, new OkHttp.NetCall() {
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
        } else if (studentHomeType == 3) {
            JSONObject jsonObject = new JSONObject();

            try {
                // The body has the same shape as the type 1 body; only the status value differs.
                jsonObject.put("orgId", dataBean.getOrgId());
                jsonObject.put("orgScheduleId", id);
                jsonObject.put("orgStudentId", orgStudentId);
                jsonObject.put("status", "ADOPT");
                jsonObject.put("applyRemark", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttp.getInstance().put(this, Url.http + "ybk-user-schedule-student/proxy/leaveModify/", jsonObject, new OkHttp.NetCall() {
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
        } else {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("orgId", dataBean.getOrgId());
                jsonObject.put("orgScheduleId", id);
                jsonObject.put("orgStudentId", orgStudentId);
                jsonObject.put("status", "RECALL_BY_STUDENT");
                jsonObject.put("applyRemark", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkHttp.getInstance().put(this, Url.http + "ybk-user-schedule-student/proxy/leaveModify/", jsonObject, new OkHttp.NetCall() {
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

    }

    /**
     * Created during field initialisation with the no-argument constructor, so it binds to the
     * looper of the thread that builds the activity. Both message kinds carry the raw response
     * string in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    // The details are acted on only when the code equals "A00000"; any other code
                    // leaves the views and studentHomeType untouched.
                    CourseDetailesBean courseDetailesBean = gson.fromJson(string, CourseDetailesBean.class);
                    if (courseDetailesBean.getCode().equals("A00000")) {

                        // An empty data list leaves dataBean null, so putValue types 1 to 4 would
                        // have no org id to read.
                        if (courseDetailesBean.getData().size() != 0) {
                            dataBean = courseDetailesBean.getData().get(0);
                            tvCourseName.setText(dataBean.getClassName());
                            tvOrganName.setText(dataBean.getOrgName());
                            tvStudentName.setText(dataBean.getStudentName() + "");
                            // The time is shown as start and end joined by a hyphen.
                            tvTime.setText(dataBean.getClassStartTime() + "-" + dataBean.getClassEndTime());
                            // The first teacher in the list, if any, fills both the avatar and the
                            // name.
                            if (dataBean.getOrgTeachers().size() != 0) {
                                Glide.with(ClassDetailsActivity.this).load(dataBean.getOrgTeachers().get(0).getTeacherFace()).into(imgHead);
                                tvTeacherName.setText(dataBean.getOrgTeachers().get(0).getTeacherName());
                            }
                            tvCourseHour.setText(dataBean.getClassHours() + "");
                            // A null value is shown as an empty string rather than the text "null"
                            // that concatenation would produce.
                            tvHaveCourseHour.setText(dataBean.getRemainingTime() == null ? "" : dataBean.getRemainingTime() + "");
                            tvCourseTime.setText(dataBean.getClassCancellationTime() == null ? "" : dataBean.getClassCancellationTime() + "");
                            // This is the first split, on studentStatus "Normal" or "UnEliminate".
                            // Inside it, the checks run in order: the running label, then leave
                            // status APPLYING, then ADOPT, then class status NOT_START, then
                            // FINISHED. The first match wins. Example: statusLabel "待上课", leave
                            // status "ADOPT" and leave label "已请假" set type 4 with the commit
                            // button visible. The dialog is then titled "撤销请假", and putValue sends
                            // RECALL_BY_STUDENT.
                            if (dataBean.getStudentStatus().equals("Normal") || dataBean.getStudentStatus().equals("UnEliminate")) {
                                tvDesc.setVisibility(View.VISIBLE);
                                // Renders the introduction text into tvDesc for this branch;
                                // lnContent is hidden instead.
                                RichText.from(dataBean.getIntroduction()).bind(ClassDetailsActivity.this).showBorder(false).size(Integer.MAX_VALUE, Integer.MIN_VALUE).into(tvDesc);
                                lnContent.setVisibility(View.GONE);
                                // This is checked before any leave status, so a class under this
                                // label hides the commit button whatever its leave state.
                                if (dataBean.getStatusLabel().equals("上课中")) {
                                    tvCommit.setVisibility(View.GONE);
                                    tvStatus.setText(dataBean.getStatusLabel());
                                    tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_start));
                                } else if (dataBean.getStudentLeaveStatus().equals("APPLYING")) {
                                    lnContent.setVisibility(View.GONE);
                                    lnLeave.setVisibility(View.VISIBLE);
                                    tvStatus.setText(dataBean.getStudentLeaveStatusLabel());
                                    tvLeaveTime.setText("请假时间:" + dataBean.getLeaveTime());
                                    tvDes.setText(dataBean != null ? dataBean.getLeaveReason() + "" : "-");
                                    studentHomeType = 1;
                                    tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                                    tvStatus.setText("请假中");
                                    tvCommit.setText("取消请假");
                                } else if (dataBean.getStudentLeaveStatus().equals("ADOPT")) {
                                    // Only this combination keeps the commit button visible for a
                                    // recall. If the leave label is anything other than "已请假",
                                    // neither inner branch runs and studentHomeType stays at 0.
                                    if (dataBean.getStudentLeaveStatusLabel().equals("已请假") && dataBean.getStatusLabel().equals("待上课")) {
                                        studentHomeType = 4;
                                        tvDesc.setVisibility(View.GONE);
                                        lnContent.setVisibility(View.GONE);
                                        lnLeave.setVisibility(View.VISIBLE);
                                        tvCommit.setVisibility(View.VISIBLE);
                                        tvCommit.setText("撤销请假");
                                        tvLeaveTime.setText("请假时间:" + dataBean.getLeaveTime());
                                        tvDes.setText(dataBean != null ? dataBean.getLeaveReason() + "" : "-");
                                        tvStatus.setText(dataBean.getStudentLeaveStatusLabel());
                                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                                    } else if (dataBean.getStudentLeaveStatusLabel().equals("已请假")) {
                                        studentHomeType = 4;
                                        tvDesc.setVisibility(View.GONE);
                                        lnContent.setVisibility(View.GONE);
                                        lnLeave.setVisibility(View.VISIBLE);
                                        tvCommit.setVisibility(View.GONE);
                                        tvCommit.setText("撤销请假");
                                        tvLeaveTime.setText("请假时间:" + dataBean.getLeaveTime());
                                        tvDes.setText(dataBean != null ? dataBean.getLeaveReason() + "" : "-");
                                        tvStatus.setText(dataBean.getStudentLeaveStatusLabel());
                                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                                    }
                                } else if (dataBean.getStatus().equals("NOT_START")) {
                                    // A pending recall sets type 3, so the visible button
                                    // withdraws that recall; any other leave label offers a new
                                    // leave application as type 2.
                                    if (dataBean.getStudentLeaveStatusLabel().equals("撤假待批")) {
                                        lnContent.setVisibility(View.GONE);
                                        tvDesc.setVisibility(View.GONE);
                                        lnLeave.setVisibility(View.VISIBLE);
                                        studentHomeType = 3;
                                        tvCommit.setVisibility(View.VISIBLE);
                                        tvLeaveTime.setText("请假时间:" + dataBean.getLeaveTime());
                                        tvDes.setText(dataBean != null ? dataBean.getLeaveReason() + "" : "-");
                                        tvStatus.setText("撤销请假中");

                                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                                        tvCommit.setText("取消撤销请假");
                                    } else {
                                        studentHomeType = 2;
                                        tvCommit.setVisibility(View.VISIBLE);
                                        tvStatus.setText(dataBean.getStatusLabel());
                                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_not_start));
                                        tvCommit.setText("请假申请");
                                    }
                                } else if (dataBean.getStatus().equals("FINISHED")) {
                                    // Both inner branches set a type but hide the commit button,
                                    // so no request can be started from a finished class in this
                                    // branch.
                                    if (dataBean.getStudentLeaveStatusLabel().equals("撤假待批")) {
                                        lnContent.setVisibility(View.GONE);
                                        tvDesc.setVisibility(View.GONE);
                                        lnLeave.setVisibility(View.VISIBLE);
                                        studentHomeType = 3;
                                        tvCommit.setVisibility(View.GONE);
                                        tvLeaveTime.setText("请假时间:" + dataBean.getLeaveTime());
                                        tvDes.setText(dataBean != null ? dataBean.getLeaveReason() + "" : "-");
                                        tvStatus.setText("撤销请假中");

                                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                                        tvCommit.setText("取消撤销请假");
                                    } else {
                                        tvStatus.setText("待销课");
                                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_shape));
                                        tvCommit.setVisibility(View.GONE);
                                        tvCommit.setText("销课确认");
                                        studentHomeType = 0;
                                    }
                                } else {
                                    tvCommit.setVisibility(View.GONE);
                                    tvStatus.setText(dataBean.getStatusLabel());
                                    tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_not_start));
                                }
                            } else {
                                tvDesc.setVisibility(View.GONE);
                                lnContent.setVisibility(View.VISIBLE);
                                // With an approved leave, both inner paths hide the commit button;
                                // "Teacher_Initiated" only presets type 0 and the button text.
                                if (dataBean.getStudentLeaveStatus().equals("ADOPT")) {

                                    tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                                    tvStatus.setText(dataBean.getStudentLeaveStatusLabel());
                                    lnContent.setVisibility(View.GONE);
                                    tvCommit.setVisibility(View.GONE);
                                    lnLeave.setVisibility(View.VISIBLE);
                                    tvLeaveTime.setText("请假时间:" + dataBean.getLeaveTime());
                                    tvDes.setText(dataBean != null ? dataBean.getLeaveReason() + "" : "-");
                                    if (dataBean.getStudentStatus().equals("Teacher_Initiated")) {
                                        tvCommit.setVisibility(View.GONE);
                                        studentHomeType = 0;
                                        tvCommit.setText("确认销课");
                                    } else {
                                        tvCommit.setVisibility(View.GONE);
                                    }

                                } else {
                                    tvCommit.setVisibility(View.VISIBLE);
                                    lnContent.setVisibility(View.VISIBLE);
                                    lnLeave.setVisibility(View.GONE);
                                    tvStatus.setText(dataBean.getStudentStatusLabel());
                                    // These checks also run in order, first match wins: NOT_START
                                    // with leave "Normal" gives type 2; APPLYING gives type 1;
                                    // "Teacher_Initiated" gives type 0 with the button visible;
                                    // FINISHED only changes the status display.
                                    if (dataBean.getStatus().equals("NOT_START") && dataBean.getStudentLeaveStatus().equals("Normal")) {
                                        studentHomeType = 2;
                                        tvCommit.setText("请假申请");
                                    } else if (dataBean.getStudentLeaveStatus().equals("APPLYING")) {
                                        lnContent.setVisibility(View.GONE);
                                        lnLeave.setVisibility(View.VISIBLE);
                                        tvLeaveTime.setText("请假时间:" + dataBean.getLeaveTime());
                                        tvDes.setText(dataBean != null ? dataBean.getLeaveReason() + "" : "-");
                                        studentHomeType = 1;
                                        tvCommit.setText("取消请假");
                                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                                        tvStatus.setText("请假中");
                                    } else if (dataBean.getStudentStatus().equals("Teacher_Initiated")) {
                                        tvCommit.setVisibility(View.VISIBLE);
                                        tvStatus.setText("待销课");
                                        studentHomeType = 0;
                                        tvCommit.setText("销课确认");
                                    } else if (dataBean.getStatus().equals("FINISHED")) {
                                        tvStatus.setText(dataBean.getStatusLabel());
                                        // Proxy or self cancellation counts as done and hides the
                                        // button. Otherwise the label reads "待销课" and the button
                                        // stays visible with studentHomeType as it was.
                                        if (dataBean.getStudentStatus().equals("Proxy_Eliminate") || dataBean.getStudentStatus().equals("Self_Eliminate")) {
                                            tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_end));
                                            tvCommit.setVisibility(View.GONE);
                                            tvStatus.setText("已销课");
                                        } else {
                                            tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_shape));
                                            tvStatus.setText("待销课");
                                        }
                                    } else {
                                        // Remaining combinations show the class status label with
                                        // no action available.
                                        tvCommit.setVisibility(View.GONE);
                                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.student_start));
                                        tvStatus.setText(dataBean.getStatusLabel());
                                    }

                                }
                            }


                        }

                    }
                    break;
                case 1:
                    // Both branches toast the server message, but only code "A00000" closes the
                    // screen; any other code leaves it open so the user can try again.
                    UtilsBean utilsBean = gson.fromJson(string, UtilsBean.class);
                    if (utilsBean.getCode().equals("A00000")) {
                        ToastUtils.show(utilsBean.getMessage());
                        finish();
                    } else {
                        ToastUtils.show(utilsBean.getMessage());
                    }
                    break;
            }
        }
    };
}
