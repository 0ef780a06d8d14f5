/*
 * Runs the checkout and membership screens against the test server, where every payment answers
 * unpaid. The checkout helper builds the checkout screen for a course or a game. pickTenOff
 * answers the coupon chooser without running it, while the first test runs the chooser screen for
 * real and hands its result back by hand. Orders are then read from the server's store through
 * ordersOf. This lets a test check the amount, pay type, coupon and status the screen sent, and
 * confirm that an unpaid order neither uses up a coupon nor makes the parent a member.
 */
package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.android.ybc.parent.http.Url;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import localserver.AccountApi;

/** Checkout with the coupon chooser, and membership: the payment answers unpaid. */
public class CheckoutJobsTest extends JobTestBase {

    /**
     * The type flag is true for a course and false for a game. Games also need the goods id and
     * the two uuids, which course checkouts leave at 0 and empty.
     */
    private static ToPayActivity checkout(boolean course, int id, String uuid, int goodsId, String goodsUuid) {
        return Robolectric.buildActivity(ToPayActivity.class,
                intent(ToPayActivity.class).putExtra("type", course)
                        .putExtra("id", id).putExtra("uuid", uuid)
                        .putExtra("goodsId", goodsId).putExtra("goodsUuid", goodsUuid)).setup().get();
    }

