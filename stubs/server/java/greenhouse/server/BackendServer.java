// 后端替身：代替 App 的后台服务（UserService 的每个接口），用 JDK HttpServer + Gson 在本机提供表单 POST 接口
// api/<方法名>，回答 {"status":0 成功,"msg","data"}；另提供 GET upload/...（上传的图片）和 download/...（安装包）。
// 状态只在内存里（State），由 seed.json 初始化。单独启动：java greenhouse.server.BackendServer [端口]
package greenhouse.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import greenhouse.server.State.Bike;
import greenhouse.server.State.Coupon;
import greenhouse.server.State.Fault;
import greenhouse.server.State.Order;
import greenhouse.server.State.Payment;
import greenhouse.server.State.User;
import greenhouse.server.State.WalletLog;

public class BackendServer {

    public final State state = new State();
    private final HttpServer http;
    private final int port;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    /** 业务错误：非 0 的 status 和中文提示 */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        BackendServer s = start(port);
        System.out.println("[backend] listening on http://localhost:" + s.port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body;
        if (path.startsWith("/api/")) {
            Object reply;
            try {
                Map<String, String> p = form(ex.getRequestBody());
                synchronized (state) {
                    reply = call(path.substring(5), p);
                }
            } catch (Fail f) {
                reply = reply(f.status, f.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = reply(500, "服务器错误", null);
            }
            body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } else if (state.files.containsKey(path.substring(1))) {
            type = "image/jpeg";
            body = state.files.get(path.substring(1));
        } else if (path.equals("/download/" + str(state.seed.getAsJsonObject("version"), "file"))) {
            type = "application/vnd.android.package-archive";
            // The package is 64 KiB of repeating filler bytes, not an APK, so the download
            // completes but Android cannot install it.
            body = new byte[64 * 1024];
            for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        } else {
            code = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        Map<String, String> p = new HashMap<>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    // ---- 小工具 ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> reply(int status, String msg, Object data) {
        return m("status", status, "msg", msg, "data", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return reply(0, msg, data);
    }

    static Map<String, Object> ok(Object data) {
        return reply(0, "成功", data);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String date(long sec, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(sec * 1000));
    }

    static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(msg);
        return v.trim();
    }

    static double num(Map<String, String> p, String key, String msg) {
        try {
            return Double.parseDouble(p.get(key));
        } catch (RuntimeException e) {
            throw new Fail(msg);
        }
    }

    /** 每页 10 条，page 从 1 开始 */
    static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(p.get("page")));
        } catch (RuntimeException ignored) {
        }
        int from = Math.min(all.size(), (page - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }

    /** 两点距离（米），小范围内的近似 */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dy = (lat2 - lat1) * 110540;
        double dx = (lng2 - lng1) * 111320 * Math.cos(Math.toRadians(lat1));
        return Math.sqrt(dx * dx + dy * dy);
    }

    private double cfg(String key) {
        return state.seed.get(key).getAsDouble();
    }

    // ---- 会话与查找 ----

    private User user(Map<String, String> p) {
        User u = null;
        try {
            u = state.users.get(Integer.parseInt(p.get("user_id")));
        } catch (RuntimeException ignored) {
        }
        if (u == null || u.sign == null || !u.sign.equals(p.get("sign"))) throw new Fail(2, "请先登录");
        return u;
    }

    private void checkCode(String mobile, String code) {
        String sent = state.codes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new Fail("验证码错误或已失效");
        state.codes.remove(mobile);
    }

    private Bike bike(Map<String, String> p) {
        Bike b = state.bikes.get(need(p, "bicycle_sn", "请输入车辆编号"));
        if (b == null) throw new Fail("车辆不存在");
        return b;
    }

    /** 有效预约人（过期的预约在这里清掉） */
    private User reservedBy(Bike b) {
        if (b.reservedBy != null && b.reservedUntil <= now()) b.reservedBy = null;
        return b.reservedBy;
    }

    private Bike reservation(User u) {
        for (Bike b : state.bikes.values()) {
            if (reservedBy(b) == u) return b;
        }
        return null;
    }

    /** 骑行中、临时停车或待支付的订单 */
    private Order activeOrder(User u) {
        for (Order o : state.orders) {
            if (o.user == u && o.state != 3) return o;
        }
        return null;
    }

