// Stand-in for the app's backend (not available here): message notifications and the parent's feedback.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static localserver.LocalServer.bad;

/**
 * Data keys: "messages" {id, messageType PLATFORMNOTICE|ORGANNOTICE|COURSEHINT|TASKHINT|ACTIVENOTICE,
 * parentId (null: every parent), organId (null: every organisation), title, content, createTime},
 * "feedbacks" {id, parentId, createTime, remark, replyContent (null until answered)}.
 * A parent sees a message sent to him, or to everyone when it names no organisation or an
 * organisation one of his children belongs to.
 */
public class MessageApi {

    private static final List<String> TYPES = Arrays.asList(
            "PLATFORMNOTICE", "ORGANNOTICE", "COURSEHINT", "TASKHINT", "ACTIVENOTICE");

    static void register(LocalServer s) {
        s.route("GET", "ybk-message-notification/page/{page}/{size}", r -> {
            String type = r.str("messageType");
            if (!TYPES.contains(type)) {
                throw bad("消息类型错误");
            }
            List<Integer> organs = OrganApi.organIdsOfParent(s, r.parentId());
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("messages", "messageType", type)) {
                JsonObject m = e.getAsJsonObject();
                boolean toAll = m.get("parentId").isJsonNull();
                if (toAll ? m.get("organId").isJsonNull() || organs.contains(m.get("organId").getAsInt())
                        : m.get("parentId").getAsInt() == r.parentId()) {
                    rows.add(LocalServer.pick(m, "id", "title", "content", "createTime"));
                }
            }
            return LocalServer.page(newestFirst(rows, "createTime"), r.intVar("page"), r.intVar("size"));
        });

        s.route("GET", "ybk-user-feedback/page/{page}/{size}", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("feedbacks", "parentId", r.parentId())) {
                JsonObject f = e.getAsJsonObject();
                JsonObject o = LocalServer.pick(f, "id", "createTime", "remark", "replyContent");
                boolean replied = !f.get("replyContent").isJsonNull() && !f.get("replyContent").getAsString().isEmpty();
                o.addProperty("feedbackStatus", replied ? "已跟进" : "待跟进");
                rows.add(o);
            }
            return LocalServer.page(newestFirst(rows, "createTime"), r.intVar("page"), r.intVar("size"));
        });
    }

    /** The rows sorted by a "yyyy-MM-dd HH:mm:ss" field, latest first. */
    static JsonArray newestFirst(JsonArray rows, String field) {
        List<JsonElement> list = new ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> b.getAsJsonObject().get(field).getAsString()
                .compareTo(a.getAsJsonObject().get(field).getAsString()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
