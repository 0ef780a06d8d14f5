/*
 * Robolectric tests for the class schedule (TestTimeActivity type 1) and ClassDetailsActivity,
 * whose single action button applies for leave, cancels it, recalls an approved leave, cancels the
 * recall or signs off a class. Each action goes through act: tap the button, check the dialog's
 * title, type a reason and confirm. On success the screen closes with the server's message, and
 * state reads the child's scheduleStudents row to check its new leaveStatus or studentStatus.
 * Reopening the same intent shows the new state and the next action. Refusals, blank reasons and
 * offline requests must leave the screen open.
 */
package com.android.ybc.parent.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.ui.ClassDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The class schedule (type 1), class details and the leave and sign-off actions. */
public class ScheduleTest extends DayStripTestBase {

    /** The intent ClassDetailsActivity.toActivity builds from a schedule row. */
    private static Intent details(int curriculumId, int orgId, int id, String orgStudentId) {
        // orgStudentId is put as a string, unlike the three int extras.
        return intent(ClassDetailsActivity.class)
                .putExtra("curriculumId", curriculumId).putExtra("orgId", orgId)
                .putExtra("id", id).putExtra("orgStudentId", orgStudentId);
    }

    private static ClassDetailsActivity openDetails(Intent intent) {
        ClassDetailsActivity a = Robolectric.buildActivity(ClassDetailsActivity.class, intent).setup().get();
        // A non-empty course name means the details reply has been handled.
        idleUntil(() -> ((TextView) a.findViewById(R.id.tvCourseName)).length() > 0, 5000);
        return a;
    }

    private static String button(ClassDetailsActivity a) {
        TextView commit = a.findViewById(R.id.tvCommit);
        // Returns "" when the button is hidden, so "no action left" can be told apart from any
        // button text.
        return commit.isShown() ? commit.getText().toString() : "";
    }

