/*
 * Pages through the coupon and order screens, whose status tabs sit in a ViewPager2, and checks
 * paging, detail rows and failures. pageView finds a view inside the page now shown by going
 * through the pager's inner RecyclerView. This is needed because the pages share ids, so the
 * screen's findViewById cannot tell them apart. Tests add copies of seeded coupons or orders so
 * one status has more than a page of ten. They then load more through the page's
 * SmartRefreshLayout and count the adapter's items.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Coupons and orders by status, page by page. */
public class CouponOrderTest extends JobTestBase {

    /** The RecyclerView of the pager's page now shown (the pages share their ids). */
    private static RecyclerView shownList(Activity a) {
        // Returns null while the current page is not laid out, so callers wait until it is
        // non-null.
        return pageView(a, R.id.recycler);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T pageView(Activity a, int id) {
        // ViewPager2's first child is its inner RecyclerView, whose layout manager maps the
        // current tab to its page view.
        ViewPager2 pager = a.findViewById(R.id.view_pager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(pager.getCurrentItem());
        // A page that is not laid out yet gives null rather than throwing.
        return page == null ? null : (T) page.findViewById(id);
    }

    /** Ten more unused coupons: twelve, two pages. */
    private static void moreCoupons() {
        for (int i = 0; i < 10; i++) {
            // deepCopy leaves the seeded coupon 601 untouched, and each copy gets its own id, 6100
            // to 6109.
            JsonObject c = server.find("coupons", "id", 601).deepCopy();
            c.addProperty("id", 6100 + i);
            server.list("coupons").add(c);
        }
    }

    @Test
    public void couponsByStatusPageByPageWithDetails() {
        loginAs("13800138001");
        moreCoupons();
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class, intent(CouponActivity.class)).setup().get();
        idleUntil(() -> shownList(a) != null && shownList(a).getChildCount() > 0, 5000);
        RecyclerView unused = shownList(a);
        // The first page holds ten of the twelve unused coupons; loading more adds the last two.
        assertEquals(10, unused.getAdapter().getItemCount());
        ((SmartRefreshLayout) pageView(a, R.id.refreshLayout)).autoLoadMore();
        idleUntil(() -> unused.getAdapter().getItemCount() == 12, 5000);

        View row = unused.getChildAt(0);
        // A coupon's detail line starts hidden and opens when its toggle is tapped.
        assertEquals(View.GONE, row.findViewById(R.id.lnLine).getVisibility());
        row.findViewById(R.id.lnLineVis).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.lnLine).getVisibility());
        assertTrue(text(row), text(row).contains("新人立减券"));
        assertTrue(text(row), text(row).contains("购买课程或游戏时立减10元"));

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Comparing against unused makes the wait hold out for the third tab's own list, not the
        // first tab's.
        idleUntil(() -> shownList(a) != null && shownList(a) != unused && shownList(a).getChildCount() > 0, 5000);
        assertEquals(1, shownList(a).getAdapter().getItemCount());
        assertTrue(text(shownList(a)), text(shownList(a)).contains("国庆优惠券"));
    }

    @Test
    public void aCouponPageThatFailsOrIsRefusedStopsTheSpinnerAndIsAskedAgain() {
        loginAs("13800138001");
        moreCoupons();
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class, intent(CouponActivity.class)).setup().get();
        idleUntil(() -> shownList(a) != null && shownList(a).getChildCount() > 0, 5000);
        RecyclerView unused = shownList(a);
        SmartRefreshLayout refresh = pageView(a, R.id.refreshLayout);
        // After loading more has failed and then been refused, asking again still fetches the
        // remaining two coupons.
        loadMoreFailedRefusedThenAgain(refresh);
        idleUntil(() -> unused.getAdapter().getItemCount() == 12, 5000);
    }

    @Test
    public void couponsRefusedWithoutLoginShowTheServersMessage() {
        // With no login the server refuses, and its message is shown as is.
        Robolectric.buildActivity(CouponActivity.class, intent(CouponActivity.class)).setup();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordersByStatusPageByPage() {
        loginAs("13700137003");
        for (int i = 0; i < 8; i++) {
            // Each copy keeps order 1403's other fields but gets its own id (1500 to 1507), order
            // number and creation time.
            JsonObject o = server.find("orders", "id", 1403).deepCopy();
            o.addProperty("id", 1500 + i);
            o.addProperty("orderNumber", "2025010100000" + i);
            o.addProperty("createTime", "2025-01-0" + (i + 1) + " 10:00:00");
            server.list("orders").add(o);
        }
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class, intent(OrderInfoActivity.class)).setup().get();
        idleUntil(() -> shownList(a) != null && shownList(a).getChildCount() > 0, 5000);
        RecyclerView all = shownList(a);
        // This parent's orders now come to twelve: ten on the first page and two more after
        // loading.
        assertEquals(10, all.getAdapter().getItemCount());
        assertTrue(text(all), text(all).contains("待付款\n自闭症儿童社交干预入门\n2025-05-20 09:00:00\n¥99.00"));
        // A page that failed is asked again.
        SmartRefreshLayout refresh = pageView(a, R.id.refreshLayout);
        offline();
        refresh.autoLoadMore();
        // The spinner must stop even though the page failed. Url.http then points back at the
        // server so the retry can succeed.
        idleUntil(() -> !refresh.isLoading(), 5000);
        Url.http = server.url();
        refresh.autoLoadMore();
        idleUntil(() -> all.getAdapter().getItemCount() == 12, 5000);

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idleUntil(() -> shownList(a) != null && shownList(a) != all && shownList(a).getAdapter() != null, 5000);
        // Nine orders sit on the third tab, fewer than the page size, so one page holds them all.
        assertEquals(9, shownList(a).getAdapter().getItemCount());
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idleUntil(() -> shownList(a) != null && shownList(a).getAdapter() != null
                && shownList(a).getAdapter().getItemCount() == 1, 5000);
        // The second tab lists only the year membership order.
        assertTrue(text(shownList(a)), text(shownList(a)).contains("会员（年卡）"));
    }

    @Test
    public void ordersThatFailOrAreRefusedStopTheSpinner() {
        loginAs("13700137003");
        OrderInfoActivity a = Robolectric.buildActivity(OrderInfoActivity.class, intent(OrderInfoActivity.class)).setup().get();
        idleUntil(() -> shownList(a) != null && shownList(a).getChildCount() > 0, 5000);
        SmartRefreshLayout refresh = pageView(a, R.id.refreshLayout);
        offline();
        // An offline refresh stops its spinner and shows the network error.
        refresh.autoRefresh();
        idleUntil(() -> !refresh.isRefreshing(), 5000);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        Url.http = server.url();
        // A token the server does not accept makes the next refresh get refused, and the spinner
        // must stop in that case too.
        SharedPreferencesUtils.putToken("expired");
        refresh.autoRefresh();
        idleUntil(() -> !refresh.isRefreshing(), 5000);
    }
}
