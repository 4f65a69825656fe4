/*
 * Stand-in for the app's backend (the real server cannot be had): the record store behind
 * standin.Backend. Collections of JSON records start from the seed files and take what the app
 * saves; routes (data files) say which collection and operation each path uses.
 * File formats are described at the top of Backend.java.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

final class RecordStore {

    /** One line of a routes file. */
    static final class Route {
        final String path;
        final String collection;
        final String op;
        final List<String> tokens;
        final boolean open;
        final boolean logistics;
        final boolean idReply;
        final boolean setOnly;
        final List<String> options;
        /** Option java=Class.method: server work of the area's own class, run after the operation. */
        final java.lang.reflect.Method java;

        Route(String[] cols) {
            path = cols[0];
            collection = cols[1];
            op = cols[2];
            tokens = new ArrayList<>();
            if (cols.length > 3 && !cols[3].trim().equals("-")) {
                for (String t : cols[3].trim().split("[ ,]+")) {
                    if (!t.isEmpty()) tokens.add(t);
                }
            }
            options = cols.length > 4 ? Arrays.asList(cols[4].trim().split("[ ,]+")) : new ArrayList<>();
            open = options.contains("open");
            logistics = options.contains("logistics");
            idReply = options.contains("id");
            setOnly = options.contains("set");
            java = hook(options);
        }

        /**
         * The static method Class.method(RecordStore, Route, Map params, Long user, Result) of option
         * java=Class.method (class in package standin), or null.
         */
        private static java.lang.reflect.Method hook(List<String> options) {
            for (String o : options) {
                if (!o.startsWith("java=")) continue;
                int dot = o.lastIndexOf('.');
                try {
                    return Class.forName("standin." + o.substring(5, dot)).getDeclaredMethod(o.substring(dot + 1),
                            RecordStore.class, Route.class, Map.class, Long.class, Result.class);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("route option " + o, e);
                }
            }
            return null;
        }

        /** Matches a path against this route; {name} segments go into params. */
        boolean matches(String p, Map<String, String> params) {
            if (path.equals(p)) return true;
            if (!path.contains("{")) return false;
            String[] a = path.split("/");
            String[] b = p.split("/");
            if (a.length != b.length) return false;
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < a.length; i++) {
                if (a[i].startsWith("{") && a[i].endsWith("}")) found.put(a[i].substring(1, a[i].length() - 1), b[i]);
                else if (!a[i].equals(b[i])) return false;
            }
            params.putAll(found);
            return true;
        }
    }

    /** Result of one operation: the data array, the total before paging, or an error text. */
    static final class Result {
        final JsonArray data = new JsonArray();
        int total;
        String error;
    }

    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    final List<Route> routes = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    /** Loads every routes/*.tsv, seed/*.json and files/* under standin/ on the class path. */
    synchronized void load() throws IOException {
        collections.clear();
        lastIds.clear();
        routes.clear();
        files.clear();
        for (String name : listResources("standin/routes")) {
            if (!name.endsWith(".tsv")) continue;
            for (String line : new String(read(name), StandardCharsets.UTF_8).split("\r?\n")) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                String[] cols = line.split("\t");
                if (cols.length < 3) throw new IOException(name + ": bad route line: " + line);
                routes.add(new Route(cols));
            }
        }
        for (String name : listResources("standin/seed")) {
            if (!name.endsWith(".json")) continue;
            JsonObject seed = JsonParser.parseString(new String(read(name), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                for (JsonElement r : e.getValue().getAsJsonArray()) put(e.getKey(), r.getAsJsonObject());
            }
        }
        for (String name : listResources("standin/files")) {
            files.put(name.substring("standin/files/".length()), read(name));
        }
    }

    synchronized JsonObject put(String collection, JsonObject record) {
        JsonObject r = record.deepCopy();
        long id = r.has("id") ? r.get("id").getAsLong() : 0;
        if (id <= 0) {
            id = lastIds.getOrDefault(collection, 0L) + 1;
            r.addProperty("id", id);
        }
        lastIds.put(collection, Math.max(id, lastIds.getOrDefault(collection, 0L)));
        List<JsonObject> list = collections.computeIfAbsent(collection, k -> new ArrayList<>());
        list.removeIf(o -> o.has("id") && o.get("id").getAsLong() == r.get("id").getAsLong());
        list.add(r);
        return r.deepCopy();
    }

    synchronized void clear(String collection) {
        collections.remove(collection);
    }

    synchronized List<JsonObject> records(String collection) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : collections.getOrDefault(collection, new ArrayList<>())) copy.add(o.deepCopy());
        return copy;
    }

    synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject o : collections.getOrDefault(collection, new ArrayList<>())) {
            if (value.equals(text(o, field))) return o.deepCopy();
        }
        return null;
    }

    /** Runs list, get, count, save, delete or java (the hook alone) for a route, then its hook. */
    synchronized Result run(Route route, Map<String, String> params, Long user) {
        Result res = operate(route, params, user);
        hook(route, params, user, res);
        return res;
    }

    /** Runs the route's java hook on a result; the hook may change the result and the records. */
    synchronized void hook(Route route, Map<String, String> params, Long user, Result res) {
        if (route.java == null) return;
        try {
            route.java.invoke(null, this, route, params, user, res);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Result operate(Route route, Map<String, String> params, Long user) {
        Result res = new Result();
        List<JsonObject> all = collections.computeIfAbsent(route.collection, k -> new ArrayList<>());
        switch (route.op) {
            case "list":
            case "get":
            case "count": {
                String each = option(route, "each=");
                if (each != null && route.op.equals("list")) {
                    for (String v : params.getOrDefault(each, "").split(" *, *")) {
                        Map<String, String> one = new HashMap<>(params);
                        one.put(each, v);
                        JsonArray group = new JsonArray();
                        for (JsonObject o : matching(route, all, one, user)) group.add(o.deepCopy());
                        res.data.add(group);
                    }
                    res.total = res.data.size();
                    return res;
                }
                List<JsonObject> hits = matching(route, all, params, user);
                res.total = hits.size();
                if (route.op.equals("count")) {
                    res.data.add(hits.size());
                } else if (route.op.equals("get")) {
                    if (hits.isEmpty()) res.error = "数据不存在";
                    else res.data.add(hits.get(0).deepCopy());
                } else {
                    int[] page = page(params);
                    for (int i = page[0]; i < hits.size() && i < page[0] + page[1]; i++) res.data.add(hits.get(i).deepCopy());
                }
                return res;
            }
            case "save": {
                Map<String, String> in = unwrapped(route, params);
                long id = keyParam(route).equals("@user") && user != null ? user : number(in.get(keyParam(route)));
                JsonObject r = null;
                for (JsonObject o : all) if (id > 0 && o.get("id").getAsLong() == id) r = o.deepCopy();
                if (r == null) r = new JsonObject();
                r = fill(route, r, id, in, user);
                String match = option(route, "match=");
                JsonObject same = null;
                for (JsonObject o : all) {
                    if (match == null || same != null || o.get("id").getAsLong() == r.get("id").getAsLong()) continue;
                    boolean equal = true;
                    for (String f : match.split("\\|")) equal &= text(o, f).equals(text(r, f));
                    if (equal) same = o.deepCopy();
                }
                if (same != null) {
                    long fresh = r.get("id").getAsLong();
                    all.removeIf(o -> o.get("id").getAsLong() == fresh);
                    r = fill(route, same, same.get("id").getAsLong(), in, user);
                }
                res.data.add(r);
                res.total = 1;
                return res;
            }
            case "delete": {
                if (!route.tokens.isEmpty() && !params.containsKey(keyParam(route)) && !params.containsKey("ids")) {
                    all.removeIf(o -> accepts(route, o, params, user));
                    return res;
                }
                String ids = params.getOrDefault(keyParam(route), params.getOrDefault("ids", ""));
                for (String one : ids.split(",")) {
                    long id = number(one.trim());
                    all.removeIf(o -> id > 0 && o.get("id").getAsLong() == id);
                }
                return res;
            }
            case "java":
                return res;
            default:
                res.error = "未知操作: " + route.op;
                return res;
        }
    }

    /** A save's record r (key id, 0: new): the request's fields, then the route's settings; stored. */
    private JsonObject fill(Route route, JsonObject r, long id, Map<String, String> in, Long user) {
        for (Map.Entry<String, String> e : in.entrySet()) {
            if (!e.getKey().equals(keyParam(route)) && !route.setOnly) r.add(e.getKey(), value(e.getValue()));
        }
        if (id > 0) r.addProperty("id", id);
        else r.remove("id");
        r = put(route.collection, r);
        for (String t : route.tokens) {
            t = when(t, in);
            if (t == null) continue;
            int eq = t.indexOf('=');
            if (eq < 0) continue;
            String f = t.substring(0, eq), v = t.substring(eq + 1);
            boolean always = f.endsWith(":");
            if (always) f = f.substring(0, f.length() - 1);
            int open = v.indexOf('('), close = v.indexOf(").");
            if (v.equals("@user")) r.addProperty(f, user);
            else if (v.equals("@id")) r.add(f, r.get("id"));
            else if (v.startsWith("@") && open > 1 && close > open) {
                JsonObject joined = find(v.substring(1, open), "id", text(r, v.substring(open + 1, close)));
                if (joined != null && joined.has(v.substring(close + 2))) r.add(f, joined.get(v.substring(close + 2)));
            } else if (v.startsWith("$") || v.startsWith("@md5:") || v.startsWith("@user.")) {
                JsonElement from = v.startsWith("@user.") ? userField(user, v.substring(6)) : field(r, in, v.substring(v.indexOf(v.startsWith("$") ? "$" : ":") + 1));
                if (from != null && !from.isJsonNull()) r.add(f, v.startsWith("@md5:") ? new JsonPrimitive(md5(from.getAsString())) : from);
            } else if (always || !r.has(f) || text(r, f).isEmpty()) r.add(f, v.startsWith("@now") ? new JsonPrimitive(v.startsWith("@now:") ? now(v.substring(5)) : now()) : value(v));
        }
        return put(route.collection, r);
    }

    /**
     * The ext of a reply: the first record the ext route's filters accept, cut to the fields its
     * options column lists; f=c(k):a|b is the list of the records of collection c whose id is the
     * record's field k, each cut to a and b. Null when no record matches.
     */
    synchronized JsonElement ext(Route route, Map<String, String> params, Long user) {
        for (JsonObject o : collections.getOrDefault(route.collection, new ArrayList<>())) {
            if (!accepts(route, o, params, user)) continue;
            JsonObject ext = new JsonObject();
            for (String f : route.options) {
                int eq = f.indexOf('='), open = f.indexOf('('), close = f.indexOf("):");
                if (eq < 0 && o.has(f)) ext.add(f, o.get(f).deepCopy());
                if (eq < 0 || open < eq || close < open) continue;
                JsonArray joined = new JsonArray();
                String key = text(o, f.substring(open + 1, close));
                for (JsonObject j : collections.getOrDefault(f.substring(eq + 1, open), new ArrayList<>())) {
                    if (!text(j, "id").equals(key)) continue;
                    JsonObject cut = new JsonObject();
                    for (String g : f.substring(close + 2).split("\\|")) if (j.has(g)) cut.add(g, j.get(g).deepCopy());
                    joined.add(cut);
                }
                ext.add(f.substring(0, eq), joined);
            }
            return ext;
        }
        return null;
    }

    /** Builds an SQLite file from the collection; the filters column is table:col1,col2,... */
    synchronized byte[] sqlite(Route route) throws Exception {
        String spec = String.join(",", route.tokens);
        String table = spec.substring(0, spec.indexOf(':'));
        String[] cols = spec.substring(spec.indexOf(':') + 1).split(",");
        File f = File.createTempFile("standin-", ".db");
        f.delete();
        try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + f.getPath(), new Properties())) {
            StringBuilder create = new StringBuilder("create table " + table + "(");
            StringBuilder insert = new StringBuilder("insert into " + table + "(" + String.join(",", cols) + ") values(");
            for (int i = 0; i < cols.length; i++) {
                create.append(i > 0 ? "," : "").append(cols[i]).append(cols[i].equals("id") ? " integer primary key" : "");
                insert.append(i > 0 ? ",?" : "?");
            }
            try (Statement st = c.createStatement()) {
                st.execute(create.append(")").toString());
            }
            try (PreparedStatement ps = c.prepareStatement(insert.append(")").toString())) {
                for (JsonObject o : collections.getOrDefault(route.collection, new ArrayList<>())) {
                    for (int i = 0; i < cols.length; i++) {
                        JsonElement v = o.get(cols[i]);
                        if (v == null || v.isJsonNull()) ps.setObject(i + 1, null);
                        else if (v.getAsJsonPrimitive().isNumber()) ps.setObject(i + 1, v.getAsNumber().toString().contains(".") ? (Object) v.getAsDouble() : (Object) v.getAsLong());
                        else ps.setString(i + 1, v.getAsString());
                    }
                    ps.executeUpdate();
                }
            }
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        f.delete();
        return bytes;
    }

    /** The records of all that the route's filters accept, in the route's order. */
    private List<JsonObject> matching(Route route, List<JsonObject> all, Map<String, String> params, Long user) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) if (accepts(route, o, params, user)) hits.add(o);
        sort(route, hits);
        return hits;
    }

    /** A token p=v?rest: rest when parameter p is v, else null; a token without '?' as it is. */
    private static String when(String t, Map<String, String> params) {
        int when = t.indexOf('?');
        if (when <= 0) return t;
        String[] cond = t.substring(0, when).split("=", 2);
        return cond.length == 2 && cond[1].equals(params.get(cond[0])) ? t.substring(when + 1) : null;
    }

    /** The value of the route's option name=value (name given with its '='), or null. */
    private static String option(Route route, String name) {
        for (String o : route.options) if (o.startsWith(name)) return o.substring(name.length());
        return null;
    }

    /**
     * The request parameters of a save; with option unwrap=p, the fields of the JSON object in
     * parameter p (or of the first object of the JSON array in p) take the place of p.
     */
    private static Map<String, String> unwrapped(Route route, Map<String, String> params) {
        String p = option(route, "unwrap=");
        JsonElement inner = p == null || !params.containsKey(p) ? null : value(params.get(p));
        if (inner != null && inner.isJsonArray() && inner.getAsJsonArray().size() > 0) inner = inner.getAsJsonArray().get(0);
        if (inner == null || !inner.isJsonObject()) return params;
        Map<String, String> in = new HashMap<>(params);
        in.remove(p);
        for (Map.Entry<String, JsonElement> e : inner.getAsJsonObject().entrySet()) {
            if (!e.getValue().isJsonNull()) in.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        return in;
    }

    /** A request parameter g (as stored), else the record's field g; null when neither has it. */
    private static JsonElement field(JsonObject r, Map<String, String> params, String g) {
        return params.containsKey(g) ? value(params.get(g)) : r.get(g);
    }

    /** Field g of the signed-in user's record (users collection). */
    private JsonElement userField(Long user, String g) {
        JsonObject u = user == null ? null : find("users", "id", String.valueOf(user));
        return u == null ? null : u.get(g);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String keyParam(Route route) {
        for (String t : route.tokens) if (t.endsWith(":id")) return t.substring(0, t.length() - 3);
        return "id";
    }

    private boolean accepts(Route route, JsonObject o, Map<String, String> params, Long user) {
        for (String t : route.tokens) {
            if (t.startsWith("+") || t.startsWith("-") || t.contains("@now") || t.contains("@id")) continue;
            t = when(t, params);
            if (t == null) continue;
            int eq = t.indexOf('='), gt = t.indexOf('>'), like = t.indexOf('~'), colon = t.indexOf(':');
            if (eq > 0) {
                String v = t.substring(eq + 1);
                if (!path(o, t.substring(0, eq)).equals(v.equals("@user") ? String.valueOf(user) : v)) return false;
            } else if (gt > 0) {
                String p = params.get(t.substring(gt + 1));
                if (p != null && !p.isEmpty() && number(text(o, t.substring(0, gt))) <= number(p)) return false;
            } else if (like > 0) {
                String p = params.get(t.substring(0, like));
                if (p == null || p.isEmpty()) continue;
                boolean any = false;
                for (String f : t.substring(like + 1).split("\\|")) any |= text(o, f).contains(p);
                if (!any) return false;
            } else {
                String p = params.get(colon > 0 ? t.substring(0, colon) : t);
                int at = t.indexOf('@'), dot = t.indexOf('.', at);
                if (at > 0 && dot > at && colon > dot) {
                    JsonObject joined = find(t.substring(at + 1, dot), "id", String.valueOf(params.get(t.substring(0, at))));
                    p = joined == null ? null : text(joined, t.substring(dot + 1, colon));
                }
                if (p != null && !p.isEmpty() && !Arrays.asList(p.split(" *, *")).contains(text(o, colon > 0 ? t.substring(colon + 1) : t))) return false;
            }
        }
        return true;
    }

    /** Field f of a record; f@c.g is field g of the record of collection c whose id is field f. */
    private String path(JsonObject o, String f) {
        int at = f.indexOf('@'), dot = f.indexOf('.', at);
        if (at <= 0 || dot < 0) return text(o, f);
        JsonObject joined = find(f.substring(at + 1, dot), "id", text(o, f.substring(0, at)));
        return joined == null ? "" : text(joined, f.substring(dot + 1));
    }

    private static void sort(Route route, List<JsonObject> hits) {
        for (String t : route.tokens) {
            if (!(t.startsWith("+") || t.startsWith("-")) || t.length() < 2) continue;
            String f = t.substring(1);
            int dir = t.startsWith("-") ? -1 : 1;
            hits.sort((a, b) -> {
                String x = text(a, f), y = text(b, f);
                if (x.matches("-?[0-9.]+") && y.matches("-?[0-9.]+")) return dir * Double.compare(Double.parseDouble(x), Double.parseDouble(y));
                return dir * x.compareTo(y);
            });
        }
    }

    /** {offset, limit} from page_start/page_size, pageIndex/pageSize (1-based) or page/count (1-based). */
    private static int[] page(Map<String, String> p) {
        if (p.containsKey("page_size")) return new int[]{(int) number(p.get("page_start")), (int) number(p.get("page_size"))};
        if (p.containsKey("pageSize")) {
            int size = (int) number(p.get("pageSize"));
            return new int[]{(int) Math.max(0, number(p.get("pageIndex")) - 1) * size, size};
        }
        if (p.containsKey("count")) {
            int size = (int) number(p.get("count"));
            return new int[]{(int) Math.max(0, number(p.get("page")) - 1) * size, size};
        }
        return new int[]{0, Integer.MAX_VALUE};
    }

    static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        if (v == null || v.isJsonNull()) return "";
        if (!v.isJsonPrimitive()) return v.toString();
        if (v.getAsJsonPrimitive().isNumber()) {
            double d = v.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf(v.getAsLong());
        }
        return v.getAsString();
    }

    static long number(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Field f of the record of a collection with this id ("" when there is none). */
    synchronized String name(String collection, String id, String f) {
        JsonObject o = id == null || id.isEmpty() ? null : find(collection, "id", id);
        return o == null ? "" : text(o, f);
    }

    /** The name of a user. */
    String userName(Long user) {
        return name("users", String.valueOf(user), "user_name");
    }

    /** Field f of a record as a whole number (0 when missing). */
    static long number(JsonObject o, String f) {
        return number(text(o, f));
    }

    /** Field f of a record as a decimal number (0 when missing or not a number). */
    static double decimal(JsonObject o, String f) {
        try {
            String t = text(o, f);
            return t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A form value: JSON arrays and objects sent as text are stored parsed, everything else as text. */
    static JsonElement value(String s) {
        String t = s.trim();
        if (t.startsWith("[") || t.startsWith("{")) {
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                return new JsonPrimitive(s);
            }
        }
        return new JsonPrimitive(s);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The current time in a SimpleDateFormat pattern (Chinese names of days and months). */
    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private static byte[] read(String name) throws IOException {
        try (InputStream in = RecordStore.class.getClassLoader().getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** Names of the files directly in a class-path folder (directories and jars). */
    private static List<String> listResources(String dir) throws IOException {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = RecordStore.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if (url.getProtocol().equals("file")) {
                File[] list;
                try {
                    list = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                if (list != null) for (File f : list) if (f.isFile()) names.add(dir + "/" + f.getName());
            } else if (url.getProtocol().equals("jar")) {
                JarURLConnection c = (JarURLConnection) url.openConnection();
                c.setUseCaches(false);
                try (JarFile jar = c.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(dir + "/") && n.length() > dir.length() + 1 && n.indexOf('/', dir.length() + 1) < 0) names.add(n);
                    }
                }
            }
        }
        return new ArrayList<>(names);
    }
}
