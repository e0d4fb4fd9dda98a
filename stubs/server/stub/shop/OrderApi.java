/*
 * Stand-in for the shop server that the app talks to: cart check, order check and submit (one
 * order per supplier, priced from the store), order list/detail/cancel/confirm/pickup/logistics/
 * review, the pay-SDK payinfo strings, paid event sign-ups, the lucky wheel and money-saved stats.
 */
package stub.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.shop.Req.check;
import static stub.shop.Req.fail;
import static stub.shop.Store.m;
import static stub.shop.Store.obj;

/**
 * Puts handlers keyed by endpoint path into the map given to register; each is a lambda over a Req
 * that reads parameters, checks login and state through check and fail, changes the shared
 * in-memory Store in q.st and returns maps built by obj. submit checks every suborder, the pickup
 * point, the coupon, points against the user's total and stock summed across suborders before it
 * changes anything, then commits stock, points, coupons and balance order by order. Order status
 * moves only as the handlers set it: submit starts at 1, or 2 for cash on delivery; confirming
 * receipt needs 3 and picking up needs 6, and both give 4; reviewing every item gives 7; deleting
 * needs 5.
 */
final class OrderApi {
    private OrderApi() {
    }

    private static final String[] WAYS = {"", "快递", "自提", "货到付款"};

