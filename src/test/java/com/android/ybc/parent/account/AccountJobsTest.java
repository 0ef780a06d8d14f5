/*
 * Runs account journeys against the local server: registration and password reset through the
 * login screen's links, policy pages opened from consent, login and settings, logout, and account
 * management edits. Each test acts through real screens, then checks what the app shows or stores
 * and the parents record the server keeps, read by phone through parent(). codeStep and
 * setPassword carry the phone-and-code step and then the password step shared by registration and
 * reset; the link id passed decides which flow runs. Offline halves switch the server off and
 * expect the network-error toast.
 */
package com.android.ybc.parent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.ui.AccountManagerActivity;
import com.android.ybc.parent.ui.AddUserInfoActivity;
import com.android.ybc.parent.ui.CourseLearningActivity;
import com.android.ybc.parent.ui.LoginActivity;
import com.android.ybc.parent.ui.MainActivity;
import com.android.ybc.parent.ui.RegisterActivity;
import com.android.ybc.parent.ui.RegisterPsdActivity;
import com.android.ybc.parent.ui.SettingActivity;
import com.android.ybc.parent.ui.SplashActivity;
import com.android.ybc.parent.ui.ToPayActivity;
import com.android.ybc.parent.ui.WebViewActivity;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6-10: registration, forgotten password, policy pages, settings, account management. */
public class AccountJobsTest extends AccountTestBase {

    /**
     * Reads the server's parents record for a phone; the phone-change test expects null under a
     * number that has been moved to another.
     */
    private static JsonObject parent(String phone) {
        return server.find("parents", "phone", phone);
    }

    /** Login's link (register or forgot password), then the phone + SMS code step. */
    private RegisterPsdActivity codeStep(int linkId, String phone) {
        APP.startSDK();
        LoginActivity login = launch(LoginActivity.class);
        // The click only records a start, so RegisterActivity is launched with that recorded
        // intent and gets whatever the chosen link put in it.
        login.findViewById(linkId).performClick();
        RegisterActivity reg = launch(RegisterActivity.class, startedActivity(RegisterActivity.class));
        type(reg.getWindow().getDecorView(), R.id.edPhone, phone);
        // Requests the code first; smsCode then waits for the one the server sent to that phone.
        reg.findViewById(R.id.tvGetYzm).performClick();
        type(reg.getWindow().getDecorView(), R.id.edYzm, smsCode(phone));
        reg.findViewById(R.id.tvNext).performClick();
        // The heading on this screen depends on the link used; the register and reset tests each
        // assert their own.
        return launch(RegisterPsdActivity.class, startedActivity(RegisterPsdActivity.class));
    }

    private static void setPassword(RegisterPsdActivity psd, String password) {
        // Both fields get the same text so the two entries match.
        type(psd.getWindow().getDecorView(), R.id.edPsd, password);
        type(psd.getWindow().getDecorView(), R.id.edNewPwd, password);
        psd.findViewById(R.id.reCommit).performClick();
    }

    @Test
    public void registrationMakesTheAccountAndLogsIn() {
        RegisterPsdActivity psd = codeStep(R.id.lnRegister, "13600136004");
        assertEquals("请输入密码", ((TextView) psd.findViewById(R.id.tvPassWord)).getText().toString());
        setPassword(psd, "mypass66");

        // A new account goes on to adding a child, and its stored user id must equal the id of the
        // new server record.
        assertTrue(startedActivity(AddUserInfoActivity.class) != null);
        assertEquals("mypass66", parent("13600136004").get("password").getAsString());
        assertEquals(parent("13600136004").get("id").getAsString(), SharedPreferencesUtils.getUserId());
        assertFalse(SharedPreferencesUtils.getToken().isEmpty());
    }

