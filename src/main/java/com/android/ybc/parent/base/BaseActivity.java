/*
 * Base activity that fixes one start-up order for every screen: status bar styling, then the
 * framework onCreate, registration with ActivityCollector, the subclass layout from initLayout,
 * initView, initData and finally an update check. Subclasses supply those three hooks and can use
 * shared helpers for the soft keyboard, a reused loading dialog and phone number checks. onDestroy
 * removes the activity from ActivityCollector, pairing the add done in onCreate. The inner
 * listener classes either drop taps that come within a second of the last accepted one or forward
 * every tap.
 */
package com.android.ybc.parent.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.ybc.parent.R;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.update.CustomUpdatePrompter;
import com.android.ybc.parent.view.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.xuexiang.xupdate.XUpdate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends AppCompatActivity {
    public Context                         context;
    protected final String TAG           = getClass().getSimpleName();        //定义TAG
    private LoadingDialog                  dialog;


    private       boolean isShowTitle      = true;                                     //判断是否显示标题
    private       boolean isShowStatusBar  = true;                                     //判断是否显示状态栏
    private       boolean isAllowScreenRoate = true;                                   //判断是否支持横竖屏
    /**
     * Read once at the top of onCreate, so setimmersionModel and setDarkStatusBar take effect only
     * if they are called before that point.
     */
    private boolean immersionModel = false;
    public boolean darkStatusBar = true;
    private static Toast toast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. Without immersion the bar is white with dark icons and the
        // content fits beside it; with immersion, dark icons are used only when darkStatusBar is
        // true.
        if (!immersionModel) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            if (darkStatusBar){
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
            }else {
                ImmersionBar.with(this)
                        .init();
            }
        }

        super.onCreate(savedInstanceState);
        context = this;
        ActivityCollector.addActivity(this);                                        //activity集合
        ToastUtils.init(getApplication());
        // The layout must be set before initView so that views looked up there exist, and initData
        // runs after initView so it can fill them.
        setContentView(initLayout());                                                 //初始化布局
        initView();                                                                   //初始化控件

        initData();
        // Every activity creation starts an update check against the byAppName endpoint on the
        // Url.http base, shown through CustomUpdatePrompter.
        XUpdate.newBuild(this).updateUrl(Url.http+"open/ybk-common/byAppName").updatePrompter(new CustomUpdatePrompter(this, getFragmentManager(), null, false)).update();
    }

    /**
     * 继承的类通过设置此方法来修改是否显示标题（默认显示）
     * @param showTitle
     */
    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }
    public void setimmersionModel(boolean immersionModel) {
        this.immersionModel = immersionModel;
    }
    public void setDarkStatusBar(boolean darkStatusBar) {
        this.darkStatusBar = darkStatusBar;
    }
    /**
     * 继承的类通过设置此方法来修改是否显示状态栏（默认显示）
     * @param showStatusBar
     */
    public void setShowStatusBar(boolean showStatusBar) {
        isShowStatusBar = showStatusBar;
    }

    /**
     * 继承的类通过设置此方法来修改是否支持横竖屏（默认支持）
     * @param allowScreenRoate
     */
    public void setAllowScreenRoate(boolean allowScreenRoate) {
        isAllowScreenRoate = allowScreenRoate;
    }


    protected abstract int initLayout();                                      // 初始化布局
    protected abstract void initView();                                       //   初始化控件
    protected abstract void initData();

    /**
     * 隐藏输入法键盘
     */
    public void hideSoftInput(){
        InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        if(getCurrentFocus()!=null && imm!=null){
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    /**
     * One LoadingDialog is created on first use and reused by later calls; clearLoading dismisses
     * it and does nothing if it was never created.
     */
    public void showLoading(){
        if(dialog==null){
            dialog=new LoadingDialog(this);
        }
        dialog.show();
    }

    public boolean checkPhone(String phone){
        // Accepts exactly 11 digits: one of the listed three-digit prefixes followed by 8 digits.
        // matches() needs the whole string, so 13812345678 passes, while 12012345678 and any
        // 12-digit string fail.
        Pattern p = Pattern.compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[0-9]|166)[0-9]{8}");
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    public void clearLoading(){
        if(dialog!=null)
            dialog.dismiss();
    }

    /**
     * 显示输入法键盘
     */
    public void showSoftInput(){
        InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(getCurrentFocus()!=null && imm!=null){
            imm.showSoftInput(getCurrentFocus(),
                    0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);                                    //activity集合移除当前activity
    }

    /**
     * Debounces taps: an accepted tap at time t blocks further taps until t plus 1000 ms. For taps
     * at t, t+500 and t+1000, onSingleClick runs for the first and third only, and ignored taps do
     * not move lastClickTime.
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {

        //防止多次点击
        private static final int MIN_CLICK_DELAY_TIME = 1000;       //如果快速点击，则取消点击事件的间隔
        /**
         * Starts at 0, so the first click always passes the time check.
         */
        private long lastClickTime;                                 //存放点击时间

        /**
         * 抽象方法，子类实现
         * @param v
         */
        public abstract void onSingleClick(View v);

        //重写系统中的点击事件
        @Override
        public void onClick(View v) {
            //获取当前时间
            long currentTime = System.currentTimeMillis();
            //如果时间差大于 MIN_CLICK_DELAY_TIME ,则视为点击有效，否正视为点击无效
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                //更新“上一次点击”的时间
                lastClickTime = currentTime;
                //调用抽象方法
                onSingleClick(v);
            }
        }
    }

    /**
     * Forwards every tap to onMultiClick with no time check, unlike OnSingleClickListener.
     */
    public abstract class OnMultiClickListener implements View.OnClickListener{
        /**
         * 抽象方法，子类实现
         * @param v
         */
        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {
            onMultiClick(v);
        }
    }

}
