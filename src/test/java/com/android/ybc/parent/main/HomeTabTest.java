/*
 * Checks MainActivity's home tab and holds helpers the other tab tests share. opens clicks a view
 * and returns the next activity Robolectric recorded as started, or an empty Intent, and screen
 * names that Intent's class. trained appends a course train-time record to the server fixture, and
 * twoTasksToday re-dates two homework records to today. The tests check the home text once the
 * replies are in, the rebinding of course rows, the shortcuts' intents, a device clock a day away
 * from China's, and progress under a German locale.
 */
package com.android.ybc.parent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.ui.CourseJobsTest;
import com.android.ybc.parent.ui.HomeWorkListActivity;
import com.android.ybc.parent.ui.MainActivity;
import com.android.ybc.parent.ui.StudyActivity;
import com.android.ybc.parent.ui.TestCenterActivity;
import com.android.ybc.parent.util.TestTimeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The home tab: today's date, organisation, tasks, courses and parenting articles, and its shortcuts. */
public class HomeTabTest extends JobTestBase {

    /** The view's click, and the screen it started. */
    static Intent opens(Activity activity, View view) {
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // An empty Intent instead of null lets callers pass the result straight to screen or call
        // getIntExtra without a null check.
        return started == null ? new Intent() : started;
    }

    static String screen(Intent intent) {
        // An Intent with no component (nothing started) gives "none", so a wrong click fails on
        // assertEquals rather than with a NullPointerException.
        return intent.getComponent() == null ? "none" : intent.getComponent().getClassName();
    }

    /** A plan course's study time as StudyActivity reports it, days from today. */
    static void trained(int courseId, int day, int minutes) {
        JsonObject t = new JsonObject();
        t.addProperty("id", server.nextId("trainTimes"));
        t.addProperty("studentId", 201);
        t.addProperty("relaType", "COURSE");
        t.addProperty("relationId", courseId);
        // trainTime is stored in milliseconds: 20 minutes is 1 200 000, which the home tab shows
        // as 20分00秒.
        t.addProperty("trainTime", minutes * 60000);
        // day is an offset from today in GMT+08 (0 today, -3 three days ago), and every record is
        // set at 08:00.
        t.addProperty("createTime", LocalDate.now(ZoneId.of("GMT+08")).plusDays(day) + " 08:00:00");
        server.list("trainTimes").add(t);
    }

    /** The homework data is dated in the past: two of the child's tasks are set for today, which it gives. */
    static String twoTasksToday() {
        String today = LocalDate.now(ZoneId.of("GMT+08")).toString();
        // With 301 and 302 both dated today, one submitted and one not, the home tab's completion
        // comes out at 50%.
        server.find("resourceCompletions", "id", 301).addProperty("createTime", today + " 08:30:00");
        server.find("resourceCompletions", "id", 302).addProperty("createTime", today + " 09:00:00");
        return today;
    }

    @Test
    public void homeShowsTodayFromTheServer() {
        loginAs("13800138001");
        String today = twoTasksToday();
        trained(351, 0, 20);
        MainActivity main = MainScreenTest.main(null);
        // Waits on the articles, progress and course texts and on the organisation row, since
        // these come from separate replies arriving in any order.
        idleUntil(() -> text(main).contains("孩子发脾气时家长怎么做") && text(main).contains("完成度")
                && text(main).contains("平衡木行走") && main.findViewById(R.id.reMyOrgan).isShown(), 5000);
        String t = text(main);
        // The date header is checked with SimpleDateFormat in the device's default zone, unlike
        // the GMT+08 dates used for server data.
        assertTrue(t, t.startsWith(new SimpleDateFormat("dd").format(new Date()) + "\n/\n"
                + new SimpleDateFormat("MM").format(new Date()) + "\n月"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.reMyOrgan).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.reNotOrgan).getVisibility());
        assertTrue(t, t.contains("完成度:50.00%"));
        assertEquals(50, ((ProgressBar) main.findViewById(R.id.pbTestProcess)).getProgress());
        assertTrue(t, t.contains("精细动作：串珠子\n已完成\n1个课件\n陈老师·阳光康复中心\n" + today + " 09:00:00"));
        assertTrue(t, t.contains("亲子共读绘本\n未完成\n4个课件"));
        assertTrue(t, t.contains("口肌训练（一）\n启明康复中心\n次数:1\n时长:20分00秒"));
        assertTrue(t, t.contains("平衡木行走\n启明康复中心\n时长:--"));
        assertTrue(t, t.contains("如何在家帮助孩子开口说话") && t.contains("感统失调的早期信号"));
        assertFalse(t, t.contains("睡前绘本的正确打开方式"));
        // A row that showed the course with no count, bound again to the one with a count, shows it.
        RecyclerView courses = main.findViewById(R.id.mRecyclerview);
        // Row 1 is 平衡木行走, which has no count line; its holder is then bound to row 0, which has
        // one.
        RecyclerView.ViewHolder row = courses.getChildViewHolder(courses.getChildAt(1));
        courses.getAdapter().bindViewHolder(row, 1);
        courses.getAdapter().bindViewHolder(row, 0);
        assertTrue(text(row.itemView), text(row.itemView).contains("口肌训练（一）\n启明康复中心\n次数:1\n"));

