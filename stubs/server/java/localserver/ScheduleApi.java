// Stand-in for the app's backend (not available here): the organisations' class schedule, class details, leave and class sign-off.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data keys: "orgStudents" {id, orgId, studentId, remainingTime} (a child's place in an
 * organisation; its id is the app's orgStudentId), "curricula" {id, orgId, className, classHours,
 * introduction, teacherIds} (names from "organs" and "teachers"), "schedules" {id, curriculumId,
 * day (days from today, China time), startTime, endTime, studentIds (orgStudent ids)} and
 * "scheduleStudents" {scheduleId, orgStudentId, studentStatus, leaveStatus, leaveTime,
 * leaveReason, applyRemark, orgComment, cancellationTime} (one child's state in one class; a
 * child without an entry is Normal / Normal). A class is NOT_START before its start time,
 * IN_CLASS until its end and FINISHED after.
 */
public class ScheduleApi {

    /** The programme's dates and class times are China time. */
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(LocalServer s) {
        // One child's classes in a date range, with a search on the class name.
        s.route("GET", "ybk-user-schedule/page/{userId}/{page}/{size}", r -> {
            JsonObject child = s.childOf(r, r.intVar("userId"));
            LocalDate begin = date(r.str("classDateRange.begin"));
            LocalDate end = date(r.str("classDateRange.end"));
            String search = r.str("search") == null ? "" : r.str("search").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("schedules")) {
                JsonObject sc = e.getAsJsonObject();
                LocalDate day = day(sc);
                JsonObject cu = curriculum(s, sc);
                JsonObject os = orgStudent(s, child, cu.get("orgId").getAsInt());
                if (os == null || !inClass(sc, os) || day.isBefore(begin) || day.isAfter(end)
                        || !cu.get("className").getAsString().contains(search)) {
                    continue;
                }
                JsonObject st = state(s, sc, os);
                JsonObject o = new JsonObject();
                o.add("id", sc.get("id"));
                o.add("curriculumId", sc.get("curriculumId"));
                o.add("orgId", cu.get("orgId"));
                // The child's own place first: the app opens the details with studentIds[0].
                JsonArray ids = new JsonArray();
                ids.add(os.get("id").getAsString());
                for (JsonElement id : sc.getAsJsonArray("studentIds")) {
                    if (id.getAsInt() != os.get("id").getAsInt()) {
                        ids.add(id.getAsString());
                    }
                }
                o.add("studentIds", ids);
                o.add("className", cu.get("className"));
                o.addProperty("classStartTime", day + " " + sc.get("startTime").getAsString());
                o.add("classEndTime", sc.get("endTime"));
                StringBuilder names = new StringBuilder();
                for (JsonElement t : teachers(s, cu)) {
                    names.append(names.length() == 0 ? "" : ",").append(t.getAsJsonObject().get("teacherName").getAsString());
                }
                o.addProperty("teacherNames", names.toString());
                addStatus(o, sc, st);
                rows.add(o);
            }
            // By day, then by start time.
            rows.sort((a, b) -> a.get("classStartTime").getAsString().compareTo(b.get("classStartTime").getAsString()));
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return LocalServer.page(all, r.intVar("page"), r.intVar("size"));
        });

