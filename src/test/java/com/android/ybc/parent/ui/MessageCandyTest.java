/*
 * Robolectric tests that log in as a parent, build the message, candy and feedback screens against
 * the shared test server, and assert what they show once the server's replies are handled. Where
 * paging is checked, extra records are added to the server's lists before the screen is built, so
 * its first request already sees them. idleUntil polls until its condition holds or the time given
 * runs out.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Messages by category, candy and gold, and the parent's feedback. */
public class MessageCandyTest extends JobTestBase {

    @Test
    public void categoryOpensItsMessagesPageByPage() {
        loginAs("13800138001");
        MessageActivity menu = Robolectric.buildActivity(MessageActivity.class, intent(MessageActivity.class)).setup().get();
        menu.findViewById(R.id.lnOrgan).performClick();
        // The intent is only captured, not launched; building MessageDetailsActivity from it below
        // keeps the extras the menu put in.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());

        for (int i = 0; i < 20; i++) {
            // deepCopy keeps message 803 unchanged while each copy gets its own id, title and
            // date; ids run from 8500 to 8519 and every copy is dated earlier than the messages
            // checked below, so the copies sort after them.
            JsonObject m = server.find("messages", "id", 803).deepCopy();
            m.addProperty("id", 8500 + i);
            m.addProperty("title", "通知" + i);
            m.addProperty("createTime", "2025-01-" + (10 + i) + " 08:00:00");
            server.list("messages").add(m);
        }
        MessageDetailsActivity list = Robolectric.buildActivity(MessageDetailsActivity.class, next).setup().get();
        idleUntil(() -> list.recycler.getAdapter() != null && list.recycler.getChildCount() > 0, 5000);
        assertEquals("机构信息", list.tvTitle.getText().toString());
        // the organisations of both children (1 and 2), newest first
        assertTrue(text(list), text(list).contains("2025-06-03 08:00:00\n星语新训练室开放\n二楼新言语训练室已开放。\n"
                + "2025-05-28 16:00:00\n阳光端午放假通知"));
        // The first page holds 20 rows, so the load more adds the remaining 2 of the 22.
        assertEquals(20, list.recycler.getAdapter().getItemCount());
        loadMoreFailedRefusedThenAgain(list.refreshLayout);
        assertEquals(22, list.recycler.getAdapter().getItemCount());

        // A refresh starts again from the first page and replaces the rows, which brings the count
        // back to 20.
        list.refreshLayout.autoRefresh();
        idleUntil(() -> !list.refreshLayout.isRefreshing(), 5000);
        assertEquals(20, list.recycler.getAdapter().getItemCount());
    }

    @Test
    public void messagesAreTheParentsOwn() {
        loginAs("13900139002");
        // The second parent opens type 3 directly, and no message there is theirs, so the empty
        // view shows and the list is hidden.
        MessageDetailsActivity list = Robolectric.buildActivity(MessageDetailsActivity.class,
                intent(MessageDetailsActivity.class).putExtra("type", 3)).setup().get();
        idleUntil(() -> list.lnNotData.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, list.recycler.getVisibility());
    }

    @Test
    public void candyAndGoldTotalsAndLog() {
        loginAs("13800138001");
        MyCandyActivity a = Robolectric.buildActivity(MyCandyActivity.class,
                intent(MyCandyActivity.class).putExtra("type", 1)).setup().get();
        idleUntilReplied();
        assertEquals("5", a.tvCandyNum.getText().toString());
        assertEquals("6", a.tvGoldCoinNumCount.getText().toString());
        // The gold log lists the newer entry first, each entry as name, time and amount.
        assertTrue(text(a), text(a).contains("颜色配对\n2025-06-06 19:40:00\n5金币\n小猴摘香蕉\n2025-06-05 19:20:00"));
    }

    @Test
    public void feedbackFromTheServer() {
        loginAs("13800138001");
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class, intent(FeedBackActivity.class)).setup().get();
        idleUntil(() -> a.recycler.getChildCount() == 2, 5000);
        String shown = text(a.recycler);
        // The index comparison checks order: the first quoted feedback must appear above the
        // second in the recycler's text.
        assertTrue(shown, shown.indexOf("希望增加课程下载功能。") < shown.indexOf("视频播放时偶尔卡顿。"));
        assertTrue(shown, shown.contains("待跟进"));
        assertTrue(shown, shown.contains("已跟进"));
        assertTrue(shown, shown.contains("答：已优化视频加载，请更新到最新版本。"));
    }
}
