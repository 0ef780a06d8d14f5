package com.android.ybc.parent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.*;
import com.android.ybc.parent.ui.*;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TmpSrv8Check extends JobTestBase {
    @Test
    public void passwordLogin() {
        SharedPreferencesUtils.putAccessContent(true);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edUserName)).setText("13800138001");
        ((EditText) a.findViewById(R.id.edUserPsd)).setText("123456");
        ((CheckBox) a.findViewById(R.id.imgRememberPsd)).setChecked(true);
        a.findViewById(R.id.reLogin).performClick();
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("201", SharedPreferencesUtils.getUserId());
        System.out.println("TOKEN " + SharedPreferencesUtils.getToken());
    }

    @Test
    public void accountScreen() {
        loginAs("13800138001");
        AccountManagerActivity a = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        idleUntil(() -> text(a).contains("王丽"), 5000);
        System.out.println("TEXT\n" + text(a));
        assertTrue(text(a).contains("丽丽"));
    }
}