        // Row 0 is course 351, whose id and name are passed to StudyActivity as extras.
        Intent course = opens(main, ((RecyclerView) main.findViewById(R.id.mRecyclerview)).getChildAt(0));
        assertEquals(StudyActivity.class.getName(), screen(course));
        assertEquals(351, course.getIntExtra("id", 0));
        assertEquals("口肌训练（一）", course.getStringExtra("name"));
        assertEquals(TestCenterActivity.class.getName(), screen(opens(main, main.findViewById(R.id.tvTestCenter))));
        assertEquals(HomeWorkListActivity.class.getName(), screen(opens(main, main.findViewById(R.id.lnToHomeWorkList))));
        // The organisation and recommendation shortcuts both open TestTimeActivity and differ only
        // by type, 1 and 2.
        Intent schedule = opens(main, main.findViewById(R.id.lnOrgan));
        assertEquals(TestTimeActivity.class.getName(), screen(schedule));
        assertEquals(1, schedule.getIntExtra("type", 0));
        assertEquals(2, opens(main, main.findViewById(R.id.lnRecommendation)).getIntExtra("type", 0));
    }

    @Test
    public void courseStudiedWhenTheDeviceDateIsNotChinasShowsItsTime() {
        // For the test's length the device's date is a day behind China's before 19:00 there, a day ahead after.
        TimeZone before = TimeZone.getDefault();
        // GMT-12 is 20 h behind GMT+08 and GMT+14 is 6 h ahead: 10:00 in China is 14:00 the
        // previous day in GMT-12, and 19:00 in China is 01:00 the next day in GMT+14.
        TimeZone.setDefault(TimeZone.getTimeZone(LocalTime.now(ZoneId.of("GMT+08")).getHour() < 19 ? "GMT-12" : "GMT+14"));
        try {
            loginAs("13800138001");
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            idleUntil(() -> text(main.get()).contains("口肌训练（一）\n启明康复中心\n时长:--"), 5000);
            Intent course = opens(main.get(), ((RecyclerView) main.get().findViewById(R.id.mRecyclerview)).getChildAt(0));
            // The main screen is only stopped, not destroyed, so restart and resume later must
            // bring in the new time.
            main.pause().stop();
            ActivityController<StudyActivity> study = Robolectric.buildActivity(StudyActivity.class, course).setup();
            idleUntil(() -> text(study.get()).contains("吹泡泡、舌操、咀嚼练习"), 5000);
            CourseJobsTest.playNearTheEnd(study.get());
            // Exactly one train-time record shows that the study screen saved its time before it
            // is torn down.
            idleUntil(() -> server.list("trainTimes").size() == 1, 5000);
            study.pause().stop().destroy();
            main.restart().resume();
            idleUntil(() -> text(main.get()).contains("口肌训练（一）\n启明康复中心\n次数:1\n时长:2分05秒"), 5000);
        } finally {
            // TimeZone's default is JVM-wide, so it is restored in finally for the tests that
            // follow.
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void progressShowsWhereDecimalsTakeAComma() {
        loginAs("13800138001");
        twoTasksToday();
        Locale before = Locale.getDefault();
        // Under Locale.GERMANY the decimal separator is a comma (50.00 formats as 50,00), yet the
        // bar must still be set to 50.
        Locale.setDefault(Locale.GERMANY);
        try {
            MainActivity main = MainScreenTest.main(null);
            idleUntil(() -> text(main).contains("完成度"), 5000);
            assertEquals(50, ((ProgressBar) main.findViewById(R.id.pbTestProcess)).getProgress());
        } finally {
            Locale.setDefault(before);
        }
    }
}