    @Test
    public void registeringAKnownPhoneIsRefused() {
        setPassword(codeStep(R.id.lnRegister, "13800138001"), "other666");
        idleUntil(() -> "发送失败，请重新发送".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // After the refusal the existing record keeps its password and no token is stored.
        assertEquals("123456", parent("13800138001").get("password").getAsString());
        assertEquals("", SharedPreferencesUtils.getToken());

        // The second half uses a fresh phone and goes offline only after the code step, then
        // expects the latest dialog closed once the error toast shows.
        RegisterPsdActivity offline = codeStep(R.id.lnRegister, "13600136004");
        offline();
        setPassword(offline, "mypass66");
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forgottenPasswordSetsTheNewOneAndLogsIn() {
        RegisterPsdActivity psd = codeStep(R.id.tvForGotPsd, "13800138001");
        assertEquals("请输入新密码", ((TextView) psd.findViewById(R.id.tvPassWord)).getText().toString());
        setPassword(psd, "654321");

        assertTrue(startedActivity(MainActivity.class) != null);
        assertEquals("654321", parent("13800138001").get("password").getAsString());
        // A reset ends on the main screen with the password screen finishing and a token stored.
        assertTrue(psd.isFinishing());
        assertFalse(SharedPreferencesUtils.getToken().isEmpty());
    }

    private static String openedPage(Runnable tap) {
        tap.run();
        // Each tap starts WebViewActivity; its url extra is the page that was opened.
        return startedActivity(WebViewActivity.class).getStringExtra("url");
    }

    private static Runnable tapSpan(TextView tv, int index) {
        // Spans are read once, when the Runnable is made; index picks among them in getSpans
        // order.
        ClickableSpan[] spans = ((Spanned) tv.getText()).getSpans(0, tv.getText().length(), ClickableSpan.class);
        return () -> spans[index].onClick(tv);
    }

    @Test
    public void policyLinksOpenTheirPages() {
        launch(SplashActivity.class);
        // First launch shows the consent dialog, whose message view carries the policy link.
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.et_msg);
        assertEquals("https://www.app.example/h5/hide.html", openedPage(tapSpan(consent, 0)));

        APP.startSDK();
        TextView agreement = launch(LoginActivity.class).findViewById(R.id.tvLoginDes);
        assertEquals("https://www.kids-health.example/h5/hide.html", openedPage(tapSpan(agreement, 0)));
        assertEquals("https://www.kids-health.example/h5/service.html", openedPage(tapSpan(agreement, 1)));

        SettingActivity settings = launch(SettingActivity.class);
        assertEquals("https://www.app-vendor.example/h5/service.html",
                openedPage(() -> settings.findViewById(R.id.lnService).performClick()));
        assertEquals("https://www.app-vendor.example",
                openedPage(() -> settings.findViewById(R.id.reAboutUs).performClick()));
        assertEquals("https://www.app-vendor.example/h5/hide.html",
                openedPage(() -> settings.findViewById(R.id.reHide).performClick()));
    }

    @Test
    public void settingsOpensAccountManagementAndLogsOut() {
        loginAs("13800138001");
        APP.startSDK();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_course).performClick();
        // Membership is stored for the first account before logout, so the locked course later
        // shows it does not carry over to the next login.
        idleUntil(() -> SharedPreferencesUtils.getVip().equals("YES"), 5000);
        SettingActivity settings = launch(SettingActivity.class);

        settings.findViewById(R.id.reAccountManager).performClick();
        assertTrue(startedActivity(AccountManagerActivity.class) != null);

        settings.findViewById(R.id.lnExitAccount).performClick();
        assertEquals("", SharedPreferencesUtils.getToken());
        assertEquals("", SharedPreferencesUtils.getUserId());
        assertTrue(startedActivity(LoginActivity.class) != null);
        assertTrue(main.isFinishing() && settings.isFinishing());

        // The next account, not a member, finds a members-free course locked.
        loginAs("13900139002");
        CourseLearningActivity course = launch(CourseLearningActivity.class,
                new Intent(settings, CourseLearningActivity.class).putExtra("id", 312));
        idleUntil(() -> label(course, R.id.tvName).equals("注意力训练21天"), 5000);
        assertEquals("¥129.00", label(course, R.id.tvPrice));
        assertEquals("立即购买", label(course, R.id.tvStartStudy));
        // For a non-member the start button buys, so tapping it opens the payment screen.
        course.findViewById(R.id.tvStartStudy).performClick();
        assertTrue(startedActivity(ToPayActivity.class) != null);
    }