    static void register(Map<String, ShopServer.Handler> r) {
        // ---- cart and checkout ----
        r.put("cart/cart_check", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : array(q.s("data"))) {
                JsonObject row = e.getAsJsonObject();
                Store.Goods g = q.st.goods(num(row, "shop_id"));
                Store.Standard s = g == null ? null : g.standard(num(row, "standard_id"));
                check(s != null, "购物车中的商品不存在");
                boolean sale = Store.onSale(g);
                out.add(obj("shop_id", g.id, "standard_id", s.id, "title", g.title, "images", q.urls(g.images),
                        "current_price", m(g.current_price), "shop_price", m(g.shop_price), "standard_title", g.standard_name,
                        "standard_name", s.name, "store", s.store, "shop_status", sale ? 1 : 2,
                        "purchase_num", g.purchase_num, "flag", sale && s.store > 0 ? 0 : 1));
            }
            return out;
        });
        r.put("order/order_check", q -> {
            Store.User u = q.login();
            Store.Address a = q.st.address(u, q.i("address_id"));
            if (a == null) throw fail("收货地址不存在", 500);
            Map<Integer, Store.Order> groups = new LinkedHashMap<>();
            for (JsonElement e : array(q.s("data"))) {
                JsonObject row = e.getAsJsonObject();
                Store.Goods g = q.st.goods(num(row, "shop_id"));
                check(g != null, "商品不存在");
                groups.computeIfAbsent(g.supplier_id, k -> {
                    Store.Order o = new Store.Order();
                    o.supplier_id = k;
                    o.shipping_method = 1;
                    return o;
                }).items.add(item(g.id, num(row, "standard_id"), num(row, "num")));
            }
            check(!groups.isEmpty(), "亲，没有有效的商品哟！");
            List<Object> subs = new ArrayList<>();
            for (Store.Order o : groups.values()) {
                Store.Supplier s = q.st.supplier(o.supplier_id);
                if (!Store.ships(s, a.city_id)) throw fail(s.shop_title + "暂不支持配送到" + a.city, 500);
                o.id = -1; // a preview: no id is taken
                q.st.draft(o, a, true);
                int points = 0;
                List<Object> shop = new ArrayList<>();
                for (Store.Item it : o.items) {
                    points += q.st.goods(it.goods_id).points_deduction_num * it.num;
                    shop.add(obj("id", it.goods_id, "standard_id", it.standard_id, "num", it.num, "current_price", m(it.price),
                            "shop_price", m(it.shop_price), "title", it.title, "standard_title", it.standard_title,
                            "standard_name", it.standard_name, "images", q.url(it.image)));
                }
                points = Math.min(Math.min(points, u.point), o.goods_total.multiply(BigDecimal.TEN).intValue());
                subs.add(obj("supplier_id", s.id, "express_id", s.express_id, "available_point", points,
                        "total", o.goods_total.doubleValue(), "totalMoney", o.goods_total.doubleValue(),
                        "supplier", supplier(s, o), "shop", shop));
            }
            return obj("user", obj("point", u.point, "money", m(u.money)), "suborders", subs);
        });
        r.put("order/order_submit", q -> submit(q));

        // ---- orders ----
        r.put("order/get_order_lists", q -> {
            Store.User u = q.login();
            int type = q.i("type");
            List<Object> out = new ArrayList<>();
            for (Store.Order o : AccountApi.newest(q.st.orders, u, x -> x.user_id, x -> (int) x.t[1]))
                if (type == 0 || o.status == type || type == 3 && o.status == 6)
                    out.add(obj("id", o.id, "no", o.no, "create_time", (int) o.t[1], "images", q.url(o.items.get(0).image),
                            "order_status", o.order_status, "status", o.status, "total_money", m(o.total_money),
                            "pay_money", m(o.pay_money), "shop", obj("title", o.items.get(0).title
                                    + (o.items.size() > 1 ? " 等" + o.items.size() + "件商品" : ""))));
            return q.paged(out);
        });
        r.put("order/order_detail", q -> detail(q, q.st.order(q.login(), q.i("order_id"))));
        r.put("order/order_cancel_reason_lists", q -> q.st.cancel_reasons);
        r.put("order/do_order_cancel", q -> {
            Store.Order o = q.st.order(q.login(), q.i("order_id"));
            check(o.status == 1 || o.status == 2 || o.status == 6, o.status == 5 ? "订单已取消" : "订单已发货，不能取消");
            String reason = q.s("content");
            for (Store.Titled t : q.st.cancel_reasons) if (t.id == q.i("reason_id")) reason = t.title + (reason.isEmpty() ? "" : "：" + reason);
            q.st.cancel(o, q.i("reason_id"), reason);
            q.msg = "订单已取消";
            return "";
        });
        r.put("order/del_cancel_order", q -> {
            Store.Order o = q.st.order(q.login(), q.i("id"));
            check(o.status == 5, "只能删除已取消的订单");
            q.st.orders.remove(o);
            q.msg = "删除订单成功";
            return "";
        });
        r.put("order/do_order_confirm", q -> {
            Store.Order o = q.st.order(q.login(), q.i("order_id"));
            check(o.status == 3, "订单当前状态不能确认收货");
            o.status = 4;
            o.t[4] = Store.now();
            q.msg = "已确认收货";
            return "";
        });
        r.put("order/view_order_pickup_info", q -> {
            Store.Order o = q.st.order(q.login(), q.i("order_id"));
            check(o.shipping_method == 2, "该订单不是自提订单");
            check(o.status != 1, "订单尚未支付");
            check(o.status != 5, "订单已取消");
            Store.Supplier s = q.st.supplier(o.supplier_id);
            return obj("pick_up_code", o.pick_up_code, "pick_up_info", s.pickup_info + "\n自提点：" + o.pickup_address,
                    "qrcode", q.url("qr-" + o.pick_up_code), "adr", pickupPoints(s));
        });
        r.put("order/pickup_place_lists", q -> pickupPoints(q.st.supplier(q.st.order(q.login(), q.i("order_id")).supplier_id)));
        r.put("order/pickup", q -> {
            Store.Order o = q.st.order(q.login(), q.i("order_id"));
            check(o.status == 6, "订单当前状态不能提货");
            check(o.pick_up_code.equals(q.s("pick_up_code")), "提货码错误");
            check(!q.s("code").isEmpty(), "发货密码不能为空！");
            check(q.s("code").equals(q.st.supplier(o.supplier_id).pickup_password), "发货密码错误");
            o.status = 4;
            o.t[3] = o.t[4] = Store.now();
            q.msg = "提货成功";
            return "";
        });
        r.put("app/logistics", q -> {
            Store.Order o = null;
            for (Store.Order x : q.st.orders)
                if (q.s("no").equals(x.express_no) && (q.i("id") == 0 || q.i("id") == x.express_id)) o = x;
            if (o == null || o.t[3] == 0) throw fail("暂无物流信息", 404);
            Store.Supplier s = q.st.supplier(o.supplier_id);
            String[] steps = {"【" + q.st.expressName(o.express_id) + "】已揽收，发件方：" + s.shop_title,
                    "快件已发往" + o.city, "快件已到达" + o.city + "转运中心", "快件正在派送中，请保持电话畅通"};
            long[] at = {0, 6 * 3600, 20 * 3600, 26 * 3600};
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < steps.length; i++)
                if (o.t[3] + at[i] <= Store.now() && (o.t[4] == 0 || o.t[3] + at[i] <= o.t[4]))
                    out.add(0, obj("context", steps[i], "time", Store.time(o.t[3] + at[i])));
            if (o.t[4] > 0) out.add(0, obj("context", "已签收，签收人：" + o.receive_name, "time", Store.time(o.t[4])));
            return out;
        });
        r.put("shop/shop_comment", q -> {
            Store.User u = q.login();
            Store.Order o = q.st.order(u, q.i("order_id"));
            check(o.status == 4 || o.status == 7, "订单当前状态不能评价");
            boolean found = false, done = false;
            for (Store.Item it : o.items) if (it.goods_id == q.i("shop_id")) { found = true; done |= it.comment_flag == 1; }
            check(found, "订单中没有该商品");
            check(!done, "该商品已评价");
            check(q.i("score") >= 1 && q.i("score") <= 5, "请选择评分！");
            check(!q.s("content").isEmpty(), "请输入您的评价内容！");
            Store.Comment c = new Store.Comment();
            c.id = q.st.next(); c.goods_id = q.i("shop_id"); c.user_id = u.id; c.order_id = o.id; c.nick = u.nick;
            c.score = q.i("score"); c.content = q.s("content"); c.create_time = Store.now();
            q.st.comments.add(c);
            boolean all = true;
            for (Store.Item it : o.items) {
                if (it.goods_id == c.goods_id) it.comment_flag = 1;
                all &= it.comment_flag == 1;
            }
            if (all) o.status = 7;
            int pts = q.st.more_point.getOrDefault("comment", 0);
            q.st.addPoint(u, pts, "评价", "评价商品：" + q.st.goods(c.goods_id).title);
            q.msg = "评价成功";
            return pts > 0 ? "评价成功获得" + pts + "积分" : "评价成功";
        });

        // ---- payment ----
        r.put("order/order_alipay", q -> orderPay(q, 1));
        r.put("order/order_wechatpay", q -> orderPay(q, 2));
        r.put("order/order_uppay", q -> orderPay(q, 3));
        r.put("user/my_apply", q -> {
            Store.User u = q.login();
            List<Object> out = new ArrayList<>();
            for (Store.Apply ap : AccountApi.newest(q.st.applies, u, x -> x.user_id, x -> x.id)) {
                Store.Activity a = q.st.activity(ap.activity_id);
                out.add(obj("id", ap.id, "activity_id", a.id, "no", ap.no, "title", a.title, "money", m(ap.money),
                        "name", ap.name, "tel", ap.tel, "sex", ap.sex, "content", a.intro, "create_time", ap.create_time,
                        "status", ap.status, "pay_status", ap.pay_status, "pay_way", ap.pay_way,
                        "verify_time", ap.verify_time, "deny_time", ap.deny_time, "user_available_money", m(u.money)));
            }
            return q.paged(out);
        });
        r.put("user/my_apply_pay", q -> {
            Store.Apply ap = apply(q);
            check(ap.pay_way >= 1 && ap.pay_way <= 3, "请先选择支付方式");
            return obj("id", ap.id, "pay_way", ap.pay_way,
                    "payinfo", payinfo(q, ap.pay_way, ap.no, q.st.activity(ap.activity_id).title, ap.money.subtract(ap.balance_paid)));
        });
        r.put("activity/pay_activity", q -> {
            Store.Apply ap = apply(q);
            Store.User u = q.user();
            BigDecimal fee = ap.money.subtract(ap.balance_paid);
            int way = q.i("pay_way");
            boolean balance = q.i("balance") == 1;
            check(balance && u.money.compareTo(fee) >= 0 || way >= 1 && way <= 3, balance ? "余额不足，请选择支付方式" : "请选择支付方式");
            if (balance && u.money.signum() > 0) {
                BigDecimal use = u.money.min(fee);
                q.st.addMoney(u, use.negate(), "活动报名", "报名费：" + q.st.activity(ap.activity_id).title, 0);
                ap.balance_paid = ap.balance_paid.add(use);
                fee = fee.subtract(use);
            }
            if (fee.signum() == 0) {
                ap.pay_status = 2;
                ap.pay_way = 0;
                q.msg = "支付成功，报名费已从余额扣除";
                return obj("need_pay", 0, "message", q.msg, "payinfo", "");
            }
            ap.pay_way = way;
            return obj("need_pay", 1, "message", "请完成支付", "payinfo", payinfo(q, way, ap.no, q.st.activity(ap.activity_id).title, fee));
        });

        // ---- lucky wheel ----
        r.put("award/getUserDayCount", q -> obj("number", freeSpins(q, q.login()), "point", q.st.wheel.point_per_spin));
        r.put("award/get_wheel", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Slot s : q.st.wheel.slots)
                out.add(obj("id", s.award_id, "award_id", s.award_id, "title", s.title, "picture", q.url(s.picture),
                        "type", s.type, "point", s.point, "flag", 0));
            return out;
        });
        r.put("award/get_award", q -> {
            Store.User u = q.login();
            Store.Wheel w = q.st.wheel;
            if (freeSpins(q, u) == 0) {
                check(u.point >= w.point_per_spin, "积分不足，每次抽奖需要" + w.point_per_spin + "积分");
                q.st.addPoint(u, -w.point_per_spin, "抽奖", "幸运大转盘抽奖");
            }
            q.st.spins.merge(u.id + "/" + LocalDate.now(), 1, Integer::sum);
            int total = 0, pick;
            for (Store.Slot s : w.slots) total += s.weight;
            pick = Store.random(total);
            Store.Slot won = w.slots.get(0);
            for (Store.Slot s : w.slots) if ((pick -= s.weight) < 0) { won = s; break; }
            for (Store.Slot s : w.slots) if (s.award_id == q.st.nextSpin) won = s;
            q.st.nextSpin = 0;
            String message = "很遗憾，没有抽中，再接再厉！";
            int recordId = 0;
            if (won.type != 2) {
                Store.AwardRecord a = new Store.AwardRecord();
                a.id = recordId = q.st.next(); a.user_id = u.id; a.award_id = won.award_id; a.type = won.type; a.title = won.title;
                a.create_time = Store.now(); a.overtime = a.create_time + w.claim_hours * 3600;
                if (won.type == 3) {
                    q.st.addPoint(u, won.point, "抽奖", "幸运大转盘中奖：" + won.title);
                    a.status = 1;
                    a.time = a.create_time;
                }
                q.st.awards.add(a);
                message = "恭喜您获得" + won.title;
            }
            q.msg = message;
            return obj("id", won.award_id, "award_id", won.award_id, "record_id", recordId, "type", won.type,
                    "title", won.title, "point", won.point, "message", message);
        });
        r.put("award/get_award_lists", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.AwardRecord a : AccountApi.newest(q.st.awards, q.login(), x -> x.user_id, x -> x.id)) {
                int status = a.status == 0 && a.overtime < Store.now() ? -1 : a.status;
                out.add(obj("id", a.id, "award_id", a.award_id, "type", a.type, "title", a.title, "award_title", a.title,
                        "status", status, "remark", a.remark, "create_time", String.valueOf(a.create_time),
                        "overtime", String.valueOf(a.overtime), "time", a.time > 0 ? String.valueOf(a.time) : "",
                        "pick_up", a.pick_up, "address", a.address, "intro", a.title,
                        // the ways a physical prize may be claimed, and where to pick it up
                        "pickup", a.type == 1 && q.st.wheel.pickup_address != null ? 1 : 0, "express", a.type == 1 ? 1 : 0,
                        "pickup_address", a.pickup_address != null ? a.pickup_address : q.st.wheel.pickup_address));
            }
            return q.paged(out);
        });
        r.put("award/do_get_award", q -> {
            Store.User u = q.login();
            Store.AwardRecord a = null;
            for (Store.AwardRecord x : q.st.awards) if (x.id == q.i("id") && x.user_id == u.id) a = x;
            check(a != null, "中奖记录不存在");
            check(a.status == 0, "该奖品已领取");
            check(a.overtime >= Store.now(), "奖品已过期");
            if (a.type == 1 && q.i("pick_up") == 1) {
                a.pick_up = 1;
                a.pickup_address = q.st.wheel.pickup_address;
            } else if (a.type == 1) {
                Store.Address addr = q.st.address(u, q.i("address_id"));
                check(addr != null, "请填写或选择收货人信息！");
                a.pick_up = 2;
                a.address = addr;
            } else {
                check(!q.s("tel").isEmpty(), "请填写领奖信息！");
                a.remark = "领奖账号：" + q.s("tel");
            }
            a.status = 1;
            a.time = Store.now();
            q.msg = "领奖成功";
            return obj("message", a.type == 1 && a.pick_up == 1 ? "领奖成功，请到" + a.pickup_address + "领取" : "领奖成功，奖品将尽快发放");
        });

        // ---- money saved (from paid orders) ----
        r.put("user/my_save_money_show", q -> {
            Store.User u = q.login();
            long month = startOf(LocalDate.now().withDayOfMonth(1)), year = startOf(LocalDate.now().withDayOfYear(1));
            return obj("month", m(saved(q, u.id, month)), "month_rank", String.valueOf(rank(q, u.id, month)),
                    "year", m(saved(q, u.id, year)), "year_rank", String.valueOf(rank(q, u.id, year)));
        });
        r.put("user/save_money_rank", q -> obj("month", top(q, startOf(LocalDate.now().withDayOfMonth(1))),
                "year", top(q, startOf(LocalDate.now().withDayOfYear(1)))));
    }

    // ---- submit ----
    private static Object submit(Req q) {
        Store.User u = q.login();
        JsonObject d;
        try {
            d = JsonParser.parseString(q.s("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail("订单数据格式错误");
        }
        Store.Address a = q.st.address(u, num(d, "receive_id"));
        if (a == null) throw fail("收货地址不存在", 500);
        int time = num(d, "receive_time_id"), mode = num(d, "mode_of_payment");
        check(time >= 1 && time <= 3, "请选择送货时间!");
        check(mode >= 0 && mode <= 3, "请选择支付方式！");
        JsonArray subs = d.has("suborders") && d.get("suborders").isJsonArray() ? d.getAsJsonArray("suborders") : new JsonArray();
        check(subs.size() > 0, "亲，没有有效的商品哟！");
        List<Store.Order> made = new ArrayList<>();
        Set<Integer> coupons = new HashSet<>();
        Map<Integer, Integer> stock = new HashMap<>(); // standard id -> quantity across suborders
        int points = 0;
        for (JsonElement e : subs) {
            JsonObject so = e.getAsJsonObject();
            Store.Order o = new Store.Order();
            o.user_id = u.id;
            o.supplier_id = num(so, "supplier_id");
            Store.Supplier s = q.st.supplier(o.supplier_id);
            check(s != null, "店铺不存在");
            o.shipping_method = num(so, "shipping_method");
            check(o.shipping_method >= 1 && o.shipping_method <= 3, "请选择送货方式！");
            check(s.sub_way.contains(WAYS[o.shipping_method]), s.shop_title + "不支持" + WAYS[o.shipping_method]);
            if (o.shipping_method == 2) {
                o.pickup_address = text(so, "pickup_address");
                if (o.pickup_address.isEmpty() && !s.pickup_points.isEmpty()) o.pickup_address = pickupLine(s.pickup_points.get(0));
                boolean known = false;
                for (Store.PickupPoint p : s.pickup_points) known |= pickupLine(p).equals(o.pickup_address);
                check(known, "请选择自提点");
            } else if (!Store.ships(s, a.city_id)) {
                throw fail(s.shop_title + "暂不支持配送到" + a.city, 500);
            }
            if (o.shipping_method == 3) {
                o.pay_info = text(so, "pay_info");
                if (!s.pay_info_list.contains(o.pay_info)) o.pay_info = s.pay_info_list.isEmpty() ? "现金" : s.pay_info_list.get(0);
            }
            JsonArray shop = so.has("shop") && so.get("shop").isJsonArray() ? so.getAsJsonArray("shop") : new JsonArray();
            for (JsonElement ie : shop) {
                JsonObject it = ie.getAsJsonObject();
                o.items.add(item(num(it, "shop_id"), num(it, "standard_id"), num(it, "shop_num")));
                stock.merge(num(it, "standard_id"), num(it, "shop_num"), Integer::sum);
            }
            q.st.draft(o, a, true);
            // points: 10 points = 1 yuan, no more than the goods allow
            o.use_point_num = Math.max(0, num(so, "use_point_num"));
            int allowed = 0;
            for (Store.Item it : o.items) allowed += q.st.goods(it.goods_id).points_deduction_num * it.num;
            check(o.use_point_num <= allowed, "您输入的积分不能大于当前订单最多使用积分");
            check(o.use_point_num <= o.goods_total.multiply(BigDecimal.TEN).intValue(), "积分抵扣不能超过商品金额");
            points += o.use_point_num;
            o.point_money = BigDecimal.valueOf(o.use_point_num).divide(BigDecimal.TEN);
            int couponId = num(so, "cash_coupon_id");
            if (couponId > 0) {
                Store.UserCash uc = null;
                for (Store.UserCash x : q.st.userCash)
                    if (x.user_id == u.id && x.coupon_id == couponId && x.status == 0 && x.end_time > Store.now()) uc = x;
                check(uc != null, "代金券不可用");
                check(coupons.add(uc.id), "已有其他订单使用该代金券");
                check(uc.min_total.compareTo(o.goods_total) <= 0, "订单金额未满" + m(uc.min_total) + "元，不能使用该代金券");
                o.cash_coupon_id = uc.id;
                o.cash_coupon_money = uc.money;
            }
            o.receive_time_id = time;
            o.receipt_category = num(d, "receipt_category");
            o.receipt_head = text(d, "receipt_head");
            made.add(o);
        }
        check(points <= u.point, "您输入的积分不能大于账户积分");
        for (Store.Order o : made)
            for (Store.Item it : o.items) {
                Store.Standard st = q.st.goods(it.goods_id).standard(it.standard_id);
                check(st.store >= stock.get(it.standard_id), it.title + "（" + st.name + "）库存不足");
            }
        // balance first (if chosen), the rest through the chosen pay channel; cash on delivery pays at the door
        BigDecimal balance = num(d, "user_balance") == 1 ? u.money : BigDecimal.ZERO, online = BigDecimal.ZERO;
        for (Store.Order o : made) {
            BigDecimal due = Store.due(o);
            o.balance_paid = o.shipping_method == 3 ? BigDecimal.ZERO : balance.min(due);
            balance = balance.subtract(o.balance_paid);
            o.pay_money = due.subtract(o.balance_paid);
            if (o.shipping_method != 3) online = online.add(o.pay_money);
        }
        check(online.signum() == 0 || mode != 0, "余额不足，请选择支付方式！");
        // commit
        List<Object> out = new ArrayList<>();
        List<String> nos = new ArrayList<>();
        for (Store.Order o : made) {
            o.t[1] = Store.now();
            o.no = Store.orderNo(o.id, o.t[1]);
            o.mode_of_payment = o.pay_money.signum() == 0 || o.shipping_method == 3 ? 0 : mode;
            if (o.shipping_method == 2) o.pick_up_code = Store.digits(6);
            for (Store.Item it : o.items) {
                Store.Goods g = q.st.goods(it.goods_id);
                g.standard(it.standard_id).store -= it.num;
                g.sale_num += it.num;
            }
            if (o.use_point_num > 0) q.st.addPoint(u, -o.use_point_num, "抵扣", "订单" + o.no + "积分抵扣");
            for (Store.UserCash uc : q.st.userCash) if (uc.id == o.cash_coupon_id) uc.status = 1;
            if (o.balance_paid.signum() > 0) q.st.addMoney(u, o.balance_paid.negate(), "消费", "订单" + o.no + "余额支付", o.id);
            q.st.orders.add(o);
            o.status = 1;
            if (o.shipping_method == 3) { // cash on delivery: to ship at once, from then on (the app shows time 2 for every order past 1)
                o.status = 2;
                o.t[2] = o.t[1];
            }
            else if (o.pay_money.signum() == 0) q.st.markPaid(o);
            else nos.add(o.no);
            boolean needpay = o.status == 1;
            out.add(obj("id", o.id, "no", o.no, "mode_of_payment", o.mode_of_payment, "shipping_method", WAYS[o.shipping_method],
                    "total_money", m(o.total_money), "pay_money", m(o.pay_money), "balance_paid", m(o.balance_paid),
                    "needpay", needpay ? 1 : 0, "pay_info", o.pay_info, "pickup_address", o.pickup_address, "create_time", (int) o.t[1]));
        }
        String payinfo = online.signum() > 0 ? payinfo(q, mode, String.join("_", nos), made.get(0).items.get(0).title, online) : "";
        q.msg = online.signum() > 0 ? "下单成功，请完成支付" : "下单成功";
        return obj("orders", out, "payinfo", payinfo, "needpay", online.signum() > 0 ? 1 : 0, "shipping_flag", 0);
    }

    private static Map<String, Object> detail(Req q, Store.Order o) {
        List<Object> shop = new ArrayList<>();
        for (Store.Item it : o.items)
            shop.add(obj("id", it.goods_id, "shop_id", it.goods_id, "standard_id", it.standard_id, "title", it.title,
                    "standard_title", it.standard_title, "standard_name", it.standard_name, "shop_num", it.num, "num", it.num,
                    "shop_price", m(it.price), "current_price", m(it.price), "comment_flag", it.comment_flag,
                    "type", q.st.goods(it.goods_id).type, "status", String.valueOf(o.status), "no", it.goods_no, "images", q.url(it.image)));
        Map<String, Object> t = obj();
        for (int i = 1; i <= 5; i++) t.put("create_time_" + i, Store.str(o.t[i]));
        return obj("id", o.id, "no", o.no, "status", o.status, "order_status", o.order_status,
                "pass_time", (int) (Store.now() - o.t[1]), "is_second", o.second ? 1 : 0, "supplier_id", o.supplier_id,
                "pay_money", m(o.pay_money), "balance_paid", m(o.balance_paid), "total_money", m(o.total_money),
                "mode_of_payment", o.mode_of_payment, "shipping_method", WAYS[o.shipping_method],
                "is_free_shipping", o.is_free_shipping, "freight", m(o.freight), "pickup_deduction", m(o.pickup_deduction),
                "pay_info", o.pay_info, "pickup_address", o.pickup_address, "cash_coupon_money", m(o.cash_coupon_money),
                "use_point_num", o.use_point_num, "point_money", m(o.point_money), "receive_name", o.receive_name,
                "receive_tel", o.receive_tel, "receive_detail", o.receive_detail, "receive_time_id", o.receive_time_id,
                "receipt_category", String.valueOf(o.receipt_category), "receipt_head", o.receipt_head,
                "express_id", o.express_id, "express_no", o.express_no, "express_name", q.st.expressName(o.express_id),
                "cancel_reason_id", o.cancel_reason_id, "cancel_message", o.cancel_content, "back_info", o.back_info,
                "create_time", String.valueOf(o.t[1]), "time", t, "shop", shop);
    }

    private static Object orderPay(Req q, int way) {
        Store.Order o = q.st.order(q.login(), q.i("order_id"));
        check(o.status == 1, o.status == 5 ? "订单已取消" : "订单已支付");
        o.mode_of_payment = way;
        return obj("need_pay", 1, "message", "", "payinfo", payinfo(q, way, o.no, o.items.get(0).title, o.pay_money));
    }

    /** What the app hands to the pay SDK: an Alipay order string, a WeChat PayReq as JSON, or a UnionPay tn. */
    static String payinfo(Req q, int way, String tradeNo, String subject, BigDecimal amount) {
        String secret = "shop-stub-key";
        if (way == 1) {
            String s = "partner=\"2088000000000000\"&seller_id=\"pay@shop.example\"&out_trade_no=\"" + tradeNo
                    + "\"&subject=\"" + subject + "\"&body=\"" + subject + "\"&total_fee=\"" + m(amount)
                    + "\"&notify_url=\"" + q.base + "/api/pay/notify\"&service=\"mobile.securitypay.pay\""
                    + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            return s + "&sign=\"" + Store.md5(s + secret) + "\"&sign_type=\"MD5\"";
        }
        if (way == 2) {
            // The prepayid here is random hex and the partner id and signing key are fixed, unlike
            // WeChat Pay, where the prepay id comes back from WeChat's own order API, so this
            // payinfo only has the shape of a PayReq.
            Map<String, Object> req = obj("partnerid", "1900000109", "prepayid", "wx" + Store.hex(14), "noncestr", Store.hex(16),
                    "timestamp", Store.now(), "packageValue", "Sign=WXPay");
            String base = "noncestr=" + req.get("noncestr") + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + req.get("prepayid") + "&timestamp=" + req.get("timestamp") + "&total_fee=" + amount.movePointRight(2).intValue();
            req.put("sign", Store.md5(base + "&key=" + secret).toUpperCase());
            return ShopServer.GSON.toJson(req);
        }
        // The UnionPay tn is made up here from the current time and seven random digits, unlike
        // UnionPay, whose tn is issued by its own server for each trade, so the amount and trade
        // number passed in are ignored for this way.
        if (way == 3) return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Store.digits(7);
        throw fail("请选择支付方式");
    }

    // ---- helpers ----
    private static JsonArray array(String data) {
        try {
            return JsonParser.parseString(data).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("购物车数据格式错误");
        }
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() || "null".equals(e.getAsString()) ? "" : e.getAsString().trim();
    }

    private static Store.Item item(int goods, int standard, int num) {
        Store.Item it = new Store.Item();
        it.goods_id = goods;
        it.standard_id = standard;
        it.num = num;
        return it;
    }

    private static String pickupLine(Store.PickupPoint p) {
        return p.title + " " + p.address;
    }

    private static List<Object> pickupPoints(Store.Supplier s) {
        List<Object> out = new ArrayList<>();
        for (Store.PickupPoint p : s.pickup_points) out.add(obj("title", p.title, "address", p.address, "tel", p.tel));
        return out;
    }

    private static Map<String, Object> supplier(Store.Supplier s, Store.Order o) {
        List<Object> ways = new ArrayList<>(), points = new ArrayList<>();
        for (String w : s.pay_info_list) ways.add(obj("way", w));
        for (Store.PickupPoint p : s.pickup_points) points.add(pickupLine(p));
        return obj("id", s.id, "shop_title", s.shop_title, "name", s.shop_title, "fee", m(s.fee), "price", m(s.price),
                "express_id", s.express_id, "pickup", s.pickup, "pickup_info", s.pickup_info,
                "deduction", m(o.is_free_shipping == 1 ? BigDecimal.ZERO : s.fee), "sub_way", s.sub_way,
                "pay_info_list", ways, "pickup_address_list", points);
    }

    private static Store.Apply apply(Req q) {
        Store.User u = q.login();
        for (Store.Apply ap : q.st.applies)
            if (ap.id == q.i("id") && ap.user_id == u.id) {
                check(ap.pay_status == 1, ap.pay_status == 2 ? "报名费已支付" : "该活动无需付费");
                return ap;
            }
        throw fail("报名信息不存在");
    }

    private static int freeSpins(Req q, Store.User u) {
        return Math.max(0, q.st.wheel.free_per_day - q.st.spins.getOrDefault(u.id + "/" + LocalDate.now(), 0));
    }

    private static long startOf(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Σ (original − paid price) × quantity over the user's orders paid since `since`. */
    private static BigDecimal saved(Req q, int userId, long since) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : q.st.orders)
            if (o.user_id == userId && o.t[2] >= since && o.status != 1 && o.status != 5)
                for (Store.Item it : o.items) sum = sum.add(it.shop_price.subtract(it.price).multiply(BigDecimal.valueOf(it.num)));
        return sum;
    }

    private static int rank(Req q, int userId, long since) {
        BigDecimal mine = saved(q, userId, since);
        int rank = 1;
        for (Store.User u : q.st.users) if (u.id != userId && saved(q, u.id, since).compareTo(mine) > 0) rank++;
        return rank;
    }

    private static List<Object> top(Req q, long since) {
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : q.st.users) if (saved(q, u.id, since).signum() > 0) users.add(u);
        users.sort(Comparator.comparing((Store.User u) -> saved(q, u.id, since)).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.User u : Req.slice(users, 0, 10))
            out.add(obj("user_id", String.valueOf(u.id), "nick", u.nick, "avatar", q.url(u.avatar),
                    "money", m(saved(q, u.id, since)), "rank", out.size() + 1));
        return out;
    }
}
