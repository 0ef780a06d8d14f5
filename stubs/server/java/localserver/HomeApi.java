// Stand-in for the app's backend (not available here): the home tab's tasks and courses of a day.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data key "courseAssignments" {id, studentId, courseId, day (days from today, China time)}
 * (home.json): a plan course ("planCourses") set for a child on a day. Tasks are the child's
 * homework ("resourceCompletions"); a course's times and duration sum the child's trainings of it
 * (GrowthApi.records).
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
            for (JsonElement e : s.filter("courseAssignments", "studentId", id)) {
                JsonObject a = e.getAsJsonObject();
                LocalDate d = GrowthApi.today().plusDays(a.get("day").getAsInt());
                JsonObject course = s.find("planCourses", "id", a.get("courseId").getAsInt());
                if (d.isBefore(begin) || d.isAfter(end) || course == null) {
                    continue;
                }
                int times = 0;
                int minutes = 0;
                for (JsonObject t : GrowthApi.records(s, id)) {
                    if (t.has("courseId") && t.get("courseId").getAsInt() == course.get("id").getAsInt()) {
                        times++;
                        minutes += t.get("minutes").getAsInt();
                    }
                }
                JsonObject o = new JsonObject();
                o.add("courseId", course.get("id"));
                o.add("courseName", course.get("courseName"));
                o.add("organName", course.get("organName"));
                // Null until the child has trained it.
                o.addProperty("times", times == 0 ? null : String.valueOf(times));
                o.addProperty("duration", times == 0 ? null : minutes + "分钟");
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
