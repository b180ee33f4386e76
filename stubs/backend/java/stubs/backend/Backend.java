// Stand-in for the app's six backend services (auth, rct, exam, balance, survey and the CDN of
// src/main/java/com/zenbefen/rct/base/di/BaseUrls.kt), for tests and local runs. One plain HTTP server answers each
// service under the path of its production base URL, so -Drct.backend=http://127.0.0.1:<port> points
// the app at it. Users, OTPs, tokens, progress, exam sessions and survey responses live in memory,
// seeded from stubs/backend/seed.json; every answer is computed from them. OTPs are printed to
// System.out. A video lesson is an HLS playlist over a 3-second solid-colour clip (stubs/backend/media,
// made once with ffmpeg), served only with the signed cookies that its lesson details issued.
// Start: Backend.start(port) (0 = any free port; port(), url(), stop()), or `java stubs.backend.Backend <port>`.
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.*;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
  static final String AUTH = "/auth/", RCT = "/lxp-service/api/v1/users/rct/", EXAM = "/exam-service/",
      BALANCE = "/balance-service/api/", SURVEY = "/micro-survey/api/", CDN = "/rct/";
  static final long MINUTE = 60_000, TOKEN_LIFE = 30L * 24 * 60 * MINUTE, OTP_LIFE = 5 * MINUTE, MEDIA_LIFE = 360 * MINUTE;
  static final String HLS = "application/vnd.apple.mpegurl";
  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  static final DateTimeFormatter BIRTHDAY_IN = DateTimeFormatter.ofPattern("d-M-uuuu").withResolverStyle(ResolverStyle.STRICT),
      BIRTHDAY_OUT = DateTimeFormatter.ofPattern("dd-MM-uuuu");

  /** A token: kind (access, refresh, otp, rct, exam), owner, expiry, and the access token it lives under. */
  static final class Tok {
    final String kind, user, ref;
    final long start = System.currentTimeMillis(), exp;
    String parent;
    boolean ended;
    Tok(String kind, String user, long life, String parent, String ref) {
      this.kind = kind; this.user = user; exp = start + life; this.parent = parent; this.ref = ref;
    }
    boolean expired() { return ended || exp < System.currentTimeMillis(); }
  }

  /** An error answer: HTTP status and message. */
  static final class Fail extends RuntimeException {
    final int status;
    Fail(int status, String message) { super(message); this.status = status; }
  }

  record Out(int status, String type, byte[] body) {}

  /** One request, with its JSON body (an empty object when there is none). */
  static final class Req {
    final HttpExchange ex;
    final String method, path;
    final JsonObject body;
    Req(HttpExchange ex) throws IOException {
      this.ex = ex;
      method = ex.getRequestMethod();
      path = ex.getRequestURI().getPath();
      String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
      JsonElement b = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
      if (!b.isJsonObject()) throw new Fail(400, "The body must be a JSON object");
      body = b.getAsJsonObject();
    }
    boolean is(String m, String p) { return method.equals(m) && path.equals(p); }
    String header(String name) { return Objects.requireNonNullElse(ex.getRequestHeaders().getFirst(name), ""); }
    String origin() { return "http://" + (header("Host").isEmpty() ? "127.0.0.1" : header("Host")); }
    String str(String key) { return s(body, key); }
    String need(String key) {
      String v = str(key);
      if (v == null || v.isBlank()) throw new Fail(422, key + " is required");
      return v.trim();
    }
    String param(String key) {
      for (String kv : String.valueOf(ex.getRequestURI().getQuery()).split("&"))
        if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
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
    reseed();
    for (JsonObject form : list(seed, "forms")) {
      int i = 0;
      for (JsonObject f : list(form, "fields")) {
        JsonObject defaults = obj("conditions", new JsonArray(), "is_hidden", false, "order_idx", i++, "required", true, "score", 0, "type", null);
        for (String k : defaults.keySet()) if (!f.has(k)) f.add(k, defaults.get(k));
      }
    }
    random.nextBytes(mediaKey);
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
    server.start();
    log("listening on " + url() + ", seed " + dir.resolve("seed.json"));
  }

  /** Starts the stand-in on 127.0.0.1 (port 0 = any free port), with the seed and media of ./stubs/backend. */
  public static Backend start(int port) throws IOException { return start(port, Path.of("stubs", "backend")); }

  public static Backend start(int port, Path dir) throws IOException { return new Backend(port, dir); }

  public int port() { return server.getAddress().getPort(); }

  /** The value for the rct.backend system property. */
  public String url() { return "http://127.0.0.1:" + port(); }

  public void stop() { server.stop(0); }

  /** The survey responses stored so far, oldest first. */
  public List<JsonObject> surveyResponses() { return responses; }
  /** The stored user of a contact ("+880…"), live. */
  public synchronized JsonObject storedUser(String contact) { return users.get(contact); }
  /** Puts the users back as the seed has them and forgets the OTPs sent (for tests that change them). */
  public synchronized void reseed() {
    users.clear();
    otps.clear();
    for (JsonObject u : list(seed, "users")) users.put(s(u, "contact"), u.deepCopy());
  }

  /** The last OTP sent to a contact ("+880…"): {code, expiry in ms}, live, so a test can age it. */
  public synchronized String[] otp(String contact) { return otps.get(contact); }

  public static void main(String[] args) throws IOException { start(args.length > 0 ? Integer.parseInt(args[0]) : 8080); }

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
      out = json(400, obj("message", "Bad request: " + e, "status", 400, "status_code", 400));
    }
    log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + out.status());
    ex.getResponseHeaders().set("Content-Type", out.type());
    ex.sendResponseHeaders(out.status(), out.body().length == 0 ? -1 : out.body().length);
    try (var os = ex.getResponseBody()) { os.write(out.body()); }
  }

  private Out route(Req r) {
    String p = r.path;
    Object res;
    if (p.startsWith(AUTH)) res = auth(r, p.substring(AUTH.length()));
    else if (p.startsWith(RCT)) res = rct(r, p.substring(RCT.length()).split("/"));
    else if (p.startsWith(EXAM)) res = exam(r, p.substring(EXAM.length()).split("/"));
    else if (p.startsWith(BALANCE)) res = balance(r);
    else if (p.startsWith(SURVEY)) res = survey(r, p.substring(SURVEY.length()).split("/"));
    else if (p.startsWith(CDN)) res = cdn(r, p.substring(CDN.length()).split("/"));
    else throw notFound(r);
    return res instanceof Out o ? o : json(200, (JsonElement) res);
  }

  static Out json(int status, JsonElement e) { return new Out(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(UTF_8)); }

  static Fail notFound(Req r) { return new Fail(404, "No route for " + r.method + " " + r.path); }

  // ---- auth service -----------------------------------------------------------------------

  private Object auth(Req r, String p) {
    switch (r.method + " " + p) {
      case "POST v1/userExists": {
        captcha(r, "LOGIN");
        JsonObject u = users.get(phone(r.need("username")));
        if (u != null && !hasPassword(u)) sendOtp(s(u, "contact"), "login");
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
        return obj("data", obj("otp_token", issue("otp", contact, 10 * MINUTE, null, null)), "message", "OTP verified", "status", "success");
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
        return obj("data", login(r, u), "message", "Signed up", "status", 200);
      }
      case "POST v1/set-password": {
        JsonObject u = user(r.need("username"));
        String contact = s(u, "contact"), password = newPassword(r.need("password")), otpToken = r.str("otpToken");
        JsonObject token;
        if (otpToken != null && !otpToken.isEmpty()) {  // reset after a verified OTP: every old session ends
          useOtpToken(otpToken, contact);
          tokens.values().removeIf(t -> t.user.equals(contact));
          token = newTokens(contact);
        } else {  // a logged-in user sets a password
          if (me(r) != u) throw new Fail(403, "You can only set your own password");
          token = rotate(r);
        }
        u.addProperty("password", password);
        return obj("data", obj("token", token), "message", "Password set");
      }
      case "POST v1/user/change-password": {
        JsonObject u = me(r);
        if (!hasPassword(u) || !r.need("password").equals(s(u, "password"))) throw new Fail(400, "Current password is incorrect");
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

  /** Accepts the reCAPTCHA stand-in's tokens, recaptcha-<ACTION>-<uuid>, for the expected action. */
  private static void captcha(Req r, String action) {
    // Real reCAPTCHA tokens are opaque, and the site's server checks them through the reCAPTCHA
    // verify API, which also returns the action and a score. This stub calls nothing and judges
    // only the token's text. A missing or too short token throws inside the try and gets the same
    // 400.
    String t = r.str("g_recaptcha_token"), prefix = "recaptcha-" + action + "-";
    try {
      UUID.fromString(t.substring(prefix.length()));
      if (t.startsWith(prefix)) return;
    } catch (RuntimeException ignored) { }
    throw new Fail(400, "reCAPTCHA check failed");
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

  private static boolean hasPassword(JsonObject u) { return !Objects.requireNonNullElse(s(u, "password"), "").isEmpty(); }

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

  /** LoginData: new tokens, the user, and the user's devices with the one in the headers recorded. */
  private JsonObject login(Req r, JsonObject u) {
    String now = Instant.now().toString(), id = r.header("X-ZENBEFEN-DEVICE-ID");
    JsonObject devices = u.has("devices") ? u.getAsJsonObject("devices") : new JsonObject();
    u.add("devices", devices);
    JsonObject d = obj("created_at", devices.has(id) ? s(devices.get(id), "created_at") : now, "device_name", r.header("x-user-device-name"),
        "device_os", r.header("X-ZENBEFEN-SOURCE-PLATFORM"), "device_type", "phone", "id", id,
        "ip_address", r.ex.getRemoteAddress().getAddress().getHostAddress(), "metadata", "",
        "origin", r.header("X-ZENBEFEN-USER-SOURCE"), "updated_at", now, "user_agent", r.header("User-Agent"));
    devices.add(id, d);
    JsonArray listed = new JsonArray();
    for (String k : devices.keySet()) {
      JsonObject c = devices.getAsJsonObject(k).deepCopy();
      c.addProperty("is_current", k.equals(id));
      listed.add(c);
    }
    int n = devices.size();
    return obj("otp_token", "", "token", newTokens(s(u, "contact")), "user_info", info(r, u), "devices", listed,
        "device_message", obj("en", "You are logged in on " + n + " device(s).", "bn", "আপনি " + n + "টি ডিভাইসে লগ ইন করেছেন।"));
  }

  private JsonObject newTokens(String contact) {
    String access = issue("access", contact, TOKEN_LIFE, null, null);
    return obj("access_token", access, "expires_at", Instant.ofEpochMilli(tokens.get(access).exp).toString(),
        "refresh_token", issue("refresh", contact, TOKEN_LIFE, null, null), "temp_token", "");
  }

  /** Replaces the request's access token with a new one; what was joined under the old one moves over. */
  private JsonObject rotate(Req r) {
    String old = bearer(r, "Authorization");
    JsonObject fresh = newTokens(need(r, "Authorization", "access").user);
    for (Tok t : tokens.values()) if (old.equals(t.parent)) t.parent = s(fresh, "access_token");
    tokens.remove(old);
    return fresh;
  }

  private JsonObject update(JsonObject u, JsonObject body) {
    for (String key : body.keySet()) {
      JsonElement v = body.get(key);
      switch (key) {
        case "name", "institution_name", "class_name" -> {
          if (key.equals("name") && v.getAsString().isBlank()) throw new Fail(422, "The name cannot be empty");
          u.addProperty(key, v.getAsString().trim());
        }
        case "birthday" -> {
          LocalDate d;
          try { d = LocalDate.parse(v.getAsString().trim(), BIRTHDAY_IN); } catch (RuntimeException e) { d = null; }
          if (d == null || d.isAfter(LocalDate.now())) throw new Fail(422, "A birthday is a past date, DD-MM-YYYY");
          u.addProperty(key, d.format(BIRTHDAY_OUT));
        }
        case "profileImgUrl", "profile_img_url" -> u.addProperty("profile_img_url", v.getAsString().trim());
        case "emergency_contacts" -> u.add(key, v.getAsJsonArray());
        default -> throw new Fail(422, "Unknown field " + key);
      }
    }
    return u;
  }

  /** UserInfoData. */
  private static JsonObject info(Req r, JsonObject u) {
    JsonObject o = obj("id", s(u, "id"), "name", s(u, "name"), "profile_img_url", link(r, s(u, "profile_img_url")), "contact", s(u, "contact"),
        "institution_name", s(u, "institution_name"), "class_name", s(u, "class_name"), "birthday", s(u, "birthday"));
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
    if (t == null || !t.kind.equals(kind) || t.expired()) return null;
    return t.parent == null || valid(t.parent, "access") != null ? t : null;
  }

  private static String bearer(Req r, String header) {
    String h = r.header(header);
    return h.startsWith("Bearer ") ? h.substring(7).trim() : null;
  }

  private Tok need(Req r, String header, String kind) {
    Tok t = valid(bearer(r, header), kind);
    if (t == null) throw new Fail(401, "Unauthorized: log in again");
    return t;
  }

  private JsonObject me(Req r) { return users.get(need(r, "Authorization", "access").user); }

  // ---- rct service: paths, weeks (buckets), days (groups), lessons (contents) -------------

  private Object rct(Req r, String[] s) {
    if (r.is("POST", RCT + "join")) {
      Tok a = need(r, "Authorization", "access");
      JsonObject u = users.get(a.user);
      if (!u.has("paths")) {  // a new user joins every path
        JsonArray all = new JsonArray();
        for (JsonObject path : list(seed, "paths")) all.add(path.get("id"));
        u.add("paths", all);
      }
      return envelope(obj("session_token", issue("rct", a.user, TOKEN_LIFE, bearer(r, "Authorization"), null), "user_id", s(u, "id")), "Joined");
    }
    JsonObject u = users.get(need(r, "X-ZENBEFEN-RCT-TOKEN", "rct").user);
    if (r.is("GET", RCT + "product-paths")) {
      JsonArray out = new JsonArray();
      for (JsonObject path : enrolled(u))
        out.add(obj("catalog_product_id", s(path, "catalog_product_id"), "id", path.get("id"), "title", s(path, "title"), "icon", link(r, s(path, "icon"))));
      return envelope(out, "Enrolled paths");
    }
    if (r.is("GET", RCT + "product-paths/rewards")) {
      JsonArray out = new JsonArray();
      for (JsonObject rule : list(seed, "rewards")) out.add(obj("point", s(rule, "points"), "text", s(rule, "text")));
      return envelope(out, "Rewards");
    }
    if (r.method.equals("GET") && s.length == 3 && s[0].equals("buckets") && s[2].equals("next")) {
      for (JsonObject path : enrolled(u)) {
        List<JsonObject> weeks = list(path, "buckets");
        for (int i = 0; i < weeks.size(); i++)
          if (s(weeks.get(i), "id").equals(s[1])) {
            if (i + 1 == weeks.size()) throw new Fail(404, "This is the last week of " + s(path, "title"));
            return envelope(week(r, u, path, weeks.get(i + 1)), "Next week");
          }
      }
      throw new Fail(404, "No such week");
    }
    if (s.length < 3 || !s[0].equals("product-paths") || !s[2].equals("buckets")) throw notFound(r);
    JsonObject path = find(enrolled(u), "id", s[1], "You are not enrolled in path " + s[1]);
    if (s.length == 3 && r.method.equals("GET")) {
      JsonArray weeks = new JsonArray();
      int ongoing = 0;
      for (JsonObject b : list(path, "buckets")) {
        if (ongoing == 0 && !completed(u, b) && !locked(u, path, b)) ongoing = b.get("id").getAsInt();
        weeks.add(week(r, u, path, b));
      }
      if (ongoing == 0) ongoing = weeks.get(weeks.size() - 1).getAsJsonObject().get("id").getAsInt();
      return envelope(obj("product_path", productPath(path), "ongoing_bucket_id", ongoing, "buckets", weeks), "Weeks");
    }
    if (s.length != 5) throw notFound(r);
    if (s[4].equals("contents") && r.method.equals("GET")) {
      JsonObject b = find(list(path, "buckets"), "id", s[3], "No such week");
      if (locked(u, path, b)) throw new Fail(403, "This week is locked; finish the week before it");
      JsonArray days = new JsonArray();
      for (JsonObject g : list(b, "groups")) {
        JsonArray contents = new JsonArray();
        for (JsonObject c : list(g, "contents"))
          contents.add(obj("id", c.get("id"), "value", value(c), "title", s(c, "title"), "content_type", s(c, "type"), "time", s(c, "time"),
              "points", lessonPoints(c), "is_locked", locked(u, path, c), "is_completed", completed(u, c), "home_work", homework(r, u, path, c)));
        days.add(obj("title", s(g, "title"), "is_locked", locked(u, path, g), "is_completed", completed(u, g), "contents", contents));
      }
      return envelope(obj("bucket", week(r, u, path, b), "product_path", productPath(path), "groups", days), "Lessons");
    }
    JsonObject c = find(lessons(path), "id", s[3], "No such lesson");
    if (locked(u, path, c)) throw new Fail(403, "This lesson is locked; finish the lesson before it");
    String type = s(c, "type");
    if (s[4].equals("home-work") && !c.has("home_work")) throw new Fail(404, "This lesson has no homework");
    switch (r.method + " " + s[4]) {
      case "GET details": {
        if (type.equals("game")) complete(u, c);  // opening a game completes it
        return envelope(obj("content_type", type, "id", c.get("id"), "identification_type", "content",
            "lesson_game_url", type.equals("game") ? r.origin() + CDN + "games/" + s(c, "id") : "",
            "home_work", homework(r, u, path, c), "playback_details", playback(r, c), "thumbnail", link(r, s(path, "icon")),
            "title", s(c, "title"), "value", value(c)), "Lesson");
      }
      case "POST progress": {
        if (type.equals("exam")) throw new Fail(409, "An exam is completed by submitting it");
        complete(u, c);
        return envelope(obj("content_id", c.get("id"), "is_completed", true, "points", total(u)), "Progress saved");
      }
      case "GET home-work":
        return envelope(homework(r, u, path, c), "Homework");
      case "POST home-work": {
        if (!completed(u, c)) throw new Fail(409, "Finish the lesson before its homework");
        if (!array(u, "homework").contains(c.get("id"))) array(u, "homework").add(c.get("id"));
        log(s(u, "contact") + " did the homework of lesson " + s(c, "id"));
        return envelope(homework(r, u, path, c), "Homework done");
      }
      default:
        throw notFound(r);
    }
  }

  private static JsonObject envelope(JsonElement data, String message) { return obj("data", data, "message", message, "status_code", 200); }

  private List<JsonObject> enrolled(JsonObject u) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject path : list(seed, "paths")) if (array(u, "paths").contains(path.get("id"))) out.add(path);
    return out;
  }

  /** The lessons under a node (the seed, a path, week, day or lesson), in order. */
  static List<JsonObject> lessons(JsonObject node) {
    if (node.has("type")) return List.of(node);
    List<JsonObject> out = new ArrayList<>();
    for (String key : new String[]{"paths", "buckets", "groups", "contents"}) for (JsonObject child : list(node, key)) out.addAll(lessons(child));
    return out;
  }

  private static boolean done(JsonObject u, JsonObject lesson) { return array(u, "done").contains(lesson.get("id")); }

  /** A lesson, day or week is locked while the lesson before its first one is not done. */
  private static boolean locked(JsonObject u, JsonObject path, JsonObject node) {
    List<JsonObject> all = lessons(path);
    int i = all.indexOf(lessons(node).get(0));
    return i > 0 && !done(u, all.get(i - 1));
  }

  private static boolean completed(JsonObject u, JsonObject node) { return lessons(node).stream().allMatch(c -> done(u, c)); }

  private static void complete(JsonObject u, JsonObject lesson) {
    if (done(u, lesson)) return;
    array(u, "done").add(lesson.get("id"));
    log(s(u, "contact") + " completed lesson " + s(lesson, "id") + " (" + s(lesson, "title") + ")");
  }

  private static JsonObject week(Req r, JsonObject u, JsonObject path, JsonObject b) {
    return obj("id", b.get("id"), "title", s(b, "title"), "thumbnail", link(r, s(b, "thumbnail")), "is_locked", locked(u, path, b), "is_completed", completed(u, b));
  }

  private static JsonObject productPath(JsonObject path) {
    return obj("catalog_product_id", s(path, "catalog_product_id"), "id", path.get("id"), "is_pre_assessment_completed", true,
        "pre_assessment_id", "", "pre_assessment_provider", "", "title", s(path, "title"));
  }

  private static String value(JsonObject c) { return c.has("value") ? s(c, "value") : s(c, "id"); }

  private static JsonElement homework(Req r, JsonObject u, JsonObject path, JsonObject c) {
    if (!c.has("home_work")) return JsonNull.INSTANCE;
    JsonObject hw = c.getAsJsonObject("home_work");
    JsonElement week = list(path, "buckets").stream().filter(b -> lessons(b).contains(c)).findFirst().orElseThrow().get("id");
    return obj("bucket_id", week, "html", s(hw, "html"), "is_completed", array(u, "homework").contains(c.get("id")),
        "submission_provider", s(hw, "provider"), "submission_url", r.origin() + CDN + "homework/" + s(c, "id"));
  }

  /** PlaybackDetails: for a video, the lesson's HLS playlist and signed cookies that open it for MEDIA_LIFE. */
  private JsonObject playback(Req r, JsonObject c) {
    JsonArray sources = new JsonArray();
    JsonObject cookies = obj("cloudfront_key_pair_id", "", "cloudfront_policy", "", "cloudfront_signature", "");
    if (s(c, "type").equals("video")) {
      JsonObject clip = seed.getAsJsonObject("clip");
      long size = dir.resolve("media/clip.ts").toFile().length();
      sources.add(obj("bitrate", size * 8 / clip.get("seconds").getAsInt(), "file", r.origin() + CDN + "media/" + s(c, "id") + "/index.m3u8", "filesize", size,
          "framerate", clip.get("framerate"), "height", clip.get("height"), "label", s(clip, "label"), "type", HLS, "width", clip.get("width")));
      long expires = (System.currentTimeMillis() + MEDIA_LIFE) / 1000;
      // A CloudFront custom policy is JSON with a Statement list holding a Resource and a
      // DateLessThan AWS:EpochTime condition, encoded in Base64 with +, = and / replaced by -, _
      // and ~. This stub's policy has only resource and expires, in URL-safe Base64 without
      // padding, and only media() reads it.
      String policy = b64(GSON.toJson(obj("resource", CDN + "media/" + s(c, "id") + "/", "expires", expires)).getBytes(UTF_8));
      cookies = obj("cloudfront_key_pair_id", mediaKeyId, "cloudfront_policy", policy, "cloudfront_signature", sign(policy));
    }
    return obj("expire_in_sec", MEDIA_LIFE / 1000, "media_sources", sources, "player_url", "", "provider", "hls", "signed_cookies", cookies);
  }

  /**
   * CloudFront checks a signature made with the RSA private key of the key pair named in
   * CloudFront-Key-Pair-Id. This stub signs the key id and the policy with HMAC-SHA256 under
   * mediaKey, which is random for each Backend, so cookies issued by an earlier run fail with 403.
   */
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

  // ---- balance service: wallet, points and badges -----------------------------------------

  private int rule(String kind) {
    for (JsonObject r : list(seed, "rewards")) if (s(r, "kind").equals(kind)) return r.get("points").getAsInt();
    return 0;
  }

  /** What a lesson is worth: its kind's reward; an exam, the reward per correct answer times its questions. */
  private int lessonPoints(JsonObject c) {
    return s(c, "type").equals("exam") ? rule("exam_correct") * exam(value(c)).getAsJsonArray("questions").size() : rule(s(c, "type"));
  }

  private static int best(JsonObject u, String exam) {
    JsonElement b = u.has("exam_best") ? u.getAsJsonObject("exam_best").get(exam) : null;
    return b == null ? 0 : b.getAsInt();
  }

  /** The points earned: done lessons (an exam by its best attempt) and homework. */
  private int total(JsonObject u) {
    int sum = rule("homework") * array(u, "homework").size();
    for (JsonObject c : lessons(seed))
      if (done(u, c)) sum += s(c, "type").equals("exam") ? rule("exam_correct") * best(u, value(c)) : rule(s(c, "type"));
    return sum;
  }

  private Object balance(Req r) {
    JsonObject u = me(r);
    int points = total(u);
    JsonObject wallet = obj("balance", points, "cashback", 0, "points", points, "reward_balance", 0);
    if (r.is("GET", BALANCE + "v1/my-wallet")) return envelope(wallet, "Wallet");
    if (!r.is("GET", BALANCE + "v1/my-wallet/details")) throw notFound(r);
    Map<String, Integer> n = new HashMap<>();
    for (JsonObject c : lessons(seed)) if (done(u, c)) n.merge(s(c, "type"), 1, Integer::sum);
    for (JsonObject path : enrolled(u)) for (JsonObject b : list(path, "buckets")) if (completed(u, b)) n.merge("week", 1, Integer::sum);
    for (JsonObject e : list(seed, "exams")) if (best(u, s(e, "id")) > 0 && passed(e, best(u, s(e, "id")))) n.merge("exam_passed", 1, Integer::sum);
    n.put("homework", array(u, "homework").size());
    JsonArray badges = new JsonArray();
    for (JsonObject b : list(seed, "badges"))
      badges.add(obj("id", b.get("id"), "image_url", link(r, s(b, "image")), "name", s(b, "name"),
          "total_achieved", n.getOrDefault(s(b, "kind"), 0) / b.get("every").getAsInt()));
    wallet.add("badges", badges);
    return envelope(wallet, "Wallet details");
  }

  // ---- exam service -----------------------------------------------------------------------

  private JsonObject exam(String idOrSlug) {
    for (JsonObject e : list(seed, "exams")) if (s(e, "id").equals(idOrSlug) || s(e, "slug").equals(idOrSlug)) return e;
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
      String token = issue("exam", s(u, "contact"), e.get("duration").getAsLong() * 1000 + 10 * MINUTE, bearer(r, "Authorization"),
          s(e, "id") + "|" + Objects.requireNonNullElse(r.str("platform"), ""));
      return obj("status", 200, "message", "Exam started", "errors", new JsonArray(), "data", obj("exam_user_token", token));
    }
    JsonObject e = exam(s[2]);
    List<JsonObject> questions = list(e, "questions");
    int total = questions.size();
    if (s.length == 3 && r.method.equals("GET")) {
      JsonObject u = me(r);
      JsonArray previous = new JsonArray();
      for (JsonObject x : sessions) if (s(x, "user").equals(s(u, "contact")) && s(x, "exam").equals(s(e, "id"))) previous.add(summary(x, total));
      JsonObject details = obj("id", s(e, "id"), "title", s(e, "title"), "slug", s(e, "slug"), "duration", e.get("duration"),
          "total_number_of_question", total, "total_marks", total, "pass_percentage", e.get("pass_percentage"), "instructions", s(e, "instructions"));
      return obj("data", obj("exam", details, "no_of_time_participated", previous.size(), "previous_sessions", previous,
          "session", previous.isEmpty() ? null : previous.get(previous.size() - 1), "exam_user_token", null, "unlock_remaining_time", 0),
          "message", "Exam details", "status", 200);
    }
    if (s.length != 4) throw notFound(r);
    switch (r.method + " " + s[3]) {
      case "GET questions": {
        examToken(r, e);
        JsonArray out = new JsonArray();
        for (JsonObject q : questions) {
          JsonArray options = new JsonArray();
          for (JsonObject o : list(q, "options"))
            options.add(obj("id", s(o, "id"), "answer", s(o, "answer"), "is_katex", false, "attachments", new JsonArray()));
          out.add(obj("question_id", s(q, "id"), "title", s(q, "title"), "is_katex", false, "attachments", new JsonArray(), "options", options));
        }
        return obj("data", obj("questions", out), "message", "Questions", "status", 200);
      }
      case "POST submissions": {
        Tok t = examToken(r, e);
        t.ended = true;
        JsonObject u = users.get(t.user), given = new JsonObject();
        for (JsonObject a : list(r.body, "answers")) {
          String q = s(a, "question_id");
          if (questions.stream().noneMatch(x -> s(x, "id").equals(q))) throw new Fail(422, "No question " + q + " in this exam");
          if (!a.has("option_ids") || !a.get("option_ids").isJsonArray()) throw new Fail(422, "option_ids of " + q + " must be a list");
          given.add(q, a.get("option_ids"));
        }
        int correct = 0, answered = 0;
        for (JsonObject q : questions) {
          JsonElement g = given.get(s(q, "id"));
          if (g == null || g.getAsJsonArray().isEmpty()) continue;
          answered++;
          if (g.equals(rightOptions(q))) correct++;
        }
        long now = System.currentTimeMillis();
        boolean pass = passed(e, correct);
        JsonObject x = obj("_id", "session-" + (sessions.size() + 1), "user", t.user, "exam", s(e, "id"), "platform", t.ref.substring(t.ref.indexOf('|') + 1),
            "answers", given, "correct", correct, "answered", answered, "is_passed", pass, "time_taken", (int) ((now - t.start) / 1000),
            "start_at", Instant.ofEpochMilli(t.start).toString(), "submit_at", Instant.ofEpochMilli(now).toString());
        sessions.add(x);
        if (!u.has("exam_best")) u.add("exam_best", new JsonObject());
        u.getAsJsonObject("exam_best").addProperty(s(e, "id"), Math.max(best(u, s(e, "id")), correct));
        for (JsonObject path : enrolled(u))
          for (JsonObject c : lessons(path)) if (s(c, "type").equals("exam") && value(c).equals(s(e, "id"))) complete(u, c);
        log(t.user + " scored " + correct + "/" + total + " in " + s(e, "id"));
        return obj("status", 200, "message", "Submitted", "errors", new JsonArray(), "data",
            obj("exam", examInfo(e), "leaderboard", new JsonArray(), "retake_sessions", new JsonArray(), "session", summary(x, total)));
      }
      case "GET solutions": {
        JsonObject u = me(r), x = null;
        JsonArray mine = new JsonArray();
        for (JsonObject y : sessions)
          if (s(y, "user").equals(s(u, "contact")) && s(y, "exam").equals(s(e, "id"))) {
            mine.add(summary(y, total));
            if (s(y, "_id").equals(r.param("session_id"))) x = y;
          }
        if (x == null) throw new Fail(404, "No such session of yours");
        JsonArray submissions = new JsonArray();
        for (int i = 0; i < total; i++) {
          JsonObject q = questions.get(i);
          JsonElement g = x.getAsJsonObject("answers").get(s(q, "id"));
          JsonArray given = g == null ? new JsonArray() : g.getAsJsonArray(), options = new JsonArray();
          String status = given.isEmpty() ? "skipped" : given.equals(rightOptions(q)) ? "correct" : "wrong";
          char marker = 'A';
          for (JsonObject o : list(q, "options"))
            options.add(obj("answer", s(o, "answer"), "attachments", new JsonArray(), "id", s(o, "id"), "is_correct", o.has("correct"),
                "is_katex", false, "marker", String.valueOf(marker++), "question_id", i + 1));
          submissions.add(obj("_id", s(q, "id"), "attachments", new JsonArray(), "content_question_id", i + 1, "explanation", s(q, "explanation"),
              "explanation_attachments", obj("image", ""), "given_answers", given, "image", "", "is_katex", false, "is_multiple_choice", false,
              "marker", status, "options", options, "order_idx", String.valueOf(i + 1), "status", status, "title", s(q, "title"), "type", "mcq"));
        }
        return obj("status", 200, "message", "Solutions", "errors", new JsonArray(), "data", obj("exam", examInfo(e),
            "paginate_data", obj("current_page", 1, "total_items", total, "total_page", 1), "sessions", mine, "submissions", submissions));
      }
      default:
        throw notFound(r);
    }
  }

  /** The request's exam token for this exam; one already submitted or run out gets 403, not 401: the login still holds. */
  private Tok examToken(Req r, JsonObject e) {
    Tok t = tokens.get(String.valueOf(bearer(r, "Authorization")));
    if (t != null && t.kind.equals("exam") && t.expired() && valid(t.parent, "access") != null) throw new Fail(403, "This exam session has ended");
    t = need(r, "Authorization", "exam");
    if (!t.ref.startsWith(s(e, "id") + "|")) throw new Fail(403, "This token was issued for another exam");
    return t;
  }

  private static JsonArray rightOptions(JsonObject q) {
    JsonArray right = new JsonArray();
    for (JsonObject o : list(q, "options")) if (o.has("correct")) right.add(s(o, "id"));
    return right;
  }

  /** An exam as both the result's and the solution's Exam DTO read it. */
  private static JsonObject examInfo(JsonObject e) {
    return obj("_id", s(e, "id"), "accessible", "enrolled", "end_at", "", "generate_leaderboard", "no", "group_exam_slug", "",
        "is_result_published", true, "is_screening_enabled", false, "per_question_negative_marking", 0.0, "show_result_tab", true,
        "show_solution_tab", true, "solve_sheet_url", "", "start_at", "", "status", "published", "title", s(e, "title"), "type", "quiz");
  }

  /** A stored session as both the result's and the solution's Session DTO read it. */
  private static JsonObject summary(JsonObject x, int total) {
    int answered = x.get("answered").getAsInt(), correct = x.get("correct").getAsInt();
    boolean pass = x.get("is_passed").getAsBoolean();
    return obj("_id", s(x, "_id"), "duration", x.get("time_taken"), "end_at", s(x, "submit_at"), "extra_time_taken", 0, "is_passed", pass,
        "negative_mark", 0.0, "new_questions", 0, "no_of_answered_question", answered, "no_of_correct_answer", correct,
        "no_of_not_answered_question", total - answered, "no_of_wrong_answer", answered - correct, "platform", s(x, "platform"), "previous_questions", 0,
        "score_details", obj("grade", obj("result", pass ? "pass" : "fail", "text", pass ? "Passed" : "Not passed yet"), "parts", new JsonArray()),
        "start_at", s(x, "start_at"), "status", "submitted", "submit_at", s(x, "submit_at"), "time_taken", x.get("time_taken"),
        "total_exam_score", total, "total_questions", total, "type", "quiz", "user_score", (double) correct, "wrong_questions", answered - correct);
  }

  // ---- survey service (no auth headers) ---------------------------------------------------

  private Object survey(Req r, String[] s) {
    if (s.length < 3 || !s[0].equals("v1") || !s[1].equals("forms")) throw notFound(r);
    JsonObject form = null;
    for (JsonObject f : list(seed, "forms")) if (s(f, "_id").equals(s[2]) || s(f, "short_id").equals(s[2])) form = f;
    if (form == null) throw new Fail(404, "No such form");
    if (s.length == 3 && r.method.equals("GET")) {
      JsonArray data = new JsonArray();
      data.add(form);
      return obj("code", 200, "message", "Form", "data", data);
    }
    if (s.length != 4 || !s[3].equals("response") || !r.method.equals("POST")) throw notFound(r);
    JsonObject answers = new JsonObject();
    for (JsonObject a : list(r.body, "responses")) {
      JsonObject field = find(list(form, "fields"), "_id", s(a, "field_id"), "No field " + s(a, "field_id") + " in this form");
      List<JsonObject> options = list(field, "options");
      for (JsonElement g : a.getAsJsonArray("answers"))
        if (!options.isEmpty() && options.stream().noneMatch(o -> g.getAsString().equals(s(o, "name_bn")) || g.getAsString().equals(s(o, "name_en"))))
          throw new Fail(422, "\"" + g.getAsString() + "\" is not a choice of " + s(field, "name"));
      answers.add(s(field, "_id"), a.get("answers"));
    }
    for (JsonObject f : list(form, "fields"))
      if (f.get("required").getAsBoolean() && (!answers.has(s(f, "_id")) || answers.getAsJsonArray(s(f, "_id")).isEmpty()))
        throw new Fail(422, "Please answer: " + s(f, "name"));
    JsonObject meta = r.body.has("meta") && r.body.get("meta").isJsonObject() ? r.body.getAsJsonObject("meta") : new JsonObject();
    JsonObject saved = obj("_id", "response-" + (responses.size() + 1), "form_id", s(form, "_id"), "user_id", s(meta, "user_id"),
        "answers", answers, "created_at", Instant.now().toString());
    responses.add(saved);
    log("survey response " + GSON.toJson(saved));
    return obj("code", 201, "message", "Thank you, your response is saved", "data", saved);
  }

  // ---- CDN: profile images, pictures, signed media, game and homework pages ---------------

  private Object cdn(Req r, String[] s) {
    if (!r.method.equals("GET")) throw notFound(r);
    if (r.is("GET", CDN + "rct_profile_images.json")) {
      JsonArray out = new JsonArray();
      for (JsonElement i : seed.getAsJsonArray("profile_images")) out.add(obj("img_url", link(r, i.getAsString())));
      return out;
    }
    if (s.length == 2 && s[0].equals("img") && s[1].endsWith(".png")) return picture(s[1]);
    JsonObject c = s.length < 2 ? null : lessons(seed).stream().filter(x -> s(x, "id").equals(s[1])).findFirst().orElse(null);
    if (c == null) throw notFound(r);
    String type = s(c, "type");
    if (s.length == 3 && s[0].equals("media") && type.equals("video")) return media(r, s[1], s[2]);
    if (s.length == 2 && s[0].equals("games") && type.equals("game")) return page(s(c, "title"), "<p>A lesson game. Opening it counts the lesson as done.</p>");
    if (s.length == 2 && s[0].equals("homework") && c.has("home_work"))
      return page("Homework: " + s(c, "title"), s(c.getAsJsonObject("home_work"), "html") + "<p>Send your work here, then press done in the app.</p>");
    throw notFound(r);
  }

  /** A file of the placeholder clip, for a request carrying this lesson's signed cookies. */
  private Out media(Req r, String lesson, String file) {
    Map<String, String> cookies = new HashMap<>();
    for (String h : r.ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
      for (String kv : h.split(";")) if (kv.contains("=")) cookies.put(kv.substring(0, kv.indexOf('=')).trim(), kv.substring(kv.indexOf('=') + 1).trim());
    String policy = cookies.get("CloudFront-Policy");
    // CloudFront does these checks itself before serving a file, but here media() does them. The
    // resource must also equal this lesson's path exactly, with none of the wildcards that
    // CloudFront policies allow.
    if (policy == null || !mediaKeyId.equals(cookies.get("CloudFront-Key-Pair-Id")) || !sign(policy).equals(cookies.get("CloudFront-Signature")))
      throw new Fail(403, "Missing or bad signed cookies");
    JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(policy), UTF_8)).getAsJsonObject();
    if (!(CDN + "media/" + lesson + "/").equals(s(p, "resource"))) throw new Fail(403, "The cookies are for another lesson");
    if (p.get("expires").getAsLong() * 1000 < System.currentTimeMillis()) throw new Fail(403, "The signed cookies have expired");
    if (!file.equals("index.m3u8") && !file.equals("clip.ts")) throw new Fail(404, "No such media file");
    try {
      return new Out(200, file.endsWith(".ts") ? "video/mp2t" : HLS, Files.readAllBytes(dir.resolve("media").resolve(file)));
    } catch (IOException e) {
      throw new Fail(500, "Media missing: " + e);
    }
  }

  /** A plain square PNG whose colour comes from its name. */
  private static Out picture(String name) {
    BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
    int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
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

  /** A seed path such as img/a.png becomes a URL on this server; a full URL stays. */
  private static String link(Req r, String path) {
    return path == null || path.isEmpty() || path.contains("://") ? path : r.origin() + CDN + path;
  }

  static String s(JsonElement o, String key) {
    JsonElement v = o.getAsJsonObject().get(key);
    return v == null || v.isJsonNull() ? null : v.getAsString();
  }

  /** The objects of an array member (none when it is missing). */
  static List<JsonObject> list(JsonObject node, String key) {
    List<JsonObject> out = new ArrayList<>();
    if (node.has(key)) for (JsonElement e : node.getAsJsonArray(key)) out.add(e.getAsJsonObject());
    return out;
  }

  /** An array member, made empty when missing. */
  static JsonArray array(JsonObject u, String key) {
    if (!u.has(key)) u.add(key, new JsonArray());
    return u.getAsJsonArray(key);
  }

  static JsonObject find(List<JsonObject> in, String key, String value, String missing) {
    return in.stream().filter(o -> Objects.equals(s(o, key), value)).findFirst().orElseThrow(() -> new Fail(404, missing));
  }

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement e ? e : v instanceof Boolean b ? new JsonPrimitive(b)
          : v instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(v.toString()));
    }
    return o;
  }
}
