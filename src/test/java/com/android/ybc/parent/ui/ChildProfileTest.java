/*
 * Fills in and submits the add-a-child screen, and reads the child-details screen, against the
 * test server. The helpers set field text directly and tap views, idling the main looper after
 * each tap. The add test checks the stored child field by field, then confirms that the new child
 * becomes the current one and that the next main screen names it. The other tests cover a missing
 * name, a failed send, the details tabs and a child with no growth type.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.main.ProfileTabTest;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;

/** Adding a child, and a child's details. */
public class ChildProfileTest extends JobTestBase {

    /**
     * Sets the view's text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap; ButterKnife takes the next one after the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads the text of any TextView by id, so it works for labels and edit fields alike.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void addingAChildStoresItAndGoesOn() throws Exception {
        loginAs("13700137003");
        AddUserInfoActivity add = Robolectric.buildActivity(AddUserInfoActivity.class).setup().get();
        ViewGroup labels = add.findViewById(R.id.labels);
        // The growth-type labels come from the server; until all five are present, the taps below
        // could miss.
        idleUntil(() -> labels.getChildCount() == 5, 5000);
        type(add, R.id.edStudyName, "张小宝");
        type(add, R.id.edStudyAge, "4");
        type(add, R.id.edStudyParentName, "张妈妈");
        // Each choice goes through tap, so ButterKnife does not drop it as a repeat of the tap
        // before.
        tap(add.findViewById(R.id.reGirls));
        tap(add.findViewById(R.id.reMother));
        // Labels at positions 1 and 3 are stored as growthType "2,4", one more than each position.
        tap(labels.getChildAt(1));
        tap(labels.getChildAt(3));
        tap(add.findViewById(R.id.tvStudyBirthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month given to updateDate is zero-based, so month 2 shows as 03.
        picker.updateDate(2021, 2, 5);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2021-03-05", shown(add, R.id.tvStudyBirthday));

        ProfileTabTest.pickPicture(add, add.findViewById(R.id.circleImageView));
        // avatarUrl is set once the picked picture has been uploaded. Committing before that would
        // send no avatar.
        idleUntil(() -> add.avatarUrl != null, 5000);

        add.findViewById(R.id.lnCommit).performClick();
        idleUntil(() -> add.isFinishing(), 5000);
        Intent next = shadowOf(add).getNextStartedActivity();
        // Started intents without a component are skipped until one naming a screen turns up. If
        // none is found, the loop fails on null.
        while (next.getComponent() == null) {
            next = shadowOf(add).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        JsonObject child = server.find("students", "realName", "张小宝");
        assertEquals(103, child.get("parentId").getAsInt());
        // The girl choice is stored as woman, and the mother choice as parent 2.
        assertEquals("woman", child.get("sex").getAsString());
        assertEquals("2021-03-05", child.get("birthday").getAsString());
        assertEquals("2", child.get("parent").getAsString());
        assertEquals("2,4", child.get("growthType").getAsString());
        assertEquals("张妈妈", child.get("parentName").getAsString());
        String key = server.list("uploads").get(0).getAsJsonObject().get("key").getAsString();
        // The stored avatar address ends with the key of the first upload, which ties the child to
        // the picture sent.
        assertTrue(child.get("avatarUrl").getAsString().endsWith(key));

        // The new child is the current one: the profile tab shows it.
        assertEquals(child.get("id").getAsString(), SharedPreferencesUtils.getUserId());
        // The main screen is built from the very intent the add screen started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.ll_user).performClick();
        idleUntil(() -> text(main).contains("张小宝"), 5000);
    }

    @Test
    public void anEmptyNameIsRefused() {
        loginAs("13700137003");
        AddUserInfoActivity add = Robolectric.buildActivity(AddUserInfoActivity.class).setup().get();
        type(add, R.id.edStudyParentName, "张敏");
        add.findViewById(R.id.lnCommit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入孩子的姓名", ShadowToast.getTextOfLatestToast());
        // The seeded children still number three, so nothing was sent.
        assertEquals(3, server.list("students").size());

        type(add, R.id.edStudyName, "张小宝");
        offline();
        // With a name the form is valid, so the only failure left is the network, and the screen
        // stays open.
        add.findViewById(R.id.lnCommit).performClick();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertFalse(add.isFinishing());
    }

    @Test
    public void childDetailsShowBasicsFamilyAndArchive() {
        loginAs("13800138001");
        BabyDetailsActivity details = Robolectric.buildActivity(BabyDetailsActivity.class).setup().get();
        // The two labels fill from different parts of the reply, so waiting on both makes sure
        // every field below is set.
        idleUntil(() -> shown(details, R.id.tvArchiveName).length() > 0 && shown(details, R.id.tvAddress).length() > 0, 5000);
        // The age is worked out from the birthday and today's date, so the expected text stays
        // right as the years pass.
        int age = Period.between(LocalDate.parse("2018-05-12"), LocalDate.now()).getYears();
        assertEquals("王小明", shown(details, R.id.tvName));
        assertEquals(age + "岁 | 男宝宝", shown(details, R.id.tvAgeAndSex));
        assertEquals("男", shown(details, R.id.tvSex));
        assertEquals("2018-05-12", shown(details, R.id.tvBirthday));
        assertEquals("杭州市西湖区文三路88号", shown(details, R.id.tvAddress));
        assertEquals("自闭症", shown(details, R.id.tvLabel));
        assertEquals("王丽", shown(details, R.id.tvFamilyName));
        assertEquals("36", shown(details, R.id.tvParentAge));
        assertEquals("13800138001", shown(details, R.id.tvParentPhone));
        assertEquals("王小明的感统档案", shown(details, R.id.tvArchiveName));
        assertEquals("2025-04-15 09:30:00", shown(details, R.id.tvCreateTime));
        assertEquals("孙悦", shown(details, R.id.tvTeacherName));
        details.findViewById(R.id.lnFamily).performClick();
        // The family tab shows its panel and hides the basic one; the details tab then shows its
        // own panel and hides the family one.
        assertEquals(View.VISIBLE, details.findViewById(R.id.lnBabyFamily).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lnBabyInfo).getVisibility());
        details.findViewById(R.id.lnDetails).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.lnBabyDetails).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lnBabyFamily).getVisibility());

        // A child with no growth type shows no label.
        server.find("students", "id", 201).addProperty("growthType", "");
        BabyDetailsActivity untyped = Robolectric.buildActivity(BabyDetailsActivity.class).setup().get();
        idleUntil(() -> shown(untyped, R.id.tvAddress).length() > 0, 5000);
        // An empty growth type gives an empty label, not an error.
        assertEquals("", shown(untyped, R.id.tvLabel));

        offline();
        // A details screen built while offline reports the network error.
        Robolectric.buildActivity(BabyDetailsActivity.class).setup();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }
}
