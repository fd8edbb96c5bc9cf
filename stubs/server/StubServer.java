// Stand-in for the app's own backend (hosts api.example, api.camera.example, api.watermark.example,
// api.camera-app.example; routed by path), which cannot be had: a small HTTP server on loopback that
// speaks the app's envelope - request body {"data": hex(DES({"data": inner JSON, "query": device JSON}))},
// reply {"data": hex(DES({"error", "message", "data": JSON text}))} with the code's own key - and answers
// each endpoint from the request and its own state. It is also the sign-in and billing service: users
// are unpaid; only a test's own call (setPaid) makes one VIP. Its config (the app's switches, banners,
// watermark list, plans) is a JSON data file: -Dcamerax.server.config=PATH, default
// stubs/server/config.json. The app's HTTP client is pointed here by -Dcamerax.server=URL.
// It also stands for the map service's reverse geocoder (GET /geocoder) and the weather service
// (GET /v7/weather/now), answered from a data file of places, stubs/server/places.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StubServer {
    public static final String SERVER_PROPERTY = "camerax.server";
    public static final String CONFIG_PROPERTY = "camerax.server.config";
    /** The code's cipher key: the first 8 characters of the literal it passes to CodeUtils.normalizeCode. */
    private static final String KEY = "Zi2r72zdcRS1fvwtBoQhPIee5OMu0eL".substring(0, 8);
    private static final String[] ENDPOINTS = {"user/login", "user/info", "config/configinfo", "config/banners",
            "watermark/list", "sms/sendcode", "sms/smslogin", "config/getpayment", "order/createorder", "user/adfreeTrial",
            "user/destoryaccount", "watermark/report", "watermark/feedback"};

    /** A signed-in device's account. */
    private static class User {
        final String id;
        final String device;
        long paidUntil;
        boolean trialUsed;

        User(String id, String device) {
            this.id = id;
            this.device = device;
        }
    }

    /** What one request carried. */
    private static class Call {
        String inner = "";
        JSONObject query = new JSONObject();
        Map<String, byte[]> parts = new HashMap<>();
        User user;
    }

    /** A failed request: the error code and message of the reply. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final JSONObject config;
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Long> codesSent = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JSONObject> orders = new HashMap<>();
    private final List<JSONObject> reports = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextId = new AtomicInteger(10001);
    private int feedbacks;

    private StubServer(int port, JSONObject config) throws IOException {
        this.config = config;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts on port (0 = any free one) with the config file that -Dcamerax.server.config names. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(CONFIG_PROPERTY, "stubs/server/config.json")));
    }

    public static StubServer start(int port, Path configFile) throws IOException {
        return new StubServer(port, JSON.parseObject(new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8)));
    }

    /** Starts on a free port and points the app's HTTP client at it (-Dcamerax.server). */
    public static StubServer startForApp() throws IOException {
        StubServer server = start(0);
        System.setProperty(SERVER_PROPERTY, server.url());
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The endpoint of each request served so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last code texted to the phone and not yet used, as the phone's owner reads it. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** For a test only: makes the user VIP until the given time (epoch ms), as a paid order would. */
    public synchronized void setPaid(String userId, long untilMillis) {
        for (User user : usersByDevice.values()) {
            if (user.id.equals(userId)) {
                user.paidUntil = untilMillis;
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = null;
        for (String e : ENDPOINTS) {
            if (path.endsWith("/" + e)) {
                endpoint = e;
            }
        }
        System.out.println("[stub-server] " + exchange.getRequestMethod() + " " + path);
        if (path.equals("/geocoder") || path.equals("/v7/weather/now")) {
            answerPlaces(exchange, path);
            return;
        }
        if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
            if (!servePage(exchange, path)) send(exchange, 404, "{}");
            return;
        }
        requests.add(endpoint);
        int error = 0;
        String message = "";
        Object data = "";
        try {
            Call call = read(exchange);
            synchronized (this) {
                data = answer(endpoint, call);
            }
        } catch (Refusal refusal) {
            error = refusal.code;
            message = refusal.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{}");
            return;
        }
        JSONObject reply = new JSONObject(true);
        reply.put("error", error);
        reply.put("message", message);
        reply.put("data", data instanceof String ? data : JSON.toJSONString(data));
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("data", hex(crypt(Cipher.ENCRYPT_MODE, reply.toJSONString().getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        send(exchange, 200, envelope.toJSONString());
    }

    private Object answer(String endpoint, Call call) throws Refusal {
        JSONObject settings = config.getJSONObject("config");
        switch (endpoint) {
            case "user/login": {
                if (config.getBooleanValue("loginRefused")) {
                    throw new Refusal(1, "登录失败，请稍后再试");
                }
                String device = firstNonEmpty(call.query.getString("ci"), call.query.getString("ai"), call.query.getString("imei"));
                if (device == null) {
                    throw new Refusal(1, "缺少设备信息");
                }
                User user = usersByDevice.get(device);
                boolean isNew = user == null;
                if (isNew) {
                    user = new User(String.valueOf(nextId.getAndIncrement()), device);
                    usersByDevice.put(device, user);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                usersByToken.put(token, user);
                JSONObject tokenBean = new JSONObject(true);
                tokenBean.put("accessToken", token);
                tokenBean.put("tokenType", "Bearer");
                tokenBean.put("id", user.id);
                tokenBean.put("am", 1);
                tokenBean.put("nu", isNew);
                tokenBean.put("relation", false);
                tokenBean.put("re", false);
                return tokenBean;
            }
            case "user/info": {
                User user = signedIn(call);
                JSONObject info = new JSONObject(true);
                boolean vip = user.paidUntil > System.currentTimeMillis();
                info.put("id", user.id);
                info.put("name", "用户" + user.id);
                info.put("header", "");
                info.put("isVip", vip ? 1 : 0);
                info.put("etm", vip ? user.paidUntil : 0);
                info.put("ph", "");
                return info;
            }
            case "config/configinfo":
                return withPageUrls(settings);
            case "config/banners":
                return config.getJSONObject("banners");
            case "watermark/list":
                return config.getJSONObject("watermarks");
            case "config/getpayment":
                return config.getJSONObject("payment");
            case "sms/sendcode": {
                String phone = parseInner(call).getString("phone");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    throw new Refusal(1, "手机号格式不正确");
                }
                Long last = codesSent.get(phone);
                if (last != null && System.currentTimeMillis() - last < 60000) {
                    throw new Refusal(2, "验证码发送过于频繁，请稍后再试");
                }
                codesSent.put(phone, System.currentTimeMillis());
                // The text message goes to this server's log.
                codes.put(phone, String.format("%06d", new SecureRandom().nextInt(1000000)));
                System.out.println("[stub-server] sms to " + phone + ": " + codes.get(phone));
                return "";
            }
            case "sms/smslogin": {
                JSONObject login = parseInner(call);
                String code = codes.get(login.getString("phone"));
                if (code == null || !code.equals(login.getString("code"))) {
                    throw new Refusal(1, "验证码错误");
                }
                codes.remove(login.getString("phone"));
                return "";
            }
            case "order/createorder":
                return createOrder(signedIn(call), parseInner(call), settings);
            case "user/adfreeTrial": {
                User user = signedIn(call);
                if (settings.getIntValue("freeTrial") != 1 && settings.getIntValue("showTrialOnSetting") != 1) {
                    throw new Refusal(1, "暂未开放免费试用");
                }
                if (user.trialUsed && settings.getIntValue("freeTimeNoLimit2") != 1) {
                    throw new Refusal(2, "您已领取过免费试用");
                }
                user.trialUsed = true;
                return "";
            }
            case "user/destoryaccount": {
                User user = signedIn(call);
                usersByDevice.remove(user.device);
                usersByToken.values().removeIf(u -> u == user);
                return "";
            }
            case "watermark/report": {
                JSONObject report = parseInner(call);
                if (report.getString("id") == null || report.getString("id").isEmpty()) {
                    throw new Refusal(1, "缺少水印编号");
                }
                reports.add(report);
                return "";
            }
            default: { // watermark/feedback
                signedIn(call);
                byte[] file = call.parts.get("file");
                if (file == null || file.length == 0) {
                    throw new Refusal(1, "缺少反馈图片");
                }
                feedbacks++;
                return "";
            }
        }
    }

    // Web pages (the tutorials): config.json's "pages" maps a path to its HTML; a setting that names such a
    // path is sent as this server's full URL of it, so the app's web view loads it from here.
    private boolean servePage(HttpExchange exchange, String path) throws IOException {
        String page = pages().getString(path);
        if (page == null || !"GET".equals(exchange.getRequestMethod())) {
            return false;
        }
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + page + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private JSONObject pages() {
        JSONObject pages = config.getJSONObject("pages");
        return pages != null ? pages : new JSONObject();
    }

    private JSONObject withPageUrls(JSONObject settings) {
        JSONObject reply = new JSONObject(true);
        for (Map.Entry<String, Object> e : settings.entrySet()) {
            boolean page = pages().containsKey(e.getValue());
            reply.put(e.getKey(), page ? url() + e.getValue() : e.getValue());
        }
        return reply;
    }

    private Object createOrder(User user, JSONObject request, JSONObject settings) throws Refusal {
        JSONObject payment = config.getJSONObject("payment");
        JSONObject item = byId(payment.getJSONArray("rechargeItem"), request.getIntValue("rechargeItemId"));
        JSONObject mode = byId(payment.getJSONArray("paymentList"), request.getIntValue("paymentId"));
        if (item == null || mode == null) {
            throw new Refusal(1, "套餐或支付方式不存在");
        }
        String orderId = "O" + System.currentTimeMillis() + orders.size();
        JSONObject order = new JSONObject(true);
        order.put("userId", user.id);
        order.put("item", item);
        order.put("paid", false);
        orders.put(orderId, order);
        String name = mode.getString("paymentName");
        if (name.contains("支付宝")) {
            JSONObject reply = new JSONObject(true);
            reply.put("oId", orderId);
            // The payment string is made up by this server. Its sign is a SHA-256 hex of the order
            // id and price, not a signature that a real payment service issues or would verify.
            // Nothing here ever marks the order paid.
            reply.put("body", "out_trade_no=" + orderId + "&subject=" + item.getString("name")
                    + "&total_amount=" + item.getString("cost") + "&sign=" + digest(orderId + item.getString("cost")));
            return reply;
        }
        // The WeChat-style reply is also made up here. partnerid is the fixed "stub", prepayid is
        // "wx" plus the order id, and sign and noncestr are SHA-256 hex values. A real payment
        // service would issue its own values for these fields instead.
        JSONObject reply = new JSONObject(true);
        reply.put("appid", settings.getString("wechatId"));
        reply.put("partnerid", "stub");
        reply.put("prepayid", "wx" + orderId);
        reply.put("noncestr", digest(orderId).substring(0, 16));
        reply.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        reply.put("package", "Sign=WXPay");
        reply.put("sign", digest(orderId + item.getString("cost")));
        return reply;
    }

    private User signedIn(Call call) throws Refusal {
        if (call.user == null) {
            throw new Refusal(4, "请先登录");
        }
        return call.user;
    }

    private Call read(HttpExchange exchange) throws Refusal, IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Call call = new Call();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            synchronized (this) {
                call.user = usersByToken.get(auth.substring(7));
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String hex;
        if (type != null && type.startsWith("multipart/")) {
            call.parts = multipart(body, type.substring(type.indexOf("boundary=") + 9));
            hex = call.parts.containsKey("data") ? new String(call.parts.get("data"), StandardCharsets.UTF_8) : "";
        } else {
            JSONObject envelope = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
            hex = envelope == null ? "" : envelope.getString("data");
        }
        try {
            JSONObject plain = JSON.parseObject(new String(crypt(Cipher.DECRYPT_MODE, unhex(hex)), StandardCharsets.UTF_8));
            call.inner = plain.getString("data") == null ? "" : plain.getString("data");
            call.query = JSON.parseObject(plain.getString("query"));
        } catch (Exception e) {
            throw new Refusal(1, "请求格式错误");
        }
        return call;
    }

    private static JSONObject parseInner(Call call) throws Refusal {
        try {
            JSONObject inner = JSON.parseObject(call.inner);
            if (inner != null) {
                return inner;
            }
        } catch (Exception ignored) {
        }
        throw new Refusal(1, "请求参数错误");
    }

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static JSONObject byId(JSONArray array, int id) {
        for (int i = 0; array != null && i < array.size(); i++) {
            if (array.getJSONObject(i).getIntValue("id") == id) {
                return array.getJSONObject(i);
            }
        }
        return null;
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty() && !"null".equals(value)) {
                return value;
            }
        }
        return null;
    }

    /** DES/CBC/PKCS5Padding with the key as IV, as the app does it. */
    private static byte[] crypt(int mode, byte[] input) throws GeneralSecurityException {
        byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        return cipher.doFinal(input);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static byte[] unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String digest(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The geocoder and weather services, from the places file. Geocoder: postStr={"lon","lat"} gives the
     * nearest place's address and city code, and the places within 5 km, nearest first. Weather:
     * location=lng,lat (or a city code) gives that city's record in the weather/now shape.
     */
    private void answerPlaces(HttpExchange exchange, String path) throws IOException {
        // The real map and weather services require an API key with each request. This stub reads
        // no key or token parameter and answers every request.
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        List<JSONObject> places = JSON.parseArray(new String(Files.readAllBytes(Paths.get("stubs/server/places.json")), StandardCharsets.UTF_8), JSONObject.class);
        requests.add(path.substring(1));
        JSONObject reply = new JSONObject(true);
        if (path.equals("/geocoder")) {
            JSONObject post = JSON.parseObject(params.get("postStr"));
            if (post == null || !post.containsKey("lon") || !post.containsKey("lat")) {
                reply.put("status", "1");
                reply.put("msg", "postStr 缺少经纬度");
            } else {
                double lat = post.getDoubleValue("lat"), lng = post.getDoubleValue("lon");
                places.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
                JSONObject nearest = places.get(0);
                JSONArray pois = new JSONArray();
                for (int i = 0; i < places.size(); i++) {
                    JSONObject place = places.get(i);
                    if (distance(place, lat, lng) <= 5000) {
                        JSONObject poi = new JSONObject(true);
                        poi.put("name", place.getString("name"));
                        poi.put("address", place.getString("address"));
                        poi.put("distance", Math.round(distance(place, lat, lng)));
                        pois.add(poi);
                    }
                }
                JSONObject result = new JSONObject(true);
                // A real reverse geocoder describes the point itself. Here the address and city
                // code are those of the nearest place in the file, however far away it is.
                result.put("formatted_address", nearest.getString("address"));
                JSONObject component = new JSONObject(true);
                component.put("city_code", nearest.getString("cityCode"));
                result.put("addressComponent", component);
                result.put("pois", pois);
                reply.put("status", "0");
                reply.put("msg", "ok");
                reply.put("result", result);
            }
        } else {
            String location = params.getOrDefault("location", "");
            JSONObject found = null;
            if (location.contains(",")) {
                double lng = Double.parseDouble(location.split(",")[0]), lat = Double.parseDouble(location.split(",")[1]);
                places.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
                found = places.get(0);
            }
            for (int i = 0; found == null && i < places.size(); i++) {
                if (places.get(i).getString("cityCode").equals(location)) {
                    found = places.get(i);
                }
            }
            if (found == null) {
                reply.put("code", "404");
            } else {
                reply.put("code", "200");
                reply.put("updateTime", java.time.OffsetDateTime.now().withNano(0).toString());
                // The real service reports a live observation. Here the fields are the place's
                // fixed record from the file. obsTime is the time of the request, unless that
                // record carries its own obsTime, which putAll then writes over it.
                JSONObject now = new JSONObject(true);
                now.put("obsTime", reply.getString("updateTime"));
                now.putAll(found.getJSONObject("weather"));
                reply.put("now", now);
            }
        }
        send(exchange, 200, reply.toJSONString());
    }

    /** Metres between a place and a point (haversine). */
    private static double distance(JSONObject place, double lat, double lng) {
        double dLat = Math.toRadians(place.getDoubleValue("lat") - lat), dLng = Math.toRadians(place.getDoubleValue("lng") - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(place.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
