package com.android.ybc.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ybc.parent.bean.LoginBean;
import com.android.ybc.parent.bean.StudyInfoBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qiniu.android.storage.Configuration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Base of the job tests: one local server per JVM, its data reloaded before each test, and
 * Url.http / Url.BaseH5Url pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static LocalServer server;
    /** The JVM's own handler: APP.startSDK installs CollectCrashHandler (which ends the process) in its place. */
    private static final Thread.UncaughtExceptionHandler JVM_CRASH_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = new LocalServer().start();
        }
        server.reset();
        Url.http = server.url();
        Url.BaseH5Url = server.url() + "h5/";
        // Qiniu's form upload goes to the server's root.
        Configuration.uploadHost = server.url();
    }

    @After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_CRASH_HANDLER);
    }

    /**
     * Logs the parent in with the data file's password through the real login call and stores
     * what LoginActivity stores (token, ids, the children, the first child as current), with the
     * privacy consent given.
     */
    protected static void loginAs(String phone) {
        JsonObject parent = server.find("parents", "phone", phone);
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("password", parent.get("password").getAsString());
        String reply = call("POST", "open/auth-user/login/APP", body.toString(), null);
        LoginBean login = new Gson().fromJson(reply, LoginBean.class);
        assertEquals(reply, "A00000", login.getCode());
        SharedPreferencesUtils.putAccessContent(true);
        SharedPreferencesUtils.putLoginBean(reply);
        SharedPreferencesUtils.putUserId(login.getData().get(0).getId() + "");
        SharedPreferencesUtils.putUuid(login.getData().get(0).getUuid() + "");
        SharedPreferencesUtils.putUserUuid(login.getData().get(0).getUserUuid());
        SharedPreferencesUtils.putToken(login.getExtras().getXAPPTOKEN());
        String students = call("GET", "ybk-user-student", null, login.getExtras().getXAPPTOKEN());
        StudyInfoBean info = new Gson().fromJson(students, StudyInfoBean.class);
        if (info.getData().size() > 0) {
            SharedPreferencesUtils.putUserId(info.getData().get(0).getId() + "");
            SharedPreferencesUtils.putUuid(info.getData().get(0).getUuid() + "");
            SharedPreferencesUtils.putStudyInfoBean(students);
        }
    }

    /** An intent that starts the screen, as the app's own navigation does. */
    protected static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Points the app at a closed port of this machine, so each request fails as when offline. */
    protected static void offline() {
        try (ServerSocket closed = new ServerSocket(0)) {
            Url.http = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            Url.BaseH5Url = Url.http + "h5/";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Asks the list for its next page offline (the network message shows), then with a token the
     * server refuses, then as before: the page that failed and was refused is the one asked again.
     */
    protected static void loadMoreFailedRefusedThenAgain(SmartRefreshLayout list) {
        offline();
        list.autoLoadMore();
        idleUntil(() -> !list.isLoading(), 5000);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        Url.http = server.url();
        String token = SharedPreferencesUtils.getToken();
        SharedPreferencesUtils.putToken("expired");
        list.autoLoadMore();
        idleUntil(() -> !list.isLoading(), 5000);
        SharedPreferencesUtils.putToken(token);
        list.autoLoadMore();
        idleUntil(() -> !list.isLoading(), 5000);
    }

    private static String call(String method, String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("X-APP-TOKEN", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(method + " " + path, e);
        }
    }

    /** Idles the main looper (where the replies' Handlers run) until done holds, or fails. */
    protected static void idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until every request sent so far has been answered and handled. */
    protected static void idleUntilReplied() {
        try {
            Field client = OkHttp.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(OkHttp.getInstance())).dispatcher();
            idleUntil(() -> calls.runningCallsCount() == 0, 5000);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts of the activity's window, one a line. */
    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The visible texts under view (e.g. a dialog's getWindow().getDecorView()), one a line. */
    protected static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
