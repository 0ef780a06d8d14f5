/*
 * Checks MainActivity's growth-centre tab against data seeded in the server fixture. growthTab
 * opens the tab and waits until the training summary, the reports and the chart data are in. v
 * finds views inside GrowthCenterFragment, because the tabs share ids, and counts flattens the
 * chart's first three lines into one string. Tests seed train times and homework dates with
 * HomeTabTest's helpers, then check the text, the week, month and year charts, the links opened,
 * and that returning to the screen or leaving it early behaves.
 */
package com.android.ybc.parent.main;

import static com.android.ybc.parent.main.HomeTabTest.opens;
import static com.android.ybc.parent.main.HomeTabTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.fragment.GrowthCenterFragment;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.ui.MainActivity;
import com.android.ybc.parent.ui.TestReportActivity;
import com.android.ybc.parent.ui.WebViewActivity;
import com.android.ybc.parent.util.TestTimeActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** The growth tab: today's training, the latest reports, the chart and the links to the growth screens. */
public class GrowthTabTest extends JobTestBase {

    /**
     * Waits on texts from separate replies and on the chart, so the assertions that follow read
     * data that has already arrived.
     */
    private static MainActivity growthTab() {
        MainActivity main = MainScreenTest.main(null);
        main.findViewById(R.id.ll_growth_center).performClick();
        idleUntil(() -> text(main).contains("PEP-3心理教育评估") && text(main).contains("训练时长:10分05秒")
                && chart(main) != null, 5000);
        return main;
    }

    private static <T extends View> T v(MainActivity main, int id) {
        return MainScreenTest.in(main, GrowthCenterFragment.class, id);
    }

    /**
     * Null while the fragment has no chart view or the chart has no data yet, which lets idleUntil
     * poll it.
     */
    private static LineData chart(MainActivity main) {
        LineChart chart = v(main, R.id.chart);
        return chart == null ? null : chart.getData();
    }

    /** The counts of the chart's course, game and task lines. */
    private static String counts(LineData data) {
        StringBuilder sb = new StringBuilder();
        // Only data sets 0 to 2 are read, in their chart order; each y is truncated to int and
        // each set ends with "| ". Sets holding {0, 1}, {2} and {} give "0 1 | 2 | | ".
        for (int i = 0; i < 3; i++) {
            List<Entry> entries = data.getDataSets().get(i).getEntries();
            for (Entry e : entries) {
                sb.append((int) e.getY()).append(' ');
            }
            sb.append("| ");
        }
        return sb.toString();
    }

    @Test
    public void growthShowsTodayReportsAndChart() {
        loginAs("13800138001");
        // Studied today and 3 days ago; the homework data is dated in the past: a submitted one is set for today.
        HomeTabTest.trained(351, 0, 20);
        HomeTabTest.trained(352, -3, 15);
        server.find("resourceCompletions", "id", 302).addProperty("createTime", today() + " 09:00:00");
        MainActivity main = growthTab();
        String t = text(main);
        assertTrue(t, t.contains("训练1项目\n言语训练课\n训练时长:0分00秒"));
        assertTrue(t, t.contains("已完成\n精细动作：串珠子\n训练时长:0分00秒"));
        assertTrue(t, t.contains("训练2项目\n口肌训练（一）、平衡木行走\n训练时长:20分00秒"));
        assertTrue(t, t.contains("训练2项目\n小猴摘香蕉、颜色配对\n训练时长:10分05秒"));
        assertTrue(t, t.contains("感觉统合评估") && t.contains("关系场评估"));
        assertFalse(t, t.contains("语言能力评估"));
        // The last 7 days, today last: courses, games, tasks.
        assertEquals("0 0 0 1 0 0 1 | 0 0 0 0 0 1 2 | 0 0 0 0 0 0 1 | ", counts(chart(main)));

        // The month view has 4 points per line; waiting on that size makes sure the new data, not
        // the week's 7 points, is read.
        v(main, R.id.tvMonth).performClick();
        idleUntil(() -> chart(main).getDataSets().get(0).getEntries().size() == 4, 5000);
        assertEquals("0 0 0 2 | 0 0 0 3 | 0 0 0 1 | ", counts(chart(main)));
        v(main, R.id.tvYear).performClick();
        // The year view is only waited for (6 points per line); its values are not checked.
        idleUntil(() -> chart(main).getDataSets().get(0).getEntries().size() == 6, 5000);

        // The first report row opens WebViewActivity with reportId 1201 in the url extra.
        Intent report = opens(main, ((RecyclerView) v(main, R.id.recycler)).getChildAt(0));
        assertEquals(WebViewActivity.class.getName(), screen(report));
        assertEquals(Url.BaseH5Url + "res/#/pages/res-sensory-integration/res-sensory-integration?reportId=1201",
                report.getStringExtra("url"));
        assertEquals(TestReportActivity.class.getName(), screen(opens(main, v(main, R.id.lnTestReport))));
        // The five links all open TestTimeActivity with types 3 to 7 in this order, so link i maps
        // to type 3 + i.
        int[] links = {R.id.lnMoreReport, R.id.lnOne, R.id.lnTwo, R.id.lnThree, R.id.lnFour};
        for (int i = 0; i < links.length; i++) {
            Intent growth = opens(main, v(main, links[i]));
            assertEquals(TestTimeActivity.class.getName(), screen(growth));
            assertEquals(3 + i, growth.getIntExtra("type", 0));
        }
    }

    @Test
    public void taskStatusStaysOpenWhileSomeOfTodaysHomeworkIsNotSubmitted() {
        loginAs("13800138001");
        HomeTabTest.twoTasksToday();
        MainActivity main = growthTab();
        assertEquals("未完成", ((TextView) v(main, R.id.tvTaskStatus)).getText().toString());
        assertEquals("亲子共读绘本、精细动作：串珠子", ((TextView) v(main, R.id.tvTaskContent)).getText().toString());
    }

    @Test
    public void comingBackKeepsTheChosenPeriodsChart() {
        loginAs("13800138001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_growth_center).performClick();
        idleUntil(() -> chart(main) != null, 5000);
        v(main, R.id.tvMonth).performClick();
        idleUntil(() -> chart(main).getDataSets().get(0).getEntries().size() == 4, 5000);
        // The activity is stopped and restarted rather than recreated, and after the returning
        // replies the chart must still hold the month's 4 points, not fall back to the week.
        controller.pause().stop().restart().start().resume();
        idleUntilReplied();
        assertEquals(4, chart(main).getDataSets().get(0).getEntries().size());
    }

    @Test
    public void leavingBeforeTheRepliesArriveIsNoCrash() {
        loginAs("13800138001");
        // Passes only if nothing throws while the growth tab's replies are handled after the
        // screen is destroyed.
        MainScreenTest.leaveBeforeTheTabReplies(R.id.ll_growth_center);
    }

    private static String today() {
        // The dates written to the server fixture use GMT+08's calendar day, so they match the
        // server's today even when the device zone is elsewhere near midnight.
        return LocalDate.now(ZoneId.of("GMT+08")).toString();
    }
}
