// Stand-in for the app's backend (not available here): the parent's order list by status.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import static localserver.LocalServer.bad;

/**
 * Reads "orders" (see PayApi for its fields; orderlist.json holds earlier orders). orderStatusSet
 * is a comma-separated set of statuses; empty means every order.
 */
public class OrderApi {

    private static final List<String> STATUSES = Arrays.asList(
            "WAITPAY", "WAITRECEIVING", "ALREADYRECEIVING", "CANCELORDER", "SYSTEMCANCEL");

    static void register(LocalServer s) {
        s.route("GET", "ybk-user-order/page/{page}/{size}", r -> {
            String set = r.str("orderStatusSet") == null ? "" : r.str("orderStatusSet").trim();
            List<String> wanted = set.isEmpty() ? STATUSES : Arrays.asList(set.split(","));
            if (!STATUSES.containsAll(wanted)) {
                throw bad("订单状态错误");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("orders", "parentId", r.parentId())) {
                JsonObject o = e.getAsJsonObject();
                if (wanted.contains(o.get("orderStatus").getAsString())) {
                    rows.add(LocalServer.pick(o, "id", "orderNumber", "orderConent", "createTime", "payAmount", "orderStatus"));
                }
            }
            return LocalServer.page(MessageApi.newestFirst(rows, "createTime"), r.intVar("page"), r.intVar("size"));
        });
    }
}