    /** Taps the action button, checks the dialog's title, types the reason and confirms. */
    private static Dialog act(ClassDetailsActivity a, String title, String reason) {
        a.findViewById(R.id.tvCommit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(reason);
        // The dialog is returned so a caller can check that it stayed open.
        dialog.findViewById(R.id.btn_pos).performClick();
        return dialog;
    }

    /** Acts and waits for the screen to close with the server's message. */
    private static String actAndClose(ClassDetailsActivity a, String title, String reason) {
        act(a, title, reason);
        // Success finishes the screen, so the toast read after that is the server's message for
        // the action.
        idleUntil(a::isFinishing, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The child's state in the class on the server. */
    private static JsonObject state(int scheduleId, int orgStudentId) {
        // Scans the schedule's student rows for the matching orgStudentId, which is an int here
        // although the intent carries it as a string; returns null when no row matches.
        for (JsonElement e : server.filter("scheduleStudents", "scheduleId", scheduleId)) {
            if (e.getAsJsonObject().get("orgStudentId").getAsInt() == orgStudentId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void scheduleShowsThePickedDaysClassesAndTheSearchFilters() {
        loginAs("13800138001");
        TestTimeActivity activity = open(1).get();
        pickDay(activity, 1);
        // Tomorrow has two classes: one with a leave in progress and one still to be held.
        idleUntil(() -> text(activity).contains("感统训练课\n请假中"), 5000);
        assertTrue(text(activity).contains("言语训练课\n待上课"));

        EditText search = activity.findViewById(R.id.editSearch);
        search.setText("感统");
        // Enter sends the search, after which only the matching class stays.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idleUntil(() -> !text(activity).contains("言语训练课"), 5000);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The remaining row is schedule 304 of course 12 at organisation 2, for student "1002".
        assertEquals(12, next.getIntExtra("curriculumId", 0));
        assertEquals(2, next.getIntExtra("orgId", 0));
        assertEquals(304, next.getIntExtra("id", 0));
        assertEquals("1002", next.getStringExtra("orgStudentId"));

        pickDay(activity, -2);
        // Two days back has no classes, so the empty view shows and the list hides.
        idleUntil(() -> shown(activity, R.id.lnNotData), 5000);
        assertFalse(shown(activity, R.id.recyclerview));
    }

    @Test
    public void leaveIsAppliedForAndCancelledOnServerAndScreen() {
        loginAs("13800138001");
        Intent intent = details(11, 1, 303, "1001");
        ClassDetailsActivity a = openDetails(intent);
        String organ = server.find("organs", "id", 1).get("organName").getAsString();
        assertTrue(text(a).contains("言语训练课\n待上课\n" + organ));
        assertTrue(text(a).contains("王小明"));
        // Applying for leave on schedule 303 sets APPLYING, and reopening the screen shows the
        // leave in progress with the typed reason.
        assertEquals("请假申请已提交", actAndClose(a, "请假申请", "发烧在家休息"));
        assertEquals("APPLYING", state(303, 1001).get("leaveStatus").getAsString());

        a = openDetails(intent);
        assertTrue(text(a).contains("请假中") && text(a).contains("发烧在家休息"));
        // Cancelling the leave returns it to Normal and brings back the apply button.
        assertEquals("已取消请假", actAndClose(a, "取消请假", "已经退烧"));
        assertEquals("Normal", state(303, 1001).get("leaveStatus").getAsString());
        assertEquals("请假申请", button(openDetails(intent)));
    }

    @Test
    public void leaveIsRecalledAndTheRecallCancelled() {
        loginAs("13800138001");
        Intent intent = details(13, 1, 305, "1001");
        ClassDetailsActivity a = openDetails(intent);
        assertTrue(text(a).contains("已请假") && text(a).contains("感冒发烧"));
        // Schedule 305 already has an approved leave; recalling it sets RECALL_BY_STUDENT, and
        // cancelling the recall sets ADOPT again.
        assertEquals("撤销请假已提交", actAndClose(a, "撤销请假", "病好了"));
        assertEquals("RECALL_BY_STUDENT", state(305, 1001).get("leaveStatus").getAsString());

        a = openDetails(intent);
        assertTrue(text(a).contains("撤销请假中"));
        assertEquals("已取消撤销请假", actAndClose(a, "取消撤销请假", "还要复查"));
        assertEquals("ADOPT", state(305, 1001).get("leaveStatus").getAsString());
        assertEquals("撤销请假", button(openDetails(intent)));
    }

    @Test
    public void finishedClassIsSignedOffAndItsHoursUsed() {
        loginAs("13800138001");
        Intent intent = details(11, 1, 301, "1001");
        ClassDetailsActivity a = openDetails(intent);
        // Signing off uses one course hour, 20 down to 19, and afterwards the button is hidden.
        assertEquals("20", ((TextView) a.findViewById(R.id.tvHaveCourseHour)).getText().toString());
        assertEquals("销课成功", actAndClose(a, "销课确认", "孩子表现很好"));
        assertEquals("Self_Eliminate", state(301, 1001).get("studentStatus").getAsString());

        a = openDetails(intent);
        assertTrue(text(a).contains("已销课"));
        assertEquals("19", ((TextView) a.findViewById(R.id.tvHaveCourseHour)).getText().toString());
        assertEquals("", button(a));
    }

    @Test
    public void emptyReasonIsRefusedByTheDialog() {
        loginAs("13800138001");
        ClassDetailsActivity a = openDetails(details(11, 1, 303, "1001"));
        // A reason of only spaces is refused by the dialog itself: the dialog and the screen stay
        // open, and leaveStatus is still Normal.
        Dialog dialog = act(a, "请假申请", "  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(a.isFinishing());
        assertEquals("Normal", state(303, 1001).get("leaveStatus").getAsString());
    }

    @Test
    public void refusalShowsTheServersMessageAndTheScreenStays() {
        loginAs("13800138001");
        ClassDetailsActivity a = openDetails(details(12, 2, 304, "1002"));
        // The organisation approves the leave while the screen is open.
        state(304, 1002).addProperty("leaveStatus", "ADOPT");
        // The screen still offers cancelling the leave, so the server refuses with its message and
        // leaveStatus stays ADOPT.
        act(a, "取消请假", "不请了");
        idleUntil(() -> "请假状态已变化，请刷新后再试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(a.isFinishing());
        assertEquals("ADOPT", state(304, 1002).get("leaveStatus").getAsString());

        // A class with no teacher opens; offline, its action and its details show a message.
        server.find("curricula", "id", 11).add("teacherIds", new JsonArray());
        a = openDetails(details(11, 1, 303, "1001"));
        offline();
        act(a, "请假申请", "发烧在家休息");
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(a.isFinishing());
        // The reset makes the wait below need a new network toast from the newly built screen.
        ShadowToast.reset();
        Robolectric.buildActivity(ClassDetailsActivity.class, details(11, 1, 303, "1001")).setup();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void dayPickedAfterTheStripMovesOnIsLoaded() {
        loginAs("13800138001");
        TestTimeActivity activity = open(1).get();
        // pickDay(activity, 0) is today: the strip index is 7 plus the weekday counted from
        // Monday, so on a Wednesday it is 7 + (4 + 5) % 7 = 9, which is week 1, tag tv_2.
        pickDay(activity, 0);
        idleUntil(() -> text(activity).contains("精细动作训练"), 5000);
        // On the last week "next week" adds the week after and drops the first one.
        showWeek(activity, 2);
        activity.findViewById(R.id.lnNextWeek).performClick();
        // Today's weekday of next week now sits where today's week was.
        pickDay(activity, 0);
        idleUntil(() -> shown(activity, R.id.lnNotData), 5000);
    }
}
