/*
 * Checks MainActivity's tab switching, its double-back exit and its routing of notifications, and
 * holds helpers the tab tests share. main builds a fully set-up MainActivity from an Intent. in
 * finds a view inside one tab's fragment because the tabs reuse ids. leaveBeforeTheTabReplies
 * holds the server's lock while it opens a tab and destroys the screen, so the replies are handled
 * afterwards. Exit is observed through a SecurityManager that turns System.exit into an exception.
 */
package com.android.ybc.parent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.fragment.CourseFragment;
import com.android.ybc.parent.fragment.CrossTrainingFragment;
import com.android.ybc.parent.fragment.GrowthCenterFragment;
import com.android.ybc.parent.fragment.HomeFragment;
import com.android.ybc.parent.fragment.UserFragment;
import com.android.ybc.parent.ui.BabyDetailsActivity;
import com.android.ybc.parent.ui.ClassDetailsActivity;
import com.android.ybc.parent.ui.HomeWorkDetailsActivity;
import com.android.ybc.parent.ui.MainActivity;
import com.android.ybc.parent.ui.MessageDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The main screen: its five tabs, the double back press, and the notifications it opens. */
public class MainScreenTest extends JobTestBase {

    static MainActivity main(Intent intent) {
        // setup takes the activity through create, start and resume, so callers get a resumed
        // screen whose tab has started its work.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Opens the tab and closes the main screen before the server answers the tab's requests. */
    static void leaveBeforeTheTabReplies(int tab) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The replies are handled only after the screen is gone: the server answers once let go.
        synchronized (server) {
            main.get().findViewById(tab).performClick();
            // Runs the pending fragment transaction now, so the tab's fragment is created and
            // sends its requests while the lock is still held.
            main.get().getSupportFragmentManager().executePendingTransactions();
            // Destroyed inside the lock, before any reply can be handled.
            main.pause().stop().destroy();
        }
        // Once the lock is released the replies go through; the caller's test only checks that
        // none of them throws.
        idleUntilReplied();
    }

    /** A view of one tab's fragment (the tabs share view ids). */
    static <T extends View> T in(MainActivity main, Class<? extends Fragment> tab, int id) {
        // The first fragment of the given class is used, and the id is looked up only under its
        // root view, so a same-id view from another tab is never returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        // A missing tab fails with its class name rather than a null further on.
        throw new AssertionError(tab.getSimpleName() + " not added");
    }

    @Test
    public void eachTabShowsItsFragmentAndIsHighlighted() {
        loginAs("13800138001");
        MainActivity main = main(null);
        int[] tabs = {R.id.ll_home, R.id.ll_growth_center, R.id.ll_course, R.id.ll_cross_training, R.id.ll_user};
        int[] labels = {R.id.tv_home, R.id.tv_growth_center, R.id.tv_course, R.id.tv_cross_training, R.id.tv_user};
        Class<?>[] fragments = {HomeFragment.class, GrowthCenterFragment.class, CourseFragment.class,
                CrossTrainingFragment.class, UserFragment.class};
        // Going from the last tab down to home means every tab, home included, is entered from
        // another tab.
        for (int i = 4; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            for (int j = 0; j < 5; j++) {
                int color = ((TextView) main.findViewById(labels[j])).getCurrentTextColor();
                // The clicked tab's label must have one colour and every other label the other.
                assertEquals(i == j ? 0xff00cc99 : 0xff999999, color);
            }
            int visible = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only fragments in fl_content count, and exactly one of them may be visible after
                // each click.
                if (f.isVisible() && f.getId() == R.id.fl_content) {
                    assertTrue(f.getClass().getSimpleName(), fragments[i].isInstance(f));
                    visible++;
                }
            }
            assertEquals(1, visible);
        }

        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate restores fragments from saved state; the count shows the screen does not add a
        // second fragment on top of the restored one.
        rotated.recreate();
        ShadowLooper.idleMainLooper();
        int added = 0;
        for (Fragment f : rotated.get().getSupportFragmentManager().getFragments()) {
            added += f.getId() == R.id.fl_content ? 1 : 0;
        }
        assertEquals(1, added);
    }

    @Test
    public void secondBackPressWithinTwoSecondsClosesEveryScreen() {
        loginAs("13800138001");
        BabyDetailsActivity other = Robolectric.buildActivity(BabyDetailsActivity.class).setup().get();
        MainActivity main = main(null);
        // The first press only shows the prompt toast and must leave other screens open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        assertFalse(other.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // Everything but exit is allowed; exit becomes a SecurityException carrying the status, so
        // the second press throws in this thread.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second press did not call System.exit.
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The earlier manager is restored whatever happened.
            System.setSecurityManager(before);
        }
        // The other screen is already finishing even though the exception cut the handler short at
        // exit, so the screens are closed before exit is called.
        assertTrue(other.isFinishing());
    }

    @Test
    public void aNotificationOpensTheScreenItsTypeNames() {
        loginAs("13800138001");
        // The notification is read as the main screen is created; JSON fields map to differently
        // named extras, for example scheduleId 307 becomes the int id and studentId 1001 becomes
        // the string orgStudentId.
        Intent started = shadowOf(main(notify("{\"type\":\"PLATFORMNOTICE\"}"))).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));

        started = shadowOf(main(notify("{\"type\":\"COURSEHINT\",\"curriculumId\":11,\"orgId\":1,"
                + "\"scheduleId\":307,\"studentId\":1001}"))).getNextStartedActivity();
        assertEquals(ClassDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(11, started.getIntExtra("curriculumId", 0));
        assertEquals(1, started.getIntExtra("orgId", 0));
        assertEquals(307, started.getIntExtra("id", 0));
        assertEquals("1001", started.getStringExtra("orgStudentId"));

        started = shadowOf(main(notify("{\"type\":\"TASKHINT\",\"id\":301,"
                + "\"uuid\":\"a096f8d28fa1496f87dafa6afe5090bc\"}"))).getNextStartedActivity();
        assertEquals(HomeWorkDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(301, started.getIntExtra("resourceCompletionId", 0));
        assertEquals("a096f8d28fa1496f87dafa6afe5090bc", started.getStringExtra("resourceCompletionUuid"));
    }

    private static Intent notify(String json) {
        // MainActivity reads the notification as a raw JSON string in the notify extra.
        return new Intent().putExtra("notify", json);
    }
}
