// Stand-in for the app's backend (not available here): the parent's coupons, checkout orders for courses and games, and membership orders.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data keys: "coupons" {id, parentId, name, discount (whole yuan), status UNUSED|USED|EXPIRE,
 * startTime, endTime, instructions}, "vipPrices" (one entry: monthPrice, quarterPrice, yearPrice and
 * the struck-through *DiscountPrice), "orders" {id, uuid, parentId, studentId, orderNumber,
 * orderConent, createTime, payAmount, orderStatus, payType, goodsType COURSE|GOODS|VIP, courseId |
 * goodsId + number | ageingExpireTime + number, couponId}.
 * Checkout makes a WAITPAY order and answers the payment channel's parameters (payMap). Payment
 * itself is the channels' business: nothing here marks an order paid, so it stays WAITPAY and the
 * coupon it names stays UNUSED.
 */
public class PayApi {

    /** Statuses of a paid order. */
    private static final String[] PAID = {"WAITRECEIVING", "ALREADYRECEIVING"};
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_PARTNER_ID = "1230000109";
    private static final String ALIPAY_APP_ID = "2021000000000000";

    static void register(LocalServer s) {
        s.route("GET", "ybk-user-coupon-user/page/{page}/{size}", r -> {
            String status = r.str("status");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("coupons", "parentId", r.parentId())) {
                JsonObject c = e.getAsJsonObject();
                if (status == null || status.isEmpty() || status.equals(c.get("status").getAsString())) {
                    rows.add(LocalServer.pick(c, "id", "name", "discount", "status", "startTime", "endTime", "instructions"));
                }
            }
            return LocalServer.page(rows, r.intVar("page"), r.intVar("size"));
        });

