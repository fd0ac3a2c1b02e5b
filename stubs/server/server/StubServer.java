/*
 * Replacement of the app's backend, which cannot be had, for runs and tests only (a stand-in,
 * not the real service). It answers every ServiceApi path on 127.0.0.1 over plain HTTP with the
 * {code,data,msg} envelope, computing each answer from the request and in-memory state (users by
 * device or Facebook id, tokens, invite codes, VIP time, tasks, orders, feedback, posters), and
 * serves the images, task page and task download the answers point at, and the rewarded-ad
 * verification callback (admob/ssv) the ads stand-in sends as the ad network would. The VPN node part (node
 * API on the same port, UDP relay) is NodeRelay. Gift and task reward values are minutes; all
 * times sent are epoch seconds.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The constructor seeds the areas, tasks, goods and posters, and start opens the HTTP port and the
 * node's UDP relay. Every API answer is computed while holding this instance's lock, in handle,
 * and the relay thread takes the same lock. That is why all state lives in plain, unsynchronized
 * collections that tests may read or change between calls.
 */
public final class StubServer {
    /** Error codes the app handles (BaseModel, HomeActivity, VpnHandler). */
    public static final int OK = 0, TOKEN_ERROR = 400002, TOKEN_EXPIRED = 400003, TAKEN_OVER = 400014,
            REGION_BLOCKED = 400027, BAD_REQUEST = 400001, VIP_ONLY = 400020, INVITE_ERROR = 400021,
            TASK_ERROR = 400040, ORDER_ERROR = 400050, NO_AD = 400070;

    // Settings, public so that tests can change them before a call.
    public int tokenLifetime = 7200, heartTokenTime = 60, heartInfoTime = 60;
    /**
     * These values are minutes and are turned into seconds (times 60) wherever VIP time is
     * credited. registerGift is granted once, when user() first creates an account.
     */
    public int registerGift = 120, inviteGift = 60, adGift = 30, shareGift = 30;
    /**
     * Versions are compared through versionCode. A client whose "version" header codes below
     * minVersion gets is_forced 1; the default "0.0.0" codes to 0, so no client is forced.
     */
    public String latestVersion = "1.0.0", minVersion = "0.0.0", versionDesc = "Bug fixes and faster connections.";
    /** Request languages (header "language") whose users get REGION_BLOCKED on node lists. */
    public final Set<String> blockedLanguages = new HashSet<>();
    /** Poster click links (relative to baseUrl) by location (1 splash, 2 home banner); a missing location has no poster. */
    public final Map<Integer, String> posters = new HashMap<>();

    /**
     * Order matters for "auto" area choice: nodes keeps the earlier area on a tie, because it only
     * switches on a strictly lower load-adjusted delay.
     */
    public final List<Area> areas = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    /**
     * The same id under login type 1 and type 2 gives two separate users, because the type is part
     * of the key.
     */
    public final Map<String, User> users = new HashMap<>();      // "type:id" → user
    /**
     * Keyed by the token string. A user may hold several tokens at once; a refresh shortens the
     * old one instead of removing it.
     */
    public final Map<String, Token> tokens = new HashMap<>();
    /**
     * Holds both purchase orders and rewarded-ad orders, which have purchaseType 3. Lookups scan
     * all values, because only the id is a key.
     */
    public final Map<String, Order> orders = new HashMap<>();
    public final List<String[]> feedback = new ArrayList<>();   // {sn, type, content, time}
    /**
     * Each code is made by nodes with a 120-second expiry. The node's /proxy_enable removes the
     * code on its first use, whether or not the rest of the check passes, so a code opens at most
     * one session.
     */
    final Map<String, Object[]> authCodes = new HashMap<>();    // code → {user, area, expiry}
    /**
     * Set.add returns false for a transaction id already seen, so a repeated verification callback
     * answers success without crediting again.
     */
    final Set<String> adTransactions = new HashSet<>();         // rewarded-ad verifications already credited

