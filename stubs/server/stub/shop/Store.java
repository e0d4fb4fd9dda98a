/*
 * Stand-in for the shop server that the app talks to: the in-memory store. It is seeded from
 * stubs/shop-data.json (field names below are that file's keys; "*_in" and "ago" there are
 * seconds relative to the moment the server starts) and holds everything the API changes.
 */
package stub.shop;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.time.LocalDate;

/**
 * Keeps all shop data in memory: load() has Gson fill the non-transient fields from the JSON seed,
 * then init() turns relative second offsets into absolute Unix-second times, hashes the seeded
 * passwords with SHA-256, and reprices each seeded order through draft() and due() before
 * rebuilding its timestamps in t for its status. Gson skips the transient fields, so sessions, SMS
 * codes, favourites and other runtime records start empty. New records take ids from next(),
 * counting up from 1000. draft() prices an order, and markPaid(), ship() and cancel() move its
 * status while posting messages and money or point log entries. sweep() cancels orders still at
 * status 1 once they are too old.
 */
final class Store {
    static class Named { int id; String name; }
    static class Region extends Named { int parent; }
    static class OpenCity extends Named { double lat, lng; }
    static class Titled { int id; String title; }
    static class BankType { String id, bank_name; }
    static class Express { int id; String name; }
    static class PickupPoint { String title, address, tel; }
    static class Help { int id; String title, intro; }
    static class SignRule { int base, step, max; }
    static class Version { int id, force; String version, url; }
    static class Standard { int id, store; String name, style_id; }
    static class Style { int id; String name; List<Named> options = new ArrayList<>(); }
    static class Info { String name, value; }

    static class Supplier {
        int id, express_id, pickup;
        String shop_title, logo, picture, pickup_info, pickup_password;
        BigDecimal fee = BigDecimal.ZERO, price = BigDecimal.ZERO; // freight, free-shipping threshold (0 = never)
        List<String> sub_way = new ArrayList<>(), pay_info_list = new ArrayList<>();
        List<PickupPoint> pickup_points = new ArrayList<>();
        List<Integer> ship_cities = new ArrayList<>(), ad_goods = new ArrayList<>();
        List<Titled> categories = new ArrayList<>();
    }

    static class Goods {
        int id, supplier_id, type = 2, category, shop_category_id, wine_category_id, gift_category_id,
                weekend_category_id, supplier_category_id, is_sale = 1, purchase_num, points_deduction_num,
                sale_num, start_time, end_time;
        long start_in, end_in;
        boolean recommend;
        String no, title, subtitle, second_picture, desc, promotion_tag, promotion_link, standard_name;
        BigDecimal current_price, shop_price;
        List<String> images = new ArrayList<>(), tags = new ArrayList<>();
        List<Integer> city_ids = new ArrayList<>();
        List<Info> information = new ArrayList<>();
        List<Standard> standards = new ArrayList<>();
        List<Style> styles; // null: the goods has no styles, only standards

        Standard standard(int sid) {
            for (Standard s : standards) if (s.id == sid) return s;
            return null;
        }
    }

    static class Activity {
        int id, type, category_id, home_category, requirement, point, coupon_num, num, virtual_num,
                money_flag, start_time, end_time;
        long start_in, end_in;
        boolean hot;
        String title, picture, tag, intro, coupon_url, coupon_intro;
        BigDecimal apply_money = BigDecimal.ZERO;
        List<Integer> goods_ids = new ArrayList<>(), city_ids = new ArrayList<>();
    }

    static class CashCoupon {
        int id, stock, start_time, end_time;
        long start_in, end_in;
        BigDecimal money, min_total = BigDecimal.ZERO;
        String picture, remark;
        List<Integer> city_ids = new ArrayList<>();
    }

    static class Banner {
        int id, position, type, shop_id, activity_id; // position 0 = home, 2..5 = home category lists
        String picture, url;
        List<Integer> city_ids = new ArrayList<>();
    }

    static class Slot { int award_id, type, point, weight; String title, picture; }

    static class Wheel {
        int free_per_day, point_per_spin, claim_hours;
        String title, picture, pickup_address;
        List<Slot> slots = new ArrayList<>();
    }

