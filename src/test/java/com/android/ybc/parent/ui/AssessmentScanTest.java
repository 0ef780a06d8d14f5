/*
 * Opens the assessment centre, the report list, the scanner and two screens with no caller, and
 * checks the pages and screens they start. Assessment and report taps both end in the web view
 * screen. Its address is built from the H5 base address, the stored token and the current child.
 * The scanner either shows the scanned text or opens it as an address and closes itself.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Assessment centre and reports, the scanner, and the screens nothing opens. */
public class AssessmentScanTest extends JobTestBase {

    @Test
    public void eachAssessmentOpensItsPage() {
        loginAs("13800138001");
        TestCenterActivity a = Robolectric.buildActivity(TestCenterActivity.class, intent(TestCenterActivity.class)).setup().get();
        View[] images = {a.imgOne, a.imgTwo, a.imgThree, a.imgFour};
        // Each image is paired by position with the evaluation type it must send, both in the
        // address and in the type extra.
        int[] types = {5, 6, 15, 16};
        for (int i = 0; i < 4; i++) {
            images[i].performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            // The address carries the logged-in parent's token and child 201, this account's
            // child, so it changes with whoever is logged in.
            assertEquals(Url.BaseH5Url + "mobile/presentationPage?evalType=" + types[i] + "&token="
                    + SharedPreferencesUtils.getToken() + "&equipment=app&childrenId=201", next.getStringExtra("url"));
            assertEquals(types[i], next.getIntExtra("type", 0));
        }
    }

    @Test
    public void reportsOfTheChildOpenTheirPageByType() {
        loginAs("13800138001");
        TestReportActivity a = Robolectric.buildActivity(TestReportActivity.class, intent(TestReportActivity.class)).setup().get();
        // Both conditions are needed: the adapter is set only once the reports arrive, and rows
        // exist only after layout.
        idleUntil(() -> a.testReportAdapter != null && a.recyclerView.getChildCount() > 0, 5000);
        assertEquals(5, a.testReportAdapter.getItemCount());
        assertTrue(text(a), text(a).contains("感觉统合评估\n第2次测评\nSensory Integration\n测评机构：阳光儿童康复中心\n测评时间：2025-06-02 10:00:00"));
        // Each report type leads to a different page. The fourth puts its report id in the path
        // and adds an evalType of 20 instead of a reportId parameter.
        String[] pages = {"res/#/pages/res-sensory-integration/res-sensory-integration?reportId=1201",
                "mobile/answerPage?reportId=1202", "pep3/#/reportPage?reportId=1203",
                "pep3/#/dataDetailH5/1204?evalType=20", "mobile/communicationResult2?reportId=1205"};
        for (int i = 0; i < pages.length; i++) {
            // Calls the adapter's click callback by position instead of tapping a row, so rows
            // that are not laid out are tested too.
            a.testReportAdapter.getOnItemClick().click(i);
            assertEquals(Url.BaseH5Url + pages[i], shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        }

        offline();
        // A fresh screen built while offline reports the network error instead of an empty list.
        Robolectric.buildActivity(TestReportActivity.class, intent(TestReportActivity.class)).setup();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void scannedAddressOpensAndOtherTextIsShown() {
        loginAs("13800138001");
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class, intent(ScanActivity.class)).setup().get();
        // Text that is not an address is shown as a toast, and the scanner stays open for another
        // scan.
        a.onScanQRCodeSuccess("会员卡号 20250601");
        assertEquals("会员卡号 20250601", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // An address on the test server opens as given and closes the scanner.
        a.onScanQRCodeSuccess(server.url() + "h5/organ?id=1");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + "h5/organ?id=1", next.getStringExtra("url"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void screensNothingOpensStillOpen() {
        TestMainActivity main = Robolectric.buildActivity(TestMainActivity.class, intent(TestMainActivity.class)).setup().get();
        assertFalse(main.isFinishing());
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, intent(VideoListActivity.class)).setup().get();
        RecyclerView rows = videos.findViewById(R.id.recyclerview);
        // Checked right after setup, without waiting for the server.
        assertEquals(15, rows.getAdapter().getItemCount());
        assertTrue(rows.getChildCount() > 0);
    }
}
