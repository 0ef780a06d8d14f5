/*
 * Drives the main screen's courses and games tabs against the shared test server, checking what
 * each tab shows and what each tap opens. The tab helper builds the main screen, taps a tab and
 * waits until the page text holds the expected titles. Each test then reads the screen as one
 * block of text and compares prices, counts and the extras of the intents it starts. Which prices
 * show depends on the logged-in parent: one account sees member prices and another sees full
 * prices. Going offline after the screen is built makes both tabs show an error toast instead.
 */
package com.android.ybc.parent.main;

import static com.android.ybc.parent.main.HomeTabTest.opens;
import static com.android.ybc.parent.main.HomeTabTest.screen;
import static com.android.ybc.parent.main.MainScreenTest.in;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.fragment.CourseFragment;
import com.android.ybc.parent.fragment.CrossTrainingFragment;
import com.android.ybc.parent.ui.CourseLearningActivity;
import com.android.ybc.parent.ui.CourseListActivity;
import com.android.ybc.parent.ui.GameDetailsActivity;
import com.android.ybc.parent.ui.GameListActivity;
import com.android.ybc.parent.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The courses tab and the games tab, priced by the parent's VIP state. */
public class ShopTabsTest extends JobTestBase {

    /**
     * Needs at least one awaited string. It waits only for the first and the last, so with a
     * single string both checks look at the same text, and an empty list fails on awaited[0].
     */
    private static MainActivity tab(int tab, String... awaited) {
        MainActivity main = MainScreenTest.main(null);
        main.findViewById(tab).performClick();
        idleUntil(() -> text(main).contains(awaited[0]) && text(main).contains(awaited[awaited.length - 1]), 5000);
        return main;
    }

    @Test
    public void coursesTabShowsBannerFreeAndPricedCourses() {
        loginAs("13800138001");
        MainActivity main = tab(R.id.ll_course, "注意力训练21天", "感统训练居家小游戏");
        String t = text(main);
        // Each course row's text runs title then learner count, so checking the two together ties
        // the count to the right course.
        assertTrue(t, t.contains("儿童语言发育早知道\n1280人已学") && t.contains("感统训练居家小游戏\n860人已学"));
        // VIP: the VIP price, and 0 for a VIP-free course.
        assertTrue(t, t.contains("自闭症儿童社交干预入门") && t.contains("79.00\n199.00"));
        // The VIP-free course shows 0 before its list price. For a parent without VIP the same
        // pair reads 129.00 then 259.00, as the non-VIP test checks.
        assertTrue(t, t.contains("0\n259.00"));
        // The first course row carries course 311, the course the checkout tests buy at 79 for a
        // member and 99 for a non-member.
        Intent course = opens(main, ((RecyclerView) in(main, CourseFragment.class, R.id.recycler)).getChildAt(0));
        assertEquals(CourseLearningActivity.class.getName(), screen(course));
        assertEquals(311, course.getIntExtra("id", 0));
        // The free and the quality course entries open the same kind of list, told apart only by
        // the type extra: 1 and 2.
        assertEquals(1, opens(main, in(main, CourseFragment.class, R.id.lnFreeCourse)).getIntExtra("type", 0));
        assertEquals(2, opens(main, in(main, CourseFragment.class, R.id.lnQualityCourse)).getIntExtra("type", 0));
        // The banner's second picture switches to the games tab.
        BGABanner banner = in(main, CourseFragment.class, R.id.banner_guide_content);
        // The courses banner holds three pictures; the games banner holds two.
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        ((ViewGroup) banner.getViewPager()).getChildAt(1).performClick();
        idleUntil(() -> text(main).contains("小猴摘香蕉"), 5000);
        // The games tab's label takes this text colour once that tab is shown, so the check proves
        // the switch happened and not only that the games text loaded.
        assertEquals(0xff00cc99, ((TextView) main.findViewById(R.id.tv_cross_training)).getCurrentTextColor());
    }

    @Test
    public void gamesTabShowsBannerRecommendedGamesAndCatalog() {
        loginAs("13800138001");
        MainActivity main = tab(R.id.ll_cross_training, "听觉辨识", "声音小侦探");
        String t = text(main);
        // For a member, the recommended game reads as free to members instead of showing a price.
        assertTrue(t, t.contains("小猴摘香蕉\n提升持续注意力\n小猴摘香蕉训练版\n会员免费"));
        // The same game costs 18.00 for a member and 25.00 without VIP.
        assertTrue(t, t.contains("声音小侦探") && t.contains("¥18.00"));
        // This game must not appear for this parent anywhere on the tab.
        assertFalse(t, t.contains("颜色配对"));
        assertTrue(t, t.contains("认知训练\n专注力\n听觉辨识"));
        BGABanner banner = in(main, CrossTrainingFragment.class, R.id.banner_guide_content);
        assertEquals(2, banner.getViewPager().getAdapter().getCount());

        Intent game = opens(main, ((RecyclerView) in(main, CrossTrainingFragment.class, R.id.recyclerview)).getChildAt(0));
        assertEquals(GameDetailsActivity.class.getName(), screen(game));
        // Game ids go out as a String extra, while course ids above go out as an int, so the
        // reader must use the matching getter.
        assertEquals("401", game.getStringExtra("id"));
        RecyclerView catalog = in(main, CrossTrainingFragment.class, R.id.recycler);
        // Each catalog row holds its own nested list under the same recycler id. The lookup starts
        // from the row so it reaches the inner list, not the outer one.
        Intent list = opens(main, ((RecyclerView) catalog.getChildAt(0).findViewById(R.id.recycler)).getChildAt(0));
        assertEquals(GameListActivity.class.getName(), screen(list));
        assertEquals(2, list.getIntExtra("type", 0));
        assertEquals(41, list.getIntExtra("id", 0));
        Intent more = opens(main, in(main, CrossTrainingFragment.class, R.id.lnMore));
        assertEquals(1, more.getIntExtra("type", 0));
        // Reading with a default of -1 shows that the more-link really puts an id of 0 rather than
        // leaving the extra out.
        assertEquals(0, more.getIntExtra("id", -1));
    }

    @Test
    public void withoutVipTheFullPricesShow() {
        loginAs("13900139002");
        MainActivity main = tab(R.id.ll_course, "注意力训练21天", "感统训练居家小游戏");
        // Without VIP both courses show full price next to their list prices, where the member saw
        // 79.00 and 0.
        assertTrue(text(main).contains("99.00\n199.00") && text(main).contains("129.00\n259.00"));
        main.findViewById(R.id.ll_cross_training).performClick();
        // The games tab is reached from the same screen without the helper, so this wait covers
        // only its last row.
        idleUntil(() -> text(main).contains("声音小侦探"), 5000);
        assertTrue(text(main).contains("¥30.00") && text(main).contains("¥25.00"));
    }

    @Test
    public void coursesAndGamesTabsSayWhenTheMemberStateCannotBeHad() {
        loginAs("13800138001");
        MainActivity main = MainScreenTest.main(null);
        // The screen is built while online, so only the requests made after the tab taps fail.
        offline();
        for (int tab : new int[]{R.id.ll_course, R.id.ll_cross_training}) {
            // Clearing toasts first keeps the previous tab's error toast from satisfying the next
            // wait.
            ShadowToast.reset();
            main.findViewById(tab).performClick();
            idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        }
    }
}
