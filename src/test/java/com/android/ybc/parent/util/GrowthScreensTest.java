/*
 * Robolectric tests for TestTimeActivity opened by type: 2 lists the day's recommended plan
 * courses, 4 the rehab records, 5 to 7 the counts of home, recommended and interactive training,
 * and 3 a summary of those sections. A last test opens one rehab record's details with its
 * pictures, video and audio. Each test opens a screen with open(type), picks days on the week
 * strip with pickDay, and compares text(...) with values read from the server's records, so the
 * expectations follow the stored data.
 */
package com.android.ybc.parent.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.ui.RecoveryDetailsActivity;
import com.android.ybc.parent.ui.StudyActivity;
import com.android.ybc.parent.ui.VideoOrImageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Daily recommendations (type 2), the growth screens (types 3 to 7) and a rehab record's details. */
public class GrowthScreensTest extends DayStripTestBase {

    /**
     * Formats today in the default zone, which DayStripTestBase sets to Asia/Shanghai before each
     * test.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * Reads one string field of a server record by id, for example name("planCourses", 351,
     * "courseName").
     */
    private static String name(String key, int id, String field) {
        return server.find(key, "id", id).get(field).getAsString();
    }

    /**
     * Clicks the first row of the given list and returns the intent it started, which is captured
     * rather than launched.
     */
    private static Intent tapRow(TestTimeActivity activity, int list) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void recommendationsOfTodayAndOfAnotherDay() {
        loginAs("13800138001");
        ActivityController<TestTimeActivity> screen = open(2);
        TestTimeActivity activity = screen.get();
        String oral = name("planCourses", 351, "courseName");
        String balance = name("planCourses", 352, "courseName");
        // Today: the plan courses of the child's growth types.
        idleUntil(() -> text(activity).contains(oral), 5000);
        // Course 352 is tomorrow's, so today's list must leave it out.
        assertFalse(text(activity).contains(balance));
        Intent study = tapRow(activity, R.id.recycler);
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(351, study.getIntExtra("id", 0));
        assertEquals(oral, study.getStringExtra("name"));

        // Tomorrow's list holds course 352 and no longer course 351.
        pickDay(activity, 1);
        idleUntil(() -> text(activity).contains(balance) && !text(activity).contains(oral), 5000);
        // Back on the screen, the list is still the picked day's.
        screen.pause().stop().restart().start().resume();
        settle();
        assertTrue(text(activity).contains(balance) && !text(activity).contains(oral));
        // Two days back has no recommendations, so the empty view shows.
        pickDay(activity, -2);
        idleUntil(() -> shown(activity, R.id.lnNotData), 5000);
    }

