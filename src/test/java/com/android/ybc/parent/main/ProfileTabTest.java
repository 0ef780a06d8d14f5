/*
 * Checks MainActivity's profile tab (UserFragment): the header for the current child, switching to
 * the second child, the menu entries and the avatar upload. profileTab opens the tab, waits for a
 * given text and then for every outstanding reply, and shown reads a TextView inside the fragment.
 * pickPicture works the gallery picker through its result: it registers PickedPictures under the
 * media authority, resets the picker's click timer, taps the view and returns a content URI as the
 * picker's result. The avatar test then checks the server's upload and student records.
 */
package com.android.ybc.parent.main;

import static com.android.ybc.parent.main.HomeTabTest.opens;
import static com.android.ybc.parent.main.HomeTabTest.screen;
import static com.android.ybc.parent.main.MainScreenTest.in;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.fragment.UserFragment;
import com.android.ybc.parent.ui.AddUserInfoActivity;
import com.android.ybc.parent.ui.MainActivity;
import com.android.ybc.parent.ui.RegisterPsdActivity;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import localserver.AccountApi;

/** The profile tab: the child's header, switching and adding a child, the avatar upload and the menu. */
public class ProfileTabTest extends JobTestBase {

    /**
     * awaited differs by account, so each caller names a text that only its own data shows.
     */
    static MainActivity profileTab(String awaited) {
        MainActivity main = MainScreenTest.main(null);
        main.findViewById(R.id.ll_user).performClick();
        idleUntil(() -> text(main).contains(awaited), 5000);
        // the tab's other replies (candy, membership) are in before a test goes on
        idleUntilReplied();
        return main;
    }

    private static String shown(MainActivity main, int id) {
        return ((TextView) in(main, UserFragment.class, id)).getText().toString();
    }

    @Test
    public void profileShowsTheChildAndEachEntryOpensItsScreen() {
        loginAs("13800138001");
        MainActivity main = profileTab("2099-12-31 23:59:59过期");
        // The candy count and the child's name come from separate replies, so both are waited for.
        idleUntil(() -> shown(main, R.id.tvCandyNumCount).equals("5") && text(main).contains("王小明"), 5000);
        assertEquals("6", shown(main, R.id.tvGoldCoinNumCount));
        assertEquals("2099-12-31 23:59:59过期", shown(main, R.id.tvVipTime));
        assertEquals(View.VISIBLE, in(main, UserFragment.class, R.id.imgMan).getVisibility());
        assertEquals(View.GONE, in(main, UserFragment.class, R.id.imgWuMan).getVisibility());
        assertEquals("王小雨", shown(main, R.id.tvAddBaby));
        // entries and screens are parallel arrays: entry i must open
        // com.android.ybc.parent.ui.<screens[i]>Activity.
        int[] entries = {R.id.reVip, R.id.lnMyCandy, R.id.lnOrderInfo, R.id.lnScan, R.id.lnCoupon, R.id.lnMyTeacher,
                R.id.lnMyFavorite, R.id.lnMyTeam, R.id.lnBaby, R.id.lnMessage, R.id.lnFeedBack, R.id.lnSetting};
        String[] screens = {"VipBase", "MyCandy", "OrderInfo", "Scan", "Coupon", "Teacher", "MyFavorite", "MyTeam",
                "BabyDetails", "Message", "FeedBack", "Setting"};
        for (int i = 0; i < entries.length; i++) {
            String started = screen(opens(main, in(main, UserFragment.class, entries[i])));
            assertEquals("com.android.ybc.parent.ui." + screens[i] + "Activity", started);
        }
        // The candy entry also passes type 1 in its Intent.
        assertEquals(1, opens(main, in(main, UserFragment.class, R.id.lnMyCandy)).getIntExtra("type", 0));
    }

