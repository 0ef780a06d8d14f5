/*
 * Hosts a bottom bar of five tabs and puts one fragment per tab into the fl_content container; it
 * is also where the app exits. onCreate wires the tab rows to onClick, which calls restartBotton
 * to recolor the bar and then initFragment to show the matching fragment. Each fragment is created
 * on its first visit and after that only hidden and shown, so its state survives tab switches.
 * When the activity is started with a "notify" extra, that JSON is read as a push payload and may
 * open a detail screen on top. Pressing back twice within two seconds finishes every tracked
 * activity and ends the process.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.base.ActivityCollector;
import com.android.ybc.parent.bean.JPushBean;
import com.android.ybc.parent.fragment.CourseFragment;
import com.android.ybc.parent.fragment.CrossTrainingFragment;
import com.android.ybc.parent.fragment.GrowthCenterFragment;
import com.android.ybc.parent.fragment.HomeFragment;
import com.android.ybc.parent.fragment.UserFragment;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Static reference to the most recently created instance, which getInstance returns; it is set
     * in onCreate, is null until the first onCreate runs, and nothing in this class clears it.
     */
    public static MainActivity mInstance;

    private LinearLayout ll_home, ll_growth_center, ll_user,ll_course,ll_cross_training;

    private ImageView iv_home, iv_user,iv_course,iv_cross_training, iv_growth_center;

    private TextView tv_home, tv_user,tv_course,tv_cross_training,tv_growth_center;

    /**
     * Each fragment is null until its tab is first opened; initFragment creates and adds it then,
     * and hideFragment skips the ones that are still null.
     */
    private Fragment homeFragment, courseFragment,growthCenterFragment, userFragment,crossTrainingFragment;


    public static MainActivity getInstance() {
        return mInstance;
    }

    /**
     * Holds the raw "notify" extra read in onCreate; it is null when the activity is started
     * without that extra, as toActivity does.
     */
    String extra = "";

    /**
     * Starts this activity with no extras, so the push-notification branch in onCreate does
     * nothing.
     */
    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are added afresh below, so the fragments of a saved state are not restored
        // beside them.
        super.onCreate(null);
        ImmersionBar.with(this).init();
        setContentView(R.layout.activity_main);
        mInstance = this;
        initView();
        initEvent();
        // Shows the home fragment at once; restartBotton is not called here, so the bar keeps
        // whatever icons and colors the layout declares.
        initFragment(0);
        extra = getIntent().getStringExtra("notify");
        if (extra != null && !extra.equals("")) {
            // The extra is parsed as JSON into a JPushBean; its type string is first mapped to a
            // number, and the number then picks the target screen.
            JPushBean jPushBean = new Gson().fromJson(extra, JPushBean.class);
            int type;
            switch (jPushBean.getType()){
                case "PLATFORMNOTICE"://平台机构通知

                    type= 1;
                    break;
                case "COURSEHINT"://课程提醒

                    type= 2;
                    break;
                case "TASKHINT"://作业提醒

                    type= 3;
                    break;
                case "ORGANNOTICE"://公告通知
                    // Organization notices and coupons get the numbers 0 and 4 but, like unknown
                    // types (-1), open no screen in the second switch, so the user stays on the
                    // home tab.
                    type= 0;


                    break;
                case "COUPON"://优惠卷
                    type= 4;

                    break;
                default:
                    type= -1;

                    break;
            }
            switch (type){
                case 1:
                    // Opens the message list with type 1, which that screen maps back to
                    // PLATFORMNOTICE, so a platform notice lands on the list of its own kind.
                    MessageDetailsActivity.toActivity(MainActivity.this,1);
                    break;
                case 2:
                    // The student id is passed as text, made by concatenating it with an empty
                    // string.
                    ClassDetailsActivity.toActivity(MainActivity.this,jPushBean.getCurriculumId(),jPushBean.getOrgId(), jPushBean.getScheduleId(),jPushBean.getStudentId()+"");
                    break;
                case 3:
                    HomeWorkDetailsActivity.toActivity(MainActivity.this,jPushBean.getId(),jPushBean.getUuid());
                    break;
            }
        }
    }

    private void initView() {
        ll_home = findViewById(R.id.ll_home);
        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);

        ll_growth_center = findViewById(R.id.ll_growth_center);
        iv_growth_center = findViewById(R.id.iv_growth_center);
        tv_growth_center = findViewById(R.id.tv_growth_center);

        ll_course = findViewById(R.id.ll_course);
        iv_course = findViewById(R.id.iv_course);
        tv_course = findViewById(R.id.tv_course);

        ll_cross_training = findViewById(R.id.ll_cross_training);
        iv_cross_training = findViewById(R.id.iv_cross_training);
        tv_cross_training = findViewById(R.id.tv_cross_training);

        ll_user = findViewById(R.id.ll_user);
        iv_user = findViewById(R.id.iv_user);
        tv_user = findViewById(R.id.tv_user);
    }

    @Override
    public void onClick(View view) {
        // Each tab row maps to an index from 0 to 4 that must match the cases in restartBotton and
        // initFragment; reordering the tabs means changing all three switches.
        switch (view.getId()) {
            case R.id.ll_home://首页
                restartBotton(0);
                break;
            case R.id.ll_growth_center://成长中心
                restartBotton(1);
                break;
            case R.id.ll_course://培优课堂
                restartBotton(2);
                break;
            case R.id.ll_cross_training://交叉训练
                restartBotton(3);
                break;
            case R.id.ll_user://个人中心
                restartBotton(4);
                break;
        }
    }

    /**
     * Hides every added tab, then adds or shows the requested one, all in one transaction. A value
     * of tab outside 0–4 leaves every tab hidden.
     */
    public void initFragment(int tab) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding first means at most one tab fragment is visible when the transaction commits,
        // because all five share fl_content.
        hideFragment(transaction);
        switch (tab) {
            case 0://首页
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // A new fragment is added rather than replaced, so the tabs opened earlier
                    // stay attached while hidden and keep their views.
                    transaction.add(R.id.fl_content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1://成长中心
                if (growthCenterFragment == null) {
                    growthCenterFragment = new GrowthCenterFragment();
                    transaction.add(R.id.fl_content, growthCenterFragment);
                } else {
                    transaction.show(growthCenterFragment);
                }
                break;
            case 2://培优课堂
                if (courseFragment == null) {
                    courseFragment = new CourseFragment();
                    transaction.add(R.id.fl_content, courseFragment);
                } else {
                    transaction.show(courseFragment);
                }
                break;
            case 3://交叉训练
                if (crossTrainingFragment == null) {
                    crossTrainingFragment = new CrossTrainingFragment();
                    transaction.add(R.id.fl_content, crossTrainingFragment);
                } else {
                    transaction.show(crossTrainingFragment);
                }
                break;
            case 4://个人中心
                if (userFragment == null) {
                    userFragment = new UserFragment();
                    transaction.add(R.id.fl_content, userFragment);
                } else {
                    transaction.show(userFragment);
                }

                break;
        }

        // commit schedules the transaction instead of running it at once, so the fragment is not
        // yet shown when this method returns.
        transaction.commit();

    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }
        if (growthCenterFragment != null) {
            transaction.hide(growthCenterFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
        if (crossTrainingFragment != null) {
            transaction.hide(crossTrainingFragment);
        }
    }

    private void initEvent() {
        ll_home.setOnClickListener(this);
        ll_course.setOnClickListener(this);
        ll_growth_center.setOnClickListener(this);
        ll_cross_training.setOnClickListener(this);
        ll_user.setOnClickListener(this);
    }

    /**
     * 重置底部按钮状态并选中指定项
     */
    public void restartBotton(int tab) {
        // Every icon and label is reset to its normal look first, so exactly one item ends up
        // highlighted for a tab from 0 to 4.
        iv_home.setImageResource(R.drawable.tabbar_icon_home_normal);
        iv_growth_center.setImageResource(R.drawable.tabbar_icon_grow_normal);
        iv_course.setImageResource(R.drawable.tabbar_icon_training_normal);
        iv_cross_training.setImageResource(R.drawable.tabbar_icon_play_normal);
        iv_user.setImageResource(R.drawable.tabbar_icon_parent_normal);

        // 0xff999999 is the unselected label color and 0xff00cc99 below is the selected one, both
        // written as ARGB ints.
        tv_home.setTextColor(0xff999999);
        tv_growth_center.setTextColor(0xff999999);
        tv_course.setTextColor(0xff999999);
        tv_cross_training.setTextColor(0xff999999);
        tv_user.setTextColor(0xff999999);

        // A value of tab outside 0–4 leaves every tab unhighlighted and the fragments unchanged.
        switch (tab) {
            case 0:
                iv_home.setImageResource(R.drawable.tabbar_icon_home_selected);
                tv_home.setTextColor(0xff00cc99);
                initFragment(0);
                break;
            case 1:
                iv_growth_center.setImageResource(R.drawable.tabbar_icon_grow_selected);
                tv_growth_center.setTextColor(0xff00cc99);
                initFragment(1);
                break;
            case 2:
                iv_course.setImageResource(R.drawable.tabbar_icon_training_selected);
                tv_course.setTextColor(0xff00cc99);
                initFragment(2);
                break;
            case 3:
                iv_cross_training.setImageResource(R.drawable.tabbar_icon_play_selected);
                tv_cross_training.setTextColor(0xff00cc99);
                initFragment(3);
                break;
            case 4:
                iv_user.setImageResource(R.drawable.tabbar_icon_parent_selected);
                tv_user.setTextColor(0xff00cc99);
                initFragment(4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The user tab's fragment gets every result, visible or not, once it has been created; the
        // other tabs never receive results from here.
        if (userFragment != null) {
            userFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Static, so the double-press window is shared by every instance; it is set on the main thread
     * and cleared on the Timer's thread.
     */
    private static Boolean isExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press goes to exitBy2Click, and the method returns false for every key
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        Timer tExit = null;
        // On the first press the flag is armed, the hint is shown and a reset is scheduled 2000 ms
        // later. Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms only show the hint
        // twice, because the timer clears the flag at 2000 ms.
        if (isExit == false) {
            isExit = true; // 准备退出
            ToastUtils.show("再按一次退出儿康保");
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒内未再次按下返回键则取消退出状态

        } else {
            Log.e("执行了","1111111");
            // On a second press within the window, registrations held by APP are cleared and every
            // activity tracked by ActivityCollector is finished; then System.exit(0) ends the
            // process.
            APP.getApp().clearRegisterClass();
            ActivityCollector.finishAll();
            System.exit(0);
        }
    }


}
