/*
 * Stand-in for the app's REST backend, which can't be had here. It serves, on 127.0.0.1, the
 * endpoints that RequestAPI, SchemeDetailService and ClaimHistoryService call, with the JDK's
 * HTTP server and Gson. Its state (OTPs, users, sessions, scans, rewards, claims, read
 * notifications, uploads) lives in memory; its catalogue (SKUs, product batches, schemes,
 * distributors, regions, notifications, auth mode per country) is backend-data.json beside it.
 * Tests: new Backend(0).start(), point the preference custom_base_url at baseUrl(), stop().
 */
package com.o4s.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Backend {
    private static final Gson GSON = new Gson();
    private static final List<String> LEVELS = Arrays.asList("NONE", "BRONZE", "SILVER", "GOLD", "PLATINUM");
    private static final List<String> USER_TYPES = Arrays.asList("TRADE_PARTNER", "CONTRACTOR");
    private static final int NOTIFICATION_PAGE_SIZE = 20;

    /** A scanned code as recorded by products/scanin. */
    private static class Scan {
        String id, uid, status, claim;
        JsonObject user, product;
        int points;
        long time;
    }

    /** A milestone reward: issued when a contractor reaches a SKU milestone, then handed out by a trade partner. */
    private static class MilestoneReward {
        String code, sku, product;
        JsonObject user, partner;
        long time;
    }

    /** A claim of a scheme reward at a distributor (reward/claim). */
    private static class Claim {
        String id, code, state = "IN_PROGRESS", level;
        JsonObject user, scheme, reward, distributor;
        JsonArray productMap;
        long created, updated;
    }

    private static class Fail extends Exception {
        final int status;
        final String errorCode;

        Fail(int status, String errorCode, String message) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
        }
    }

    /** One request: query, headers, JSON body and, on routes that need a session, its user. */
    private static class Call {
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        JsonObject user;
        String accessToken;

        int intParam(String name, int fallback) {
            String v = query.get(name);
            return v == null ? fallback : Integer.parseInt(v);
        }
    }

    private interface Route {
        JsonObject handle(Call c) throws Fail;
    }

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> openRoutes = new HashSet<>();
    private final Map<String, JsonObject> skus = new LinkedHashMap<>();
    private final Map<String, JsonObject> products = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String[]> sessions = new HashMap<>();
    private final List<Scan> scans = new ArrayList<>();
    private final Map<String, MilestoneReward> milestoneRewards = new LinkedHashMap<>();
    private final List<Claim> claims = new ArrayList<>();
    private final Map<String, Set<String>> readNotifications = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private long lastTime;

    public Backend(int port) throws IOException {
        this(port, null);
    }

    /** dataFile null: backend-data.json from the classpath beside this class, else from stubs/ under the working directory. */
    public Backend(int port, Path dataFile) throws IOException {
        InputStream in = dataFile != null ? Files.newInputStream(dataFile) : Backend.class.getResourceAsStream("backend-data.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/com/o4s/backend/backend-data.json"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("skus")) skus.put(str(e, "code"), e.getAsJsonObject());
        // Each batch lists its codes as prefix + serial number for the serials from..to.
        for (JsonElement e : data.getAsJsonArray("batches")) {
            JsonObject b = e.getAsJsonObject();
            for (long serial = b.get("from").getAsLong(); serial <= b.get("to").getAsLong(); serial++) {
                String uid = str(b, "prefix") + serial;
                products.put(uid, obj("uid", uid, "sku", str(b, "sku"), "batchId", str(b, "batchId"), "serialNo", serial));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } finally {
                exchange.close();
            }
        });
        addRoutes();
    }

    public Backend start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the preference custom_base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The OTP last issued to a number (as a test would read it from the SMS), or null. */
    public synchronized String otp(String countryCode, String phoneNumber) {
        return otps.get(countryCode + phoneNumber);
    }

    /** What a distributor does to a claim outside the app: APPROVED, COMPLETED, REJECTED, ... */
    public synchronized void setClaimState(String claimCode, String state) {
        for (Claim c : claims) {
            if (c.code.equals(claimCode)) {
                c.state = state;
                c.updated = now();
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("Backend stand-in at " + backend.baseUrl() + " (Ctrl-C stops it)");
    }

    private void addRoutes() {
        open("GET auth/config", this::config);
        open("GET regions", c -> ok(data.get("regions")));
        open("PUT auth/otp", this::sendOtp);
        open("POST auth/otp/resend", this::sendOtp);
        open("POST user/create-user", this::createUser);
        routes.put("POST user/register", this::register);
        routes.put("GET user/get-profile", this::profile);
        routes.put("PUT user/update-profile/v2", this::updateProfile);
        routes.put("POST upload-asset", this::uploadAsset);
        routes.put("POST products/scanin", this::scanIn);
        routes.put("GET scans/", c -> pointsPage(c, false));
        routes.put("GET reward/point-scan", c -> pointsPage(c, true));
        routes.put("GET scans/group-by-sku", this::groupBySku);
        routes.put("GET reward-milestone-logs/", this::milestoneLogs);
        routes.put("POST reward/claim/milestone", this::fulfilMilestone);
        routes.put("GET reward/claim/history", c -> milestoneHistory(c, false));
        routes.put("GET reward/fulfilment/history", c -> milestoneHistory(c, true));
        routes.put("GET notifications/user/all-notifications", this::notifications);
        routes.put("POST notifications/user", this::markNotification);
        routes.put("POST notifications/topics/subscription", this::subscription);
        routes.put("GET logout", this::logout);
        routes.put("GET reward/schemes", this::schemes);
        routes.put("GET reward/scheme/details", this::schemeDetails);
        routes.put("GET distributors", c -> obj("success", true, "many", true, "length", data.getAsJsonArray("distributors").size(),
                "data", obj("list", data.get("distributors"))));
        routes.put("POST reward/claim", this::claim);
        routes.put("GET reward/claim-history", this::claimHistory);
    }

    private void open(String key, Route route) {
        routes.put(key, route);
        openRoutes.add(key);
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            byte[] in = ex.getRequestBody().readAllBytes();
            if (path.startsWith("uploads/")) {
                // The signed upload URLs handed out by upload-asset: PUT stores the bytes, GET serves them.
                if (!uploads.containsKey(path)) throw new Fail(403, "FORBIDDEN", "Unknown upload URL");
                if (method.equals("PUT")) uploads.put(path, in);
                if (method.equals("GET") && uploads.get(path) == null) throw new Fail(404, "NOT_FOUND", "Nothing uploaded yet");
                out = method.equals("GET") ? uploads.get(path) : new byte[0];
                type = "image/jpeg";
            } else {
                String key = method + " " + path;
                Route route = routes.get(key);
                if (route == null) throw new Fail(404, "NOT_FOUND", "No endpoint " + key);
                Call c = new Call();
                String query = ex.getRequestURI().getRawQuery();
                if (query != null) {
                    for (String pair : query.split("&")) {
                        String[] kv = pair.split("=", 2);
                        c.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                    }
                }
                if (in.length > 0) c.body = JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!openRoutes.contains(key)) {
                    // Both tokens of a session issued by create-user must come back as headers.
                    c.accessToken = ex.getRequestHeaders().getFirst("accessToken");
                    String[] session = c.accessToken == null ? null : sessions.get(c.accessToken);
                    if (session == null || !session[0].equals(ex.getRequestHeaders().getFirst("authToken"))) {
                        throw new Fail(401, "UNAUTHORIZED", "Your session has expired. Please sign in again.");
                    }
                    c.user = users.get(session[1]);
                }
                out = GSON.toJson(route.handle(c)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = error(new Fail(400, "BAD_REQUEST", "Bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
    }

    /** The app reads "message" from error bodies; the OTP screens read "reason". */
    private static String error(Fail f) {
        return GSON.toJson(obj("success", false, "code", String.valueOf(f.status), "message", f.getMessage(),
                "errorCode", f.errorCode, "reason", f.getMessage()));
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- sign-in and profile

    private JsonObject config(Call c) throws Fail {
        if (!str(data, "companyCode").equals(c.query.get("companyCode"))) throw new Fail(404, "NOT_FOUND", "Unknown company");
        return ok(obj("config", obj("auth", obj("mode", data.get("authMode")))));
    }

    /** auth/otp and auth/otp/resend: a new 6-digit OTP for the number replaces any earlier one. */
    private JsonObject sendOtp(Call c) throws Fail {
        String countryCode = need(c.body, "countryCode"), phone = need(c.body, "phoneNumber");
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(countryCode + phone, otp);
        System.out.println("[backend] OTP for " + countryCode + " " + phone + ": " + otp);
        return ok(new JsonObject());
    }

    /**
     * Sign-in. Where the country's auth mode is INTERNAL the body's otp must be the one issued (it
     * is used up); elsewhere the app has verified the number with Firebase and sends its ID token
     * as firebaseTokenID. The user is created on first sign-in and gets a new session each time.
     */
    private JsonObject createUser(Call c) throws Fail {
        String countryCode = need(c.body, "countryCode"), phone = need(c.body, "phoneNumber"), key = countryCode + phone;
        if ("INTERNAL".equals(str(data.getAsJsonObject("authMode"), countryCode))) {
            String otp = str(c.body, "otp");
            if (otp == null || !otp.equals(otps.get(key))) throw new Fail(400, "INVALID_OTP", "Invalid OTP. Please try again.");
            otps.remove(key);
        } else if (str(c.body, "firebaseTokenID") == null || str(c.body, "firebaseTokenID").isEmpty()) {
            throw new Fail(401, "UNVERIFIED", "Your phone number could not be verified.");
        }
        JsonObject user = users.get(key);
        if (user == null) {
            user = obj("_id", "user-" + (users.size() + 1), "countryCode", countryCode, "phoneNumber", phone, "isProfileComplete", false);
            users.put(key, user);
        }
        String accessToken = UUID.randomUUID().toString(), authToken = UUID.randomUUID().toString();
        sessions.put(accessToken, new String[]{authToken, key});
        return ok(obj("user", user, "accessToken", accessToken, "authToken", authToken,
                "isProfileComplete", user.get("isProfileComplete")));
    }

    /** Completes the profile. A company name that matches a known one but for case and punctuation gets that name suggested instead. */
    private JsonObject register(Call c) throws Fail {
        if (!USER_TYPES.contains(str(c.body, "type"))) throw new Fail(400, "INVALID_TYPE", "Please choose Trade Partner or Contractor.");
        String company = need(c.body, "companyName");
        List<String> known = new ArrayList<>();
        for (JsonObject u : users.values()) if (u != c.user && str(u, "companyName") != null) known.add(str(u, "companyName"));
        for (JsonElement d : data.getAsJsonArray("distributors")) {
            known.add(str(d.getAsJsonObject().getAsJsonObject("profile"), "companyName"));
        }
        for (String name : known) {
            if (!name.equals(company) && name.replaceAll("[^A-Za-z0-9]", "").equalsIgnoreCase(company.replaceAll("[^A-Za-z0-9]", ""))) {
                return obj("success", false, "data", obj("suggestedCompanyName", name));
            }
        }
        String[] fields = {"type", "firstName", "lastName", "companyName", "designation", "email", "promotionalConsent", "region"};
        for (String field : fields) {
            if (c.body.has(field)) c.user.add(field, c.body.get(field));
        }
        if (c.body.has("location")) c.user.add("countryName", c.body.getAsJsonObject("location").get("countryName"));
        c.user.addProperty("isProfileComplete", true);
        return ok(obj("user", c.user, "accessToken", c.accessToken, "authToken", sessions.get(c.accessToken)[0],
                "isProfileComplete", true));
    }

    private JsonObject profile(Call c) {
        JsonObject u = c.user;
        JsonObject profile = obj("firstName", u.get("firstName"), "lastName", u.get("lastName"), "companyName", u.get("companyName"),
                "type", u.get("type"), "designation", u.get("designation"), "email", u.get("email"),
                "profileImage", u.get("profileImage"), "region", u.get("region"));
        return ok(obj("user", obj("_id", u.get("_id"), "countryCode", u.get("countryCode"), "phoneNumber", u.get("phoneNumber"),
                "profile", profile)));
    }

    /** Changes the fields sent; profileImage "" keeps the current photo. Answers with the user as create-user does. */
    private JsonObject updateProfile(Call c) throws Fail {
        if (c.body.has("type") && !USER_TYPES.contains(str(c.body, "type"))) throw new Fail(400, "INVALID_TYPE", "Unknown user type.");
        for (String field : new String[]{"type", "firstName", "lastName", "companyName", "designation", "email", "promotionalConsent"}) {
            if (c.body.has(field)) c.user.add(field, c.body.get(field));
        }
        String image = str(c.body, "profileImage");
        if (image != null && !image.isEmpty()) c.user.addProperty("profileImage", image);
        if (c.body.has("location") && c.body.getAsJsonObject("location").has("countryName")) {
            c.user.add("countryName", c.body.getAsJsonObject("location").get("countryName"));
        }
        return ok(obj("user", c.user));
    }

    /** Hands out urlCount upload URLs on this server; the app PUTs the photo to one and keeps it as the profile image URL. */
    private JsonObject uploadAsset(Call c) {
        JsonArray urls = new JsonArray();
        for (int i = 0; i < (c.body.has("urlCount") ? c.body.get("urlCount").getAsInt() : 1); i++) {
            String path = "uploads/" + UUID.randomUUID() + ".jpg";
            uploads.put(path, null);
            urls.add(baseUrl() + path);
        }
        return ok(obj("signedUrls", urls));
    }

    private JsonObject subscription(Call c) {
        c.user.add("subscribed", c.body.get("subscribe"));
        c.user.add("registrationToken", c.body.get("registrationToken"));
        return ok(obj("subscribed", c.user.get("subscribed")));
    }

    private JsonObject logout(Call c) {
        sessions.remove(c.accessToken);
        return ok(new JsonObject());
    }

    // ---------------------------------------------------------------- scans

    /**
     * Judges each code: unknown -> fake; never scanned -> Original with the SKU's points; scanned
     * before by this user -> Verified; scanned before by someone else -> Used. Every scan is kept.
     */
    private JsonObject scanIn(Call c) throws Fail {
        if (!c.body.has("uids") || c.body.getAsJsonArray("uids").size() == 0) throw new Fail(400, "NO_CODES", "No codes were scanned.");
        JsonArray results = new JsonArray();
        for (JsonElement e : c.body.getAsJsonArray("uids")) {
            Scan s = new Scan();
            s.id = "scan-" + (scans.size() + 1);
            s.uid = e.getAsString();
            s.user = c.user;
            s.product = products.get(s.uid);
            s.time = now();
            Scan first = null;
            for (Scan earlier : scans) if (earlier.uid.equals(s.uid) && earlier.status.equals("Original")) first = earlier;
            String subText;
            JsonObject sku = s.product == null ? null : skus.get(str(s.product, "sku"));
            if (s.product == null) {
                s.status = "fake";
                subText = "This code is not known. The product may not be genuine.";
            } else if (first == null) {
                s.status = "Original";
                s.points = sku.get("points").getAsInt();
                subText = "Genuine product. Points earned: " + s.points + ".";
            } else if (first.user == c.user) {
                s.status = "Verified";
                subText = "Genuine product, already scanned by you.";
            } else {
                s.status = "Used";
                subText = "This product has already been scanned by another user.";
            }
            scans.add(s);
            if (s.status.equals("Original")) milestone(c.user, sku);
            JsonObject product = new JsonObject();
            if (sku != null) {
                JsonObject images = obj("thumbnail", sku.get("thumbnail"));
                product = obj("sku", obj("code", sku.get("code"), "name", sku.get("name"), "images", images),
                        "batchId", s.product.get("batchId"), "serialNo", s.product.get("serialNo"));
            }
            results.add(obj("uid", s.uid, "product", product, "status", obj("code", s.status, "subText", subText), "timestamp", s.time,
                    "points", s.points, "additionalInfo", sku == null ? null : sku.get("additionalInfo")));
        }
        return ok(obj("scans", results));
    }

    /** scans/ (the user's scans) and reward/point-scan (scans and scheme claims), newest first, pageNumber from 0. */
    private JsonObject pointsPage(Call c, boolean withClaims) {
        List<JsonObject> entries = new ArrayList<>();
        for (Scan s : scans) {
            if (s.user != c.user) continue;
            entries.add(obj("_id", s.id, "uid", s.uid, "type", "scan", "status", s.status, "rewardPoints", s.points,
                    "timestamp", s.time, "createdAt", s.time, "batchId", s.product == null ? null : s.product.get("batchId"),
                    "serialNo", s.product == null ? 0 : s.product.get("serialNo"),
                    "sku", s.product == null ? null : skuRef(str(s.product, "sku"))));
        }
        for (Claim cl : withClaims ? claims : new ArrayList<Claim>()) {
            if (cl.user != c.user) continue;
            entries.add(obj("_id", cl.id, "uid", cl.code, "type", "claim", "status", cl.state,
                    "rewardPoints", -cl.reward.get("threshold").getAsInt(),
                    "timestamp", cl.created, "createdAt", cl.created, "serialNo", 0));
        }
        entries.sort(Comparator.comparingLong((JsonObject o) -> o.get("timestamp").getAsLong()).reversed());
        int page = c.intParam("pageNumber", 0), size = c.intParam("pageSize", 20);
        JsonArray list = slice(entries, page, size);
        boolean hasMore = (page + 1) * size < entries.size();
        return obj("success", true, "many", true, "status", 200,
                "data", obj("hasMore", hasMore, "length", list.size(), "list", list, "nextPage", hasMore ? page + 1 : -1));
    }

    /** The user's genuine products (Original scans) counted per SKU, with the SKU's document links. */
    private JsonObject groupBySku(Call c) {
        JsonArray items = new JsonArray();
        for (JsonObject sku : skus.values()) {
            int count = originals(c.user, str(sku, "code")).size();
            if (count == 0) continue;
            JsonArray rows = new JsonArray();
            rows.add(sku.get("info"));
            JsonArray tables = new JsonArray();
            tables.add(obj("rows", rows));
            items.add(obj("sku", obj("code", sku.get("code"), "name", sku.get("name"), "infoTables", tables), "count", count));
        }
        return ok(obj("items", items));
    }

    // ---------------------------------------------------------------- milestone rewards

    /**
     * A SKU's milestone for a user: Original scans since the last handed-out reward against the
     * SKU's "milestone" count. Reaching it issues a reward code, which stays open until a trade
     * partner hands the reward out.
     */
    private JsonObject milestone(JsonObject user, JsonObject sku) {
        int required = sku.get("milestone").getAsInt(), handedOut = 0;
        MilestoneReward open = null;
        for (MilestoneReward r : milestoneRewards.values()) {
            if (r.user != user || !r.sku.equals(str(sku, "code"))) continue;
            if (r.partner != null) handedOut++;
            else open = r;
        }
        int scanned = originals(user, str(sku, "code")).size() - handedOut * required;
        if (open == null && scanned >= required) {
            open = new MilestoneReward();
            open.code = "RW-" + code();
            open.user = user;
            open.sku = str(sku, "code");
            milestoneRewards.put(open.code, open);
        }
        return obj("scanned", scanned, "required", required, "isClaimable", open != null, "rewardCode", open == null ? null : open.code);
    }

    private JsonObject milestoneLogs(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject sku : skus.values()) {
            List<Scan> mine = originals(c.user, str(sku, "code"));
            if (mine.isEmpty()) continue;
            items.add(obj("sku", obj("code", sku.get("code"), "name", sku.get("name"), "milestoneCriteria", milestone(c.user, sku)),
                    "timestamp", mine.get(mine.size() - 1).time));
        }
        return ok(obj("items", slice(items, c.intParam("pageNumber", 0), c.intParam("pageSize", 10))));
    }

    /** A trade partner hands out a contractor's reward (rewardCode) as a product of the reward's SKU (the product's code). */
    private JsonObject fulfilMilestone(Call c) throws Fail {
        if (!"TRADE_PARTNER".equals(str(c.user, "type"))) {
            throw new Fail(403, "NOT_TRADE_PARTNER", "Only trade partners can hand out rewards.");
        }
        MilestoneReward reward = milestoneRewards.get(str(c.body, "rewardCode"));
        JsonObject product = products.get(str(c.body, "product"));
        if (reward == null) throw new Fail(400, "INVALID_REWARD", "This reward code is not valid.");
        if (reward.partner != null) throw new Fail(400, "REWARD_GIVEN", "This reward has already been given.");
        if (product == null) throw new Fail(400, "INVALID_PRODUCT", "This product code is not valid.");
        if (!reward.sku.equals(str(product, "sku"))) {
            throw new Fail(400, "WRONG_PRODUCT", "The reward is a " + str(skus.get(reward.sku), "name") + ".");
        }
        for (MilestoneReward r : milestoneRewards.values()) {
            if (str(product, "uid").equals(r.product)) {
                throw new Fail(400, "PRODUCT_GIVEN", "This product has already been given as a reward.");
            }
        }
        reward.partner = c.user;
        reward.product = str(product, "uid");
        reward.time = now();
        return obj("success", true, "data", obj("rewardCode", reward.code, "product", reward.product, "timestamp", reward.time));
    }

    /** reward/claim/history (rewards the contractor received) and reward/fulfilment/history (rewards the trade partner gave). */
    private JsonObject milestoneHistory(Call c, boolean given) {
        List<JsonObject> list = new ArrayList<>();
        for (MilestoneReward r : milestoneRewards.values()) {
            if (r.partner == null || (given ? r.partner : r.user) != c.user) continue;
            JsonObject other = given ? r.user : r.partner;
            list.add(0, obj("claimId", r.code, "companyName", other.get("companyName"), "sku", skuRef(r.sku), "timestamp", r.time));
        }
        return obj("success", true, "data", slice(list, c.intParam("pageNumber", 0), c.intParam("pageSize", 10)));
    }

    // ---------------------------------------------------------------- notifications

    /** Notifications of one type (UPDATE or EVENT), newest first, 20 a page from pageNumber 0, with this user's read state. */
    private JsonObject notifications(Call c) {
        Set<String> read = readNotifications.getOrDefault(str(c.user, "_id"), new HashSet<>());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            if (!str(n, "type").equals(c.query.get("type"))) continue;
            n.addProperty("status", read.contains(str(n, "notificationId")) ? "READ" : "UNREAD");
            list.add(n);
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("lastSentAt").getAsLong()).reversed());
        return ok(obj("list", slice(list, c.intParam("pageNumber", 0), NOTIFICATION_PAGE_SIZE)));
    }

    private JsonObject markNotification(Call c) throws Fail {
        String id = str(c.body, "notificationId");
        if (!"READ".equals(str(c.body, "action"))) throw new Fail(400, "INVALID_ACTION", "Unknown action.");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("notifications")) known |= str(e, "notificationId").equals(id);
        if (!known) throw new Fail(404, "NOT_FOUND", "Unknown notification.");
        readNotifications.computeIfAbsent(str(c.user, "_id"), k -> new HashSet<>()).add(id);
        return ok(obj("notificationId", id, "status", "READ"));
    }

    // ---------------------------------------------------------------- schemes and claims

    /** The schemes open to the user's type. */
    private JsonObject schemes(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("schemes")) if (str(e, "userType").equals(str(c.user, "type"))) list.add(e);
        return obj("success", true, "many", true, "status", 200, "data", obj("hasMore", false, "length", list.size(), "list", list,
                "hasSchemes", list.size() > 0, "sideNavName", data.get("sideNavName"), "nextPage", -1));
    }

    private JsonObject scheme(String code) throws Fail {
        for (JsonElement e : data.getAsJsonArray("schemes")) if (str(e, "code").equals(code)) return e.getAsJsonObject();
        throw new Fail(404, "NOT_FOUND", "Scheme not found.");
    }

    /** The user's Original scans of the scheme's SKUs in its accrual period, oldest first. */
    private List<Scan> schemeScans(JsonObject scheme, JsonObject user) {
        JsonObject period = scheme.getAsJsonObject("config").getAsJsonObject("accrualPeriod");
        List<Scan> list = new ArrayList<>();
        for (Scan s : scans) {
            if (s.user == user && s.status.equals("Original") && schemePoints(scheme, str(s.product, "sku")) > 0
                    && s.time >= period.get("start").getAsLong() && s.time <= period.get("end").getAsLong()) list.add(s);
        }
        return list;
    }

    private static int schemePoints(JsonObject scheme, String skuCode) {
        for (JsonElement e : scheme.getAsJsonObject("skuInfo").getAsJsonObject("skus").getAsJsonArray("list")) {
            JsonObject entry = e.getAsJsonObject();
            if (str(entry.getAsJsonObject("sku"), "code").equals(skuCode)) return entry.get("points").getAsInt();
        }
        return 0;
    }

    /**
     * The scheme as the user stands in it: points earned from scans, points redeemed by claims,
     * level (highest reward tier whose threshold the earned points reach) and each reward's
     * claimability with the reason when it is not.
     */
    private JsonObject schemeData(JsonObject scheme, JsonObject user) {
        List<Scan> counted = schemeScans(scheme, user);
        int earned = 0, redeemed = 0;
        for (Scan s : counted) earned += schemePoints(scheme, str(s.product, "sku"));
        for (Claim cl : claims) {
            boolean returned = cl.state.equals("REJECTED") || cl.state.equals("REFUNDED");
            if (cl.user == user && cl.scheme == scheme && !returned) redeemed += cl.reward.get("threshold").getAsInt();
        }
        String level = "NONE";
        JsonObject details = scheme.deepCopy();
        for (JsonElement e : details.getAsJsonObject("config").getAsJsonArray("rewards")) {
            JsonObject reward = e.getAsJsonObject();
            if (earned >= reward.get("threshold").getAsInt()) level = str(reward, "level");
            String reason = claimRefusal(scheme, reward, user, earned - redeemed);
            reward.addProperty("isClaimable", reason.isEmpty());
            reward.addProperty("invalidClaimReason", reason);
        }
        details.addProperty("userLevel", level);
        details.addProperty("userPoints", earned - redeemed);
        details.addProperty("redeemedPoints", redeemed);
        details.addProperty("totalPointsEarned", earned);
        details.addProperty("userValidForScheme", str(scheme, "userType").equals(str(user, "type")));
        return obj("schemeDetails", details, "totalScanCount", counted.size());
    }

    /** Why the user cannot claim the reward now, or "" when they can. */
    private String claimRefusal(JsonObject scheme, JsonObject reward, JsonObject user, int points) {
        JsonObject period = scheme.getAsJsonObject("config").getAsJsonObject("claimPeriod");
        long now = System.currentTimeMillis();
        if (!str(scheme, "userType").equals(str(user, "type"))) return "This scheme is not open to your user type.";
        if (now < period.get("start").getAsLong() || now > period.get("end").getAsLong()) return "The claim period is not open.";
        if (!reward.get("inStock").getAsBoolean()) return "This reward is out of stock.";
        int missing = reward.get("threshold").getAsInt() - points;
        return missing > 0 ? "You need " + missing + " more points for this reward." : "";
    }

    private JsonObject schemeDetails(Call c) throws Fail {
        return obj("success", true, "data", schemeData(scheme(c.query.get("schemeCode")), c.user));
    }

    /**
     * Claims a scheme reward at a distributor. The productMap must add up to the reward's
     * expectedProductQuantity, and each SKU's quantity is taken from the user's scanned products
     * not used by an earlier claim; their serial numbers become the productIds.
     */
    private JsonObject claim(Call c) throws Fail {
        JsonObject scheme = scheme(str(c.body, "schemeCode")), reward = null, distributor = null;
        for (JsonElement e : scheme.getAsJsonObject("config").getAsJsonArray("rewards")) {
            if (str(e, "id").equals(str(c.body, "rewardId"))) reward = e.getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("distributors")) {
            if (str(e, "_id").equals(str(c.body, "distributorId"))) distributor = e.getAsJsonObject();
        }
        if (reward == null) throw new Fail(400, "INVALID_REWARD", "Unknown reward.");
        if (distributor == null) throw new Fail(400, "INVALID_DISTRIBUTOR", "Unknown distributor.");
        JsonObject standing = schemeData(scheme, c.user).getAsJsonObject("schemeDetails");
        String refusal = claimRefusal(scheme, reward, c.user, standing.get("userPoints").getAsInt());
        if (!refusal.isEmpty()) throw new Fail(400, "NOT_CLAIMABLE", refusal);
        List<Scan> free = new ArrayList<>();
        for (Scan s : schemeScans(scheme, c.user)) if (s.claim == null) free.add(s);
        List<Scan> taken = new ArrayList<>();
        JsonArray productMap = new JsonArray();
        for (JsonElement e : c.body.has("productMap") ? c.body.getAsJsonArray("productMap") : new JsonArray()) {
            int quantity = e.getAsJsonObject().get("quantity").getAsInt();
            String sku = str(e.getAsJsonObject().getAsJsonObject("sku"), "code");
            JsonArray ids = new JsonArray();
            for (Scan s : free) {
                if (ids.size() < quantity && str(s.product, "sku").equals(sku) && !taken.contains(s)) {
                    ids.add(s.product.get("serialNo"));
                    taken.add(s);
                }
            }
            if (ids.size() < quantity) {
                throw new Fail(400, "NOT_ENOUGH_PRODUCTS",
                        "You have only " + ids.size() + " unclaimed scanned products of " + sku + " in this scheme.");
            }
            productMap.add(obj("quantity", quantity, "sku", skuRef(sku), "productIds", ids));
        }
        int expected = reward.get("expectedProductQuantity").getAsInt();
        if (taken.size() != expected) {
            throw new Fail(400, "WRONG_QUANTITY", "Please select exactly " + expected + " products for this reward.");
        }
        Claim cl = new Claim();
        cl.id = "claim-" + (claims.size() + 1);
        cl.code = "CLM-" + code();
        cl.user = c.user;
        cl.scheme = scheme;
        cl.reward = reward;
        cl.distributor = distributor;
        cl.productMap = productMap;
        cl.level = str(standing, "userLevel");
        cl.created = cl.updated = now();
        for (Scan s : taken) s.claim = cl.code;
        claims.add(cl);
        JsonObject company = scheme.getAsJsonObject("company");
        return obj("success", true, "many", false, "status", 200, "data", obj("_id", cl.id, "code", cl.code,
                "claimPeriodStart", scheme.getAsJsonObject("config").getAsJsonObject("claimPeriod").get("start"),
                "company", obj("code", company.get("code"), "logo", company.get("logo"), "name", company.get("name")),
                "createdAt", cl.created, "updatedAt", cl.updated, "reward", claimReward(cl), "rewardTransaction", cl.id,
                "schemeCode", scheme.get("code"), "state", cl.state,
                "user", obj("level", cl.level, "name", name(c.user), "type", c.user.get("type"))));
    }

    private static JsonObject claimReward(Claim cl) {
        return obj("conversionPoints", cl.reward.get("threshold"), "conversionUnit", cl.scheme.getAsJsonObject("config").get("redeemUnit"),
                "distributorId", cl.distributor.get("_id"), "image", cl.reward.get("primaryImage"), "points", cl.reward.get("threshold"),
                "productMap", cl.productMap, "redeemType", cl.reward.get("redeemType"), "rewardDescription", cl.reward.get("name"),
                "rewardLevel", cl.reward.get("level"));
    }

    /** The user's scheme claims, newest first, page from 1; the QR action is enabled once a claim is APPROVED. */
    private JsonObject claimHistory(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (Claim cl : claims) {
            if (cl.user != c.user) continue;
            list.add(0, obj("code", cl.code, "createdAt", cl.created, "updatedAt", cl.updated, "state", cl.state,
                    "schemeCode", cl.scheme.get("code"),
                    "distributor", cl.distributor, "reward", claimReward(cl), "scheme", cl.scheme,
                    "action", obj("enabled", cl.state.equals("APPROVED"), "qrCodeData", cl.code),
                    "user", obj("id", c.user.get("_id"), "level", LEVELS.indexOf(cl.level), "name", name(c.user),
                            "phoneNumber", c.user.get("phoneNumber"), "type", c.user.get("type"))));
        }
        int page = c.intParam("page", 1), limit = c.intParam("limit", 20);
        JsonArray items = slice(list, page - 1, limit);
        boolean hasMore = page * limit < list.size();
        return ok(obj("hasMore", hasMore, "length", items.size(), "list", items, "nextPage", hasMore ? page + 1 : -1));
    }

    // ---------------------------------------------------------------- helpers

    private List<Scan> originals(JsonObject user, String skuCode) {
        List<Scan> list = new ArrayList<>();
        for (Scan s : scans) if (s.user == user && s.status.equals("Original") && str(s.product, "sku").equals(skuCode)) list.add(s);
        return list;
    }

    private JsonObject skuRef(String code) {
        return obj("code", code, "name", skus.get(code).get("name"));
    }

    private static String name(JsonObject user) {
        return str(user, "firstName") + " " + str(user, "lastName");
    }

    private String code() {
        return Integer.toHexString(0x100000 + random.nextInt(0xEFFFFF)).toUpperCase();
    }

    /** Milliseconds, strictly increasing, so that newest-first lists keep the order of events. */
    private long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    private static JsonArray slice(List<? extends JsonElement> all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject ok(JsonElement data) {
        return obj("success", true, "data", data);
    }

    private static String str(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static String need(JsonObject body, String field) throws Fail {
        String v = str(body, field);
        if (v == null || v.isEmpty()) throw new Fail(400, "MISSING_FIELD", field + " is required.");
        return v;
    }

    /** A JSON object from name/value pairs; null values are left out when written. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }
}
