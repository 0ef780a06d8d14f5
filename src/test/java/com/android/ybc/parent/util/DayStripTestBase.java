package com.android.ybc.parent.util;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.http.OkHttp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

/** The date screens (TestTimeActivity): opened by type, days picked on the week strip. */
public abstract class DayStripTestBase extends JobTestBase {

    private TimeZone zone;

    /** The phone keeps China time, as the programme's dates do. */
    @Before
    public void chinaTime() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    /** As HomeFragment / GrowthCenterFragment open it: TestTimeActivity.toActivity(activity, type). */
    static ActivityController<TestTimeActivity> open(int type) {
        Intent intent = intent(TestTimeActivity.class).putExtra("type", type);
        ActivityController<TestTimeActivity> controller = Robolectric.buildActivity(TestTimeActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** Waits until every request sent so far has been answered and its reply handled. */
    static void settle() {
        OkHttpClient client = ReflectionHelpers.getField(OkHttp.getInstance(), "client");
        idleUntil(() -> client.dispatcher().runningCallsCount() == 0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the week strip to the week at position and lays it out. */
    static RecyclerView showWeek(TestTimeActivity activity, int position) {
        RecyclerView strip = activity.findViewById(R.id.rv_test_body);
        strip.scrollToPosition(position);
        strip.measure(View.MeasureSpec.makeMeasureSpec(strip.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(strip.getHeight(), View.MeasureSpec.EXACTLY));
        strip.layout(strip.getLeft(), strip.getTop(), strip.getRight(), strip.getBottom());
        return strip;
    }

    /** Taps the strip's day at index 0..20 (Monday of last week is 0). */
    static void tapDay(TestTimeActivity activity, int index) {
        settle();
        RecyclerView strip = showWeek(activity, index / 7);
        ViewGroup week = (ViewGroup) strip.findViewHolderForAdapterPosition(index / 7).itemView;
        week.findViewWithTag("tv_" + index % 7).performClick();
    }

    /** Taps the day offset days from today. */
    static void pickDay(TestTimeActivity activity, int offset) {
        tapDay(activity, 7 + (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + offset);
    }

    static boolean shown(TestTimeActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