    private Order order(User u, Map<String, String> p) {
        String sn = p.get("order_sn");
        for (Order o : state.orders) {
            if (o.user == u && o.sn.equals(sn)) return o;
        }
        throw new Fail("订单不存在");
    }

    private Order riding(User u, Map<String, String> p) {
        Order o = order(u, p);
        if (o.state != 1 && o.state != 4) throw new Fail("订单已结束");
        return o;
    }

    private void requireReady(User u) {
        if (u.deposit_state != 1) throw new Fail("请先缴纳押金");
        if (u.verify_state != 1) throw new Fail("请先完成实名认证");
    }

    private List<Coupon> usable(User u) {
        List<Coupon> r = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (!c.used && !c.expired(now())) r.add(c);
        }
        return r;
    }

    /** 计时收费：每开始一个计费时段收一次，最少一个时段 */
    private double fee(Order o, long end) {
        double unit = cfg("price_unit_minutes") * 60;
        return Math.max(1, Math.ceil((end - o.start) / unit)) * cfg("price_per_unit");
    }

    static long minutes(Order o) {
        return (o.end - o.start + 59) / 60;
    }

    private Payment payment(User u, String kind, double amount) {
        Payment pay = new Payment();
        pay.id = ++state.seq;
        pay.sn = "18" + System.currentTimeMillis() + pay.id;
        pay.user = u;
        pay.kind = kind;
        pay.amount = amount;
        state.payments.add(pay);
        return pay;
    }

    private Payment payment(User u, Map<String, String> p) {
        String sn = p.get("pdr_sn");
        for (Payment pay : state.payments) {
            if (pay.user == u && pay.sn.equals(sn)) {
                if (pay.paid) throw new Fail("该订单已支付");
                return pay;
            }
        }
        throw new Fail("支付单不存在");
    }

    // ---- 组装回答 ----

    private Map<String, Object> userInfo(User u) {
        String deposit = u.deposit_state == 1 ? str(state.seed, "deposit_amount") : "0.00";
        return m("user_id", "" + u.id, "user_sn", "" + u.id, "mobile", u.mobile, "nickname", u.nickname,
                "avatar", u.avatar, "real_name", u.real_name, "identification", u.id_card,
                "deposit_state", u.deposit_state, "verify_state", u.verify_state, "deposit", deposit,
                "available_deposit", money(u.balance), "available_state", "", "freeze_deposit", "0.00",
                "freeze_recharge", "0.00", "user_state", 20, "has_month_card", 0, "recommend_num", "0",
                "new_coupon", usable(u).size(), "new_message", 0);
    }

    private static Map<String, Object> carInfo(Bike b) {
        return m("bicycle_sn", b.sn, "bicycle_id", b.sn, "lock_sn", b.lock_sn, "lat", b.lat, "lng", b.lng,
                "electric", b.electric, "mileage", b.mileage, "type", 1);
    }

    private Map<String, Object> rideInfo(Order o) {
        Map<String, Object> r = carInfo(o.bike);
        r.put("order_sn", o.sn);
        r.put("order_state", o.state);
        r.put("use_time", (int) ((now() - o.start) / 60));
        r.put("amount", money(fee(o, now())));
        r.put("start_time", "" + o.start);
        r.put("now_time", "" + now());
        return r;
    }

    private Map<String, Object> couponInfo(Coupon c) {
        long left = Math.max(0, c.expireTime - now());
        return m("coupon_id", "" + c.id, "coupon_type", c.type, "number", c.number, "unit", c.unit,
                "coupon_code", c.code, "obtain", c.obtain, "description", c.description,
                "effective_time", "" + c.addTime, "failure_time", date(c.expireTime, "yyyy-MM-dd"),
                "failure_time_s", "" + c.expireTime, "left_time", "" + Math.min(left, Integer.MAX_VALUE),
                "expired", c.expired(now()), "used", c.used, "used_time", c.used ? "" + c.usedTime : "",
                "add_time", date(c.addTime, "yyyy-MM-dd"), "new_coupon", "0");
    }

    private static String couponName(Coupon c) {
        return "3".equals(c.type) ? "抵用券" : "折扣券";
    }

    private static Map<String, Object> orderItem(Order o) {
        long min = minutes(o);
        int dist = (int) meters(o.startLat, o.startLng, o.endLat, o.endLng);
        double due = o.state == 3 ? o.payAmount : o.amount + o.moveAmount;
        return m("order_id", "" + o.id, "order_sn", o.sn, "order_state", "" + o.state, "user_id", "" + o.user.id,
                "bicycle_sn", o.bike.sn, "add_time", "" + o.start, "duration", min + "分钟", "distance", dist + "米",
                "device_time", "" + min, "order_amount", money(o.amount + o.moveAmount), "pay_amount", money(due),
                "recharge_amount", money(due), "coupon_type", o.coupon == null ? null : couponName(o.coupon),
                "number", o.coupon == null ? null : money(o.couponAmount));
    }

    private Map<String, Object> payInfo(Order o, Payment pay, int type) {
        return m("pdr_id", pay == null ? "0" : "" + pay.id, "pdr_sn", pay == null ? "" : pay.sn, "type", type,
                "order_id", "" + o.id, "order_sn", o.sn, "bicycle_sn", o.bike.sn,
                "now_time", date(now(), "yyyy-MM-dd HH:mm:ss"), "pay_amount", money(o.payAmount),
                "coupon_amount", money(o.couponAmount), "device_time", "" + minutes(o),
                "distance", (int) meters(o.startLat, o.startLng, o.endLat, o.endLng) + "米");
    }

    private List<Object> latLngs(JsonElement points) {
        List<Object> r = new ArrayList<>();
        for (JsonElement e : points.getAsJsonArray()) {
            r.add(m("latitude", e.getAsJsonArray().get(0).getAsDouble(), "longitude", e.getAsJsonArray().get(1).getAsDouble()));
        }
        return r;
    }

    private Map<String, Object> moveInfo(User u, Order o, boolean needMove, String msg) {
        return m("need_move", needMove ? "1" : "0", "move_amount", money(needMove ? cfg("move_fee") : 0),
                "msg", msg, "user_id", "" + u.id, "order_sn", o.sn);
    }

    // ---- 接口 ----

    private Map<String, Object> call(String name, Map<String, String> p) {
        switch (name) {
            case "sendRegisterCode": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
                state.codes.put(mobile, code);
                // No SMS is sent, although the reply says the code was sent. The code only reaches
                // this console line and must be read from there to register or log in.
                System.out.println("[backend] code for " + mobile + ": " + code);
                return ok("验证码已发送", m("type", state.userByPhone(mobile) == null ? 1 : 2, "state", "0", "alert", "验证码已发送"));
            }
            case "register":
            case "login": {
                String mobile = need(p, "mobile", "请输入手机号");
                need(p, "code", "请输入验证码");
                User u = state.userByPhone(mobile);
                if (name.equals("register") && u != null) throw new Fail("该手机号已注册，请直接登录");
                if (name.equals("login") && u == null) throw new Fail("该手机号未注册");
                checkCode(mobile, p.get("code"));
                if (u == null) u = state.addUser(mobile, now());
                u.sign = UUID.randomUUID().toString().replace("-", "");
                Map<String, Object> r = userInfo(u);
                r.put("user_id", u.id);
                r.put("sign", u.sign);
                return ok(name.equals("login") ? "登录成功" : "注册成功", r);
            }
            case "getUserInfo":
                return ok(userInfo(user(p)));
            case "updateAvatar": {
                User u = user(p);
                byte[] img;
                try {
                    img = Base64.getMimeDecoder().decode(need(p, "avatar", "请选择头像"));
                } catch (IllegalArgumentException e) {
                    throw new Fail("图片格式错误");
                }
                u.avatar = "upload/" + u.id + "/" + date(now(), "yyyyMMdd") + "/" + u.id + "_" + (++state.seq) + ".jpg";
                state.files.put(u.avatar, img);
                return ok("头像修改成功", m("id", "" + u.id, "avatar", u.avatar));
            }
            case "updateInfo": {
                User u = user(p);
                u.nickname = need(p, "nickname", "昵称不能为空");
                return ok("修改成功", null);
            }
            case "identity": {
                User u = user(p);
                String realName = need(p, "real_name", "请输入真实姓名");
                String id = need(p, "identity", "请输入身份证号");
                if (!id.matches("\\d{17}[\\dXx]")) throw new Fail("请输入正确的18位身份证号");
                u.real_name = realName;
                u.id_card = id;
                u.verify_state = 1;
                return ok("认证成功", null);
            }
            case "updateMobile": {
                User u = user(p);
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                if (u.verify_state != 1) throw new Fail("请先完成实名认证");
                if (!u.real_name.equals(p.get("real_name")) || !u.id_card.equalsIgnoreCase(p.get("identity"))) {
                    throw new Fail("姓名或身份证号与实名信息不符");
                }
                if (state.userByPhone(mobile) != null) throw new Fail("该手机号已被使用");
                checkCode(mobile, p.get("code"));
                u.mobile = mobile;
                return ok("手机号修改成功", null);
            }
            case "logout":
                user(p).sign = null;
                return ok("退出成功", null);
            case "getBicycleLocation": {
                double lat = num(p, "lat", "位置信息错误"), lng = num(p, "lng", "位置信息错误");
                List<Object> r = new ArrayList<>();
                for (Bike b : state.bikes.values()) {
                    if (b.order == null && reservedBy(b) == null && meters(lat, lng, b.lat, b.lng) <= cfg("near_meters")) {
                        r.add(carInfo(b));
                    }
                }
                return ok(r);
            }
            case "getBicycleInfo":
                return ok(carInfo(bike(p)));
            case "parkingArea": {
                List<Object> items = new ArrayList<>();
                for (JsonElement e : state.seed.getAsJsonArray("park_areas")) {
                    JsonObject a = e.getAsJsonObject();
                    items.add(m("region_id", str(a, "id"), "region_name", str(a, "name"), "region_bounds", latLngs(a.get("bounds"))));
                }
                return ok(m("operate_area", latLngs(state.seed.get("operate_area")), "items", items));
            }
            case "bookCar": {
                User u = user(p);
                requireReady(u);
                Bike b = bike(p);
                if (activeOrder(u) != null) throw new Fail("您有未完成的订单");
                if (reservation(u) != null) throw new Fail("您已预约了车辆");
                if (b.order != null || reservedBy(b) != null) throw new Fail("车辆已被预约或正在使用");
                b.reservedBy = u;
                b.reservedUntil = now() + (long) cfg("reserve_minutes") * 60;
                Map<String, Object> r = carInfo(b);
                r.put("surplus_reserve_minute", (int) cfg("reserve_minutes"));
                return ok("预约成功", r);
            }
            case "bookCarInfo": {
                User u = user(p);
                Bike b = bike(p);
                if (reservedBy(b) != u) throw new Fail("预约已失效");
                Map<String, Object> r = carInfo(b);
                r.put("surplus_reserve_minute", (int) ((b.reservedUntil - now() + 59) / 60));
                return ok(r);
            }
            case "cancelBook": {
                User u = user(p);
                Bike b = bike(p);
                if (reservedBy(b) != u) throw new Fail("没有该车辆的预约");
                b.reservedBy = null;
                return ok("取消预约成功", null);
            }
            case "current": {
                User u = user(p);
                Bike b = reservation(u);
                if (b != null) return ok(m("has_order", true, "type", 2, "bicycle_sn", b.sn, "order_state", 0));
                Order o = activeOrder(u);
                if (o != null) {
                    return ok(m("has_order", true, "type", 1, "bicycle_sn", o.bike.sn, "order_sn", o.sn, "order_state", o.state));
                }
                return ok(m("has_order", false));
            }
            case "openLock": {
                User u = user(p);
                requireReady(u);
                Bike b = bike(p);
                Order active = activeOrder(u);
                if (active != null) throw new Fail(active.state == 2 ? "您有未支付的订单，请先支付" : "您有正在骑行的订单");
                Bike mine = reservation(u);
                if (mine != null && mine != b) throw new Fail("您已预约了其他车辆");
                if (b.order != null || (reservedBy(b) != null && b.reservedBy != u)) throw new Fail("车辆已被他人使用");
                b.reservedBy = null;
                Order o = new Order();
                o.id = ++state.seq;
                o.sn = "1" + now() + o.id;
                o.user = u;
                o.bike = b;
                o.start = now();
                o.startLat = b.lat;
                o.startLng = b.lng;
                b.order = o;
                state.orders.add(o);
                return ok("开锁成功", m("order_id", "" + o.id, "order_sn", o.sn, "bicycle_sn", b.sn, "lock_sn", b.lock_sn,
                        "add_time", date(o.start, "yyyy-MM-dd HH:mm:ss"), "keep_time", "0", "is_limit_free", 0));
            }
            case "getUsingBicycleInfo":
                return ok(rideInfo(riding(user(p), p)));
            case "temporaryParking": {
                Order o = riding(user(p), p);
                if (o.state != 1) throw new Fail("车辆已临时停车");
                o.state = 4;
                return ok("临时停车成功", rideInfo(o));
            }
            case "goOnToUseBicycle": {
                Order o = riding(user(p), p);
                if (o.state != 4) throw new Fail("车辆正在骑行中");
                o.state = 1;
                return ok("继续用车", rideInfo(o));
            }
            case "isParkingArea": {
                User u = user(p);
                Bike b = bike(p);
                if (b.order == null || b.order.user != u) throw new Fail("该车辆不在您的骑行中");
                return ok(state.inPark(b.lat, b.lng)
                        ? moveInfo(u, b.order, false, "车辆在停车区域内，确定还车吗？")
                        : moveInfo(u, b.order, true, "检测到您在有效范围外还车，系统将收取" + money(cfg("move_fee")) + "元移车费用"));
            }
            case "returnBicycle": {
                User u = user(p);
                Order o = riding(u, p);
                Bike b = o.bike;
                boolean needMove = !state.inPark(b.lat, b.lng);
                try {
                    b.lat = Double.parseDouble(p.get("lat"));
                    b.lng = Double.parseDouble(p.get("lng"));
                } catch (RuntimeException ignored) {
                    // 没有位置时车辆留在原处
                }
                o.end = now();
                o.endLat = b.lat;
                o.endLng = b.lng;
                o.amount = fee(o, o.end);
                o.moveAmount = needMove ? cfg("move_fee") : 0;
                o.state = 2;
                b.order = null;
                return ok("还车成功", moveInfo(u, o, needMove, "还车成功"));
            }
            case "getNeedPay": {
                User u = user(p);
                Order o = order(u, p);
                if (o.state == 1 || o.state == 4) throw new Fail("请先还车");
                return ok(m("order_state", "" + o.state, "order_sn", o.sn, "order_id", "" + o.id, "user_id", "" + u.id,
                        "bicycle_sn", o.bike.sn, "electric", o.bike.electric, "mileage", o.bike.mileage,
                        "order_amount", (float) o.amount, "move_amount", (float) o.moveAmount,
                        "start_time", o.start, "end_time", o.end, "now_time", "" + now(),
                        "coupon_num", "" + usable(u).size(), "available_deposit", money(u.balance)));
            }
            case "payMoney": {
                User u = user(p);
                Order o = order(u, p);
                if (o.state == 3) throw new Fail("订单已支付");
                if (o.state != 2) throw new Fail("请先还车");
                double total = o.amount + o.moveAmount, due = total;
                Coupon c = null;
                String couponId = p.get("coupon_id");
                if (couponId != null && !couponId.isEmpty() && !couponId.equals("0")) {
                    for (Coupon x : usable(u)) {
                        if (couponId.equals("" + x.id)) c = x;
                    }
                    if (c == null) throw new Fail("优惠券不可用");
                    due = "3".equals(c.type) ? total - c.number : total * c.number / 10;
                }
                due = Math.max(0, Math.round(due * 100) / 100.0);
                o.payAmount = due;
                o.couponAmount = total - due;
                if (!"1".equals(p.get("pay_method"))) {
                    // 支付宝/微信：只生成支付单，支付结果由第三方回调，这里永远不会到来
                    Payment pay = payment(u, "order", due);
                    pay.order = o;
                    return ok(payInfo(o, pay, 2));
                }
                if (u.balance + 1e-9 < due) throw new Fail("余额不足，请选择其他支付方式");
                u.balance -= due;
                if (c != null) {
                    c.used = true;
                    c.usedTime = now();
                    o.coupon = c;
                }
                o.state = 3;
                WalletLog log = new WalletLog();
                log.id = ++state.seq;
                log.time = now();
                log.title = "骑行消费";
                log.method = "余额";
                log.amount = -due;
                log.desc = "订单" + o.sn;
                u.logs.add(log);
                return ok("支付成功", payInfo(o, null, 1));
            }
            case "deposit": {
                User u = user(p);
                if (u.deposit_state == 1) throw new Fail("押金已缴纳");
                Payment pay = payment(u, "deposit", cfg("deposit_amount"));
                return ok(m("pdr_sn", pay.sn, "pdr_id", "" + pay.id));
            }
            case "charging": {
                User u = user(p);
                double amount = num(p, "amount", "请输入正确的充值金额");
                if (amount <= 0) throw new Fail("请输入正确的充值金额");
                Payment pay = payment(u, "recharge", amount);
                return ok(m("pdr_sn", pay.sn, "pdr_id", "" + pay.id));
            }
            case "aliPayChargeDeposit": {
                Payment pay = payment(user(p), p);
                // The order string has a fixed app id and the literal sign "stub", so the Alipay
                // SDK cannot carry out a payment with it.
                return ok(m("statement", "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content="
                        + "{\"out_trade_no\":\"" + pay.sn + "\",\"total_amount\":\"" + money(pay.amount) + "\"}&sign=stub"));
            }
            case "wxPayChargeDeposit": {
                Payment pay = payment(user(p), p);
                // The prepay id is built here from the payment number instead of coming from
                // WeChat Pay, and the ids and sign are fixed, so the WeChat SDK cannot pay with
                // these values.
                return ok(m("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + pay.sn,
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", "" + now(), "sign", "stub"));
            }
            case "getWalletInfo": {
                User u = user(p);
                Map<String, Object> r = userInfo(u);
                int coupons = usable(u).size();
                return ok(m("available_deposit", r.get("available_deposit"), "available_recharge", r.get("available_deposit"),
                        "deposit", r.get("deposit"), "freeze_deposit", "0.00", "freeze_recharge", "0.00",
                        "coupon_total", coupons, "has_new_coupon", coupons > 0, "present_amount", "0.00",
                        "has_recharge_present", 0, "deposit_state", u.deposit_state));
            }
            case "getWalletDetail": {
                User u = user(p);
                List<Object> items = new ArrayList<>();
                for (WalletLog l : page(newestFirst(u.logs), p)) {
                    items.add(m("pdl_id", "" + l.id, "pdl_user_id", "" + u.id, "pdl_user_name", u.nickname,
                            "deposit_type", l.title, "pdl_type", "recharge", "pdl_sn", "" + l.id,
                            "pdl_available_amount", money(l.amount), "pdl_freeze_amount", "0.00",
                            "pdl_add_time", "" + l.time, "pdl_payment_name", l.method, "pdl_payment_code", "",
                            "pdl_desc", l.desc, "pdl_refund_state", "0"));
                }
                return ok(m("items", items));
            }
            case "getCouponList":
            case "getExpiredList": {
                User u = user(p);
                List<Coupon> list = new ArrayList<>();
                for (Coupon c : u.coupons) {
                    if ((c.used || c.expired(now())) == name.equals("getExpiredList")) list.add(c);
                }
                List<Object> items = new ArrayList<>();
                for (Coupon c : page(list, p)) items.add(couponInfo(c));
                return ok(m("items", items));
            }
            case "getOrders": {
                User u = user(p);
                List<Order> list = new ArrayList<>();
                for (Order o : state.orders) {
                    if (o.user == u && (o.state == 2 || o.state == 3)) list.add(o);
                }
                List<Object> items = new ArrayList<>();
                for (Order o : page(newestFirst(list), p)) items.add(orderItem(o));
                return ok(m("items", items));
            }
            case "getOrderDetail": {
                User u = user(p);
                for (Order o : state.orders) {
                    if (o.user == u && p.get("order_id") != null && p.get("order_id").equals("" + o.id)) {
                        Map<String, Object> info = orderItem(o);
                        List<Object> coupons = new ArrayList<>();
                        if (o.coupon != null) {
                            coupons.add(m("coupon_type", couponName(o.coupon), "number", o.coupon.number, "unit", o.coupon.unit));
                        }
                        info.put("coupon_info", coupons);
                        return ok(m("order_info", info));
                    }
                }
                throw new Fail("订单不存在");
            }
            case "addCommentLog": {
                User u = user(p);
                Order o = order(u, p);
                if (o.state != 2 && o.state != 3) throw new Fail("订单未结束");
                if (o.commented) throw new Fail("该订单已评价");
                o.commented = true;
                return ok("评价成功，感谢您的反馈", null);
            }
            case "getFaultType":
                return ok(state.seed.get("fault_types"));
            case "getCommentTags":
                return ok(state.seed.get("comment_tags"));
            case "addFault": {
                User u = user(p);
                Bike b = bike(p);
                List<String> names = new ArrayList<>();
                for (String id : p.getOrDefault("fault_type", "").split(",")) {
                    for (JsonElement e : state.seed.getAsJsonArray("fault_types")) {
                        if (str(e.getAsJsonObject(), "fault_type_id").equals(id.trim())) {
                            names.add(str(e.getAsJsonObject(), "fault_type_name"));
                        }
                    }
                }
                if (names.isEmpty()) throw new Fail("请选择故障类型");
                Fault f = new Fault();
                f.id = ++state.seq;
                f.user = u;
                f.bikeSn = b.sn;
                f.types = String.join("、", names);
                f.content = p.getOrDefault("fault_content", "");
                f.time = now();
                try {
                    f.lat = Double.parseDouble(p.get("lat"));
                    f.lng = Double.parseDouble(p.get("lng"));
                } catch (RuntimeException e) {
                    f.lat = b.lat;
                    f.lng = b.lng;
                }
                String image = p.get("fault_image");
                if (image != null && !image.isEmpty()) {
                    try {
                        f.image = "upload/fault/" + f.id + ".jpg";
                        state.files.put(f.image, Base64.getMimeDecoder().decode(image));
                    } catch (IllegalArgumentException e) {
                        throw new Fail("图片格式错误");
                    }
                }
                state.faults.add(f);
                return ok("提交成功，感谢您的反馈", null);
            }
            case "getMessages": {
                User u = user(p);
                List<Fault> list = new ArrayList<>();
                for (Fault f : state.faults) {
                    if (f.user == u) list.add(f);
                }
                List<Object> items = new ArrayList<>();
                for (Fault f : page(newestFirst(list), p)) {
                    items.add(m("fault_id", "" + f.id, "msg_time", "" + f.time, "msg_image", f.image,
                            "bicycle_sn", f.bikeSn, "msg_abstract", f.types, "processed", f.processed));
                }
                return ok(m("items", items));
            }
            case "getFaultInfo": {
                User u = user(p);
                for (Fault f : state.faults) {
                    if (f.user == u && ("" + f.id).equals(p.get("fault_id"))) {
                        return ok(m("fault_id", "" + f.id, "fault_type", f.types, "repair_type", f.processed == 1 ? "已维修" : "",
                                "user_id", "" + u.id, "user_name", u.nickname, "nickname", u.nickname, "handler", "系统",
                                "bicycle_sn", f.bikeSn, "lng", f.lng, "lat", f.lat, "fault_content", f.content,
                                "fault_image", f.image, "add_time", date(f.time, "yyyy-MM-dd HH:mm"), "processed", f.processed));
                    }
                }
                throw new Fail("消息不存在");
            }
            case "getArticle": {
                for (JsonElement e : state.seed.getAsJsonArray("articles")) {
                    JsonObject a = e.getAsJsonObject();
                    if (str(a, "article_id").equals(p.get("article_id"))) {
                        // 页面先用 Html.fromHtml 还原再交给 WebView，所以正文以实体转义的 HTML 发出
                        String html = str(a, "article_content").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                        return ok(m("article_id", str(a, "article_id"), "category_id", "1", "article_title", str(a, "article_title"),
                                "article_content", html, "article_code", "", "article_sort", str(a, "article_id")));
                    }
                }
                throw new Fail("文章不存在");
            }
            case "contact":
                return ok(state.seed.get("about"));
            case "version": {
                JsonObject v = state.seed.getAsJsonObject("version");
                return ok(m("version_name", str(v, "version_name"), "version_code", str(v, "version_code"),
                        "url", "http://localhost:" + port + "/download/" + str(v, "file"),
                        "description", str(v, "description"), "add_time", str(v, "add_time"),
                        "forced_update", str(v, "forced_update")));
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }
}