    /**
     * Chosen over the base class's text helper whenever the argument is a TextView, returning just
     * that view's own text.
     */
    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Opens the coupon chooser and answers with the parent's 10 yuan coupon. */
    private static void pickTenOff(ToPayActivity pay) {
        // The coupon tap must start the chooser for result, or chooser below is null. The discount
        // goes back as the string "10", not as a number.
        pay.lnCoupon.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("name", "新人立减券").putExtra("result", "10").putExtra("couponId", 605));
    }

    private static JsonArray ordersOf(int parentId) {
        // Returns the stored orders of that parent in the order they were added, so get(0) is the
        // first order a test made.
        return server.filter("orders", "parentId", parentId);
    }

    @Test
    public void courseCheckoutWithACouponMakesAnUnpaidOrder() {
        loginAs("13900139002");
        ToPayActivity pay = checkout(true, 311, "", 0, "");
        // The non-member price of course 311 is 99, and this parent has one usable coupon.
        idleUntil(() -> text(pay.tvPayPrice).equals("￥99.0") && text(pay.tvCoupon).equals("1张优惠券可用"), 5000);
        assertEquals("自闭症儿童社交干预入门", text(pay.tvGameName));

        pay.lnCoupon.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(UserCouponActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The chooser is built from the very intent the checkout sent, so it sees the same extras
        // a real start would.
        UserCouponActivity coupons = Robolectric.buildActivity(UserCouponActivity.class, chooser.intent).setup().get();
        idleUntil(() -> coupons.recycler.getChildCount() == 1, 5000);
        assertTrue(text(coupons), text(coupons).contains("新人立减券"));
        // A refresh while offline must stop its spinner and show the network error. Url.http is
        // then pointed back at the server so the next steps work.
        offline();
        coupons.refreshLayout.autoRefresh();
        idleUntil(() -> !coupons.refreshLayout.isRefreshing(), 5000);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        Url.http = server.url();
        coupons.recycler.getChildAt(0).findViewById(R.id.tvGoToUse).performClick();
        assertTrue(coupons.isFinishing());
        // Hands the chooser's own result code and intent to the checkout, as the system would on
        // return: 99 less the 10-yuan coupon gives 89.
        shadowOf(pay).receiveResult(chooser.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("￥89.0", text(pay.tvPayPrice));
        assertEquals("新人立减券", text(pay.tvCoupon));

        // Alipay (the default) answers unpaid: the screen reloads without the coupon
        pay.tvCommit.performClick();
        // The pay price going back to 99.0 shows that the screen reloaded after the failure and
        // dropped the coupon.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && text(pay.tvPayPrice).equals("￥99.0"), 10000);
        JsonObject order = ordersOf(102).get(0).getAsJsonObject();
        assertEquals("WAITPAY", order.get("orderStatus").getAsString());
        assertEquals("ALIAPP", order.get("payType").getAsString());
        assertEquals("89.00", order.get("payAmount").getAsString());
        assertEquals(605, order.get("couponId").getAsInt());
        assertEquals(311, order.get("courseId").getAsInt());
        // 203 is this parent's child, sent as the student the course is bought for.
        assertEquals(203, order.get("studentId").getAsInt());

        // WeChat Pay: WeChat is not installed here
        pay.reWeChatPay.performClick();
        pay.tvCommit.performClick();
        // Waits for the second order first, so the missing-WeChat toast is not checked before the
        // order exists.
        idleUntil(() -> ordersOf(102).size() == 2, 5000);
        idleUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        JsonObject second = ordersOf(102).get(1).getAsJsonObject();
        assertEquals("APP", second.get("payType").getAsString());
        assertEquals("99.00", second.get("payAmount").getAsString());
        // Reloaded without the coupon, the second order pays the full 99.00 and sends no coupon id
        // at all.
        assertFalse(second.has("couponId"));
        assertEquals("WAITPAY", second.get("orderStatus").getAsString());
        // Two unpaid orders, one of them carrying the coupon, still leave coupon 605 unused.
        assertEquals("UNUSED", server.find("coupons", "id", 605).get("status").getAsString());
    }

    @Test
    public void couponOnAPriceWithCentsKeepsTheCents() {
        loginAs("13900139002");
        server.find("courses", "id", 311).addProperty("coursePrice", "99.95");
        ToPayActivity pay = checkout(true, 311, "", 0, "");
        // The label rounds 99.95 to 100.0, while the stored price keeps the cents.
        idleUntil(() -> text(pay.tvPayPrice).equals("￥100.0") && text(pay.tvCoupon).equals("1张优惠券可用"), 5000);
        pickTenOff(pay);
        // After the 10-yuan coupon the field holds 89.95, so the subtraction works on the
        // unrounded price, not on the label.
        assertEquals(89.95, (Double) ReflectionHelpers.getField(pay, "price"), 0);
    }

    @Test
    public void payOrCouponBeforeThePriceDoesNothing() {
        loginAs("13900139002");
        Intent course = intent(ToPayActivity.class).putExtra("type", true).putExtra("id", 311);
        // Only create runs before going offline, so requests sent there are answered and requests
        // sent later are not.
        ActivityController<ToPayActivity> screen = Robolectric.buildActivity(ToPayActivity.class, course).create();
        offline();   // the course and the coupons answer, the price (the membership request) does not
        ToPayActivity pay = screen.start().resume().visible().get();
        idleUntil(() -> text(pay.tvGameName).length() > 0 && text(pay.tvCoupon).equals("1张优惠券可用"), 5000);
        // Waits until every outstanding request has been answered or has failed, so the taps below
        // meet a screen with no price.
        idleUntilReplied();
        pay.tvCommit.performClick();
        // The chooser still opens, but the coupon it returns is not applied, so the label keeps
        // its count.
        pickTenOff(pay);
        assertEquals("1张优惠券可用", text(pay.tvCoupon));
    }

    @Test
    public void checkoutLeftBeforeTheCourseAnsweredLoadsNothing() {
        loginAs("13900139002");
        // Holding the server's monitor for the screen's whole life keeps its answer back until the
        // screen is destroyed. The test passes if that late answer reaches a destroyed screen
        // without throwing.
        synchronized (server) {   // the server answers once the screen is gone
            Robolectric.buildActivity(ToPayActivity.class, intent(ToPayActivity.class)
                    .putExtra("type", true).putExtra("id", 311)).create().start().resume().pause().stop().destroy();
        }
        // Lets the held answers arrive and waits for them.
        idleUntilReplied();
    }

    @Test
    public void vipPaysTheVipPriceAndNoCouponsSaysSo() {
        loginAs("13800138001");
        ToPayActivity vip = checkout(true, 311, "", 0, "");
        // A member pays the member price of 79 and has two coupons.
        idleUntil(() -> text(vip.tvPayPrice).equals("￥79.0") && text(vip.tvCoupon).equals("2张优惠券可用"), 5000);

        loginAs("13700137003");
        // Logging in as another parent replaces the session, so this second screen shows that
        // parent's full price and no coupons.
        ToPayActivity none = checkout(true, 311, "", 0, "");
        idleUntil(() -> text(none.tvPayPrice).equals("￥99.0") && text(none.tvCoupon).equals("0张优惠券可用"), 5000);
        none.lnCoupon.performClick();
        assertEquals("暂无优惠券可使用", ShadowToast.getTextOfLatestToast());
        // With no coupons, the chooser is never started.
        assertEquals(null, shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void boughtGameIsRefusedWithTheServersMessage() {
        loginAs("13900139002");
        JsonObject paid = new JsonObject();
        paid.addProperty("parentId", 102);
        paid.addProperty("goodsId", 503);
        paid.addProperty("orderStatus", "ALREADYRECEIVING");
        // A paid order for goods 503 is stored for parent 102 before the checkout opens, so the
        // server refuses a second purchase.
        server.list("orders").add(paid);
        ToPayActivity pay = checkout(false, 403, "b8d0f2a4c6e84f7b9d1f3a5c7e9b1403", 503, "d1f3b5d7f9a14b2c8e0a2c4e6a8c0503");
        // 25.0 is the non-member price of the permanent-use version of the game.
        idleUntil(() -> text(pay.tvPayPrice).equals("￥25.0"), 5000);
        assertEquals("声音小侦探（永久使用）", text(pay.tvGameName));
        pay.tvCommit.performClick();
        idleUntil(() -> "您已购买过该商品".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Only the seeded order is there, so the refusal made no new order.
        assertEquals(1, ordersOf(102).size());
    }

    @Test
    public void membershipMakesAnUnpaidOrderAndNoVip() {
        loginAs("13900139002");
        VipBaseActivity vip = Robolectric.buildActivity(VipBaseActivity.class,
                intent(VipBaseActivity.class)).setup().get();
        idleUntil(() -> text(vip.tvYearPrice).equals("298.00"), 5000);
        // Each plan shows the price to pay and then its list price: month 30.00 instead of 45.00,
        // quarter 80.00 instead of 135.00.
        assertTrue(text(vip), text(vip).contains("月卡\n￥\n30.00\n￥45.00\n季卡\n￥\n80.00\n￥135.00"));

        // The year plan is picked explicitly, so the test does not depend on which plan is
        // selected by default.
        vip.lnYear.performClick();
        vip.tvToPay.performClick();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        JsonObject order = ordersOf(102).get(0).getAsJsonObject();
        // The plan is sent in ageingExpireTime as its name, YEAR, not as a date.
        assertEquals("YEAR", order.get("ageingExpireTime").getAsString());
        assertEquals("298.00", order.get("payAmount").getAsString());
        assertEquals("WAITPAY", order.get("orderStatus").getAsString());

        vip.reWeChatPay.performClick();
        // The pay type and then the plan are switched, and both carry into the next order: WeChat
        // and the 30.00 month card.
        vip.lnMonth.performClick();
        vip.tvToPay.performClick();
        idleUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000);
        JsonObject second = ordersOf(102).get(1).getAsJsonObject();
        assertEquals("APP", second.get("payType").getAsString());
        assertEquals("30.00", second.get("payAmount").getAsString());
        assertFalse(vip.isFinishing());
        // Neither unpaid order made the parent a member, and the screen stays open for another
        // try.
        assertFalse(AccountApi.isVip(server.find("parents", "id", 102)));
    }
}
