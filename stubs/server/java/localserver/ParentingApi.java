// Stand-in for the app's backend (not available here): parenting articles, their comments and the favourites list.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data keys: "articles" {id, uuid, title, image, visitNumber, description (HTML), shareDescription,
 * createTime}, "comments" {id, informationId, parentId, studentId, commentDetail, createTime}.
 * Favourites are "collects" (added and cancelled by CourseScreensApi's routes); the list shows each
 * with its content's name, picture and visits. An article's page is the H5 page h5/parenting?id=.
 */
public class ParentingApi {

    static void register(LocalServer s) {
        s.route("GET", "ybk-user-parenting-information/page/{page}/{size}", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("articles")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject o = LocalServer.pick(a, "id", "uuid", "title", "image", "visitNumber", "createTime");
                o.addProperty("linkUrl", link(s, a));
                rows.add(o);
            }
            return LocalServer.page(MessageApi.newestFirst(rows, "createTime"), r.intVar("page"), r.intVar("size"));
        });
        s.route("GET", "ybk-user-parenting-information/{id}/{uuid}", r -> {
            JsonObject a = article(s, r.var("id"), r.var("uuid"));
            a.addProperty("visitNumber", a.get("visitNumber").getAsInt() + 1);
            JsonObject o = LocalServer.pick(a, "id", "uuid", "title", "image", "visitNumber", "description", "createTime");
            o.addProperty("collectStatus", collected(s, r.parentId(), "PARENTING_INFORMATION", a) ? "COLLECT" : "NOTCOLLECT");
            JsonObject share = new JsonObject();
            share.add("shareDescription", a.get("shareDescription"));
            share.addProperty("shareUrl", link(s, a));
            o.add("share", share);
            return ok(o);
        });
        s.route("POST", "ybk-information-comment", r -> {
            JsonObject student = s.childOf(r, r.integer("userId", 0));
            JsonObject a = s.find("articles", "id", r.integer("informationId", 0));
            if (a == null) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "文章不存在");
            }
            String text = r.required("commentDetail", "评论内容不能为空");
            if (text.length() > 200) {
                throw bad("评论不能超过200个字");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("comments"));
            c.add("informationId", a.get("id"));
            c.addProperty("parentId", r.parentId());
            c.add("studentId", student.get("id"));
            c.addProperty("commentDetail", text);
            c.addProperty("createTime", CourseScreensApi.now());
            s.list("comments").add(c);
            return ok();
        });

        s.route("GET", "ybk-user-user-collects/page/{page}/{size}", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.filter("collects", "parentId", r.parentId())) {
                JsonObject c = e.getAsJsonObject();
                boolean article = "PARENTING_INFORMATION".equals(c.get("collectsType").getAsString());
                JsonObject content = s.find(article ? "articles" : "courses", "id", c.get("contentId").getAsInt());
                if (content == null) {
                    continue;
                }
                JsonObject o = LocalServer.pick(c, "id", "collectsType", "contentId", "contentUuid", "createTime");
                o.add("showName", content.get("title"));
                o.add("image", content.get(article ? "image" : "coverImg"));
                o.add("viewCount", content.get(article ? "visitNumber" : "learnCount"));
                rows.add(o);
            }
            return LocalServer.page(MessageApi.newestFirst(rows, "createTime"), r.intVar("page"), r.intVar("size"));
        });
    }

    private static JsonObject article(LocalServer s, String id, String uuid) {
        JsonObject a = s.find("articles", "id", id);
        if (a == null || !a.get("uuid").getAsString().equals(uuid)) {
            throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "文章不存在");
        }
        return a;
    }

    private static boolean collected(LocalServer s, int parentId, String type, JsonObject content) {
        for (JsonElement e : s.filter("collects", "parentId", parentId)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("collectsType").getAsString().equals(type)
                    && c.get("contentId").getAsString().equals(content.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String link(LocalServer s, JsonObject a) {
        return s.url() + "h5/parenting?id=" + a.get("id").getAsString();
    }
}
