/*
 * Drives screens the way a user would. Activities are built and set up through launch, which
 * records each controller so the After method can tear them down. Starts the app makes itself are
 * only recorded by the shadow application; they are read back and relaunched with their own
 * intents. SMS codes are read from the local server. WeChat replies are built with the SDK and
 * sent through its channel.
 */
package com.android.ybc.parent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.util.WeChatService;
import com.android.ybc.parent.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import localserver.AccountApi;

/** Screens are destroyed after each test: login and account management must not get a later test's WeChat code. */
abstract class AccountTestBase extends JobTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        // Going in reverse destroys a screen before the one that launched it. A RuntimeException
        // from one controller is ignored, so the rest are still torn down.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyDestroyed) {
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, intent(cls));
    }

    /** Waits until the app starts an activity of class cls and returns its intent. */
    protected static Intent startedActivity(Class<?> cls) {
        Application app = RuntimeEnvironment.getApplication();
        idleUntil(() -> {
            // Peeking keeps the intent in the queue while waiting. Only the head of the queue is
            // checked, so earlier starts must be taken first.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(cls.getName());
        }, 8000);
        // Removes the intent so the next call sees the following start.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the SMS gateway's code to phone (what the phone's owner reads). */
    protected static String smsCode(String phone) {
        idleUntil(() -> AccountApi.sentCode(server, phone) != null, 5000);
        return AccountApi.sentCode(server, phone);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** WeChat's answer to a sign-in request: a SendAuth.Resp sent to WXEntryActivity through the SDK's channel. */
    protected WXEntryActivity weChatAuthorises(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "ybc_parent_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + WeChatService.APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // MMessageActV2.send starts WXEntryActivity, and Robolectric only records that start, so
        // the intent is taken here and the activity is launched by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        WXEntryActivity entry = launch(WXEntryActivity.class, intent);
        // The entry screen must finish itself once it has handled the reply.
        assertTrue(entry.isFinishing());
        return entry;
    }
}