    static class User {
        int id, point;
        String tel, password, pay_pwd, nick, avatar, openid, channel_id;
        BigDecimal money = BigDecimal.ZERO;
    }

    static class Address {
        int id, user_id, is_default, province_id, city_id;
        String province, city, area, address, name, tel;
    }

    static class Card { int id, user_id; String bank_id, bank_name, no, real_name; }
    static class Comment { int id, goods_id, user_id, order_id, score, create_time; long ago; String nick, content; }
    static class Message { int id, user_id, type, activity_type, create_time; long ago; String title, content, data; }
    static class MoneyLog { int id, user_id, order_id, create_time; long ago; BigDecimal money, money_sum; String type, remark; }
    static class PointLog { int id, user_id, point, point_sum, create_time; long ago; String type, remark; }

    static class Item {
        int goods_id, standard_id, num, comment_flag;
        boolean second;
        String title, standard_title, standard_name, image, goods_no;
        BigDecimal price, shop_price;
    }

    static class Order {
        int id, user_id, supplier_id, address_id, city_id, shipping_method, receive_time_id = 1, mode_of_payment,
                status, order_status, express_id, use_point_num, cash_coupon_id, cancel_reason_id,
                is_free_shipping, receipt_category;
        long ago;
        boolean second;
        String no, receive_name, receive_tel, receive_detail, city, pay_info, pickup_address, express_no,
                pick_up_code, cancel_content, receipt_head, back_info;
        BigDecimal goods_total, freight, pickup_deduction, total_money, point_money = BigDecimal.ZERO,
                cash_coupon_money = BigDecimal.ZERO, balance_paid = BigDecimal.ZERO, pay_money;
        long[] t = new long[6]; // 1 created, 2 paid, 3 shipped, 4 received, 5 cancelled
        List<Item> items = new ArrayList<>();
    }

    static class Withdrawal { int id, user_id, status, create_time; BigDecimal money; String bank, bank_card, bank_carder; }

    static class Apply {
        int id, user_id, activity_id, sex, status, pay_status, pay_way = -1, create_time, verify_time, deny_time;
        String no, name, tel;
        BigDecimal money, balance_paid = BigDecimal.ZERO;
    }

    static class UserCoupon { int id, user_id, activity_id, status, create_time, end_time; String code, url, intro; }
    static class UserCash { int id, user_id, coupon_id, status, create_time, end_time; BigDecimal money, min_total; }

    static class AwardRecord {
        int id, user_id, award_id, type, status, pick_up, create_time, overtime, time;
        String title, pickup_address, remark;
        Address address;
    }

    static class Sms { String code; long expires; }

    // ---- seeded (keys of shop-data.json) ----
    List<Region> provinces = new ArrayList<>(), cities = new ArrayList<>(), areas = new ArrayList<>();
    List<OpenCity> open_cities = new ArrayList<>();
    List<Named> shop_categories = new ArrayList<>(), wine_categories = new ArrayList<>(),
            gift_categories = new ArrayList<>(), weekend_categories = new ArrayList<>();
    List<Titled> tags = new ArrayList<>(), event_categories = new ArrayList<>(), cancel_reasons = new ArrayList<>(),
            feedback_categories = new ArrayList<>();
    List<BankType> bank_types = new ArrayList<>();
    List<Express> express = new ArrayList<>();
    List<Supplier> suppliers = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<CashCoupon> cash_coupons = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Help> help = new ArrayList<>();
    Map<String, Help> clauses = new HashMap<>();
    Map<String, Integer> more_point = new LinkedHashMap<>();
    SignRule sign_in = new SignRule();
    Wheel wheel = new Wheel();
    Version version = new Version();
    List<User> users = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Card> cards = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<MoneyLog> money_logs = new ArrayList<>();
    List<PointLog> point_logs = new ArrayList<>();
    List<Order> orders = new ArrayList<>();