    @Test
    public void rehabRecordsOfThePickedDayAndTheNoDataView() {
        loginAs("13800138001");
        TestTimeActivity activity = open(4).get();
        // The count reads 1 for today, and the row shows teacher 11 with organisation 1.
        idleUntil(() -> text(activity).contains("康复记录数量\n1\n"), 5000);
        assertTrue(text(activity).contains(name("teachers", 11, "teacherName") + "\n" + name("organs", 1, "organName")));

        // Two days back has no records, so the empty view shows and the count reads 0.
        pickDay(activity, -2);
        idleUntil(() -> shown(activity, R.id.lnNotData), 5000);
        assertEquals("0", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        // Yesterday's record belongs to teacher 13 at organisation 2, and the empty view hides
        // again.
        pickDay(activity, -1);
        String teacher = name("teachers", 13, "teacherName") + "\n" + name("organs", 2, "organName");
        idleUntil(() -> text(activity).contains(teacher), 5000);
        assertFalse(shown(activity, R.id.lnNotData));
    }

    @Test
    public void growthScreensCountTheDaysTrainings() {
        loginAs("13800138001");
        // Two homework tasks given today, one handed in; a plan course studied today for 125 s.
        for (int id : new int[]{301, 302}) {
            JsonObject task = server.find("resourceCompletions", "id", id);
            // substring(10) drops the date part of the stored createTime, so a value ending in "
            // 19:20:00" keeps that time under today's date.
            task.addProperty("createTime", today() + task.get("createTime").getAsString().substring(10));
        }
        JsonObject studied = new JsonObject();
        studied.addProperty("id", 1);
        studied.addProperty("studentId", 201);
        studied.addProperty("relaType", "COURSE");
        studied.addProperty("relationId", 351);
        // trainTime is in milliseconds: 125000 is 125 s, which the type 6 report below shows as
        // 2分05秒.
        studied.addProperty("trainTime", 125000);
        studied.addProperty("createTime", today() + " 19:00:00");
        server.list("trainTimes").add(studied);

        // expected[type - 5] pairs types 5, 6 and 7 with their texts; for home training, 1/2 with
        // 50.00% means one of the two tasks was handed in.
        String[] expected = {"家庭训练完成数\n1/2\n家庭训练\n完成度:50.00%", "平台推荐完成数\n1/2\n平台推荐\n",
                "交互训练完成数\n10分05秒\n交互训练\n"};
        for (int type = 5; type <= 7; type++) {
            TestTimeActivity activity = open(type).get();
            String shown = expected[type - 5];
            idleUntil(() -> text(activity).contains(shown), 5000);
        }
        // Type 6 is opened again to read the studied course's report: one session lasting 125 s.
        TestTimeActivity report = open(6).get();
        idleUntil(() -> text(report).contains("次数:1\n时长:2分05秒"), 5000);

        TestTimeActivity all = open(3).get();
        // Type 3 shows a section for each kind of training; two days back none of them has data,
        // so the empty view replaces the summary.
        idleUntil(() -> shown(all, R.id.lnDota), 5000);
        assertTrue(shown(all, R.id.lnHomeWork) && shown(all, R.id.lnGame) && shown(all, R.id.lnRecovery));
        assertFalse(shown(all, R.id.lnNotData));
        pickDay(all, -2);
        idleUntil(() -> shown(all, R.id.lnNotData) && !shown(all, R.id.lnDota), 5000);
    }

    @Test
    public void rehabRecordDetailsShowItsTextsPicturesVideoAndAudio() {
        loginAs("13800138001");
        TestTimeActivity growth = open(4).get();
        idleUntil(() -> text(growth).contains("康复记录数量\n1\n"), 5000);
        Intent intent = tapRow(growth, R.id.recoveryRecycler);
        // The record's intent is built into a controller so that the screen can be destroyed at
        // the end.
        ActivityController<RecoveryDetailsActivity> screen = Robolectric.buildActivity(RecoveryDetailsActivity.class, intent).setup();
        RecoveryDetailsActivity a = screen.get();
        String shown = text(a);
        assertTrue(shown, shown.contains("言语训练课\n康复老师\n" + name("teachers", 11, "teacherName")
                + "\n记录时间\n" + today() + " 10:30:00"));
        assertTrue(shown.contains("完成口部运动操") && shown.contains("舌尖上抬") && shown.contains("吹泡泡"));

        // The two media rows open VideoOrImageActivity with their full server address: type 2 for
        // the picture and type 1 for the video.
        RecyclerView done = a.findViewById(R.id.recycler);
        idleUntil(() -> done.getChildCount() == 2, 5000);
        done.getChildAt(0).performClick();
        Intent picture = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoOrImageActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(server.url() + "media/img/rehab/701-1.jpg", picture.getStringExtra("address"));
        assertEquals(2, picture.getIntExtra("type", 0));
        done.getChildAt(1).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(server.url() + "media/video/rehab/701-2.mp4", video.getStringExtra("address"));
        assertEquals(1, video.getIntExtra("type", 0));
        // The other image and list stay hidden for this record.
        assertFalse(a.findViewById(R.id.imgOther).isShown());
        assertFalse(a.findViewById(R.id.recyclerOther).isShown());

        // a clip the player can't open plays nothing
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.url() + "media/audio/rehab/701-train.mp3"), new IOException("unreadable"));
        a.findViewById(R.id.imgTrain).performClick();

        String audio = server.url() + "media/audio/rehab/701-complete.mp3";
        // MediaInfo gives the clip a length of 30000 ms and no preparation delay, so it can start
        // as soon as the main loop idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(30000, 0));
        a.findViewById(R.id.imgComplete).performClick();
        // The screen's player is read by reflection from its mMediaPlayer field, so that its
        // source and state can be checked.
        MediaPlayer player = ReflectionHelpers.getField(a, "mMediaPlayer");
        idleUntil(player::isPlaying, 5000);
        assertEquals(DataSource.toDataSource(audio), shadowOf(player).getDataSource());
        // Leaving the screen stops the clip.
        screen.pause().stop().destroy();
        // A MediaPlayer only reaches END through release, so destroying the screen must release
        // the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