    /** MediaStore's stand-in: every picked picture's content URI names this file. */
    public static class PickedPictures extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; pickPicture sets it before
         * registering.
         */
        private static String file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, for any URI, returns one row with the file path in the first requested
            // column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{file});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report no rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Taps view, which opens the gallery (PictureSelector), and hands back a picked picture: a
     * content URI that MediaStore's stand-in resolves to a new file.
     */
    public static void pickPicture(Activity activity, View view) throws Exception {
        // A temp file holding a few bytes gives the upload real content to read.
        File picture = Files.createTempFile("picked", ".png").toFile();
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        PickedPictures.file = picture.getPath();
        Robolectric.setupContentProvider(PickedPictures.class, "media");
        // The picker ignores a tap within 600 ms of its last one; its time survives the tests while
        // Robolectric's clock starts near 0 in each.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Reset to 0 and then the looper's clock moved on 1 s, so the tap lands at least 1000 ms
        // after lastClickTime.
        last.setLong(null, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Skips any other activities the tap started for a result until the picker's
        // CHOOSE_REQUEST.
        while (picker.requestCode != PictureConfig.CHOOSE_REQUEST) {
            picker = shadowOf(activity).getNextStartedActivityForResult();
        }
        // The token request started with the tap.
        idleUntil(() -> SharedPreferencesUtils.getQiNiuYunToken() != null, 5000);
        LocalMedia media = LocalMedia.create();
        // A content URI, not a file path, so the app must resolve it through PickedPictures to
        // reach the temp file.
        media.setPath("content://media/external/images/media/7");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Delivers RESULT_OK and the selection list to the activity's result handling in the same
        // extra the picker uses.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    @Test
    public void switchingChildThenPickingAnAvatarUploadsItForThatChild() throws Exception {
        loginAs("13800138001");
        MainActivity main = profileTab("王小明");
        // With a second child present, tapping the row switches to that child, and the header and
        // the row swap names.
        in(main, UserFragment.class, R.id.lnAddBaby).performClick();
        idleUntil(() -> shown(main, R.id.tvCandyNumCount).equals("1")
                && in(main, UserFragment.class, R.id.imgWuMan).getVisibility() == View.VISIBLE, 5000);
        assertEquals("王小雨", shown(main, R.id.tvName));
        assertEquals("王小明", shown(main, R.id.tvAddBaby));

        pickPicture(main, in(main, UserFragment.class, R.id.imgHead));
        idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Student 202, the child switched to, gets an avatar URL ending in the upload's key, while
        // student 201 keeps an empty one.
        String avatar = server.find("students", "id", 202).get("avatarUrl").getAsString();
        String key = server.list("uploads").get(0).getAsJsonObject().get("key").getAsString();
        assertTrue(avatar, avatar.startsWith("file:") && avatar.endsWith(key));
        assertEquals("", server.find("students", "id", 201).get("avatarUrl").getAsString());
    }

    @Test
    public void withoutAnotherChildTheRowAddsOne() {
        loginAs("13900139002");
        MainActivity main = profileTab("李乐乐");
        assertEquals(AddUserInfoActivity.class.getName(), screen(opens(main, in(main, UserFragment.class, R.id.lnAddBaby))));
    }

    @Test
    public void afterRegistrationTheProfileTabOpens() throws IOException {
        String phone = "13600136006";
        // Asks the server fixture for an SMS code with an empty POST body, so that sentCode has a
        // code for this phone.
        HttpURLConnection sms = (HttpURLConnection) new URL(server.url() + "open/ybk-sms/send/" + phone).openConnection();
        sms.setRequestMethod("POST");
        sms.setDoOutput(true);
        try (OutputStream out = sms.getOutputStream()) {
            out.write(new byte[0]);
        }
        assertEquals(200, sms.getResponseCode());
        Intent intent = new Intent().putExtra("type", 2).putExtra("phone", phone)
                .putExtra("code", AccountApi.sentCode(server, phone));
        RegisterPsdActivity register = Robolectric.buildActivity(RegisterPsdActivity.class, intent).setup().get();
        ((TextView) register.findViewById(R.id.edPsd)).setText("abc123");
        ((TextView) register.findViewById(R.id.edNewPwd)).setText("abc123");
        register.findViewById(R.id.reCommit).performClick();
        // peek waits without consuming the started activity, so get can still read it afterwards.
        idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null, 5000);
        assertEquals(AddUserInfoActivity.class.getName(), screen(shadowOf(register).getNextStartedActivity()));
        // A newly registered account has no membership, so the tab shows the not-opened text
        // instead of an expiry time.
        MainActivity main = profileTab("未开通会员");
        assertTrue(in(main, UserFragment.class, R.id.tvVipTime).isShown());
    }

    @Test
    public void leavingBeforeTheProfileArrivesIsNoCrash() {
        loginAs("13800138001");
        // The same early-leave check as the growth tab, applied to the profile tab's requests.
        MainScreenTest.leaveBeforeTheTabReplies(R.id.ll_user);
    }
}
