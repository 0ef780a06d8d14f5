// Stand-in for the app's backend (not available here): a child's profile (base information, archive, growth labels) and the avatar update.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data keys: "archives" {id, studentId, organId, archiveName, teacherName, createTime} (home.json),
 * a child's archives at its organisations; reads "students" and "labels" (account.json).
 */
public class ProfileApi {

    static void register(LocalServer s) {
        s.route("GET", "ybk-user-label", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("labels")) {
                out.add(LocalServer.pick(e.getAsJsonObject(), "id", "labelName"));
            }
            return LocalServer.okList(out);
        });
        s.route("GET", "ybk-user-student/information/{id}/{uuid}", r -> {
            JsonObject st = s.childOf(r, r.intVar("id"));
            if (!st.get("uuid").getAsString().equals(r.var("uuid"))) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "没有找到该孩子的信息");
            }
            return ok(AccountApi.studentView(s, st));
        });
        // The child's archives, newest first.
        s.route("GET", "ybk-org-archive-student/list/{id}", r -> {
            s.childOf(r, r.intVar("id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.filter("archives", "studentId", r.intVar("id"))) {
                rows.add(e.getAsJsonObject());
            }
            rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject a : rows) {
                out.add(LocalServer.pick(a, "id", "archiveName", "createTime", "teacherName"));
            }
            return LocalServer.okList(out);
        });
        // The avatar update: the body names the child by id and uuid.
        s.route("PUT", "ybk-user-student/{id}", r -> {
            JsonObject st = s.childOf(r, r.intVar("id"));
            if (!r.var("id").equals(r.str("id")) || !st.get("uuid").getAsString().equals(r.str("uuid"))) {
                throw bad("孩子信息不匹配");
            }
            st.addProperty("avatarUrl", r.required("avatarUrl", "请上传头像"));
            return ok();
        });
    }
}
