/*
 * Robolectric tests for a parent's organisation and teacher screens. The organisation list opens
 * one organisation's page, where the details, banner, teacher rows and dial button are checked,
 * and leaving an organisation is confirmed in a dialog and then checked on the server's student
 * record. Each screen is built from the intent the previous screen started, so the extras reach it
 * as the app passes them. Offline, the list and the leave action must each show the network
 * message.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The child's organisations, one organisation's page, leaving it, and the child's teachers. */
public class OrganTeacherTest extends JobTestBase {

    @Test
    public void organisationsOpenTheirPageWithTeachersAndDial() {
        loginAs("13800138001");
        MyTeamActivity list = Robolectric.buildActivity(MyTeamActivity.class, intent(MyTeamActivity.class)).setup().get();
        idleUntil(() -> list.recycler.getChildCount() == 2, 5000);
        assertTrue(text(list), text(list).contains("阳光儿童康复中心"));
        assertTrue(text(list), text(list).contains("星语言语训练中心"));
        // Row 0 holds the organisation whose details are asserted on the page below.
        list.recycler.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TeamDetailsActivity.class.getName(), next.getComponent().getClassName());

        TeamDetailsActivity page = Robolectric.buildActivity(TeamDetailsActivity.class, next).setup().get();
        idleUntil(() -> page.recycler.getChildCount() == 2, 5000);
        assertEquals("阳光儿童康复中心", page.tvOrganName.getText().toString());
        assertEquals("08:30-17:00", page.tvSchoolTime.getText().toString());
        assertEquals("刘芳", page.tvPrincipal.getText().toString());
        assertEquals("杭州市西湖区文二路120号", page.tvAddress.getText().toString());
        assertEquals(2, page.banner.getViewPager().getAdapter().getCount());
        assertTrue(text(page.recycler), text(page.recycler).contains("陈静\n言语治疗师，从业12年\n孙丽"));

        // ACTION_DIAL only opens the dialler with the number filled in, so no call is placed and
        // no call permission is needed.
        page.lnCallPhone.performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());
    }

    @Test
    public void leavingAnOrganisationUnbindsTheChild() {
        loginAs("13800138001");
        // Organisation 2 is opened directly by its id and uuid extras, without going through the
        // list.
        Intent open = intent(TeamDetailsActivity.class).putExtra("id", 2).putExtra("uuid", "9b1d3f5a7c9e4b2d8f0a2c4e6b8d0f12");
        TeamDetailsActivity page = Robolectric.buildActivity(TeamDetailsActivity.class, open).setup().get();
        // A non-empty name means the details reply has been handled before leaving is tapped.
        idleUntil(() -> page.tvOrganName.getText().length() > 0, 5000);
        page.tvExitOrgan.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog is what leads to the page finishing and the server record
        // changing, both checked next.
        dialog.findViewById(R.id.btn_pos).performClick();
        idleUntil(page::isFinishing, 5000);
        assertEquals("已离开机构", ShadowToast.getTextOfLatestToast());
        // Student 201's organIds shrink from two organisations to [1], so organisation 2 no longer
        // holds the child.
        assertEquals("[1]", server.find("students", "id", 201).get("organIds").toString());

        // the organisation's page is now refused with the server's message
        Robolectric.buildActivity(TeamDetailsActivity.class, open).setup();
        idleUntil(() -> "孩子不在该机构".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // Offline, the list, a page and leaving say so, and leaving clears its loading.
        offline();
        Robolectric.buildActivity(MyTeamActivity.class, intent(MyTeamActivity.class)).setup();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Resetting the toasts means the next wait needs a new network message, not the one the
        // list just showed.
        ShadowToast.reset();
        // The finished page object is reused; its leave button still sends a request, which fails
        // offline.
        page.tvExitOrgan.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // getLatestDialog now returns the loading that the leave showed, and it must no longer be
        // showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void teachersOfTheChildsOrganisationsAndOneTeachersPage() {
        loginAs("13900139002");
        TeacherActivity list = Robolectric.buildActivity(TeacherActivity.class, intent(TeacherActivity.class)).setup().get();
        idleUntil(() -> list.recycler.getChildCount() == 2, 5000);
        assertTrue(text(list), text(list).contains("刘洋\n星语言语训练中心"));
        // Row 1 is the second teacher, whose page is checked below.
        list.recycler.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), next.getComponent().getClassName());

        TeacherDetailsActivity page = Robolectric.buildActivity(TeacherDetailsActivity.class, next).setup().get();
        idleUntil(() -> page.tvTeacherName.getText().length() > 0, 5000);
        assertEquals("周敏", page.tvTeacherName.getText().toString());
        assertEquals("星语言语训练中心", page.tvOrganName.getText().toString());
        assertEquals("语言康复师，擅长构音训练", page.tvContent.getText().toString());
        // Robolectric records which resource a drawable was created from, so the sex icon can be
        // checked by its resource id.
        assertEquals(R.drawable.icon_wuman, shadowOf(page.imgSex.getDrawable()).getCreatedFromResId());
    }
}
