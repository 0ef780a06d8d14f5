// Stand-in for the app's backend (not available here): a local HTTP server on 127.0.0.1 answering the app's paths from stubs/server/data/*.json.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's backend, in-process. Routes are (method, pattern with {var} segments) -> handler;
 * every path outside open/ needs the login token (X-APP-TOKEN header, or a "token" query
 * parameter as the H5 pages pass it). Replies use the app's envelope
 * {"code":"A00000","message":..,"data":[..]}; refusals carry another code and a message:
 * A00001 bad request / refused by a rule, A00101 not logged in (token missing, unknown or
 * expired), A00102 record not found or not the caller's, A00404 unknown path (HTTP 404),
 * A00500 server fault (HTTP 500).
 */
public class LocalServer {

    public static final String OK = "A00000";
    public static final String BAD = "A00001";
    public static final String NO_LOGIN = "A00101";
    public static final String NOT_FOUND = "A00102";
    /** The context path that url() adds and the router drops. */
    static final String CONTEXT = "app/";

    /** One handler per route: returns a reply envelope (JsonObject) or an HTML page (String). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by handlers (or helpers) to refuse a request with a code and a message. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The route sets of the app's areas. */
    private void registerAreas() {
        AccountApi.register(this);
        CourseScreensApi.register(this);
        GameScreensApi.register(this);
        PayApi.register(this);
        HomeworkApi.register(this);
        TabsApi.register(this);
        ProfileApi.register(this);
        HomeApi.register(this);
        GrowthApi.register(this);
        ScheduleApi.register(this);
        GrowthScreensApi.register(this);
        OrderApi.register(this);
        MessageApi.register(this);
        OrganApi.register(this);
        ParentingApi.register(this);
        ReportApi.register(this);
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = normalize(pattern).split("/");
            this.open = open;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || parts.length != path.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final File dataDir;
    private JsonObject data;
    private HttpServer http;

    public LocalServer() {
        this(new File(System.getProperty("localserver.data", "stubs/server/data")));
    }

    public LocalServer(File dataDir) {
        this.dataDir = dataDir;
        registerAreas();
        reset();
    }

    // ---- life cycle ----

    public LocalServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::exchange);
        http.start();
        System.out.println("[server] listening on " + url());
        reset();   // again, now that the data's media addresses can name this server
        return this;
    }

    /**
     * The base for Url.http, with the context path app/: the app writes some paths with a leading
     * "/" after the base's own, and the JDK server would read a request target "//x" as host x.
     * Url.BaseH5Url goes under it too (url() + "h5/").
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + CONTEXT;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Reloads every data file and forgets tokens and area state (tests call it before each test). */
    public synchronized void reset() {
        JsonObject merged = new JsonObject();
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            throw new IllegalStateException("no data folder: " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            try {
                // "{media}" in a data file: the pictures, videos and downloads this server answers for
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                JsonObject one = JsonParser.parseString(
                        http == null ? text : text.replace("{media}", url() + "media/")).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : one.entrySet()) {
                    if (merged.has(e.getKey()) && merged.get(e.getKey()).isJsonArray() && e.getValue().isJsonArray()) {
                        merged.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        merged.add(e.getKey(), e.getValue());
                    }
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad data file " + f + ": " + e.getMessage(), e);
            }
        }
        data = merged;
        tokens.clear();
    }

    // ---- routes ----

    /** A route; needs the token unless the path starts with open/. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, normalize(pattern).startsWith("open/"), handler));
    }

    /** A route outside open/ that needs no token (H5 pages, uploads). */
    public void openRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** Drops the leading and trailing slashes and reads // as /. */
    static String normalize(String path) {
        return path.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
    }

    private void exchange(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        // The request target as sent: "//open/x" would otherwise be read as host "open".
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        String path = normalize(decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B")));
        if ((path + "/").startsWith(CONTEXT)) {
            path = path.length() < CONTEXT.length() ? "" : path.substring(CONTEXT.length());
        }
        String rawQuery = q < 0 ? null : target.substring(q + 1);
        byte[] body = readAll(ex.getRequestBody());
        int status = 200;
        Object reply;
        synchronized (this) {
            try {
                reply = dispatch(ex, method, path, rawQuery, body);
            } catch (Refusal r) {
                reply = refuse(r.code, r.getMessage());
            } catch (NoRoute n) {
                System.err.println("[server] 404 no route: " + method + " " + path);
                status = 404;
                reply = refuse("A00404", "no route: " + method + " " + path);
            } catch (Exception e) {
                StringWriter w = new StringWriter();
                e.printStackTrace(new PrintWriter(w));
                System.err.println("[server] fault on " + method + " " + path + "\n" + w);
                status = 500;
                reply = refuse("A00500", "server fault: " + e);
            }
        }
        byte[] out;
        if (reply instanceof String) {
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            JsonObject json = (JsonObject) reply;
            if (json.has("extras") && json.get("extras").isJsonObject()
                    && json.getAsJsonObject("extras").has("xAPPTOKEN")) {
                ex.getResponseHeaders().set("X-APP-TOKEN", json.getAsJsonObject("extras").get("xAPPTOKEN").getAsString());
            }
            out = json.toString().getBytes(StandardCharsets.UTF_8);
            System.out.println("[server] " + method + " " + path + " -> " + json.get("code").getAsString());
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static class NoRoute extends RuntimeException {
    }

    private Object dispatch(HttpExchange ex, String method, String path, String rawQuery, byte[] body) throws Exception {
        String[] parts = path.split("/");
        for (Route route : routes) {
            Map<String, String> vars = route.match(method, parts);
            if (vars == null) {
                continue;
            }
            Req r = new Req(this, method, path, vars, query(rawQuery), body,
                    ex.getRequestHeaders().getFirst("Content-Type"));
            String token = ex.getRequestHeaders().getFirst("X-APP-TOKEN");
            r.token = token != null && !token.isEmpty() ? token : r.query.get("token");
            Integer parentId = r.token == null ? null : tokens.get(r.token);
            if (parentId != null) {
                r.parent = find("parents", "id", parentId);
            }
            if (!route.open && r.parent == null) {
                throw new Refusal(NO_LOGIN, "登录已失效，请重新登录");
            }
            return route.handler.handle(r);
        }
        if (method.equals("GET") && path.startsWith("h5/") && !path.startsWith("h5/api/")) {
            return h5Page(path, query(rawQuery));
        }
        if (method.equals("GET") && path.startsWith("media/")) {
            return "";   // the data's media files: known addresses with no content
        }
        throw new NoRoute();
    }

    /** The report pages under Url.BaseH5Url: a small page naming the page and its parameters. */
    private static String h5Page(String path, Map<String, String> query) {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(esc(path)).append("</title></head><body><h1>").append(esc(path)).append("</h1><ul>");
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!e.getKey().equals("token")) {
                sb.append("<li>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</li>");
            }
        }
        return sb.append("</ul></body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            q.put(decode(k), decode(v));
        }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- the request ----

    /** One request: path variables, query, body (JSON or form, as a JsonObject) and the logged-in parent. */
    public static class Req {
        public final LocalServer server;
        public final String method;
        public final String path;
        public final Map<String, String> vars;
        public final Map<String, String> query;
        public final byte[] bytes;
        public final String contentType;
        public final JsonObject body;
        /** The token sent, or null. */
        public String token;
        /** The parent the token belongs to, or null on open paths without a valid token. */
        public JsonObject parent;

        Req(LocalServer server, String method, String path, Map<String, String> vars, Map<String, String> query,
            byte[] bytes, String contentType) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.vars = vars;
            this.query = query;
            this.bytes = bytes;
            this.contentType = contentType;
            this.body = parseBody(bytes, contentType);
        }

        private static JsonObject parseBody(byte[] bytes, String contentType) {
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                return JsonParser.parseString(text).getAsJsonObject();
            }
            JsonObject o = new JsonObject();
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                for (Map.Entry<String, String> e : query(text).entrySet()) {
                    o.addProperty(e.getKey(), e.getValue());
                }
            }
            return o;
        }

        public String var(String name) {
            return vars.get(name);
        }

        public int intVar(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw new Refusal(BAD, "参数错误: " + name);
            }
        }

        /** A body field as text, else the query parameter, else null. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        /** A body field or query parameter as an int, else def. */
        public int integer(String name, int def) {
            String s = str(name);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new Refusal(BAD, "参数错误: " + name);
            }
        }

        /** A body field or query parameter that must be present and not blank. */
        public String required(String name, String message) {
            String s = str(name);
            if (s == null || s.trim().isEmpty()) {
                throw new Refusal(BAD, message);
            }
            return s.trim();
        }

        public int parentId() {
            return parent.get("id").getAsInt();
        }
    }

    // ---- the store ----

    /** The merged data (all data files). */
    public JsonObject data() {
        return data;
    }

    /** The list under key (made empty when no data file has it). */
    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The first object of list key whose field equals value (compared as text), or null. */
    public JsonObject find(String key, String field, Object value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** Every object of list key whose field equals value (compared as text). */
    public JsonArray filter(String key, String field, Object value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }

    /** One more than the largest "id" in list key. */
    public int nextId(String key) {
        int max = 0;
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    public static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The child with this id if it belongs to the logged-in parent, else refused with A00102. */
    public JsonObject childOf(Req r, int studentId) {
        JsonObject s = find("students", "id", studentId);
        if (s == null || s.get("parentId").getAsInt() != r.parentId()) {
            throw new Refusal(NOT_FOUND, "没有找到该孩子的信息");
        }
        return s;
    }

    // ---- tokens ----

    /** Makes a login token for the parent. */
    public String issueToken(JsonObject parent) {
        String token = newUuid();
        tokens.put(token, parent.get("id").getAsInt());
        return token;
    }

    // ---- reply envelopes ----

    /** Success with these items as data (data is always a list). */
    public static JsonObject ok(JsonElement... items) {
        JsonArray data = new JsonArray();
        for (JsonElement e : items) {
            data.add(e);
        }
        return okList(data);
    }

    public static JsonObject okList(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("message", "操作成功");
        o.add("data", data);
        return o;
    }

    /** Page number page (from 1) of size rows of all, with pageCount, rowCount and totalCount. */
    public static JsonObject page(JsonArray all, int page, int size) {
        JsonArray rows = new JsonArray();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            rows.add(all.get(i));
        }
        JsonObject o = okList(rows);
        o.addProperty("pageCount", size <= 0 ? 0 : (all.size() + size - 1) / size);
        o.addProperty("rowCount", rows.size());
        o.addProperty("totalCount", all.size());
        return o;
    }

    public static JsonObject refuse(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", new JsonArray());
        return o;
    }

    /** For handlers: throw bad("...") to refuse with A00001. */
    public static Refusal bad(String message) {
        return new Refusal(BAD, message);
    }

    /** A copy of o holding only the named fields (missing ones as null). */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.add(f, o.has(f) ? o.get(f).deepCopy() : JsonNull.INSTANCE);
        }
        return out;
    }
}