        // One class as one child sees it.
        s.route("POST", "ybk-user-schedule/courseDetails/{curriculumId}/{orgId}/{userId}/{id}", r -> {
            JsonObject child = s.childOf(r, r.intVar("userId"));
            JsonObject sc = s.find("schedules", "id", r.intVar("id"));
            JsonObject cu = sc == null ? null : curriculum(s, sc);
            if (cu == null || cu.get("id").getAsInt() != r.intVar("curriculumId")
                    || cu.get("orgId").getAsInt() != r.intVar("orgId")) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "没有找到该课程");
            }
            JsonObject os = orgStudent(s, child, cu.get("orgId").getAsInt());
            if (os == null || !inClass(sc, os)) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "孩子不在该课程中");
            }
            JsonObject st = state(s, sc, os);
            JsonObject o = new JsonObject();
            o.add("className", cu.get("className"));
            o.add("orgName", s.find("organs", "id", cu.get("orgId").getAsInt()).get("organName"));
            o.add("orgId", cu.get("orgId"));
            o.add("studentName", child.get("realName"));
            o.addProperty("classStartTime", day(sc) + " " + sc.get("startTime").getAsString());
            o.add("classEndTime", sc.get("endTime"));
            o.add("orgTeachers", teachers(s, cu));
            o.addProperty("classHours", cu.get("classHours").getAsString());
            o.addProperty("remainingTime", os.get("remainingTime").getAsString());
            o.add("classCancellationTime", st.get("cancellationTime"));
            o.add("introduction", cu.get("introduction"));
            o.add("leaveTime", st.get("leaveTime"));
            o.add("leaveReason", st.get("leaveReason"));
            addStatus(o, sc, st);
            return ok(o);
        });

        // The parent signs off a class that the teacher has marked as held: its hours are used up.
        s.route("PUT", "ybk-user-schedule-student/confirmCourse/{id}/{orgStudentId}", r -> {
            String comment = r.required("orgComment", "请输入销课评价");
            JsonObject sc = schedule(s, r.intVar("id"));
            JsonObject os = ownOrgStudent(s, r, r.var("orgStudentId"), sc);
            JsonObject st = state(s, sc, os);
            if (!"FINISHED".equals(status(sc)) || !"Teacher_Initiated".equals(st.get("studentStatus").getAsString())) {
                throw bad("该课程当前不能销课");
            }
            double hours = curriculum(s, sc).get("classHours").getAsDouble();
            double left = os.get("remainingTime").getAsDouble();
            if (left < hours) {
                throw bad("剩余课时不足，请联系机构");
            }
            os.addProperty("remainingTime", hours(left - hours));
            st.addProperty("studentStatus", "Self_Eliminate");
            st.addProperty("orgComment", comment);
            st.addProperty("cancellationTime", now());
            return message("销课成功");
        });

        // A leave for a class that has not started.
        s.route("PUT", "ybk-user-schedule-student/proxy/leave-scheduleIds/{id}/{orgId}/{orgStudentId}", r -> {
            String reason = r.required("leaveReason", "请输入请假原因");
            JsonObject sc = schedule(s, r.intVar("id"));
            if (curriculum(s, sc).get("orgId").getAsInt() != r.intVar("orgId")) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "没有找到该课程");
            }
            JsonObject st = state(s, sc, ownOrgStudent(s, r, r.var("orgStudentId"), sc));
            if (!"NOT_START".equals(status(sc))) {
                throw bad("课程已开始，不能请假");
            }
            if (!"Normal".equals(st.get("leaveStatus").getAsString())) {
                throw bad("该课程已有请假记录");
            }
            st.addProperty("leaveStatus", "APPLYING");
            st.addProperty("leaveTime", now());
            st.addProperty("leaveReason", reason);
            return message("请假申请已提交");
        });

        // Cancels a leave waiting for approval (CANCEL), recalls an approved leave
        // (RECALL_BY_STUDENT) or takes back such a recall (ADOPT).
        s.route("PUT", "ybk-user-schedule-student/proxy/leaveModify", r -> {
            String remark = r.required("applyRemark", "请输入原因");
            JsonObject sc = schedule(s, r.integer("orgScheduleId", 0));
            if (curriculum(s, sc).get("orgId").getAsInt() != r.integer("orgId", 0)) {
                throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "没有找到该课程");
            }
            JsonObject st = state(s, sc, ownOrgStudent(s, r, r.str("orgStudentId"), sc));
            String leave = st.get("leaveStatus").getAsString();
            String to = r.str("status") == null ? "" : r.str("status");
            String done;
            if (to.equals("CANCEL") && leave.equals("APPLYING")) {
                st.addProperty("leaveStatus", "Normal");
                st.add("leaveTime", null);
                st.add("leaveReason", null);
                done = "已取消请假";
            } else if (to.equals("RECALL_BY_STUDENT") && leave.equals("ADOPT") && "NOT_START".equals(status(sc))) {
                st.addProperty("leaveStatus", "RECALL_BY_STUDENT");
                done = "撤销请假已提交";
            } else if (to.equals("ADOPT") && leave.equals("RECALL_BY_STUDENT")) {
                st.addProperty("leaveStatus", "ADOPT");
                done = "已取消撤销请假";
            } else {
                throw bad("请假状态已变化，请刷新后再试");
            }
            st.addProperty("applyRemark", remark);
            return message(done);
        });
    }

    private static JsonObject message(String message) {
        JsonObject o = ok();
        o.addProperty("message", message);
        return o;
    }

    private static LocalDate date(String s) {
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException | NullPointerException e) {
            throw bad("日期格式不正确");
        }
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    private static String hours(double h) {
        return h == Math.floor(h) ? String.valueOf((long) h) : String.valueOf(h);
    }

    static LocalDate day(JsonObject sc) {
        return today().plusDays(sc.get("day").getAsInt());
    }

    /** NOT_START, IN_CLASS or FINISHED, from the class's day and times and the time now. */
    static String status(JsonObject sc) {
        LocalDateTime now = LocalDateTime.now(ZONE);
        LocalDateTime start = day(sc).atTime(LocalTime.parse(sc.get("startTime").getAsString()));
        LocalDateTime end = day(sc).atTime(LocalTime.parse(sc.get("endTime").getAsString()));
        return now.isBefore(start) ? "NOT_START" : now.isBefore(end) ? "IN_CLASS" : "FINISHED";
    }

    private static JsonObject curriculum(LocalServer s, JsonObject sc) {
        return s.find("curricula", "id", sc.get("curriculumId").getAsInt());
    }

    /** The class's teachers as {teacherName, teacherFace}. */
    private static JsonArray teachers(LocalServer s, JsonObject cu) {
        JsonArray out = new JsonArray();
        for (JsonElement id : cu.getAsJsonArray("teacherIds")) {
            out.add(LocalServer.pick(s.find("teachers", "id", id.getAsInt()), "teacherName", "teacherFace"));
        }
        return out;
    }

    private static JsonObject schedule(LocalServer s, int id) {
        JsonObject sc = s.find("schedules", "id", id);
        if (sc == null) {
            throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "没有找到该课程");
        }
        return sc;
    }

    /** The child's place in the organisation, if the child still belongs to it. */
    private static JsonObject orgStudent(LocalServer s, JsonObject child, int orgId) {
        boolean member = false;
        if (child.has("organIds") && child.get("organIds").isJsonArray()) {
            for (JsonElement e : child.getAsJsonArray("organIds")) {
                member |= e.getAsInt() == orgId;
            }
        }
        if (!member) {
            return null;
        }
        for (JsonElement e : s.filter("orgStudents", "studentId", child.get("id").getAsInt())) {
            if (e.getAsJsonObject().get("orgId").getAsInt() == orgId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The orgStudent named in a path or body: one of the parent's children, in this class. */
    private static JsonObject ownOrgStudent(LocalServer s, LocalServer.Req r, String id, JsonObject sc) {
        JsonObject os = id == null ? null : s.find("orgStudents", "id", id);
        if (os == null || os.get("orgId").getAsInt() != curriculum(s, sc).get("orgId").getAsInt()
                || orgStudent(s, s.childOf(r, os.get("studentId").getAsInt()), os.get("orgId").getAsInt()) != os
                || !inClass(sc, os)) {
            throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "孩子不在该课程中");
        }
        return os;
    }

    private static boolean inClass(JsonObject sc, JsonObject os) {
        for (JsonElement id : sc.getAsJsonArray("studentIds")) {
            if (id.getAsInt() == os.get("id").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** The child's state in the class, made (Normal / Normal) on first use. */
    private static JsonObject state(LocalServer s, JsonObject sc, JsonObject os) {
        for (JsonElement e : s.filter("scheduleStudents", "scheduleId", sc.get("id").getAsInt())) {
            if (e.getAsJsonObject().get("orgStudentId").getAsInt() == os.get("id").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        JsonObject st = new JsonObject();
        st.add("scheduleId", sc.get("id"));
        st.add("orgStudentId", os.get("id"));
        st.addProperty("studentStatus", "Normal");
        st.addProperty("leaveStatus", "Normal");
        s.list("scheduleStudents").add(st);
        return st;
    }

    /** The class's and the child's states with their labels (none of them null). */
    private static void addStatus(JsonObject o, JsonObject sc, JsonObject st) {
        String status = status(sc);
        o.addProperty("status", status);
        o.addProperty("statusLabel", status.equals("NOT_START") ? "待上课" : status.equals("IN_CLASS") ? "上课中" : "已下课");
        String student = st.get("studentStatus").getAsString();
        o.addProperty("studentStatus", student);
        o.addProperty("studentStatusLabel", student.equals("Teacher_Initiated") ? "待确认"
                : student.equals("Proxy_Eliminate") ? "已代销课" : student.equals("Self_Eliminate") ? "已销课" : "未销课");
        String leave = st.get("leaveStatus").getAsString();
        o.addProperty("studentLeaveStatus", leave);
        o.addProperty("studentLeaveStatusLabel", leave.equals("APPLYING") ? "待审批" : leave.equals("ADOPT") ? "已请假"
                : leave.equals("RECALL_BY_STUDENT") ? "撤假待批" : "未请假");
    }
}
