// Stand-in for the app's six backend services (auth, rct, exam, balance, survey and the CDN of
// src/main/java/unnamed/BaseUrls.kt), for tests and local runs. One plain HTTP server answers every
// service under the path of its production base URL, so -Drct.backend=http://127.0.0.1:<port> points
// the app at it. It keeps users, OTPs, tokens, progress, exam sessions and survey responses in memory,
// seeded from stubs/backend/seed.json, and computes every answer from them. OTPs are printed to
// System.out. Lesson videos are an HLS playlist over a 3-second solid-colour clip (stubs/backend/media,
// made once with ffmpeg), served only with the signed cookies that the lesson details issued.
// Start: Backend.start(port) (0 = any free port; port(), url(), stop()), or `java stubs.backend.Backend <port>`.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
    static final String AUTH = "/auth/", RCT = "/lxp-service/api/v1/users/rct/", EXAM = "/exam-service/",
            BALANCE = "/balance-service/api/", SURVEY = "/micro-survey/api/", CDN = "/rct/";
    static final long MINUTE = 60_000, TOKEN_LIFE = 30L * 24 * 60 * MINUTE, OTP_LIFE = 5 * MINUTE, MEDIA_LIFE = 6 * 60 * MINUTE;
    static final String JSON = "application/json; charset=utf-8", HLS = "application/vnd.apple.mpegurl";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A token: its kind (access, refresh, otp, rct, exam), owner, expiry and the access token it lives under. */
    static final class Tok {
        final String kind, user, ref;
        final long exp, start = System.currentTimeMillis();
        String parent;
        boolean ended;
        Tok(String kind, String user, long life, String parent, String ref) {
            this.kind = kind; this.user = user; this.exp = start + life; this.parent = parent; this.ref = ref;
        }
    }

    /** An error answer: its HTTP status and message. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    record Out(int status, String type, byte[] body) {}

    /** One request: method, path, query, headers and its JSON body (an empty object when there is none). */
    static final class Req {
        final HttpExchange ex;
        final String method, path, query;
        final JsonObject body;
        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
            String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonElement b = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (!b.isJsonObject()) throw new Fail(400, "The body must be a JSON object");
            body = b.getAsJsonObject();
        }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        String origin() { String h = header("Host"); return "http://" + (h == null ? "127.0.0.1" : h); }
        String str(String key) { return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null; }
        String need(String key) {
            String v = str(key);
            if (v == null || v.isBlank()) throw new Fail(422, key + " is required");
            return v.trim();
        }
        String param(String key) {
            for (String kv : query.split("&")) if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
            return null;
        }
    }

    private final HttpServer server;
    private final Path dir;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Tok> tokens = new HashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();
    private final List<JsonObject> sessions = new ArrayList<>(), responses = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] mediaKey = new byte[32];
    private final String mediaKeyId = "k" + Long.toHexString(System.nanoTime());

    private Backend(int port, Path dir) throws IOException {
        this.dir = dir;
        seed = JsonParser.parseString(Files.readString(dir.resolve("seed.json"))).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(s(u, "contact"), u.getAsJsonObject());
        for (JsonElement f : seed.getAsJsonArray("forms")) {
            int i = 0;
            for (JsonElement e : f.getAsJsonObject().getAsJsonArray("fields")) {
                JsonObject field = e.getAsJsonObject();
                field.add("conditions", new JsonArray());
                field.addProperty("is_hidden", false);
                field.addProperty("order_idx", i++);
                if (!field.has("required")) field.addProperty("required", true);
                field.addProperty("score", 0);
                field.add("type", JsonNull.INSTANCE);
            }
        }
        random.nextBytes(mediaKey);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        server.start();
        log("listening on " + url() + " (seed " + dir.resolve("seed.json") + ")");
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port) with the seed and media under stubs/backend. */
    public static Backend start(int port) throws IOException { return start(port, Path.of("stubs", "backend")); }

    public static Backend start(int port, Path dir) throws IOException { return new Backend(port, dir); }

    public int port() { return server.getAddress().getPort(); }

    /** The value for the rct.backend system property. */
    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static void log(String line) { System.out.println("[backend] " + line); }

    // ---- dispatch ---------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Out out;
        try {
            Req r = new Req(ex);
            synchronized (this) { out = route(r); }
        } catch (Fail f) {
            out = json(f.status, obj("message", f.getMessage(), "status", f.status, "status_code", f.status));
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            out = json(400, obj("message", "Malformed request: " + e, "status", 400, "status_code", 400));
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + out.status());
        ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(out.status(), out.body().length == 0 ? -1 : out.body().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.body()); }
    }

    private Out route(Req r) {
        String p = r.path;
        Object res;
        if (p.startsWith(AUTH)) res = auth(r, p.substring(AUTH.length()));
        else if (p.startsWith(RCT)) res = rct(r, p.substring(RCT.length()));
        else if (p.startsWith(EXAM)) res = exam(r, p.substring(EXAM.length()).split("/"));
        else if (p.startsWith(BALANCE)) res = balance(r, p.substring(BALANCE.length()));
        else if (p.startsWith(SURVEY)) res = survey(r, p.substring(SURVEY.length()).split("/"));
        else if (p.startsWith(CDN)) res = cdn(r, p.substring(CDN.length()).split("/"));
        else throw notFound(r);
        return res instanceof Out o ? o : json(200, (JsonElement) res);
    }

    static Out json(int status, JsonElement e) { return new Out(status, JSON, GSON.toJson(e).getBytes(UTF_8)); }

    static Fail notFound(Req r) { return new Fail(404, "No route for " + r.method + " " + r.path); }

    // ---- auth service -----------------------------------------------------------------------

    private Object auth(Req r, String p) {
        switch (r.method + " " + p) {
            case "POST v1/userExists": {
                captcha(r, "LOGIN");
                JsonObject u = users.get(phone(r.need("username")));
                return obj("data", obj("exist", u != null, "has_password", u != null && hasPassword(u)),
                        "message", u == null ? "No account for this number" : "Account found");
            }
            case "POST v2/user/send-otp":
                captcha(r, "SEND_OTP");
                return sendOtp(phone(r.need("username")), "login");
            case "POST v1/forgot-password":
                captcha(r, "SEND_OTP");
                return sendOtp(s(user(r.need("username")), "contact"), "password reset");
            case "POST v1/verifyOTP": {
                String contact = phone(r.need("username"));
                checkOtp(contact, r.need("otp"));
                return obj("data", obj("otp_token", issue("otp", contact, 10 * MINUTE, null, null)),
                        "message", "OTP verified", "status", "success");
            }
            case "POST v1/login": {
                JsonObject u = user(r.need("username"));
                String password = r.str("password"), otp = r.str("otp");
                if (password != null) {
                    if (!hasPassword(u)) throw new Fail(400, "This account has no password yet; log in with an OTP");
                    if (!password.equals(s(u, "password"))) throw new Fail(400, "Incorrect password");
                } else if (otp != null) checkOtp(s(u, "contact"), otp);
                else throw new Fail(422, "password or otp is required");
                return obj("data", login(r, u), "message", "Logged in", "status", 200);
            }
            case "POST v2/signup": {
                String contact = phone(r.need("username"));
                if (users.containsKey(contact)) throw new Fail(409, "An account with this number exists");
                useOtpToken(r.need("otpToken"), contact);
                JsonObject u = obj("id", "u" + (users.size() + 1), "contact", contact, "password", newPassword(r.need("password")),
                        "name", r.need("name"), "institution_name", "", "class_name", "", "birthday", "", "profile_img_url", "");
                users.put(contact, u);
                log("signed up " + contact);
                return obj("data", login(r, u), "message", "Signed up", "status", 200);
            }
            case "POST v1/set-password": {
                JsonObject u = user(r.need("username"));
                String contact = s(u, "contact"), password = newPassword(r.need("password")), otpToken = r.str("otpToken");
                JsonObject token;
                if (otpToken != null && !otpToken.isEmpty()) {
                    useOtpToken(otpToken, contact);
                    tokens.values().removeIf(t -> t.user.equals(contact));
                    token = newTokens(contact);
                } else {
                    if (!me(r).equals(u)) throw new Fail(403, "You can only set your own password");
                    token = rotate(r);
                }
                u.addProperty("password", password);
                return obj("data", obj("token", token), "message", "Password set");
            }
            case "POST v1/user/change-password": {
                JsonObject u = me(r);
                if (!hasPassword(u) || !r.need("password").equals(s(u, "password")))
                    throw new Fail(400, "Current password is incorrect");
                u.addProperty("password", newPassword(r.need("newPassword")));
                return obj("data", rotate(r), "message", "Password changed");
            }
            case "GET v1/user/me":
                return obj("user_info", info(r, me(r)));
            case "PATCH v1/user/update":
                return info(r, update(me(r), r.body));
            case "POST v1/logout":
                me(r);
                tokens.remove(bearer(r, "Authorization"));
                return obj("message", "Logged out");
            default:
                throw notFound(r);
        }
    }

    private void captcha(Req r, String action) {
        String t = r.str("g_recaptcha_token");
        if (t == null || !t.startsWith("recaptcha-" + action + "-")) throw new Fail(400, "reCAPTCHA check failed");
        UUID.fromString(t.substring(("recaptcha-" + action + "-").length()));
    }

    private static String phone(String username) {
        if (!username.matches("\\+88\\d{11}")) throw new Fail(422, "A phone number is +88 and 11 digits");
        return username;
    }

    private JsonObject user(String username) {
        JsonObject u = users.get(phone(username));
        if (u == null) throw new Fail(404, "No account for this number");
        return u;
    }

    private static boolean hasPassword(JsonObject u) { return s(u, "password") != null && !s(u, "password").isEmpty(); }

    private static String newPassword(String p) {
        if (p.length() < 6) throw new Fail(422, "A password has at least 6 characters");
        return p;
    }

    private JsonObject sendOtp(String contact, String purpose) {
        String code = String.format("%04d", random.nextInt(10_000));
        otps.put(contact, new String[]{code, String.valueOf(System.currentTimeMillis() + OTP_LIFE)});
        log("OTP for " + contact + " (" + purpose + "): " + code + ", valid " + OTP_LIFE / MINUTE + " minutes");
        return obj("message", "OTP sent to " + contact, "expires_in_sec", OTP_LIFE / 1000);
    }

    private void checkOtp(String contact, String otp) {
        String[] o = otps.get(contact);
        if (o == null || Long.parseLong(o[1]) < System.currentTimeMillis()) throw new Fail(400, "The OTP has expired; ask for a new one");
        if (!o[0].equals(otp.trim())) throw new Fail(400, "Wrong OTP");
        otps.remove(contact);
    }

    private void useOtpToken(String token, String contact) {
        Tok t = valid(token, "otp");
        if (t == null || !t.user.equals(contact)) throw new Fail(401, "Verify the OTP again");
        tokens.remove(token);
    }

    /** Issues tokens for a login, records the device from the headers, and answers LoginData. */
    private JsonObject login(Req r, JsonObject u) {
        String now = Instant.now().toString(), id = String.valueOf(r.header("X-ZENBEFEN-DEVICE-ID"));
        if (!u.has("devices")) u.add("devices", new JsonArray());
        JsonArray devices = u.getAsJsonArray("devices");
        JsonObject device = null;
        for (JsonElement d : devices) if (s(d, "id").equals(id)) device = d.getAsJsonObject();
        if (device == null) devices.add(device = obj("id", id, "created_at", now));
        device.addProperty("device_name", String.valueOf(r.header("x-user-device-name")));
        device.addProperty("device_os", String.valueOf(r.header("X-ZENBEFEN-SOURCE-PLATFORM")));
        device.addProperty("device_type", "phone");
        device.addProperty("ip_address", r.ex.getRemoteAddress().getAddress().getHostAddress());
        device.addProperty("metadata", "");
        device.addProperty("origin", String.valueOf(r.header("X-ZENBEFEN-USER-SOURCE")));
        device.addProperty("updated_at", now);
        device.addProperty("user_agent", String.valueOf(r.header("User-Agent")));
        JsonArray listed = new JsonArray();
        for (JsonElement d : devices) {
            JsonObject c = d.getAsJsonObject().deepCopy();
            c.addProperty("is_current", s(d, "id").equals(id));
            listed.add(c);
        }
        int n = devices.size();
        return obj("otp_token", "", "token", newTokens(s(u, "contact")), "user_info", info(r, u), "devices", listed,
                "device_message", obj("en", "You are logged in on " + n + " device" + (n == 1 ? "" : "s") + ".",
                        "bn", "আপনি " + n + "টি ডিভাইসে লগ ইন করেছেন।"));
    }

    private JsonObject newTokens(String contact) {
        String access = issue("access", contact, TOKEN_LIFE, null, null);
        return obj("access_token", access, "expires_at", Instant.ofEpochMilli(tokens.get(access).exp).toString(),
                "refresh_token", issue("refresh", contact, TOKEN_LIFE, null, null), "temp_token", "");
    }

    /** Replaces the request's access token by a new one; the sessions joined under the old one move over. */
    private JsonObject rotate(Req r) {
        String old = bearer(r, "Authorization");
        JsonObject fresh = newTokens(need(r, "Authorization", "access").user);
        for (Tok t : tokens.values()) if (old.equals(t.parent)) t.parent = s(fresh, "access_token");
        tokens.remove(old);
        return fresh;
    }

    private static final DateTimeFormatter BIRTHDAY_IN = DateTimeFormatter.ofPattern("d-M-uuuu").withResolverStyle(ResolverStyle.STRICT),
            BIRTHDAY_OUT = DateTimeFormatter.ofPattern("dd-MM-uuuu");

    private JsonObject update(JsonObject u, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = e.getKey();
            switch (key) {
                case "name", "institution_name", "class_name" -> {
                    String v = e.getValue().getAsString().trim();
                    if (key.equals("name") && v.isEmpty()) throw new Fail(422, "The name cannot be empty");
                    u.addProperty(key, v);
                }
                case "birthday" -> {
                    try {
                        LocalDate d = LocalDate.parse(e.getValue().getAsString().trim(), BIRTHDAY_IN);
                        if (d.isAfter(LocalDate.now())) throw new Fail(422, "The birthday is in the future");
                        u.addProperty(key, d.format(BIRTHDAY_OUT));
                    } catch (DateTimeParseException x) {
                        throw new Fail(422, "A birthday is DD-MM-YYYY");
                    }
                }
                case "profileImgUrl", "profile_img_url" -> u.addProperty("profile_img_url", e.getValue().getAsString().trim());
                case "emergency_contacts" -> {
                    JsonArray kept = new JsonArray();
                    for (JsonElement c : e.getValue().getAsJsonArray()) {
                        JsonObject o = c.getAsJsonObject().deepCopy();
                        if (o.has("is_deleted") && o.get("is_deleted").getAsBoolean()) continue;
                        if (s(o, "id") == null || s(o, "id").isEmpty()) o.addProperty("id", "ec" + random.nextInt(1_000_000));
                        o.addProperty("last_updated_at", Instant.now().toString());
                        kept.add(o);
                    }
                    u.add(key, kept);
                }
                default -> throw new Fail(422, "Unknown field " + key);
            }
        }
        return u;
    }

    /** UserInfoData. */
    private JsonObject info(Req r, JsonObject u) {
        JsonObject o = obj("id", s(u, "id"), "name", s(u, "name"), "profile_img_url", link(r, s(u, "profile_img_url")),
                "contact", s(u, "contact"), "institution_name", s(u, "institution_name"), "class_name", s(u, "class_name"),
                "birthday", s(u, "birthday"));
        if (u.has("emergency_contacts")) o.add("emergency_contacts", u.get("emergency_contacts"));
        return o;
    }

    // ---- tokens -----------------------------------------------------------------------------

    private String issue(String kind, String user, long life, String parent, String ref) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        String t = kind + "_" + HexFormat.of().formatHex(b);
        tokens.put(t, new Tok(kind, user, life, parent, ref));
        return t;
    }

    private Tok valid(String token, String kind) {
        Tok t = token == null ? null : tokens.get(token);
        if (t == null || !t.kind.equals(kind) || t.ended || t.exp < System.currentTimeMillis()) return null;
        return t.parent == null || valid(t.parent, "access") != null ? t : null;
    }

    private static String bearer(Req r, String header) {
        String h = r.header(header);
        return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
    }

    private Tok need(Req r, String header, String kind) {
        Tok t = valid(bearer(r, header), kind);
        if (t == null) throw new Fail(401, "Unauthorized: log in again");
        return t;
    }

    private JsonObject me(Req r) { return users.get(need(r, "Authorization", "access").user); }

    // ---- rct service: paths, weeks (buckets), lessons (contents) ----------------------------

    private Object rct(Req r, String p) {
        if (r.method.equals("POST") && p.equals("join")) {
            Tok a = need(r, "Authorization", "access");
            JsonObject u = users.get(a.user);
            if (!u.has("paths")) {
                JsonArray all = new JsonArray();
                for (JsonElement path : seed.getAsJsonArray("paths")) all.add(path.getAsJsonObject().get("id"));
                u.add("paths", all);
            }
            String session = issue("rct", a.user, TOKEN_LIFE, bearer(r, "Authorization"), null);
            return envelope(obj("session_token", session, "user_id", s(u, "id")), "Joined");
        }
        JsonObject u = users.get(need(r, "X-ZENBEFEN-RCT-TOKEN", "rct").user);
        String[] s = p.split("/");
        if (r.method.equals("GET") && p.equals("product-paths")) {
            JsonArray list = new JsonArray();
            for (JsonElement path : seed.getAsJsonArray("paths"))
                if (u.getAsJsonArray("paths").contains(path.getAsJsonObject().get("id")))
                    list.add(obj("catalog_product_id", s(path, "catalog_product_id"), "id", path.getAsJsonObject().get("id"),
                            "title", s(path, "title"), "icon", link(r, s(path, "icon"))));
            return envelope(list, "Enrolled paths");
        }
        if (r.method.equals("GET") && p.equals("product-paths/rewards")) {
            JsonArray list = new JsonArray();
            for (JsonElement rule : seed.getAsJsonArray("rewards"))
                list.add(obj("point", String.valueOf(rule.getAsJsonObject().get("points").getAsInt()), "text", s(rule, "text")));
            return envelope(list, "Rewards");
        }
        if (r.method.equals("GET") && s.length == 3 && s[0].equals("buckets") && s[2].equals("next")) {
            for (JsonObject path : enrolled(u)) {
                List<JsonObject> buckets = children(path, "buckets");
                for (int i = 0; i < buckets.size(); i++)
                    if (s(buckets.get(i), "id").equals(s[1])) {
                        if (i + 1 == buckets.size()) throw new Fail(404, "This is the last week of " + s(path, "title"));
                        return envelope(bucket(r, u, path, buckets.get(i + 1)), "Next week");
                    }
            }
            throw new Fail(404, "No such week");
        }
        if (s.length < 3 || !s[0].equals("product-paths") || !s[2].equals("buckets")) throw notFound(r);
        JsonObject path = null;
        for (JsonObject e : enrolled(u)) if (s(e, "id").equals(s[1])) path = e;
        if (path == null) throw new Fail(404, "You are not enrolled in path " + s[1]);
        if (s.length == 3 && r.method.equals("GET")) {
            JsonArray list = new JsonArray();
            int ongoing = 0;
            for (JsonObject b : children(path, "buckets")) {
                if (ongoing == 0 && !completed(u, b) && !locked(u, path, b)) ongoing = b.get("id").getAsInt();
                list.add(bucket(r, u, path, b));
            }
            if (ongoing == 0) ongoing = list.get(list.size() - 1).getAsJsonObject().get("id").getAsInt();
            return envelope(obj("product_path", productPath(path), "ongoing_bucket_id", ongoing, "buckets", list), "Weeks");
        }
        if (s.length != 5) throw notFound(r);
        if (s[4].equals("contents") && r.method.equals("GET")) {
            JsonObject b = null;
            for (JsonObject e : children(path, "buckets")) if (s(e, "id").equals(s[3])) b = e;
            if (b == null) throw new Fail(404, "No such week");
            if (locked(u, path, b)) throw new Fail(403, "This week is locked; finish the week before it");
            JsonArray groups = new JsonArray();
            for (JsonObject g : children(b, "groups")) {
                JsonArray contents = new JsonArray();
                for (JsonObject c : children(g, "contents"))
                    contents.add(obj("id", c.get("id"), "value", value(c), "title", s(c, "title"), "content_type", s(c, "type"),
                            "time", s(c, "time"), "points", lessonPoints(c), "is_locked", locked(u, path, c), "is_completed",
                            completed(u, c), "home_work", homework(r, u, path, c)));
                groups.add(obj("title", s(g, "title"), "is_locked", locked(u, path, g), "is_completed", completed(u, g), "contents", contents));
            }
            return envelope(obj("bucket", bucket(r, u, path, b), "product_path", productPath(path), "groups", groups), "Lessons");
        }
        JsonObject c = null;
        for (JsonObject e : lessons(path)) if (s(e, "id").equals(s[3])) c = e;
        if (c == null) throw new Fail(404, "No such lesson");
        if (locked(u, path, c)) throw new Fail(403, "This lesson is locked; finish the lesson before it");
        String type = s(c, "type");
        switch (r.method + " " + s[4]) {
            case "GET details": {
                if (type.equals("game")) complete(u, c);
                boolean video = type.equals("video");
                return envelope(obj("content_type", type, "id", c.get("id"), "identification_type", "content",
                        "lesson_game_url", type.equals("game") ? r.origin() + CDN + "games/" + s(c, "id") : "",
                        "home_work", homework(r, u, path, c), "playback_details", playback(r, c, video),
                        "thumbnail", link(r, s(path, "icon")), "title", s(c, "title"), "value", value(c)), "Lesson");
            }
            case "POST progress": {
                if (type.equals("exam")) throw new Fail(409, "An exam is completed by submitting it");
                complete(u, c);
                return envelope(obj("content_id", c.get("id"), "is_completed", true, "points", total(u)), "Progress saved");
            }
            case "GET home-work": {
                if (!c.has("home_work")) throw new Fail(404, "This lesson has no homework");
                return envelope(homework(r, u, path, c), "Homework");
            }
            case "POST home-work": {
                if (!c.has("home_work")) throw new Fail(404, "This lesson has no homework");
                if (!completed(u, c)) throw new Fail(409, "Finish the lesson before its homework");
                list(u, "homework").add(c.get("id"));
                log(s(u, "contact") + " finished the homework of lesson " + s(c, "id"));
                return envelope(homework(r, u, path, c), "Homework done");
            }
            default:
                throw notFound(r);
        }
    }

    private static JsonObject envelope(JsonElement data, String message) {
        return obj("data", data, "message", message, "status_code", 200);
    }

    private List<JsonObject> enrolled(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject path : children(seed, "paths"))
            if (u.has("paths") && u.getAsJsonArray("paths").contains(path.get("id"))) out.add(path);
        return out;
    }

    static List<JsonObject> children(JsonObject node, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (node.has(key)) for (JsonElement e : node.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The lessons under a path, week, day or lesson, in their order. */
    static List<JsonObject> lessons(JsonObject node) {
        if (node.has("type")) return List.of(node);
        List<JsonObject> out = new ArrayList<>();
        for (String key : new String[]{"paths", "buckets", "groups", "contents"})
            for (JsonObject child : children(node, key)) out.addAll(lessons(child));
        return out;
    }

    private static JsonArray list(JsonObject u, String key) {
        if (!u.has(key)) u.add(key, new JsonArray());
        return u.getAsJsonArray(key);
    }

    private static boolean done(JsonObject u, JsonObject lesson) { return list(u, "done").contains(lesson.get("id")); }

    /** A lesson, day or week is locked while the lesson before its first one is not done. */
    private static boolean locked(JsonObject u, JsonObject path, JsonObject node) {
        List<JsonObject> all = lessons(path);
        int i = all.indexOf(lessons(node).get(0));
        return i > 0 && !done(u, all.get(i - 1));
    }

    private static boolean completed(JsonObject u, JsonObject node) {
        for (JsonObject c : lessons(node)) if (!done(u, c)) return false;
        return true;
    }

    private void complete(JsonObject u, JsonObject lesson) {
        if (done(u, lesson)) return;
        list(u, "done").add(lesson.get("id"));
        log(s(u, "contact") + " completed lesson " + s(lesson, "id") + " (" + s(lesson, "title") + ")");
    }

    private JsonObject bucket(Req r, JsonObject u, JsonObject path, JsonObject b) {
        return obj("id", b.get("id"), "title", s(b, "title"), "thumbnail", link(r, s(b, "thumbnail")),
                "is_locked", locked(u, path, b), "is_completed", completed(u, b));
    }

    private static JsonObject productPath(JsonObject path) {
        return obj("catalog_product_id", s(path, "catalog_product_id"), "id", path.get("id"), "is_pre_assessment_completed", true,
                "pre_assessment_id", "", "pre_assessment_provider", "", "title", s(path, "title"));
    }

    private static String value(JsonObject c) { return c.has("value") ? s(c, "value") : s(c, "id"); }

    private JsonElement homework(Req r, JsonObject u, JsonObject path, JsonObject c) {
        if (!c.has("home_work")) return JsonNull.INSTANCE;
        JsonObject week = null;
        for (JsonObject b : children(path, "buckets")) if (lessons(b).contains(c)) week = b;
        JsonObject hw = c.getAsJsonObject("home_work");
        return obj("bucket_id", week.get("id"), "html", s(hw, "html"), "is_completed", list(u, "homework").contains(c.get("id")),
                "submission_provider", s(hw, "provider"), "submission_url", r.origin() + CDN + "homework/" + s(c, "id"));
    }

    /** PlaybackDetails: for a video, the HLS playlist of the lesson and signed cookies that open it. */
    private JsonObject playback(Req r, JsonObject c, boolean video) {
        JsonArray sources = new JsonArray();
        JsonObject cookies = obj("cloudfront_key_pair_id", "", "cloudfront_policy", "", "cloudfront_signature", "");
        long expires = (System.currentTimeMillis() + MEDIA_LIFE) / 1000;
        if (video) {
            JsonObject clip = seed.getAsJsonObject("clip");
            long size;
            double seconds = 0;
            try {
                size = Files.size(dir.resolve("media/clip.ts"));
                for (String line : Files.readAllLines(dir.resolve("media/index.m3u8")))
                    if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).replace(",", ""));
            } catch (IOException e) {
                throw new Fail(500, "Media missing: " + e.getMessage());
            }
            sources.add(obj("bitrate", (int) (size * 8 / seconds), "file", r.origin() + CDN + "media/" + s(c, "id") + "/index.m3u8",
                    "filesize", (int) size, "framerate", clip.get("framerate"), "height", clip.get("height"), "label", s(clip, "label"),
                    "type", HLS, "width", clip.get("width")));
            String policy = b64(GSON.toJson(obj("resource", CDN + "media/" + s(c, "id") + "/", "expires", expires)).getBytes(UTF_8));
            cookies = obj("cloudfront_key_pair_id", mediaKeyId, "cloudfront_policy", policy, "cloudfront_signature", sign(policy));
        }
        return obj("expire_in_sec", MEDIA_LIFE / 1000, "media_sources", sources, "player_url", "", "provider", "hls",
                "signed_cookies", cookies);
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mediaKey, "HmacSHA256"));
            return b64(mac.doFinal((mediaKeyId + "." + policy).getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    // ---- wallet, points and badges ----------------------------------------------------------

    private int rule(String kind) {
        for (JsonElement r : seed.getAsJsonArray("rewards")) if (s(r, "kind").equals(kind)) return r.getAsJsonObject().get("points").getAsInt();
        return 0;
    }

    /** The points a lesson is worth: its kind's reward, or for an exam the reward per correct answer times its questions. */
    private int lessonPoints(JsonObject c) {
        return s(c, "type").equals("exam") ? rule("exam_correct") * exam(value(c)).getAsJsonArray("questions").size() : rule(s(c, "type"));
    }

    private int best(JsonObject u, String examId) {
        JsonObject best = u.has("exam_best") ? u.getAsJsonObject("exam_best") : new JsonObject();
        return best.has(examId) ? best.get(examId).getAsInt() : 0;
    }

    private int total(JsonObject u) {
        int sum = rule("homework") * list(u, "homework").size();
        for (JsonObject c : lessons(seed))
            if (done(u, c)) sum += s(c, "type").equals("exam") ? rule("exam_correct") * best(u, value(c)) : rule(s(c, "type"));
        return sum;
    }

    private Map<String, Integer> counts(JsonObject u) {
        Map<String, Integer> n = new HashMap<>();
        for (JsonObject c : lessons(seed)) if (done(u, c)) n.merge(s(c, "type"), 1, Integer::sum);
        for (JsonObject path : enrolled(u)) for (JsonObject b : children(path, "buckets")) if (completed(u, b)) n.merge("week", 1, Integer::sum);
        for (JsonObject e : children(seed, "exams"))
            if (best(u, s(e, "id")) > 0 && passed(e, best(u, s(e, "id")))) n.merge("exam_passed", 1, Integer::sum);
        n.put("homework", list(u, "homework").size());
        return n;
    }

    private Object balance(Req r, String p) {
        JsonObject u = me(r);
        int points = total(u);
        JsonObject wallet = obj("balance", points, "cashback", 0, "points", points, "reward_balance", 0);
        if (r.method.equals("GET") && p.equals("v1/my-wallet")) return envelope(wallet, "Wallet");
        if (!r.method.equals("GET") || !p.equals("v1/my-wallet/details")) throw notFound(r);
        Map<String, Integer> counts = counts(u);
        JsonArray badges = new JsonArray();
        for (JsonElement b : seed.getAsJsonArray("badges")) {
            JsonObject o = b.getAsJsonObject();
            badges.add(obj("id", o.get("id"), "image_url", link(r, s(o, "image")), "name", s(o, "name"),
                    "total_achieved", counts.getOrDefault(s(o, "kind"), 0) / o.get("every").getAsInt()));
        }
        wallet.add("badges", badges);
        return envelope(wallet, "Wallet details");
    }

    // ---- exam service -----------------------------------------------------------------------

    private JsonObject exam(String idOrSlug) {
        for (JsonObject e : children(seed, "exams")) if (s(e, "id").equals(idOrSlug) || s(e, "slug").equals(idOrSlug)) return e;
        throw new Fail(404, "No such exam");
    }

    private static boolean passed(JsonObject exam, int correct) {
        return correct * 100 >= exam.get("pass_percentage").getAsInt() * exam.getAsJsonArray("questions").size();
    }

    private Object exam(Req r, String[] s) {
        if (s.length < 3 || !s[0].equals("v1") || !s[1].equals("exams")) throw notFound(r);
        if (s.length == 3 && s[2].equals("start") && r.method.equals("POST")) {
            JsonObject u = me(r), e = exam(r.need("identifier"));
            boolean open = false, listed = false;
            for (JsonObject path : enrolled(u))
                for (JsonObject c : lessons(path))
                    if (s(c, "type").equals("exam") && value(c).equals(s(e, "id"))) {
                        listed = true;
                        open |= !locked(u, path, c);
                    }
            if (listed && !open) throw new Fail(403, "This exam is locked; finish the lesson before it");
            String token = issue("exam", s(u, "contact"), e.get("duration").getAsLong() * 1000 + 10 * MINUTE,
                    bearer(r, "Authorization"), s(e, "id") + "|" + (r.str("platform") == null ? "" : r.str("platform")));
            return obj("status", 200, "message", "Exam started", "errors", new JsonArray(), "data", obj("exam_user_token", token));
        }
        JsonObject e = exam(s[2]);
        int total = e.getAsJsonArray("questions").size();
        if (s.length == 3 && r.method.equals("GET")) {
            JsonObject u = me(r);
            JsonArray previous = new JsonArray();
            for (JsonObject session : sessions)
                if (s(session, "user").equals(s(u, "contact")) && s(session, "exam").equals(s(e, "id"))) previous.add(summary(session));
            JsonObject details = obj("id", s(e, "id"), "title", s(e, "title"), "slug", s(e, "slug"), "duration", e.get("duration"),
                    "total_number_of_question", total, "total_marks", total, "pass_percentage", e.get("pass_percentage"),
                    "instructions", s(e, "instructions"));
            return obj("data", obj("exam", details, "no_of_time_participated", previous.size(), "previous_sessions", previous,
                            "session", previous.isEmpty() ? JsonNull.INSTANCE : previous.get(previous.size() - 1),
                            "exam_user_token", JsonNull.INSTANCE, "unlock_remaining_time", 0),
                    "message", "Exam details", "status", 200);
        }
        if (s.length != 4) throw notFound(r);
        switch (r.method + " " + s[3]) {
            case "GET questions": {
                examToken(r, e);
                JsonArray questions = new JsonArray();
                for (JsonObject q : children(e, "questions")) {
                    JsonArray options = new JsonArray();
                    for (JsonObject o : children(q, "options"))
                        options.add(obj("id", s(o, "id"), "answer", s(o, "answer"), "is_katex", false, "attachments", new JsonArray()));
                    questions.add(obj("question_id", s(q, "id"), "title", s(q, "title"), "is_katex", false,
                            "attachments", new JsonArray(), "options", options));
                }
                return obj("data", obj("questions", questions), "message", "Questions", "status", 200);
            }
            case "POST submissions": {
                Tok t = examToken(r, e);
                t.ended = true;
                JsonObject u = users.get(t.user), given = new JsonObject();
                for (JsonElement a : r.body.has("answers") ? r.body.getAsJsonArray("answers") : new JsonArray()) {
                    String q = s(a, "question_id");
                    if (children(e, "questions").stream().noneMatch(x -> s(x, "id").equals(q))) throw new Fail(422, "No question " + q + " in this exam");
                    JsonElement ids = a.getAsJsonObject().get("option_ids");
                    if (ids == null || !ids.isJsonArray()) throw new Fail(422, "option_ids of " + q + " must be a list");
                    given.add(q, ids);
                }
                int correct = 0, answered = 0;
                for (JsonObject q : children(e, "questions")) {
                    if (!given.has(s(q, "id")) || given.getAsJsonArray(s(q, "id")).isEmpty()) continue;
                    answered++;
                    if (given.getAsJsonArray(s(q, "id")).equals(rightOptions(q))) correct++;
                }
                long now = System.currentTimeMillis();
                boolean pass = passed(e, correct);
                JsonObject session = obj("_id", "session-" + (sessions.size() + 1), "user", t.user, "exam", s(e, "id"),
                        "platform", t.ref.substring(t.ref.indexOf('|') + 1), "answers", given, "correct", correct,
                        "answered", answered, "total", total, "is_passed", pass, "time_taken", (int) ((now - t.start) / 1000),
                        "start_at", Instant.ofEpochMilli(t.start).toString(), "submit_at", Instant.ofEpochMilli(now).toString());
                sessions.add(session);
                if (!u.has("exam_best")) u.add("exam_best", new JsonObject());
                u.getAsJsonObject("exam_best").addProperty(s(e, "id"), Math.max(best(u, s(e, "id")), correct));
                for (JsonObject path : enrolled(u))
                    for (JsonObject c : lessons(path)) if (s(c, "type").equals("exam") && value(c).equals(s(e, "id"))) complete(u, c);
                JsonObject result = summary(session);
                for (String k : new String[]{"duration", "end_at", "new_questions", "previous_questions", "wrong_questions"}) result.remove(k);
                result.addProperty("extra_time_taken", 0);
                result.addProperty("negative_mark", 0.0);
                result.addProperty("no_of_answered_question", answered);
                result.addProperty("no_of_correct_answer", correct);
                result.addProperty("no_of_not_answered_question", total - answered);
                result.addProperty("no_of_wrong_answer", answered - correct);
                result.add("score_details", obj("grade", obj("icon", JsonNull.INSTANCE, "meta", JsonNull.INSTANCE,
                        "result", pass ? "pass" : "fail", "text", pass ? "Passed" : "Not passed yet"), "parts", new JsonArray()));
                result.addProperty("submit_at", s(session, "submit_at"));
                result.addProperty("time_taken", session.get("time_taken").getAsInt());
                result.addProperty("total_exam_score", total);
                result.addProperty("total_questions", total);
                result.addProperty("user_score", (double) correct);
                result.addProperty("is_passed", pass);
                JsonObject examInfo = examInfo(e);
                for (String k : new String[]{"end_at", "start_at"}) examInfo.addProperty(k, "");
                examInfo.addProperty("generate_leaderboard", "no");
                examInfo.addProperty("per_question_negative_marking", 0.0);
                examInfo.remove("solve_sheet_url");
                log(t.user + " scored " + correct + "/" + total + " in " + s(e, "id"));
                return obj("status", 200, "message", "Submitted", "errors", new JsonArray(), "data", obj("exam", examInfo,
                        "leaderboard", new JsonArray(), "next_exam_info", JsonNull.INSTANCE, "retake_sessions", new JsonArray(),
                        "session", result, "user_position", JsonNull.INSTANCE));
            }
            case "GET solutions": {
                JsonObject u = me(r), session = null;
                JsonArray mine = new JsonArray();
                for (JsonObject x : sessions)
                    if (s(x, "user").equals(s(u, "contact")) && s(x, "exam").equals(s(e, "id"))) {
                        mine.add(summary(x));
                        if (s(x, "_id").equals(r.param("session_id"))) session = x;
                    }
                if (session == null) throw new Fail(404, "No such session of yours");
                JsonArray submissions = new JsonArray();
                int i = 0;
                for (JsonObject q : children(e, "questions")) {
                    i++;
                    JsonArray given = session.getAsJsonObject("answers").has(s(q, "id"))
                            ? session.getAsJsonObject("answers").getAsJsonArray(s(q, "id")) : new JsonArray();
                    String status = given.isEmpty() ? "skipped" : given.equals(rightOptions(q)) ? "correct" : "wrong";
                    JsonArray options = new JsonArray();
                    char marker = 'A';
                    for (JsonObject o : children(q, "options"))
                        options.add(obj("answer", s(o, "answer"), "attachments", new JsonArray(), "id", s(o, "id"),
                                "is_correct", o.has("correct"), "is_katex", false, "marker", String.valueOf(marker++), "question_id", i));
                    submissions.add(obj("_id", s(q, "id"), "attachments", new JsonArray(), "audio", JsonNull.INSTANCE,
                            "content_question_id", i, "description", JsonNull.INSTANCE, "explanation", s(q, "explanation"),
                            "explanation_attachments", obj("audio", JsonNull.INSTANCE, "image", "", "video", JsonNull.INSTANCE),
                            "given_answers", given, "image", "", "is_katex", false, "is_multiple_choice", false, "marker", status,
                            "options", options, "order_idx", String.valueOf(i), "status", status, "thumbnail", JsonNull.INSTANCE,
                            "title", s(q, "title"), "type", "mcq", "video", JsonNull.INSTANCE));
                }
                return obj("status", 200, "message", "Solutions", "errors", new JsonArray(), "data", obj("exam", examInfo(e),
                        "paginate_data", obj("current_page", 1, "total_items", submissions.size(), "total_page", 1),
                        "sessions", mine, "submissions", submissions));
            }
            default:
                throw notFound(r);
        }
    }

    /** The exam token of the request; one that was submitted or ran out is refused with 403, not 401, as the login still holds. */
    private Tok examToken(Req r, JsonObject e) {
        Tok t = tokens.get(String.valueOf(bearer(r, "Authorization")));
        if (t != null && t.kind.equals("exam") && (t.ended || t.exp < System.currentTimeMillis()) && valid(t.parent, "access") != null)
            throw new Fail(403, "This exam session has ended");
        t = need(r, "Authorization", "exam");
        if (!t.ref.startsWith(s(e, "id") + "|")) throw new Fail(403, "This token was issued for another exam");
        return t;
    }

    private static JsonArray rightOptions(JsonObject q) {
        JsonArray right = new JsonArray();
        for (JsonObject o : children(q, "options")) if (o.has("correct")) right.add(s(o, "id"));
        return right;
    }

    private static JsonObject examInfo(JsonObject e) {
        return obj("_id", s(e, "id"), "accessible", "enrolled", "group_exam_slug", "", "is_result_published", true,
                "is_screening_enabled", false, "show_result_tab", true, "show_solution_tab", true, "solve_sheet_url", "",
                "status", "published", "title", s(e, "title"), "type", "quiz");
    }

    /** A stored session as the solution DTO's Session. */
    private static JsonObject summary(JsonObject x) {
        int answered = x.get("answered").getAsInt(), correct = x.get("correct").getAsInt();
        return obj("_id", s(x, "_id"), "course_id", JsonNull.INSTANCE, "duration", x.get("time_taken"), "end_at", s(x, "submit_at"),
                "new_questions", 0, "platform", s(x, "platform"), "previous_questions", 0, "program_id", JsonNull.INSTANCE,
                "start_at", s(x, "start_at"), "status", "submitted", "type", "quiz", "wrong_questions", answered - correct,
                "user_score", (double) correct, "is_passed", x.get("is_passed"));
    }

    // ---- survey service (no auth headers) ---------------------------------------------------

    private Object survey(Req r, String[] s) {
        if (s.length < 3 || !s[0].equals("v1") || !s[1].equals("forms")) throw notFound(r);
        JsonObject form = null;
        for (JsonObject f : children(seed, "forms")) if (s(f, "_id").equals(s[2]) || s(f, "short_id").equals(s[2])) form = f;
        if (form == null) throw new Fail(404, "No such form");
        if (s.length == 3 && r.method.equals("GET")) {
            JsonArray data = new JsonArray();
            data.add(form);
            return obj("code", 200, "message", "Form", "data", data);
        }
        if (s.length != 4 || !s[3].equals("response") || !r.method.equals("POST")) throw notFound(r);
        JsonObject answers = new JsonObject();
        for (JsonElement a : r.body.has("responses") ? r.body.getAsJsonArray("responses") : new JsonArray()) {
            JsonObject field = null;
            for (JsonObject f : children(form, "fields")) if (s(f, "_id").equals(s(a, "field_id"))) field = f;
            if (field == null) throw new Fail(422, "No field " + s(a, "field_id") + " in this form");
            JsonArray given = a.getAsJsonObject().getAsJsonArray("answers");
            for (JsonElement g : given)
                if (!children(field, "options").isEmpty()
                        && children(field, "options").stream().noneMatch(o -> g.getAsString().equals(s(o, "name_bn")) || g.getAsString().equals(s(o, "name_en"))))
                    throw new Fail(422, "\"" + g.getAsString() + "\" is not a choice of " + s(field, "name"));
            answers.add(s(field, "_id"), given);
        }
        for (JsonObject f : children(form, "fields"))
            if (f.get("required").getAsBoolean() && (!answers.has(s(f, "_id")) || answers.getAsJsonArray(s(f, "_id")).isEmpty()))
                throw new Fail(422, "Please answer: " + s(f, "name"));
        JsonObject meta = r.body.has("meta") && r.body.get("meta").isJsonObject() ? r.body.getAsJsonObject("meta") : new JsonObject();
        JsonObject saved = obj("_id", "response-" + (responses.size() + 1), "form_id", s(form, "_id"), "user_id", s(meta, "user_id"),
                "answers", answers, "created_at", Instant.now().toString());
        responses.add(saved);
        log("survey response " + GSON.toJson(saved));
        return obj("code", 201, "message", "Thank you, your response is saved", "data", saved);
    }

    // ---- CDN: profile images, generated pictures, signed media, game and homework pages ------

    private Object cdn(Req r, String[] s) {
        if (!r.method.equals("GET")) throw notFound(r);
        if (s.length == 1 && s[0].equals("rct_profile_images.json")) {
            JsonArray list = new JsonArray();
            for (JsonElement i : seed.getAsJsonArray("profile_images")) list.add(obj("img_url", link(r, i.getAsString())));
            return list;
        }
        if (s.length == 2 && s[0].equals("img") && s[1].endsWith(".png")) return picture(s[1]);
        JsonObject c = null;
        if (s.length >= 2) for (JsonObject e : lessons(seed)) if (s(e, "id").equals(s[1])) c = e;
        if (c == null) throw notFound(r);
        if (s.length == 3 && s[0].equals("media") && s(c, "type").equals("video")) return media(r, s[1], s[2]);
        if (s.length == 2 && s[0].equals("games") && s(c, "type").equals("game"))
            return page(s(c, "title"), "<p>A lesson game. Opening it counts the lesson as done.</p>");
        if (s.length == 2 && s[0].equals("homework") && c.has("home_work"))
            return page("Homework: " + s(c, "title"), s(c.getAsJsonObject("home_work"), "html")
                    + "<p>Send your work here, then press done in the app.</p>");
        throw notFound(r);
    }

    /** A file of the placeholder clip, for a request that carries the signed cookies of that lesson. */
    private Out media(Req r, String lesson, String file) {
        Map<String, String> cookies = new HashMap<>();
        for (String h : r.ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String kv : h.split(";")) if (kv.contains("=")) cookies.put(kv.substring(0, kv.indexOf('=')).trim(), kv.substring(kv.indexOf('=') + 1).trim());
        String policy = cookies.get("CloudFront-Policy");
        if (policy == null || !mediaKeyId.equals(cookies.get("CloudFront-Key-Pair-Id")) || !sign(policy).equals(cookies.get("CloudFront-Signature")))
            throw new Fail(403, "Missing or bad signed cookies");
        JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(policy), UTF_8)).getAsJsonObject();
        if (!(CDN + "media/" + lesson + "/").equals(s(p, "resource"))) throw new Fail(403, "The cookies are for another lesson");
        if (p.get("expires").getAsLong() * 1000 < System.currentTimeMillis()) throw new Fail(403, "The signed cookies have expired");
        if (!file.equals("index.m3u8") && !file.equals("clip.ts")) throw new Fail(404, "No such media file");
        try {
            return new Out(200, file.endsWith(".ts") ? "video/mp2t" : HLS, Files.readAllBytes(dir.resolve("media").resolve(file)));
        } catch (IOException e) {
            throw new Fail(500, "Media missing: " + e.getMessage());
        }
    }

    /** A plain square picture whose colour comes from its name. */
    private static Out picture(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Out(200, "image/png", bytes.toByteArray());
    }

    private static Out page(String title, String html) {
        return new Out(200, "text/html; charset=utf-8", ("<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + html + "</body></html>").getBytes(UTF_8));
    }

    // ---- JSON helpers -----------------------------------------------------------------------

    /** A seed path such as img/a.png becomes a URL on this server; a full URL stays as it is. */
    private static String link(Req r, String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : r.origin() + CDN + path;
    }

    static String s(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e
                    : v instanceof Boolean b ? new JsonPrimitive(b) : v instanceof Number n ? new JsonPrimitive(n)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }
}
