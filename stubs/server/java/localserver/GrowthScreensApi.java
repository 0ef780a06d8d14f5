// Stand-in for the app's backend (not available here): a child's daily recommendations and growth records (training report, rehab records, home training, platform picks, games).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data keys: "rehabRecords" {id, studentId, organId, teacherId, day (days from today, China time),
 * time, trainCourseName, completeContent, trainContent, otherContent (HTML), completeAudioAddress,
 * trainAudioAddress, otherAudioAddress ("" for none), completeResourceList, trainResourceList,
 * otherResourceList [{resourceType picture|video, address}]}, "gameTrainings" {studentId, gameId,
 * organId, day, timeCounts (seconds)}, "planRecommends" {studentId, day, courseId} (the plan
 * courses picked for a child's day) and "sensoryPlans" {labelId, videoType, courseId} (the plan
 * courses for a growth type). Read from the other areas: "resourceCompletions" (homework),
 * "trainTimes" (plan-course study, trainTime in ms), "planCourses", "games", "organs", "teachers".
 */
public class GrowthScreensApi {

    static void register(LocalServer s) {
        // Today's default picks: the plan courses of the child's growth types.
        s.route("GET", "h5/api/plan/sensoryType", r -> {
            JsonObject child = s.childOf(r, r.integer("childrenId", 0));
            int videoType = r.integer("videoType", 1);
            Set<String> labels = new LinkedHashSet<>();
            if (child.has("growthType") && !child.get("growthType").isJsonNull()) {
                for (String id : child.get("growthType").getAsString().split(",")) {
                    labels.add(id.trim());
                }
            }
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonElement e : s.list("sensoryPlans")) {
                JsonObject p = e.getAsJsonObject();
                if (labels.contains(p.get("labelId").getAsString()) && p.get("videoType").getAsInt() == videoType) {
                    ids.add(p.get("courseId").getAsInt());
                }
            }
            JsonArray out = new JsonArray();
            for (int id : ids) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.add("curTrainHome", s.find("planCourses", "id", id).get("courseName"));
                out.add(o);
            }
            return LocalServer.okList(out);
        });

        // The picks of the days in a range with the time trained on them.
        s.route("GET", "ybk-user-home/more/{userId}", r -> {
            JsonObject child = s.childOf(r, r.intVar("userId"));
            JsonObject o = new JsonObject();
            JsonArray courses = new JsonArray();
            for (JsonElement e : courses(s, child, range(r))) {
                courses.add(LocalServer.pick(e.getAsJsonObject(), "id", "curTrainHome", "timeCounts"));
            }
            o.add("courseVOList", courses);
            return ok(o);
        });

        // Everything the child did in a range: homework, games, rehab records and plan courses.
        s.route("GET", "ybk-user-home/todayTrain/more/{userId}", r -> {
            JsonObject child = s.childOf(r, r.intVar("userId"));
            LocalDate[] range = range(r);
            JsonObject o = new JsonObject();

            JsonArray tasks = new JsonArray();
            int completed = 0;
            for (JsonElement e : s.filter("resourceCompletions", "studentId", child.get("id").getAsInt())) {
                JsonObject t = e.getAsJsonObject();
                if (!in(LocalDate.parse(t.get("createTime").getAsString().substring(0, 10)), range)) {
                    continue;
                }
                boolean done = "SUBMITTED".equals(t.get("completionStatus").getAsString());
                completed += done ? 1 : 0;
                JsonObject row = LocalServer.pick(t, "resourceName", "teacherName", "organName", "resourceTypeLabel",
                        "createTime", "taskLogo", "teacherFace");
                row.addProperty("doneStatusLable", done ? "已完成" : "未完成");
                row.add("resourceCompletionId", t.get("id"));
                row.add("resourceCompletionUuid", t.get("uuid"));
                tasks.add(row);
            }
            o.add("taskVOList", tasks);
            o.addProperty("taskCount", tasks.size());
            o.addProperty("taskCompleted", completed);

            JsonArray games = new JsonArray();
            int seconds = 0;
            for (JsonElement e : s.filter("gameTrainings", "studentId", child.get("id").getAsInt())) {
                JsonObject g = e.getAsJsonObject();
                if (!in(ScheduleApi.day(g), range)) {
                    continue;
                }
                JsonObject game = s.find("games", "id", g.get("gameId").getAsInt());
                JsonObject row = new JsonObject();
                row.add("gameImg", game.get("gameImg"));
                row.add("curTrainGame", game.get("gameName"));
                row.add("trainPurpose", game.get("trainPurpose"));
                row.add("organName", organName(s, g));
                row.add("timeCounts", g.get("timeCounts"));
                seconds += g.get("timeCounts").getAsInt();
                games.add(row);
            }
            o.add("gameVOList", games);
            o.addProperty("gameTimeTotal", games.size() == 0 ? "" : duration(seconds));

            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : s.filter("rehabRecords", "studentId", child.get("id").getAsInt())) {
                JsonObject rec = e.getAsJsonObject();
                if (in(ScheduleApi.day(rec), range)) {
                    records.add(record(s, rec));
                }
            }
            // Newest first.
            records.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonArray recordList = new JsonArray();
            records.forEach(recordList::add);
            o.add("recordVOList", recordList);

            JsonArray courses = courses(s, child, range);
            int trained = 0;
            for (JsonElement e : courses) {
                trained += e.getAsJsonObject().get("trainTimes").getAsInt() > 0 ? 1 : 0;
            }
            o.add("courseVOList", courses);
            o.addProperty("courseTotal", courses.size());
            o.addProperty("courseTrained", trained);
            return ok(o);
        });
    }

    private static LocalDate[] range(LocalServer.Req r) {
        try {
            return new LocalDate[]{LocalDate.parse(r.str("timeRange.begin")), LocalDate.parse(r.str("timeRange.end"))};
        } catch (DateTimeParseException | NullPointerException e) {
            throw bad("日期格式不正确");
        }
    }

    private static boolean in(LocalDate day, LocalDate[] range) {
        return !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    private static JsonElement organName(LocalServer s, JsonObject o) {
        return s.find("organs", "id", o.get("organId").getAsInt()).get("organName");
    }

    /** Seconds as 12分05秒, hours in front when there are any. */
    private static String duration(long seconds) {
        String ms = (seconds % 3600) / 60 + "分" + String.format("%02d", seconds % 60) + "秒";
        return seconds >= 3600 ? seconds / 3600 + "小时" + ms : ms;
    }

    /** A rehab record with its teacher and organisation names and its time of day. */
    private static JsonObject record(LocalServer s, JsonObject rec) {
        JsonObject o = LocalServer.pick(rec, "trainCourseName", "completeContent", "trainContent", "otherContent",
                "completeAudioAddress", "trainAudioAddress", "otherAudioAddress",
                "completeResourceList", "trainResourceList", "otherResourceList");
        JsonObject teacher = s.find("teachers", "id", rec.get("teacherId").getAsInt());
        o.add("teacherName", teacher.get("teacherName"));
        o.add("teacherFace", teacher.get("teacherFace"));
        o.add("organName", organName(s, rec));
        o.addProperty("createTime", ScheduleApi.day(rec) + " " + rec.get("time").getAsString());
        return o;
    }

    /**
     * The plan courses picked for the child's days in the range, each once, with how often and how
     * long they were trained in the range (timeCounts null when not trained).
     */
    private static JsonArray courses(LocalServer s, JsonObject child, LocalDate[] range) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : s.filter("planRecommends", "studentId", child.get("id").getAsInt())) {
            if (in(ScheduleApi.day(e.getAsJsonObject()), range)) {
                ids.add(e.getAsJsonObject().get("courseId").getAsInt());
            }
        }
        JsonArray out = new JsonArray();
        for (int id : ids) {
            int times = 0;
            long ms = 0;
            for (JsonElement e : s.filter("trainTimes", "relationId", id)) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("studentId").getAsInt() == child.get("id").getAsInt() && "COURSE".equals(t.get("relaType").getAsString())
                        && in(LocalDate.parse(t.get("createTime").getAsString().substring(0, 10)), range)) {
                    times++;
                    ms += t.get("trainTime").getAsLong();
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.add("curTrainHome", s.find("planCourses", "id", id).get("courseName"));
            o.addProperty("trainTimes", times);
            o.addProperty("timeCounts", times == 0 ? null : duration(ms / 1000));
            out.add(o);
        }
        return out;
    }
}
