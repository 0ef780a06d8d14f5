/*
 * Runs the sign-in journeys end to end against the local server: the splash screen's consent
 * dialog, routing by a stored token after the splash delay, and password, SMS-code and WeChat
 * login. Each test drives real screens through the base class. It then checks where the app went
 * through startedActivity, what it stored through SharedPreferencesUtils, and which toast it
 * showed for refusals. Offline cases switch the server off mid-test.
 */
package com.android.ybc.parent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.ui.AddUserInfoActivity;
import com.android.ybc.parent.ui.LoginActivity;
import com.android.ybc.parent.ui.MainActivity;
import com.android.ybc.parent.ui.SplashActivity;
import com.android.ybc.parent.util.CollectCrashHandler;
import com.android.ybc.parent.util.JPushSetUtil;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.view.AccessDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 1-5: first launch, launch with a stored token, password / SMS-code / WeChat login. */
public class SignInJobsTest extends AccountTestBase {

    private SplashActivity launchApp() {
        // Starts the splash with the intent a launcher would send, the package's launch entry from
        // the manifest.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(SplashActivity.class, launcher);
    }

    @Test
    public void firstLaunchAsksConsentThenStartsSdksAndOpensLogin() {
        SplashActivity splash = launchApp();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof AccessDialog && consent.isShowing());

        consent.findViewById(R.id.btn_pos).performClick();

