/*
 * Robolectric tests for the game list and game details screens against the base class's fake
 * server. The details helper builds a details screen from a string id and a uuid, then waits for
 * the game name as the sign its reply was rendered. Tests check list rows and the intent a row
 * starts, and the pay and membership intents. They also cover network failures and a reply
 * reaching a destroyed screen. Finally they check the start button's result when the game's
 * package is or is not installed.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.http.Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Game lists and game details. */
public class GameJobsTest extends JobTestBase {

    /**
     * The id goes in as a string ("" + id), matching the string extra a list row sends, as the
     * "403" check below shows.
     */
    private static GameDetailsActivity details(int id, String uuid) {
        GameDetailsActivity d = Robolectric.buildActivity(GameDetailsActivity.class,
                intent(GameDetailsActivity.class)
                        .putExtra("id", "" + id).putExtra("uuid", uuid)).setup().get();
        idleUntil(() -> d.tvGameName.getText().length() > 0, 5000);
        return d;
    }

    @Test
    public void gameListsOpenDetails() {
        loginAs("13900139002");
        // Extra type 1 with id 0 and type 2 with id 41 each list two games here.
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class,
                intent(GameListActivity.class)
                        .putExtra("type", 1).putExtra("id", 0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getChildCount() == 2, 5000);
        assertTrue(text(list), text(list).contains("小猴摘香蕉\n提升持续注意力\n小猴摘香蕉训练版\n¥30.00\n声音小侦探"));
        // The second row is game 403; its id leaves as a string, along with its uuid.
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("403", next.getStringExtra("id"));
        assertEquals("b8d0f2a4c6e84f7b9d1f3a5c7e9b1403", next.getStringExtra("uuid"));

        GameListActivity catalog = Robolectric.buildActivity(GameListActivity.class,
                intent(GameListActivity.class)
                        .putExtra("type", 2).putExtra("id", 41)).setup().get();
        RecyclerView catalogRows = catalog.findViewById(R.id.recyclerview);
        idleUntil(() -> catalogRows.getChildCount() == 2, 5000);
        assertTrue(text(catalog), text(catalog).contains("小猴摘香蕉\n") && text(catalog).contains("颜色配对\n"));

        offline();
        for (int type = 1; type <= 2; type++) {
            // Clearing toasts makes each pass wait for a fresh network-error toast instead of
            // finding the previous screen's.
            ShadowToast.reset();
            Robolectric.buildActivity(GameListActivity.class, intent(GameListActivity.class).putExtra("type", type).putExtra("id", 41)).setup();
            idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        }
    }

    @Test
    public void gameDetailsBuyAndMembership() {
        loginAs("13900139002");
        GameDetailsActivity d = details(403, "b8d0f2a4c6e84f7b9d1f3a5c7e9b1403");
        assertTrue(text(d), text(d).contains("声音小侦探\n￥\n25.00"));
        assertEquals("立即购买", d.tvCommit.getText().toString());
        // A priced game sends ToPayActivity type false with goods id 503 and its goods uuid, not
        // the game's own id 403.
        d.tvCommit.performClick();
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(false, pay.getBooleanExtra("type", true));
        assertEquals(503, pay.getIntExtra("goodsId", 0));
        assertEquals("d1f3b5d7f9a14b2c8e0a2c4e6a8c0503", pay.getStringExtra("goodsUuid"));

        d.lnToVip.performClick();
        assertEquals(VipBaseActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedOrLateGameDetails() {
        loginAs("13900139002");
        Intent game = intent(GameDetailsActivity.class)
                .putExtra("id", "403").putExtra("uuid", "b8d0f2a4c6e84f7b9d1f3a5c7e9b1403");
        // The held lock delays the details reply past destroy; idleUntilReplied then delivers it
        // to the dead screen.
        synchronized (server) {   // the server answers once the screen is gone
            Robolectric.buildActivity(GameDetailsActivity.class, game).create().start().resume().pause().stop().destroy();
        }
        idleUntilReplied();

        // Creating apart from starting lets offline() fall between the two lifecycle steps.
        ActivityController<GameDetailsActivity> screen = Robolectric.buildActivity(GameDetailsActivity.class, game).create();
        offline();   // the membership answers, the details do not
        screen.start().resume().visible();
        idleUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // After the failure toast the latest dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startLaunchesTheInstalledGameElseOffersTheDownload() {
        loginAs("13800138001");
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game.banana";
        // Registering a PackageInfo with this package name in the shadow package manager makes the
        // game count as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // VIP and free for VIP
        GameDetailsActivity d = details(401, "b8d0f2a4c6e84f7b9d1f3a5c7e9b1401");
        assertEquals("0.00", d.tvGamePrice.getText().toString());
        assertEquals("开始训练", d.tvCommit.getText().toString());
        d.tvCommit.performClick();
        Intent start;
        // Intents without a component are skipped; the launch intent is the first started one that
        // names a class.
        do {
            start = shadowOf(d).getNextStartedActivity();
        } while (start.getComponent() == null);
        // The launch targets GameActivity in the installed package and passes user 201, game 401,
        // Url.http, a source type and the game's name, all as strings.
        assertEquals("com.example.game.banana.GameActivity", start.getComponent().getClassName());
        assertEquals("201", start.getStringExtra("user_id"));
        assertEquals("401", start.getStringExtra("id"));
        assertEquals(Url.http, start.getStringExtra("url"));
        assertEquals("APPGAME", start.getStringExtra("sourceType"));
        assertEquals("小猴摘香蕉", start.getStringExtra("data"));

        // a free game that is not installed
        GameDetailsActivity free = details(402, "b8d0f2a4c6e84f7b9d1f3a5c7e9b1402");
        // Game 402 is free but its package is not installed, so the tap adds a dialog fragment
        // tagged UpdateDialogFragment that offers the download by game name.
        assertEquals("开始训练", free.tvCommit.getText().toString());
        free.tvCommit.performClick();
        idleUntil(() -> free.getFragmentManager().findFragmentByTag("UpdateDialogFragment") != null, 5000);
        DialogFragment offer = (DialogFragment) free.getFragmentManager().findFragmentByTag("UpdateDialogFragment");
        assertNotNull(offer.getDialog());
        assertTrue(text(offer.getDialog().getWindow().getDecorView()).contains("是否下载颜色配对"));
    }
}
