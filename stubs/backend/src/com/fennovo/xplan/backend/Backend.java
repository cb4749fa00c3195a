// Working replacement for the app's backend, which can't be had here: a small HTTP server with one
// endpoint for each ApiService call, over its own in-memory store seeded from stubs/backend/seed.json.
// Answers are the envelope {"code": 0, "msg": "", "data": ...}; a failure has another code and a
// message. The session token travels in the "token" header. SMS codes are not sent anywhere: they
// go to an outbox, printed on the console and readable at GET /outbox. Payments become paid only
// through the provider's notification, POST /payNotify. GET /files/<name> answers an uploaded file or
// the placeholder image of that name in stubs/backend/images/; GET /news/<id> a page of the news item.
// Run alone: mvn -q test-compile exec:java -Dexec.mainClass=com.fennovo.xplan.backend.Backend -Dexec.classpathScope=test
package com.fennovo.xplan.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {

    public static final int PORT = 8090;
    private static final String PAY_KEY = "backend-pay-key";
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final String baseUrl;
    private final File images;
    private HttpServer server;

    private final List<Map<String, Object>> users = new ArrayList<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final List<Map<String, Object>> outbox = new ArrayList<>();
    private final Map<String, Map<String, Object>> smsCodes = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final List<Map<String, Object>> applications = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, Integer> newsViews = new HashMap<>();
    private int nextId = 1000;

    /** A failure answered to the app with its message. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Failure(String msg) {
            this(1, msg);
        }
    }

    public Backend(File seedFile, int port) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        baseUrl = "http://127.0.0.1:" + port + "/";
        images = new File(seedFile.getParentFile(), "images");
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject o = u.getAsJsonObject();
            newUser(o.get("mobile").getAsString(), o.get("password").getAsString()).put("name", o.get("name").getAsString());
        }
        for (JsonElement c : seed.getAsJsonArray("comments")) {
            comments.add(gson.fromJson(c, LinkedHashMap.class));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend listening on http://127.0.0.1:" + PORT + "/");
    }

    /** Starts a backend on 127.0.0.1:8090 with the seed beside this file. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(new File(System.getProperty("backend.seed", "stubs/backend/seed.json")), PORT);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("files/")) {
                out = files.get(path);
                File image = new File(images, new File(path).getName());
                if (out == null && image.isFile()) {
                    out = Files.readAllBytes(image.toPath());
                }
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (path.startsWith("news/")) {
                out = newsPage(path.substring(5));
                type = "text/html; charset=utf-8";
            } else if (path.equals("outbox")) {
                synchronized (this) {
                    out = gson.toJson(outbox).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                Map<String, String> params = new HashMap<>();
                Map<String, byte[]> parts = new HashMap<>();
                readBody(ex, params, parts);
                Object data;
                synchronized (this) {
                    data = call(path, params, parts, ex.getRequestHeaders().getFirst("token"));
                }
                out = envelope(0, "", data);
            }
        } catch (Failure f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(1, "服务器错误", null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return gson.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static void readBody(HttpExchange ex, Map<String, String> params, Map<String, byte[]> parts) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (ex.getRequestURI().getRawQuery() != null) {
            parseForm(ex.getRequestURI().getRawQuery(), params);
        }
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, parts);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts go to params; a part with a file name goes to parts under its name. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> parts) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = between(headers, "name=\"", "\"");
            if (headers.contains("filename=\"")) {
                parts.put(name, content);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String between(String s, String from, String to) {
        int a = s.indexOf(from) + from.length();
        return s.substring(a, s.indexOf(to, a));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- calls ----

    private Object call(String path, Map<String, String> p, Map<String, byte[]> parts, String token) {
        Map<String, Object> user = sessions.get(token == null ? "" : token);
        switch (path) {
            case "getVerificationCode":
                return sendCode(p.get("mobile"), p.get("act"));
            case "register": {
                String mobile = mobile(p);
                checkPasswords(p);
                checkCode(mobile, "register", p.get("smscode"));
                if (findUser(mobile) != null) {
                    throw new Failure("该手机号已注册");
                }
                return session(newUser(mobile, p.get("login_password")));
            }
            case "login": {
                Map<String, Object> u = findUser(p.get("mobile"));
                if (u == null || !u.get("password").equals(p.get("login_password"))) {
                    throw new Failure("手机号或密码错误");
                }
                return session(u);
            }
            case "loginWechat":
                for (Map<String, Object> u : users) {
                    if (p.get("unique") != null && p.get("unique").equals(u.get("unique"))) {
                        return session(u);
                    }
                }
                throw new Failure("该微信未绑定账号");
            case "resetPassword": {
                String mobile = mobile(p);
                checkPasswords(p);
                checkCode(mobile, "find_password", p.get("smscode"));
                Map<String, Object> u = findUser(mobile);
                if (u == null) {
                    throw new Failure("该手机号未注册");
                }
                u.put("password", p.get("login_password"));
                return new HashMap<>();
            }
            case "wechatBind": {
                String mobile = mobile(p);
                boolean binding = "1".equals(p.get("is_binding"));
                checkCode(mobile, binding ? "find_binding" : "register", p.get("smscode"));
                Map<String, Object> u = findUser(mobile);
                if (binding) {
                    if (u == null || !u.get("password").equals(p.get("login_password"))) {
                        throw new Failure("手机号或密码错误");
                    }
                } else {
                    if (u != null) {
                        throw new Failure("该手机号已注册");
                    }
                    required(p, "login_password", "请输入密码");
                    u = newUser(mobile, p.get("login_password"));
                }
                u.put("unique", required(p, "unique", "微信授权失败"));
                return session(u);
            }
            case "submitShopApply": {
                required(p, "apply_name", "请输入商家名称");
                byte[] licence = parts.get("license_image");
                if (licence == null) {
                    throw new Failure("请上传营业执照");
                }
                Map<String, Object> a = new LinkedHashMap<>(p);
                a.put("license_image", store(licence));
                applications.add(a);
                return new HashMap<>();
            }
            case "getShopProtocol":
                return map("protocol", seed.get("protocol").getAsString());
            case "getHomeData":
                return homeData(p, user);
            case "getRegionData": {
                List<Object> regions = new ArrayList<>();
                for (JsonObject s : shops()) {
                    Map<String, Object> r = map("province", s.get("province").getAsString(), "city", s.get("city").getAsString());
                    if (!regions.contains(r)) {
                        regions.add(r);
                    }
                }
                return regions;
            }
            case "getNewsList": {
                List<Object> list = new ArrayList<>();
                for (JsonElement n : seed.getAsJsonArray("news")) {
                    if (n.getAsJsonObject().get("service_id").getAsString().equals(p.get("service_id"))) {
                        list.add(news(n.getAsJsonObject()));
                    }
                }
                return page(list, p);
            }
            case "getNewsInfo": {
                JsonObject n = byId(seed.getAsJsonArray("news"), "news_id", p.get("news_id"), "资讯不存在");
                int id = n.get("news_id").getAsInt();
                newsViews.put(id, views(n) + 1);
                Map<String, Object> info = news(n);
                info.put("news_content", n.get("news_content").getAsString());
                info.put("updatetime", n.get("updatetime").getAsString());
                info.put("share_url", baseUrl + "news/" + id);
                return map("info", info);
            }
            case "getSortData":
                return seed.get("sort");
            case "getShopList":
            case "searchShopList":
                return shopList(path.equals("searchShopList"), p, user);
            case "getShopDetail": {
                JsonObject s = shop(p.get("shop_id"));
                List<Object> services = new ArrayList<>();
                for (JsonElement v : s.getAsJsonArray("services")) {
                    services.add(service(v.getAsJsonObject(), user));
                }
                List<Map<String, Object>> shopComments = shopComments(s.get("shop_id").getAsInt());
                return map("info", shopData(s, p, user), "serviceList", services,
                        "commentList", shopComments.subList(0, Math.min(3, shopComments.size())));
            }
            case "collectShop":
                return toggle(requireLogin(user), "shops", Integer.parseInt(shop(p.get("shop_id")).get("shop_id").getAsString()));
            case "collectShopService":
                return toggle(requireLogin(user), "services", serviceOf(p.get("service_id"))[1].get("service_id").getAsInt());
            case "getShopComments":
                return page(new ArrayList<Object>(shopComments(shop(p.get("shop_id")).get("shop_id").getAsInt())), p);
            case "getShopServiceData": {
                JsonObject[] sv = serviceOf(p.get("service_id"));
                return map("info", service(sv[1], user), "employeeList", employees(sv[0], sv[1], null));
            }
            case "submitOrderParam":
                return orderParam(requireLogin(user), p);
            case "getUserData": {
                Map<String, Object> u = requireLogin(user);
                return map("userInfo", map("name", u.get("name"), "avatar", u.get("avatar"), "mobile", u.get("mobile"),
                        "is_authentication", u.containsKey("authentication_card") ? 1 : 0));
            }
            case "commitOrder":
                return commitOrder(requireLogin(user), p);
            case "continuePay": {
                Map<String, Object> o = order(requireLogin(user), p.get("order_id"));
                if (!"unpaid".equals(o.get("state"))) {
                    throw new Failure("订单无需支付");
                }
                return map("order_id", o.get("order_id"), "need_pay", o.get("need_pay"),
                        "payList", map("pay1", "支付宝支付", "pay2", "微信支付"));
            }
            case "confirmPay":
                return confirmPay(requireLogin(user), p);
            case "payNotify": {
                Map<String, Object> o = null;
                for (Map<String, Object> x : orders) {
                    if (x.get("order_sn").equals(p.get("out_trade_no"))) {
                        o = x;
                    }
                }
                if (o == null || !sign(o.get("order_sn") + "&" + o.get("need_pay")).equals(p.get("sign"))) {
                    throw new Failure("签名错误");
                }
                if ("unpaid".equals(o.get("state"))) {
                    o.put("state", "paid");
                }
                return new HashMap<>();
            }
            case "logout":
                requireLogin(user);
                sessions.remove(token);
                return new HashMap<>();
            case "getCardsList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> v : vouchers(requireLogin(user))) {
                    if (("2".equals(p.get("status"))) == (Boolean) v.get("used")) {
                        list.add(map("money", v.get("money"), "money_meet", v.get("money_meet"),
                                "voucher_type", v.get("voucher_type"), "voucher_time", v.get("voucher_time")));
                    }
                }
                return page(list, p);
            }
            case "getCollectList":
                return page(favourites(requireLogin(user), "2".equals(p.get("type"))), p);
            case "deleteCollectList": {
                Map<Integer, Integer> fav = favs(requireLogin(user), "2".equals(p.get("type")) ? "services" : "shops");
                for (String id : p.getOrDefault("collect_ids", "").split(",")) {
                    if (!id.isEmpty()) {
                        fav.values().remove(Integer.parseInt(id));
                    }
                }
                return new HashMap<>();
            }
            case "getMyOrderList": {
                Map<String, Object> u = requireLogin(user);
                List<Object> list = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Map<String, Object> o = orders.get(i);
                    if (o.get("user") == u && tab(o).equals(p.get("status"))
                            && String.valueOf(o.get("order_type")).equals(p.get("order_type"))) {
                        list.add(orderData(o));
                    }
                }
                return page(list, p);
            }
            case "setOrderStatus":
                return setOrderStatus(order(requireLogin(user), p.get("order_id")), p.containsKey("act") ? p.get("act")
                        : "1".equals(p.get("status")) ? "cancel" : String.valueOf(p.get("status")));
            case "getOrderDetail": {
                Map<String, Object> o = order(requireLogin(user), p.get("order_id"));
                JsonObject[] sv = serviceOf(String.valueOf(o.get("service_id")));
                return map("info", orderData(o), "employeeList", employees(sv[0], sv[1], (List<?>) o.get("employees")));
            }
            case "commitComment": {
                Map<String, Object> o = order(requireLogin(user), p.get("order_id"));
                if (!"done".equals(o.get("state"))) {
                    throw new Failure("该订单暂不能评价");
                }
                int appraise = Integer.parseInt(required(p, "appraise", "请选择评价"));
                if (appraise < 1 || appraise > 3) {
                    throw new Failure("请选择评价");
                }
                Map<String, Object> u = requireLogin(user);
                Map<String, Object> c = map("shop_id", o.get("shop_id"), "name", u.get("name"), "avatar", u.get("avatar"), "appraise", appraise,
                        "comment", required(p, "comment", "请输入评价内容"), "addtime", now("yyyy-MM-dd HH:mm"));
                comments.add(c);
                o.put("state", "commented");
                return new HashMap<>();
            }
            case "submitAuthentication": {
                Map<String, Object> u = requireLogin(user);
                String name = required(p, "authentication_name", "请输入姓名");
                String card = required(p, "authentication_card", "请输入身份证号");
                if (!validIdNumber(card)) {
                    throw new Failure("身份证号码无效");
                }
                u.put("authentication_name", name);
                u.put("authentication_card", card);
                return new HashMap<>();
            }
            case "submitContact":
                messages.add(map("mobile", required(p, "mobile", "请输入联系方式"), "message", required(p, "message", "请输入留言内容")));
                return new HashMap<>();
            case "modifyUserInfo": {
                Map<String, Object> u = requireLogin(user);
                if ("mobile".equals(p.get("param"))) {
                    String mobile = mobile(p);
                    checkCode(mobile, "find_mobile", p.get("smscode"));
                    if (findUser(mobile) != null) {
                        throw new Failure("该手机号已注册");
                    }
                    u.put("mobile", mobile);
                } else {
                    u.put("name", required(p, "name", "昵称不能为空"));
                }
                return new HashMap<>();
            }
            case "modifyInviteCode":
                requireLogin(user).put("invite_code", required(p, "code", "请输入邀请码"));
                return new HashMap<>();
            case "uploadUserAvatar": {
                byte[] avatar = parts.get("avatar_upload");
                if (avatar == null) {
                    throw new Failure("请选择头像");
                }
                requireLogin(user).put("avatar", store(avatar));
                return new HashMap<>();
            }
            default:
                throw new Failure(404, "接口不存在: " + path);
        }
    }

    // ---- accounts ----

    private Map<String, Object> newUser(String mobile, String password) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", nextId++);
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.put("avatar", "");
        List<Map<String, Object>> vouchers = new ArrayList<>();
        for (JsonElement v : seed.getAsJsonArray("welcome_vouchers")) {
            JsonObject o = v.getAsJsonObject();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long end = System.currentTimeMillis() + o.get("days").getAsLong() * 24 * 3600 * 1000;
            vouchers.add(map("money", o.get("money").getAsString(), "money_meet", o.get("money_meet").getAsString(),
                    "voucher_type", o.get("voucher_type").getAsString(),
                    "voucher_time", f.format(new Date()) + "至" + f.format(new Date(end)), "used", false));
        }
        u.put("vouchers", vouchers);
        u.put("shops", new LinkedHashMap<Integer, Integer>());
        u.put("services", new LinkedHashMap<Integer, Integer>());
        users.add(u);
        return u;
    }

    private Map<String, Object> findUser(String mobile) {
        for (Map<String, Object> u : users) {
            if (u.get("mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> requireLogin(Map<String, Object> user) {
        if (user == null) {
            throw new Failure(2, "请先登录");
        }
        return user;
    }

    /** Opens a session for the user; its token is the login's sessionID. */
    private Map<String, Object> session(Map<String, Object> u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        sessions.put(token, u);
        return map("sessionID", token);
    }

    private static String mobile(Map<String, String> p) {
        return mobile(p.get("mobile"));
    }

    private static String mobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Failure("请输入正确的手机号");
        }
        return mobile;
    }

    private static void checkPasswords(Map<String, String> p) {
        required(p, "login_password", "请输入密码");
        if (!p.get("login_password").equals(p.get("affirm_password"))) {
            throw new Failure("两次输入的密码不一致");
        }
    }

    private static String required(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Failure(msg);
        }
        return v;
    }

    private Object sendCode(String mobileText, String act) {
        String mobile = mobile(mobileText);
        boolean registered = findUser(mobile) != null;
        if (("register".equals(act) || "find_mobile".equals(act)) && registered) {
            throw new Failure("该手机号已注册");
        }
        if (("find_password".equals(act) || "find_binding".equals(act)) && !registered) {
            throw new Failure("该手机号未注册");
        }
        if (!Arrays.asList("register", "find_password", "find_binding", "find_mobile").contains(act)) {
            throw new Failure("未知的验证码类型");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        Map<String, Object> sms = map("mobile", mobile, "act", act, "code", code, "time", System.currentTimeMillis());
        smsCodes.put(mobile + "/" + act, sms);
        outbox.add(sms);
        System.out.println("[SMS to " + mobile + "] " + act + " 验证码 " + code);
        return new HashMap<>();
    }

    /** The code last sent to the phone for this act, unused and not older than ten minutes. */
    private void checkCode(String mobile, String act, String code) {
        Map<String, Object> sms = smsCodes.get(mobile + "/" + act);
        if (sms == null || !sms.get("code").equals(code)
                || System.currentTimeMillis() - (Long) sms.get("time") > CODE_LIFETIME_MS) {
            throw new Failure("验证码错误");
        }
        smsCodes.remove(mobile + "/" + act);
    }

    /** Checks an 18-digit resident ID number: its date and its check digit. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            f.parse(id.substring(6, 14));
        } catch (java.text.ParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---- shops, services, news ----

    private List<JsonObject> shops() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement s : seed.getAsJsonArray("shops")) {
            list.add(s.getAsJsonObject());
        }
        return list;
    }

    private JsonObject shop(String id) {
        return byId(seed.getAsJsonArray("shops"), "shop_id", id, "门店不存在");
    }

    private static JsonObject byId(JsonArray array, String key, String id, String missing) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(missing);
    }

    /** {shop, service} for a service id. */
    private JsonObject[] serviceOf(String serviceId) {
        for (JsonObject s : shops()) {
            for (JsonElement v : s.getAsJsonArray("services")) {
                if (v.getAsJsonObject().get("service_id").getAsString().equals(serviceId)) {
                    return new JsonObject[]{s, v.getAsJsonObject()};
                }
            }
        }
        throw new Failure("服务不存在");
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl + path;
    }

    /** The page that a shared news link opens: the item's title and content. */
    private byte[] newsPage(String id) {
        JsonObject n = byId(seed.getAsJsonArray("news"), "news_id", id, "资讯不存在");
        String title = n.get("news_title").getAsString().replace("&", "&amp;").replace("<", "&lt;");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + n.get("news_content").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private Map<String, Object> news(JsonObject n) {
        return map("news_id", n.get("news_id").getAsInt(), "news_thumb", url(n.get("news_thumb").getAsString()),
                "news_title", n.get("news_title").getAsString(), "news_description", n.get("news_description").getAsString(),
                "view", views(n));
    }

    private int views(JsonObject n) {
        Integer v = newsViews.get(n.get("news_id").getAsInt());
        return v != null ? v : n.get("view").getAsInt();
    }

    private List<Map<String, Object>> shopComments(int shopId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (((Number) c.get("shop_id")).intValue() == shopId) {
                list.add(0, c);
            }
        }
        return list;
    }

    /** Share of good comments, 0 to 100; a shop with none counts as 100. */
    private int goodRate(int shopId) {
        List<Map<String, Object>> list = shopComments(shopId);
        int good = 0;
        for (Map<String, Object> c : list) {
            good += ((Number) c.get("appraise")).intValue() == 3 ? 1 : 0;
        }
        return list.isEmpty() ? 100 : good * 100 / list.size();
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private double distanceTo(JsonObject s, Map<String, String> p) {
        double lat = Double.parseDouble(p.getOrDefault("lat", "0"));
        double lng = Double.parseDouble(p.getOrDefault("lng", "0"));
        return distance(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble());
    }

    private Map<String, Object> shopData(JsonObject s, Map<String, String> p, Map<String, Object> user) {
        int id = s.get("shop_id").getAsInt();
        double d = distanceTo(s, p);
        List<String> images = new ArrayList<>();
        for (JsonElement i : s.getAsJsonArray("shop_image")) {
            images.add(i.getAsString());
        }
        return map("shop_id", id, "shop_name", s.get("shop_name").getAsString(), "shop_thumb", url(s.get("shop_thumb").getAsString()),
                "shop_addr", s.get("shop_addr").getAsString(), "appraise", "好评率" + goodRate(id) + "%",
                "distance", d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000),
                "shop_mobile", s.get("shop_mobile").getAsString(), "shop_content", s.get("shop_content").getAsString(),
                "shop_image", images, "collectNum", collectors("shops", id),
                "is_collect", user != null && favs(user, "shops").containsKey(id) ? 1 : 0,
                "lng", s.get("lng").getAsDouble(), "lat", s.get("lat").getAsDouble());
    }

    private Map<String, Object> service(JsonObject v, Map<String, Object> user) {
        Map<String, Object> m = gson.fromJson(v, LinkedHashMap.class);
        m.remove("employees");
        int id = v.get("service_id").getAsInt();
        m.put("service_id", id);
        m.put("service_type", v.get("service_type").getAsInt());
        m.put("is_visit", v.get("is_visit").getAsInt());
        m.put("collectNum", collectors("services", id));
        m.put("is_collect", user != null && favs(user, "services").containsKey(id) ? 1 : 0);
        return m;
    }

    private List<Object> employees(JsonObject shop, JsonObject service, List<?> only) {
        List<Object> list = new ArrayList<>();
        for (JsonElement id : service.getAsJsonArray("employees")) {
            if (only == null || only.contains(id.getAsInt())) {
                Map<String, Object> e = gson.fromJson(byId(shop.getAsJsonArray("employees"), "employee_id", id.getAsString(), ""), LinkedHashMap.class);
                e.put("employee_id", id.getAsInt());
                e.put("employee_thumb", url((String) e.get("employee_thumb")));
                e.put("work_year", ((Number) e.get("work_year")).intValue());
                list.add(e);
            }
        }
        return list;
    }

    private Object homeData(Map<String, String> p, Map<String, Object> user) {
        List<Object> banners = new ArrayList<>();
        for (JsonElement b : seed.getAsJsonArray("banners")) {
            banners.add(map("image", url(b.getAsJsonObject().get("image").getAsString()), "is_link", b.getAsJsonObject().get("is_link").getAsBoolean()));
        }
        List<Object> cats = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            cats.add(map("image", url(c.getAsJsonObject().get("image").getAsString())));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : shops()) {
            if (s.get("city").getAsString().equals(p.get("city"))) {
                found.add(s);
            }
        }
        Collections.sort(found, byDistance(p));
        List<Object> shops = new ArrayList<>();
        for (JsonObject s : found.subList(0, Math.min(3, found.size()))) {
            shops.add(shopData(s, p, user));
        }
        List<Object> news = new ArrayList<>();
        for (JsonElement n : seed.getAsJsonArray("news")) {
            if (news.size() < 3) {
                news.add(news(n.getAsJsonObject()));
            }
        }
        Map<String, Object> voucher = null;
        if (user != null) {
            for (Map<String, Object> v : vouchers(user)) {
                if (voucher == null && !(Boolean) v.get("used")) {
                    voucher = map("money", v.get("money"), "money_meet", v.get("money_meet"));
                }
            }
        }
        return map("bannerList", banners, "catList", cats, "shopList", shops,
                "newsList", news, "voucherInfo", voucher, "isShowVoucher", voucher != null ? 1 : 0);
    }

    private Comparator<JsonObject> byDistance(final Map<String, String> p) {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(distanceTo(a, p), distanceTo(b, p));
            }
        };
    }

    /** Shops of the city, of a category or matching a keyword, sorted by the chosen order and paged. */
    private Object shopList(boolean search, final Map<String, String> p, Map<String, Object> user) {
        List<JsonObject> found = new ArrayList<>();
        String keyword = search ? required(p, "keyword", "请输入关键词") : null;
        for (JsonObject s : shops()) {
            if (!s.get("city").getAsString().equals(p.get("city"))) {
                continue;
            }
            boolean match = false;
            for (JsonElement v : s.getAsJsonArray("services")) {
                JsonObject sv = v.getAsJsonObject();
                match |= search ? sv.get("service_name").getAsString().contains(keyword)
                        : sv.get("service_type").getAsString().equals(p.get("service_id"));
            }
            if (search) {
                match |= s.get("shop_name").getAsString().contains(keyword) || s.get("shop_addr").getAsString().contains(keyword);
            }
            if (match) {
                found.add(s);
            }
        }
        Comparator<JsonObject> order = byDistance(p);
        if ("1".equals(p.get("order_1")) || "2".equals(p.get("order_1"))) {
            order = "2".equals(p.get("order_1")) ? Collections.reverseOrder(order) : order;
        } else if ("1".equals(p.get("order_2")) || "2".equals(p.get("order_2"))) {
            final int sign = "1".equals(p.get("order_2")) ? -1 : 1;
            order = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return sign * Integer.compare(goodRate(a.get("shop_id").getAsInt()), goodRate(b.get("shop_id").getAsInt()));
                }
            };
        } else if ("1".equals(p.get("order_3")) || "2".equals(p.get("order_3"))) {
            final boolean visitFirst = "1".equals(p.get("order_3"));
            order = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Boolean.compare(visits(a) != visitFirst, visits(b) != visitFirst);
                }
            };
        }
        Collections.sort(found, order);
        List<Object> list = new ArrayList<>();
        for (JsonObject s : found) {
            list.add(shopData(s, p, user));
        }
        Map<String, Object> page = page(list, p);
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        page.put("currentpage", Integer.parseInt(p.getOrDefault("start", "0")));
        page.put("maxpage", (list.size() + size - 1) / size);
        return page;
    }

    private static boolean visits(JsonObject shop) {
        for (JsonElement v : shop.getAsJsonArray("services")) {
            if (v.getAsJsonObject().get("is_visit").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** The page "start" (counted from 0) of "size" rows, with hasNext. */
    private static Map<String, Object> page(List<Object> all, Map<String, String> p) {
        int start = Integer.parseInt(p.getOrDefault("start", "0"));
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        int from = Math.min(all.size(), start * size);
        int to = Math.min(all.size(), from + size);
        return map("list", new ArrayList<>(all.subList(from, to)), "hasNext", to < all.size(),
                "page", start, "pageSize", size, "recordCount", all.size());
    }

    // ---- favourites and vouchers ----

    @SuppressWarnings("unchecked")
    private static Map<Integer, Integer> favs(Map<String, Object> user, String kind) {
        return (Map<Integer, Integer>) user.get(kind);
    }

    private int collectors(String kind, int id) {
        int n = 0;
        for (Map<String, Object> u : users) {
            n += favs(u, kind).containsKey(id) ? 1 : 0;
        }
        return n;
    }

    private Object toggle(Map<String, Object> user, String kind, int id) {
        Map<Integer, Integer> fav = favs(user, kind);
        if (fav.remove(id) == null) {
            fav.put(id, nextId++);
        }
        return new HashMap<>();
    }

    private List<Object> favourites(Map<String, Object> user, boolean services) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> f : favs(user, services ? "services" : "shops").entrySet()) {
            Map<String, Object> row;
            if (services) {
                JsonObject[] sv = serviceOf(String.valueOf(f.getKey()));
                row = map("service_id", f.getKey(), "service_name", sv[1].get("service_name").getAsString(),
                        "shop_price", sv[1].get("shop_price").getAsString(), "visit_price", sv[1].get("visit_price").getAsString());
            } else {
                JsonObject s = shop(String.valueOf(f.getKey()));
                row = map("shop_id", f.getKey(), "shop_name", s.get("shop_name").getAsString(), "shop_thumb", url(s.get("shop_thumb").getAsString()));
            }
            row.put("collect_id", f.getValue());
            list.add(row);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> vouchers(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.get("vouchers");
    }

    /** The user's first unused voucher usable at this price, or null. */
    private static Map<String, Object> voucherFor(Map<String, Object> user, int price) {
        for (Map<String, Object> v : vouchers(user)) {
            if (!(Boolean) v.get("used") && Integer.parseInt((String) v.get("money_meet")) <= price) {
                return v;
            }
        }
        return null;
    }

    // ---- orders ----

    private static int price(JsonObject service, int orderType) {
        String key = orderType == 2 ? "visit_price" : "shop_price";
        if (orderType == 2 && service.get("is_visit").getAsInt() != 1) {
            throw new Failure("该服务不支持上门");
        }
        return Integer.parseInt(service.get(key).getAsString());
    }

    private Object orderParam(Map<String, Object> user, Map<String, String> p) {
        JsonObject[] sv = serviceOf(p.get("service_id"));
        int type = Integer.parseInt(p.getOrDefault("order_type", "1"));
        int price = price(sv[1], type);
        Map<String, Object> v = voucherFor(user, price);
        int fee = v == null ? 0 : Integer.parseInt((String) v.get("money"));
        List<Object> times = new ArrayList<>();
        for (JsonElement t : seed.getAsJsonArray("service_times")) {
            times.add(gson.fromJson(t, LinkedHashMap.class));
            ((Map<String, Object>) times.get(times.size() - 1)).put("time_id", t.getAsJsonObject().get("time_id").getAsInt());
        }
        return map("info", map("service_name", sv[1].get("service_name").getAsString(), "service_price", String.valueOf(price),
                        "need_pay", String.valueOf(price - fee)),
                "voucherInfo", map("money", v == null ? "0" : v.get("money"), "money_meet", v == null ? "0" : v.get("money_meet"), "is_show", v == null ? 0 : 1),
                "employeeList", employees(sv[0], sv[1], null), "protocol", "服务协议",
                "is_authentication", user.containsKey("authentication_card") ? 1 : 0, "serviceTimeList", times);
    }

    private Object commitOrder(Map<String, Object> user, Map<String, String> p) {
        JsonObject[] sv = serviceOf(p.get("service_id"));
        int type = Integer.parseInt(p.getOrDefault("order_type", "1"));
        int price = price(sv[1], type);
        List<Integer> chosen = new ArrayList<>();
        for (String id : p.getOrDefault("employee_id", "").split(",")) {
            if (!id.isEmpty()) {
                chosen.add(Integer.parseInt(id));
            }
        }
        List<Integer> offered = new ArrayList<>();
        for (JsonElement e : sv[1].getAsJsonArray("employees")) {
            offered.add(e.getAsInt());
        }
        if (chosen.isEmpty() || chosen.size() > 3 || !offered.containsAll(chosen)) {
            throw new Failure("请选择1至3位技师");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        if (type == 2) {
            String date = required(p, "visit_date", "请选择服务日期");
            if (date.compareTo(now("yyyy-MM-dd")) < 0) {
                throw new Failure("服务日期不能早于今天");
            }
            JsonObject time = byId(seed.getAsJsonArray("service_times"), "time_id", required(p, "time_id", "请选择开始时间"), "请选择开始时间");
            o.put("visit_date", date + " " + time.get("timeText").getAsString());
            o.put("visit_addr", required(p, "visit_addr", "请输入服务地址"));
        }
        Map<String, Object> v = voucherFor(user, price);
        int fee = 0;
        if (v != null) {
            v.put("used", true);
            fee = Integer.parseInt((String) v.get("money"));
        }
        int id = nextId++;
        o.put("order_id", id);
        o.put("order_sn", now("yyyyMMddHHmmss") + id);
        o.put("order_code", String.format("%08d", random.nextInt(100000000)));
        o.put("user", user);
        o.put("shop_id", sv[0].get("shop_id").getAsInt());
        o.put("service_id", sv[1].get("service_id").getAsInt());
        o.put("order_type", type);
        o.put("employees", chosen);
        o.put("order_price", String.valueOf(price));
        o.put("voucher_fee", fee);
        o.put("need_pay", String.valueOf(price - fee));
        o.put("addtime", now("yyyy-MM-dd HH:mm"));
        o.put("state", "unpaid");
        orders.add(o);
        return map("order_id", id, "need_pay", o.get("need_pay"), "payList", map("pay1", "支付宝支付", "pay2", "微信支付"));
    }

    private Map<String, Object> order(Map<String, Object> user, String id) {
        for (Map<String, Object> o : orders) {
            if (String.valueOf(o.get("order_id")).equals(id) && o.get("user") == user && !"deleted".equals(o.get("state"))) {
                return o;
            }
        }
        throw new Failure("订单不存在");
    }

    private Object confirmPay(Map<String, Object> user, Map<String, String> p) {
        Map<String, Object> o = order(user, p.get("order_id"));
        if (!"unpaid".equals(o.get("state"))) {
            throw new Failure("订单无需支付");
        }
        String sn = (String) o.get("order_sn");
        String sign = sign(sn + "&" + o.get("need_pay"));
        byte[] nonce = new byte[8];
        random.nextBytes(nonce);
        return map("type", p.get("pay_id"), "stringOrderInfo", "out_trade_no=" + sn + "&total_amount=" + o.get("need_pay")
                        + "&subject=" + serviceOf(String.valueOf(o.get("service_id")))[1].get("service_name").getAsString() + "&sign=" + sign,
                "partnerid", "backend", "prepayid", "wx" + sn, "package_w", "Sign=WXPay", "noncestr", hex(nonce),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", sign);
    }

    /** Tab of an order in the my-order lists: 1 not used yet, 2 used, 3 cancelled. */
    private static String tab(Map<String, Object> o) {
        String state = (String) o.get("state");
        return state.equals("cancelled") ? "3" : state.equals("done") || state.equals("commented") ? "2"
                : state.equals("deleted") ? "0" : "1";
    }

    private Object setOrderStatus(Map<String, Object> o, String act) {
        String state = (String) o.get("state");
        switch (act) {
            case "cancel":
                if (!state.equals("unpaid") && !state.equals("paid")) {
                    throw new Failure("该订单不能取消");
                }
                if (state.equals("paid")) {
                    o.put("refund_price", Integer.parseInt((String) o.get("need_pay")) - penalty(o));
                    o.put("residue_price", penalty(o));
                }
                o.put("state", "cancelled");
                break;
            case "confirm":
                if (!state.equals("paid")) {
                    throw new Failure("该订单不能确认");
                }
                o.put("state", "done");
                break;
            case "delete":
                if (!state.equals("cancelled") && !state.equals("commented")) {
                    throw new Failure("该订单不能删除");
                }
                o.put("state", "deleted");
                break;
            default:
                throw new Failure("未知操作");
        }
        return new HashMap<>();
    }

    /**
     * Cancelling a paid home visit less than 90 minutes before its time costs half of what was
     * paid; anything else costs nothing.
     */
    private static int penalty(Map<String, Object> o) {
        if (!"paid".equals(o.get("state")) || ((Integer) o.get("order_type")) != 2) {
            return 0;
        }
        try {
            long visit = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse((String) o.get("visit_date")).getTime();
            return visit - System.currentTimeMillis() < 90 * 60 * 1000 ? Integer.parseInt((String) o.get("need_pay")) / 2 : 0;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> orderData(Map<String, Object> o) {
        String state = (String) o.get("state");
        JsonObject s = shop(String.valueOf(o.get("shop_id")));
        JsonObject[] sv = serviceOf(String.valueOf(o.get("service_id")));
        Map<String, String> names = new HashMap<>();
        names.put("unpaid", "待支付");
        names.put("paid", "待服务");
        names.put("done", "待评价");
        names.put("commented", "已完成");
        names.put("cancelled", "已取消");
        Map<String, Object> m = map("order_id", o.get("order_id"), "order_sn", o.get("order_sn"),
                "order_code", state.equals("paid") ? o.get("order_code") : "", "shop_id", o.get("shop_id"),
                "shop_name", s.get("shop_name").getAsString(), "shop_addr", s.get("shop_addr").getAsString(),
                "shop_thumb", url(s.get("shop_thumb").getAsString()), "service_name", sv[1].get("service_name").getAsString(),
                "status_str", names.get(state), "order_type", o.get("order_type"), "order_price", o.get("order_price"),
                "need_pay", o.get("need_pay"), "voucher_fee", o.get("voucher_fee"), "addtime", o.get("addtime"),
                "visit_date", o.get("visit_date"), "visit_addr", o.get("visit_addr"),
                "residue_price", o.containsKey("residue_price") ? o.get("residue_price") : penalty(o),
                "refund_price", o.containsKey("refund_price") ? o.get("refund_price") : 0,
                "is_cancel", state.equals("unpaid") || state.equals("paid") ? 1 : 0, "is_confirm", state.equals("paid") ? 1 : 0,
                "is_comment", state.equals("done") ? 1 : 0, "is_delete", state.equals("cancelled") || state.equals("commented") ? 1 : 0);
        return m;
    }

    // ---- helpers ----

    private String store(byte[] content) {
        String name = "files/upload_" + (nextId++) + ".jpg";
        files.put(name, content);
        return baseUrl + name;
    }

    static String sign(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((text + "&key=" + PAY_KEY).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
