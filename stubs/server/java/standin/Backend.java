/*
 * Stand-in for the app's backend (the real server cannot be had): a plain record store behind
 * an HTTP server on 127.0.0.1 plus the push socket of CoreService. It answers phone_login,
 * action/<name>.action, upload/*.action and serves stored files, all from data files on the
 * class path, so other developers add routes and seed records just by adding a file:
 *
 *   standin/routes/*.tsv  every file is read. One route a line, tab separated, '#' comments:
 *       path  collection  operation  [filters|-]  [options]
 *     path: as the app writes it, e.g. action/get_all_role.action (any leading context such as
 *       /erp/ is ignored); a {name} segment matches anything and becomes request parameter name.
 *     operation: list (paged, allLength = total), get (first match as data[0], else code 0),
 *       count (data [N]), save (insert, or update when the key parameter names an existing id;
 *       data [record]), delete (key parameter or ids=1,2,3; without these, every record the
 *       filters accept), login (users: j_username / j_password = MD5 hex), upload (multipart,
 *       file part uploadFile), sqlite (the collection as an SQLite file), ext (see below).
 *     Several lines may have the same path: they all run, in order (files by name); the reply is
 *       that of the first line that is not ext. An ext line makes the reply's ext the first record
 *       of its collection its filters accept (null if none), cut to the fields its options column
 *       lists; there f=c(k):a|b is the list of records of collection c whose id is the record's
 *       field k, each cut to fields a and b.
 *     filters, space or comma separated:
 *       p        record field p equals request parameter p (when it is sent and not empty); a
 *                parameter 1,2,3 is a list: the field equals one of them
 *       p:f      record field f equals parameter p; p:id names the key parameter of save/delete,
 *                @user:id makes save update the signed-in user's record
 *       f=@user  record field f is the logged-in user's id; save sets it
 *       f=v      record field f equals v; save sets it when missing
 *       f=@now   save sets f to the current time (f=@now:pattern: in a SimpleDateFormat pattern,
 *                e.g. @now:yyyy-MM-dd, @now:EEEE = 星期四);  f=@id  save copies the new id into f
 *       f:=v     save sets f to v even when the request or the record has it
 *       f=$g     save sets f to parameter g (else to the record's field g): a field the form sends
 *                under another name than the lists read;  f=@md5:g  the same as MD5 hex;
 *                f=@user.g  field g of the signed-in user's record;  f=@c(k).g  save sets f to
 *                field g of the record of collection c whose id is the saved record's field k
 *       f@c.g=v  (in a filter) field g of the record of collection c whose id is field f
 *       p@c.g:f  record field f equals (one of) field g of the record of collection c whose id is
 *                parameter p
 *       p=v?flt  filter flt applies only when parameter p is v (in save: the setting flt)
 *       f>p      record field f is greater than parameter p (numbers)
 *       p~f|g    parameter p is contained in field f or g
 *       +f, -f   sort ascending / descending by f
 *       sqlite: table:col1,col2,...
 *     paging: page_start (row offset) + page_size, pageIndex + pageSize, or page + count (1-based).
 *     options: open (no session cookie needed), logistics (envelope {status, hint, data} with data
 *       an array for list and an object otherwise; the default envelope is
 *       {code, msg, data:[...], allLength}), id (save answers data [the record's id] instead of
 *       data [record], for callers that read the new id from data[0]), set (save stores only the
 *       filters' fields, not the request's parameters), each=p (list: data is one list per value
 *       of the list parameter p, each run with p set to that value), unwrap=p (save: the form
 *       sends the record as JSON in parameter p, an object or an array of one: its fields count as
 *       the request's parameters, its id as the key), java=Class.method (after the operation, the
 *       static method standin.Class.method(RecordStore, Route, Map params, Long user, Result) does
 *       the server's own work: fills a saved record's names and lines, moves other records,
 *       computes a list's counts and sums; operation java runs the method alone), match=f|g (save: when a stored record has
 *       the same fields f and g as the saved one, e.g. user and day, the save is made on that
 *       record instead of adding one: what it sets only when missing keeps the stored value).
 *   standin/seed/*.json  every file is read: {"collection": [records...], ...}; keys starting
 *     with "_" are comments. Records without id get the next id of their collection.
 *   standin/files/*  served as files/<name> (like uploaded files).
 *
 * Without a valid JSESSIONID cookie (set by phone_login) a route that is not open answers
 * code 0 with a message. Paths no route knows answer code 0 naming the path.
 * Start: Backend.ensureStarted() in tests, or main(). Ports: system properties sts.server
 * (default http://127.0.0.1:18080/) and sts.socket.port (default 18081); 0 picks a free port.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    private static Backend shared;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final RecordStore store = new RecordStore();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final SocketHub hub = new SocketHub((id, token) -> id.equals(tokens.get(token)));
    private final int wantedHttpPort;
    private final int wantedSocketPort;
    private HttpServer http;
    private int httpPort;
    private int socketPort;

    public Backend(int httpPort, int socketPort) {
        this.wantedHttpPort = httpPort;
        this.wantedSocketPort = socketPort;
    }

    /** Ports from the system properties sts.server and sts.socket.port. */
    public Backend() {
        this(URI.create(System.getProperty("sts.server", "http://127.0.0.1:18080/")).getPort(),
                Integer.parseInt(System.getProperty("sts.socket.port", "18081")));
    }

    public synchronized void start() throws IOException {
        if (http != null) return;
        store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedHttpPort), 50);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        // started from a daemon thread so that its dispatcher thread is a daemon too and a test
        // JVM can end while the server runs
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        httpPort = http.getAddress().getPort();
        socketPort = hub.start(wantedSocketPort);
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        hub.stop();
        http = null;
    }

    public int httpPort() {
        return httpPort;
    }

    public int socketPort() {
        return socketPort;
    }

    /** Root URL the app's HTTP_ROOT points at, e.g. http://127.0.0.1:18080/ */
    public String url() {
        return "http://127.0.0.1:" + httpPort + "/";
    }

    /** The one shared instance of this JVM, started on first use. */
    public static synchronized Backend ensureStarted() {
        if (shared == null) {
            Backend b = new Backend();
            try {
                b.start();
            } catch (IOException e) {
                throw new UncheckedIOException("stand-in backend could not start", e);
            }
            shared = b;
        }
        return shared;
    }

    // ---- API for tests (all act on the shared instance) ----

    /** Adds or replaces (same id) a record; returns it with its id. */
    public static JsonObject put(String collection, JsonObject record) {
        return ensureStarted().store.put(collection, record);
    }

    public static JsonObject put(String collection, String json) {
        return put(collection, JsonParser.parseString(json).getAsJsonObject());
    }

    public static void clear(String collection) {
        ensureStarted().store.clear(collection);
    }

    /** Copies of the records of a collection, in store order. */
    public static List<JsonObject> records(String collection) {
        return ensureStarted().store.records(collection);
    }

    /** Reloads all seed data and files and forgets sessions. */
    public static void reset() {
        Backend b = ensureStarted();
        try {
            b.store.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.sessions.clear();
    }

    /** Sends {"msg_type":type,"content":content} to the logged-in socket clients; returns their number. */
    public static int push(int type, String content) {
        return ensureStarted().hub.push(type, content);
    }

    /** Contents of the type-6 acknowledgements received (message ids). */
    public static List<String> acks() {
        return ensureStarted().hub.acks;
    }

    /** Contents ("<id>,<token>") of the socket login lines received. */
    public static List<String> socketLogins() {
        return ensureStarted().hub.logins;
    }

    /** Stores a file served as files/<name> (e.g. an APK named in apk_versions.attr_url). */
    public static void putFile(String name, byte[] bytes) {
        RecordStore s = ensureStarted().store;
        synchronized (s) {
            s.files.put(name, bytes);
        }
    }

    /** Bytes of a stored or uploaded file (attr_url without "files/"), or null. */
    public static byte[] file(String name) {
        RecordStore s = ensureStarted().store;
        synchronized (s) {
            return s.files.get(name);
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Backend b = args.length >= 2 ? new Backend(Integer.parseInt(args[0]), Integer.parseInt(args[1])) : new Backend();
        b.start();
        System.out.println("stand-in backend: " + b.url() + " socket 127.0.0.1:" + b.socketPort());
        Thread.currentThread().join(); // serve until the process is stopped
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int files = path.indexOf("/files/");
            if (files >= 0) {
                byte[] bytes;
                synchronized (store) {
                    bytes = store.files.get(path.substring(files + 7));
                }
                send(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
                return;
            }
            Map<String, String> params = new HashMap<>();
            List<RecordStore.Route> lines = routes(path, params);
            RecordStore.Route route = null;
            for (RecordStore.Route r : lines) if (route == null && !r.op.equals("ext")) route = r;
            if (route == null) {
                System.err.println("standin: no route for " + path);
                reply(ex, null, null, "接口不存在: " + path, null);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            parseForm(ex.getRequestURI().getRawQuery(), params);
            Map<String, byte[]> uploads = new HashMap<>();
            if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).trim(), params, uploads);
            } else if (type.contains("json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Long user = sessions.get(cookie(ex, "JSESSIONID"));
            if (user == null && !route.open && !route.op.equals("login")) {
                reply(ex, route, null, "登录已失效，请重新登录", null);
                return;
            }
            switch (route.op) {
                case "login":
                    login(ex, route, params);
                    return;
                case "sqlite":
                    send(ex, 200, "application/octet-stream", store.sqlite(route));
                    return;
                case "upload":
                    upload(ex, route, params, uploads, user);
                    return;
                default:
                    RecordStore.Result r = store.run(route, params, user);
                    JsonArray data = r.data;
                    if (route.idReply && r.error == null && data.size() > 0) {
                        data = new JsonArray();
                        data.add(r.data.get(0).getAsJsonObject().get("id"));
                    }
                    JsonElement ext = null;
                    for (RecordStore.Route more : lines) {
                        if (more == route || r.error != null) continue;
                        if (more.op.equals("ext")) ext = store.ext(more, params, user);
                        else store.run(more, params, user);
                    }
                    reply(ex, route, r.error == null ? data : null, r.error, r.total, ext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, null, null, "服务器错误: " + e, null);
        }
    }

    /** The lines of the first route path that matches (several lines may share a path). */
    private List<RecordStore.Route> routes(String path, Map<String, String> params) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        List<RecordStore.Route> lines = new ArrayList<>();
        while (true) {
            for (RecordStore.Route r : store.routes) {
                if ((lines.isEmpty() || r.path.equals(lines.get(0).path)) && r.matches(p, params)) lines.add(r);
            }
            int slash = p.indexOf('/');
            if (!lines.isEmpty() || slash < 0) return lines;
            p = p.substring(slash + 1);
        }
    }

    private void login(HttpExchange ex, RecordStore.Route route, Map<String, String> params) throws IOException {
        JsonObject user = store.find(route.collection, "user_account", params.getOrDefault("j_username", ""));
        if (user == null || !RecordStore.text(user, "user_password").equalsIgnoreCase(params.getOrDefault("j_password", ""))) {
            reply(ex, route, null, "用户名或密码错误", null);
            return;
        }
        long id = user.get("id").getAsLong();
        String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, id);
        tokens.put(token, id);
        user.remove("user_password");
        user.addProperty("token", token);
        JsonArray data = new JsonArray();
        data.add(user);
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/; HttpOnly");
        reply(ex, route, data, null, 1);
    }

    private void upload(HttpExchange ex, RecordStore.Route route, Map<String, String> params, Map<String, byte[]> uploads, Long user) throws IOException {
        byte[] bytes = uploads.get("uploadFile");
        if (bytes == null) {
            reply(ex, route, null, "没有上传文件", null);
            return;
        }
        String name = params.getOrDefault("uploadFile", "file");
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("uploadFile")) r.add(e.getKey(), RecordStore.value(e.getValue()));
        }
        r = store.put(route.collection, r);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
        String stored = r.get("id").getAsString() + ext;
        r.addProperty("file_name", name);
        r.addProperty("file_type", ext.isEmpty() ? "" : ext.substring(1));
        r.addProperty("attr_url", "files/" + stored);
        r.addProperty("attr_size", bytes.length);
        if (!r.has("upload_time")) r.addProperty("upload_time", RecordStore.now());
        JsonObject uploader = store.find("users", "id", params.getOrDefault("user_id", String.valueOf(user)));
        if (uploader != null) r.add("upload_user", uploader.get("user_name"));
        synchronized (store) {
            store.files.put(stored, bytes);
        }
        RecordStore.Result res = new RecordStore.Result();
        res.data.add(store.put(route.collection, r));
        store.hook(route, params, user, res);
        reply(ex, route, res.data, null, 1);
    }

    /** Writes the envelope: data null means failure with msg error. */
    private void reply(HttpExchange ex, RecordStore.Route route, JsonArray data, String error, Integer total) throws IOException {
        reply(ex, route, data, error, total, null);
    }

    /** As above, with the ext the reply carries (null: none). */
    private void reply(HttpExchange ex, RecordStore.Route route, JsonArray data, String error, Integer total, JsonElement ext) throws IOException {
        JsonObject o = new JsonObject();
        if (route != null && route.logistics) {
            o.addProperty("status", data != null);
            o.addProperty("hint", data != null ? "操作成功" : error);
            o.add("data", data == null ? JsonNull.INSTANCE
                    : route.op.equals("list") ? data : data.size() > 0 ? data.get(0) : JsonNull.INSTANCE);
        } else {
            o.addProperty("code", data != null ? 1 : 0);
            o.addProperty("msg", data != null ? "操作成功" : error);
            o.add("data", data != null ? data : new JsonArray());
            o.add("ext", ext != null ? ext : JsonNull.INSTANCE);
            o.addProperty("allLength", total != null ? total : 0);
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String h : headers) {
                for (String part : h.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            }
        }
        return "";
    }

    private static void parseForm(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go to params; file parts go to uploads, their file name to params under the part name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> uploads) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher name = NAME.matcher(headers);
            Matcher file = FILENAME.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    uploads.put(name.group(1), content);
                    params.put(name.group(1), file.group(1));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
