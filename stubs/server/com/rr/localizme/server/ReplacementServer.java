/*
 * Stand-in for the app's server, which can't be had here: it answers every call of ApiInterface
 * from what it was sent (kept in memory), serves the /public files and the places database, and
 * writes the login code that the real server would e-mail to stdout. JDK HttpServer + Gson only.
 */
package com.rr.localizme.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rr.localizme.models.Contact;
import com.rr.localizme.util.AppConstant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.sqlite.SQLiteDataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer {
    static final int MAX_TRIES = 3, TAXI = 25, PAGE = 20;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final String[] PLACE_TEXT = {"name", "email", "slogan", "latitud", "longitud", "phone_fijo", "phone_cell", "web", "addres"};
    static final String[] DAYS = {"work_lunes", "work_martes", "work_miercoles", "work_jueves", "work_viernes", "work_sabado", "work_domingo"};
    static final String[] USER_FIELDS = {"name", "last_name", "country_id", "phone_cell", "phone_fijo", "nauta_email", "country_prefix", "phone_cell_code", "phone_fijo_code"};

    /** How long a login code stays valid; tests may shorten it to see it expire. */
    public long codeLifetimeMillis = 15 * 60 * 1000L;

    /** How long a taxi request stays open when the app names no time; tests may shorten it to see it expire. */
    public int taxiRequestSeconds = 300;

    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final File database;
    private final Map<String, Route> routes = new HashMap<>();
    private int seq = 100;

    private final Map<Integer, JsonObject> users = new LinkedHashMap<>(), places = new LinkedHashMap<>(), basics = new HashMap<>(),
            offers = new LinkedHashMap<>(), offerImages = new HashMap<>(), services = new LinkedHashMap<>(),
            comments = new LinkedHashMap<>(), chats = new LinkedHashMap<>();
    private final List<JsonObject> gallery = new ArrayList<>();
    private final Map<Integer, Petition> petitions = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Pending> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Map<String, String>> asked = new HashMap<>();
    private final Set<Integer> delivered = new HashSet<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JsonArray categories = new JsonArray(), countries = new JsonArray(), locations = new JsonArray(), serviceTypes = new JsonArray();

    interface Route { JsonObject run(Req r); }

    static final class Req { final Map<String, String> p = new HashMap<>(); final Map<String, Upload> files = new LinkedHashMap<>(); }

    static final class Upload { final String name; final byte[] data; Upload(String name, byte[] data) { this.name = name; this.data = data; } }

    static final class Pending { final String code; final long expires; int tries; Pending(String code, long expires) { this.code = code; this.expires = expires; } }

    static final class Petition { int id, rider; String requestId, status = "pending"; long expires; final List<Integer> taxis = new ArrayList<>(); }

    static final class Fail extends RuntimeException {
        final int status; final String error;
        Fail(int status, String error) { super(error); this.status = status; this.error = error; }
    }

    public static ReplacementServer start(int port) throws IOException {
        return start(port, null);
    }

    public static ReplacementServer start(int port, File database) throws IOException {
        return new ReplacementServer(port, database);
    }

    public static void main(String[] args) throws Exception {
        ReplacementServer s = args.length > 1 ? start(Integer.parseInt(args[0]), new File(args[1])) : start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("replacement server at " + s.baseUrl() + " (database " + s.database() + " at " + databasePath() + ")");
        Thread.currentThread().join();
    }

    private ReplacementServer(int port, File database) throws IOException {
        this.database = database;
        seed();
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "replacement-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The code last sent to this e-mail, as the real server would have mailed it. */
    public synchronized String lastLoginCode(String email) { return lastCodes.get(lower(email)); }

    /** The parameters of the last call to a route (e.g. "place/alloferts"), or null if none came. */
    public synchronized Map<String, String> lastRequest(String route) { return asked.get(route); }

    /** What the real server's staff do: mark an offer as a promotion. */
    public synchronized void promote(int offerId) { offers.get(offerId).addProperty("promocion", "1"); }
    /** Marks a place as paid, as the real server's operators do (no app call does). */
    public synchronized void setPaid(int placeId) { places.get(placeId).addProperty("paga", true); touch(places.get(placeId)); }

    // ---------------------------------------------------------------- seed data (the app's own)

    private void seed() throws IOException {
        for (String json : new String[]{AppConstant.CATEGORY_PARENTS_BASE_JSON, AppConstant.CATEGORY_BASE_JSON})
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray())
                if (e.isJsonObject()) categories.add(e);
        File seeds = new File(System.getProperty("localizme.src", "src/main/java"), "com/rr/localizme/infraestructure/ormhelper/DefaultdData.java");
        if (seeds.isFile()) {
            String text = new String(Files.readAllBytes(seeds.toPath()), StandardCharsets.UTF_8);
            Matcher c = Pattern.compile("INSERT INTO country \\([^)]*\\) VALUES \\( *'((?:[^']|'')*)', *'([^']*)', *'([^']*)'").matcher(text);
            int id = 1; // as the app numbers them: Cuba 1, the others 2.. in seed order
            while (c.find()) {
                String name = c.group(1).replace("''", "'");
                countries.add(obj("id", name.equals("Cuba") ? 1 : ++id, "name", name, "phone_code", c.group(3), "created_at", now(), "updated_at", now()));
            }
            Matcher s = Pattern.compile("INSERT INTO state \\([^)]*\\) VALUES \\( *(\\d+), *'((?:[^']|'')*)'").matcher(text);
            while (s.find())
                locations.add(obj("id", Integer.parseInt(s.group(1)), "title", s.group(2), "province", s.group(2), "country_id", 1, "created_at", now(), "updated_at", now()));
        } else System.err.println("replacement server: no " + seeds + ", so no countries or provinces (set -Dlocalizme.src)");
        serviceTypes.add(obj("id", 1, "name", "General", "title", "General"));
        AppConstant.LoadSupportData();
        Contact support = AppConstant.SUPPORT_CONTACT;
        newUser(support.id, support.mEmail, support.mName);
    }

    /** The template of the places database served: the one given to start, else -Dlocalizme.server.db (read on each request) or the bundled one. */
    private File database() {
        return database != null ? database : new File(System.getProperty("localizme.server.db", "src/main/assets/data/localizem.sqlite3"));
    }

    /** The places database served, made on each request: a copy of database() with every place held, its schedules and its ImagesBasic row. */
    private synchronized byte[] placesDatabase() throws IOException {
        if (!database().isFile()) return null;
        File copy = File.createTempFile("localizem", ".sqlite3");
        try {
            Files.copy(database().toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            SQLiteDataSource source = new SQLiteDataSource();
            source.setUrl("jdbc:sqlite:" + copy.getPath());
            try (Connection db = source.getConnection()) {
                db.setAutoCommit(false);
                for (JsonObject p : places.values()) {
                    insert(db, "places", p);
                    for (JsonElement e : p.getAsJsonArray("schedules"))
                        insert(db, "schedules", obj("id", i(e.getAsJsonObject(), "id"), "place_id", i(p, "id"),
                                "start_time", t(e.getAsJsonObject(), "startTime"), "end_time", t(e.getAsJsonObject(), "endTime")));
                    insert(db, "place_images_basics", basics.get(i(p, "id")));
                }
                db.commit();
            }
            return Files.readAllBytes(copy.toPath());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        } finally {
            copy.delete();
        }
    }

    /** Inserts the row's values (booleans as 1/0, as the app stores them) into those columns of the table that it has. */
    private static void insert(Connection db, String table, JsonObject row) throws SQLException {
        List<String> columns = new ArrayList<>();
        try (ResultSet c = db.getMetaData().getColumns(null, null, table, null)) {
            while (c.next()) if (row.has(c.getString("COLUMN_NAME"))) columns.add(c.getString("COLUMN_NAME"));
        }
        try (PreparedStatement insert = db.prepareStatement("INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES ("
                + String.join(", ", Collections.nCopies(columns.size(), "?")) + ")")) {
            for (int k = 0; k < columns.size(); k++) {
                JsonElement v = row.get(columns.get(k));
                insert.setObject(k + 1, v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() ? (Object) (v.getAsBoolean() ? 1 : 0) : t(row, columns.get(k)));
            }
            insert.executeUpdate();
        }
    }

    private static String databasePath() {
        try {
            Object uri = Class.forName("com.rr.localizme.api.params.HttpParams").getField("DATABASE_URL_URI").get(null);
            return URI.create(String.valueOf(uri)).getPath();
        } catch (Throwable t) {
            return "/public/localizem.sqlite3";
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/v1/")) {
                Route route = routes.get(path.substring(8));
                int status = 200;
                String out;
                try {
                    if (route == null) throw new Fail(404, "no existe " + path);
                    Req r = parse(ex);
                    synchronized (this) { asked.put(path.substring(8), r.p); out = gson.toJson(route.run(r)); }
                } catch (Fail f) {
                    status = f.status;
                    out = gson.toJson(obj("status", "error", "message", f.error, "error", f.error));
                }
                send(ex, status, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] data = path.equals(databasePath()) ? placesDatabase()
                        : path.startsWith("/public/") ? files.get(path.substring(7)) : null;
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type != null ? type : "application/octet-stream", data);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"status\":\"error\",\"error\":\"server\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        byte[] body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.p);
        else if (type != null && type.startsWith("multipart/") && type.contains("boundary="))
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        return r;
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, first, 0);
        while (at >= 0) {
            int start = at + first.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int head = indexOf(body, blank, start), end = head < 0 ? -1 : indexOf(body, next, head);
            if (end < 0) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            byte[] data = Arrays.copyOfRange(body, head + 4, end);
            if (name != null) {
                if (filename != null) r.files.put(name, new Upload(filename, data));
                else r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            at = end + 2;
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private int nextId() { return ++seq; }

    private static String now() { return ISO.format(Instant.now()); }

    private static String lower(String s) { return s == null ? null : s.trim().toLowerCase(); }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2)
            o.add((String) kv[k], kv[k + 1] == null ? JsonNull.INSTANCE : kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : gson.toJsonTree(kv[k + 1]));
        return o;
    }

    private JsonObject ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("status", "ok");
        return o;
    }

    private static JsonArray array(Iterable<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static List<JsonObject> select(Iterable<JsonObject> items, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (test.test(o)) out.add(o);
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static int i(JsonObject o, String k) {
        try { return o.get(k).getAsInt(); } catch (RuntimeException e) { return 0; }
    }

    private static String t(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean yes(JsonObject o, String k) {
        try { return o.get(k).getAsBoolean(); } catch (RuntimeException e) { return false; }
    }

    private static int n(Req r, String k, int def) {
        try { return (int) Double.parseDouble(r.p.get(k)); } catch (RuntimeException e) { return def; }
    }

    private static boolean b(Req r, String k) { return "true".equalsIgnoreCase(r.p.get(k)) || "1".equals(r.p.get(k)); }

    private static double d(String s) {
        try { return Double.parseDouble(s); } catch (RuntimeException e) { return Double.NaN; }
    }

    private static JsonObject json(String text) {
        try { return JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { throw new Fail(400, "JSON no válido"); }
    }

    private static void touch(JsonObject o) { o.addProperty("updated_at", now()); }

    private static Fail fail(int status, String error) { return new Fail(status, error); }

    private JsonObject auth(Req r, String key) {
        Integer id = tokens.get(r.p.get(key));
        if (id == null || !users.containsKey(id)) throw fail(401, "token no válido");
        return users.get(id);
    }

    private JsonObject newUser(int id, String email, String name) {
        JsonObject u = obj("id", id, "email", lower(email), "name", name, "created_at", now(), "updated_at", now());
        users.put(id, u);
        return u;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (t(u, "email") != null && t(u, "email").equals(lower(email))) return u;
        return null;
    }

    private JsonObject owned(JsonObject user, int placeId) {
        JsonObject p = places.get(placeId);
        if (p == null) throw fail(404, "no existe el lugar");
        if (i(p, "user_id") != i(user, "id")) throw fail(403, "el lugar no es suyo");
        return p;
    }

    private int parentOf(int category) {
        for (JsonElement e : categories) if (i(e.getAsJsonObject(), "id") == category) return i(e.getAsJsonObject(), "category_id");
        return 0;
    }

    private boolean under(int category, int root) { return category == root || (category != 0 && parentOf(category) == root); }

    private String store(String folder, String base, String filename, byte[] data) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        String path = "/uploads/" + folder + "/" + base + (dot >= 0 ? filename.substring(dot) : "");
        files.put(path, data);
        return path;
    }

    private static byte[] decode(String base64) {
        try { return base64 == null ? null : Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "")); } catch (RuntimeException e) { return null; }
    }

    /** "2018-01-01 08:00" as the app sends it, stored as the ISO form it parses back. */
    private static String isoTime(String v, String def) {
        Matcher m = Pattern.compile("(\\d{4}-\\d{2}-\\d{2})[ T](\\d{1,2}):(\\d{2})").matcher(v == null ? "" : v);
        return m.find() ? String.format("%sT%02d:%02d:00.000Z", m.group(1), Integer.parseInt(m.group(2)),
                Integer.parseInt(m.group(3))) : "2018-01-01T" + def + ":00.000Z";
    }

    /** Offer dates arrive as d-M-yyyy. */
    private static String isoDate(String v) {
        Matcher m = Pattern.compile("^(\\d{1,2})-(\\d{1,2})-(\\d{4})$").matcher(v == null ? "" : v.trim());
        return m.find() ? String.format("%s-%02d-%02dT00:00:00.000Z", m.group(3), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1))) : v;
    }

    private static double km(JsonObject place, double lat, double lon) {
        double plat = d(t(place, "latitud")), plon = d(t(place, "longitud"));
        if (Double.isNaN(plat) || Double.isNaN(plon) || Double.isNaN(lat) || Double.isNaN(lon)) return Double.MAX_VALUE;
        double dl = Math.toRadians(plat - lat), dn = Math.toRadians(plon - lon);
        double a = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(plat)) * Math.pow(Math.sin(dn / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        routes.put("usuario/login", this::login);
        routes.put("usuario/checkoutcode", this::checkCode);
        routes.put("usuario/get_user_by_id", r -> {
            JsonObject u = users.get(n(r, "user_id", -1));
            if (u == null) throw fail(404, "no existe el usuario");
            return ok("data", u);
        });
        routes.put("usuario/save_user_data", r -> {
            JsonObject u = auth(r, "secure_token");
            for (String k : USER_FIELDS) if (r.p.containsKey(k)) u.addProperty(k, r.p.get(k));
            touch(u);
            return ok("user", u);
        });
        routes.put("usuario/save_image", r -> {
            JsonObject u = auth(r, "code");
            Upload f = r.files.get("image");
            if (f == null) throw fail(400, "falta la imagen");
            u.addProperty("image", store("users", i(u, "id") + "_" + nextId(), f.name, f.data));
            touch(u);
            return ok("user", u);
        });
        routes.put("usuario/getplacesbypage", r -> ok("places", array(page(select(places.values(), p -> !yes(p, "deleted") && yes(p, "active")), n(r, "page", 1), 50))));

        routes.put("categorie/getallcategories", r -> ok("data", categories));
        routes.put("categorie/getsubcategories", r -> {
            auth(r, "secure_token");
            int parent = n(r, "category_id", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : categories) if (i(e.getAsJsonObject(), "category_id") == parent) out.add(e);
            return ok("subcategories", out);
        });
        routes.put("categorie/getallcomments", r -> {
            int id = n(r, "id", -1);
            return ok("comments", array(b(r, "isUserComment")
                    ? select(comments.values(), c -> yes(c, "is_user_comment") && i(c, "user_id") == id) : placeComments(id)));
        });
        routes.put("countrie/getall", r -> ok("data", countries));
        routes.put("countrie/getAllLocationsForCountry", r -> {
            int country = n(r, "country_id", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : locations) if (i(e.getAsJsonObject(), "country_id") == country) out.add(e);
            return ok("location", out);
        });
        routes.put("servicio/getTypesOfServices", r -> ok("types", serviceTypes));

        routes.put("place/createplace", this::createPlace);
        routes.put("place/updateplace", r -> {
            JsonObject p = owned(auth(r, "secure_token"), n(r, "id", -1));
            fillPlace(p, r);
            return placeReply(p);
        });
        routes.put("place/getById", r -> {
            JsonObject p = places.get(n(r, "place_id", -1));
            if (p == null) throw fail(404, "no existe el lugar");
            return ok("place", p, "mImages", basics.get(i(p, "id")));
        });
        routes.put("place/getByUser", r -> {
            int me = i(auth(r, "secure_token"), "id");
            return ok("data", array(select(places.values(), p -> i(p, "user_id") == me && !yes(p, "deleted"))));
        });
        routes.put("place/bycategorie", r -> {
            List<JsonObject> list = placesOf(n(r, "category_id", -1), n(r, "location_id", 0));
            list.sort(Comparator.comparing((JsonObject p) -> !yes(p, "paga")));
            return ok("data", array(page(list, n(r, "page", 1), 50)));
        });
        routes.put("place/moreclosebycategorie", r -> {
            List<JsonObject> list = placesOf(n(r, "category_id", -1), n(r, "location_id", 0));
            double lat = d(r.p.get("latitud")), lon = d(r.p.get("longitud"));
            list.sort(Comparator.comparingDouble(p -> km(p, lat, lon)));
            return ok("data", array(list));
        });
        routes.put("place/update_all_place", this::updateAll);
        routes.put("place/setStatus", r -> setFlag(r, "is_open"));
        routes.put("place/setCheckTime", r -> setFlag(r, "chek_time"));
        routes.put("place/updateplaceposition", r -> {
            JsonObject p = owned(auth(r, "secure_token"), n(r, "place_id", -1));
            p.addProperty("latitud", r.p.get("latitud"));
            p.addProperty("longitud", r.p.get("longitud"));
            touch(p);
            return ok("place", p);
        });
        routes.put("place/setimage", this::setImage);
        routes.put("imageplace/getimagesforplace", r -> {
            int id = n(r, "place_id", -1);
            return ok("data", array(select(gallery, g -> i(g, "place_id") == id)), "mImages", basics.get(id));
        });

        routes.put("comentario/getCountCommentForPlace", r -> {
            List<JsonObject> list = placeComments(n(r, "place_id", -1));
            return ok("count", list.size(), "ranking", (float) ranking(list));
        });
        routes.put("comentario/getcommentbyplace", r -> {
            List<JsonObject> list = placeComments(n(r, "place_id", -1));
            return ok("data", array(r.p.containsKey("page") ? page(list, n(r, "page", 1), 10) : list));
        });
        routes.put("comentario/postComment", r -> {
            JsonObject u = auth(r, "secure_token");
            int place = n(r, "place_id", -1);
            if (!places.containsKey(place)) throw fail(404, "no existe el lugar");
            String body = r.p.get("body");
            if (body == null || body.trim().isEmpty()) throw fail(400, "comentario vacío");
            int id = nextId();
            comments.put(id, obj("id", id, "place_id", place, "user_id", i(u, "id"), "user_from_id", i(u, "id"), "evaluation", r.p.get("evaluation"),
                    "body", body, "is_user_comment", false, "aprovado", true, "created_at", now(), "updated_at", now()));
            return ok("comment", comments.get(id));
        });
        routes.put("comentario/postusercomment", r -> {
            JsonObject u = auth(r, "secure_token"), c = json(r.p.get("commentModel"));
            if (!users.containsKey(i(c, "user_id"))) throw fail(404, "no existe el usuario");
            int id = nextId();
            c.addProperty("id", id);
            c.addProperty("user_from_id", i(u, "id"));
            c.addProperty("is_user_comment", true);
            c.addProperty("aprovado", true);
            c.addProperty("created_at", now());
            touch(c);
            comments.put(id, c);
            return ok("comment", c);
        });

        routes.put("place/addoffert", this::addOffer);
        routes.put("place/removeoffert", r -> {
            JsonObject u = auth(r, "secure_token"), o = offers.get(n(r, "ofert_id", -1));
            if (o == null) throw fail(404, "no existe la oferta");
            owned(u, i(o, "place_id"));
            offers.remove(i(o, "id"));
            offerImages.remove(i(o, "id"));
            return ok();
        });
        routes.put("oferta/get_oferta_by_place", r -> {
            String place = String.valueOf(n(r, "place_id", -1));
            return ok("data", offerArray(select(offers.values(), o -> place.equals(t(o, "place_id")))));
        });
        routes.put("oferta/get_all_ofert", r -> {
            List<JsonObject> list = select(offers.values(), ReplacementServer::current);
            list.sort(Comparator.comparingInt((JsonObject o) -> i(o, "id")).reversed());
            if (r.p.containsKey("ofert_id")) {
                int last = n(r, "ofert_id", 0);
                list = select(list, o -> i(o, "id") > last);
                list.sort(Comparator.comparingInt((JsonObject o) -> i(o, "id")));
                list = page(list, 1, PAGE);
            } else list = page(list, n(r, "page", 1), PAGE);
            return ok("ofertas", offerArray(list));
        });
        routes.put("place/alloferts", r -> {
            int region = n(r, "region_id", -1);
            return ok("ofertas", offerArray(select(offers.values(), o -> current(o) && places.containsKey(i(o, "place_id"))
                    && i(places.get(i(o, "place_id")), "location_id") == region)));
        });
        routes.put("oferta/get_oferta_image", r -> {
            JsonObject img = offerImages.get(n(r, "oferta_id", -1));
            if (img == null) throw fail(404, "la oferta no tiene imagen");
            return ok("image", img);
        });

        routes.put("servicio/addservicio", r -> {
            JsonObject u = auth(r, "secure_token"), p = owned(u, n(r, "place_id", -1));
            JsonObject s = n(r, "mode_edit", 0) == 1 ? services.get(n(r, "serv_id", -1)) : null;
            if (s != null && i(s, "place_id") != i(p, "id")) throw fail(403, "el servicio no es de este lugar");
            if (s == null) {
                s = obj("id", nextId(), "created_at", now());
                services.put(i(s, "id"), s);
            }
            s.addProperty("place_id", i(p, "id"));
            for (String k : new String[]{"title", "resume", "description", "price"}) if (r.p.containsKey(k)) s.addProperty(k, r.p.get(k));
            if (r.p.containsKey("type_servicio_id")) s.addProperty("type_servicio_id", n(r, "type_servicio_id", 0));
            touch(s);
            return ok("message", String.valueOf(i(s, "id")));
        });
        routes.put("place/removeserv", r -> {
            JsonObject u = auth(r, "secure_token"), s = services.get(n(r, "serv_id", -1));
            if (s == null) throw fail(404, "no existe el servicio");
            owned(u, i(s, "place_id"));
            services.remove(i(s, "id"));
            return ok();
        });
        routes.put("servicio/get_servicio_by_place", r -> {
            int place = n(r, "place_id", -1);
            return ok("data", array(select(services.values(), s -> i(s, "place_id") == place)));
        });

        routes.put("chat/sendMessage", this::sendMessage);
        routes.put("chat/getNewMessages", this::newMessages);
        routes.put("chat/readMessageChange", r -> {
            int me = i(auth(r, "secure_token"), "id");
            JsonObject m = chats.get(n(r, "id", -1));
            if (m != null && i(m, "user_to") == me) {
                m.addProperty("visto", true);
                touch(m);
            }
            return ok();
        });
        routes.put("chat/searchcontact", r -> {
            JsonObject me = auth(r, "secure_token");
            Set<String> phones = new HashSet<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.p.get("data")).getAsJsonArray()) phones.add(e.getAsString().replaceAll("\\D", ""));
            } catch (RuntimeException ignored) {
            }
            phones.remove("");
            return ok("users", array(select(users.values(), u -> u != me && Arrays.stream(new String[]{"phone_cell", "phone_cell_code", "phone_fijo", "phone_fijo_code"})
                    .anyMatch(k -> t(u, k) != null && phones.contains(t(u, k).replaceAll("\\D", ""))))));
        });

        routes.put("taxiservice/search", this::searchTaxi);
        routes.put("taxiservice/accepttravel", this::acceptTravel);
        routes.put("taxiservice/confirmtravel", this::confirmTravel);
        routes.put("taxiservice/canceltravelrequest", r -> {
            JsonObject u = auth(r, "secure_token"), model = json(r.p.get("travelRequestModel"));
            Petition p = petition(model, i(model, "expirationId"));
            if (p.rider != i(u, "id")) throw fail(403, "la solicitud no es suya");
            if (p.status.equals("confirmed")) throw fail(409, "la solicitud ya fue confirmada");
            p.status = "canceled";
            for (int taxi : p.taxis) notify(p.rider, owner(taxi), "cancel_travel_request_type", p.requestId, taxi);
            return ok("data", p.requestId);
        });
        routes.put("taxiservice/finishtravel", r -> {
            JsonObject u = auth(r, "secure_token");
            String raw = r.p.get("finishTravelModel");
            JsonObject info = json(raw);
            if (!users.containsKey(i(info, "userToId"))) throw fail(404, "no existe el usuario");
            notify(i(u, "id"), i(info, "userToId"), "finish_travel_type", raw, i(info, "taxiId"));
            return ok();
        });
    }

    // ---------------------------------------------------------------- users

    private JsonObject login(Req r) {
        String email = lower(r.p.get("email"));
        if (email == null || !email.contains("@")) throw fail(400, "falta el correo");
        if (userByEmail(email) == null) newUser(nextId(), email, r.p.get("name"));
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(email, new Pending(code, System.currentTimeMillis() + codeLifetimeMillis));
        lastCodes.put(email, code);
        System.out.println("login code for " + email + ": " + code);
        return ok("message", "código enviado");
    }

    private JsonObject checkCode(Req r) {
        String email = lower(r.p.get("email"));
        Pending p = codes.get(email);
        if (p == null || System.currentTimeMillis() > p.expires) {
            codes.remove(email);
            throw fail(400, String.valueOf(AppConstant.ERROR_EXPIRE_CODE));
        }
        if (p.tries >= MAX_TRIES) throw fail(400, String.valueOf(AppConstant.ERROR_COUNTE_CODE));
        if (!p.code.equals(String.valueOf(r.p.get("code")).trim())) {
            p.tries++;
            throw fail(400, String.valueOf(p.tries >= MAX_TRIES ? AppConstant.ERROR_COUNTE_CODE : AppConstant.ERROR_WRONG_CODE));
        }
        codes.remove(email);
        JsonObject user = userByEmail(email).deepCopy();
        String token = UUID.randomUUID().toString();
        tokens.put(token, i(user, "id"));
        user.addProperty("code", token);
        return ok("user", user, "secure", token);
    }

    // ---------------------------------------------------------------- places

    private JsonObject createPlace(Req r) {
        JsonObject u = auth(r, "secure_token");
        int id = nextId();
        JsonObject p = obj("id", id, "user_id", i(u, "id"), "user_email", t(u, "email"), "paga", false, "deleted", false, "active", true,
                "is_open", true, "chek_time", false, "permit_credit_card", false, "permit_internet", false, "permit_coment", true,
                "permit_contact", true, "schedules", new JsonArray(), "created_at", now());
        places.put(id, p);
        basics.put(id, obj("id", nextId(), "place_id", id, "created_at", now(), "updated_at", now()));
        fillPlace(p, r);
        return placeReply(p);
    }

    private void fillPlace(JsonObject p, Req r) {
        for (String k : PLACE_TEXT) if (r.p.containsKey(k)) p.addProperty(k, r.p.get(k));
        for (String k : DAYS) if (r.p.containsKey(k)) p.addProperty(k, b(r, k));
        for (String k : new String[]{"category_id", "location_id"}) if (r.p.containsKey(k)) p.addProperty(k, n(r, k, 0));
        p.addProperty("work_time_start", isoTime(r.p.containsKey("work_time_start") ? r.p.get("work_time_start") : t(p, "work_time_start"), "08:00"));
        p.addProperty("work_time_end", isoTime(r.p.containsKey("work_time_end") ? r.p.get("work_time_end") : t(p, "work_time_end"), "18:00"));
        p.addProperty("is_taxi", under(i(p, "category_id"), TAXI));
        String schedule = r.p.get("schedule");
        if (schedule != null && schedule.trim().startsWith("[")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : JsonParser.parseString(schedule).getAsJsonArray())
                if (e.isJsonObject()) {
                    e.getAsJsonObject().addProperty("id", nextId());
                    e.getAsJsonObject().addProperty("place_id", i(p, "id"));
                    list.add(e);
                }
            p.add("schedules", list);
        }
        placeImage(p, r, "logo");
        placeImage(p, r, "banner");
        touch(p);
    }

    /** Logo or banner: a file part or a base64 text part; ImagesBasic keeps the base64, the place the file path. */
    private void placeImage(JsonObject p, Req r, String key) {
        if ("false".equals(r.p.get("update_" + key))) return;
        String base64 = r.p.get(key + "_base_64");
        Upload f = r.files.get(key);
        byte[] data = f != null ? f.data : decode(base64);
        JsonObject basic = basics.get(i(p, "id"));
        if (base64 != null) basic.addProperty(key, base64);
        if (data == null) return;
        if (base64 == null) basic.addProperty(key, Base64.getEncoder().encodeToString(data));
        touch(basic);
        p.addProperty(key, store("places", i(p, "id") + "_" + key + "_" + nextId(), f != null ? f.name : ".jpg", data));
    }

    private JsonObject placeReply(JsonObject p) {
        return ok("place", p, "schedules", p.get("schedules"), "mImages", basics.get(i(p, "id")));
    }

    private List<JsonObject> placesOf(int category, int location) {
        return select(places.values(), p -> !yes(p, "deleted") && yes(p, "active") && under(i(p, "category_id"), category)
                && (location <= 0 || i(p, "location_id") == location));
    }

    /** Incremental sync: places of the category changed since updated_value, and the deleted ones. */
    private JsonObject updateAll(Req r) {
        String since = r.p.get("updated_value") == null ? "" : r.p.get("updated_value");
        int last = n(r, "last_place_id", 0), location = n(r, "location_id", 0);
        Integer category = r.p.containsKey("category_id") ? n(r, "category_id", 0) : null;
        List<JsonObject> changed = select(places.values(), p -> (category == null || under(i(p, "category_id"), category))
                && (location <= 0 || i(p, "location_id") == location) && i(p, "id") > last
                && t(p, "updated_at").substring(0, 19).compareTo(since.length() > 19 ? since.substring(0, 19) : since) >= 0);
        return ok("places", array(select(changed, p -> !yes(p, "deleted") && yes(p, "active"))),
                "places_del", array(n(r, "dame_delete", 0) == 1 ? select(changed, p -> yes(p, "deleted")) : new ArrayList<>()));
    }

    private JsonObject setFlag(Req r, String key) {
        JsonObject p = owned(auth(r, "secure_token"), n(r, "place_id", -1));
        p.addProperty(key, b(r, "is_open"));
        touch(p);
        return ok("place", p);
    }

    /** Gallery slot (position 0-3): ImagesBasic.image_N keeps the base64, ImagesForPlace the file. */
    private JsonObject setImage(Req r) {
        JsonObject p = owned(auth(r, "secure_token"), n(r, "place_id", -1));
        int id = i(p, "id"), pos = n(r, "position", 0);
        String base64 = r.p.get("image");
        Upload f = r.files.get("image");
        byte[] data = f != null ? f.data : decode(base64);
        if (data == null) throw fail(400, "imagen no válida");
        JsonObject basic = basics.get(id);
        basic.addProperty("image_" + (pos + 1), base64 != null ? base64 : Base64.getEncoder().encodeToString(data));
        touch(basic);
        List<JsonObject> rows = select(gallery, g -> i(g, "place_id") == id && i(g, "position") == pos);
        JsonObject row = rows.isEmpty() ? obj("id", nextId(), "position", pos, "place_id", id, "created_at", now()) : rows.get(0);
        if (rows.isEmpty()) gallery.add(row);
        row.addProperty("image", "public" + store("places", id + "_" + pos + "_" + nextId(), f != null ? f.name : ".jpg", data));
        touch(row);
        touch(p);
        return ok("mImages", basic);
    }

    // ---------------------------------------------------------------- comments and offers

    private List<JsonObject> placeComments(int place) {
        List<JsonObject> list = select(comments.values(), c -> !yes(c, "is_user_comment") && i(c, "place_id") == place);
        list.sort(Comparator.comparingInt((JsonObject c) -> i(c, "id")).reversed());
        return list;
    }

    private static double ranking(List<JsonObject> list) {
        double sum = 0;
        int count = 0;
        for (JsonObject c : list) {
            double v = d(t(c, "evaluation"));
            if (yes(c, "aprovado") && !Double.isNaN(v)) { sum += v; count++; }
        }
        return count == 0 ? 0 : sum / count;
    }

    private JsonObject addOffer(Req r) {
        JsonObject p = owned(auth(r, "secure_token"), n(r, "place_id", -1));
        JsonObject o = n(r, "mode_edit", 0) == 1 ? offers.get(n(r, "ofert_id", -1)) : null;
        if (o != null && i(o, "place_id") != i(p, "id")) throw fail(403, "la oferta no es de este lugar");
        if (o == null) {
            o = obj("id", nextId(), "promocion", "0", "importance", "0", "created_at", now());
            offers.put(i(o, "id"), o);
        }
        o.addProperty("place_id", String.valueOf(i(p, "id")));
        for (String k : new String[]{"title", "description"}) if (r.p.containsKey(k)) o.addProperty(k, r.p.get(k));
        if (r.p.containsKey("date_start")) o.addProperty("start_date", isoDate(r.p.get("date_start")));
        if (r.p.containsKey("date_end")) o.addProperty("end_date", isoDate(r.p.get("date_end")));
        int category = n(r, "category_id", i(p, "category_id")), parent = parentOf(category);
        o.addProperty("category", String.valueOf(parent > 0 ? parent : category));
        Upload f = r.files.get("image");
        if (f != null) {
            JsonObject img = offerImages.get(i(o, "id"));
            if (img == null) offerImages.put(i(o, "id"), img = obj("id", nextId(), "oferta_id", i(o, "id"), "created_at", now()));
            img.addProperty("image", store("offers", i(o, "id") + "_" + nextId(), f.name, f.data));
            img.addProperty("title", t(o, "title"));
            touch(img);
        }
        touch(o);
        return ok("ofertas", offerArray(Arrays.asList(o)));
    }

    private static boolean current(JsonObject offer) {
        String end = t(offer, "end_date");
        return end == null || end.length() < 10 || end.substring(0, 10).compareTo(now().substring(0, 10)) >= 0;
    }

    private JsonArray offerArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            JsonObject img = offerImages.get(i(o, "id"));
            if (img != null) (o = o.deepCopy()).add("image", img);
            a.add(o);
        }
        return a;
    }

    // ---------------------------------------------------------------- chat

    private JsonObject room(int from, int to, String text, String type) {
        int id = nextId();
        JsonObject m = obj("id", id, "user_from", from, "user_to", to, "message_text", text, "message_file_extension", type,
                "downloaded", false, "is_bussine", false, "visto", false, "created_at", now(), "updated_at", now(),
                "end_tick", 0, "start_tick", 0, "expiration_time", 0);
        chats.put(id, m);
        return m;
    }

    private JsonObject sendMessage(Req r) {
        JsonObject u = auth(r, "secure_token"), to = userByEmail(r.p.get("user_to"));
        if (to == null) throw fail(404, "no user");
        String type = r.p.get("message_file_extension");
        JsonObject m = room(i(u, "id"), i(to, "id"), r.p.get("message_text"), type);
        m.addProperty("is_bussine", b(r, "is_bussine"));
        m.addProperty("bussine_id", r.p.get("bussine_id"));
        for (Map.Entry<String, Upload> f : r.files.entrySet()) {
            String name = f.getValue().name;
            if ((name == null || !name.contains(".")) && type != null && type.startsWith(".")) name = type;
            String path = store("chat", i(m, "id") + "_" + f.getKey(), name, f.getValue().data);
            m.addProperty("message_audio", path);
            if (f.getKey().equals("message_image")) m.addProperty("message_image", path);
        }
        return ok("user", to, "mchat", m);
    }

    /** Unread messages to the caller, marked downloaded (the app keeps its own sent copy undownloaded); a taxi-protocol message goes out once, and only to the unfiltered poll. */
    private JsonObject newMessages(Req r) {
        int me = i(auth(r, "secure_token"), "id");
        expirePetitions();
        Integer from = null;
        if (r.p.get("user_from") != null) {
            JsonObject f = userByEmail(r.p.get("user_from"));
            if (f == null) return ok("chats", new JsonArray());
            from = i(f, "id");
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : chats.values()) {
            if (i(m, "user_to") != me || yes(m, "visto") || (from != null && i(m, "user_from") != from)) continue;
            if ("notification".equals(t(m, "message_video")) && (from != null || !delivered.add(i(m, "id")))) continue;
            m.addProperty("downloaded", true);
            out.add(m);
        }
        return ok("chats", out);
    }

    // ---------------------------------------------------------------- taxi protocol (as chat messages)

    private void notify(int from, int to, String type, String payload, int taxi) {
        if (!users.containsKey(to)) return;
        JsonObject m = room(from, to, payload, type);
        m.addProperty("message_video", "notification");
        m.addProperty("is_bussine", true);
        m.addProperty("bussine_id", String.valueOf(taxi));
    }

    private int owner(int place) { return places.containsKey(place) ? i(places.get(place), "user_id") : 0; }

    private Petition petition(JsonObject model, int id) {
        Petition p = petitions.get(id);
        String requestId = t(model, "requestId");
        if (p == null && requestId != null) for (Petition q : petitions.values()) if (q.requestId.equals(requestId)) p = q;
        if (p == null) throw fail(404, "no existe la solicitud");
        return p;
    }

    private void expirePetitions() {
        for (Petition p : petitions.values())
            if (p.status.equals("pending") && System.currentTimeMillis() > p.expires) {
                p.status = "expired";
                notify(p.rider, p.rider, "expired_taxi_request_type", p.requestId, p.taxis.isEmpty() ? 0 : p.taxis.get(0));
                for (int taxi : p.taxis) notify(p.rider, owner(taxi), "expired_accept_travel_type", p.requestId, taxi);
            }
    }

    /** Sends the rider's petition to the taxis (category 25 or its children) within proximity_radius km. */
    private JsonObject searchTaxi(Req r) {
        JsonObject u = auth(r, "secure_token");
        JsonObject body = r.p.get("body_message") != null ? json(r.p.get("body_message")) : new JsonObject();
        Petition p = new Petition();
        p.id = nextId();
        p.rider = i(u, "id");
        String requestId = t(body, "requestId");
        p.requestId = requestId != null && requestId.length() >= 6 ? requestId : UUID.randomUUID().toString();
        int seconds = i(body, "expirationTime") > 0 ? i(body, "expirationTime") : taxiRequestSeconds;
        p.expires = System.currentTimeMillis() + seconds * 1000L;
        double lat = d(r.p.get("start_latitude")), lon = d(r.p.get("start_longitude"));
        int radius = n(r, "proximity_radius", 0), type = n(r, "subcategory", 0);
        List<JsonObject> taxis = select(places.values(), t -> !yes(t, "deleted") && yes(t, "active") && under(i(t, "category_id"), TAXI)
                && i(t, "user_id") != p.rider && (type <= 0 || i(t, "category_id") == type) && (radius <= 0 || km(t, lat, lon) <= radius));
        if ("ranking".equals(r.p.get("order_by"))) taxis.sort(Comparator.comparingDouble(t -> -ranking(placeComments(i(t, "id")))));
        else taxis.sort(Comparator.comparingDouble(t -> km(t, lat, lon)));
        body.addProperty("requestId", p.requestId);
        body.addProperty("expirationTime", seconds);
        body.addProperty("expirationId", p.id);
        for (JsonObject taxi : taxis) {
            p.taxis.add(i(taxi, "id"));
            notify(p.rider, i(taxi, "user_id"), "travel_request_type", body.toString(), i(taxi, "id"));
        }
        petitions.put(p.id, p);
        return ok("taxiCount", taxis.size(), "places", array(taxis), "expirationTime", seconds, "expirationId", p.id, "data", p.requestId);
    }

    private JsonObject acceptTravel(Req r) {
        JsonObject u = auth(r, "secure_token");
        String raw = r.p.get("acceptTravelModel");
        JsonObject offer = json(raw), petition = offer.has("petitionTaxi") && offer.get("petitionTaxi").isJsonObject() ? offer.getAsJsonObject("petitionTaxi") : new JsonObject();
        expirePetitions();
        Petition p = petition(petition, i(offer, "expirationId"));
        if (!p.status.equals("pending")) throw fail(409, "la solicitud ya no está abierta");
        if (owner(i(offer, "taxiId")) != i(u, "id")) throw fail(403, "el taxi no es suyo");
        notify(i(u, "id"), p.rider, "accept_travel_request_type", raw, i(offer, "taxiId"));
        return ok("data", p.requestId);
    }

    private JsonObject confirmTravel(Req r) {
        JsonObject u = auth(r, "secure_token");
        String raw = r.p.get("confirmTravelModel");
        JsonObject confirm = json(raw), accept = confirm.has("acceptTravel") && confirm.get("acceptTravel").isJsonObject() ? confirm.getAsJsonObject("acceptTravel") : new JsonObject();
        JsonObject petition = accept.has("petitionTaxi") && accept.get("petitionTaxi").isJsonObject() ? accept.getAsJsonObject("petitionTaxi") : new JsonObject();
        expirePetitions();
        Petition p = petition(petition, i(accept, "expirationId"));
        if (p.rider != i(u, "id")) throw fail(403, "la solicitud no es suya");
        if (p.status.equals("expired")) throw fail(409, "La solicitud ha expirado");
        if (p.status.equals("canceled")) throw fail(409, "La solicitud fue cancelada");
        if (p.status.equals("confirmed")) throw fail(409, "La solicitud ya fue confirmada");
        p.status = "confirmed";
        int taxi = i(confirm, "taxiId"), driver = owner(taxi) != 0 ? owner(taxi) : i(confirm, "userId");
        notify(p.rider, driver, "travel_type", raw, taxi);
        String others = r.p.get("notifyUnselectedTaxisModel");
        if (others != null) {
            JsonObject unselected = json(others);
            JsonObject offer = unselected.has("offer") && unselected.get("offer").isJsonObject() ? unselected.getAsJsonObject("offer") : new JsonObject();
            if (unselected.has("requestedTaxisId") && unselected.get("requestedTaxisId").isJsonArray())
                for (JsonElement e : unselected.getAsJsonArray("requestedTaxisId")) {
                    int id = e.isJsonObject() ? i(e.getAsJsonObject(), "id") : e.getAsInt();
                    if (id != i(offer, "selectedTaxiId") && id != taxi) notify(p.rider, owner(id), "unselected_travel_type", offer.toString(), id);
                }
        }
        return ok("place", places.get(taxi));
    }
}
