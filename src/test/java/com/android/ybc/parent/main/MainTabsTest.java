package com.android.ybc.parent.main;

import static org.junit.Assert.assertTrue;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabsTest extends JobTestBase {

    @Test
    public void smoke() {
        loginAs("13800138001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> text(main).contains("%"), 5000);
        System.out.println("TEXT\n" + text(main));
    }
}