    // ---- runtime only ----
    transient int seq = 1000; // ids of everything created at run time
    transient Map<String, Integer> tokens = new HashMap<>();
    transient Map<String, Sms> codes = new HashMap<>();
    transient List<Withdrawal> withdrawals = new ArrayList<>();
    transient List<Apply> applies = new ArrayList<>();
    transient List<UserCoupon> userCoupons = new ArrayList<>();
    transient List<UserCash> userCash = new ArrayList<>();
    transient List<AwardRecord> awards = new ArrayList<>();
    transient Map<Integer, Set<Integer>> favGoods = new HashMap<>(), favActs = new HashMap<>(), favShops = new HashMap<>();
    transient Map<Integer, TreeSet<LocalDate>> signDays = new HashMap<>();
    transient Map<String, Integer> spins = new HashMap<>(); // "uid/date" -> spins that day
    transient int nextSpin; // award_id the next wheel draw lands on (0 = random), set by a test
    transient Map<Integer, Integer> views = new HashMap<>();
    transient List<String[]> feedback = new ArrayList<>();
    transient Map<String, byte[]> uploads = new HashMap<>();
    transient Map<String, String> uploadTypes = new HashMap<>();
    private static final SecureRandom RND = new SecureRandom();

    /** Reads the seed: -Dshop.data=<file>, else stubs/shop-data.json here or in a parent folder, else the class path. */
    static Store load() throws java.io.IOException {
        String prop = System.getProperty("shop.data");
        Path file = prop != null ? Paths.get(prop) : null;
        for (Path dir = Paths.get("").toAbsolutePath(); file == null && dir != null; dir = dir.getParent()) {
            Path f = dir.resolve("stubs/shop-data.json");
            if (Files.isRegularFile(f)) file = f;
        }
        InputStream in = file != null ? Files.newInputStream(file) : ShopServer.class.getResourceAsStream("/shop-data.json");
        if (in == null) throw new java.io.FileNotFoundException("shop-data.json not found (set -Dshop.data=<file>)");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.init();
            return s;
        }
    }

    private void init() {
        int now = now();
        for (Goods g : goods) { g.start_time = (int) (now + g.start_in); g.end_time = (int) (now + g.end_in); }
        for (Activity a : activities) { a.start_time = (int) (now + a.start_in); a.end_time = (int) (now + a.end_in); }
        for (CashCoupon c : cash_coupons) { c.start_time = (int) (now + c.start_in); c.end_time = (int) (now + c.end_in); }
        for (Comment c : comments) c.create_time = (int) (now - c.ago);
        for (Message m : messages) m.create_time = (int) (now - m.ago);
        for (MoneyLog l : money_logs) l.create_time = (int) (now - l.ago);
        for (PointLog l : point_logs) l.create_time = (int) (now - l.ago);
        for (User u : users) { u.password = hash(u.password); u.pay_pwd = hash(u.pay_pwd); }
        for (Order o : orders) { // seeded orders: priced like live ones, paid online, then moved to their status
            int status = o.status;
            draft(o, address(user(o.user_id), o.address_id), false);
            o.pay_money = due(o);
            o.t[1] = now - o.ago;
            o.no = orderNo(o.id, o.t[1]);
            if (o.shipping_method == 2) o.pick_up_code = digits(6);
            if (status != 1 && status != 5) o.t[2] = o.t[1] + 300;
            if (status == 3 || status == 4 || status == 7) { o.t[3] = o.t[2] + 3600; o.express_no = trackingNo(o); }
            if (status == 4 || status == 7) o.t[4] = o.t[3] + 86400;
            if (status == 5) o.t[5] = o.t[1] + 600;
            o.status = status;
        }
    }

    // ---- small helpers ----
    int next() { return ++seq; }

    static int now() { return (int) (System.currentTimeMillis() / 1000); }

    static String m(BigDecimal v) { return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String time(long secs) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(secs * 1000)); }

    static String str(long secs) { return secs > 0 ? String.valueOf(secs) : null; }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static int random(int bound) { return RND.nextInt(bound); }

    static String md5(String s) {
        return digest("MD5", s);
    }

    static String hash(String pwd) {
        return pwd == null || pwd.isEmpty() ? null : digest("SHA-256", "shop|" + pwd);
    }

    private static String digest(String alg, String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isMobile(String tel) { return tel != null && tel.matches("1[3-9]\\d{9}"); }

    static boolean visible(List<Integer> cityIds, int city) { return city <= 0 || cityIds == null || cityIds.isEmpty() || cityIds.contains(city); }

    static boolean ships(Supplier s, int city) { return s.ship_cities.isEmpty() || s.ship_cities.contains(city); }

    static boolean onSale(Goods g) { int now = now(); return g.is_sale == 1 && g.start_time <= now && g.end_time > now; }

    static Set<Integer> set(Map<Integer, Set<Integer>> m, User u) { return m.computeIfAbsent(u.id, k -> new LinkedHashSet<>()); }

    // ---- lookups ----
    User user(int id) { for (User u : users) if (u.id == id) return u; return null; }
    User userByTel(String tel) { for (User u : users) if (tel.equals(u.tel)) return u; return null; }
    Goods goods(int id) { for (Goods g : goods) if (g.id == id) return g; return null; }
    Supplier supplier(int id) { for (Supplier s : suppliers) if (s.id == id) return s; return null; }
    Activity activity(int id) { for (Activity a : activities) if (a.id == id) return a; return null; }
    CashCoupon cashCoupon(int id) { for (CashCoupon c : cash_coupons) if (c.id == id) return c; return null; }
    Region region(List<Region> list, int id) { for (Region r : list) if (r.id == id) return r; return null; }
    String expressName(int id) { for (Express e : express) if (e.id == id) return e.name; return "快递"; }

    Address address(User u, int id) {
        for (Address a : addresses) if (a.id == id && u != null && a.user_id == u.id) return a;
        return null;
    }

    Order order(User u, int id) {
        for (Order o : orders) if (o.id == id && o.user_id == u.id) return o;
        throw Req.fail("订单不存在");
    }

    // ---- accounts, codes, ledgers ----
    String newToken(User u) {
        String t = hex(16);
        tokens.put(t, u.id);
        return t;
    }

    /** Makes a random SMS code for tel and "sends" it: printed like a gateway log. */
    String sendCode(String tel) {
        Sms s = new Sms();
        s.code = digits(6);
        s.expires = now() + 600;
        codes.put(tel, s);
        System.out.println("[shop-stub SMS] to " + tel + ": 您的验证码是" + s.code + "，10分钟内有效。");
        return s.code;
    }

    void checkCode(String tel, String code) {
        Req.check(!code.isEmpty(), "请输入验证码");
        Sms s = codes.get(tel);
        Req.check(s != null && s.code.equals(code), "验证码错误");
        Req.check(s.expires >= now(), "验证码已过期，请重新获取");
        codes.remove(tel);
    }

    void addMoney(User u, BigDecimal delta, String type, String remark, int orderId) {
        u.money = u.money.add(delta);
        MoneyLog l = new MoneyLog();
        l.id = next(); l.user_id = u.id; l.order_id = orderId; l.money = delta; l.money_sum = u.money;
        l.type = type; l.remark = remark; l.create_time = now();
        money_logs.add(l);
    }

    void addPoint(User u, int delta, String type, String remark) {
        if (delta == 0) return;
        u.point += delta;
        PointLog l = new PointLog();
        l.id = next(); l.user_id = u.id; l.point = delta; l.point_sum = u.point; l.type = type; l.remark = remark;
        l.create_time = now();
        point_logs.add(l);
    }

    void message(int userId, int type, String title, String content, String data) {
        Message m = new Message();
        m.id = next(); m.user_id = userId; m.type = type; m.title = title; m.content = content; m.data = data;
        m.create_time = now();
        messages.add(m);
    }

    // ---- orders ----
    static String orderNo(int id, long created) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(created * 1000)) + String.format("%08d", id);
    }

    String trackingNo(Order o) { return "CM" + o.express_id + String.format("%010d", (long) o.id * 7919 % 10000000000L); }

    /**
     * Fills an order's items and amounts from the store's prices (supplier, shipping method and
     * items must be set). When live, it also checks sale state, stock and purchase limits.
     */
    void draft(Order o, Address a, boolean live) {
        Supplier s = supplier(o.supplier_id);
        Req.check(s != null, "店铺不存在");
        Req.check(!o.items.isEmpty(), "亲，没有有效的商品哟！");
        if (o.id == 0) o.id = next();
        BigDecimal total = BigDecimal.ZERO;
        for (Item it : o.items) {
            Goods g = goods(it.goods_id);
            Standard st = g == null ? null : g.standard(it.standard_id);
            Req.check(st != null, "商品不存在");
            Req.check(g.supplier_id == s.id, g.title + "不属于" + s.shop_title);
            Req.check(it.num >= 1, "购买的商品数量最少为1件");
            if (live) {
                Req.check(onSale(g), g.title + "已下架或不在销售时间内");
                Req.check(st.store >= it.num, g.title + "（" + st.name + "）库存不足");
                Req.check(g.purchase_num <= 0 || it.num <= g.purchase_num, g.title + "超出该商品的限购数量");
            }
            it.title = g.title; it.standard_title = g.standard_name; it.standard_name = st.name; it.goods_no = g.no;
            it.image = g.images.isEmpty() ? null : g.images.get(0);
            it.price = g.current_price; it.shop_price = g.shop_price; it.second = g.category == 4;
            o.second |= it.second;
            total = total.add(g.current_price.multiply(BigDecimal.valueOf(it.num)));
        }
        boolean free = s.price.signum() > 0 && total.compareTo(s.price) >= 0;
        o.goods_total = total;
        o.express_id = s.express_id;
        o.is_free_shipping = free ? 1 : 0;
        o.freight = s.fee; // shown as "已减免" when free
        BigDecimal charged = free ? BigDecimal.ZERO : s.fee;
        o.pickup_deduction = o.shipping_method == 2 ? charged : BigDecimal.ZERO;
        o.total_money = total.add(o.shipping_method == 2 ? BigDecimal.ZERO : charged);
        if (a != null) {
            o.address_id = a.id; o.city_id = a.city_id; o.city = a.city;
            o.receive_name = a.name; o.receive_tel = a.tel;
            o.receive_detail = a.province + a.city + a.area + a.address;
        }
    }

    /** What is left to pay after points and the cash coupon. */
    static BigDecimal due(Order o) {
        BigDecimal d = o.total_money.subtract(o.point_money).subtract(o.cash_coupon_money);
        return d.signum() < 0 ? BigDecimal.ZERO : d;
    }

    /** Payment arrived (balance, or the pay channel): express/COD orders wait for shipping, pickup orders for pickup. */
    void markPaid(Order o) {
        o.status = o.shipping_method == 2 ? 6 : 2;
        o.t[2] = now();
        message(o.user_id, 0, "订单支付成功", "您的订单" + o.no + "已支付成功，我们会尽快为您处理。", String.valueOf(o.id));
    }

    void ship(Order o) {
        o.status = 3;
        o.t[3] = now();
        o.express_no = trackingNo(o);
        message(o.user_id, 0, "订单已发货", "您的订单" + o.no + "已由" + expressName(o.express_id) + "发出，运单号" + o.express_no + "。", String.valueOf(o.id));
    }

    /** Cancels an order: balance, points, cash coupon and stock go back. */
    void cancel(Order o, int reasonId, String content) {
        User u = user(o.user_id);
        if (o.balance_paid.signum() > 0) addMoney(u, o.balance_paid, "退款", "订单" + o.no + "取消，余额退回", o.id);
        if (o.use_point_num > 0) addPoint(u, o.use_point_num, "退还", "订单" + o.no + "取消，积分退回");
        for (UserCash c : userCash) if (c.id == o.cash_coupon_id) c.status = 0;
        for (Item it : o.items) {
            Goods g = goods(it.goods_id);
            g.standard(it.standard_id).store += it.num;
            g.sale_num = Math.max(0, g.sale_num - it.num);
        }
        if (o.status != 1 && o.shipping_method != 3 && o.pay_money.signum() > 0)
            o.back_info = "已在线支付的" + m(o.pay_money) + "元将原路退回";
        o.status = 5;
        o.t[5] = now();
        o.cancel_reason_id = reasonId;
        o.cancel_content = content;
    }

    /** Unpaid orders cancel themselves after 12 hours (30 minutes for seckill orders). */
    void sweep() {
        long now = now();
        for (Order o : orders)
            if (o.status == 1 && now - o.t[1] > (o.second ? 1800 : 43200)) cancel(o, 0, "超时未支付，系统自动取消");
    }
}
