// Stand-in for the app's backend (not available here): the growth tab's figures (today's training summary and the training chart).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data key "trainRecords" {id, studentId, kind RECOVERY|TASK|COURSE|GAME, courseId (COURSE),
 * day (days from today, China time), content, minutes} (home.json): one training of a child. The
 * plan-course study times the app reports ("trainTimes", see CourseScreensApi) count as COURSE
 * trainings too. Today's task status reads the child's homework ("resourceCompletions").
 */
public class GrowthApi {

    /** The programme's dates are China time. */
    static final ZoneId ZONE = ZoneId.of("GMT+08");

    static void register(LocalServer s) {
        s.route("GET", "ybk-user-home/todayTrain/{studentId}", r -> {
            int id = s.childOf(r, r.intVar("studentId")).get("id").getAsInt();
            LocalDate today = today();
            JsonObject o = new JsonObject();
            for (String kind : new String[]{"RECOVERY", "TASK", "COURSE", "GAME"}) {
                int count = 0;
                int minutes = 0;
                StringBuilder content = new StringBuilder();
                for (JsonObject t : records(s, id)) {
                    if (t.get("kind").getAsString().equals(kind) && date(t).equals(today)) {
                        count++;
                        minutes += t.get("minutes").getAsInt();
                        content.append(content.length() == 0 ? "" : "、").append(t.get("content").getAsString());
                    }
                }
                String key = kind.toLowerCase();
                if (!kind.equals("TASK")) {
                    o.addProperty(key + "Count", count);
                }
                o.addProperty(key + "Content", count == 0 ? null : content.toString());
                o.addProperty(key + "Times", minutes + "分钟");
            }
            // Done when the child has homework today and every piece of it is submitted.
            int tasks = 0;
            int done = 0;
            for (JsonElement e : s.filter("resourceCompletions", "studentId", id)) {
                JsonObject t = e.getAsJsonObject();
                if (HomeApi.day(t.get("createTime").getAsString()).equals(today)) {
                    tasks++;
                    done += "SUBMITTED".equals(t.get("completionStatus").getAsString()) ? 1 : 0;
                }
            }
            o.addProperty("taskStatus", tasks > 0 && done == tasks ? "YES" : "NO");
            return ok(o);
        });
        // Trainings per period: the last 7 days, the last 4 weeks, or the last 6 months.
        s.route("GET", "ybk-user-home/getCycleStatistics/{period}/{studentId}", r -> {
            int id = s.childOf(r, r.intVar("studentId")).get("id").getAsInt();
            LocalDate today = today();
            List<LocalDate> starts = new ArrayList<>();
            DateTimeFormatter label;
            switch (r.var("period")) {
                case "WEEK":
                    for (int i = 6; i >= 0; i--) {
                        starts.add(today.minusDays(i));
                    }
                    label = DateTimeFormatter.ofPattern("MM-dd");
                    break;
                case "MONTH":
                    for (int i = 3; i >= 0; i--) {
                        starts.add(today.minusDays(7 * i + 6));
                    }
                    label = DateTimeFormatter.ofPattern("MM-dd");
                    break;
                case "HALF_YEAR":
                    for (int i = 5; i >= 0; i--) {
                        starts.add(today.withDayOfMonth(1).minusMonths(i));
                    }
                    label = DateTimeFormatter.ofPattern("M月");
                    break;
                default:
                    throw bad("统计周期错误");
            }
            JsonObject o = new JsonObject();
            for (String kind : new String[]{"COURSE", "GAME", "TASK"}) {
                JsonArray points = new JsonArray();
                for (int i = 0; i < starts.size(); i++) {
                    LocalDate from = starts.get(i);
                    LocalDate to = i + 1 < starts.size() ? starts.get(i + 1) : today.plusDays(1);
                    int count = 0;
                    for (JsonObject t : records(s, id)) {
                        LocalDate d = date(t);
                        if (t.get("kind").getAsString().equals(kind) && !d.isBefore(from) && d.isBefore(to)) {
                            count++;
                        }
                    }
                    JsonObject p = new JsonObject();
                    p.addProperty("count", count);
                    p.addProperty("date", from.format(label));
                    points.add(p);
                }
                // The app's bean reads the keys cOURSE, gAME and tASK.
                o.add(Character.toLowerCase(kind.charAt(0)) + kind.substring(1), points);
            }
            return ok(o);
        });
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** The child's trainings: the stored ones and the reported plan-course study times. */
    static List<JsonObject> records(LocalServer s, int studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.filter("trainRecords", "studentId", studentId)) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("date", today().plusDays(t.get("day").getAsInt()).toString());
            out.add(t);
        }
        for (JsonElement e : s.filter("trainTimes", "studentId", studentId)) {
            JsonObject tt = e.getAsJsonObject();
            JsonObject course = s.find("planCourses", "id", tt.get("relationId").getAsInt());
            JsonObject t = new JsonObject();
            t.addProperty("kind", "COURSE");
            t.add("courseId", tt.get("relationId"));
            t.addProperty("date", HomeApi.day(tt.get("createTime").getAsString()).toString());
            t.addProperty("content", course == null ? "" : course.get("courseName").getAsString());
            t.addProperty("minutes", Math.round(tt.get("trainTime").getAsInt() / 60000f));
            out.add(t);
        }
        return out;
    }

    private static LocalDate date(JsonObject t) {
        return LocalDate.parse(t.get("date").getAsString());
    }
}