        // Accepting must store consent, install the crash handler and register with JPush before
        // login opens.
        assertTrue(SharedPreferencesUtils.getAccessContent());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CollectCrashHandler);
        assertFalse(JPushSetUtil.getInstance().getRegistrationID().isEmpty());
        assertNotNull(startedActivity(LoginActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declinedConsentClosesAndIsAskedAgain() {
        SplashActivity splash = launchApp();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(SharedPreferencesUtils.getAccessContent());
        // Nothing is started after refusing, and consent stays unset, so the next launch shows the
        // dialog again.
        assertNull(shadowOf(splash).getNextStartedActivity());

        launchApp();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof AccessDialog && again.isShowing());
    }

    /** A launch after consent: the splash waits 3 s, then routes by the stored token. */
    private void launchWithStoredToken() {
        APP.startSDK();
        launchApp();
        // The main looper's clock does not move by itself here, so it is advanced past the splash
        // delay to let the delayed routing run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    @Test
    public void storedTokenWithChildrenOpensMainScreen() {
        loginAs("13800138001");
        launchWithStoredToken();
        assertNotNull(startedActivity(MainActivity.class));
    }

    @Test
    public void storedTokenWithoutChildrenOpensAddChild() {
        // This account has no children on the server, unlike the one in the test above.
        loginAs("13700137003");
        launchWithStoredToken();
        assertNotNull(startedActivity(AddUserInfoActivity.class));
    }

    @Test
    public void tokenTheServerRefusesSendsToLogin() {
        // Consent and an unknown token are stored directly, skipping the dialog and login, so the
        // splash reaches the server with a token it refuses.
        SharedPreferencesUtils.putAccessContent(true);
        SharedPreferencesUtils.putToken("expired-token");
        launchWithStoredToken();
        assertNotNull(startedActivity(LoginActivity.class));

        loginAs("13800138001");
        // A valid token with the server offline also lands on login, along with the network-error
        // toast.
        offline();
        launchWithStoredToken();
        assertNotNull(startedActivity(LoginActivity.class));
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    private LoginActivity loginScreen() {
        APP.startSDK();
        return launch(LoginActivity.class);
    }

    private static void tickAndLogin(LoginActivity login) {
        ((CheckBox) login.findViewById(R.id.imgRememberPsd)).setChecked(true);
        login.findViewById(R.id.reLogin).performClick();
    }

    @Test
    public void passwordLoginStoresTokenAndChildrenAndOpensMain() {
        LoginActivity login = loginScreen();
        type(login.getWindow().getDecorView(), R.id.edUserName, "13800138001");
        type(login.getWindow().getDecorView(), R.id.edUserPsd, "123456");
        tickAndLogin(login);

        assertNotNull(startedActivity(MainActivity.class));
        assertFalse(SharedPreferencesUtils.getToken().isEmpty());
        assertEquals("201", SharedPreferencesUtils.getUserId());
        assertTrue(SharedPreferencesUtils.getstudyInfoBean().contains("王小雨"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = loginScreen();
        type(login.getWindow().getDecorView(), R.id.edUserName, "13800138001");
        type(login.getWindow().getDecorView(), R.id.edUserPsd, "wrong-pass");
        tickAndLogin(login);

        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("", SharedPreferencesUtils.getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void formRulesShowTheScreensOwnMessages() {
        LoginActivity login = loginScreen();
        type(login.getWindow().getDecorView(), R.id.edUserName, "13800138001");
        type(login.getWindow().getDecorView(), R.id.edUserPsd, "123456");
        login.findViewById(R.id.reLogin).performClick();
        assertEquals("请查看隐私政策并同意", ShadowToast.getTextOfLatestToast());

        // Switches the form to SMS-code login; a ten-digit number then fails the phone check
        // before any code is sent.
        login.findViewById(R.id.tvYzm).performClick();
        type(login.getWindow().getDecorView(), R.id.edPhone, "1380013800");
        tickAndLogin(login);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());

        type(login.getWindow().getDecorView(), R.id.edPhone, "13800138001");
        // With a valid phone and no code typed, the code check fails next. No screen is started in
        // any of these cases.
        login.findViewById(R.id.reLogin).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void smsCodeLoginRefusesWrongCodeAndAcceptsTheSentOne() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tvYzm).performClick();
        type(login.getWindow().getDecorView(), R.id.edPhone, "13900139002");
        TextView getCode = login.findViewById(R.id.tvGetYzm);
        getCode.performClick();
        String code = smsCode("13900139002");
        // Waits for the countdown state: the button disabled and its label ending in s.
        idleUntil(() -> !getCode.isEnabled() && getCode.getText().toString().endsWith("s"), 5000);

        // Picks a code sure to differ from the one sent: 000000, or 111111 if 000000 is the one
        // that was sent.
        type(login.getWindow().getDecorView(), R.id.edYzm, code.equals("000000") ? "111111" : "000000");
        tickAndLogin(login);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("", SharedPreferencesUtils.getToken());

        type(login.getWindow().getDecorView(), R.id.edYzm, code);
        login.findViewById(R.id.reLogin).performClick();
        assertNotNull(startedActivity(MainActivity.class));
        assertEquals("203", SharedPreferencesUtils.getUserId());        assertTokenNotLogged();
    }

    private static void assertTokenNotLogged() {
        // Needs a stored, non-empty token; an empty string is contained in every message, so the
        // check would fail.
        String token = SharedPreferencesUtils.getToken();
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
    }

    @Test
    public void weChatLoginThroughWxEntryActivity() {
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.imgRememberPsd)).setChecked(true);
        login.findViewById(R.id.imgWeChart).performClick();
        // The tap ends in the app's not-installed toast, so the sign-in reply is simulated next.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        weChatAuthorises("wx-code-wangli");

        assertNotNull(startedActivity(MainActivity.class));
        assertNotEquals("", SharedPreferencesUtils.getToken());
        // 201 is the same user id the password login stores, so this WeChat code maps to that
        // account.
        assertEquals("201", SharedPreferencesUtils.getUserId());
        assertTokenNotLogged();
    }

    @Test
    public void unknownWeChatCodeIsRefused() {
        LoginActivity login = loginScreen();
        // Sent without ticking the box; the server does not know the code, and the screen shows
        // the not-bound toast and stays open.
        weChatAuthorises("wx-code-unknown");
        idleUntil(() -> "此微信还未绑定账号".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("", SharedPreferencesUtils.getToken());
        assertFalse(login.isFinishing());
    }
}
