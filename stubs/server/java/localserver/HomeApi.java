// Stand-in for the app's backend (not available here): the home tab's tasks and courses of a day.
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
 * A day's tasks are the child's homework ("resourceCompletions"), its courses the plan courses
 * picked for the child ("planRecommends"), with the times and the time they were studied in the
 * range ("trainTimes", see GrowthApi).
 */
public class HomeApi {

    static void register(LocalServer s) {
        s.route("GET", "ybk-train-course/home/{studentId}", r -> {
            int id = s.childOf(r, r.intVar("studentId")).get("id").getAsInt();
            LocalDate begin = date(r.required("timeRange.begin", "缺少开始日期"));
            LocalDate end = date(r.required("timeRange.end", "缺少结束日期"));
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonElement e : s.filter("resourceCompletions", "studentId", id)) {
                JsonObject t = e.getAsJsonObject();
                LocalDate d = day(t.get("createTime").getAsString());
                if (!d.isBefore(begin) && !d.isAfter(end)) {
                    tasks.add(t);
                }
            }
            tasks.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonArray taskList = new JsonArray();
            int completed = 0;
            for (JsonObject t : tasks) {
                JsonObject o = LocalServer.pick(t, "resourceName", "teacherName", "organName", "resourceList",
                        "resourceTypeLabel", "createTime", "taskLogo", "teacherFace");
                boolean done = "SUBMITTED".equals(t.get("completionStatus").getAsString());
                completed += done ? 1 : 0;
                o.addProperty("doneStatusLable", done ? "已完成" : "未完成");
                o.add("resourceCompletionId", t.get("id"));
                o.add("resourceCompletionUuid", t.get("uuid"));
                taskList.add(o);
            }
            JsonArray courseList = new JsonArray();
            Set<Integer> picked = new LinkedHashSet<>();
            for (JsonElement e : s.filter("planRecommends", "studentId", id)) {
                LocalDate d = ScheduleApi.day(e.getAsJsonObject());
                if (!d.isBefore(begin) && !d.isAfter(end)) {
                    picked.add(e.getAsJsonObject().get("courseId").getAsInt());
                }
            }
            for (int courseId : picked) {
                JsonObject course = s.find("planCourses", "id", courseId);
                int times = 0;
                long seconds = 0;
                for (JsonObject t : GrowthApi.trainings(s, id, "COURSE")) {
                    LocalDate d = LocalDate.parse(t.get("date").getAsString());
                    if (t.get("courseId").getAsInt() == courseId && !d.isBefore(begin) && !d.isAfter(end)) {
                        times++;
                        seconds += t.get("seconds").getAsLong();
                    }
                }
                JsonObject o = new JsonObject();
                o.add("courseId", course.get("id"));
                o.add("courseName", course.get("courseName"));
                o.add("organName", course.get("organName"));
                // Null until the child has trained it in the range.
                o.addProperty("times", times == 0 ? null : String.valueOf(times));
                o.addProperty("duration", times == 0 ? null : seconds / 60 + "分" + String.format("%02d", seconds % 60) + "秒");
                courseList.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("taskCompleted", completed);
            data.addProperty("taskTotal", tasks.size());
            data.add("taskList", taskList);
            data.add("courseList", courseList);
            return ok(data);
        });
    }

    /** The day of a "yyyy-MM-dd HH:mm:ss" time. */
    static LocalDate day(String time) {
        return date(time.substring(0, Math.min(10, time.length())));
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw bad("日期格式不正确");
        }
    }
}
