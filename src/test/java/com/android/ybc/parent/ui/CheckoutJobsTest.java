package com.android.ybc.parent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.ybc.parent.JobTestBase;
import com.android.ybc.parent.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Checkout with the coupon chooser, and membership. */
public class CheckoutJobsTest extends JobTestBase {

    private static ToPayActivity checkout(boolean course, int id, String uuid, int goodsId, String goodsUuid) {
        return Robolectric.buildActivity(ToPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToPayActivity.class).putExtra("type", course)
                        .putExtra("id", id).putExtra("uuid", uuid)
                        .putExtra("goodsId", goodsId).putExtra("goodsUuid", goodsUuid)).setup().get();
    }

    private static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    @Test
    public void courseCheckoutWithACouponMakesAnUnpaidOrder() {
        System.out.println("T start " + System.currentTimeMillis());
        loginAs("13900139002");
        ToPayActivity pay = checkout(true, 311, "", 0, "");
        idleUntil(() -> text(pay.tvPayPrice).equals("￥99.0") && text(pay.tvCoupon).equals("1张优惠券可用"), 5000);
        assertEquals("自闭症儿童社交干预入门", text(pay.tvGameName));

        pay.lnCoupon.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(UserCouponActivity.class.getName(), chooser.intent.getComponent().getClassName());
        UserCouponActivity coupons = Robolectric.buildActivity(UserCouponActivity.class, chooser.intent).setup().get();
        idleUntil(() -> coupons.recycler.getChildCount() == 1, 5000);
        assertTrue(text(coupons), text(coupons).contains("新人立减券"));
        coupons.recycler.getChildAt(0).findViewById(R.id.tvGoToUse).performClick();
        assertTrue(coupons.isFinishing());
        shadowOf(pay).receiveResult(chooser.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("￥89.0", text(pay.tvPayPrice));
        assertEquals("新人立减券", text(pay.tvCoupon));

        // Alipay (the default)
        long t0 = System.currentTimeMillis(); System.out.println("T commit");
        pay.tvCommit.performClick();
        idleUntil(() -> server.filter("orders", "parentId", 102).size() == 1, 5000);
        JsonObject order = server.filter("orders", "parentId", 102).get(0).getAsJsonObject();
        assertEquals("WAITPAY", order.get("orderStatus").getAsString());
        assertEquals("89.00", order.get("payAmount").getAsString());
        assertEquals(605, order.get("couponId").getAsInt());
        assertEquals(311, order.get("courseId").getAsInt());
        assertEquals(203, order.get("studentId").getAsInt());
        System.out.println("T order " + (System.currentTimeMillis() - t0));
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 20000);
        System.out.println("T toast " + (System.currentTimeMillis() - t0));
    }
}
