// Stand-in for the app's REST backend, which can't be had here: a small in-memory REST server on
// the JDK's com.sun.net.httpserver with Gson, seeded from stubs/data/seed.json, serving every
// endpoint of app/auth/ApiService.java that the app's jobs call.
//
// Run on its own:  java -cp <gson.jar>:<classes> -Dstub.port=8080 stubs.BackendStub
// Settings (system properties): stub.port (8080), stub.data (stubs/data), stub.pageSize (5),
// stub.accessSeconds (3600, access-token lifetime), stub.versionCode / stub.versionName (the
// version-info reply; default from seed.json "appVersion").
//
// Base URL for Retrofit: http://127.0.0.1:PORT/api/  (relative paths such as "v1/users" land
// under /api/, and the two absolute "/api/v2/community/..." paths land there too). The update APK
// is at http://127.0.0.1:PORT/downloads/app.apk (any name ending in .apk), cover images (PNG files
// of stubs/data) at /images/NAME.png, the privacy policy page at /privacy-policy.
//
// JSON keys whose names the app takes from string resources, and the values chosen here:
//   resource (id)                           -> JSON key / value
//   auth_id_key (2131951701)                -> "accessToken"
//   format of the Authorization header (2131951702: header_auth, bearer_token, ...) -> "Bearer %s"
//   api_org_key (2131951703)                -> "organizationKey"
//   login id key (2131951704)               -> "login" (username or email; "username"/"email" also read)
//   email key (2131951705)                  -> "email"
//   first name key (2131951706)             -> "firstName"
//   guest token key (2131951707)            -> "guestToken"
//   last name key (2131951708)              -> "lastName"
//   password key (2131951709)               -> "password"
//   api_refresh_key / refresh_id_key (2131951710) -> "refreshToken"
//   username key (2131951711)               -> "username"
//   org_key value (2131951775)              -> "demo-org" (seed.json "organizationKey")
//   app_api (APK URL)                       -> http://127.0.0.1:8080/downloads/app.apk
// Keys the code writes literally are used as they are (deviceToken, platform, message, parents,
// status, comments, currentPassword, password, confirmPassword, firstName, lastName).
//
// Replies: errors are {"message": "..."}; 401 = missing, unknown or expired token; 403 = a guest
// token on a signed-in endpoint; 404 = unknown or not visible; 409 = taken email/username or a
// closed ticket; 400 = bad input (wrong current password included).
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    record Bytes(String type, byte[] data) {}

    private record Route(String method, Pattern path, int auth, Handler handler) {}

    /** Who may call a route: anyone, any valid token (guest or user), a user's token only. */
    private static final int NONE = 0, OPEN = 1, USER = 2;
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** An empty zip archive: the stand-in's update APK. */
    private static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Tokens tokens = new Tokens();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path data;
    private final JsonObject seed;
    private final String orgKey;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    /** guest id -> {id, guestToken, deviceToken} */
    private final Map<String, JsonObject> guests = new LinkedHashMap<>();
    private final FeedStore feed;
    private final Tickets tickets;
    private final List<JsonObject> analytics = new ArrayList<>();
    private final Map<String, String> deviceTokens = new LinkedHashMap<>();
    private final List<JsonObject> submissions = new ArrayList<>();
    private final List<JsonObject> approvals = new ArrayList<>();
    private final List<String> resetRequests = new ArrayList<>();
    private final List<String> openAccesses = new ArrayList<>();
    private boolean log;

    private BackendStub(int port) throws IOException {
        data = Path.of(System.getProperty("stub.data", "stubs/data"));
        seed = JsonParser.parseString(Files.readString(data.resolve("seed.json"))).getAsJsonObject();
        orgKey = seed.get("organizationKey").getAsString();
        for (JsonElement g : seed.getAsJsonArray("groups")) groups.put(FeedStore.s(g.getAsJsonObject(), "slug"), g.getAsJsonObject());
        for (JsonElement u : seed.getAsJsonArray("users")) users.put(FeedStore.s(u.getAsJsonObject(), "id"), u.getAsJsonObject().deepCopy());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Seed cover images are paths on this server ("/images/cover.png"): they get its own address.
        JsonObject items = seed.deepCopy();
        for (JsonElement e : items.getAsJsonArray("feed")) {
            JsonObject o = e.getAsJsonObject();
            if (FeedStore.s(o, "coverImage").startsWith("/")) o.addProperty("coverImage", "http://127.0.0.1:" + port() + FeedStore.s(o, "coverImage"));
        }
        feed = new FeedStore(items);
        tickets = new Tickets(seed.getAsJsonArray("tickets"), email -> FeedStore.s(byLogin(email), "id"));
        routes();
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0 = a free one). */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Retrofit's base URL: every ApiService path resolves under it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Content views and notification conversions: {kind: content|conversion, id, user, open}. */
    public synchronized List<JsonObject> analytics() {
        return copy(analytics);
    }

    /** Registered device tokens -> user email (or "guest:" + guest id). */
    public synchronized Map<String, String> deviceTokens() {
        return new LinkedHashMap<>(deviceTokens);
    }

    /** Form submissions: {id, user, open, body, at}. */
    public synchronized List<JsonObject> submissions() {
        return copy(submissions);
    }

    /** Document approvals: {documentId, user, status, comments, at}. */
    public synchronized List<JsonObject> approvals() {
        return copy(approvals);
    }

    /** Emails that asked for a password reset. */
    public synchronized List<String> resetRequests() {
        return new ArrayList<>(resetRequests);
    }

    /** Guest tokens whose open access was accepted. */
    public synchronized List<String> openAccesses() {
        return new ArrayList<>(openAccesses);
    }

    /** Lifetime of access tokens issued from now on. */
    public synchronized void setAccessTokenSeconds(long seconds) {
        tokens.accessSeconds = seconds;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(Integer.getInteger("stub.port", 8080));
        stub.log = true;
        System.out.println("Backend stand-in at " + stub.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }

    static String now() {
        return ISO.format(Instant.now());
    }

    // ---------------------------------------------------------------------------------------
    // Routes
    // ---------------------------------------------------------------------------------------

    private void routes() {
        // Users and sessions
        on("POST", "v1/users/mobile/login", NONE, this::login);
        on("POST", "v1/users/mobile/refresh", NONE, r -> {
            String[] t = tokens.refresh(r.str("refreshToken"));
            if (t == null) throw new HttpError(401, "Session expired");
            return obj("accessToken", t[0], "refreshToken", t[1]);
        });
        on("POST", "v2/open/mobile/login", NONE, this::guestLogin);
        on("POST", "v2/open/access", OPEN, r -> {
            for (JsonObject g : guests.values()) if (FeedStore.s(g, "guestToken").equals(r.str("guestToken"))) {
                openAccesses.add(r.str("guestToken"));
                return obj("message", "Access open");
            }
            throw new HttpError(404, "Unknown guest");
        });
        on("POST", "v1/users", NONE, this::register);
        on("POST", "v1/users/mobile/reset-request", NONE, r -> {
            JsonObject u = byLogin(r.str("email"));
            if (u == null || !r.str("email").contains("@")) throw new HttpError(404, "No account with that email");
            resetRequests.add(FeedStore.s(u, "email"));
            return obj("message", "Reset email sent");
        });
        on("PATCH", "v1/users/me/password", USER, r -> {
            JsonObject u = user(r);
            if (!FeedStore.s(u, "password").equals(r.str("currentPassword"))) throw new HttpError(400, "Current password is incorrect");
            String pw = required(r, "password");
            if (r.str("confirmPassword") != null && !pw.equals(r.str("confirmPassword"))) throw new HttpError(400, "Passwords do not match");
            u.addProperty("password", pw);
            return obj("message", "Password changed");
        });
        on("POST", "v1/users/logout", OPEN, r -> {
            if (r.str("deviceToken") != null) deviceTokens.remove(r.str("deviceToken"));
            tokens.end(r.who.sid());
            return obj("message", "Logged out");
        });
        on("DELETE", "v1/users/mobile/deletion", USER, r -> {
            JsonObject u = users.remove(r.who.id());
            tokens.endAll(r.who.id());
            feed.forget(r.who.id());
            deviceTokens.values().removeIf(FeedStore.s(u, "email")::equals);
            return obj("message", "Account deleted");
        });
        on("GET", "v2/user/mobile/profile", USER, r -> {
            JsonObject out = new JsonObject();
            out.add("data", profile(user(r)));
            return out;
        });
        on("PATCH", "v1/users/me/profile", USER, this::updateProfile);
        on("POST", "v1/member/deviceToken", USER, r -> {
            // A device with no push token (none could be had) registers nothing.
            String device = r.str("deviceToken");
            if (device == null || device.isBlank()) return obj("message", "No device token");
            deviceTokens.put(device, FeedStore.s(user(r), "email"));
            return obj("message", "Device registered");
        });

        // Feed, likes, tags
        on("GET", "v2/feed/mobile/feed", USER, r -> feed.feed(groupsOf(r, false), r.query("orderKey"), r.query("type"), r.queries("needle[]")));
        on("GET", "v2/feed/mobile/open", OPEN, r -> feed.feed(null, r.query("orderKey"), r.query("type"), r.queries("needle[]")));
        on("GET", "v2/feed/feedItem/{}", USER, r -> feed.detail(r.param(0), groupsOf(r, false)));
        on("GET", "v2/feed/open/feedItem/{}", OPEN, r -> feed.detail(r.param(0), null));
        on("GET", "v2/feed/mobile/likes", USER, r -> feed.likedFeed(r.who.id(), groupsOf(r, false), r.query("orderKey")));
        on("POST", "v2/likes/{}/like", USER, r -> like(r, true));
        on("POST", "v2/likes/{}/dislike", USER, r -> like(r, false));
        on("GET", "v2/likes/mobile/me", USER, r -> feed.myLikes(r.who.id(), groupsOf(r, false)));
        on("GET", "v1/tags/mobile/popular", USER, r -> feed.popularTags(groupsOf(r, false)));
        on("GET", "v2/open/tags/popular", OPEN, r -> feed.popularTags(null));
        on("GET", "v1/tags/mobile/search", USER, r -> feed.searchTags(r.query("needle")));
        on("GET", "v2/open/tags/search", OPEN, r -> feed.searchTags(r.query("needle")));

        // Documents, approvals, forms
        on("GET", "v1/download/feedItem/document/{}", USER, r -> document(r, groupsOf(r, false)));
        on("GET", "v2/open/download/{}", OPEN, r -> document(r, null));
        on("POST", "v1/base/documents/{}/approval", USER, this::approval);
        on("POST", "v1/base/forms/mobile/submission", USER, r -> submit(r, false));
        on("POST", "v2/open/forms/submission", OPEN, r -> submit(r, true));

        // Support tickets
        on("GET", "v2/support/mobile/tickets", USER, r -> tickets.list(r.who.id(), r.query("page") == null ? null : Integer.valueOf(r.query("page"))));
        on("GET", "v2/support/mobile/ticket/{}", USER, r -> tickets.one(r.who.id(), r.param(0)));
        on("POST", "v2/support/ticket", USER, r -> tickets.create(r.who.id(), first(r.str("type"), r.str("category")), first(r.str("message"), r.str("description"))));
        on("POST", "v2/support/ticket/{}/comment", USER, r -> tickets.comment(r.who.id(), fullName(user(r)), r.param(0), r.str("message")));
        on("POST", "v2/support/ticket/{}/reply", USER, r -> tickets.reply(r.who.id(), fullName(user(r)), r.param(0), r.str("message"),
                r.body.has("parents") && r.body.get("parents").isJsonArray() ? r.body.getAsJsonArray("parents") : null));

        // Analytics, app version, update APK
        on("POST", "v1/analytics/content/{}", USER, r -> record(r, "content", false));
        on("POST", "v2/open/analytics/content/{}", OPEN, r -> record(r, "content", true));
        on("POST", "v1/analytics/conversion/{}", USER, r -> record(r, "conversion", false));
        on("POST", "v2/open/analytics/conversion/{}", OPEN, r -> record(r, "conversion", true));
        on("GET", "v2/community/version-info", USER, r -> version());
        on("GET", "v2/community/open/version-info", OPEN, r -> version());
        routes.add(new Route("GET", Pattern.compile("/downloads/[^/]+\\.apk"), NONE, r -> new Bytes("application/vnd.android.package-archive", APK)));

        // Files of stubs/data: cover images, and the privacy policy page (the app's privacyPolicy setting)
        routes.add(new Route("GET", Pattern.compile("/images/([^/]+\\.png)"), NONE, r -> {
            if (!Files.isRegularFile(data.resolve(r.param(0)))) throw new HttpError(404, "No such image");
            return new Bytes("image/png", Files.readAllBytes(data.resolve(r.param(0))));
        }));
        routes.add(new Route("GET", Pattern.compile("/privacy-policy"), NONE, r -> new Bytes("text/html; charset=utf-8", Files.readAllBytes(data.resolve("privacy-policy.html")))));
    }

    private void on(String method, String path, int auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile("/api/" + path.replace("{}", "([^/]+)")), auth, handler));
    }

    private Object login(Req r) {
        checkOrg(r);
        JsonObject u = byLogin(first(r.str("login"), first(r.str("username"), r.str("email"))));
        if (u == null || !FeedStore.s(u, "password").equals(r.str("password"))) throw new HttpError(401, "Wrong username or password");
        String[] t = tokens.open(FeedStore.s(u, "id"), false);
        return obj("accessToken", t[0], "refreshToken", t[1]);
    }

    /** A guest session for the device (the same guest again for a known device token). */
    private Object guestLogin(Req r) {
        checkOrg(r);
        String device = r.str("deviceToken") == null ? "" : r.str("deviceToken");
        JsonObject guest = null;
        for (JsonObject g : guests.values()) if (!device.isEmpty() && device.equals(FeedStore.s(g, "deviceToken"))) guest = g;
        if (guest == null) {
            guest = obj("id", UUID.randomUUID().toString(), "guestToken", tokens.randomToken());
            guest.addProperty("deviceToken", device);
            guests.put(FeedStore.s(guest, "id"), guest);
        }
        if (!device.isEmpty()) deviceTokens.put(device, "guest:" + FeedStore.s(guest, "id"));
        return obj("accessToken", tokens.open(FeedStore.s(guest, "id"), true)[0], "guestToken", FeedStore.s(guest, "guestToken"));
    }

    private Object register(Req r) {
        checkOrg(r);
        String username = required(r, "username"), email = required(r, "email").trim(), password = required(r, "password");
        String firstName = required(r, "firstName"), lastName = required(r, "lastName");
        if (!email.contains("@")) throw new HttpError(400, "Enter a valid email");
        if (byLogin(email) != null) throw new HttpError(409, "This email is already registered");
        if (byLogin(username) != null) throw new HttpError(409, "This username is taken");
        JsonObject u = obj("id", UUID.randomUUID().toString(), "username", username.trim());
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("firstName", firstName.trim());
        u.addProperty("lastName", lastName.trim());
        u.add("groups", new JsonArray());
        users.put(FeedStore.s(u, "id"), u);
        // A guest who registers stops being a guest.
        guests.values().removeIf(g -> {
            boolean gone = FeedStore.s(g, "guestToken").equals(r.str("guestToken"));
            if (gone) tokens.endAll(FeedStore.s(g, "id"));
            return gone;
        });
        return obj("message", "Registered", "id", FeedStore.s(u, "id"));
    }

    private Object updateProfile(Req r) {
        JsonObject u = user(r);
        for (String key : new String[] {"firstName", "lastName"}) {
            if (!r.body.has(key)) continue;
            String v = r.str(key);
            if (v == null || v.isBlank()) throw new HttpError(400, key + " is required");
            u.addProperty(key, v.trim());
        }
        if (r.body.has("groups")) {
            JsonArray slugs = new JsonArray();
            for (JsonElement g : r.body.getAsJsonArray("groups")) {
                String slug = g.isJsonObject() ? FeedStore.s(g.getAsJsonObject(), "slug") : g.getAsString();
                if (!groups.containsKey(slug)) throw new HttpError(400, "Unknown group " + slug);
                slugs.add(slug);
            }
            u.add("groups", slugs);
        }
        JsonObject out = new JsonObject();
        out.add("data", profile(u));
        return out;
    }

    private Object like(Req r, boolean liked) {
        feed.like(r.who.id(), r.param(0), groupsOf(r, false), liked);
        return feed.myLikes(r.who.id(), groupsOf(r, false));
    }

    private Object document(Req r, Set<String> viewer) throws IOException {
        if (feed.document(r.param(0), viewer) == null) throw new HttpError(404, "Document not found");
        return new Bytes("application/pdf", Files.readAllBytes(data.resolve("sample.pdf")));
    }

    /** Body {"status": APPROVED|REJECTED, "comments": text} for a document that asks for approval. */
    private Object approval(Req r) {
        JsonObject doc = feed.document(r.param(0), groupsOf(r, false));
        if (doc == null || !doc.getAsJsonObject("feedItem").has("withApproval")
                || !doc.getAsJsonObject("feedItem").get("withApproval").getAsBoolean()) throw new HttpError(404, "No approval asked for this document");
        String status = r.str("status");
        if (!"APPROVED".equals(status) && !"REJECTED".equals(status)) throw new HttpError(400, "status must be APPROVED or REJECTED");
        JsonObject a = obj("documentId", FeedStore.s(doc, "id"), "user", FeedStore.s(user(r), "email"));
        a.addProperty("status", status);
        a.addProperty("comments", r.str("comments"));
        a.addProperty("at", now());
        approvals.add(a);
        return obj("message", "Approval recorded");
    }

    private Object submit(Req r, boolean open) {
        if (r.body.size() == 0) throw new HttpError(400, "Empty form");
        JsonObject s = obj("id", UUID.randomUUID().toString(), "user", r.who.guest() ? "guest:" + r.who.id() : FeedStore.s(user(r), "email"));
        s.addProperty("open", open);
        s.add("body", r.body.deepCopy());
        s.addProperty("at", now());
        submissions.add(s);
        return obj("message", "Form submitted", "id", FeedStore.s(s, "id"));
    }

    private Object record(Req r, String kind, boolean open) {
        JsonObject a = obj("kind", kind, "id", r.param(0));
        a.addProperty("user", r.who.guest() ? "guest:" + r.who.id() : FeedStore.s(user(r), "email"));
        a.addProperty("open", open);
        a.addProperty("at", now());
        analytics.add(a);
        return obj("message", "Recorded");
    }

    /** {"data": {identifier, releaseDate, appVersion}} from the settings, else from the seed. */
    private Object version() {
        JsonObject v = seed.getAsJsonObject("appVersion").deepCopy();
        if (System.getProperty("stub.versionCode") != null) v.addProperty("identifier", Integer.getInteger("stub.versionCode"));
        if (System.getProperty("stub.versionName") != null) v.addProperty("appVersion", System.getProperty("stub.versionName"));
        JsonObject out = new JsonObject();
        out.add("data", v);
        return out;
    }

    // ---------------------------------------------------------------------------------------
    // Users
    // ---------------------------------------------------------------------------------------

    /** A user by username or email, any case; null when none. */
    private JsonObject byLogin(String login) {
        if (login == null) return null;
        for (JsonObject u : users.values()) {
            if (login.trim().equalsIgnoreCase(FeedStore.s(u, "username")) || login.trim().equalsIgnoreCase(FeedStore.s(u, "email"))) return u;
        }
        return null;
    }

    private JsonObject user(Req r) {
        JsonObject u = users.get(r.who.id());
        if (u == null) throw new HttpError(401, "No such user");
        return u;
    }

    /** The viewer's group slugs, or null for the open (public only) view. */
    private Set<String> groupsOf(Req r, boolean open) {
        if (open || r.who.guest()) return null;
        Set<String> out = new HashSet<>();
        for (JsonElement g : user(r).getAsJsonArray("groups")) out.add(g.getAsString());
        return out;
    }

    /** UserData: {"user": {email, firstName, lastName, username, fullName}, "groups": [{id, group, slug}]}. */
    private JsonObject profile(JsonObject u) {
        JsonObject user = obj("email", FeedStore.s(u, "email"), "firstName", FeedStore.s(u, "firstName"));
        user.addProperty("lastName", FeedStore.s(u, "lastName"));
        user.addProperty("username", FeedStore.s(u, "username"));
        user.addProperty("fullName", fullName(u));
        JsonArray gs = new JsonArray();
        for (JsonElement g : u.getAsJsonArray("groups")) if (groups.containsKey(g.getAsString())) gs.add(groups.get(g.getAsString()).deepCopy());
        JsonObject out = new JsonObject();
        out.add("user", user);
        out.add("groups", gs);
        return out;
    }

    private static String fullName(JsonObject u) {
        return (FeedStore.s(u, "firstName") + " " + FeedStore.s(u, "lastName")).trim();
    }

    private void checkOrg(Req r) {
        String org = r.str("organizationKey");
        if (org != null && !org.equals(orgKey)) throw new HttpError(400, "Unknown organization");
    }

    private static String required(Req r, String key) {
        String v = r.str(key);
        if (v == null || v.isBlank()) throw new HttpError(400, key + " is required");
        return v;
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    // ---------------------------------------------------------------------------------------
    // HTTP
    // ---------------------------------------------------------------------------------------

    static final class Req {
        final String[] params;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        Tokens.Principal who;

        Req(Matcher m, String rawQuery) {
            params = new String[m.groupCount()];
            for (int i = 0; i < params.length; i++) params[i] = decode(m.group(i + 1));
            if (rawQuery != null && !rawQuery.isEmpty()) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        String param(int i) {
            return params[i];
        }

        String query(String key) {
            List<String> v = query.get(key);
            return v == null ? null : v.get(0);
        }

        List<String> queries(String key) {
            return query.getOrDefault(key, List.of());
        }

        /** A string member of the JSON body, or null when absent or null. */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            if (!e.isJsonPrimitive()) throw new HttpError(400, key + " must be a string");
            return e.getAsString();
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath();
        int code = 200;
        Object out;
        try {
            Route route = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher mm = rt.path().matcher(path);
                if (!mm.matches()) continue;
                pathKnown = true;
                if (rt.method().equals(method)) {
                    route = rt;
                    m = mm;
                    break;
                }
            }
            if (route == null) throw new HttpError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "No such endpoint");
            Req r = new Req(m, ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (raw.length > 0) {
                try {
                    JsonElement b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (b.isJsonObject()) r.body = b.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new HttpError(400, "Body is not JSON");
                }
            }
            synchronized (this) {
                if (route.auth() > NONE) {
                    r.who = tokens.check(ex.getRequestHeaders().getFirst("Authorization"));
                    if (r.who == null) throw new HttpError(401, "Not signed in or session expired");
                    if (route.auth() == USER && r.who.guest()) throw new HttpError(403, "Sign in to use this");
                }
                out = route.handler().handle(r);
            }
        } catch (HttpError e) {
            code = e.code;
            out = obj("message", e.getMessage());
        } catch (NumberFormatException e) {
            code = 400;
            out = obj("message", "Bad number");
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = obj("message", "Server error");
        }
        byte[] bytes;
        if (out instanceof Bytes b) {
            ex.getResponseHeaders().set("Content-Type", b.type());
            bytes = b.data();
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            bytes = gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
        }
        if (log) System.out.println(method + " " + ex.getRequestURI() + " -> " + code);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
