/*
 * Robolectric tests for parenting articles. The list pages through articles and opens one in a
 * WebViewActivity; the favourites list opens and removes articles; and an article's page toggles
 * its favourite, tries to share and posts comments, which are checked on the test server. Failures
 * are caused by going offline, sending an expired token or sending a blank comment, and each must
 * end the loading and show a message without clearing what was typed. Setting Url.http back to
 * server.url() lets later requests reach the server again.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Parenting articles, one article's page (favourite, share, comment) and the favourites list. */
public class ParentingTest extends JobTestBase {

    /**
     * Builds the intent for an article id; the uuid is a fixed prefix followed by the id, so
     * article(1001) gives the same uuid written out in full in the other tests.
     */
    private static Intent article(int id) {
        return intent(ParentActivity.class).putExtra("id", id).putExtra("uuid", "5e7a9c1e3a5c4e7a9c1e3a5c7e9a" + id);
    }

    /** Taps view while offline: the loading it showed goes away and the network message shows. */
    private static void failsWithTheNetworkMessage(View tap) {
        // The count taken before the tap makes the wait need a new toast; otherwise an earlier
        // network message with the same text would satisfy it at once.
        int toasts = ShadowToast.shownToastCount();
        tap.performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts, 5000);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the loading that the tap opened, and it must be dismissed after the
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void articlesPageByPageAndOneOpens() {
        loginAs("13800138001");
        for (int i = 0; i < 20; i++) {
            // Twenty copies of article 1004 get ids 1050 to 1069. With the four stored articles
            // the list has 24 in all, so the first page shows 20 and the next load adds 4.
            JsonObject a = server.find("articles", "id", 1004).deepCopy();
            a.addProperty("id", 1050 + i);
            a.addProperty("createTime", "2025-01-" + (10 + i) + " 08:00:00");
            server.list("articles").add(a);
        }
        ParentListActivity list = Robolectric.buildActivity(ParentListActivity.class, intent(ParentListActivity.class)).setup().get();
        idleUntil(() -> list.recycler.getAdapter() != null && list.recycler.getChildCount() > 0, 5000);
        assertEquals(20, list.recycler.getAdapter().getItemCount());
        assertTrue(text(list), text(list).contains("如何在家帮助孩子开口说话"));
        // Offline, the load more must end its loading and show the network message without adding
        // rows.
        offline();
        list.refreshLayout.autoLoadMore();
        idleUntil(() -> !list.refreshLayout.isLoading(), 5000);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        Url.http = server.url();
        list.refreshLayout.autoLoadMore();
        idleUntil(() -> list.recycler.getAdapter().getItemCount() == 24, 5000);
        // a refresh the server refuses (the session ended) stops too
        SharedPreferencesUtils.putToken("expired");
        list.refreshLayout.autoRefresh();
        idleUntil(() -> !list.refreshLayout.isRefreshing(), 5000);

        // A row opens the article's web page, whose address is the server url plus the h5 path
        // with the article's id.
        list.recycler.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + "h5/parenting?id=1001", next.getStringExtra("url"));
    }

    @Test
    public void favouritesOpenAnArticleAndRemoveOne() {
        loginAs("13800138001");
        MyFavoriteActivity list = Robolectric.buildActivity(MyFavoriteActivity.class, intent(MyFavoriteActivity.class)).setup().get();
        idleUntil(() -> list.recycler.getChildCount() == 2, 5000);
        assertTrue(text(list), text(list).contains("感统失调的早期信号\n育儿要点\n浏览\n218"));
        list.recycler.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ParentActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is article 1002, which is passed on in the id extra.
        assertEquals(1002, next.getIntExtra("id", 0));

        // The collect icon on row 1 removes that favourite, article 1003, from the server and from
        // the adapter, and leaves 1002 in place.
        list.recycler.getChildAt(1).findViewById(R.id.imgCollect).performClick();
        idleUntil(() -> list.collectAdapter.getItemCount() == 1, 5000);
        assertEquals(0, server.filter("collects", "contentId", 1003).size());
        assertEquals(1, server.filter("collects", "contentId", 1002).size());

        offline();
        failsWithTheNetworkMessage(list.recycler.getChildAt(0).findViewById(R.id.imgCollect));
        // Load more must still end its loading while offline.
        list.refreshLayout.autoLoadMore();
        idleUntil(() -> !list.refreshLayout.isLoading(), 5000);
    }

    @Test
    public void articleIsCollectedSharedAndCommented() {
        loginAs("13800138001");
        ParentActivity page = Robolectric.buildActivity(ParentActivity.class, intent(ParentActivity.class)
                .putExtra("id", 1001).putExtra("uuid", "5e7a9c1e3a5c4e7a9c1e3a5c7e9a1001")).setup().get();
        idleUntil(() -> page.title.getText().length() > 0, 5000);
        assertEquals("如何在家帮助孩子开口说话", page.title.getText().toString());
        assertEquals("357", page.tvNum.getText().toString());

        // The collect icon toggles: the first tap adds a collect record on the server and the
        // second deletes it, and each shows its own toast.
        page.imgCollect.performClick();
        idleUntil(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(1, server.filter("collects", "contentId", 1001).size());
        page.imgCollect.performClick();
        idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(0, server.filter("collects", "contentId", 1001).size());

        page.imgShare.performClick();
        // Sharing checks for a client app that is not installed here, so the toast shows at once,
        // with no reply to wait for.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        page.editPingLun.setText("很实用，已经在家试了");
        page.tvCommitPingLun.performClick();
        idleUntil(() -> "添加评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A posted comment clears the input, and the server stores it as the first entry of its
        // comments list, with the article's id.
        assertEquals("", page.editPingLun.getText().toString());
        JsonObject comment = server.list("comments").get(0).getAsJsonObject();
        assertEquals("很实用，已经在家试了", comment.get("commentDetail").getAsString());
        assertEquals(1001, comment.get("informationId").getAsInt());
    }

    @Test
    public void failedCollectCancelAndCommentSaySo() {
        loginAs("13800138001");
        ParentActivity collected = Robolectric.buildActivity(ParentActivity.class, article(1002)).setup().get();
        ParentActivity page = Robolectric.buildActivity(ParentActivity.class, article(1001)).setup().get();
        idleUntil(() -> collected.title.getText().length() > 0 && page.title.getText().length() > 0, 5000);
        // Article 1002 is already a favourite (collectType 1), so its tap is a cancel while
        // article 1001's tap is an add, and both must fail offline.
        assertEquals(1, collected.collectType);
        offline();
        failsWithTheNetworkMessage(collected.imgCollect);
        failsWithTheNetworkMessage(page.imgCollect);
        page.editPingLun.setText("很实用");
        failsWithTheNetworkMessage(page.tvCommitPingLun);
        // A comment that failed to send stays in the input.
        assertEquals("很实用", page.editPingLun.getText().toString());
    }

    @Test
    public void articleLeftBeforeItLoadedLoadsNothing() {
        loginAs("13800138001");
        // The whole lifecycle runs inside the block; idleUntilReplied then lets the reply be
        // handled, and the test passes if that raises nothing on the destroyed screen.
        synchronized (server) {   // the server answers once the screen is gone
            Robolectric.buildActivity(ParentActivity.class, article(1001)).create().start().resume().pause().stop().destroy();
        }
        idleUntilReplied();
    }

    @Test
    public void blankCommentIsRefusedWithTheMessage() {
        loginAs("13800138001");
        ParentActivity page = Robolectric.buildActivity(ParentActivity.class, intent(ParentActivity.class)
                .putExtra("id", 1002).putExtra("uuid", "5e7a9c1e3a5c4e7a9c1e3a5c7e9a1002")).setup().get();
        // An empty input is refused on the device: the toast is checked straight after the tap,
        // with no reply to wait for.
        page.tvCommitPingLun.performClick();
        assertEquals("评论为空，请输入评论", ShadowToast.getTextOfLatestToast());
        // Spaces pass that check and reach the server, whose refusal is waited for; nothing is
        // stored and the spaces stay in the input.
        page.editPingLun.setText("   ");
        page.tvCommitPingLun.performClick();
        idleUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(0, server.list("comments").size());
        assertEquals("   ", page.editPingLun.getText().toString());
    }
}
