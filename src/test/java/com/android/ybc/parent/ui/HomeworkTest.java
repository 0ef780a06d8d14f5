/*
 * Robolectric tests for the homework list, the task details, the work editor and the media viewer,
 * run against the base class's fake server and its resourceCompletions records. Helpers build task
 * intents from a record's id and uuid, move tasks to today, click a row and capture the started
 * activity, and feed a picked file to the editor and submit it. Tests check rows and text and the
 * viewer and game intents started. They also check the server record after a submission, plus
 * refusals, upload failures and late replies. Editor tests wait for the upload token before
 * submitting.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

/** Homework list, details, submission and the media viewer. */
public class HomeworkTest extends JobTestBase {

    /**
     * Returns the server's own record, so edits through it change what the screens load, and reads
     * show what the screens stored.
     */
    private static JsonObject task(int id) {
        return server.find("resourceCompletions", "id", id);
    }

    /** Moves the tasks to today (GMT+08, the app's "today"), keeping their hour. */
    private static void createdToday(int... ids) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        for (int id : ids) {
            // Keeps the text from index 10 on, after the 10-character yyyy-MM-dd date: "2024-05-20
            // 08:30:00" becomes today's date followed by " 08:30:00".
            String time = task(id).get("createTime").getAsString();
            task(id).addProperty("createTime", sdf.format(new Date()) + time.substring(10));
        }
    }

    /** The intent HomeWorkDetailsActivity.toActivity / EditWorkActivity.toActivity build. */
    private static Intent taskIntent(Class<?> screen, int id) {
        // The uuid is read from the same server record, so id and uuid always match.
        return intent(screen).putExtra("resourceCompletionId", id)
                .putExtra("resourceCompletionUuid", task(id).get("uuid").getAsString());
    }

    /**
     * Returns null when the click starts no activity, which the game row relies on when its
     * package is missing.
     */
    private static Intent clickStarts(Activity activity, RecyclerView grid, int row) {
        grid.getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Type 1 is a video and type 2 an image, as the viewer test shows.
     */
    private static void assertViewer(Intent viewer, String address, int type) {
        assertEquals(VideoOrImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(address, viewer.getStringExtra("address"));
        assertEquals(type, viewer.getIntExtra("type", 0));
    }

    private static EditWorkActivity editWork(Intent intent) {
        EditWorkActivity edit = Robolectric.buildActivity(EditWorkActivity.class, intent).setup().get();
        // Returns only once a non-null QiNiuYun token is stored, so each caller's submit starts
        // after it.
        idleUntil(() -> SharedPreferencesUtils.getQiNiuYunToken() != null, 5000);
        return edit;
    }

    /** Hands the picker's result to the screen as PictureSelector does. */
    private static void pick(EditWorkActivity edit, String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls onActivityResult directly with the picker's request code, RESULT_OK and a one-item
        // list that holds only the path.
        edit.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    private static void submit(EditWorkActivity edit, String text) {
        ((EditText) edit.findViewById(R.id.edit)).setText(text);
        // Does not wait: each caller polls for the toast or the finish that the upload click leads
        // to.
        edit.findViewById(R.id.upload).performClick();
    }

    @Test
    public void listShowsTodaysTasksAndOpensOne() {
        loginAs("13800138001");
        // Only tasks created today are listed, so 301 and 302 are moved to today; a task left on
        // its old date must not appear.
        createdToday(301, 302);
        HomeWorkListActivity list = Robolectric.buildActivity(HomeWorkListActivity.class,
                intent(HomeWorkListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getChildCount() == 2, 5000);
        String text = text(list);
        assertTrue(text, text.contains("精细动作：串珠子\n已完成\n图片\n"));
        assertTrue(text, text.contains("亲子共读绘本\n未完成\n视频\n"));
        assertFalse(text, text.contains("听指令拍手"));

        // Task 302 is listed first, so row 1 is task 301.
        Intent next = clickStarts(list, rows, 1);
        assertEquals(HomeWorkDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(301, next.getIntExtra("resourceCompletionId", 0));
        assertEquals(task(301).get("uuid").getAsString(), next.getStringExtra("resourceCompletionUuid"));

        offline();
        Robolectric.buildActivity(HomeWorkListActivity.class,
                intent(HomeWorkListActivity.class)).setup();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // After the offline failure toast the latest dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailsShowTheTaskAndItsResourcesOpen() {
        loginAs("13800138001");
        HomeWorkDetailsActivity details = Robolectric.buildActivity(HomeWorkDetailsActivity.class,
                taskIntent(HomeWorkDetailsActivity.class, 301)).setup().get();
        RecyclerView grid = details.findViewById(R.id.recycler);
        // Task 301 has four resources: a video, an image, a game, and one kind the screen does not
        // support.
        idleUntil(() -> grid.getChildCount() == 4, 5000);
        assertTrue(text(details), text(details).contains("亲子共读绘本\n视频\n2024-05-20 08:30:00\n陈老师\n阳光康复中心\n待提交\n"));
        assertTrue(text(details), text(details).contains("和孩子一起读完《好饿的毛毛虫》"));
        // A task still to submit shows the submit button and hides the teacher's star rating.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvSubmit).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lnTeacherStar).getVisibility());

        // Expected addresses are built on the fake server's url.
        assertViewer(clickStarts(details, grid, 0), server.url() + "media/cdn/homework/read-together.mp4", 1);
        assertViewer(clickStarts(details, grid, 1), server.url() + "media/cdn/homework/caterpillar.jpg", 2);
        grid.getChildAt(3).performClick();
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast());

        // The game is not installed: its download is offered.
        assertEquals(null, clickStarts(details, grid, 2));
        details.getFragmentManager().executePendingTransactions();
        assertNotNull(details.getFragmentManager().findFragmentByTag("UpdateDialogFragment"));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game.shapes";
        shadowOf(details.getPackageManager()).installPackage(game);
        // Once the package is installed, the same row launches its MainActivity with resource id
        // "11" and the logged-in token.
        Intent start = clickStarts(details, grid, 2);
        assertEquals("com.example.game.shapes.MainActivity", start.getComponent().getClassName());
        assertEquals("11", start.getStringExtra("id"));
        assertEquals(SharedPreferencesUtils.getToken(), start.getStringExtra("token"));
    }

    @Test
    public void reviewedDetailsShowTheReviewAndOpenTheSubmittedWork() {
        loginAs("13800138001");
        HomeWorkDetailsActivity details = Robolectric.buildActivity(HomeWorkDetailsActivity.class,
                taskIntent(HomeWorkDetailsActivity.class, 302)).setup().get();
        RecyclerView work = details.findViewById(R.id.homeWorkRecycler);
        // Task 302 is reviewed and holds two submitted items, so the wait is for both rows.
        idleUntil(() -> work.getChildCount() == 2, 5000);
        String text = text(details);
        assertTrue(text, text.contains("已点评"));
        assertTrue(text, text.contains("手眼协调进步明显，下次尝试小号珠子。"));
        assertTrue(text, text.contains("串了12颗珠子，用时8分钟。"));
        assertEquals(View.GONE, details.findViewById(R.id.tvSubmit).getVisibility());
        // The second submitted item, a video (the teacher's list holds one picture).
        assertViewer(clickStarts(details, work, 1), server.url() + "media/cdn/work/beads-done.mp4", 1);
    }

    @Test
    public void submittedWorkIsStoredAndShownOnTheDetails() throws Exception {
        loginAs("13800138001");
        // The controller is kept so that pause and resume can make the details reload after the
        // submission.
        ActivityController<HomeWorkDetailsActivity> controller = Robolectric.buildActivity(
                HomeWorkDetailsActivity.class, taskIntent(HomeWorkDetailsActivity.class, 301)).setup();
        HomeWorkDetailsActivity details = controller.get();
        idleUntil(() -> details.findViewById(R.id.tvSubmit).getVisibility() == View.VISIBLE, 5000);
        details.findViewById(R.id.tvSubmit).performClick();
        // The intent started by the submit button opens the editor directly.
        EditWorkActivity edit = editWork(shadowOf(details).getNextStartedActivity());

        // A real file with known bytes lets the test compare what the upload stored.
        File picture = new File(edit.getCacheDir(), "beads.jpg");
        byte[] bytes = "picture bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(picture.toPath(), bytes);
        pick(edit, picture.getAbsolutePath());
        // With the picked picture the editor's adapter holds two items.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.recycler)).getAdapter().getItemCount());
        submit(edit, "读完了，孩子指认了毛毛虫和苹果。");
        idleUntil(edit::isFinishing, 5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The record now reads SUBMITTED, and its first submitted resource's address is a file URI
        // whose contents equal the picked bytes.
        JsonObject stored = task(301);
        assertEquals("SUBMITTED", stored.get("completionStatus").getAsString());
        String address = stored.getAsJsonArray("completionResourceList").get(0).getAsJsonObject()
                .get("address").getAsString();
        assertArrayEquals(bytes, Files.readAllBytes(new File(URI.create(address)).toPath()));

        // Pausing and resuming reloads the details: one submitted item with the written text and
        // no submit button, and the item opens as an image (type 2) at the stored address.
        controller.pause().resume();
        RecyclerView work = details.findViewById(R.id.homeWorkRecycler);
        idleUntil(() -> work.getChildCount() == 1, 5000);
        assertTrue(text(details), text(details).contains("已提交\n"));
        assertTrue(text(details), text(details).contains("读完了，孩子指认了毛毛虫和苹果。"));
        assertEquals(View.GONE, details.findViewById(R.id.tvSubmit).getVisibility());
        assertViewer(clickStarts(details, work, 0), address, 2);
    }

    @Test
    public void emptyOrRefusedSubmissionsLeaveTheTaskOpen() {
        loginAs("13800138001");
        EditWorkActivity edit = editWork(taskIntent(EditWorkActivity.class, 301));
        // Text of spaces only, with no picture, counts as empty, and the refusal toast comes at
        // once.
        submit(edit, "  ");
        assertEquals("请输入作业内容或添加图片", ShadowToast.getTextOfLatestToast());

        // A picture whose file is gone fails to upload and nothing is sent.
        EditWorkActivity lost = editWork(taskIntent(EditWorkActivity.class, 301));
        // The picked path names a file that was never written.
        pick(lost, new File(lost.getCacheDir(), "gone.jpg").getAbsolutePath());
        submit(lost, "有文字");
        idleUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(lost.isFinishing());
        // The failed upload leaves the editor open and the record still TO_SUBMIT.
        assertEquals("TO_SUBMIT", task(301).get("completionStatus").getAsString());

        EditWorkActivity again = editWork(taskIntent(EditWorkActivity.class, 302));
        // Task 302 is already submitted, so a second submission is refused and the editor stays
        // open.
        submit(again, "再交一次");
        idleUntil(() -> "作业已提交，不能重复提交".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(again.isFinishing());
    }

    @Test
    public void anotherFamilysTaskIsRefused() {
        loginAs("13800138001");
        HomeWorkDetailsActivity details = Robolectric.buildActivity(HomeWorkDetailsActivity.class,
                taskIntent(HomeWorkDetailsActivity.class, 304)).setup().get();
        // Task 304 is refused as not existing, and the screen closes itself.
        idleUntil(details::isFinishing, 5000);
        assertEquals("作业不存在", ShadowToast.getTextOfLatestToast());

        // Left before the reply came (the server answers once it is let go), then opened offline.
        synchronized (server) {
            Robolectric.buildActivity(HomeWorkDetailsActivity.class, taskIntent(HomeWorkDetailsActivity.class, 301))
                    .setup().pause().stop().destroy();
        }
        // The held reply reaches the destroyed screen here; afterwards an offline open of task 301
        // must end in the network-error toast.
        idleUntilReplied();
        offline();
        Robolectric.buildActivity(HomeWorkDetailsActivity.class, taskIntent(HomeWorkDetailsActivity.class, 301)).setup();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void viewerShowsAnImageOrSetsUpTheVideo() {
        // The viewer test runs without loginAs.
        String image = server.url() + "media/cdn/homework/caterpillar.jpg";
        VideoOrImageActivity picture = Robolectric.buildActivity(VideoOrImageActivity.class,
                intent(VideoOrImageActivity.class)
                        .putExtra("address", image).putExtra("type", 2)).setup().get();
        assertTrue(text(picture), text(picture).contains("查看图片"));
        View imgContent = picture.findViewById(R.id.imgContent);
        assertEquals(View.VISIBLE, imgContent.getVisibility());
        // Glide keeps its request on the view under this tag; its model field, read by reflection,
        // is the address being loaded.
        Object request = imgContent.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals(image, ReflectionHelpers.getField(request, "model"));

        String video = server.url() + "media/cdn/homework/read-together.mp4";
        VideoOrImageActivity player = Robolectric.buildActivity(VideoOrImageActivity.class,
                intent(VideoOrImageActivity.class)
                        .putExtra("address", video).putExtra("type", 1)).setup().get();
        assertTrue(text(player), text(player).contains("播放视频"));
        StandardGSYVideoPlayer videoPlayer = player.findViewById(R.id.videoPlayer);
        // Type 1 puts the address in the player's url field, starts playing at once and hides the
        // image view.
        assertEquals(video, ReflectionHelpers.getField(videoPlayer, "url"));
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, videoPlayer.getCurrentState());
        assertEquals(View.GONE, player.findViewById(R.id.imgContent).getVisibility());
    }
}