        s.route("POST", "ybk-user-order/confirm/{payType}", r -> {
            String payType = payType(r.var("payType"));
            JsonObject student = s.childOf(r, r.integer("orgStudentId", 0));
            JsonObject order = new JsonObject();
            double price;
            if (r.str("courseId") != null) {
                JsonObject course = s.find("courses", "id", r.integer("courseId", 0));
                if (course == null) {
                    throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "课程不存在或已下架");
                }
                if (paidFor(s, r.parentId(), "courseId", course.get("id").getAsInt())) {
                    throw bad("您已购买过该课程");
                }
                price = Double.parseDouble((AccountApi.isVip(r.parent) ? course.get("courseVipPrice")
                        : course.get("coursePrice")).getAsString());
                order.addProperty("goodsType", "COURSE");
                order.add("courseId", course.get("id"));
                order.add("orderConent", course.get("title"));
            } else {
                JsonObject goods = s.find("goods", "id", r.integer("goodsId", 0));
                if (goods == null) {
                    throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "商品不存在");
                }
                if (paidFor(s, r.parentId(), "goodsId", goods.get("id").getAsInt())) {
                    throw bad("您已购买过该商品");
                }
                int number = r.integer("number", 0);
                if (number < 1) {
                    throw bad("购买数量不正确");
                }
                price = Double.parseDouble(goods.get("goodsPrice").getAsString()) * number;
                order.addProperty("goodsType", "GOODS");
                order.add("goodsId", goods.get("id"));
                order.addProperty("number", number);
                order.add("orderConent", goods.get("goodsName"));
            }
            JsonObject coupon = coupon(s, r);
            if (coupon != null) {
                price = Math.max(0, price - Integer.parseInt(coupon.get("discount").getAsString()));
                order.add("couponId", coupon.get("id"));
            }
            checkAmount(r, price);
            return placeOrder(s, r, student, order, price, payType);
        });

        s.route("GET", "ybk-user-vip-member/getVip", r -> ok(s.list("vipPrices").get(0).deepCopy()));
        s.route("POST", "ybk-user-parents/openVip", r -> {
            String payType = payType(r.str("payType"));
            String period = r.required("ageingExpireTime", "请选择会员时长");
            String field;
            String label;
            switch (period) {
                case "MONTH":
                    field = "monthPrice";
                    label = "月卡";
                    break;
                case "QUARTER":
                    field = "quarterPrice";
                    label = "季卡";
                    break;
                case "YEAR":
                    field = "yearPrice";
                    label = "年卡";
                    break;
                default:
                    throw bad("会员时长不正确");
            }
            int number = r.integer("number", 0);
            if (number < 1) {
                throw bad("购买数量不正确");
            }
            JsonObject student = s.childOf(r, r.integer("orgStudentId", 0));
            JsonObject prices = s.list("vipPrices").get(0).getAsJsonObject();
            double price = Double.parseDouble(prices.get(field).getAsString()) * number;
            JsonObject order = new JsonObject();
            order.addProperty("goodsType", "VIP");
            order.addProperty("ageingExpireTime", period);
            order.addProperty("number", number);
            order.addProperty("orderConent", "会员（" + label + "）");
            return placeOrder(s, r, student, order, price, payType);
        });
    }

    /** Whether the parent has a paid order whose field (courseId, goodsId) is id. */
    static boolean paidFor(LocalServer s, int parentId, String field, int id) {
        for (JsonElement e : s.filter("orders", "parentId", parentId)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsInt() == id) {
                for (String st : PAID) {
                    if (st.equals(o.get("orderStatus").getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String payType(String payType) {
        if (!"ALIAPP".equals(payType) && !"APP".equals(payType)) {
            throw bad("支付方式不正确");
        }
        return payType;
    }

    /** The chosen coupon ("null" or empty when none): the parent's own and unused, else refused. */
    private static JsonObject coupon(LocalServer s, LocalServer.Req r) {
        String id = r.str("couponId");
        if (id == null || id.isEmpty() || id.equals("null") || id.equals("0")) {
            return null;
        }
        JsonObject coupon = s.find("coupons", "id", id);
        if (coupon == null || coupon.get("parentId").getAsInt() != r.parentId()
                || !"UNUSED".equals(coupon.get("status").getAsString())) {
            throw bad("优惠券不可用");
        }
        return coupon;
    }

    /** The amount the app shows and sends must be what the order costs (the app rounds to 0.1). */
    private static void checkAmount(LocalServer.Req r, double price) {
        String sent = r.str("payAmount");
        double amount;
        try {
            amount = Double.parseDouble(sent);
        } catch (NullPointerException | NumberFormatException e) {
            throw bad("缺少支付金额");
        }
        if (Math.abs(amount - price) > 0.05) {
            throw bad("订单金额有误，请刷新后重试");
        }
    }

    /** Stores the order as WAITPAY and answers {orderId, orderNumber, payAmount, payMap}. */
    private static JsonObject placeOrder(LocalServer s, LocalServer.Req r, JsonObject student, JsonObject order,
                                         double price, String payType) {
        Date now = new Date();
        String orderNumber = new SimpleDateFormat("yyyyMMddHHmmss").format(now)
                + String.format("%04d", s.nextId("orders") % 10000);
        String amount = String.format("%.2f", price);
        order.addProperty("id", s.nextId("orders"));
        order.addProperty("uuid", LocalServer.newUuid());
        order.addProperty("parentId", r.parentId());
        order.add("studentId", student.get("id"));
        order.addProperty("orderNumber", orderNumber);
        order.addProperty("createTime", CourseScreensApi.now());
        order.addProperty("payAmount", amount);
        order.addProperty("orderStatus", "WAITPAY");
        order.addProperty("payType", payType);
        s.list("orders").add(order);

        JsonObject d = new JsonObject();
        d.add("orderId", order.get("id"));
        d.addProperty("orderNumber", orderNumber);
        d.addProperty("payAmount", amount);
        d.add("payMap", "ALIAPP".equals(payType)
                ? aliPayMap(orderNumber, amount, order.get("orderConent").getAsString(), now)
                : weChatPayMap(orderNumber, now));
        return ok(d);
    }

    /** Alipay's app-pay order string. No merchant key here: a digest of the content stands in for the RSA2 signature. */
    private static JsonObject aliPayMap(String orderNumber, String amount, String subject, Date now) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", orderNumber);
        biz.addProperty("total_amount", amount);
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", ALIPAY_APP_ID);
        p.put("biz_content", biz.toString());
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        p.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", content.toString()));
        JsonObject m = new JsonObject();
        m.addProperty("orderInfo", encoded + "&sign=" + encode(sign));
        return m;
    }

    /** WeChat Pay's app-pay parameters, signed (MD5 of the sorted fields) without a merchant key. */
    private static JsonObject weChatPayMap(String orderNumber, Date now) {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", WECHAT_APP_ID);
        p.put("partnerid", WECHAT_PARTNER_ID);
        // The prepay id is built here from the order number, whereas WeChat Pay issues the prepay
        // id from its own unified-order call.
        p.put("prepayid", "wx" + orderNumber);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", LocalServer.newUuid());
        p.put("timestamp", String.valueOf(now.getTime() / 1000));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        StringBuilder sign = new StringBuilder();
        for (byte b : digest("MD5", content.toString())) {
            sign.append(String.format("%02X", b));
        }
        JsonObject m = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            m.addProperty(e.getKey(), e.getValue());
        }
        m.addProperty("sign", sign.toString());
        return m;
    }

    private static String encode(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
