// Stand-in for the app's backend (not available here): course lists and pages, favourites, plan-course study pages and study time.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data keys: "courses" {id, uuid, type WELFARE|HIGHQUALITY, title, coverImg, learnCount, free, vipFree,
 * coursePrice, courseVipPrice, courseOriginalPrice, teacherName, teacherFace, teacherDesc, describable,
 * classShowCourseList}, "planCourses" {id, courseName, organName, video (a JSON array as text),
 * trainPurpose, trainProgram, trainIntended}; kept at run time: "collects" {id, parentId,
 * collectsType, contentId, contentUuid, createTime}, "trainTimes" {id, studentId, relaType,
 * relationId, trainTime, createTime}. A course counts as bought when the parent has a paid order
 * for it (see PayApi).
 */
public class CourseScreensApi {

    /** One page of welfare or high-quality courses (the course lists and the courses tab). */
    static JsonObject coursePage(LocalServer s, LocalServer.Req r) {
        String type = r.str("type");
        if (!"WELFARE".equals(type) && !"HIGHQUALITY".equals(type)) {
            throw bad("课程类型错误");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.filter("courses", "type", type)) {
            rows.add(LocalServer.pick(e.getAsJsonObject(), "id", "uuid", "coverImg", "title", "learnCount",
                    "teacherName", "vipFree", "coursePrice", "courseVipPrice", "courseOriginalPrice"));
        }
        return LocalServer.page(rows, r.intVar("page"), r.intVar("size"));
    }

    static void register(LocalServer s) {
        // ---- course lists and the course page ----
        s.route("GET", "ybk-class-show/page/{page}/{size}", r -> coursePage(s, r));
        s.route("GET", "ybk-class-show/{id}", r -> {
            JsonObject course = s.find("courses", "id", r.intVar("id"));
            if (course == null) {
                // The page reads an empty list as "gone" and shows the message.
                JsonObject reply = LocalServer.okList(new JsonArray());
                reply.addProperty("message", "课程不存在或已下架");
                return reply;
            }
            return ok(courseView(s, r, course));
        });

        // ---- favourites ----
        s.route("POST", "ybk-user-user-collects", r -> {
            String type = r.required("collectsType", "缺少收藏类型");
            String contentId = r.required("contentId", "缺少收藏内容");
            String contentUuid = r.required("contentUuid", "缺少收藏内容");
            JsonObject content = content(s, type, contentId);
            if (content == null || !contentUuid.equals(content.get("uuid").getAsString())) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "收藏的内容不存在");
            }
            if (collect(s, r, type, contentId, contentUuid) != null) {
                throw bad("已经收藏过了");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.nextId("collects"));
            c.addProperty("parentId", r.parentId());
            c.addProperty("collectsType", type);
            c.addProperty("contentId", Integer.parseInt(contentId));
            c.addProperty("contentUuid", contentUuid);
            c.addProperty("createTime", now());
            s.list("collects").add(c);
            return ok();
        });
        s.route("PUT", "ybk-user-user-collects/cancel/{contentId}/{contentUuid}/{type}", r -> {
            JsonObject c = collect(s, r, r.var("type"), r.var("contentId"), r.var("contentUuid"));
            if (c == null) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "没有收藏该内容");
            }
            s.list("collects").remove(c);
            return ok();
        });

        // ---- plan-course study (under Url.BaseH5Url: data is one object, not a list) ----
        s.route("GET", "h5/api/planCourse/detail", r -> {
            JsonObject course = s.find("planCourses", "id", r.integer("courseId", 0));
            if (course == null) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "课程不存在");
            }
            JsonObject reply = ok();
            reply.add("data", LocalServer.pick(course, "id", "courseName", "organName", "video",
                    "trainPurpose", "trainProgram", "trainIntended"));
            return reply;
        });
        s.route("POST", "ybk-train-time", r -> {
            JsonObject student = s.childOf(r, r.integer("studentid", 0));
            String relaType = r.required("relaType", "缺少训练类型");
            int relationId = r.integer("relationid", 0);
            if (!"COURSE".equals(relaType) || s.find("planCourses", "id", relationId) == null) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "训练内容不存在");
            }
            int trainTime = r.integer("trainTime", 0);
            if (trainTime <= 0) {
                throw bad("训练时长不正确");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", s.nextId("trainTimes"));
            t.add("studentId", student.get("id"));
            t.addProperty("relaType", relaType);
            t.addProperty("relationId", relationId);
            t.addProperty("trainTime", trainTime);
            t.addProperty("createTime", now());
            s.list("trainTimes").add(t);
            return ok();
        });
    }

    /** A course as its page and the checkout read it: stored fields plus bought, favourite state and share. */
    private static JsonObject courseView(LocalServer s, LocalServer.Req r, JsonObject course) {
        JsonObject o = course.deepCopy();
        String id = course.get("id").getAsString();
        o.addProperty("bought", PayApi.paidFor(s, r.parentId(), "courseId", course.get("id").getAsInt()) ? "YES" : "NO");
        o.addProperty("collectStatusType",
                collect(s, r, "HOMECOURSE", id, course.get("uuid").getAsString()) == null ? "NOTCOLLECT" : "COLLECT");
        JsonObject share = new JsonObject();
        share.add("shareTitle", course.get("title"));
        share.addProperty("shareDescription", course.get("teacherName").getAsString() + "：" + course.get("title").getAsString());
        share.addProperty("shareUrl", s.url() + "h5/courseShare?id=" + id);
        o.add("share", share);
        return o;
    }

    /** The favourited content of a type, by id. */
    private static JsonObject content(LocalServer s, String type, String contentId) {
        if ("HOMECOURSE".equals(type)) {
            return s.find("courses", "id", contentId);
        }
        if ("PARENTING_INFORMATION".equals(type)) {
            return s.find("articles", "id", contentId);
        }
        throw bad("收藏类型错误");
    }

    private static JsonObject collect(LocalServer s, LocalServer.Req r, String type, String contentId, String contentUuid) {
        for (JsonElement e : s.filter("collects", "parentId", r.parentId())) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("collectsType").getAsString().equals(type) && c.get("contentId").getAsString().equals(contentId)
                    && c.get("contentUuid").getAsString().equals(contentUuid)) {
                return c;
            }
        }
        return null;
    }

    static String now() {
        return ScheduleApi.now();
    }
}
