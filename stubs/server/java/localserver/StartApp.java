// The start command: runs the app under Robolectric against the local server (mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false).
package localserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ybc.parent.http.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part and no more: starts the server, points the app at it, launches the manifest's
 * MAIN/LAUNCHER activity, starts each activity the app asks for, and prints every screen it
 * reaches (activity, visible texts, dialogs) with a PNG under the build folder. It taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalServer server = new LocalServer().start();
        try {
            Url.http = server.url();
            Url.BaseH5Url = server.url() + "h5/";
            com.qiniu.android.storage.Configuration.uploadHost = server.url();
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int n = 1; next != null && n <= 10; n++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                next = null;
                // Up to 5 s of the app's clock, with real time for the server's replies.
                for (int tick = 0; tick < 50 && next == null; tick++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(30);
                    next = shadowOf(app).getNextStartedActivity();
                }
                screen(n, activity);
            }
        } finally {
            server.stop();
        }
    }

    private static void screen(int n, Activity activity) throws Exception {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                dialogs.add(d);
            }
        }
        System.out.println("== screen " + n + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.print(texts(activity.getWindow().getDecorView(), "   "));
        for (Dialog d : dialogs) {
            System.out.println("   -- dialog " + d.getClass().getName());
            System.out.print(texts(d.getWindow().getDecorView(), "   "));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (Dialog d : dialogs) {
            View v = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bmp.getWidth() - v.getWidth()) / 2f, (bmp.getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        File out = new File(System.getProperty("buildDir", "target"),
                "screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("   screenshot: " + out.getPath());
    }

    private static String texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(indent).append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i), indent));
            }
        }
        return sb.toString();
    }
}
