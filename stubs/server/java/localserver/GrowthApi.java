// Stand-in for the app's backend (not available here): the growth tab's figures (today's training summary and the training chart).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * A child's trainings, read from the other areas: RECOVERY the rehab records ("rehabRecords"),
 * TASK the homework ("resourceCompletions"), COURSE the plan courses picked for a day
 * ("planRecommends") and the study times reported for them ("trainTimes", ms), GAME the game
 * trainings ("gameTrainings", seconds). Dates are China time.
 */
public class GrowthApi {

    static void register(LocalServer s) {
        s.route("GET", "ybk-user-home/todayTrain/{studentId}", r -> {
            int id = s.childOf(r, r.intVar("studentId")).get("id").getAsInt();
            LocalDate today = ScheduleApi.today();
            JsonObject o = new JsonObject();
            for (String kind : new String[]{"RECOVERY", "TASK", "COURSE", "GAME"}) {
                int count = 0;
                long seconds = 0;
                StringBuilder content = new StringBuilder();
                for (JsonObject t : items(s, id, kind)) {
                    if (LocalDate.parse(t.get("date").getAsString()).equals(today)) {
                        count++;
                        content.append(content.length() == 0 ? "" : "、").append(t.get("content").getAsString());
                    }
                }
                for (JsonObject t : trainings(s, id, kind)) {
                    if (LocalDate.parse(t.get("date").getAsString()).equals(today)) {
                        seconds += t.get("seconds").getAsLong();
                    }
                }
                String key = kind.toLowerCase();
                if (!kind.equals("TASK")) {
                    o.addProperty(key + "Count", count);
                }
                o.addProperty(key + "Content", count == 0 ? null : content.toString());
                o.addProperty(key + "Times", seconds / 60 + "分" + String.format("%02d", seconds % 60) + "秒");
            }
            // Done when the child has homework today and all of it is submitted.
            int tasks = 0;
            int done = 0;
            for (JsonObject t : items(s, id, "TASK")) {
                if (LocalDate.parse(t.get("date").getAsString()).equals(today)) {
                    tasks++;
                    done += t.get("done").getAsBoolean() ? 1 : 0;
                }
            }
            o.addProperty("taskStatus", tasks > 0 && done == tasks ? "YES" : "NO");
            return ok(o);
        });
        // Trainings per period: the last 7 days, the last 4 weeks, or the last 6 months.
        s.route("GET", "ybk-user-home/getCycleStatistics/{period}/{studentId}", r -> {
            int id = s.childOf(r, r.intVar("studentId")).get("id").getAsInt();
            LocalDate today = ScheduleApi.today();
            List<LocalDate> starts = new ArrayList<>();
            DateTimeFormatter label = DateTimeFormatter.ofPattern("MM-dd");
            switch (r.var("period")) {
                case "WEEK":
                    for (int i = 6; i >= 0; i--) {
                        starts.add(today.minusDays(i));
                    }
                    break;
                case "MONTH":
                    for (int i = 3; i >= 0; i--) {
                        starts.add(today.minusDays(7 * i + 6));
                    }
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
                List<JsonObject> done = trainings(s, id, kind);
                JsonArray points = new JsonArray();
                for (int i = 0; i < starts.size(); i++) {
                    LocalDate to = i + 1 < starts.size() ? starts.get(i + 1) : today.plusDays(1);
                    int count = 0;
                    for (JsonObject t : done) {
                        LocalDate d = LocalDate.parse(t.get("date").getAsString());
                        count += !d.isBefore(starts.get(i)) && d.isBefore(to) ? 1 : 0;
                    }
                    JsonObject p = new JsonObject();
                    p.addProperty("count", count);
                    p.addProperty("date", starts.get(i).format(label));
                    points.add(p);
                }
                // The app's bean reads the keys cOURSE, gAME and tASK.
                o.add(Character.toLowerCase(kind.charAt(0)) + kind.substring(1), points);
            }
            return ok(o);
        });
    }

    /** What the child had of a kind, by day {date, content, done}: rehab records, homework, picked courses, game trainings. */
    private static List<JsonObject> items(LocalServer s, int studentId, String kind) {
        List<JsonObject> out = new ArrayList<>();
        switch (kind) {
            case "RECOVERY":
                for (JsonElement e : s.filter("rehabRecords", "studentId", studentId)) {
                    out.add(item(ScheduleApi.day(e.getAsJsonObject()), e.getAsJsonObject().get("trainCourseName").getAsString(), true));
                }
                break;
            case "TASK":
                for (JsonElement e : s.filter("resourceCompletions", "studentId", studentId)) {
                    JsonObject t = e.getAsJsonObject();
                    out.add(item(HomeApi.day(t.get("createTime").getAsString()), t.get("resourceName").getAsString(),
                            "SUBMITTED".equals(t.get("completionStatus").getAsString())));
                }
                break;
            case "COURSE":
                for (JsonElement e : s.filter("planRecommends", "studentId", studentId)) {
                    JsonObject course = s.find("planCourses", "id", e.getAsJsonObject().get("courseId").getAsInt());
                    out.add(item(ScheduleApi.day(e.getAsJsonObject()), course.get("courseName").getAsString(), true));
                }
                break;
            default:
                return trainings(s, studentId, kind);
        }
        return out;
    }

    /**
     * The trainings done of a kind {date, content, seconds, courseId}: reported course study,
     * game trainings, submitted homework; a rehab record counts as done with no time given.
     */
    static List<JsonObject> trainings(LocalServer s, int studentId, String kind) {
        List<JsonObject> out = new ArrayList<>();
        if (kind.equals("COURSE")) {
            for (JsonElement e : s.filter("trainTimes", "studentId", studentId)) {
                JsonObject t = e.getAsJsonObject();
                JsonObject course = s.find("planCourses", "id", t.get("relationId").getAsInt());
                if ("COURSE".equals(t.get("relaType").getAsString()) && course != null) {
                    JsonObject o = item(HomeApi.day(t.get("createTime").getAsString()), course.get("courseName").getAsString(), true);
                    o.addProperty("seconds", t.get("trainTime").getAsLong() / 1000);
                    o.add("courseId", course.get("id"));
                    out.add(o);
                }
            }
        } else if (kind.equals("GAME")) {
            for (JsonElement e : s.filter("gameTrainings", "studentId", studentId)) {
                JsonObject game = s.find("games", "id", e.getAsJsonObject().get("gameId").getAsInt());
                JsonObject o = item(ScheduleApi.day(e.getAsJsonObject()), game.get("gameName").getAsString(), true);
                o.add("seconds", e.getAsJsonObject().get("timeCounts"));
                out.add(o);
            }
        } else if (kind.equals("TASK")) {
            for (JsonElement e : s.filter("resourceCompletions", "studentId", studentId)) {
                JsonObject t = e.getAsJsonObject();
                if ("SUBMITTED".equals(t.get("completionStatus").getAsString())) {
                    String time = t.has("submitTime") ? t.get("submitTime").getAsString() : t.get("createTime").getAsString();
                    JsonObject o = item(HomeApi.day(time), t.get("resourceName").getAsString(), true);
                    o.addProperty("seconds", 0);
                    out.add(o);
                }
            }
        } else {
            for (JsonObject o : items(s, studentId, kind)) {
                o.addProperty("seconds", 0);
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject item(LocalDate date, String content, boolean done) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date.toString());
        o.addProperty("content", content);
        o.addProperty("done", done);
        return o;
    }
}