    /**
     * Without disableHtmlEscaping, Gson would write '=' and '&' in the returned URLs as unicode
     * escapes.
     */
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * One generator serves user numbers, invite codes, tokens, order ids, auth codes and session
     * keys.
     */
    final SecureRandom random = new SecureRandom();
    final NodeRelay node;
    private final HttpServer http;
    /**
     * A pool thread runs each HTTP exchange. The threads are daemons, so a running server does not
     * keep the JVM from exiting once the caller's own threads end.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    /**
     * Port 0 binds any free port, which getPort then reports. The node's UDP socket is bound to
     * the same loopback address on a port of its own.
     */
    public StubServer(int port) throws IOException {
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(lo, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        node = new NodeRelay(this, lo);
        areas.add(new Area("free", "Free", 120));
        areas.add(new Area("us", "United States", 60));
        areas.add(new Area("jp", "Japan", 80));
        areas.add(new Area("de", "Germany", 95));
        String[] apps = {"Photo Studio", "Word Puzzle", "Run Tracker", "Recipe Box", "Star Map", "Pocket Notes",
                "Bike Routes", "Daily Quiz", "Chess Club", "Sound Board", "Tide Tables", "Plant Care"};
        // Start of the current UTC day in epoch seconds: for now() = 172900, 172900 % 86400 = 100,
        // so day = 172800.
        long day = now() - now() % 86400;
        for (int i = 0; i < apps.length; i++) {
            // For i = 0 this gives task t1 with reward 10, total 0 (no limit), perDay 0 (no daily
            // cap), made today. For i = 1 it gives t2 with reward 17, total 21, perDay 3, made one
            // day earlier. Each later task is a day older.
            tasks.add(new Task("t" + (i + 1), apps[i], 10 + (i * 7) % 50, i % 3 == 0 ? 0 : 20 + i, i % 2 == 0 ? 0 : 3, day - i * 86400L));
        }
        // The fields are id, type, disType, disPercent and days. A disType of 1 is dropped from
        // the goods list once the user has paid. offer.html reads the day count of goods.get(0),
        // so this entry must stay first.
        goods.add(new Goods("vip_month", 1, 0, 0, 30));
        goods.add(new Goods("vip_year", 1, 2, 40, 365));
        goods.add(new Goods("vip_week", 2, 1, 10, 7));
        // Only locations 1 and 2 have posters; any other location_type is answered with NO_AD.
        posters.put(1, "offer.html?from=splash");
        posters.put(2, "offer.html?from=banner");
    }

    /**
     * Returns this so that construction and start can be chained, as main does.
     */
    public StubServer start() {
        http.start();
        node.start();
        return this;
    }

    /**
     * Closing the UDP socket makes the relay thread's blocking receive fail, and that thread then
     * exits. shutdownNow interrupts any pool threads still busy with exchanges.
     */
    public void stop() {
        http.stop(0);
        node.stop();
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public int getUdpPort() {
        return node.getUdpPort();
    }

    /** The API base URL the app is pointed at; the node API is served under the same one. */
    public String baseUrl() {
        // Ends with a slash, because every link in the answers is built by appending a relative
        // path such as "static/...".
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public NodeRelay node() {
        return node;
    }

    public static void main(String[] args) throws IOException {
        // The first argument is the port; without one, port 0 gives a free port, which is printed
        // along with the UDP port.
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend " + s.baseUrl() + " udp " + s.getUdpPort());
        System.out.println("port " + s.getPort());
    }

    // ---- state ----

    public static final class User {
        /**
         * sn is a unique six-digit number from 100000 to 999999. /admob/ssv finds users by it, and
         * it is also the public "id" the app is shown.
         */
        public final String sn, inviteCode;
        public final int type;
        /**
         * An empty inviterSn means the user has not entered an invite code yet, and fillCode
         * accepts one only in that state.
         */
        public String username, inviterSn = "", writtenCode = "", region = "", brand = "", model = "";
        public long vipTime, created;
        /**
         * fresh stays true until the first login, so login reports is_new true only once per user.
         * paid is set by confirmPay and hides the new-user offer.
         */
        public boolean fresh = true, paid;
        public final List<Object[]> invitees = new ArrayList<>();       // {sn, itime}
        /**
         * 0 or absent means not started, 1 started and 2 completed. Keys are task ids, or
         * "facebook" and "twitter" for the share tasks.
         */
        public final Map<String, Integer> taskState = new HashMap<>();

        User(String sn, String inviteCode, int type) {
            this.sn = sn;
            this.inviteCode = inviteCode;
            this.type = type;
            this.username = type == 2 ? "User " + sn : "Guest " + sn;
        }

        /**
         * The expiry second itself still counts as VIP, because the comparison is >= now.
         */
        public boolean isVip() {
            return vipTime >= now();
        }
    }

    /**
     * device is the "SurfToken" header sent at login and may be null. takenOver is set when the
     * same Facebook user logs in from another device; auth checks it before expiry, so such a
     * token reports TAKEN_OVER even after it has expired.
     */
    public static final class Token {
        public final User user;
        public final String device;
        public long expires;
        public boolean takenOver;

        Token(User user, String device, long expires) {
            this.user = user;
            this.device = device;
            this.expires = expires;
        }
    }

    /**
     * The reported delay_time is delay plus 5 for each open node session in the area, and auto
     * selection uses the same sum.
     */
    public static final class Area {
        public final String id, name;
        public final int delay;

        Area(String id, String name, int delay) {
            this.id = id;
            this.name = name;
            this.delay = delay;
        }
    }

    /**
     * A total of 0 means no limit on places, and a perDay of 0 means no daily cap. done holds the
     * completion times, in epoch seconds, of all users together, so places are shared across
     * accounts.
     */
    public static final class Task {
        public final String id, name;
        public final int reward, total, perDay;
        public final long itime;
        public final List<Long> done = new ArrayList<>();

        Task(String id, String name, int reward, int total, int perDay, long itime) {
            this.id = id;
            this.name = name;
            this.reward = reward;
            this.total = total;
            this.perDay = perDay;
            this.itime = itime;
        }
    }

    public static final class Goods {
        public final String id;
        public final int type, disType, disPercent, days;

        Goods(String id, int type, int disType, int disPercent, int days) {
            this.id = id;
            this.type = type;
            this.disType = disType;
            this.disPercent = disPercent;
            this.days = days;
        }
    }

    /**
     * status is 0 while the order is open and 1 once it has been credited. purchaseToken stays
     * null until confirmPay binds a store purchase token to the order.
     */
    public static final class Order {
        public final String id, purchaseId;
        public final User user;
        public final int purchaseType;
        public int status;
        public long itime, utime;
        public String purchaseToken;

        Order(String id, User user, String purchaseId, int purchaseType) {
            this.id = id;
            this.user = user;
            this.purchaseId = purchaseId;
            this.purchaseType = purchaseType;
            this.itime = this.utime = now();
        }
    }

    /**
     * code becomes the envelope's "code". Only 404 also changes the HTTP status; every other code
     * is sent with HTTP 200.
     */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * p receives the query string first and the body afterwards, so a body parameter replaces a
     * query parameter of the same name.
     */
    static final class Req {
        final String path;
        final Headers headers;
        final Map<String, String> p = new HashMap<>();

        Req(String path, Headers headers) {
            this.path = path;
            this.headers = headers;
        }

        /**
         * A missing parameter is BAD_REQUEST, but a present empty one is returned as "". Callers
         * that need content check isEmpty themselves.
         */
        String s(String name) {
            String v = p.get(name);
            if (v == null) throw new ApiError(BAD_REQUEST, "Missing parameter " + name);
            return v.trim();
        }

        /**
         * Parsing goes through double and then truncates: "3.9" gives 3 and "2e1" gives 20. "NaN"
         * gives 0, and values beyond the int range clamp to the int limits.
         */
        int i(String name) {
            try {
                return (int) Double.parseDouble(s(name));
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "Bad parameter " + name);
            }
        }
    }

    /**
     * Epoch seconds, the unit of every stored and sent time.
     */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String randomString(int len, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    /**
     * Arguments alternate between key and value; a later repeat of a key overwrites it.
     * LinkedHashMap keeps the JSON fields in the order they are given.
     */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Finds or creates the user of a login kind (1 device, 2 Facebook) and id. */
    public synchronized User user(int type, String id) {
        User u = users.get(type + ":" + id);
        if (u == null) {
            String sn;
            do sn = String.valueOf(100000 + random.nextInt(900000)); while (findBySn(sn) != null);
            String code;
            // findByCode ignores case, so the new code differs from existing ones even
            // case-insensitively. The alphabet has no I, O, 0 or 1.
            do code = randomString(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); while (findByCode(code) != null);
            u = new User(sn, code, type);
            u.created = now();
            u.vipTime = now() + registerGift * 60L;
            users.put(type + ":" + id, u);
        }
        return u;
    }

    /** Adds VIP time from now or from the current expiry, whichever is later. */
    public synchronized void creditVip(User u, long seconds) {
        u.vipTime = Math.max(u.vipTime, now()) + seconds;
    }

    User findBySn(String sn) {
        for (User u : users.values()) if (u.sn.equals(sn)) return u;
        return null;
    }

    /**
     * Matched case-insensitively, so "abc234" finds "ABC234".
     */
    User findByCode(String code) {
        for (User u : users.values()) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    /** The user of the request's token header, or the token error the app handles. */
    User auth(Req r) {
        String t = r.headers.getFirst("token");
        Token tk = t == null ? null : tokens.get(t);
        if (tk == null) throw new ApiError(TOKEN_ERROR, "Token Error");
        if (tk.takenOver) throw new ApiError(TAKEN_OVER, "Your account has signed in on another device");
        if (tk.expires < now()) throw new ApiError(TOKEN_EXPIRED, "Token expired");
        return tk.user;
    }

    /**
     * The token is 32 hex characters and lives tokenLifetime seconds, 7200 by default.
     */
    String issueToken(User u, String device) {
        String t = randomString(32, "abcdef0123456789");
        tokens.put(t, new Token(u, device, now() + tokenLifetime));
        return t;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            // Static files, the task page, the invite page and the offer page skip the API
            // envelope and the parameter parsing below.
            if (path.startsWith("/static/") || path.matches("/task/page.html|/invite.html|/offer.html")) {
                serveFile(ex, path);
                return;
            }
            Req r = new Req(path, ex.getRequestHeaders());
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            // A JSON object body puts primitives in as their string form and nested values as JSON
            // text. Any other body is read as form data, and an empty one adds nothing.
            if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseForm(text, r.p);
            }
            Object data;
            int status = 200;
            Map<String, Object> env;
            try {
                synchronized (this) {
                    // Paths starting with /proxy_ go to the node control API and all others go to
                    // the backend. Both run under this lock, which the relay thread also takes.
                    data = path.startsWith("/proxy_") ? node.api(r) : api(r);
                }
                env = obj("code", OK, "data", data, "msg", "success");
            } catch (ApiError e) {
                if (e.code == 404) status = 404;
                env = obj("code", e.code, "data", null, "msg", e.getMessage());
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // Any other runtime failure, such as a malformed JSON body, becomes HTTP 500 with the
            // exception text instead of an envelope.
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Pairs without '=' or with an empty name are skipped, and a later duplicate name overwrites
     * an earlier one. For example, "a=1&b&=2" yields only a=1.
     */
    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        // For HttpExchange a length of -1 means no body and 0 means chunked, so an empty body and
        // HEAD both pass -1. HEAD still gets the real size through the Content-Length header set
        // above.
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        ex.close();
    }

    // ---- backend API ----

    Object api(Req r) {
        switch (r.path) {
            case "/start/get.json":
                return obj("heartbeat_token_time", heartTokenTime, "heartbeat_info_time", heartInfoTime,
                        "register_gift", registerGift, "app_share_gift", shareGift, "invite_gift", inviteGift,
                        "ad_video_gift", adGift);
            case "/version/get.json": {
                // A missing header codes as 0 in versionCode, so it is forced only when minVersion
                // is above 0.0.0.
                String client = r.headers.getFirst("version");
                return obj("service_version", latestVersion, "version_code", versionCode(latestVersion),
                        "is_forced", versionCode(client) < versionCode(minVersion) ? 1 : 0, "version_desc", versionDesc);
            }
            case "/login.json":
                return login(r);
            case "/login/logout.json":   // also ends a session taken over elsewhere (the app logs out on 400014)
                // A token that is present is removed even if it is expired or taken over. Only an
                // unknown or missing token falls through to auth and its error.
                if (tokens.remove(String.valueOf(r.headers.getFirst("token"))) == null) auth(r);
                return obj();
            case "/login/token.json": {
                User u = auth(r);
                Token old = tokens.get(r.headers.getFirst("token"));
                // The old token's expiry is only ever shortened here, never lengthened.
                old.expires = Math.min(old.expires, now() + 60);   // in-flight calls may still carry it
                return obj("token", issueToken(u, old.device), "expire_time", tokenLifetime);
            }
            case "/heartbeat/token.json":
                auth(r);
                return obj();
            case "/heartbeat/info.json":
                return obj("token", r.headers.getFirst("token"), "vip_time", auth(r).vipTime);
            case "/index/get.json":
                return obj("vip_time", auth(r).vipTime);
            case "/user/get.json": {
                User u = auth(r);
                // Counts inviteGift once per invitee, plus once more if the user entered a code; 2
                // invitees plus a used code gives 60 × 3 = 180.
                int earned = inviteGift * (u.invitees.size() + (u.inviterSn.isEmpty() ? 0 : 1));
                return obj("id", u.sn, "invite_code", u.inviteCode, "region_id", u.region, "invite_id", u.inviterSn,
                        "invite_duration", earned, "write_invite_code", u.writtenCode, "username", u.username,
                        "userPhoto", baseUrl() + "static/photo-" + u.sn + ".png");
            }
            case "/user/invited.json":
                return fillCode(auth(r), r.s("invite_code"));
            case "/user/getInvitedUser.json": {
                List<Object> list = new ArrayList<>();
                for (Object[] i : auth(r).invitees) list.add(obj("id", i[0], "itime", i[1]));
                return list;
            }
            case "/user/qrCode.json": {
                User u = auth(r);
                return obj("invite_code", u.inviteCode, "invite_num", u.invitees.size(), "share_link", shareLink(u),
                        "qr_code", baseUrl() + "static/qr-" + u.inviteCode + ".png", "invite_time_len", inviteGift);
            }
            case "/task/share.json": {
                User u = auth(r);
                return obj("content", "I browse safely with this VPN. Use my invite code " + u.inviteCode
                        + " and we both get " + inviteGift + " minutes of VIP: " + shareLink(u));
            }
            case "/advertisement.json": {
                int loc = r.i("location_type");
                String link = posters.get(loc);
                if (link == null) throw new ApiError(NO_AD, "No advertisement");
                // Only a word-only resolution_ratio is put into the image name; anything else uses
                // "two". serveFile derives the poster size from this name.
                String res = r.p.getOrDefault("resolution_ratio", "");
                return obj("location_type", loc, "material_type", 1, "outside_url", baseUrl() + link, "images",
                        baseUrl() + "static/poster-" + loc + "-" + (res.matches("\\w+") ? res : "two") + ".png", "video", "");
            }
            case "/nodeArea/get.json": {
                auth(r);
                List<Object> list = new ArrayList<>();
                for (Area a : areas) list.add(obj("_id", a.id, "name", a.name, "img", baseUrl() + "static/flag-" + a.id + ".png",
                        "delay_time", a.delay + 5 * node.sessionsIn(a.id)));
                return list;
            }
            case "/serverNode/get.json":
                return nodes(auth(r), r);
            case "/userMessage.json": {
                User u = auth(r);
                String content = r.s("content");
                if (content.isEmpty() || content.length() > 1000) throw new ApiError(BAD_REQUEST, "Feedback must be 1 to 1000 characters");
                feedback.add(new String[]{u.sn, String.valueOf(r.i("type")), content, String.valueOf(now())});
                return obj();
            }
            case "/advertisement/initTime.json": {
                // Opens an order of purchaseType 3 with status 0, which addTime later closes.
                Order o = new Order(randomString(24, "abcdef0123456789"), auth(r), "ad", 3);
                orders.put(o.id, o);
                return obj("_id", o.id, "status", o.status, "itime", o.itime, "utime", o.utime);
            }
            case "/advertisement/addTime.json": {
                User u = auth(r);
                Order o = orders.get(r.s("_id"));
                // The order must belong to this user and still be open. Setting status to 1 means
                // each ad order credits adGift once.
                if (o == null || o.user != u || o.purchaseType != 3 || o.status != 0) throw new ApiError(ORDER_ERROR, "Invalid ad order");
                o.status = 1;
                o.utime = now();
                creditVip(u, adGift * 60L);
                return obj("vip_time", u.vipTime, "utime", o.utime, "itime", o.itime);
            }
            case "/admob/ssv": {                 // the ad network's server-side verification of a watched reward ad
                // Takes no token: the user is found by the sn sent as user_id. Crediting depends
                // only on the transaction id, independent of any ad order.
                User u = findBySn(r.s("user_id"));
                if (u == null) throw new ApiError(BAD_REQUEST, "Unknown user");
                if (adTransactions.add(r.s("transaction_id"))) creditVip(u, adGift * 60L);
                return obj();
            }
            case "/goods/list.json": {
                User u = auth(r);
                List<Object> list = new ArrayList<>();
                for (Goods g : goods) {
                    if (g.disType == 1 && u.paid) continue;   // new-user offer
                    list.add(obj("_id", g.id, "dis_type", g.disType, "dis_percent", g.disPercent, "type", g.type));
                }
                return list;
            }
            case "/order/initOrder.json": {
                User u = auth(r);
                // Called only for its check, so an unknown product ends in ORDER_ERROR before any
                // order is made.
                goodsOf(r.s("purchaseId"));
                Order o = new Order(randomString(24, "abcdef0123456789"), u, r.s("purchaseId"), r.i("purchaseType"));
                orders.put(o.id, o);
                return obj("user_id", u.sn, "purchase_id", o.purchaseId, "purchase_type", o.purchaseType, "user_type", u.type,
                        "_id", o.id, "status", o.status, "itime", o.itime, "utime", o.utime);
            }
            case "/order/notify.json":
                return confirmPay(auth(r), r.s("purchaseId"), r.s("purchaseToken"));
            case "/task/fixTask.json": {
                User u = auth(r);
                List<Object> list = new ArrayList<>();
                // The share tasks report their state from taskState; the ad task below reports
                // continue 0.
                for (String share : new String[]{"facebook", "twitter"}) {
                    list.add(obj("_id", share, "name", "Share on " + Character.toUpperCase(share.charAt(0)) + share.substring(1),
                            "logo", baseUrl() + "static/task-" + share + ".png", "time", String.valueOf(shareGift),
                            "itime", String.valueOf(u.created), "continue", u.taskState.getOrDefault(share, 0), "task_type", 1, "isAd", false));
                }
                list.add(obj("_id", "ad", "name", "Watch a video", "logo", baseUrl() + "static/task-ad.png", "time", String.valueOf(adGift),
                        "itime", String.valueOf(u.created), "continue", 0, "task_type", 2, "isAd", true));
                return list;
            }
            case "/task/list.json":
                // page is raised to at least 1 and row, when given, to at least 1; row defaults to
                // 10.
                return taskPage(auth(r), r.i("type"), r.p.getOrDefault("sort", "itime"), Math.max(1, r.i("page")),
                        r.p.containsKey("row") ? Math.max(1, r.i("row")) : 10);
            case "/task/taskHtml.json": {
                User u = auth(r);
                Task t = task(r.s("task_id"));
                return obj("task_status", u.taskState.getOrDefault(t.id, 0), "url", baseUrl() + "task/page.html?task_id=" + t.id,
                        "package_name", "com.example.task." + t.id, "download_url", baseUrl() + "static/app-" + t.id + ".apk");
            }
            case "/task/startTask.json":
                return startTask(auth(r), task(r.s("task_id")));
            case "/task/completeTask.json":
                return completeTask(auth(r), r.s("task_id"));
            default:
                throw new ApiError(404, "Not found: " + r.path);
        }
    }

    private Object login(Req r) {
        int type = r.i("type");
        String id = r.s("id");
        if (type != 1 && type != 2 || id.isEmpty()) throw new ApiError(BAD_REQUEST, "Unknown login");
        String device = r.headers.getFirst("SurfToken");
        // Read before user() runs, because user() creates the entry; this is how gift_duration is
        // limited to the creating login.
        boolean created = !users.containsKey(type + ":" + id);
        User u = user(type, id);
        boolean isNew = u.fresh;
        u.fresh = false;
        u.brand = r.p.getOrDefault("brand", "");
        u.model = r.p.getOrDefault("model", "");
        if (type == 2 && device != null) {     // a Facebook account lives on one device at a time
            // Tokens the user made under a different device, including tokens made without a
            // device header, are flagged. Device logins (type 1) flag nothing.
            for (Token t : tokens.values()) if (t.user == u && !device.equals(t.device)) t.takenOver = true;
        }
        // The gift is sent twice, as a string and as an int, and is 0 on every login after the one
        // that created the user.
        return obj("token", issueToken(u, device), "gift_duration", created ? String.valueOf(registerGift) : "0",
                "vip_time", u.vipTime, "expire_time", tokenLifetime, "is_new", isNew,
                "gift_duration_int", created ? registerGift : 0, "username", u.username, "sn", u.sn);
    }

    /**
     * Checks run in order: an unknown code, then the user's own code, then a code already used. On
     * success the user and the inviter each gain inviteGift minutes.
     */
    private Object fillCode(User u, String code) {
        User inviter = findByCode(code);
        if (inviter == null) throw new ApiError(INVITE_ERROR, "This invite code does not exist");
        if (inviter == u) throw new ApiError(INVITE_ERROR, "You cannot use your own invite code");
        if (!u.inviterSn.isEmpty()) throw new ApiError(INVITE_ERROR, "You have already used an invite code");
        u.inviterSn = inviter.sn;
        u.writtenCode = inviter.inviteCode;
        inviter.invitees.add(new Object[]{u.sn, now()});
        creditVip(u, inviteGift * 60L);
        creditVip(inviter, inviteGift * 60L);
        return obj();
    }

    private String shareLink(User u) {
        return baseUrl() + "invite.html?code=" + u.inviteCode;
    }

    /**
     * The language check comes before the area lookup. "auto" picks, among the areas the user may
     * use, the lowest delay plus 5 per open session: us at 60 with 5 sessions (85) loses to jp at
     * 80. A non-VIP user only ever gets "free".
     */
    private Object nodes(User u, Req r) {
        String lang = r.headers.getFirst("language");
        if (lang != null && blockedLanguages.contains(lang)) throw new ApiError(REGION_BLOCKED, "Not available in your region");
        String areaId = r.s("area_id");
        Area area = null;
        if (areaId.equals("auto")) {
            for (Area a : areas) {
                if (!u.isVip() && !a.id.equals("free")) continue;
                if (area == null || a.delay + 5 * node.sessionsIn(a.id) < area.delay + 5 * node.sessionsIn(area.id)) area = a;
            }
        } else {
            for (Area a : areas) if (a.id.equals(areaId)) area = a;
        }
        if (area == null) throw new ApiError(BAD_REQUEST, "Unknown area");
        if (!u.isVip() && !area.id.equals("free")) throw new ApiError(VIP_ONLY, "This area is for VIP members");
        u.region = area.id;
        // The code is valid for 120 seconds and is redeemed at the node's /proxy_enable together
        // with the user's token.
        String code = randomString(16, "abcdef0123456789");
        authCodes.put(code, new Object[]{u, area.id, now() + 120});
        List<Object> proxies = new ArrayList<>();
        // One proxy is returned: the node's UDP relay on loopback.
        proxies.add(obj("ip", "127.0.0.1", "port", getUdpPort()));
        return obj("area_id", area.id, "area_name", area.name, "authCode", code, "proxyList", proxies);
    }

    private Goods goodsOf(String id) {
        for (Goods g : goods) if (g.id.equals(id)) return g;
        throw new ApiError(ORDER_ERROR, "Unknown product " + id);
    }

    /**
     * A purchase token seen before returns success without a second credit, or ORDER_ERROR if it
     * belongs to another user. Otherwise the newest open order for the product is marked paid,
     * bound to the token, and credits days × 86400 seconds, e.g. 30 days gives 2592000.
     */
    private Object confirmPay(User u, String purchaseId, String purchaseToken) {
        if (purchaseToken.isEmpty()) throw new ApiError(ORDER_ERROR, "Missing purchase token");
        Order pending = null;
        for (Order o : orders.values()) {
            if (purchaseToken.equals(o.purchaseToken)) {
                if (o.user != u) throw new ApiError(ORDER_ERROR, "Purchase belongs to another account");
                return obj();                          // already credited
            }
            if (o.user == u && o.status == 0 && o.purchaseId.equals(purchaseId) && (pending == null || o.itime >= pending.itime)) pending = o;
        }
        if (pending == null) throw new ApiError(ORDER_ERROR, "No open order for " + purchaseId);
        pending.status = 1;
        pending.utime = now();
        pending.purchaseToken = purchaseToken;
        u.paid = true;
        creditVip(u, goodsOf(purchaseId).days * 86400L);
        return obj();
    }

    private Task task(String id) {
        for (Task t : tasks) if (t.id.equals(id)) return t;
        throw new ApiError(TASK_ERROR, "Unknown task");
    }

    /**
     * surplus_number is 0 for an unlimited task, otherwise what is left: total 21 with 3 done
     * gives 18. The "time" field is the reward in minutes.
     */
    private Object taskRow(User u, Task t) {
        return obj("_id", t.id, "name", t.name, "logo", baseUrl() + "static/task-" + t.id + ".png", "time", String.valueOf(t.reward),
                "itime", String.valueOf(t.itime), "day_number", t.perDay, "total_number", t.total,
                "surplus_number", t.total == 0 ? 0 : Math.max(0, t.total - t.done.size()),
                "continue", u.taskState.getOrDefault(t.id, 0), "task_type", 0, "isAd", false);
    }

    private Object taskPage(User u, int type, String sort, int page, int row) {
        List<Task> list = new ArrayList<>();
        // type 2 lists the tasks this user has completed; any other type lists the rest, started
        // or not.
        for (Task t : tasks) if ((u.taskState.getOrDefault(t.id, 0) == 2) == (type == 2)) list.add(t);
        // sort "time" orders by reward and anything else orders by itime, both newest or largest
        // first.
        list.sort(Comparator.comparingLong((Task t) -> sort.equals("time") ? t.reward : t.itime).reversed());
        List<Object> rows = new ArrayList<>();
        // page 2 with row 10 over 12 tasks gives indices 10 and 11. A page past the end gives no
        // rows but the full count.
        for (int i = (page - 1) * row; i < Math.min(list.size(), page * row); i++) rows.add(taskRow(u, list.get(i)));
        return obj("page", page, "count", list.size(), "data", rows);
    }

    /**
     * Places are checked only when a task is first started; starting a task again while it is in
     * state 1 succeeds and changes nothing. "Today" is the current UTC day.
     */
    private Object startTask(User u, Task t) {
        int state = u.taskState.getOrDefault(t.id, 0);
        if (state == 2) throw new ApiError(TASK_ERROR, "Task already completed");
        if (state == 0) {
            if (t.total > 0 && t.done.size() >= t.total) throw new ApiError(TASK_ERROR, "No places left for this task");
            long today = now() / 86400, n = t.done.stream().filter(d -> d / 86400 == today).count();
            if (t.perDay > 0 && n >= t.perDay) throw new ApiError(TASK_ERROR, "Today's places for this task are taken");
            u.taskState.put(t.id, 1);
        }
        return obj();
    }

    private Object completeTask(User u, String id) {
        int state = u.taskState.getOrDefault(id, 0);
        if (state == 2) throw new ApiError(TASK_ERROR, "Task already completed");
        // Share tasks need no start and use shareGift. Every other id must name a task started by
        // this user. State 2 then blocks a second claim.
        if (id.equals("facebook") || id.equals("twitter")) {
            creditVip(u, shareGift * 60L);
        } else {
            Task t = task(id);
            if (state != 1) throw new ApiError(TASK_ERROR, "Task not started");
            t.done.add(now());
            creditVip(u, t.reward * 60L);
        }
        u.taskState.put(id, 2);
        return obj();
    }

    /**
     * Each of the first three parts adds digits in base 1000: "1.2.3" gives 1002003. A part is cut
     * at its first non-digit, so "2.10-beta" gives 2010000. Empty or non-numeric parts and null
     * give 0.
     */
    static int versionCode(String v) {
        int code = 0;
        String[] parts = (v == null ? "" : v).split("\\.");
        for (int i = 0; i < 3; i++) {
            code *= 1000;
            try {
                if (i < parts.length) code += Integer.parseInt(parts[i].replaceAll("\\D.*", ""));
            } catch (NumberFormatException ignored) {
            }
        }
        return code;
    }

    // ---- files: generated images, the task page, the task download ----

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("/task/page.html")) {
            Task t;
            synchronized (this) {
                // Only the task lookup holds the lock; the page is built and sent outside it.
                t = tasks.stream().filter(x -> x.id.equals(q.get("task_id"))).findFirst().orElse(null);
            }
            if (t == null) {
                send(ex, 404, "text/plain", "no such task".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String html = "<!DOCTYPE html><html><body><h2>" + t.name + "</h2><p>Install the app and open it to get +"
                    + t.reward + " minutes of VIP.</p><p id='state'>Not started</p>"
                    + "<button onclick='Android.startTask()'>Start</button> <button onclick='Android.installApk()'>Install</button> "
                    + "<button onclick='Android.pushTask()'>Claim reward</button><script>var names=['Not started','Started',"
                    + "'Downloading','Downloaded','Installing','Installed','Completed'];function overTask(n){"
                    + "document.getElementById('state').innerText=names[n]||('State '+n);return n;}</script></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/invite.html")) {
            // Non-word characters are stripped before the code goes into the HTML.
            String code = q.getOrDefault("code", "").replaceAll("\\W", "");
            send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><h2>Invite code " + code
                    + "</h2><p>Install the app and enter this code to get VIP time.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/offer.html")) {
            send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body><h2>VIP offer</h2><p>Get VIP from "
                    + goods.get(0).days + " days on.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (name.endsWith(".png")) {
            // Icons are 96 by 96 and the home banner is 640 by 200. Other posters scale by the
            // resolution word: "three" gives k = 3 and 540 by 960, while "one" or an unknown word
            // gives 360 by 640.
            int[] size = {96, 96};
            if (name.startsWith("poster-2")) size = new int[]{640, 200};
            else if (name.startsWith("poster-")) {
                int k = List.of("one", "two", "three", "four").indexOf(name.replaceAll("^poster-\\d+-|\\.png$", "")) + 1;
                size = new int[]{180 * Math.max(k, 2), 320 * Math.max(k, 2)};
            } else if (name.startsWith("qr-")) size = new int[]{240, 240};
            // The mask keeps each channel's top bit from the base colour, so the lighter centre
            // still differs. Equal names give equal colours.
            send(ex, 200, "image/png", png(size[0], size[1], 0x3050A0 ^ (name.hashCode() & 0x7F7F7F)));
        } else if (name.endsWith(".apk")) {
            byte[] file = new byte[48 * 1024];
            new java.util.Random(name.hashCode()).nextBytes(file);   // the same bytes on every request, so ranges join up
            // The first four bytes become the ZIP local-header signature, which APK files begin
            // with.
            ByteBuffer.wrap(file).put(new byte[]{'P', 'K', 3, 4});
            String range = ex.getRequestHeaders().getFirst("Range");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            ex.getResponseHeaders().set("ETag", "\"" + name + "\"");
            // "bytes=100-" runs to the end, and an end past the file is clamped to its last byte.
            // "bytes=-500" is read here as bytes 0 to 500.
            if (range != null && range.matches("bytes=\\d*-\\d*")) {
                String[] lr = range.substring(6).split("-", -1);
                int from = lr[0].isEmpty() ? 0 : Integer.parseInt(lr[0]);
                int to = lr[1].isEmpty() ? file.length - 1 : Math.min(file.length - 1, Integer.parseInt(lr[1]));
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
                byte[] part = new byte[Math.max(0, to - from + 1)];
                System.arraycopy(file, from, part, 0, part.length);
                send(ex, 206, "application/vnd.android.package-archive", part);
            } else {
                send(ex, 200, "application/vnd.android.package-archive", file);
            }
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A PNG of one solid colour with a lighter centred rectangle. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] line = new byte[1 + w * 3];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    boolean inner = x > w / 4 && x < w * 3 / 4 && y > h / 4 && y < h * 3 / 4;
                    int c = inner ? (rgb | 0x808080) : rgb;
                    line[1 + x * 3] = (byte) (c >> 16);
                    line[2 + x * 3] = (byte) (c >> 8);
                    line[3 + x * 3] = (byte) c;
                }
                z.write(line);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        // IHDR holds width, height, bit depth 8, colour type 2 (truecolour) and zero compression,
        // filter and interlace.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * Writes the length, the type, the data and a CRC-32 over the type and data, with the length
     * and CRC big-endian as ByteBuffer writes them by default.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
