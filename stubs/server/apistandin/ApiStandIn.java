/*
 * Every request enters handle, which turns the body and query into one flat JSON object and then,
 * holding the instance lock, lets route dispatch on the path prefix to the portal, pay, face and
 * support-desk handlers. The test hooks are synchronized methods on the same instance. Unlike the
 * real services, it checks no request signatures, sends no mail and talks to no payment provider.
 * Codes, captchas and payment state therefore become visible only through those hooks.
 */
package apistandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers: the portal API (ApiClient, TokenClient), the pay server and its
 * pages (PayApiClient), the OAM reports (BindInfoApi), the face service (FaceHttpService) and the
 * support desk. A JDK HttpServer on 127.0.0.1; all state is in memory and built by earlier calls
 * (accounts, codes, tokens, devices, shares, friends, places, faces, orders). Answers are computed
 * from the request and that state. Orders stay unpaid unless a test calls markPaid.
 * start() runs one per class loader and points the app at it (system property api.base).
 */
public class ApiStandIn {
    private static ApiStandIn running;

    private final HttpServer server;
    private final String base;
    private int nextId = 1;

    /** One request as the server saw it. */
    public static class Request {
        public String path;
        public Map<String, String> headers = new LinkedHashMap<>();
        public JSONObject body;
    }

    private final List<Request> requests = new ArrayList<>();

    static class Account {
        String account;
        String password;
        String uuid;
        String token;
        String tokenSecret;
        String displayName = "";
        int emailAuth;
        int noticeType;
        String wxCode;
        int alexaBound;
        boolean mtool;
        int level;
    }

    static class Device {
        String uid;
        String owner;
        JSONObject info = new JSONObject();
        // account -> share
        Map<String, JSONObject> shares = new LinkedHashMap<>();
        List<JSONObject> faces = new ArrayList<>();
        List<JSONObject> cloudFiles = new ArrayList<>();
        Map<String, JSONObject> services = new LinkedHashMap<>();
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> tempTokens = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, JSONObject> addTokens = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> friends = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> places = new LinkedHashMap<>();
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> cards = new LinkedHashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private final List<JSONObject> tickets = new ArrayList<>();
    private String latestAppVersion = "1.0.0";
    /** The newest firmware published per model number (pkid): version, notes, image in the store. */
    private final Map<String, JSONObject> firmwares = new LinkedHashMap<>();

    private ApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Starts the stand-in once and sets api.base to it; the app's clients read that setting when
     * they are first loaded.
     */
    public static synchronized ApiStandIn start() throws IOException {
        if (running == null) {
            running = new ApiStandIn();
            System.setProperty("api.base", running.base);
        }
        return running;
    }

    public String base() {
        return base;
    }

    // The calls a test makes as the outside world: reading the mail, paying, a camera recording.

    /** The verification code last mailed to the account. */
    public synchronized String mailedCode(String account) {
        return codes.get(account);
    }

    /** The text of the captcha image issued for a temporary token. */
    public synchronized String captchaText(String tempToken) {
        return captchas.get(tempToken);
    }

    /** Marks an order paid, as the payment provider would. */
    public synchronized void markPaid(String orderId) throws JSONException {
        JSONObject order = orders.get(orderId).put("is_paid", 1).put("status", "1");
        // A paid data package adds its data to the card.
        JSONObject card = cards.get(order.optString("icc_id"));
        if (card != null) {
            card.put("data_total", card.getInt("data_total") + order.getInt("data_mb"))
                    .put("data_left", card.getInt("data_left") + order.getInt("data_mb"));
        }
        // A paid service order adds its days to the device's service, from its end if it still runs.
        Device d = devices.get(order.optString("uid"));
        JSONArray details = order.optJSONArray("details");
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; d != null && details != null && i < details.length(); i++) {
            String ident = details.getJSONObject(i).getString("service_ident");
            JSONObject s = d.services.get(ident);
            if (s == null) {
                s = new JSONObject().put("service_ident", ident).put("service_start", now).put("service_end", now);
                d.services.put(ident, s);
            }
            s.put("status", "1").put("service_end", Math.max(now, s.getLong("service_end"))
                    + details.getJSONObject(i).getLong("dayNum") * 86400);
        }
    }

    /**
     * PayPal suspends the subscription the order pays for, as it does when a payment of it fails:
     * the device's service lists it suspended, and it resumes only once the order is paid.
     */
    public synchronized void suspendSubscription(String orderId) throws JSONException {
        JSONObject order = orders.get(orderId);
        JSONObject detail = order.getJSONArray("details").getJSONObject(0);
        Device d = devices.get(order.getString("uid"));
        String ident = detail.getString("service_ident");
        long now = System.currentTimeMillis() / 1000;
        if (!d.services.containsKey(ident)) {
            d.services.put(ident, new JSONObject().put("service_ident", ident).put("service_start", now).put("service_end", now));
        }
        d.services.get(ident).put("is_auto_subscribe", true).put("auto_subscribe", new JSONArray().put(new JSONObject()
                .put("channel", "paypal").put("state", "5_suspended").put("pay_id", orderId)
                .put("cycle_month", detail.getInt("dayNum") / 30)));
    }

    /** The id of the order last made for the account, as the provider sees the trade being paid. */
    public synchronized String latestOrder(String account) {
        String latest = null;
        for (JSONObject order : orders.values()) {
            latest = order.optString("account").equals(account) ? order.optString("order_id") : latest;
        }
        return latest;
    }

    /** An order as the server keeps it. */
    public synchronized JSONObject order(String orderId) throws JSONException {
        return new JSONObject(orders.get(orderId).toString());
    }

