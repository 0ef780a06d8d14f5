/*
 * Drives the app's start-up update check and its uncaught-exception handler against the server
 * fixture under Robolectric. The update tests either add a version entry to the server's
 * appVersions list or leave it out, call APP.startSDK, launch LoginActivity and look for a
 * fragment tagged UpdateDialogFragment. The crash test installs ExitTrap around a worker thread
 * that throws. It then reads the errorLog preferences, the log file they point to, the latest
 * toast, the process-kill flag and the exit status ExitTrap recorded.
 */
package com.android.ybc.parent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Process;

import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.ui.LoginActivity;
import com.android.ybc.parent.update.UpdateDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

/** Jobs 11-12: the update check on a screen's creation, crash capture after consent. */
public class UpdateAndCrashTest extends AccountTestBase {

    /**
     * Returns null until the screen has added the fragment, so callers poll it rather than read it
     * once.
     */
    private static DialogFragment updateDialog(LoginActivity screen) {
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag("UpdateDialogFragment");
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        JsonObject v2 = new JsonObject();
        v2.addProperty("versionCode", 2);
        v2.addProperty("versionName", "1.1.0");
        v2.addProperty("updateContent", "修复了已知问题");
        v2.addProperty("downloadUrl", server.url() + "apk/app-1.1.0.apk");
        v2.addProperty("forceUpdate", "NO");
        // The entry goes into the server list before startSDK, so the check made when the screen
        // launches finds versionCode 2.
        server.list("appVersions").add(v2);
        APP.startSDK();

        LoginActivity screen = launch(LoginActivity.class);

        // Both the fragment and its Dialog must exist, because the fragment can be added before
        // its dialog is created and the text is read from the dialog's window.
        idleUntil(() -> updateDialog(screen) != null && updateDialog(screen).getDialog() != null, 5000);
        DialogFragment dialog = updateDialog(screen);
        assertTrue(dialog instanceof UpdateDialogFragment);
        assertTrue(text(dialog.getDialog().getWindow().getDecorView()).contains("修复了已知问题"));
    }

    @Test
    public void noNewerVersionShowsNothing() {
        APP.startSDK();
        LoginActivity screen = launch(LoginActivity.class);
        // Nothing signals that no dialog will come, so the looper is idled for 1.5 s of wall time
        // (capped at 3 s) to let the check reply before absence is asserted.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end, 3000);
        assertNull(updateDialog(screen));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Refuses System.exit (recording its status), so the JVM outlives the handler's exit. */
    private static class ExitTrap extends SecurityManager {
        /**
         * -1 means checkExit was never called; the test expects it to end at 0.
         */
        final AtomicInteger status = new AtomicInteger(-1);

        /**
         * Allowing every other permission keeps setSecurityManager(null) and ordinary test code
         * working while the trap is installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int code) {
            status.set(code);
            // The exception stops System.exit, and it is thrown in the handler's own thread rather
            // than the test's.
            throw new SecurityException("exit trapped");
        }
    }

    @Test
    public void uncaughtExceptionIsLoggedShownAndEndsTheProcess() throws Exception {
        APP.startSDK();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom in worker");
            });
            // As a daemon the worker cannot keep the JVM alive if the handler blocks, and join
            // waits at most 10 s.
            worker.setDaemon(true);
            worker.start();
            worker.join(10000);
        } finally {
            // Removed in finally, so exits are never left blocked for later tests.
            System.setSecurityManager(null);
        }

        SharedPreferences record = RuntimeEnvironment.getApplication().getSharedPreferences("errorLog", 0);
        assertTrue(record.getString("errMsg", "").contains("java.lang.IllegalStateException: boom in worker"));
        // The default is 1, so the assertion fails if the handler wrote no errType at all.
        assertEquals(0, record.getInt("errType", 1));
        File log = new File(record.getString("errPath", ""));
        assertTrue(log.getName().endsWith("_error.log"));
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("boom in worker"));
        assertEquals("很抱歉,程序出现异常,即将退出", ShadowToast.getTextOfLatestToast());
        // The handler both kills the process and calls exit, so both the Robolectric kill flag and
        // the trapped status are checked.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(0, trap.status.get());
    }
}
