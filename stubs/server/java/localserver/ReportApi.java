// Stand-in for the app's backend (not available here): a child's assessment reports and its candy and gold-coin log.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.LocalServer.ok;

/**
 * Data keys: "reports" {reportId, studentId, evalType, evalName, times, englishName, organName,
 * createTime}, "candyGoldLogs" {id, studentId, curTrainGame, endTime, candyNum, goldCoinNum}; a
 * child's totals are the sums of its log.
 */
public class ReportApi {

    static void register(LocalServer s) {
        // Under Url.BaseH5Url; evaltype (as the app spells it) filters by type when given.
        s.route("POST", "h5/api/report/page", r -> {
            JsonObject student = s.childOf(r, r.integer("childrenId", 0));
            String type = r.str("evaltype");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("reports", "studentId", student.get("id").getAsInt())) {
                JsonObject rep = e.getAsJsonObject();
                if (type == null || type.isEmpty() || type.equals(rep.get("evalType").getAsString())) {
                    rows.add(LocalServer.pick(rep, "reportId", "evalType", "evalName", "times", "englishName",
                            "organName", "createTime"));
                }
            }
            return LocalServer.page(MessageApi.newestFirst(rows, "createTime"),
                    r.integer("pageNum", 1), r.integer("pageSize", 10));
        });

        s.route("GET", "ybk-game-train-data/candy-gold/count/{studentId}", r -> {
            int candy = 0;
            int gold = 0;
            for (JsonElement e : s.filter("candyGoldLogs", "studentId", s.childOf(r, r.intVar("studentId")).get("id").getAsInt())) {
                candy += e.getAsJsonObject().get("candyNum").getAsInt();
                gold += e.getAsJsonObject().get("goldCoinNum").getAsInt();
            }
            JsonObject o = new JsonObject();
            o.addProperty("candyNumCount", candy);
            o.addProperty("goldCoinNumCount", gold);
            return ok(o);
        });
        s.route("GET", "ybk-game-train-data/page-candy-gold-log/{studentId}/{page}/{size}", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("candyGoldLogs", "studentId", s.childOf(r, r.intVar("studentId")).get("id").getAsInt())) {
                rows.add(LocalServer.pick(e.getAsJsonObject(), "id", "curTrainGame", "endTime", "candyNum", "goldCoinNum"));
            }
            return LocalServer.page(MessageApi.newestFirst(rows, "endTime"), r.intVar("page"), r.intVar("size"));
        });
    }
}