    /**
     * A recording the camera uploaded to the cloud: a video entry (status 2) named as the camera
     * names it (day_time_event_seconds_part), its picture under uid/jpg and the clip's bytes under
     * uid/video in the object store (bucket "cloud").
     */
    public synchronized void addCloudFile(String uid, String name, long timeSec, byte[] clip) throws Exception {
        String img = uid + "/jpg/" + name + ".jpg";
        JSONObject file = new JSONObject().put("id", nextId++).put("device_uid", uid).put("uuid", name).put("realname", name)
                .put("img", img).put("event_time", timeSec).put("type", "video").put("status", 2)
                .put("bucket_name", "cloud").put("end_point", base).put("cp", 0)
                .put("date", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date(timeSec * 1000)));
        devices.get(uid).cloudFiles.add(file);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The picture is a blank 64 by 36 JPEG, all black, and not a frame from the clip.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        objects.put("/oss/cloud/" + img, picture.toByteArray());
        objects.put("/oss/cloud/" + uid + "/video/" + name + ".mp4", clip);
    }

    /** A camera that was handed an add token reports to the server and joins the account. */
    public synchronized void cameraRegisters(String requestId, String uid) throws Exception {
        JSONObject pending = addTokens.get(requestId);
        Device d = devices.get(uid);
        if (d == null) {
            d = addDevice(accounts.get(pending.getString("account")), new JSONObject(pending.toString()).put("device_uid", uid));
        }
        d.info.put("request_id", requestId);
    }

    /** A new app version is released; the version check offers it from now on. */
    public synchronized void releaseAppVersion(String version) {
        latestAppVersion = version;
    }

    /** A firmware for the model is published; the firmware check and device list name it from now on. */
    public synchronized void publishFirmware(int modelNum, String version, String notes) throws Exception {
        String key = "/oss/firmware/" + modelNum + "-" + version + ".bin";
        byte[] image = ("firmware " + modelNum + " " + version).getBytes(StandardCharsets.UTF_8);
        // The stored image is only a short UTF-8 text naming the model and version. Its md5 and
        // file_size match what is downloaded, but a camera that fetches it receives no real
        // firmware.
        objects.put(key, image);
        firmwares.put(String.valueOf(modelNum), new JSONObject().put("model_num", String.valueOf(modelNum))
                .put("version", version).put("dsc", notes).put("file_type", 1).put("file_size", image.length)
                .put("md5", hex(MessageDigest.getInstance("MD5").digest(image))).put("filename", base + key));
    }

    /** An installer account of the maintenance tool (its password as the app sends it). */
    public synchronized void addMtoolAccount(String account, String password, int level) {
        Account a = new Account();
        a.account = account;
        a.password = password;
        a.uuid = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString();
        a.mtool = true;
        a.level = level;
        accounts.put(account, a);
    }

    /** Whether the account's Alexa link is kept as made (1) or not (0). */
    public synchronized int alexaBound(String account) {
        return accounts.get(account).alexaBound;
    }

    /** What the server keeps of a device (a copy), or null when it has none under the UID. */
    public synchronized JSONObject device(String uid) {
        Device d = devices.get(uid);
        try {
            return d == null ? null : new JSONObject(d.info.toString()).put("owner", d.owner);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A camera loses power or network (false) or comes back (true); the server sees its state. */
    public synchronized void cameraOnline(String uid, boolean online) throws JSONException {
        devices.get(uid).info.getJSONObject("dynamic_info").put("online_state", online ? "1" : "0");
    }

    /** A 4G camera uses up the data of its SIM card. */
    public synchronized void useUpData(String iccid) throws JSONException {
        cards.get(iccid).put("traffic_remain_mb", "0");
    }

    /** The requests received on a path, oldest first. */
    public synchronized List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    // HTTP plumbing.

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        String type = "application/json";
        int status = 200;
        try {
            Request request = new Request();
            request.path = exchange.getRequestURI().getPath();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                request.headers.put(h.getKey().toLowerCase(Locale.US), h.getValue().get(h.getValue().size() - 1));
            }
            byte[] raw = readAll(exchange.getRequestBody());
            Object answer;
            // Unlike Alibaba Cloud OSS, Tencent COS and Amazon S3, these paths need no
            // authorization. A PUT answers with an empty JSON object rather than an empty body. A
            // GET returns whatever bytes were stored, labelled image/jpeg whatever they hold. A
            // missing key gets a plain-text 404 rather than the stores' XML error.
            if (request.path.matches("/(oss|cos|s3)/.+")) {
                // The object stores: PUT keeps the bytes under the path, GET gives them back.
                synchronized (this) {
                    requests.add(request);
                    if ("PUT".equals(exchange.getRequestMethod())) {
                        objects.put(request.path, raw);
                        answer = new JSONObject();
                    } else {
                        answer = objects.get(request.path);
                    }
                }
            } else {
                request.body = parseBody(request.headers.get("content-type"), raw, exchange.getRequestURI().getRawQuery());
                synchronized (this) {
                    requests.add(request);
                    answer = route(request);
                }
            }
            if (answer == null) {
                status = 404;
                out = ("no such path " + request.path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "image/jpeg";
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    /**
     * JSON bodies as they are; forms and multipart forms (files as the key "<name>.bytes", kept
     * in objects) as flat JSON; the query string joins in.
     */
    private JSONObject parseBody(String contentType, byte[] raw, String query) throws Exception {
        JSONObject body = new JSONObject();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            String latin = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : latin.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = between(head, "name=\"", "\"");
                if (head.contains("filename=")) {
                    String key = "upload/" + UUID.randomUUID() + "-" + between(head, "filename=\"", "\"");
                    objects.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
                    body.put(name, key);
                } else {
                    body.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (text.trim().startsWith("{")) {
            body = new JSONObject(text);
        } else {
            putForm(body, text);
        }
        putForm(body, query);
        return body;
    }

    private static void putForm(JSONObject body, String form) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                body.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int a = s.indexOf(start);
        if (a < 0) {
            return "";
        }
        a += start.length();
        return s.substring(a, s.indexOf(end, a));
    }

    // Answers.

    private static JSONObject ok(Object data) throws JSONException {
        JSONObject answer = new JSONObject().put("code", 0).put("msg", "success");
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    private static JSONObject fail(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    /** The old account API answers with state and reason. */
    private static JSONObject state(int reason) throws JSONException {
        return new JSONObject().put("state", reason == 0).put("reason", reason);
    }

    private String newId(String prefix) {
        return prefix + (nextId++);
    }

    private Account user(Request r) {
        String token = r.body.optString("token", "");
        if (token.isEmpty()) {
            token = r.headers.getOrDefault("x-ubia-auth-usertoken", "");
        }
        String account = sessions.get(token);
        return account == null ? null : accounts.get(account);
    }

    private Device ownedOrShared(Account a, String uid) {
        Device d = devices.get(uid);
        if (d == null || a == null) {
            return null;
        }
        // a share counts once its account accepted it (share_verify)
        return d.owner.equals(a.account) || d.shares.containsKey(a.account) && d.shares.get(a.account).optInt("status") == 1 ? d : null;
    }

    private Object route(Request r) throws Exception {
        String p = r.path;
        if (p.startsWith("/dev/api/")) {
            p = p.substring(4);
        }
        if (p.startsWith("/api/v2/")) {
            p = "/api/" + p.substring(8);
        }
        if (p.startsWith("/api/sobot/")) {
            // the support desk's product and title lists come through the portal
            p = p.substring(4);
        }
        if (p.startsWith("/api/oam/")) {
            JSONObject report = new JSONObject(r.body.toString()).put("kind", p.substring(9));
            reports.add(report);
            return new JSONObject().put("code", 0).put("count", reports.size());
        }
        if (p.startsWith("/api/")) {
            return portal(p.substring(5), r);
        }
        if (p.startsWith("/pay/")) {
            return pay(p.substring(5), r);
        }
        if (p.startsWith("/face/") || p.startsWith("/face-eu/")) {
            return face(p.substring(p.indexOf('/', 1) + 1), r);
        }
        if (p.startsWith("/sobot/")) {
            return sobot(p.substring(7), r);
        }
        return null;
    }

    private Object portal(String path, Request r) throws Exception {
        JSONObject b = r.body;
        switch (path) {
            case "alexa/login": {
                // Alexa account linking: the account signs in and gets the two linking addresses.
                Account a = accounts.get(b.optString("account"));
                if (a == null || !a.password.equals(b.optString("password"))) {
                    return new JSONObject().put("state", 0).put("msg", "wrong account or password");
                }
                // Both addresses point at /alexa/link on this server, which route does not serve,
                // so opening either one gives a 404. In Alexa's app-to-app account linking, these
                // addresses lead to the Alexa app and to Login with Amazon.
                String link = base + "/alexa/link?app=" + b.optString("app") + "&user=" + a.uuid;
                return new JSONObject().put("state", 1).put("alexa_app_url", link + "&via=app")
                        .put("lwa_fallback_url", link + "&via=web");
            }
            case "temp_token": {
                String token = newId("tmp");
                String secret = UUID.randomUUID().toString();
                tempTokens.put(token, secret);
                return state(0).put("Token", token).put("Token_secret", secret);
            }
            case "user/captcha": {
                if (!tempTokens.containsKey(b.optString("token"))) {
                    return fail(10003, "token invalid");
                }
                // The captcha is four digits derived from the token's hash. The stored object
                // holds those digits as UTF-8 text, and it is served from /face/captcha/ with the
                // image/jpeg type, so an image decoder finds no picture in it.
                String text = Integer.toString(1000 + Math.abs(b.optString("token").hashCode()) % 9000);
                captchas.put(b.optString("token"), text);
                String key = "captcha/" + b.optString("token") + ".jpg";
                objects.put(key, text.getBytes(StandardCharsets.UTF_8));
                return ok(new JSONObject().put("img", base + "/face/" + key));
            }
            case "user/verify_code": {
                String account = b.optString("account");
                boolean exists = accounts.containsKey(account);
                // type 1 registers a new account, 2 resets the password of an existing one.
                if (b.optInt("type") == 1 && exists) {
                    return fail(20003, "account exists");
                }
                if (b.optInt("type") == 2 && !exists) {
                    return fail(20002, "account not exist");
                }
                // No mail is sent here: the six-digit code is only kept in codes, and a test reads
                // it through mailedCode.
                String code = String.format(Locale.US, "%06d", Math.abs((account + nextId++).hashCode()) % 1000000);
                codes.put(account, code);
                return ok(null);
            }
            case "user/verify_code_check":
                return b.optString("code").equals(codes.get(b.optString("account"))) ? ok(null) : fail(10008, "code error");
            case "user/register":
            case "user/register_captcha": {
                String account = b.optString("account");
                if (accounts.containsKey(account)) {
                    return fail(20003, "account exists");
                }
                if (path.equals("user/register_captcha") ? !b.optString("captcha").equals(captchas.get(b.optString("temp_token")))
                        : !tempTokens.containsKey(b.optString("temp_token"))) {
                    return fail(10008, "code error");
                }
                Account a = new Account();
                a.account = account;
                a.password = b.optString("password");
                a.uuid = UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString();
                accounts.put(account, a);
                return ok(null);
            }
            case "user/login":
                return login(b);
            case "user/logout":
                sessions.remove(b.optString("token"));
                return ok(null);
            case "user/change_pwd": {
                Account a = user(r);
                if (a == null) {
                    return fail(10003, "token invalid");
                }
                // The account screen sends both passwords as typed; they are kept in the form
                // sign-in sends.
                if (!a.password.equals(signed(b.optString("pwd_old")))) {
                    return fail(20005, "password error");
                }
                a.password = signed(b.optString("pwd_new"));
                return ok(null);
            }
            case "user/reset_pwd": {
                Account a = accounts.get(b.optString("account"));
                if (a == null) {
                    return fail(20002, "account not exist");
                }
                // The reset screen sends its temporary token in the header, and the new password as
                // typed: it is kept in the form sign-in sends.
                if (!tempTokens.containsKey(b.optString("token", r.headers.getOrDefault("x-ubia-auth-usertoken", ""))) && user(r) != a) {
                    return fail(10003, "token invalid");
                }
                a.password = signed(b.optString("password"));
                return ok(null);
            }
            case "user/deregister": {
                Account a = user(r);
                if (a == null) {
                    return fail(10003, "token invalid");
                }
                // action 1 mails a code; action 2 removes the account with that code.
                if (b.optInt("action") == 1) {
                    codes.put(a.account, String.format(Locale.US, "%06d", Math.abs((a.account + nextId++).hashCode()) % 1000000));
                    return ok(null);
                }
                if (!b.optString("code").equals(codes.get(a.account))) {
                    return fail(10008, "code error");
                }
                accounts.remove(a.account);
                sessions.values().remove(a.account);
                devices.values().removeIf(d -> d.owner.equals(a.account));
                return ok(null);
            }
            case "oauth/register": {
                if (accounts.containsKey(b.optString("account"))) {
                    return state(20003);
                }
                Account a = new Account();
                a.account = b.optString("account");
                a.password = b.optString("password");
                a.uuid = UUID.nameUUIDFromBytes(a.account.getBytes(StandardCharsets.UTF_8)).toString();
                accounts.put(a.account, a);
                return state(0);
            }
            case "mt/login": {
                Account a = accounts.get(b.optString("account"));
                if (a == null || !a.mtool) {
                    return fail(20002, "account not exist");
                }
                if (!a.password.equals(b.optString("password"))) {
                    return fail(20005, "password error");
                }
                a.token = newId("mt");
                sessions.put(a.token, a.account);
                return ok(new JSONObject().put("token", a.token).put("level", a.level));
            }
            case "mt/logout":
                return ok(null);
            default:
                break;
        }
        Account a = user(r);
        // Served with or without a signed-in user (the main screen asks for them signed in).
        if (path.equals("region") || path.equals("ip_info") || path.equals("app/config")
                || path.equals("app/version_check") || path.equals("mobile_info") || path.equals("device/firmware_check")) {
            return open(path, b);
        }
        if (a == null) {
            return path.startsWith("oauth/") ? state(10003) : fail(10003, "token invalid");
        }
        if (path.startsWith("oauth/")) {
            return oauth(path.substring(6), b, a);
        }
        if (path.startsWith("mt/")) {
            return mtool(path.substring(3), b, a);
        }
        if (path.startsWith("card/")) {
            return card(path.substring(5), b, a);
        }
        JSONObject payAnswer = services(path, b, a);
        return payAnswer != null ? payAnswer : account(path, b, a, r);
    }

    private JSONObject login(JSONObject b) throws Exception {
        Account a = accounts.get(b.optString("account"));
        if (a == null) {
            return fail(20002, "account not exist");
        }
        if (!a.password.equals(b.optString("password"))) {
            return fail(20005, "password error");
        }
        a.token = UUID.randomUUID().toString();
        a.tokenSecret = UUID.randomUUID().toString();
        sessions.put(a.token, a.account);
        // These key pairs are built from the account's uuid and grant nothing, since the
        // object-store paths here check no keys.
        JSONObject keyPair = new JSONObject().put("key", "k-" + a.uuid).put("secret", "s-" + a.uuid);
        return ok(new JSONObject().put("Token", a.token).put("Token_secret", a.tokenSecret).put("uuid", a.uuid)
                .put("kuid", a.uuid.substring(0, 8)).put("login_node", "standin").put("notice_type", a.noticeType)
                .put("email_auth", a.emailAuth).put("extra", new JSONObject().put("display_name", a.displayName))
                .put("app_config", new JSONObject().put("ai", keyPair).put("cloud", keyPair).put("tencent_cloud", keyPair)));
    }

    /** Calls that need no user. */
    private JSONObject open(String path, JSONObject b) throws Exception {
        switch (path) {
            case "region": {
                // The country comes from the content fetched from the region page, else the
                // caller's place, as ip_info gives it (a language is no country code).
                String country = b.optString("content").isEmpty() ? Locale.getDefault().getCountry()
                        : new JSONObject(b.optString("content")).optString("country_code");
                return ok(new JSONObject().put("country_code", country).put("region_name", "region-" + country)
                        .put("third_party_url", ""));
            }
            // The country is the JVM's default locale country, not one looked up from the
            // request's address, so every client gets the same answer.
            case "ip_info":
                // the network check reads the country at the top, as countryCode
                return ok(new JSONObject().put("country_code", Locale.getDefault().getCountry()))
                        .put("countryCode", Locale.getDefault().getCountry());
            case "app/config":
                return ok(new JSONObject().put("firmware_ver_check", new JSONObject()
                        .put("version_range", new JSONArray().put(new JSONArray().put("0.0.0.0").put(latestAppVersion)))
                        .put("query_period_sec", 86400)));
            case "app/version_check": {
                boolean newer = compareVersions(latestAppVersion, b.optString("app_version")) > 0;
                return ok(new JSONObject().put("new_version", newer ? latestAppVersion : "")
                        .put("release_info", newer ? "version " + latestAppVersion : ""));
            }
            case "device/firmware_check":
                if (firmwares.containsKey(b.optString("pkid"))) {
                    return ok(new JSONObject(firmwares.get(b.optString("pkid")).toString()));
                }
                return ok(new JSONObject().put("need_update", 0).put("version", b.optString("version")));
            default:
                return ok(null);
        }
    }

    private static int compareVersions(String x, String y) {
        String[] a = x.split("\\.");
        String[] c = y.split("\\.");
        for (int i = 0; i < Math.max(a.length, c.length); i++) {
            int d = Integer.compare(i < a.length ? parse(a[i]) : 0, i < c.length ? parse(c[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Device addDevice(Account a, JSONObject b) throws Exception {
        String uid = b.optString("device_uid");
        Device d = devices.get(uid);
        if (d == null) {
            d = new Device();
            d.uid = uid;
            d.owner = a.account;
            devices.put(uid, d);
        }
        d.info.put("device_uid", uid).put("device_name", b.optString("name")).put("device_user", b.optString("login_id", "admin"))
                .put("device_pwd", b.optString("login_pwd")).put("location", b.optString("location"))
                .put("address_id", String.valueOf(b.optInt("family_id"))).put("model_num", String.valueOf(b.optString("model_num", "0")))
                .put("belong_uid", b.optString("belong")).put("time_diff", b.optInt("time_diff")).put("dev_func", b.optInt("dev_func"))
                .put("device_type", b.optInt("type"))
                .put("add_utc", System.currentTimeMillis() / 1000).put("is_owner", true).put("is_notice_enabled", b.optBoolean("notice", true))
                .put("permissions", "").put("zone_id", 0).put("product_id", 0).put("alexa_status", 0)
                .put("card_info", new JSONObject().put("icc_id", b.optString("icc_id")).put("expire_utc", 0)
                        .put("is_ubia_card", !b.optString("icc_id").isEmpty()).put("is_flag_import", false))
                .put("dynamic_info", new JSONObject().put("battery", 100).put("signal", 4).put("online_state", "1").put("is_battery_charging", false).put("latest_active_utc", System.currentTimeMillis() / 1000));
        if (!b.optString("icc_id").isEmpty()) {
            // A card of our own with 1 GB for 30 days, as the card service reports it.
            java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            long now = System.currentTimeMillis();
            cards.put(b.optString("icc_id"), new JSONObject().put("icc_id", b.optString("icc_id")).put("device_uid", uid)
                    .put("batch", "2026-01").put("operator", "cmcc").put("flow_unlimit", false).put("data_total", 1024)
                    .put("data_used", 0).put("data_left", 1024).put("activated_at", time.format(new java.util.Date(now)))
                    .put("expired_at", time.format(new java.util.Date(now + 30 * 86400000L))).put("packages", new JSONArray()));
        }
        return d;
    }

    /** The old device calls of TokenClient. */
    private JSONObject oauth(String path, JSONObject b, Account a) throws Exception {
        Device d = devices.get(b.optString("device_uid"));
        switch (path) {
            case "device_add":
                if (d != null && !d.owner.equals(a.account)) {
                    return state(207);
                }
                addDevice(a, b);
                return state(0);
            case "device_delete":
                if (d == null || !d.owner.equals(a.account)) {
                    return fail(10010, "not owner");
                }
                devices.remove(d.uid);
                return ok(null);
            case "voip_device":
                if (d == null) {
                    return state(10010);
                }
                d.info.put("voip", b.optInt("operate"));
                return state(0);
            default:
                return null;
        }
    }

    private JSONObject account(String path, JSONObject b, Account a, Request r) throws Exception {
        Device d = ownedOrShared(a, b.optString("device_uid", b.optString("uid")));
        switch (path) {
            case "user/info_update":
                a.displayName = b.optString("display_name");
                return ok(null);
            case "user/email_auth_send":
                codes.put(a.account, String.format(Locale.US, "%06d", Math.abs((a.account + nextId++).hashCode()) % 1000000));
                return ok(null);
            case "user/email_auth":
                return ok(new JSONObject().put("email_auth", a.emailAuth));
            case "user/wx_bind":
                // an account's WeChat is replaced only once the user confirmed it (checked)
                if (a.wxCode != null && !b.optBoolean("checked")) {
                    return fail(20009, "WeChat already bound");
                }
                a.wxCode = b.optString("code");
                return ok(null);
            case "user/link_account":
                return a.password.equals(b.optString("password")) ? ok(null) : fail(20005, "password error");
            case "user/notice_type":
                a.noticeType = b.optInt("notice_type");
                return ok(null);
            case "user/device_list": {
                JSONArray list = new JSONArray();
                // the old form (list) names the fields its own way and asks for one type (1 boxes)
                JSONArray old = new JSONArray();
                for (Device each : devices.values()) {
                    if (ownedOrShared(a, each.uid) != null) {
                        JSONObject v = view(each, a);
                        list.put(v);
                        if (!b.has("type") || b.optInt("type") == each.info.optInt("device_type")) {
                            old.put(new JSONObject(v.toString()).put("name", v.optString("device_name"))
                                    .put("cam_pwd", v.optString("device_pwd")).put("cam_user", v.optString("device_user"))
                                    .put("belong", v.optString("belong_uid")).put("family", v.optInt("address_id")));
                        }
                    }
                }
                // The firmware published per model (publishFirmware).
                return ok(new JSONObject().put("items", list).put("infos", list).put("list", old)
                        .put("firmware_ver", new JSONArray(firmwares.values()))
                        .put("count", new JSONObject().put("total", list.length())));
            }
            case "user/device_info":
            case "user/device_dynamic": {
                JSONArray items = new JSONArray();
                JSONArray states = new JSONArray();
                JSONArray uids = b.optJSONArray("uids");
                for (int i = 0; uids != null && i < uids.length(); i++) {
                    Device each = ownedOrShared(a, uids.getString(i));
                    if (each != null) {
                        JSONObject v = view(each, a);
                        items.put(v);
                        JSONObject dyn = v.getJSONObject("dynamic_info");
                        states.put(new JSONObject().put("device_uid", each.uid).put("battery", dyn.getInt("battery"))
                                .put("battery_flag", dyn.getBoolean("is_battery_charging")).put("signal", dyn.getInt("signal"))
                                .put("online_state", Integer.parseInt(dyn.getString("online_state")))
                                .put("latest_active_utc", dyn.getLong("latest_active_utc")));
                    }
                }
                return ok(new JSONObject().put("items", items).put("dynamic_states", states).put("ticket_new_reply", false));
            }
            case "user/device_add": {
                Device existing = devices.get(b.optString("device_uid"));
                if (existing != null && !existing.owner.equals(a.account)) {
                    return fail(10009, "device bound to another account");
                }
                Device added = addDevice(a, b);
                // the bound device's token (a box hands it to its set-up) and its Alexa state
                added.info.put("device_token", newId("devtoken"));
                return ok(new JSONObject().put("device_token", added.info.getString("device_token")).put("import", false)
                        .put("alexa", new JSONObject().put("alexa_id", "alexa-" + added.uid)
                                .put("status", added.services.containsKey("Alexa") ? 1 : 0).put("timestamp_end", 0)));
            }
            case "user/device_add_token": {
                // The app hands the request id and temporary token to the camera (QR code, sound
                // or Wi-Fi); the camera reports with them, see cameraRegisters.
                String requestId = newId("req");
                addTokens.put(requestId, new JSONObject(b.toString()).put("account", a.account));
                return ok(new JSONObject().put("request_id", requestId).put("temp_token", newId("addtmp"))
                        .put("family_id", b.optInt("family_id")).put("user_uuid", a.uuid));
            }
            case "user/device_add_query": {
                JSONObject pending = addTokens.get(b.optString("request_id"));
                if (pending == null) {
                    return fail(10010, "no such request");
                }
                // Status 0 while the camera has not reported, 1 once it joined this account, 2
                // when it is bound to another one.
                for (Device each : devices.values()) {
                    if (b.optString("request_id").equals(each.info.optString("request_id"))) {
                        boolean mine = each.owner.equals(a.account);
                        return ok(new JSONObject().put("status", mine ? 1 : 2).put("device_uid", each.uid)
                                .put("name", each.info.optString("device_name")).put("family_id", pending.optInt("family_id"))
                                .put("request_id", b.optString("request_id")).put("zone_id", 0)
                                .put("alexa_is_bound", "0").put("alexa_service", each.services.containsKey("Alexa") ? "1" : "0"));
                    }
                }
                return ok(new JSONObject().put("status", 0).put("request_id", b.optString("request_id")));
            }
            case "user/device_update": {
                if (d == null) {
                    return fail(10010, "no such device");
                }
                for (String key : new String[]{"name", "login_pwd", "location"}) {
                    if (b.has(key)) {
                        d.info.put(key.equals("name") ? "device_name" : key.equals("login_pwd") ? "device_pwd" : key, b.get(key));
                    }
                }
                return ok(null);
            }
            case "user/device_notice": {
                if (d == null) {
                    return fail(10010, "no such device");
                }
                d.info.put("is_notice_enabled", b.optInt("type") == 1).put("notice_action", b.optInt("action"));
                return ok(null);
            }
            case "user/device_service":
            case "user/face_service": {
                // Every kind is listed per device; a kind never opened is an empty entry (no note).
                JSONArray list = new JSONArray();
                for (Device each : devices.values()) {
                    if (ownedOrShared(a, each.uid) != null) {
                        // in the form DeviceServiceJsonBean reads: uid, services by name, a plan
                        // not taken with status "0" and no dates
                        JSONObject kinds = new JSONObject();
                        for (String ident : new String[]{"Ucloud", "Alexa", "FaceID"}) {
                            JSONObject taken = each.services.get(ident);
                            kinds.put(ident, taken != null ? serviceView(taken)
                                    : new JSONObject().put("service_ident", ident).put("status", "0"));
                        }
                        list.put(new JSONObject().put("uid", each.uid).put("id", list.length() + 1)
                                .put("name", each.info.optString("device_name")).put("bind_times", 1).put("services", kinds));
                    }
                }
                return ok(new JSONObject().put("list", list).put("total", list.length()));
            }
            case "user/service_trial": {
                if (d == null) {
                    return fail(10010, "no such device");
                }
                String ident = b.optString("service_ident", "Ucloud");
                if (d.services.containsKey(ident)) {
                    return fail(40001, "trial used");
                }
                long now = System.currentTimeMillis() / 1000;
                d.services.put(ident, new JSONObject().put("service_ident", ident).put("status", "1")
                        .put("service_start", now).put("service_end", now + 7 * 86400));
                d.info.put("has_cloud_storage", true);
                return ok(null);
            }
            case "alexa/status":
            case "alexa/account_status": {
                if (d == null && path.equals("alexa/status")) {
                    return fail(10010, "no such device");
                }
                if (d == null && b.has("is_bound")) {
                    // the account link's result, as the link page reports it
                    a.alexaBound = b.getInt("is_bound");
                    return ok(new JSONObject().put("is_bound", a.alexaBound));
                }
                JSONObject alexa = d == null ? null : d.services.get("Alexa");
                return ok(new JSONObject().put("alexa_id", d == null ? "" : "alexa-" + d.uid)
                        .put("timestamp_end", alexa == null ? 0 : alexa.getLong("service_end")).put("is_bound", alexa == null ? 0 : 1));
            }
            case "alexa/update":
                if (d == null) {
                    return fail(10010, "no such device");
                }
                return ok(new JSONObject().put("alexa_status", d.services.containsKey("Alexa") ? 1 : 0));
            case "user/cloud_list": {
                // the list names its devices in an array
                JSONArray uids = b.optJSONArray("device_uid");
                Device listed = uids == null ? d : ownedOrShared(a, uids.optString(0));
                // the day asked for: event times at or after its first timestamp and before its second
                JSONArray day = b.optJSONArray("timestamp");
                JSONArray list = new JSONArray();
                if (listed != null) {
                    for (JSONObject f : listed.cloudFiles) {
                        long at = f.getLong("event_time");
                        if (day != null && (at < day.getLong(0) || at >= day.getLong(1))) {
                            continue;
                        }
                        list.put(new JSONObject(f.toString()).put("cloud", listed.services.containsKey("Ucloud") ? 1 : 0));
                    }
                }
                return ok(new JSONObject().put("list", list).put("count", new JSONObject().put("total", list.length()))
                        .put("cloud", listed != null && listed.services.containsKey("Ucloud") ? 1 : 0)
                        .put("service", listed != null && listed.services.containsKey("Ucloud")).put("time_diff", b.optInt("time_diff")));
            }
            case "user/cloud_calendar": {
                List<String> days = new ArrayList<>();
                if (d != null) {
                    for (JSONObject f : d.cloudFiles) {
                        String date = f.getString("date");
                        if (date.startsWith(b.optString("date")) && !days.contains(date.substring(8))) {
                            days.add(date.substring(8));
                        }
                    }
                }
                return ok(new JSONObject().put("date", b.optString("date")).put("days", new JSONArray(days)));
            }
            case "user/cloud_delete": {
                if (d == null || !d.owner.equals(a.account)) {
                    return fail(10010, "not owner");
                }
                // the files named in the uuid array (names may hold "/", which JSON text escapes)
                java.util.Set<String> gone = new java.util.HashSet<>();
                JSONArray uuids = b.optJSONArray("uuid");
                for (int i = 0; uuids != null && i < uuids.length(); i++) {
                    gone.add(uuids.getString(i));
                }
                d.cloudFiles.removeIf(f -> gone.contains(f.optString("uuid")));
                return ok(null);
            }
            case "user/cloud_video_url": {
                // A link to the recording's clip in the object store that the server signs and that expires.
                String key = "/oss/" + b.optString("bucket_name") + "/" + b.optString("image");
                int lifetime = 3600;
                long expires = System.currentTimeMillis() / 1000 + lifetime;
                // The expires and sign parameters are never checked. The object-store branch of
                // handle looks objects up by path without the query, so this link keeps working
                // after it expires or with an altered sign. Alibaba Cloud OSS, by contrast,
                // refuses an expired or wrongly signed URL. The sign is a plain SHA-1 of the key,
                // the expiry and the user token, not the store's HMAC signature.
                String sign = hex(MessageDigest.getInstance("SHA-1").digest((key + expires + a.token).getBytes(StandardCharsets.UTF_8)));
                return new JSONObject().put("code", 0).put("message", "success").put("data", new JSONObject()
                        .put("guid", b.optString("guid")).put("cloud_provider", b.optString("cloud_provider"))
                        .put("expired_second", lifetime).put("video_url", base + key + "?expires=" + expires + "&sign=" + sign));
            }
            case "user/family_list": {
                return ok(new JSONArray(places.getOrDefault(a.account, new ArrayList<>())));
            }
            case "user/family":
                return family(b, a);
            case "user/friend_list": {
                List<JSONObject> mine = new ArrayList<>(friends.getOrDefault(a.account, new ArrayList<>()));
                // an account that shared a camera with this one is listed with it, to be accepted
                for (Device each : devices.values()) {
                    boolean listed = mine.stream().anyMatch(f -> f.optString("friend_account").equals(each.owner));
                    Account owner = accounts.get(each.owner);
                    if (each.shares.containsKey(a.account) && !listed && owner != null) {
                        mine.add(new JSONObject().put("id", 0).put("friend_account", owner.account).put("friend_uid", owner.uuid)
                                .put("uuid", owner.uuid).put("friend_user_name", owner.displayName).put("is_orig", 0).put("status", 1));
                    }
                }
                int page = Math.max(1, b.optInt("page", 1));
                int pageNum = 10;
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * pageNum; i < Math.min(mine.size(), page * pageNum); i++) {
                    JSONObject f = new JSONObject(mine.get(i).toString());
                    JSONArray shared = new JSONArray();
                    for (Device each : devices.values()) {
                        JSONObject share = each.shares.get(f.getString("friend_account"));
                        if (each.owner.equals(a.account) && share != null) {
                            shared.put(new JSONObject().put("id", share.getInt("id")).put("device_uid", each.uid)
                                    .put("name", each.info.optString("device_name")).put("uuid", each.uid).put("is_orig", 1)
                                    .put("status", share.getInt("status")));
                        }
                        JSONObject offered = each.shares.get(a.account);
                        if (each.owner.equals(f.getString("friend_account")) && offered != null) {
                            shared.put(new JSONObject().put("id", offered.getInt("id")).put("device_uid", each.uid)
                                    .put("name", each.info.optString("device_name")).put("uuid", offered.getString("uuid"))
                                    .put("is_orig", 0).put("status", offered.getInt("status")));
                        }
                    }
                    list.put(f.put("share_devices", shared));
                }
                return ok(new JSONObject().put("list", list).put("count", new JSONObject().put("page_num", pageNum)));
            }
            case "user/friend": {
                // actions as the app sends them: 1 asks the account to be a friend, 2 accepts an
                // asking friend and 3 declines one, 4 deletes; both sides keep the pair under one id
                List<JSONObject> mine = friends.computeIfAbsent(a.account, k -> new ArrayList<>());
                String action = b.optString("action");
                if (!action.equals("1")) {
                    JSONObject pair = null;
                    for (JSONObject f : mine) {
                        if (f.optInt("id") == b.optInt("id")) {
                            pair = f;
                        }
                    }
                    if (pair == null || action.equals("2") && pair.optInt("is_orig") != 0) {
                        return fail(20002, "no such friend");
                    }
                    int id = pair.getInt("id");
                    for (String side : new String[]{a.account, pair.getString("friend_account")}) {
                        for (JSONObject f : new ArrayList<>(friends.getOrDefault(side, new ArrayList<>()))) {
                            if (f.optInt("id") == id && action.equals("2")) {
                                f.put("status", 1);
                            } else if (f.optInt("id") == id) {
                                friends.get(side).remove(f);
                            }
                        }
                    }
                    return ok(null);
                }
                Account other = accounts.get(b.optString("account"));
                if (other == null) {
                    return fail(20002, "account not exist");
                }
                if (other == a) {
                    return fail(20001, "own account");
                }
                for (JSONObject f : mine) {
                    if (f.getString("friend_account").equals(other.account)) {
                        return fail(10009, "already a friend");
                    }
                }
                int id = nextId++;
                mine.add(new JSONObject().put("id", id).put("friend_account", other.account).put("friend_uid", other.uuid)
                        .put("uuid", other.uuid).put("friend_user_name", other.displayName).put("is_orig", 1).put("status", 0));
                friends.computeIfAbsent(other.account, k -> new ArrayList<>()).add(new JSONObject().put("id", id)
                        .put("friend_account", a.account).put("friend_uid", a.uuid).put("uuid", a.uuid)
                        .put("friend_user_name", a.displayName).put("is_orig", 0).put("status", 0));
                return ok(null);
            }
            case "user/friend_remark": {
                for (JSONObject f : friends.getOrDefault(a.account, new ArrayList<>())) {
                    if (f.getString("uuid").equals(b.optString("friends_uuid"))) {
                        f.put("friend_user_name", b.optString("friend_remark_name"));
                        return ok(null);
                    }
                }
                return fail(20002, "no such friend");
            }
            case "user/email_candidates": {
                JSONArray users = new JSONArray();
                for (Account each : accounts.values()) {
                    if (!b.optString("email").isEmpty() && each.account.startsWith(b.optString("email")) && each != a) {
                        users.put(new JSONObject().put("account", each.account).put("name", each.displayName));
                    }
                }
                return ok(new JSONObject().put("users", users));
            }
            default:
                return share(path, b, a, d);
        }
    }

    /** A device's service as the service list shows it: dates as days, status 2 once it ended. */
    private static JSONObject serviceView(JSONObject s) throws Exception {
        if (s == null) {
            return new JSONObject();
        }
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long end = s.getLong("service_end");
        return new JSONObject().put("service_ident", s.getString("service_ident")).put("note", s.getString("service_ident"))
                .put("service_package", s.getString("service_ident")).put("status", end * 1000 < System.currentTimeMillis() ? "2" : "1")
                .put("service_start", day.format(new java.util.Date(s.getLong("service_start") * 1000)))
                .put("service_end", day.format(new java.util.Date(end * 1000)))
                .put("is_auto_subscribe", s.optBoolean("is_auto_subscribe")).put("auto_subscribe", s.optJSONArray("auto_subscribe"));
    }

    private JSONObject view(Device d, Account a) throws Exception {
        JSONObject v = new JSONObject(d.info.toString());
        v.put("is_owner", d.owner.equals(a.account)).put("has_cloud_storage", d.services.containsKey("Ucloud"));
        JSONObject card = cards.get(v.getJSONObject("card_info").optString("icc_id"));
        // The traffic fields warn of a card running out; the server sends them only then.
        if (card != null && card.has("traffic_remain_mb")) {
            v.getJSONObject("card_info").put("traffic_remain_mb", card.getString("traffic_remain_mb"))
                    .put("traffic_remain_day", card.optString("traffic_remain_day", null));
        }
        JSONObject share = d.shares.get(a.account);
        if (share != null) {
            v.put("permissions", share.getString("permissions")).put("role_name", share.optString("role_name"));
        }
        return v;
    }

    private JSONObject family(JSONObject b, Account a) throws Exception {
        List<JSONObject> mine = places.computeIfAbsent(a.account, k -> new ArrayList<>());
        JSONObject place = null;
        for (JSONObject each : mine) {
            if (each.getInt("id") == b.optInt("id")) {
                place = each;
            }
        }
        // type 1 adds, 2 deletes (LocalListActivity), 3 edits (LocalAddActivity).
        int type = b.optInt("type");
        if (type == 2) {
            if (place == null) {
                return fail(10010, "no such place");
            }
            mine.remove(place);
            return ok(null);
        }
        if (place == null) {
            if (type == 3) {
                return fail(10010, "no such place");
            }
            place = new JSONObject().put("id", nextId++);
            mine.add(place);
        }
        String country = b.optString("country_code");
        place.put("name", b.optString("name")).put("country_code", country).put("province", b.optString("province"))
                .put("city", b.optString("city")).put("addr_1", b.optString("addr1")).put("addr_2", b.optString("addr2"))
                .put("zip_code", b.optString("zip_code")).put("zone_id", country.equals("CN") ? 0 : country.startsWith("E") ? 2 : 1);
        return ok(new JSONObject().put("id", place.getInt("id")).put("zoneId", place.getInt("zone_id")));
    }

    private JSONObject share(String path, JSONObject b, Account a, Device d) throws Exception {
        switch (path) {
            case "user/share": {
                Account to = accounts.get(b.optString("account"));
                if (to == null) {
                    return fail(20002, "account not exist");
                }
                if (d == null || !d.owner.equals(a.account) || to == a) {
                    return fail(20001, "not allowed");
                }
                if (d.shares.containsKey(to.account)) {
                    return fail(10009, "already shared");
                }
                d.shares.put(to.account, new JSONObject().put("id", nextId++).put("permissions", b.optString("permissions"))
                        .put("role_name", b.optString("role_name")).put("status", 0).put("uuid", newId("share"))
                        .put("create_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date())));
                return ok(null);
            }
            case "user/unshare": {
                if (d == null || !d.owner.equals(a.account) && !a.account.equals(b.optString("account"))) {
                    return fail(10010, "not allowed");
                }
                return d.shares.remove(b.optString("account")) != null ? ok(null) : fail(10010, "not shared");
            }
            case "user/share_list": {
                JSONArray list = new JSONArray();
                if (d != null && d.owner.equals(a.account)) {
                    for (Map.Entry<String, JSONObject> e : d.shares.entrySet()) {
                        list.put(new JSONObject(e.getValue().toString()).put("device_uid", d.uid).put("to_user_account", e.getKey())
                                .put("to_user_name", accounts.containsKey(e.getKey()) ? accounts.get(e.getKey()).displayName : ""));
                    }
                }
                return ok(list);
            }
            case "user/share_info":
            case "user/share_update": {
                for (Device each : devices.values()) {
                    for (JSONObject share : each.shares.values()) {
                        if (share.getInt("id") == b.optInt("id") && each.owner.equals(a.account)) {
                            if (path.equals("user/share_update")) {
                                share.put("permissions", b.optString("permissions"));
                            }
                            return ok(new JSONObject().put("permissions", share.getString("permissions")));
                        }
                    }
                }
                return fail(10010, "no such share");
            }
            case "user/share_permissions": {
                // The permissions a share can grant, with their ids.
                JSONArray list = new JSONArray();
                String[] names = {"talk", "ptz", "lock", "playback", "setting"};
                for (int i = 0; i < names.length; i++) {
                    list.put(new JSONObject().put("id", i + 1).put("name", names[i]));
                }
                return ok(list);
            }
            case "user/share_pending": {
                JSONArray list = new JSONArray();
                for (Device each : devices.values()) {
                    JSONObject share = each.shares.get(a.account);
                    if (share != null && share.getInt("status") == 0) {
                        list.put(new JSONObject().put("from_user", each.owner).put("name", each.info.optString("device_name"))
                                .put("uuid", share.getString("uuid")));
                    }
                }
                return ok(list);
            }
            case "user/share_verify": {
                for (Device each : devices.values()) {
                    JSONObject share = each.shares.get(a.account);
                    if (share != null && share.getString("uuid").equals(b.optString("uuid"))) {
                        // type 1 accepts the share, anything else declines it.
                        if (b.optInt("type") == 1) {
                            share.put("status", 1);
                        } else {
                            each.shares.remove(a.account);
                        }
                        return ok(null);
                    }
                }
                return fail(10010, "no such share");
            }
            default:
                return null;
        }
    }

    private JSONObject card(String path, JSONObject b, Account a) throws Exception {
        JSONObject card = cards.get(b.optString("icc_id"));
        if (card == null && !b.optString("device_uid").isEmpty()) {
            for (JSONObject each : cards.values()) {
                if (each.getString("device_uid").equals(b.optString("device_uid"))) {
                    card = each;
                }
            }
        }
        if (card == null) {
            return fail(30007, "no such card");
        }
        switch (path) {
            case "info":
            case "sim_info":
            case "state":
                return ok(card);
            case "packages": {
                JSONArray packages = new JSONArray();
                for (int gb = 1; gb <= 3; gb++) {
                    String price = String.valueOf(gb * 10);
                    packages.put(new JSONObject().put("package_id", "pkg" + gb).put("name", gb + "GB").put("currency", "USD")
                            .put("price", price).put("original_price", "").put("note", "30 days")
                            .put("price_list", new JSONArray().put(new JSONObject().put("currency", "USD").put("price", price))));
                }
                return ok(new JSONObject().put("packages", packages));
            }
            case "order_add":
                return ok(newOrder(a, b.optString("package_id"), b.optString("currency", "USD"),
                        String.valueOf(10 * parse(b.optString("package_id")))).put("icc_id", card.getString("icc_id"))
                        .put("data_mb", 1024 * parse(b.optString("package_id"))));
            default:
                return null;
        }
    }

    private JSONObject newOrder(Account a, String product, String currency, String amount) throws Exception {
        String id = newId("order");
        JSONObject order = new JSONObject().put("id", nextId++).put("order_id", id).put("order_id_v2", id).put("trade_no", id)
                .put("account", a.account).put("product", product).put("product_title", product).put("subject", product)
                .put("currency", currency).put("amount", amount).put("price_usd", Double.parseDouble(amount))
                .put("price_cny", Double.parseDouble(amount) * 7).put("amount_usd", Double.parseDouble(amount))
                .put("amount_cny", Double.parseDouble(amount) * 7).put("is_paid", 0)
                .put("create_utc", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
        orders.put(id, order);
        return order;
    }

    /** The cloud, Alexa and face services on sale: ident, name and a price per number of days. */
    private static final Object[][] PLANS = {{"Ucloud", "Cloud recording", 30, 3.0}, {"Ucloud", "Cloud recording", 180, 16.0},
            {"Ucloud", "Cloud recording", 365, 30.0},
            {"Alexa", "Alexa", 365, 10.0}, {"FaceID", "Face recognition", 365, 12.0}};

    /** The portal's service and order calls that PayApiClient sends. */
    private JSONObject services(String path, JSONObject b, Account a) throws Exception {
        switch (path) {
            case "service_list":
            case "user/product_purchasable": {
                Device d = ownedOrShared(a, b.optString("uid"));
                Map<String, JSONObject> byIdent = new LinkedHashMap<>();
                for (int i = 0; i < PLANS.length; i++) {
                    String ident = (String) PLANS[i][0];
                    JSONObject service = byIdent.get(ident);
                    if (service == null) {
                        service = new JSONObject().put("ident", ident).put("name", PLANS[i][1]).put("desc", PLANS[i][1])
                                .put("products", new JSONArray());
                        byIdent.put(ident, service);
                    }
                    double usd = (Double) PLANS[i][3];
                    // Asked for subscriptions, each plan renews through PayPal every period.
                    boolean renews = "subscription".equals(b.optString("product_type"));
                    service.getJSONArray("products").put(new JSONObject().put("id", String.valueOf(i + 1)).put("pid", i + 1)
                            .put("sid", ident).put("day_num", String.valueOf(PLANS[i][2])).put("days", PLANS[i][2])
                            .put("amount_usd", usd).put("amount_cny", usd * 7).put("amount", String.valueOf(usd)).put("currency", "USD")
                            .put("product_details", new JSONArray().put(new JSONObject().put("id", String.valueOf(i + 1))
                                    .put("amount", String.valueOf(usd)).put("currency", "USD").put("is_subscription", renews)
                                    .put("subscription_month", (Integer) PLANS[i][2] / 30)
                                    .put("android_subscription_pay_channels", renews ? new JSONArray().put("paypal") : null))));
                }
                JSONArray list = new JSONArray(byIdent.values());
                boolean trial = d != null && !d.services.containsKey("Ucloud");
                if (path.equals("service_list")) {
                    return ok(null).put("service_list", list).put("free_service", trial ? "Ucloud" : "")
                            .put("current_cloud", d != null && d.services.containsKey("Ucloud") ? 1 : 0).put("upgrade", new JSONObject());
                }
                return new JSONObject().put("code", 0).put("message", "success").put("data", new JSONObject()
                        .put("service_list", list).put("upgrade_service_list", new JSONArray()).put("has_free_service", trial)
                        .put("free_service_tip", trial ? "7 days free" : ""));
            }
            case "user/order_add":
            case "user/upgrade_order": {
                JSONArray ids = b.optJSONArray("sp_ids");
                int plan = (ids != null && ids.length() > 0 ? ids.optInt(0) : b.optInt("sp_id")) - 1;
                if (plan < 0 || plan >= PLANS.length || ownedOrShared(a, b.optString("uid")) == null) {
                    return fail(10010, "no such product or device");
                }
                JSONObject order = newOrder(a, (String) PLANS[plan][1], b.optString("currency", "USD"), String.valueOf(PLANS[plan][3]));
                order.put("uid", b.optString("uid")).put("status", "0").put("pay_type", 0).put("create_time", System.currentTimeMillis() / 1000)
                        .put("details", new JSONArray().put(new JSONObject().put("id", String.valueOf(plan + 1))
                                .put("order_id", order.getString("order_id")).put("service_ident", PLANS[plan][0])
                                .put("dayNum", PLANS[plan][2]).put("service_name", PLANS[plan][1])
                                .put("amount_usd", order.getDouble("amount_usd")).put("amount_cny", order.getDouble("amount_cny"))));
                return ok(order);
            }
            case "user/order_list": {
                JSONArray list = new JSONArray();
                for (JSONObject order : orders.values()) {
                    if (order.getString("account").equals(a.account)
                            && (b.optString("uid").isEmpty() || b.optString("uid").equals(order.optString("uid")))) {
                        list.put(order);
                    }
                }
                return ok(list);
            }
            default:
                return null;
        }
    }

    private JSONObject mtool(String path, JSONObject b, Account a) throws Exception {
        switch (path) {
            case "device_import":
            case "device_unbind": {
                Device d = devices.get(b.optString("device_uid"));
                if (d == null) {
                    // a camera no account has bound
                    return path.equals("device_unbind") ? fail(30007, "device not bound") : fail(10010, "no such device");
                }
                if (path.equals("device_unbind")) {
                    d.owner = a.account;
                    d.shares.clear();
                }
                d.info.put("imported", path.equals("device_import"));
                return ok(null);
            }
            case "service_list": {
                JSONArray services = new JSONArray();
                for (int months = 1; months <= 12; months *= 12) {
                    services.put(new JSONObject().put("name", b.optString("type") + months).put("title", months + " months")
                            .put("ubia_package_id", b.optString("type") + "-" + months).put("icc_id", b.optString("icc_id"))
                            .put("price_cny", months * 7.0).put("price_usd", months * 1.0));
                }
                return ok(new JSONObject().put("supplier", b.optString("icc_id").isEmpty() ? 0 : 1).put("services", services));
            }
            case "order_add":
            case "card_order_add":
            {
                // Priced as service_list offers it: 1 USD (7 CNY) a month.
                String name = b.optString("service_name", b.optString("ubia_package_id"));
                return ok(newOrder(a, name, "USD", String.valueOf((double) parse(name))));
            }
            case "order_list": {
                JSONArray list = new JSONArray();
                for (JSONObject order : orders.values()) {
                    if (order.getString("account").equals(a.account)) {
                        list.put(order);
                    }
                }
                return ok(new JSONObject().put("orders", list));
            }
            default:
                return null;
        }
    }

    /** The pay server (PayApiClient) and the pay pages it links to. */
    private Object pay(String path, Request r) throws Exception {
        JSONObject b = r.body;
        if (path.equals("order_status") || path.equals("paypal_return") || path.equals("paypal_cancel") || path.equals("stripe")) {
            JSONObject order = orders.get(b.optString("order_id_v2", b.optString("orderId", b.optString("order_id"))));
            String state = order == null ? "unknown order" : order.getInt("is_paid") == 1 ? "paid" : "unpaid";
            return "<html><body><p>" + path + "</p><p>" + state + "</p></body></html>";
        }
        if (path.equals("activate_subscription_paypal")) {
            // The app sends only the subscription's pay id (its order). PayPal resumes it once the
            // order is paid, which only a test's markPaid does.
            JSONObject order = orders.get(b.optString("ubia_pay_id"));
            if (order == null || order.getInt("is_paid") != 1) {
                return fail(50001, "not paid");
            }
            JSONObject s = devices.get(order.getString("uid")).services.get(order.getJSONArray("details").getJSONObject(0).getString("service_ident"));
            for (int i = 0; s.has("auto_subscribe") && i < s.getJSONArray("auto_subscribe").length(); i++) {
                JSONObject each = s.getJSONArray("auto_subscribe").getJSONObject(i);
                each.put("state", each.getString("pay_id").equals(order.getString("order_id")) ? "3_activated" : each.getString("state"));
            }
            return ok(null);
        }
        Account a = user(r);
        if (a == null) {
            return fail(10003, "token invalid");
        }
        JSONObject order = orders.get(b.optString("order_id_v2", b.optString("order_id")));
        switch (path) {
            case "alipaySign":
            case "mt/biz/alipaySign":
            case "wxpay":
            case "create_payment_paypal_app":
                if (order == null) {
                    return fail(10010, "no such order");
                }
                // The sign is a SHA-1 hex of the order's JSON text and the user token. Neither
                // Alipay nor WeChat Pay could verify it, since Alipay's app payment expects an
                // RSA-signed order string and WeChat Pay checks its own signature over the prepay
                // fields. The PayPal order id is likewise made up from the order id, and PayPal is
                // never called, so no buyer approval exists for it.
                String signature = hex(MessageDigest.getInstance("SHA-1").digest((order + a.token).getBytes(StandardCharsets.UTF_8)));
                // order_info: the signed trade the app hands to Alipay (a form) or WeChat (fields).
                Object info = path.equals("wxpay") ? new JSONObject().put("appid", "xega").put("partnerid", "xega-pay")
                        .put("prepayid", order.getString("order_id")).put("package", "Sign=WXPay").put("noncestr", newId("n"))
                        .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", signature)
                        : "app_id=xega&out_trade_no=" + order.getString("order_id") + "&total_amount=" + order.getString("amount")
                        + "&sign=" + signature;
                // paypal_order_id: the order PayPal's button asks the buyer to approve.
                return ok(new JSONObject().put("order_id", order.getString("order_id")).put("sign", signature)
                        .put("paypal_order_id", "PAYPAL-" + order.getString("order_id")))
                        .put("order_id", order.getInt("id")).put("order_info", info);
            case "alipayVerify":
            case "wxpay_check":
            case "capture_paypal_order":
                // The provider has not confirmed a payment unless a test marked the order paid.
                if (order == null) {
                    return fail(10010, "no such order");
                }
                return order.getInt("is_paid") == 1 ? ok(order) : fail(50001, "not paid");
            default:
                return null;
        }
    }

    /** The face service and the stored objects (face images, captchas, signed URLs). */
    private Object face(String path, Request r) throws Exception {
        if (objects.containsKey(path)) {
            return objects.get(path);
        }
        JSONObject b = r.body;
        Device d = devices.get(b.optString("uid"));
        if (d == null) {
            return new JSONObject().put("flag", 100001).put("message", "no such device");
        }
        JSONObject answer = new JSONObject().put("flag", 1).put("message", "success");
        switch (path) {
            case "face_list":
                return answer.put("data", new JSONArray(d.faces));
            case "face_image": {
                byte[] image = objects.get(b.optString("image"));
                // A picture that is not a JPEG is refused as an invalid face image.
                if (image == null || image.length < 3 || (image[0] & 0xff) != 0xff || (image[1] & 0xff) != 0xd8) {
                    return new JSONObject().put("flag", 100002).put("message", "invalid image");
                }
                return answer.put("data", new JSONObject().put("imagename", b.optString("image")));
            }
            case "face_create": {
                String token = newId("face");
                d.faces.add(new JSONObject().put("facetoken", token).put("facename", b.optString("facename"))
                        .put("thumburl", b.optString("imagename")));
                return answer.put("data", new JSONObject().put("facetoken", token));
            }
            case "face_modify":
            case "face_delete":
                for (JSONObject f : d.faces) {
                    if (f.getString("facetoken").equals(b.optString("facetoken"))) {
                        if (path.equals("face_delete")) {
                            d.faces.remove(f);
                        } else {
                            f.put("facename", b.optString("facename"));
                        }
                        return answer;
                    }
                }
                return new JSONObject().put("flag", 100003).put("message", "no such face");
            default:
                return null;
        }
    }

    /** The support desk: products, ticket titles, tickets and their files. */
    private JSONObject sobot(String path, Request r) throws Exception {
        JSONObject b = r.body;
        switch (path) {
            case "product_info": {
                Device d = devices.get(b.optString("device_uid"));
                return ok(new JSONObject().put("product_id", d != null ? d.info.optString("model_num") : b.optString("product_id"))
                        .put("groupid", "group-" + b.optString("product_id", b.optString("device_uid")))
                        .put("ticket_id", "type-" + b.optString("product_id", b.optString("device_uid"))));
            }
            case "ticket_title":
                return ok(new JSONArray().put("connect").put("video").put("other"));
            case "ticket_add": {
                // The reply stays empty, because nothing here answers a ticket.
                JSONObject ticket = new JSONObject(b.toString()).put("ticketid", newId("ticket")).put("reply", "");
                tickets.add(ticket);
                return new JSONObject().put("ret_code", "000000").put("item", ticket);
            }
            case "ticket_list": {
                JSONArray list = new JSONArray();
                for (JSONObject ticket : tickets) {
                    if (ticket.optString("partnerid").equals(b.optString("partnerid"))) {
                        list.put(ticket);
                    }
                }
                return ok(list);
            }
            case "upload":
                return new JSONObject().put("ret_code", b.has("file") ? "000000" : "100001")
                        .put("item", new JSONObject().put("file_url", base + "/face/" + b.optString("file")));
            default:
                return null;
        }
    }

    /** A password as typed, in the form sign-in sends it. */
    private static String signed(String typed) {
        return new app.api.TokenClient().encrypt(new String(app.api.Base64Codec.encode(
                app.api.HmacUtil.hmacSha1Bytes(typed, ""))));
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte x : bytes) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
