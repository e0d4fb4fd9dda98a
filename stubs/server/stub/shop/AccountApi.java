/*
 * Stand-in for the shop server that the app talks to: sign-up/sign-in, profile, passwords,
 * daily sign-in, push binding, system messages, addresses, regions and open cities, bank cards,
 * withdrawals, balance and point records.
 */
package stub.shop;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static stub.shop.Req.check;
import static stub.shop.Store.m;
import static stub.shop.Store.obj;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, ShopServer.Handler> r) {
        // ---- auth ----
        r.put("auth/sendCode", q -> {
            String tel = tel(q);
            q.st.sendCode(tel);
            q.msg = "验证码已发送";
            return obj("message", "验证码已发送至" + tel.substring(0, 3) + "****" + tel.substring(7) + "，10分钟内有效");
        });
        r.put("auth/user_signup", q -> {
            String tel = tel(q);
            check(q.st.userByTel(tel) == null, "该手机号已注册，请直接登录");
            String pwd = pwd(q.s("password"));
            q.st.checkCode(tel, q.s("code"));
            Store.User u = newUser(q.st, q.s("nick").isEmpty() ? "用户" + tel.substring(7) : q.s("nick"));
            u.tel = tel;
            u.password = Store.hash(pwd);
            q.st.addPoint(u, q.st.more_point.getOrDefault("register", 0), "注册", "注册赠送积分");
            q.msg = "注册成功";
            return user(q, u, q.st.newToken(u));
        });
        r.put("auth/user_signin", q -> {
            String tel = tel(q);
            check(!q.s("password").isEmpty(), "密码不能为空");
            Store.User u = q.st.userByTel(tel);
            check(u != null, "该手机号尚未注册");
            check(u.password != null && u.password.equals(Store.hash(q.s("password"))), "密码错误");
            q.msg = "登录成功";
            return user(q, u, q.st.newToken(u));
        });
        r.put("auth/third_login", q -> {
            check(!q.s("type").isEmpty() && !q.s("key").isEmpty(), "第三方登录信息不完整");
            String openid = q.s("type") + ":" + q.s("key");
            Store.User u = null;
            for (Store.User x : q.st.users) if (openid.equals(x.openid)) u = x;
            if (u == null) { // first call: the account is created
                u = newUser(q.st, q.s("nick").isEmpty() ? q.s("type") + "用户" : q.s("nick"));
                u.openid = openid;
                if (q.s("remark").startsWith("http")) u.avatar = q.s("remark");
                q.st.addPoint(u, q.st.more_point.getOrDefault("register", 0), "注册", "注册赠送积分");
            }
            q.msg = "登录成功";
            return user(q, u, q.st.newToken(u));
        });
        r.put("auth/forget_pwd", q -> {
            String tel = tel(q);
            Store.User u = q.st.userByTel(tel);
            check(u != null, "该手机号尚未注册");
            String pwd = pwd(q.s("newpwd"));
            q.st.checkCode(tel, q.s("code"));
            u.password = Store.hash(pwd);
            q.msg = "密码重置成功";
            return "";
        });
        r.put("auth/get_open_city", q -> {
            List<Object> hot = new ArrayList<>();
            for (Store.OpenCity c : q.st.open_cities) hot.add(obj("id", c.id, "name", c.name));
            Store.OpenCity near = nearest(q);
            return obj("hot_city", hot, "current_city", near == null ? null : obj("id", near.id, "name", near.name));
        });
        r.put("auth/get_current_city", q -> {
            Store.OpenCity near = nearest(q);
            check(near != null, "定位失败，请手动选择");
            Store.Region city = q.st.region(q.st.cities, near.id);
            return obj("province_id", city == null ? 0 : city.parent, "city_id", near.id);
        });

        // ---- profile, passwords, push, messages ----
        r.put("user/get_info", q -> user(q, q.login(), null));
        r.put("user/update_info", q -> {
            Store.User u = q.login();
            check(!q.s("nick").isEmpty(), "请输入昵称");
            check(q.s("nick").length() <= 20, "昵称不能超过20个字");
            u.nick = q.s("nick");
            q.msg = "修改信息成功";
            return "";
        });
        r.put("user/update_avatar", q -> {
            Store.User u = q.login();
            check(q.upload != null && q.upload.length > 0, "请选择头像图片");
            String key = "avatar-" + u.id + "-" + q.st.next();
            q.st.uploads.put(key, q.upload);
            q.st.uploadTypes.put(key, q.uploadType);
            u.avatar = "/img/up/" + key;
            q.msg = "头像保存成功";
            return obj("avatar", q.url(u.avatar));
        });
        r.put("user/update_pwd", q -> {
            Store.User u = q.login();
            check(u.password != null && u.password.equals(Store.hash(q.s("oldpwd"))), "原密码错误");
            String pwd = pwd(q.s("newpwd"));
            check(pwd.equals(q.s("repwd")), "两次密码输入不一样");
            check(!pwd.equals(q.s("oldpwd")), "新密码与旧密码一致");
            u.password = Store.hash(pwd);
            q.msg = "修改密码成功";
            return "";
        });
        r.put("user/update_pay_pwd", q -> {
            Store.User u = q.login();
            check(q.s("pwd").matches("\\d{6}"), "请填写6位数字的支付密码");
            check(q.s("pwd").equals(q.s("rpwd")), "两次密码不相同");
            check(u.tel != null && !u.tel.isEmpty(), "请先绑定手机号");
            q.st.checkCode(u.tel, q.s("code"));
            u.pay_pwd = Store.hash(q.s("pwd"));
            q.msg = "支付密码设置成功";
            return "";
        });
        r.put("user/bind_push", q -> {
            Store.User u = q.user();
            if (q.s("channel_id").isEmpty()) { // unbind
                if (u != null) u.channel_id = null;
                q.msg = "已解除推送绑定";
                return "";
            }
            q.login().channel_id = q.s("channel_id");
            q.msg = "推送绑定成功";
            return "";
        });
        r.put("user/get_system_info", q -> {
            Store.User u = q.user();
            List<Store.Message> mine = new ArrayList<>();
            for (Store.Message m : q.st.messages) if (m.user_id == 0 || (u != null && m.user_id == u.id)) mine.add(m);
            mine.sort(Comparator.comparingInt((Store.Message m) -> -m.create_time).thenComparingInt(m -> -m.id));
            List<Object> out = new ArrayList<>();
            for (Store.Message m : q.paged(mine))
                out.add(obj("id", m.id, "type", m.type, "title", m.title, "content", m.content, "data", m.type == 3 ? q.url(m.data) : m.data,
                        "create_time", String.valueOf(m.create_time), "activity_type", m.activity_type));
            return out;
        });

        // ---- daily sign-in ----
        r.put("user/check_sign_in", q -> {
            Store.User u = q.login();
            boolean signed = days(q, u).contains(LocalDate.now());
            return obj("today", signed ? 0 : signPoints(q, u, 0), "tommorrow", signPoints(q, u, 1), "flag", signed ? 1 : 0);
        });
        r.put("user/do_sign_in", q -> {
            Store.User u = q.login();
            TreeSet<LocalDate> days = days(q, u);
            check(!days.contains(LocalDate.now()), "今天已经签到过了，明天再来吧");
            int pts = signPoints(q, u, 0);
            days.add(LocalDate.now());
            q.st.addPoint(u, pts, "签到", "每日签到");
            q.msg = "签到成功";
            return obj("message", "签到成功，获得" + pts + "积分", "today", 0, "tommorrow", signPoints(q, u, 1), "flag", 1);
        });
        r.put("user/sign_record", q -> {
            Store.User u = q.login();
            LocalDate now = LocalDate.now();
            List<Object> out = new ArrayList<>();
            for (LocalDate d : days(q, u))
                if (d.getYear() == now.getYear() && d.getMonth() == now.getMonth()) out.add(obj("day", d.getDayOfMonth()));
            return out;
        });

        // ---- addresses and regions ----
        r.put("user/address_lists", q -> {
            List<Store.Address> mine = addresses(q, q.login());
            mine.sort(Comparator.comparingInt((Store.Address a) -> -a.is_default).thenComparingInt(a -> -a.id));
            return q.paged(mine);
        });
        r.put("user/user_default", q -> {
            List<Store.Address> mine = addresses(q, q.login());
            if (mine.isEmpty()) return obj("flag", 2, "tag", 0);
            for (Store.Address a : mine) if (a.is_default == 1) return obj("flag", 1, "tag", 1, "message", a);
            return obj("flag", 1, "tag", 2, "message", mine.get(0));
        });
        r.put("user/get_province", q -> q.st.provinces);
        r.put("user/get_city", q -> children(q.st.cities, q.i("id")));
        r.put("user/get_area", q -> children(q.st.areas, q.i("id")));
        r.put("user/add_address", q -> {
            Store.User u = q.login();
            Store.Address a = new Store.Address();
            fill(q, a);
            a.id = q.st.next();
            a.user_id = u.id;
            boolean first = addresses(q, u).isEmpty();
            q.st.addresses.add(a);
            if (first || q.i("is_default") == 1) setDefault(q, a);
            q.msg = "新增收货人信息成功";
            return obj("id", a.id);
        });
        r.put("user/update_address", q -> {
            Store.Address a = q.st.address(q.login(), q.i("id"));
            check(a != null, "收货地址不存在");
            fill(q, a);
            if (q.i("is_default") == 1) setDefault(q, a);
            else a.is_default = 0;
            q.msg = "修改收货人信息成功";
            return obj("id", a.id);
        });
        r.put("user/del_address", q -> {
            Store.User u = q.login();
            Store.Address a = q.st.address(u, q.i("id"));
            check(a != null, "收货地址不存在");
            q.st.addresses.remove(a);
            List<Store.Address> rest = addresses(q, u);
            if (a.is_default == 1 && !rest.isEmpty()) setDefault(q, rest.get(rest.size() - 1));
            q.msg = "删除收货地址成功";
            return "";
        });

        // ---- bank cards, withdrawals, ledgers ----
        r.put("user/bank_card_list", q -> q.st.bank_types);
        r.put("user/bank_card", q -> {
            Store.User u = q.login();
            List<Object> out = new ArrayList<>();
            for (Store.Card c : q.st.cards)
                if (c.user_id == u.id)
                    out.add(obj("id", String.valueOf(c.id), "bank_id", c.bank_id, "bank_name", c.bank_name, "no", c.no, "real_name", c.real_name));
            return out;
        });
        r.put("user/add_bank_card", q -> {
            Store.User u = q.login();
            Store.BankType bank = null;
            for (Store.BankType b : q.st.bank_types) if (b.id.equals(q.s("bankid"))) bank = b;
            check(bank != null, "请选择银行");
            String no = q.s("no").replace(" ", "");
            check(no.matches("\\d{12,19}"), "请填写正确的银行卡号");
            check(!q.s("name").isEmpty(), "请填写持卡人姓名");
            for (Store.Card c : q.st.cards) check(!(c.user_id == u.id && c.no.equals(no)), "该银行卡已添加");
            q.st.checkCode(u.tel == null ? "" : u.tel, q.s("code"));
            Store.Card c = new Store.Card();
            c.id = q.st.next(); c.user_id = u.id; c.bank_id = bank.id; c.bank_name = bank.bank_name; c.no = no; c.real_name = q.s("name");
            q.st.cards.add(c);
            q.msg = "添加成功";
            return obj("id", String.valueOf(c.id));
        });
        r.put("user/del_bank_card", q -> {
            Store.User u = q.login();
            check(q.st.cards.removeIf(c -> c.user_id == u.id && String.valueOf(c.id).equals(q.s("id"))), "银行卡不存在");
            q.msg = "删除银行卡成功";
            return "";
        });
        r.put("user/encashment", q -> {
            Store.User u = q.login();
            check(u.pay_pwd != null, "您还没有设置支付密码，请先设置支付密码");
            check(u.pay_pwd.equals(Store.hash(q.s("pay_pwd"))), "支付密码错误");
            BigDecimal money = q.money("money", "请填写正确的提现金额");
            check(money.signum() > 0, "填写的金额要大于0");
            check(money.compareTo(u.money) <= 0, "余额不足");
            Store.Card card = null;
            for (Store.Card c : q.st.cards) if (c.user_id == u.id && c.no.equals(q.s("bank_card"))) card = c;
            check(card != null, "请选择银行卡");
            Store.Withdrawal w = new Store.Withdrawal();
            w.id = q.st.next(); w.user_id = u.id; w.status = 0; w.create_time = Store.now(); w.money = money;
            w.bank = card.bank_name; w.bank_card = card.no; w.bank_carder = card.real_name;
            q.st.withdrawals.add(w);
            q.st.addMoney(u, money.negate(), "提现", "提现到" + card.bank_name + "（尾号" + card.no.substring(card.no.length() - 4) + "）", 0);
            q.msg = "提交成功，请等待审核";
            return obj("id", w.id, "money", m(u.money));
        });
        r.put("user/encashment_list", q -> {
            Store.User u = q.login();
            List<Object> out = new ArrayList<>();
            for (Store.Withdrawal w : newest(q.st.withdrawals, u, x -> x.user_id, x -> x.id))
                out.add(obj("id", w.id, "money", m(w.money), "create_time", Store.time(w.create_time), "status", w.status,
                        "bank", w.bank, "bank_card", w.bank_card, "bank_carder", w.bank_carder));
            return q.paged(out);
        });
        r.put("money/money_record", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.MoneyLog l : newest(q.st.money_logs, q.login(), x -> x.user_id, x -> x.create_time))
                out.add(obj("id", l.id, "money", m(l.money.abs()), "money_sum", m(l.money_sum), "type", l.money.signum() < 0 ? "支出" : "收入",
                        "remark", l.remark, "create_time", l.create_time, "order_id", l.order_id));
            return q.paged(out);
        });
        r.put("point/point_record", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.PointLog l : newest(q.st.point_logs, q.login(), x -> x.user_id, x -> x.create_time))
                out.add(obj("id", l.id, "point", Math.abs(l.point), "point_sum", l.point_sum, "type", l.point < 0 ? "支出" : "收入",
                        "remark", l.remark, "create_time", l.create_time));
            return q.paged(out);
        });
    }

    // ---- helpers ----
    static Map<String, Object> user(Req q, Store.User u, String token) {
        return obj("id", u.id, "uid", u.id, "token", token, "tel", u.tel, "nick", u.nick, "avatar", q.url(u.avatar),
                "money", m(u.money), "point", u.point);
    }

    private static Store.User newUser(Store st, String nick) {
        Store.User u = new Store.User();
        u.id = st.next();
        u.nick = nick;
        st.users.add(u);
        return u;
    }

    private static String tel(Req q) {
        check(!q.s("tel").isEmpty(), "请输入手机号");
        check(Store.isMobile(q.s("tel")), "请输入正确的手机号");
        return q.s("tel");
    }

    private static String pwd(String pwd) {
        check(!pwd.isEmpty(), "密码不能为空");
        check(pwd.length() >= 6 && pwd.length() <= 20, "密码长度为6-20位");
        return pwd;
    }

    private static Store.OpenCity nearest(Req q) {
        double lat = q.d("lat"), lng = q.d("lng");
        if (lat == 0 && lng == 0 || lat == -1 && lng == -1 || Math.abs(lat) > 90) return null;
        Store.OpenCity best = null;
        for (Store.OpenCity c : q.st.open_cities)
            if (best == null || dist(c, lat, lng) < dist(best, lat, lng)) best = c;
        return best;
    }

    private static double dist(Store.OpenCity c, double lat, double lng) {
        return (c.lat - lat) * (c.lat - lat) + (c.lng - lng) * (c.lng - lng);
    }

    private static TreeSet<LocalDate> days(Req q, Store.User u) {
        return q.st.signDays.computeIfAbsent(u.id, k -> new TreeSet<>());
    }

    /** Points for signing in today (ahead 0) or tomorrow (ahead 1): they grow with the streak. */
    private static int signPoints(Req q, Store.User u, int ahead) {
        TreeSet<LocalDate> days = days(q, u);
        LocalDate d = LocalDate.now().plusDays(ahead - 1);
        int streak = 0;
        if (ahead == 1 && !days.contains(LocalDate.now())) d = null; // tomorrow only continues a streak that includes today
        for (; d != null && days.contains(d); d = d.minusDays(1)) streak++;
        Store.SignRule s = q.st.sign_in;
        return Math.min(s.max, s.base + s.step * streak);
    }

    private static List<Store.Address> addresses(Req q, Store.User u) {
        List<Store.Address> out = new ArrayList<>();
        for (Store.Address a : q.st.addresses) if (a.user_id == u.id) out.add(a);
        return out;
    }

    private static List<Object> children(List<Store.Region> list, int parent) {
        List<Object> out = new ArrayList<>();
        for (Store.Region x : list) if (x.parent == parent) out.add(obj("id", x.id, "name", x.name));
        return out;
    }

    private static void fill(Req q, Store.Address a) {
        Store.Region prov = q.st.region(q.st.provinces, q.i("province_id"));
        Store.Region city = q.st.region(q.st.cities, q.i("city_id"));
        check(prov != null, "请选择省份！");
        check(city != null && city.parent == prov.id, "请选择城市！");
        check(!q.s("area").isEmpty(), "请选择区域！");
        check(!q.s("address").isEmpty(), "请输入详细地址！");
        check(!q.s("name").isEmpty(), "请输入真实姓名！");
        check(!q.s("tel").isEmpty(), "请输入手机号！");
        check(Store.isMobile(q.s("tel")), "请输入正确的手机号！");
        a.province_id = prov.id; a.province = prov.name; a.city_id = city.id; a.city = city.name;
        a.area = q.s("area"); a.address = q.s("address"); a.name = q.s("name"); a.tel = q.s("tel");
    }

    private static void setDefault(Req q, Store.Address a) {
        for (Store.Address x : q.st.addresses) if (x.user_id == a.user_id) x.is_default = x == a ? 1 : 0;
    }

    /** The user's rows, newest first. */
    static <T> List<T> newest(List<T> all, Store.User u, java.util.function.ToIntFunction<T> owner, java.util.function.ToIntFunction<T> order) {
        List<T> out = new ArrayList<>();
        for (T x : all) if (owner.applyAsInt(x) == u.id) out.add(0, x); // later rows first on ties
        out.sort(Comparator.comparingInt(order).reversed());
        return out;
    }
}