    private AccountManagerActivity accountScreen(String phone) {
        loginAs(phone);
        APP.startSDK();
        AccountManagerActivity am = launch(AccountManagerActivity.class);
        // The phone label is filled only when the account data arrives, so a non-empty label marks
        // the screen as loaded.
        idleUntil(() -> !label(am, R.id.tvPhone).isEmpty(), 5000);
        return am;
    }

    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog tapRow(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns whichever dialog was shown last, which is the one this click opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void accountShowsServerDataAndEditsNicknameAndPhone() {
        AccountManagerActivity am = accountScreen("13800138001");
        assertEquals("王丽", label(am, R.id.tvName));
        assertEquals("13800138001", label(am, R.id.tvPhone));
        assertEquals("丽丽", label(am, R.id.tvWeChatName));

        Dialog edit = tapRow(am, R.id.reAccountName);
        // The nickname is typed with spaces around it; both the label and the server record must
        // hold it trimmed.
        type(edit.getWindow().getDecorView(), R.id.et_msg, "  丽妈妈 ");
        edit.findViewById(R.id.btn_pos).performClick();
        idleUntil(() -> label(am, R.id.tvName).equals("丽妈妈"), 5000);
        assertEquals("丽妈妈", parent("13800138001").get("nickname").getAsString());
        assertFalse(edit.isShowing());

        Dialog change = tapRow(am, R.id.rePhone);
        View box = change.getWindow().getDecorView();
        type(box, R.id.edPhone, "13600136004");
        box.findViewById(R.id.tvGetYzm).performClick();
        type(box, R.id.edYzm, smsCode("13600136004"));
        box.findViewById(R.id.btn_pos).performClick();
        idleUntil(() -> label(am, R.id.tvPhone).equals("13600136004"), 5000);
        // The record moves rather than being copied: id 101 is found under the new phone and
        // nothing remains under the old one.
        assertEquals(101, parent("13600136004").get("id").getAsInt());
        assertNull(parent("13800138001"));
    }

    @Test
    public void phoneOfAnotherAccountIsRefused() {
        AccountManagerActivity am = accountScreen("13800138001");
        View box = tapRow(am, R.id.rePhone).getWindow().getDecorView();
        type(box, R.id.edPhone, "13900139002");
        box.findViewById(R.id.tvGetYzm).performClick();
        type(box, R.id.edYzm, smsCode("13900139002"));
        box.findViewById(R.id.btn_pos).performClick();
        idleUntil(() -> "发送失败，请重新发送".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The refusal leaves the record on its original phone.
        assertEquals(101, parent("13800138001").get("id").getAsInt());

        offline();
        // The same dialog's confirm is tried again with the server offline.
        box.findViewById(R.id.btn_pos).performClick();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void bindAndUnbindWeChat() {
        AccountManagerActivity am = accountScreen("13900139002");
        assertEquals("未绑定", label(am, R.id.tvWeChatName));

        Dialog ask = tapRow(am, R.id.reWeChatBind);
        assertTrue(text(ask.getWindow().getDecorView()).contains("确认绑定"));
        ask.findViewById(R.id.btn_pos).performClick();
        // Confirming ends in the not-installed toast, so the reply is simulated next with a code
        // the server knows.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        weChatAuthorises("wx-code-liqiang");
        idleUntil(() -> label(am, R.id.tvWeChatName).equals("强子"), 5000);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("oWX-liqiang", parent("13900139002").get("openid").getAsString());

        ask = tapRow(am, R.id.reWeChatBind);
        assertTrue(text(ask.getWindow().getDecorView()).contains("确认解绑"));
        ask.findViewById(R.id.btn_pos).performClick();
        weChatAuthorises("wx-code-liqiang");
        idleUntil(() -> label(am, R.id.tvWeChatName).equals("未绑定"), 5000);
        // Unbinding sets openid to JSON null rather than removing the field.
        assertTrue(parent("13900139002").get("openid").isJsonNull());

        offline();
        tapRow(am, R.id.reWeChatBind).findViewById(R.id.btn_pos).performClick();
        weChatAuthorises("wx-code-liqiang");
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The reset leaves showedToast seeing only toasts from the relaunch, whose load fails
        // offline.
        ShadowToast.reset();
        launch(AccountManagerActivity.class);
        idleUntil(() -> ShadowToast.showedToast("网络异常，请稍后重试"), 5000);
    }
}
