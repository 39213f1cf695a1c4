package com.rallemex.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BackendStub stands in for the app's REST backend, which can't be had. It is a small working
 * replacement written from the app's Retrofit interfaces ({@code di/module/ApiModule}), its models
 * and {@code unnamed.ApiBundleImpl}: a JDK {@link HttpServer} serving every endpoint the app calls,
 * with its state in memory (Jackson JSON nodes whose keys are the models' JSON keys), loaded from a
 * seed file ({@code stubs/seed.json}).
 *
 * <p>It does the work for real: login checks the password and hands out a token; order lists
 * filter by store (website), status, dates and ids and page ({@code PageSize} of the seed);
 * counts are computed from the orders; status, florist, cancel, refund, demand, delivery and
 * upload calls change the state later calls read; messages are stored and counted as unread for
 * everybody but their sender; the QR check looks the code up.
 *
 * <p>Paths on it ({@code /uploads/..}) are answered with its address; the seed's images are files
 * in {@code uploads/} beside the seed. Order lists compute {@code RemainingTime} from the clock.
 *
 * <p>Every answer is the app's {@code BaseResponse} envelope {@code {"IsSuccess", "Message",
 * "Data"}}. A wrong password, an unknown id or a missing field answers {@code IsSuccess: false}
 * with a message; an unknown route answers HTTP 404.
 *
 * <p>The user token (from AppLogin) is read from the {@code Authorization} header ({@code Bearer}
 * prefix optional), or {@code Token}/{@code X-Auth-Token}, or a {@code token} query parameter. It
 * is required only where the answer depends on the user (chat list, chat, insert message, user
 * change, user tracking); elsewhere a missing token means "no user filter" (unread count: 0).
 *
 * <p>Start: {@code java -cp <jackson jars>:<classes> com.rallemex.stub.BackendStub [port] [seed]}
 * (see {@code stubs/run.sh}); tests use {@code new BackendStub(seed).start(0)} and {@link #stop()}.
 */
public class BackendStub {

    static final ObjectMapper JSON = new ObjectMapper();
    static final JsonNodeFactory NF = JsonNodeFactory.instance;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    /** A failed call: answered as {@code IsSuccess: false} with this message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) { super(message); }
    }

    interface Route { JsonNode handle(Req r) throws IOException; }

    /** One request: its parts parsed once. */
    static final class Req {
        String method, path, rest = "", base;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        byte[] raw;
        ObjectNode body;
    }

    /** One stored upload. */
    static final class Upload {
        final String contentType; final byte[] bytes;
        Upload(String contentType, byte[] bytes) { this.contentType = contentType; this.bytes = bytes; }
    }

    private final Path seedFile;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final Map<String, Integer> tokenUser = new HashMap<>();   // token -> acting user id
    private final Map<String, Integer> tokenLogin = new HashMap<>();  // token -> logged-in user id
    private final Map<String, Upload> uploads = new HashMap<>();
    private ObjectNode db;
    private HttpServer server;
    private ExecutorService pool;

    public BackendStub(Path seedFile) {
        this.seedFile = seedFile;
        reset();
        registerRoutes();
    }

    /**
     * Reloads the seed, dropping every change, token and upload. The seed's dates (yyyy-MM-dd...)
     * are written as of its "Today": they move by the days from it to today.
     */
    public synchronized void reset() {
        try {
            db = (ObjectNode) JSON.readTree(Files.readAllBytes(seedFile));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + seedFile, e);
        }
        long days = has(db, "Today") ? ChronoUnit.DAYS.between(LocalDate.parse(db.get("Today").asText()), LocalDate.now()) : 0;
        texts(db, s -> s.matches("\\d{4}-\\d{2}-\\d{2}.*")
                ? LocalDate.parse(s.substring(0, 10)).plusDays(days) + s.substring(10) : s);
        tokenUser.clear();
        tokenLogin.clear();
        uploads.clear();
    }

    /** A deep copy of the whole state, e.g. for tests to look at what a call stored. */
    public synchronized ObjectNode snapshot() {
        return db.deepCopy();
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            pool = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/seed.json");
        BackendStub stub = new BackendStub(seed);
        int bound = stub.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("BackendStub listening on http://127.0.0.1:" + bound + "/ (seed " + seed + ")");
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            r.base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + server.getAddress().getPort());
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            r.raw = readAll(ex.getRequestBody());
            if (r.method.equals("GET") && r.path.startsWith("/uploads/")) {
                serveUpload(ex, r.path.substring("/uploads/".length()));
                return;
            }
            Route route = routes.get(r.method + " " + r.path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    String p = e.getKey();
                    if ((r.method + " " + r.path).startsWith(p + "/") || (r.method + " " + r.path).equals(p)) {
                        route = e.getValue();
                        r.rest = (r.method + " " + r.path).substring(p.length()).replaceFirst("^/", "");
                        break;
                    }
                }
            }
            if (route == null) {
                send(ex, 404, envelope(false, "No such endpoint: " + r.method + " " + r.path, null));
                return;
            }
            JsonNode data;
            try {
                r.body = parseBody(r);
                synchronized (this) {
                    data = route.handle(r);
                }
            } catch (Fail f) {
                send(ex, 200, envelope(false, f.getMessage(), null));
                return;
            }
            send(ex, 200, envelope(true, "", texts(data.deepCopy(), s -> s.startsWith("/uploads/") ? r.base + s : s)));
        } catch (Exception e) {
            send(ex, 500, envelope(false, "Server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static ObjectNode envelope(boolean ok, String message, JsonNode data) {
        ObjectNode o = NF.objectNode();
        o.put("IsSuccess", ok);
        o.put("Message", message);
        o.set("Data", data == null ? NF.nullNode() : data);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Upload u;
        synchronized (this) { u = uploads.get(name); }
        Path dir = seedFile.toAbsolutePath().normalize().getParent().resolve("uploads"), file = dir.resolve(name).normalize();
        if (u == null && file.startsWith(dir) && Files.isRegularFile(file)) { // the seed's images
            u = new Upload("image/png", Files.readAllBytes(file));
        }
        if (u == null) {
            send(ex, 404, envelope(false, "No such upload: " + name, null));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", u.contentType);
        ex.sendResponseHeaders(200, u.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(u.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** JSON bodies become the request object; multipart and empty bodies give an empty one. */
    private static ObjectNode parseBody(Req r) {
        String type = r.headers.getOrDefault("content-type", "");
        if (r.raw.length == 0 || type.startsWith("multipart/")) return NF.objectNode();
        JsonNode n;
        try {
            n = JSON.readTree(r.raw);
        } catch (IOException e) {
            throw new Fail("The request body is not valid JSON");
        }
        if (n == null || n.isNull()) return NF.objectNode();
        if (!n.isObject()) throw new Fail("The request body must be a JSON object");
        return (ObjectNode) n;
    }

    private void get(String path, Route r) { routes.put("GET " + path, r); }
    private void post(String path, Route r) { routes.put("POST " + path, r); }
    private void postPrefix(String path, Route r) { prefixRoutes.put("POST " + path, r); }
    private void getPrefix(String path, Route r) { prefixRoutes.put("GET " + path, r); }

    // ------------------------------------------------------------------ field helpers

    static boolean has(JsonNode o, String key) {
        return o != null && o.hasNonNull(key) && !(o.get(key).isTextual() && o.get(key).asText().trim().isEmpty());
    }

    static int reqInt(JsonNode o, String key) {
        if (!has(o, key)) throw new Fail("Missing field: " + key);
        JsonNode v = o.get(key);
        if (v.isNumber()) return v.asInt();
        try {
            return Integer.parseInt(v.asText().trim());
        } catch (NumberFormatException e) {
            throw new Fail("Field " + key + " is not a number: " + v.asText());
        }
    }

    static int optInt(JsonNode o, String key, int dflt) {
        return has(o, key) ? reqInt(o, key) : dflt;
    }

    static String reqStr(JsonNode o, String key) {
        if (!has(o, key)) throw new Fail("Missing field: " + key);
        return o.get(key).asText();
    }

    static String optStr(JsonNode o, String key) {
        return has(o, key) ? o.get(key).asText() : null;
    }

    static int queryInt(Req r, String key) {
        String v = r.query.get(key);
        if (v == null || v.isEmpty()) throw new Fail("Missing parameter: " + key);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("Parameter " + key + " is not a number: " + v);
        }
    }

    static List<ObjectNode> list(JsonNode array) {
        List<ObjectNode> out = new ArrayList<>();
        if (array != null && array.isArray()) array.forEach(n -> out.add((ObjectNode) n));
        return out;
    }

    static ObjectNode first(JsonNode array, Predicate<ObjectNode> p) {
        for (ObjectNode n : list(array)) if (p.test(n)) return n;
        return null;
    }

    /** Replaces every text in n (in place) by f of it; returns n, or the new text when n is one. */
    static JsonNode texts(JsonNode n, UnaryOperator<String> f) {
        if (n.isArray()) for (int i = 0; i < n.size(); i++) ((ArrayNode) n).set(i, texts(n.get(i), f));
        if (n.isObject()) n.fields().forEachRemaining(e -> e.setValue(texts(e.getValue(), f)));
        return n.isTextual() ? NF.textNode(f.apply(n.asText())) : n;
    }

    static ObjectNode pick(ObjectNode from, String... keys) {
        ObjectNode o = NF.objectNode();
        for (String k : keys) if (from.has(k)) o.set(k, from.get(k));
        return o;
    }

    static ArrayNode arr(ObjectNode o, String key) {
        if (!o.has(key) || !o.get(key).isArray()) o.set(key, NF.arrayNode());
        return (ArrayNode) o.get(key);
    }

    static String now() { return LocalDateTime.now().format(ISO); }

    static String shown(String iso) {
        try {
            return LocalDateTime.parse(iso, ISO).format(SHOWN);
        } catch (RuntimeException e) {
            return iso;
        }
    }

    private static final Pattern DATE = Pattern.compile("(\\d{1,4})\\D(\\d{1,2})\\D(\\d{1,4})");

    /** Reads y-m-d, y/m/d, y.m.d or d.m.y (any separator, time part ignored); null for none. */
    static LocalDate date(String s, String field) {
        if (s == null || s.trim().isEmpty()) return null;
        Matcher m = DATE.matcher(s);
        if (!m.find()) throw new Fail("Field " + field + " is not a date: " + s);
        try {
            int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(2)), c = Integer.parseInt(m.group(3));
            return m.group(1).length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
        } catch (RuntimeException e) {
            throw new Fail("Field " + field + " is not a date: " + s);
        }
    }

    // ------------------------------------------------------------------ users and tokens

    private String token(Req r) {
        String t = r.headers.get("authorization");
        if (t == null || t.isEmpty()) t = r.headers.get("token");
        if (t == null || t.isEmpty()) t = r.headers.get("x-auth-token");
        if (t == null || t.isEmpty()) t = r.query.get("token");
        if (t == null) return null;
        t = t.trim().replaceFirst("(?i)^(bearer|token)\\s+", "");
        return t.isEmpty() ? null : t;
    }

    /** The acting user of the request's token; null when there is none and it is not required. */
    private ObjectNode user(Req r, boolean required) {
        String t = token(r);
        Integer id = t == null ? null : tokenUser.get(t);
        if (id == null) {
            if (!required) return null;
            throw new Fail(t == null ? "Please log in: this call needs the user token"
                    : "The session has expired, please log in again");
        }
        return userById(id);
    }

    private ObjectNode userById(int id) {
        return first(db.get("Users"), u -> u.get("UserId").asInt() == id);
    }

    private static ObjectNode userJson(ObjectNode u, String token) {
        ObjectNode o = pick(u, "Name", "UserId", "UserType");
        o.put("Token", token);
        return o;
    }

    private boolean isDriver(ObjectNode u) {
        return u != null && u.get("UserType").asInt() == db.path("DriverUserType").asInt(3);
    }

    private int branchIdOf(ObjectNode u) {
        return u != null ? u.get("BranchId").asInt() : db.get("Branches").get(0).get("BranchId").asInt();
    }

    // ------------------------------------------------------------------ lookups

    private ObjectNode order(int id) {
        ObjectNode o = first(db.get("Orders"), n -> n.get("OrderProductId").asInt() == id);
        if (o == null) o = first(db.get("Orders"), n -> n.get("OrderNumber").asInt() == id);
        if (o == null) throw new Fail("Order item " + id + " was not found");
        return o;
    }

    private static ObjectNode keyed(JsonNode list, int key, String what) {
        ObjectNode n = first(list, k -> k.path("Key").asText().equals(String.valueOf(key)));
        if (n == null) throw new Fail("Unknown " + what + ": " + key);
        return n;
    }

    private ObjectNode driverByCar(int carId) {
        ObjectNode d = first(db.get("Drivers"), n -> n.get("DriverId").asInt() == carId);
        if (d == null) throw new Fail("Unknown car/driver: " + carId);
        return d;
    }

    private ObjectNode chat(String chatId) {
        ObjectNode c = first(db.get("Chats"), n -> n.get("ChatId").asText().equals(chatId));
        if (c == null) throw new Fail("Chat " + chatId + " was not found");
        return c;
    }

    /** Whether the user may see this order: drivers their own, others their branch's; no user: all. */
    private boolean visible(ObjectNode u, ObjectNode o) {
        if (u == null) return true;
        if (isDriver(u)) return o.path("DriverUserId").asInt() == u.get("UserId").asInt();
        return o.get("BranchId").asInt() == u.get("BranchId").asInt();
    }

    // ------------------------------------------------------------------ routes

    private void registerRoutes() {
        // ---- account, branch, app information
        post("/api/Account/AppLogin", this::login);
        post("/api/BranchDomain/AppBranchInformation", r -> branchInformation(user(r, false)));
        get("/api/BranchDomain/AppInformation", r -> db.get("Settings").deepCopy());
        post("/api/BranchDomain/AppChangeUser", this::changeUser);
        get("/api/Common/Version", this::version);
        get("/api/Localization/AppGetLocalizationInfo", this::localization);

        // ---- orders
        post("/api/OrderDomain/AppGetOrderItemList", r -> orderList(r, false));
        post("/api/OrderDomain/AppFloristOrderList", r -> orderList(r, true));
        post("/api/OrderDomain/AppGetOrderItemStatus", this::orderCount);
        get("/api/OrderDomain/AppGetOrderItemDetail", r -> detailResponse(order(queryInt(r, "id")), false));
        get("/api/OrderDomain/AppFloristOrderDetail", r -> detailResponse(order(queryInt(r, "id")), true));
        post("/api/OrderDomain/AppOrderItemUpdate", this::orderItemUpdate);
        post("/api/OrderDomain/AppFloristStatusUpdate", this::floristStatusUpdate);
        get("/api/OrderDomain/AppGetFlorsitOrderStatuses", r -> obj("Statuses", db.get("FloristStatuses").deepCopy()));
        get("/api/OrderDomain/AppGetFloristRefundReasons", r -> obj("RefundReasons", db.get("FloristRefundReasons").deepCopy()));
        post("/api/OrderDomain/AppRefundFloristOrder", this::refund);
        post("/api/OrderDomain/AppBranchRequestCancelByOrderProduct", this::cancelRequest);
        get("/api/OrderDomain/AppCheckDeliverOrder", this::checkDeliver);
        post("/api/OrderDomain/AppCustomerCall", this::customerCall);
        post("/api/OrderDomain/AppGetCarTimesByOrderItemId", this::carTimes);
        post("/api/OrderDomain/AppGetCargoBusinessListByOrderItemId", r -> {
            order(reqInt(r.body, "OrderItemId"));
            return obj("CargoBusinessList", db.get("CargoBusinesses").deepCopy());
        });
        getPrefix("/api/BranchRequestDomain/AppGetFloristDemandSubjects", r -> {
            if (r.rest.isEmpty()) throw new Fail("Missing order item id");
            order(parseId(r.rest));
            return obj("DemandSubjects", db.get("DemandSubjects").deepCopy());
        });
        post("/api/BranchRequestDomain/AppCreateDemand", this::createDemand);

        // ---- franchise
        post("/api/OrderDomain/AppFranchiseOrderImageList", r -> franchise(r, true));
        post("/api/OrderDomain/AppFranchiseOrderImageCount", r -> franchise(r, false));
        post("/api/OrderDomain/AppCheckQrCode", this::checkQrCode);

        // ---- locations
        postPrefix("/api/Geolocation/AppDriverLocations", this::driverLocation);
        post("/api/Geolocation/AppOrderDelivered", this::orderDelivered);
        post("/api/Geolocation/AppUserTracking", this::userTracking);

        // ---- chat
        post("/api/Chat/AppGetChatList", this::chatList);
        post("/api/Chat/AppGetChatById", this::chatById);
        post("/api/Chat/AppInsertMessage", this::insertMessage);
        get("/api/Chat/AppUnreadMessageCount", r -> { // nobody logged in: nothing unread
            ObjectNode u = user(r, false);
            return obj("UnreadCount", NF.numberNode(u == null ? 0 : unread(u)));
        });

        // ---- files
        post("/api/FileUpload/AppGetImageUploadPath", r -> {
            int id = order(reqInt(r.body, "OrderItemId")).get("OrderProductId").asInt();
            return obj("Url", NF.textNode(r.base + "/api/FileUpload/AppOrderItemImageUpload/" + id));
        });
        get("/api/FileUpload/AppGetFranchiseOrderImageUploadPath",
                r -> obj("Url", NF.textNode(r.base + "/api/FileUpload/AppImageUpload")));
        post("/api/FileUpload/AppImageUpload", r -> obj("Path", NF.textNode(storeUpload(r))));
        postPrefix("/api/FileUpload/AppOrderItemImageUpload", this::orderItemImageUpload);
        post("/api/FileUpload/AppGetImageUploadResult", this::imageUploadResult);
        post("/api/FileUpload/AppGetFranchiseOrderImageUploadResult", this::franchiseImageResult);
    }

    static ObjectNode obj(String key, JsonNode value) {
        ObjectNode o = NF.objectNode();
        o.set(key, value);
        return o;
    }

    static int parseId(String s) {
        try {
            return Integer.parseInt(s.replaceAll("/.*$", "").trim());
        } catch (NumberFormatException e) {
            throw new Fail("Not an id: " + s);
        }
    }

    // ------------------------------------------------------------------ account and branch

    private JsonNode login(Req r) {
        String name = reqStr(r.body, "UserName").trim();
        String password = reqStr(r.body, "Password");
        ObjectNode u = first(db.get("Users"), n -> n.get("UserName").asText().equalsIgnoreCase(name));
        if (u == null || !u.get("Password").asText().equals(password)) {
            throw new Fail("The user name or the password is wrong");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenUser.put(token, u.get("UserId").asInt());
        tokenLogin.put(token, u.get("UserId").asInt());
        return obj("User", userJson(u, token));
    }

    private JsonNode branchInformation(ObjectNode u) {
        int branchId = branchIdOf(u);
        ObjectNode branch = first(db.get("Branches"), b -> b.get("BranchId").asInt() == branchId);
        ObjectNode o = NF.objectNode();
        o.set("Settings", db.get("Settings").deepCopy());
        o.set("Branch", branch.deepCopy());
        ArrayNode drivers = o.putArray("DriverList");
        for (ObjectNode d : list(db.get("Drivers"))) {
            if (d.get("BranchId").asInt() == branchId || d.path("IsSharedDriver").asBoolean()) {
                drivers.add(pick(d, "DriverId", "UserId", "Name", "IsExtraDriver", "ChatPermission",
                        "UndeliveredPhotoPermission", "IsApprovedForCall", "IsSharedDriver"));
            }
        }
        for (String k : new String[]{"WebSites", "OrderStatusList", "UnDeliveredReasons", "ReceiverTypes"}) {
            o.set(k, db.get(k).deepCopy());
        }
        return o;
    }

    /**
     * Switches the token's acting user: to the user with that id (same branch, or a shared
     * driver), to the driver of the order item with that id, or back to the logged-in user for 0.
     */
    private JsonNode changeUser(Req r) {
        ObjectNode me = user(r, true);
        String token = token(r);
        int id = optInt(r.body, "UserId", 0);
        ObjectNode target;
        if (id == 0) {
            target = userById(tokenLogin.get(token));
        } else {
            target = userById(id);
            if (target == null) {
                ObjectNode o = first(db.get("Orders"), n -> n.get("OrderProductId").asInt() == id);
                if (o == null) throw new Fail("User " + id + " was not found");
                if (o.path("DriverUserId").asInt() == 0) throw new Fail("Order item " + id + " has no driver");
                target = userById(o.get("DriverUserId").asInt());
            }
        }
        ObjectNode login = userById(tokenLogin.get(token));
        ObjectNode t = target;
        boolean shared = first(db.get("Drivers"), d -> d.get("UserId").asInt() == t.get("UserId").asInt()
                && d.path("IsSharedDriver").asBoolean()) != null;
        if (t.get("BranchId").asInt() != login.get("BranchId").asInt() && !shared) {
            throw new Fail("User " + t.get("UserId").asInt() + " does not belong to your branch");
        }
        if (me.get("UserId").asInt() != t.get("UserId").asInt()) tokenUser.put(token, t.get("UserId").asInt());
        return userJson(t, token);
    }

    private JsonNode version(Req r) {
        String v = r.query.get("version");
        if (v == null || v.trim().isEmpty()) throw new Fail("Missing parameter: version");
        ObjectNode seed = (ObjectNode) db.get("Version");
        ObjectNode o = seed.deepCopy();
        o.put("CurrentVersion", v.trim());
        o.put("IsUpdateAvailable", compareVersions(v, seed.get("LatestVersion").asText()) < 0);
        o.put("IsForceUpdate", compareVersions(v, seed.get("MinVersion").asText()) < 0);
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int num(String s) {
        String d = s.replaceAll("\\D.*$", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private JsonNode localization(Req r) {
        ObjectNode o = db.get("Localization").deepCopy();
        String wanted = r.headers.getOrDefault("accept-language", "");
        if (!wanted.isEmpty()) {
            String lang = wanted.split("[,;-]")[0].trim().toLowerCase();
            if (first(o.get("LanguageList"), k -> k.get("Key").asText().equalsIgnoreCase(lang)) != null) {
                o.put("CurrentLanguage", lang);
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ orders

    private int delivered() { return db.path("DeliveredStatus").asInt(5); }

    /**
     * The orders an OrderListRequest selects, before paging: storeId is the website (0 all),
     * orderStatus the order status (florist lists: the florist status; 0 all open ones), dates
     * bound DeliveryDate, OrderProductIds (item ids or order numbers) pick those only.
     */
    private List<ObjectNode> select(Req r, boolean florist, boolean useStatus) {
        ObjectNode b = r.body;
        int store = optInt(b, "storeId", 0);
        int status = useStatus ? optInt(b, "orderStatus", 0) : 0;
        LocalDate from = date(optStr(b, "startDate"), "startDate");
        LocalDate to = date(optStr(b, "endDate"), "endDate");
        if (from != null && to != null && from.isAfter(to)) throw new Fail("startDate is after endDate");
        if (store != 0) keyed(db.get("WebSites"), store, "store");
        if (status != 0) keyed(db.get(florist ? "FloristStatuses" : "OrderStatusList"), status, "status");
        List<Integer> ids = new ArrayList<>();
        if (b.has("OrderProductIds") && b.get("OrderProductIds").isArray()) {
            b.get("OrderProductIds").forEach(n -> ids.add(n.asInt()));
        }
        ObjectNode u = user(r, false);
        List<ObjectNode> hits = new ArrayList<>();
        for (ObjectNode o : list(db.get("Orders"))) {
            if (!visible(u, o)) continue;
            if (store != 0 && o.get("WebsiteId").asInt() != store) continue;
            if (florist && !o.path("IsFlorist").asBoolean()) continue;
            if (status != 0 && o.path(florist ? "FloristStatus" : "Status").asInt() != status) continue;
            // status 0 lists the open orders (what OrderCount counts); delivered ones need their status
            if (useStatus && !florist && status == 0 && ids.isEmpty() && o.get("Status").asInt() == delivered()) continue;
            LocalDate day = date(optStr(o, "DeliveryDate"), "DeliveryDate");
            if (from != null && (day == null || day.isBefore(from))) continue;
            if (to != null && (day == null || day.isAfter(to))) continue;
            if (!ids.isEmpty() && !ids.contains(o.get("OrderProductId").asInt())
                    && !ids.contains(o.get("OrderNumber").asInt())) continue;
            hits.add(o);
        }
        return hits;
    }

    private JsonNode orderList(Req r, boolean florist) {
        List<ObjectNode> hits = select(r, florist, true);
        int page = Math.max(1, optInt(r.body, "page", 1));
        int size = Math.max(1, db.path("PageSize").asInt(20));
        ObjectNode o = NF.objectNode();
        ArrayNode items = o.putArray("OrderListItems");
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) items.add(listItem(hits.get(i)));
        o.put("PageCount", (hits.size() + size - 1) / size);
        o.put("TotalCount", hits.size());
        return o;
    }

    private ObjectNode listItem(ObjectNode o) {
        ObjectNode i = pick(o, "OrderProductId", "OrderNumber", "OrderCode", "WebsiteId", "OrderRegion",
                "CityState", "CustomerSegmentation", "DeliveryOption", "DeliveryTime", "CargoName", "RefundCode",
                "ExtraCount", "IsSlaBroken", "IsSlaConfirmed", "IsSubscription", "HasWarning");
        i.put("RemainingTime", remaining(o));
        i.put("HasPhoto", o.path("Images").size() > 0);
        i.put("IsOnTransport", o.path("Status").asInt() == db.path("OnTransportStatus").asInt(3));
        return i;
    }

    private static final Pattern LAST_TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(?!.*\\d{1,2}:\\d{2})");

    /** Milliseconds from now to the end of the window (DeliveryTime's last HH:mm, else 23:59); 0 when past. */
    static long remaining(ObjectNode o) {
        LocalDate day = date(optStr(o, "DeliveryDate"), "DeliveryDate");
        if (day == null) return 0;
        Matcher m = LAST_TIME.matcher(o.path("DeliveryTime").asText());
        LocalDateTime end = m.find() ? day.atTime(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)))
                : day.atTime(23, 59);
        return Math.max(0, ChronoUnit.MILLIS.between(LocalDateTime.now(), end));
    }

    /**
     * OrderCount: the selected orders (store, status, dates, ids) that are not delivered yet;
     * DeliveredOrderCount: the selected orders (status ignored) that are delivered.
     */
    private JsonNode orderCount(Req r) {
        int status = optInt(r.body, "orderStatus", 0);
        int open = 0, done = 0;
        for (ObjectNode o : select(r, false, true)) if (o.get("Status").asInt() != delivered()) open++;
        for (ObjectNode o : select(r, false, false)) if (o.get("Status").asInt() == delivered()) done++;
        if (status == delivered()) open = 0;
        ObjectNode c = NF.objectNode();
        c.put("OrderCount", open);
        c.put("DeliveredOrderCount", done);
        return c;
    }

    private JsonNode detailResponse(ObjectNode o, boolean florist) {
        if (florist && !o.path("IsFlorist").asBoolean()) {
            throw new Fail("Order item " + o.get("OrderProductId").asInt() + " is not a florist order");
        }
        return obj("OrderDetail", detail(o, florist));
    }

    private ObjectNode detail(ObjectNode o, boolean florist) {
        ObjectNode d = pick(o, "OrderProductId", "OrderNumber", "OrderCode", "WebsiteId", "Products", "Images",
                "Address", "CustomerId", "Phones", "IsFlorist", "FloristStatus", "CancelRequested", "ReceiverName",
                "ReceiverType", "Note", "CarId", "Refund", "Demands", "Latitude", "Longitude", "DeliveryOption");
        int code = o.path(florist ? "FloristStatus" : "Status").asInt();
        ObjectNode status = d.putObject("Status");
        status.put("Code", code);
        ObjectNode named = first(db.get(florist ? "FloristStatuses" : "OrderStatusList"),
                k -> k.get("Key").asText().equals(String.valueOf(code)));
        status.put("Name", named == null ? "" : named.get("Value").asText());
        ObjectNode info = d.putObject("DeliveryInfo");
        ObjectNode kv = info.putObject("Info");
        if (has(o, "ReceiverName")) {
            kv.put("Key", o.path("ReceiverType").asText("Receiver"));
            kv.put("Value", o.get("ReceiverName").asText());
        } else {
            kv.put("Key", "Address");
            kv.put("Value", o.path("Address").asText());
        }
        ObjectNode driver = o.path("DriverUserId").asInt() == 0 ? null : userById(o.get("DriverUserId").asInt());
        info.put("DriverName", driver == null ? null : driver.get("Name").asText());
        info.set("DeliveryDate", o.get("DeliveryDate"));
        info.set("DeliveryTime", has(o, "DeliveredTime") ? o.get("DeliveredTime") : o.get("DeliveryTime"));
        return d;
    }

    /** Sets the car (a driver's DriverId) and the delivery fields the request carries. */
    private void applyDelivery(ObjectNode o, JsonNode car, JsonNode delivered) {
        if (car != null && has(car, "CarId") && car.get("CarId").asInt() > 0) {
            ObjectNode d = driverByCar(car.get("CarId").asInt());
            o.put("CarId", d.get("DriverId").asInt());
            o.put("DriverUserId", d.get("UserId").asInt());
        }
        if (delivered != null) {
            if (has(delivered, "ReceiverName")) o.put("ReceiverName", delivered.get("ReceiverName").asText());
            if (has(delivered, "ReceiverType")) o.put("ReceiverType", delivered.get("ReceiverType").asText());
            if (has(delivered, "DeliveryTime")) o.put("DeliveredTime", delivered.get("DeliveryTime").asText());
            if (has(delivered, "Note")) o.put("Note", delivered.get("Note").asText());
        }
    }

    private JsonNode orderItemUpdate(Req r) {
        ObjectNode o = order(reqInt(r.body, "OrderProductId"));
        int status = reqInt(r.body, "Status");
        keyed(db.get("OrderStatusList"), status, "order status");
        applyDelivery(o, r.body, r.body);
        o.put("Status", status);
        if (status == delivered()) o.put("DeliveredOn", now());
        return updated(o, status);
    }

    private JsonNode floristStatusUpdate(Req r) {
        ObjectNode o = order(reqInt(r.body, "OrderProductId"));
        if (!o.path("IsFlorist").asBoolean()) {
            throw new Fail("Order item " + o.get("OrderProductId").asInt() + " is not a florist order");
        }
        int status = reqInt(r.body, "Status");
        keyed(db.get("FloristStatuses"), status, "florist status");
        applyDelivery(o, r.body.get("InFloristCar"), r.body.get("Delivered"));
        o.put("FloristStatus", status);
        return updated(o, status);
    }

    private static JsonNode updated(ObjectNode o, int status) {
        ObjectNode u = NF.objectNode();
        u.put("OrderProductId", o.get("OrderProductId").asInt());
        u.put("Status", status);
        return u;
    }

    private JsonNode refund(Req r) {
        ObjectNode o = order(reqInt(r.body, "OrderProductId"));
        ObjectNode reason = keyed(db.get("FloristRefundReasons"), reqInt(r.body, "RefundReasonId"), "refund reason");
        if (o.hasNonNull("Refund")) throw new Fail("Order item " + o.get("OrderProductId").asInt() + " is already refunded");
        ObjectNode ref = o.putObject("Refund");
        ref.put("ReasonId", reason.get("Key").asInt());
        ref.put("ReasonName", reason.get("Value").asText());
        ref.put("CreatedOn", now());
        o.put("RefundCode", "RF-" + o.get("OrderNumber").asText());
        return NF.objectNode();
    }

    private JsonNode cancelRequest(Req r) {
        ObjectNode o = order(reqInt(r.body, "OrderProductId"));
        if (o.path("CancelRequested").asBoolean()) {
            throw new Fail("A cancel request for order item " + o.get("OrderProductId").asInt() + " is already open");
        }
        if (o.get("Status").asInt() == delivered()) throw new Fail("A delivered order cannot be cancelled");
        o.put("CancelRequested", true);
        o.put("CancelRequestedOn", now());
        return NF.objectNode();
    }

    private JsonNode createDemand(Req r) {
        ObjectNode o = order(reqInt(r.body, "OrderProductId"));
        int subjectId = reqInt(r.body, "DemandSubjectId");
        ObjectNode subject = first(db.get("DemandSubjects"), s -> s.get("Id").asInt() == subjectId);
        if (subject == null) throw new Fail("Unknown demand subject: " + subjectId);
        ObjectNode d = arr(o, "Demands").addObject();
        d.put("DemandSubjectId", subjectId);
        d.put("Subject", subject.get("Name").asText());
        d.put("Description", optStr(r.body, "Description"));
        d.put("CreatedOn", now());
        return NF.objectNode();
    }

    /** Deliverable: assigned to a driver, not delivered yet and no cancel request open. */
    private JsonNode checkDeliver(Req r) {
        ObjectNode o = order(queryInt(r, "orderItemId"));
        boolean ok = o.get("Status").asInt() != delivered() && o.path("DriverUserId").asInt() != 0
                && !o.path("CancelRequested").asBoolean();
        return obj("IsCorrect", NF.booleanNode(ok));
    }

    private JsonNode customerCall(Req r) {
        ObjectNode o = order(reqInt(r.body, "OrderProductId"));
        JsonNode phones = o.path("Phones");
        if (phones.size() == 0) throw new Fail("Order item " + o.get("OrderProductId").asInt() + " has no phone");
        ObjectNode c = NF.objectNode();
        c.set("Phones", phones.deepCopy());
        c.put("PhoneNumber", phones.get(0).get("Number").asText());
        arr(o, "CustomerCalls").add(now());
        return c;
    }

    /** Car times for an order item (or for a car, i.e. a driver id, as the driver dialog asks). */
    private JsonNode carTimes(Req r) {
        int id = reqInt(r.body, "OrderItemId");
        if (first(db.get("Drivers"), d -> d.get("DriverId").asInt() == id) == null) order(id);
        return db.get("CarTimes").deepCopy();
    }

    // ------------------------------------------------------------------ franchise

    private List<ObjectNode> franchiseOrders(ObjectNode u) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode f : list(db.get("FranchiseOrders"))) {
            if (u == null || f.get("BranchId").asInt() == u.get("BranchId").asInt()) out.add(f);
        }
        return out;
    }

    /** Franchise orders still waiting for their image: Count/TotalCount orders, TotalPrice summed. */
    private JsonNode franchise(Req r, boolean withOrders) {
        ObjectNode out = NF.objectNode();
        ArrayNode orders = NF.arrayNode();
        double total = 0;
        int count = 0;
        for (ObjectNode f : franchiseOrders(user(r, false))) {
            if (has(f, "ImagePath")) continue;
            count++;
            for (ObjectNode p : list(f.get("Products"))) total += p.path("Price").asDouble() * p.path("Quantity").asInt(1);
            orders.add(pick(f, "OrderId", "Products"));
        }
        out.put("Count", count);
        if (withOrders) out.set("Orders", orders);
        out.put("TotalPrice", Math.round(total * 100) / 100.0);
        out.put("TotalCount", count);
        return out;
    }

    private JsonNode checkQrCode(Req r) {
        String code = reqStr(r.body, "QrCode").trim();
        ObjectNode f = null;
        for (ObjectNode n : franchiseOrders(user(r, false))) if (n.get("QrCode").asText().equals(code)) f = n;
        if (f == null) throw new Fail("QR code " + code + " was not found");
        f.put("QrCheckedOn", now());
        ObjectNode o = pick(f, "OrderId", "Products");
        o.put("QrCode", code);
        o.put("IsValid", true);
        return o;
    }

    private JsonNode franchiseImageResult(Req r) {
        int id = reqInt(r.body, "OrderId");
        String path = reqStr(r.body, "Path");
        ObjectNode f = first(db.get("FranchiseOrders"), n -> n.get("OrderId").asInt() == id);
        if (f == null) throw new Fail("Franchise order " + id + " was not found");
        f.put("ImagePath", path);
        return obj("OrderId", NF.numberNode(id));
    }

    // ------------------------------------------------------------------ locations

    private ObjectNode point(JsonNode b) {
        ObjectNode p = NF.objectNode();
        if (!has(b, "Latitude") || !has(b, "Longitude")) throw new Fail("Missing field: Latitude/Longitude");
        p.put("Latitude", b.get("Latitude").asDouble());
        p.put("Longitude", b.get("Longitude").asDouble());
        p.put("CreatedOn", now());
        return p;
    }

    /** Driver locations go to the URL the settings' SessionKey names; the key must match. */
    private JsonNode driverLocation(Req r) {
        String key = db.get("Settings").get("SessionKey").asText();
        String sent = r.rest.isEmpty() ? r.query.get("sessionKey") : r.rest;
        if (sent != null && !key.endsWith(sent)) throw new Fail("Unknown session key: " + sent);
        ObjectNode p = point(r.body);
        ObjectNode u = user(r, false);
        p.put("UserId", u == null ? 0 : u.get("UserId").asInt());
        arr(db, "DriverLocations").add(p);
        return NF.objectNode();
    }

    private JsonNode orderDelivered(Req r) {
        ObjectNode o = order(reqInt(r.body, "OrderProductId"));
        o.set("DeliveredLocation", point(r.body));
        return NF.objectNode();
    }

    private JsonNode userTracking(Req r) {
        ObjectNode p = point(r.body);
        p.put("UserId", user(r, true).get("UserId").asInt());
        arr(db, "UserTracking").add(p);
        return NF.objectNode();
    }

    // ------------------------------------------------------------------ chat

    private boolean chatVisible(ObjectNode u, ObjectNode c) {
        if (c.get("BranchId").asInt() != u.get("BranchId").asInt()) return false;
        return !isDriver(u) || order(c.get("OrderProductId").asInt()).path("DriverUserId").asInt() == u.get("UserId").asInt();
    }

    private static boolean unreadBy(ObjectNode m, int userId) {
        if (m.path("SenderUserId").asInt() == userId) return false;
        for (JsonNode n : m.path("ReadBy")) if (n.asInt() == userId) return false;
        return true;
    }

    private int unread(ObjectNode u) {
        int n = 0;
        for (ObjectNode c : list(db.get("Chats"))) {
            if (!chatVisible(u, c)) continue;
            for (ObjectNode m : list(c.get("MessageList"))) if (unreadBy(m, u.get("UserId").asInt())) n++;
        }
        return n;
    }

    private static ObjectNode message(ObjectNode m) {
        ObjectNode o = pick(m, "Message", "SenderType", "CreatedOn");
        o.put("CreatedOnString", shown(m.get("CreatedOn").asText()));
        return o;
    }

    private static ObjectNode chatJson(ObjectNode c, List<ObjectNode> messages) {
        ObjectNode o = pick(c, "ChatId", "OrderProductId", "ProductName", "Address", "ProductImage",
                "WantedDeliveryTime", "CustomerId");
        ArrayNode ms = o.putArray("MessageList");
        for (ObjectNode m : messages) ms.add(message(m));
        return o;
    }

    /** The user's chats, newest message first, one page (PageSize) at a time, with the last message. */
    private JsonNode chatList(Req r) {
        ObjectNode u = user(r, true);
        int page = Math.max(1, optInt(r.body, "Page", 1));
        int size = Math.max(1, db.path("PageSize").asInt(20));
        List<ObjectNode> chats = new ArrayList<>();
        for (ObjectNode c : list(db.get("Chats"))) if (chatVisible(u, c)) chats.add(c);
        chats.sort((a, b) -> lastOn(b).compareTo(lastOn(a)));
        ArrayNode out = NF.arrayNode();
        for (int i = (page - 1) * size; i < Math.min(chats.size(), page * size); i++) {
            ObjectNode c = chats.get(i);
            List<ObjectNode> ms = list(c.get("MessageList"));
            ObjectNode j = chatJson(c, ms.isEmpty() ? ms : ms.subList(ms.size() - 1, ms.size()));
            int unread = 0;
            for (ObjectNode m : ms) if (unreadBy(m, u.get("UserId").asInt())) unread++;
            j.put("UnreadCount", unread);
            j.put("IsChatAvailable", c.path("IsChatAvailable").asBoolean());
            out.add(j);
        }
        return obj("ChatList", out);
    }

    private static String lastOn(ObjectNode c) {
        JsonNode ms = c.path("MessageList");
        return ms.size() == 0 ? "" : ms.get(ms.size() - 1).path("CreatedOn").asText();
    }

    /** One chat; IsAll false gives the last 10 messages. Reading marks the messages read. */
    private JsonNode chatById(Req r) {
        ObjectNode u = user(r, true);
        ObjectNode c = chat(reqStr(r.body, "ChatId"));
        if (!chatVisible(u, c)) throw new Fail("Chat " + c.get("ChatId").asText() + " is not yours");
        List<ObjectNode> ms = list(c.get("MessageList"));
        boolean all = r.body.path("IsAll").asBoolean(false);
        List<ObjectNode> shown = all || ms.size() <= 10 ? ms : ms.subList(ms.size() - 10, ms.size());
        for (ObjectNode m : ms) if (unreadBy(m, u.get("UserId").asInt())) arr(m, "ReadBy").add(u.get("UserId").asInt());
        ObjectNode o = NF.objectNode();
        ObjectNode info = o.putObject("Info");
        info.put("IsChatAvailable", c.path("IsChatAvailable").asBoolean());
        info.set("InfoMessage", c.get("InfoMessage"));
        o.set("Chat", chatJson(c, shown));
        return o;
    }

    private JsonNode insertMessage(Req r) {
        ObjectNode u = user(r, true);
        ObjectNode c = chat(reqStr(r.body, "ChatId"));
        String text = reqStr(r.body, "Message").trim();
        if (!chatVisible(u, c)) throw new Fail("Chat " + c.get("ChatId").asText() + " is not yours");
        if (!c.path("IsChatAvailable").asBoolean()) {
            throw new Fail(c.path("InfoMessage").asText("This chat is closed"));
        }
        ObjectNode m = arr(c, "MessageList").addObject();
        m.put("Message", text);
        m.put("SenderType", db.path("UserSenderType").asInt(2));
        m.put("SenderUserId", u.get("UserId").asInt());
        m.put("CreatedOn", now());
        m.putArray("ReadBy").add(u.get("UserId").asInt());
        return obj("Message", pick(message(m), "Message", "CreatedOnString", "CreatedOn", "SenderType"));
    }

    // ------------------------------------------------------------------ files

    /** Stores the file part of a multipart body; returns its path on this server (/uploads/..). */
    private String storeUpload(Req r) {
        String type = r.headers.getOrDefault("content-type", "");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/") || !bm.find()) throw new Fail("Expected a multipart/form-data upload");
        Map<String, String> fields = new HashMap<>();
        String[] file = null;
        byte[] bytes = null;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < r.raw.length && r.raw[start] == '-' && r.raw[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(r.raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(r.raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher ctype = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            String partName = name.find() ? name.group(1) : "";
            if (fname.find()) {
                file = new String[]{fname.group(1), ctype.find() ? ctype.group(1).trim() : "application/octet-stream", partName};
                bytes = content;
            } else {
                fields.put(partName, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        if (file == null || bytes.length == 0) throw new Fail("The upload carries no file");
        String safe = file[0].replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = UUID.randomUUID().toString().substring(0, 8) + "_" + (safe.isEmpty() ? "image" : safe);
        uploads.put(stored, new Upload(file[1], bytes));
        ObjectNode meta = arr(db, "Uploads").addObject();
        meta.put("Path", "/uploads/" + stored);
        meta.put("FileName", file[0]);
        meta.put("Size", bytes.length);
        fields.forEach(meta::put);
        r.query.putAll(fields);
        return "/uploads/" + stored;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The order item image upload at the URL AppGetImageUploadPath gives (item id in the path). */
    private JsonNode orderItemImageUpload(Req r) {
        ObjectNode o = r.rest.isEmpty() ? null : order(parseId(r.rest));
        String path = storeUpload(r);
        ObjectNode meta = (ObjectNode) db.get("Uploads").get(db.get("Uploads").size() - 1);
        if (o == null) {
            String key = r.query.containsKey("OrderProductId") ? "OrderProductId" : "OrderItemId";
            try {
                o = order(queryInt(r, key));
            } catch (Fail f) {
                forget(path);
                throw f;
            }
        }
        String sent = r.query.containsKey("AuthToken") ? r.query.get("AuthToken") : r.headers.get("authtoken");
        if (sent != null && !sent.equals(db.get("Settings").get("AuthToken").asText())) {
            forget(path);
            throw new Fail("The upload auth token is wrong");
        }
        meta.put("OrderProductId", o.get("OrderProductId").asInt());
        return obj("Path", NF.textNode(path));
    }

    private void forget(String path) {
        uploads.remove(path.substring("/uploads/".length()));
        ArrayNode all = (ArrayNode) db.get("Uploads");
        all.remove(all.size() - 1);
    }

    /** Saves an uploaded image on the order item; later details list it in Images. */
    private JsonNode imageUploadResult(Req r) {
        ObjectNode o = order(reqInt(r.body, "OrderItemId"));
        int type = reqInt(r.body, "ImageType");
        String path = reqStr(r.body, "Path");
        String url = path.startsWith("http") ? path : r.base + (path.startsWith("/") ? "" : "/") + path;
        ObjectNode img = arr(o, "Images").addObject();
        img.put("ImageUrl", url);
        img.putNull("IsApprove");
        img.put("ProcessReasonName", "");
        img.put("Description", "Image type " + type);
        img.put("ImageType", type);
        return obj("ImageUrl", NF.textNode(url));
    }
}
