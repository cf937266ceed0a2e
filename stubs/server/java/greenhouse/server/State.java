// 后端替身：App 后台服务的内存状态（用户、验证码、车辆、订单、优惠券、支付记录、钱包流水、故障上报），
// 启动时由类路径上的 greenhouse/server/seed.json 初始化。测试代码可直接读写这里的公开字段。
package greenhouse.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class User {
        public int id;
        public String mobile, sign, nickname, avatar = "", real_name = "", id_card = "";
        /** 0 未缴/未认证，1 已缴/已认证 */
        public int deposit_state, verify_state;
        /** 余额（元） */
        public double balance;
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<WalletLog> logs = new ArrayList<>();
    }

    public static class Bike {
        public String sn, lock_sn, electric, mileage;
        public double lat, lng;
        /** 预约人及预约到期时间（秒） */
        public User reservedBy;
        public long reservedUntil;
        /** 骑行中（含临时停车）的订单 */
        public Order order;
    }

    public static class Order {
        public int id;
        public String sn;
        public User user;
        public Bike bike;
        /** 1 骑行中，4 临时停车，2 已还车待支付，3 已支付 */
        public int state = 1;
        public long start, end;
        public double startLat, startLng, endLat, endLng;
        public double amount, moveAmount, payAmount, couponAmount;
        public Coupon coupon;
        public boolean commented;
    }

    public static class Coupon {
        public int id;
        /** "3" 抵扣固定金额（元），其他为折扣（number 折） */
        public String type, unit, code, obtain, description;
        public float number;
        public long addTime, expireTime, usedTime;
        public boolean used;
        public boolean expired(long now) {
            return expireTime <= now;
        }
    }

    /** 押金、充值或骑行的第三方支付单；这里永远不会变成已支付 */
    public static class Payment {
        public int id;
        public String sn, kind;
        public User user;
        public Order order;
        public double amount;
        public boolean paid;
    }

    public static class WalletLog {
        public int id;
        public long time;
        public String title, method, desc;
        public double amount;
    }

    public static class Fault {
        public int id;
        public User user;
        public String bikeSn, types, content, image;
        public double lat, lng;
        public long time;
        public int processed;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** 手机号 -> 最近发送的验证码 */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, Bike> bikes = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Fault> faults = new ArrayList<>();
    /** 上传的文件：相对路径 upload/... -> 内容 */
    public final Map<String, byte[]> files = new HashMap<>();
    public final JsonObject seed;
    final List<double[][]> parkAreas = new ArrayList<>();
    int seq = 1000;

    public State() {
        seed = new JsonParser().parse(new InputStreamReader(
                State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("bikes")) {
            JsonObject o = e.getAsJsonObject();
            Bike b = new Bike();
            b.sn = o.get("sn").getAsString();
            b.lock_sn = o.get("lock_sn").getAsString();
            b.lat = o.get("lat").getAsDouble();
            b.lng = o.get("lng").getAsDouble();
            b.electric = o.get("electric").getAsString();
            b.mileage = o.get("mileage").getAsString();
            bikes.put(b.sn, b);
        }
        for (JsonElement e : seed.getAsJsonArray("park_areas")) {
            parkAreas.add(points(e.getAsJsonObject().getAsJsonArray("bounds")));
        }
    }

    private static double[][] points(JsonArray a) {
        double[][] r = new double[a.size()][];
        for (int i = 0; i < r.length; i++) {
            JsonArray p = a.get(i).getAsJsonArray();
            r[i] = new double[]{p.get(0).getAsDouble(), p.get(1).getAsDouble()};
        }
        return r;
    }

    public User userByPhone(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** 新用户：注册即得种子数据里的优惠券 */
    User addUser(String mobile, long now) {
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.id = ++seq;
            c.type = o.get("coupon_type").getAsString();
            c.number = o.get("number").getAsFloat();
            c.unit = o.get("unit").getAsString();
            c.obtain = o.get("obtain").getAsString();
            c.description = o.get("description").getAsString();
            c.code = "GH" + c.id;
            c.addTime = now;
            c.expireTime = now + o.get("valid_days").getAsLong() * 86400;
            u.coupons.add(c);
        }
        users.put(u.id, u);
        return u;
    }

    /** 点是否在某个停车区内 */
    public boolean inPark(double lat, double lng) {
        for (double[][] area : parkAreas) {
            if (inside(area, lat, lng)) return true;
        }
        return false;
    }

    static boolean inside(double[][] poly, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = poly.length - 1; i < poly.length; j = i++) {
            if ((poly[i][1] > lng) != (poly[j][1] > lng)
                    && lat < (poly[j][0] - poly[i][0]) * (lng - poly[i][1]) / (poly[j][1] - poly[i][1]) + poly[i][0]) {
                in = !in;
            }
        }
        return in;
    }
}
