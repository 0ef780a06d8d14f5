// Stand-in for the app's backend (not available here): the children's organisations, their teachers and leaving an organisation.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data keys: "organs" {id, uuid, organName, coverImage, logo, description (HTML or null),
 * organImage [url], schoolTime, homeTime, principal, mobile, address}, "teachers" {id, uuid,
 * organId, teacherName, sex man|woman, teacherFace, introduction}. A child belongs to the
 * organisations its "organIds" (account.json) name; leaving one removes it from there.
 */
public class OrganApi {

    static void register(LocalServer s) {
        s.route("GET", "ybk-user-organ/myOrgan/{studentId}", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : s.childOf(r, r.intVar("studentId")).getAsJsonArray("organIds")) {
                JsonObject organ = s.find("organs", "id", id.getAsInt());
                if (organ != null) {
                    rows.add(LocalServer.pick(organ, "id", "uuid", "organName", "coverImage", "description"));
                }
            }
            return LocalServer.okList(rows);
        });
        s.route("GET", "ybk-user-organ/userFindVO/{studentId}/{id}/{uuid}", r -> {
            JsonObject student = s.childOf(r, r.intVar("studentId"));
            JsonObject organ = s.find("organs", "id", r.intVar("id"));
            if (organ == null || !organ.get("uuid").getAsString().equals(r.var("uuid"))) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "机构不存在");
            }
            if (!inOrgan(student, organ.get("id").getAsInt())) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "孩子不在该机构");
            }
            JsonObject o = organ.deepCopy();
            JsonArray teachers = new JsonArray();
            for (JsonElement e : s.filter("teachers", "organId", organ.get("id").getAsInt())) {
                teachers.add(LocalServer.pick(e.getAsJsonObject(), "id", "uuid", "teacherName", "introduction", "teacherFace"));
            }
            o.add("orgTeachers", teachers);
            return ok(o);
        });
        s.route("PUT", "ybk-user-org-student/unbinding/{studentId}/{organId}", r -> {
            JsonObject student = s.childOf(r, r.intVar("studentId"));
            int organId = r.intVar("organId");
            if (!inOrgan(student, organId)) {
                throw bad("孩子不在该机构");
            }
            JsonArray ids = student.getAsJsonArray("organIds");
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i).getAsInt() == organId) {
                    ids.remove(i);
                    break;
                }
            }
            return ok();
        });

        s.route("GET", "ybk-user-parents/getTeacher/{studentId}", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement id : s.childOf(r, r.intVar("studentId")).getAsJsonArray("organIds")) {
                for (JsonElement e : s.filter("teachers", "organId", id.getAsInt())) {
                    rows.add(teacherView(s, e.getAsJsonObject()));
                }
            }
            return LocalServer.okList(rows);
        });
        s.route("GET", "ybk-user-parents/teacherDetail/{id}/{uuid}", r -> {
            JsonObject t = s.find("teachers", "id", r.intVar("id"));
            if (t == null || !t.get("uuid").getAsString().equals(r.var("uuid"))
                    || !organIdsOfParent(s, r.parentId()).contains(t.get("organId").getAsInt())) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "老师不存在");
            }
            return ok(teacherView(s, t));
        });
    }

    /** A teacher with the name of the organisation as orgName. */
    private static JsonObject teacherView(LocalServer s, JsonObject t) {
        JsonObject o = LocalServer.pick(t, "id", "uuid", "teacherName", "sex", "teacherFace", "introduction");
        JsonObject organ = s.find("organs", "id", t.get("organId").getAsInt());
        o.addProperty("orgName", organ == null ? "" : organ.get("organName").getAsString());
        return o;
    }

    private static boolean inOrgan(JsonObject student, int organId) {
        for (JsonElement id : student.getAsJsonArray("organIds")) {
            if (id.getAsInt() == organId) {
                return true;
            }
        }
        return false;
    }

    /** The organisations any of the parent's children belong to. */
    static List<Integer> organIdsOfParent(LocalServer s, int parentId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement st : s.filter("students", "parentId", parentId)) {
            JsonElement organIds = st.getAsJsonObject().get("organIds");
            if (organIds != null && organIds.isJsonArray()) {
                organIds.getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
            }
        }
        return ids;
    }
}
