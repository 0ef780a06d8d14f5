// Stand-in for the app's backend (not available here): homework tasks, their submissions, and the Qiniu upload token and form upload.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static localserver.LocalServer.bad;
import static localserver.LocalServer.ok;

/**
 * Data key "resourceCompletions": one homework task of one child {id, uuid, studentId,
 * resourceName, resourceTypeLabel, teacherName, teacherFace, organName, taskLogo, createTime
 * (yyyy-MM-dd HH:mm:ss), taskContent (HTML), resourceList [{type, typeLabel, address, gameData}],
 * completionStatus TO_SUBMIT|SUBMITTED, taskDetail, completionResourceList [{resourceType,
 * address}], approved YES|NO, approveDetail}. "uploads" {key, hash, fsize, name} lists the files
 * the upload address (the server's root, Configuration.uploadHost) stored in uploadDir(), which the
 * token reply names as the bucket's host.
 */
public class HomeworkApi {

    private static File uploadDir;

    static void register(LocalServer s) {
        // ---- the child's tasks ----
        s.route("GET", "ybk-user-task-student/resourceCompletion/page/{studentId}/{page}/{size}", r -> {
            s.childOf(r, r.intVar("studentId"));
            String begin = r.str("createTimeRange.begin");
            String end = r.str("createTimeRange.end");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.filter("resourceCompletions", "studentId", r.intVar("studentId"))) {
                JsonObject t = e.getAsJsonObject();
                String day = t.get("createTime").getAsString().substring(0, 10);
                if ((begin == null || day.compareTo(begin) >= 0) && (end == null || day.compareTo(end) <= 0)) {
                    rows.add(t);
                }
            }
            // Newest first.
            rows.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject t : rows) {
                JsonObject o = LocalServer.pick(t, "resourceName", "teacherName", "organName", "resourceTypeLabel",
                        "createTime", "taskLogo", "teacherFace");
                o.addProperty("doneStatusLable", submitted(t) ? "已完成" : "未完成");
                o.add("resourceCompletionId", t.get("id"));
                o.add("resourceCompletionUuid", t.get("uuid"));
                out.add(o);
            }
            return LocalServer.page(out, r.intVar("page"), r.intVar("size"));
        });
        s.route("GET", "ybk-user-task-student/resourceCompletion/{id}/{uuid}", r -> {
            JsonObject t = task(s, r);
            JsonObject o = LocalServer.pick(t, "resourceName", "createTime", "resourceTypeLabel", "teacherFace",
                    "teacherName", "organName", "approved", "approveDetail", "taskContent", "taskDetail",
                    "resourceList", "completionResourceList");
            o.addProperty("completionStatusLabel", submitted(t) ? "已提交" : "待提交");
            return ok(o);
        });
        s.route("PUT", "ybk-user-task-student/resourceCompletion/{id}/{uuid}", r -> {
            JsonObject t = task(s, r);
            if (submitted(t)) {
                throw bad("作业已提交，不能重复提交");
            }
            String taskDetail = r.str("taskDetail") == null ? "" : r.str("taskDetail").trim();
            JsonArray resources = new JsonArray();
            JsonElement given = r.body.get("completionResourceList");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    JsonObject res = e.getAsJsonObject();
                    if (!res.has("address") || res.get("address").getAsString().isEmpty()) {
                        throw bad("作业资源地址不能为空");
                    }
                    resources.add(LocalServer.pick(res, "resourceType", "address"));
                }
            }
            if (taskDetail.isEmpty() && resources.size() == 0) {
                throw bad("请输入作业内容或添加图片");
            }
            t.addProperty("taskDetail", taskDetail);
            t.add("completionResourceList", resources);
            t.addProperty("completionStatus", "SUBMITTED");
            t.addProperty("submitTime", CourseScreensApi.now());
            return ok();
        });

        // ---- Qiniu: the upload token, and the form upload at the upload address ----
        s.route("GET", "qinniuyun/getUpToken", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", LocalServer.newUuid());
            o.addProperty("buckethostname", uploadDir().toURI().toString());
            return ok(o);
        });
        s.openRoute("POST", "", r -> {
            Map<String, byte[]> form = multipart(r);
            byte[] file = form.get("file");
            if (file == null || form.get("token") == null || form.get("token").length == 0) {
                throw bad("file or token missing");
            }
            String hash = etag(file);
            // Without a key the file is named by its hash, as Qiniu does.
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
            File stored = new File(uploadDir(), key);
            Files.write(stored.toPath(), file);
            stored.deleteOnExit();
            JsonObject up = new JsonObject();
            up.addProperty("key", key);
            up.addProperty("hash", hash);
            up.addProperty("fsize", file.length);
            up.addProperty("name", new String(form.get("file.name"), StandardCharsets.UTF_8));
            s.list("uploads").add(up);
            // Qiniu's reply is bare JSON, not the app's envelope; code is for the server's log.
            JsonObject reply = new JsonObject();
            reply.addProperty("key", key);
            reply.addProperty("hash", hash);
            reply.addProperty("code", LocalServer.OK);
            return reply;
        });
    }

    /** The task named by the path's id and uuid, if it is one of the caller's children's. */
    private static JsonObject task(LocalServer s, LocalServer.Req r) {
        JsonObject t = s.find("resourceCompletions", "id", r.intVar("id"));
        if (t == null || !t.get("uuid").getAsString().equals(r.var("uuid"))) {
            throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "作业不存在");
        }
        JsonObject student = s.find("students", "id", t.get("studentId").getAsInt());
        if (student == null || student.get("parentId").getAsInt() != r.parentId()) {
            throw new LocalServer.Refusal(LocalServer.NOT_FOUND, "作业不存在");
        }
        return t;
    }

    private static boolean submitted(JsonObject t) {
        return "SUBMITTED".equals(t.get("completionStatus").getAsString());
    }

    /** The folder the uploaded files are stored in (one per JVM). */
    static synchronized File uploadDir() throws IOException {
        if (uploadDir == null) {
            uploadDir = Files.createTempDirectory("localserver-uploads").toFile();
            uploadDir.deleteOnExit();
        }
        return uploadDir;
    }

    /** The parts of a multipart/form-data body by name; a file part's file name under "NAME.name". */
    private static Map<String, byte[]> multipart(LocalServer.Req r) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = r.contentType == null ? "" : r.contentType;
        int boundaryAt = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || boundaryAt < 0) {
            throw bad("expected multipart/form-data");
        }
        // ISO-8859-1 keeps one char per byte, so indexes into the text are indexes into the bytes.
        String body = new String(r.bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + type.substring(boundaryAt + 9).replace("\"", "");
        int at = body.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (body.startsWith("--", start)) {
                break;
            }
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                throw bad("malformed multipart body");
            }
            String headers = body.substring(start, headersEnd);
            String name = param(headers, "name");
            if (name != null) {
                parts.put(name, body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
                String fileName = param(headers, "filename");
                if (fileName != null) {
                    parts.put(name + ".name", fileName.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            at = next + 2;
        }
        return parts;
    }

    private static String param(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    /** Qiniu's file hash: SHA-1 of the file (or of its 4 MB blocks' SHA-1s), URL-safe Base64. */
    static String etag(byte[] data) throws NoSuchAlgorithmException {
        int block = 4 << 20;
        byte[] digest;
        byte prefix;
        if (data.length <= block) {
            prefix = 0x16;
            digest = MessageDigest.getInstance("SHA-1").digest(data);
        } else {
            prefix = (byte) 0x96;
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int off = 0; off < data.length; off += block) {
                MessageDigest one = MessageDigest.getInstance("SHA-1");
                one.update(data, off, Math.min(block, data.length - off));
                all.update(one.digest());
            }
            digest = all.digest();
        }
        byte[] out = new byte[digest.length + 1];
        out[0] = prefix;
        System.arraycopy(digest, 0, out, 1, digest.length);
        return Base64.getUrlEncoder().encodeToString(out);
    }
}
