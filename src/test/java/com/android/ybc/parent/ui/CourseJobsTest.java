/*
 * Robolectric tests for the course list, course page and plan study screens, each run against the
 * base class's fake server. A test logs in, seeds or edits the server's JSON lists (courses,
 * orders, collects, trainTimes) and builds a screen from intent extras. It then polls with
 * idleUntil or idleUntilReplied until replies have been rendered, and checks the screen's joined
 * text, its views, started intents, toasts and server lists. Holding the server's lock while a
 * screen is built and destroyed delays its reply until after destruction.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Course lists, the course page and plan-course study. */
public class CourseJobsTest extends JobTestBase {

    @Test
    public void courseListPagesAndOpensACourse() {
        loginAs("13900139002");
        // 20 more priced courses: two pages of 20
        for (int i = 0; i < 20; i++) {
            // deepCopy leaves course 311 untouched while each copy gets its own id (900 to 919)
            // and title. With the priced courses already seeded, the list then holds 22: 20 on
            // page one and 2 on page two.
            JsonObject c = server.find("courses", "id", 311).deepCopy();
            c.addProperty("id", 900 + i);
            c.addProperty("title", "精品课 " + i);
            server.list("courses").add(c);
        }
        // Extra type 2 opens the priced list, as the title check shows; type 1 at the second build
        // opens the free list.
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class,
                intent(CourseListActivity.class).putExtra("type", 2)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // The first page arrives asynchronously after setup, so this waits for an adapter and at
        // least one laid-out row.
        idleUntil(() -> recycler.getAdapter() != null && recycler.getChildCount() > 0, 5000);
        assertEquals("精品课程", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(20, recycler.getAdapter().getItemCount());
        // text(list) is both the failure message and the subject, so a failed match prints the
        // whole screen.
        assertTrue(text(list), text(list).contains("自闭症儿童社交干预入门\n陈静\n342人已学\n99.00"));

        // Loading more appends the 2 rows left of 22, taking the count from 20 to 22.
        list.refreshLayout.autoLoadMore();
        idleUntil(() -> !list.refreshLayout.isLoading(), 5000);
        assertEquals(22, recycler.getAdapter().getItemCount());
        // Refreshing reloads page one and replaces the rows, so the count drops back to 20 instead
        // of growing.
        list.refreshLayout.autoRefresh();
        idleUntil(() -> !list.refreshLayout.isRefreshing(), 5000);
        assertEquals(20, recycler.getAdapter().getItemCount());
        // A page that failed or was refused stops the spinner and is asked again.
        loadMoreFailedRefusedThenAgain(list.refreshLayout);
        // The retry after the failed and refused attempts appends the same 2 rows once, giving 22
        // again.
        assertEquals(22, recycler.getAdapter().getItemCount());

        // After the refresh course 311 is the first row, so its click must carry id 311.
        recycler.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseLearningActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(311, next.getIntExtra("id", 0));

        CourseListActivity free = Robolectric.buildActivity(CourseListActivity.class,
                intent(CourseListActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView freeRows = free.findViewById(R.id.recycler);
        idleUntil(() -> freeRows.getAdapter() != null && freeRows.getChildCount() == 2, 5000);
        assertTrue(text(free), text(free).contains("公益课程\n儿童语言发育早知道\n陈静\n1280人已学\n免费"));
    }

    @Test
    public void coursePageFavouritesSharesAndBuys() {
        loginAs("13900139002");
        CourseLearningActivity page = Robolectric.buildActivity(CourseLearningActivity.class,
                intent(CourseLearningActivity.class).putExtra("id", 311)).setup().get();
        // No order exists for this course, so the button offers buying.
        idleUntilReplied();
        assertTrue(text(page), text(page).contains("自闭症儿童社交干预入门\n¥99.00\n￥199.00\n342人已学习"));
        assertEquals("立即购买", page.tvStartStudy.getText().toString());

        // Each tap toggles the favourite, checked both by its toast and by the server's collects
        // list: one record for 311, then none.
        page.imgCollect.performClick();
        idleUntil(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(1, server.filter("collects", "contentId", 311).size());
        page.imgCollect.performClick();
        idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(0, server.filter("collects", "contentId", 311).size());
        // Offline, the third tap must end in the network-error toast with the latest dialog no
        // longer showing.
        offline();
        page.imgCollect.performClick();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // No WeChat client is installed under Robolectric, so sharing fails at once with a toast.
        page.imgShare.performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Unbought, the button opens ToPayActivity with type true and the course id; games send
        // type false with goods ids.
        page.tvStartStudy.performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("type", false));
        assertEquals(311, pay.getIntExtra("id", 0));
    }

    @Test
    public void boughtCoursePlaysAndUnknownCourseCloses() {
        loginAs("13900139002");
        // This order for parent 102 and course 311, status ALREADYRECEIVING, turns the button from
        // buying to studying.
        JsonObject paid = new JsonObject();
        paid.addProperty("parentId", 102);
        paid.addProperty("courseId", 311);
        paid.addProperty("orderStatus", "ALREADYRECEIVING");
        server.list("orders").add(paid);
        ActivityController<CourseLearningActivity> screen = Robolectric.buildActivity(CourseLearningActivity.class,
                intent(CourseLearningActivity.class).putExtra("id", 311)).setup();
        CourseLearningActivity page = screen.get();
        idleUntil(() -> page.tvName.getText().length() > 0, 5000);
        assertEquals("开始学习", page.tvStartStudy.getText().toString());
        page.tvStartStudy.performClick();
        // Playback starts on the tap itself and relabels the button, with no reply to wait for.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, page.videoPlayer.getCurrentState());
        assertEquals("暂停学习", page.tvStartStudy.getText().toString());
        // back from another screen: the lesson plays on
        screen.pause().stop().restart().start().resume();
        // After a full pause-to-resume cycle and the replies it causes, the player must still be
        // playing.
        idleUntilReplied();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, page.videoPlayer.getCurrentState());
        assertEquals("暂停学习", page.tvStartStudy.getText().toString());

        CourseLearningActivity gone = Robolectric.buildActivity(CourseLearningActivity.class,
                intent(CourseLearningActivity.class).putExtra("id", 999)).setup().get();
        // Id 999 has no course, so the screen toasts and finishes itself.
        idleUntil(gone::isFinishing, 5000);
        assertEquals("课程不存在或已下架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coursePageBeforeItsDetailIgnoresTapsAndALateDetail() {
        loginAs("13900139002");
        Intent course = intent(CourseLearningActivity.class).putExtra("id", 311);
        synchronized (server) {   // the server answers once the screen is gone
            Robolectric.buildActivity(CourseLearningActivity.class, course).create().start().resume().pause().stop().destroy();
        }
        // The held reply reaches the destroyed screen here; the test only needs nothing to fail.
        idleUntilReplied();

        offline();
        // Opened offline, this screen never gets its detail, so share and collect taps must do
        // nothing: no dialog at all appears in this test.
        CourseLearningActivity page = Robolectric.buildActivity(CourseLearningActivity.class, course).setup().get();
        idleUntilReplied();
        page.imgShare.performClick();
        page.imgCollect.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The player stand-in does not play: the screen's player now stands 2.1 s before the end of a 125.4 s video. */
    public static StandardGSYVideoPlayer playNearTheEnd(StudyActivity study) {
        // The override is both assigned to the screen's videoPlayer field and returned, so a test
        // can later put the same player into another screen.
        return study.videoPlayer = new StandardGSYVideoPlayer(study) {
            @Override
            public int getDuration() {
                return 125400;
            }

            @Override
            public int getCurrentPositionWhenPlaying() {
                return 123300;
            }
        };
    }

    @Test
    public void studyReportsWatchedTimeWhenVideoEnds() {
        loginAs("13800138001");
        Intent plan = intent(StudyActivity.class).putExtra("id", 351).putExtra("name", "启明康复中心");
        // A plan course plays on opening: the label already offers pausing and nothing has been
        // reported yet.
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, plan).setup().get();
        idleUntil(() -> study.tvTrainPurpose.getText().length() > 0, 5000);
        assertTrue(text(study), text(study).contains("启明康复中心\n训练项目\n吹泡泡、舌操、咀嚼练习"));
        assertEquals("暂停播放", study.tvStartStudy.getText().toString());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, study.videoPlayer.getCurrentState());
        assertEquals(0, server.list("trainTimes").size());

        StandardGSYVideoPlayer nearTheEnd = playNearTheEnd(study);
        // Swapping in the near-end player leads to one trainTimes record: student 201, relationId
        // 351 from the id extra, and trainTime 125400, the full duration rather than the position
        // 123300.
        idleUntil(() -> server.list("trainTimes").size() == 1, 5000);
        JsonObject record = server.list("trainTimes").get(0).getAsJsonObject();
        assertEquals(201, record.get("studentId").getAsInt());
        assertEquals(351, record.get("relationId").getAsInt());
        assertEquals(125400, record.get("trainTime").getAsInt());

        // a screen left before the end reports nothing
        ActivityController<StudyActivity> left = Robolectric.buildActivity(StudyActivity.class, plan).setup();
        idleUntil(() -> left.get().tvTrainPurpose.getText().length() > 0, 5000);
        left.pause().stop().destroy();
        left.get().videoPlayer = nearTheEnd;
        // Lets 1.5 s of wall-clock time pass and drains replies, giving the destroyed screen time
        // to report; the count must stay 1.
        long later = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > later, 5000);
        idleUntilReplied();
        assertEquals(1, server.list("trainTimes").size());
    }
}
