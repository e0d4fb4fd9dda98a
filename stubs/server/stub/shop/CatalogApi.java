/*
 * Stand-in for the shop server that the app talks to: the catalogue (goods lists, search, tags,
 * seckill, goods detail, comments, supplier shops), events and their coupons and sign-ups,
 * cash coupons, favourites, the home index, banners, help/clause texts, feedback and app/about.
 */
package stub.shop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stub.shop.Req.check;
import static stub.shop.Req.fail;
import static stub.shop.Store.m;
import static stub.shop.Store.obj;

final class CatalogApi {
    private CatalogApi() {
    }

    static void register(Map<String, ShopServer.Handler> r) {
        // ---- goods lists ----
        r.put("shop/category_lists", q -> q.st.shop_categories);
        r.put("shop/wine_category_list", q -> q.st.wine_categories);
        r.put("shop/gift_category_list", q -> q.st.gift_categories);
        r.put("shop/weekend_category_list", q -> q.st.weekend_categories);
        r.put("shop/get_tag_lists", q -> q.st.tags);
        r.put("shop/get_shop_list", q -> {
            int c = q.i("category"), cid = q.i("category_id");
            check(c >= 1 && c <= 3, "商品分类不存在");
            return goodsList(q, g -> {
                int v = c == 1 ? g.weekend_category_id : c == 2 ? g.wine_category_id : g.gift_category_id;
                return v != 0 && (cid == 0 || v == cid);
            });
        });
        r.put("shop/shop_lists", q -> goodsList(q, g -> q.i("category_id") == 0 || g.shop_category_id == q.i("category_id")));
        r.put("shop/shop_search_lists", q -> {
            String kw = q.s("keyword").toLowerCase();
            check(!kw.isEmpty(), "请输入要搜索的商品！");
            return found(q, g -> (q.i("category_id") == 0 || g.shop_category_id == q.i("category_id"))
                    && (g.title + " " + g.subtitle + " " + String.join(" ", g.tags)).toLowerCase().contains(kw));
        });
        r.put("shop/shop_lists_by_tag", q -> found(q, g -> g.tags.contains(q.s("tag"))));
        r.put("shop/hot_shop_lists", q -> {
            List<Store.Goods> all = visibleGoods(q, g -> true);
            all.sort(Comparator.comparingInt((Store.Goods g) -> -g.sale_num));
            return items(q, q.paged(all));
        });
        r.put("shop/second_shop_lists", q -> {
            int now = Store.now();
            List<Store.Goods> kill = visibleGoods(q, g -> g.category == 4 && g.end_time > now);
            kill.sort(Comparator.comparingInt(g -> g.end_time));
            return obj("time", kill.isEmpty() ? 0 : kill.get(0).end_time - now, "list", items(q, q.paged(kill)));
        });
        r.put("shop/shop_info", q -> {
            Store.Goods g = q.st.goods(q.i("shop_id"));
            check(g != null, "商品不存在");
            Store.Supplier s = q.st.supplier(g.supplier_id);
            Store.User u = q.user();
            Map<String, Object> o = item(q, g);
            o.put("supplier_id", g.supplier_id);
            o.put("supplier_name", s == null ? "" : s.shop_title);
            o.put("no", g.no);
            o.put("desc", g.desc);
            o.put("sale_num", g.sale_num);
            o.put("standard_name", g.standard_name);
            o.put("is_sale", g.is_sale == 1 && g.start_time <= Store.now() ? 1 : 0);
            o.put("purchase_num", g.purchase_num);
            o.put("points_deduction_num", g.points_deduction_num);
            o.put("flag", u != null && Store.set(q.st.favGoods, u).contains(g.id) ? 1 : 0);
            List<Object> info = new ArrayList<>(), std = new ArrayList<>();
            for (Store.Info i : g.information) info.add(obj("id", info.size() + 1, "name", i.name, "value", i.value));
            for (Store.Standard st : g.standards)
                std.add(obj("id", st.id, "name", st.name, "store", st.store, "style_id", st.style_id == null ? "" : st.style_id));
            o.put("information", info);
            o.put("standard_info", std);
            if (g.styles != null) {
                List<Object> cats = new ArrayList<>(), opts = new ArrayList<>();
                for (Store.Style y : g.styles) {
                    cats.add(obj("id", y.id, "name", y.name));
                    List<Object> os = new ArrayList<>();
                    for (Store.Named n : y.options) os.add(obj("id", n.id, "name", n.name));
                    opts.add(os);
                }
                o.put("style_category", cats);
                o.put("style_info", opts);
            }
            return o;
        });
        r.put("app/shop_view", q -> {
            check(q.st.goods(q.i("shop_id")) != null, "商品不存在");
            q.st.views.merge(q.i("shop_id"), 1, Integer::sum);
            return "";
        });
        r.put("shop/get_comment_lists", q -> {
            List<Store.Comment> list = new ArrayList<>();
            for (Store.Comment c : q.st.comments) if (c.goods_id == q.i("shop_id")) list.add(0, c);
            list.sort(Comparator.comparingInt((Store.Comment c) -> -c.create_time));
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : q.paged(list))
                out.add(obj("id", c.id, "nick", c.nick, "name", c.nick, "content", c.content,
                        "create_time", String.valueOf(c.create_time), "score", c.score));
            return out;
        });

        // ---- supplier shops ----
        r.put("supplier/supplier_info", q -> {
            Store.Supplier s = q.st.supplier(q.i("id"));
            check(s != null, "店铺不存在");
            Store.User u = q.user();
            List<Object> ad = new ArrayList<>();
            for (int gid : s.ad_goods) {
                Store.Goods g = q.st.goods(gid);
                if (g != null) ad.add(obj("id", gid, "type", 2, "shop_id", gid, "picture", q.url(g.images.get(0)), "info", goodsInfo(g)));
            }
            List<Store.Goods> list = visibleGoods(q, g -> g.supplier_id == s.id);
            list.sort(Comparator.comparingInt((Store.Goods g) -> -g.id));
            return obj("id", s.id, "shop_title", s.shop_title, "name", s.shop_title, "picture", q.url(s.picture),
                    "logo", q.url(s.logo), "flag", u != null && Store.set(q.st.favShops, u).contains(s.id) ? 1 : 0,
                    "deduction", m(s.fee), "pickup_info", s.pickup_info, "ad", ad, "shop_lists", items(q, Req.slice(list, 0, 10)));
        });
        r.put("supplier/shop_lists", q -> {
            String kw = q.s("keyword").toLowerCase();
            int cat = q.i("supplier_category_id");
            return goodsList(q, g -> g.supplier_id == q.i("id") && (cat == 0 || g.supplier_category_id == cat)
                    && (kw.isEmpty() || g.title.toLowerCase().contains(kw)));
        });
        r.put("supplier/get_category_lists", q -> {
            Store.Supplier s = q.st.supplier(q.i("id"));
            check(s != null, "店铺不存在");
            List<Object> out = new ArrayList<>();
            for (Store.Titled c : s.categories) out.add(obj("id", c.id, "title", c.title, "supplier_id", s.id));
            return out;
        });

        // ---- events ----
        r.put("activity/category_lists", q -> q.st.event_categories);
        r.put("activity/activity_lists", q -> events(q, a -> q.i("category_id") == 0 || a.category_id == q.i("category_id")));
        r.put("activity/activity_search_lists", q -> {
            String kw = q.s("keyword").toLowerCase();
            check(!kw.isEmpty(), "请输入要搜索的活动！");
            return events(q, a -> (q.i("category_id") == 0 || a.category_id == q.i("category_id"))
                    && (a.title + " " + a.intro).toLowerCase().contains(kw));
        });
        r.put("activity/coupon_activity_lists", q -> events(q, a -> a.type == 2));
        r.put("activity/categoryActivityList", q -> events(q, a -> a.home_category == q.i("category")));
        r.put("activity/activity_info", q -> event(q, activity(q, q.i("id")), q.user()));
        r.put("activity/activity_shop", q -> {
            Store.Activity a = activity(q, q.i("activity_id"));
            return goodsList(q, g -> a.goods_ids.contains(g.id));
        });
        r.put("activity/activity_collect", q -> {
            Store.User u = q.login();
            Store.Activity a = activity(q, q.i("activity_id"));
            return fav(q, Store.set(q.st.favActs, u), a.id, q.i("type") == 1);
        });
        r.put("activity/activity_apply", q -> {
            Store.User u = q.login();
            Store.Activity a = activity(q, q.i("activity_id"));
            check(a.type == 3, "该活动不需要报名");
            check(a.end_time > Store.now(), "活动已结束");
            for (Store.Apply x : q.st.applies) check(!(x.user_id == u.id && x.activity_id == a.id), "您已经报名过该活动");
            check(!q.s("name").isEmpty(), "请输入您的真实姓名!");
            check(Store.isMobile(q.s("tel")), "请输入正确的手机号!");
            check(applyNum(q, a) + a.virtual_num < a.num, "报名人数已满");
            Store.Apply ap = new Store.Apply();
            ap.id = q.st.next(); ap.user_id = u.id; ap.activity_id = a.id; ap.name = q.s("name"); ap.tel = q.s("tel");
            ap.sex = q.i("sex"); ap.create_time = Store.now(); ap.no = "A" + Store.orderNo(ap.id, ap.create_time);
            ap.money = a.money_flag == 1 ? a.apply_money : BigDecimal.ZERO;
            ap.pay_status = a.money_flag == 1 ? 1 : 0;
            q.st.applies.add(ap);
            q.msg = a.money_flag == 1 ? "报名成功，请支付报名费" : "报名成功";
            return obj("id", ap.id, "user_available_money", m(u.money), "message", q.msg);
        });

        // ---- event coupons ----
        r.put("activity/get_coupon", q -> {
            Store.User u = q.login();
            Store.Activity a = activity(q, q.i("activity_id"));
            check(a.type == 2, "该活动没有优惠券");
            check(a.end_time > Store.now(), "活动已结束");
            for (Store.UserCoupon c : q.st.userCoupons) check(!(c.user_id == u.id && c.activity_id == a.id), "您已经领取过该优惠券");
            check(a.coupon_num > 0, "优惠券已经领完了");
            if (a.requirement == 2) {
                check(u.point >= a.point, "积分不足，领取需要" + a.point + "积分");
                q.st.addPoint(u, -a.point, "兑换", "领取优惠券：" + a.title);
            }
            a.coupon_num--;
            Store.UserCoupon c = new Store.UserCoupon();
            c.id = q.st.next(); c.user_id = u.id; c.activity_id = a.id; c.create_time = Store.now(); c.end_time = a.end_time;
            c.code = Store.hex(4).toUpperCase(); c.url = a.coupon_url == null ? "" : a.coupon_url;
            c.intro = a.coupon_intro == null ? a.intro : a.coupon_intro;
            q.st.userCoupons.add(c);
            q.msg = "优惠券领取成功！";
            return obj("id", c.id, "code", c.code);
        });
        r.put("user/my_coupon", q -> {
            Store.User u = q.login();
            List<Object> out = new ArrayList<>();
            for (Store.UserCoupon c : AccountApi.newest(q.st.userCoupons, u, x -> x.user_id, x -> x.id))
                out.add(obj("id", c.id, "code", c.code, "status", c.status, "create_time", c.create_time, "end_time", c.end_time,
                        "intro", c.intro, "url", q.url(c.url), "info", event(q, q.st.activity(c.activity_id), u)));
            return q.paged(out);
        });
        r.put("activity/use_coupon", q -> {
            Store.User u = q.login();
            Store.UserCoupon c = null;
            for (Store.UserCoupon x : q.st.userCoupons) if (x.id == q.i("id") && x.user_id == u.id) c = x;
            check(c != null, "优惠券不存在");
            check(c.status == 0, "优惠券已使用");
            check(c.end_time > Store.now(), "优惠券已过期");
            c.status = 1;
            q.msg = "优惠券已成功使用";
            return "";
        });

        // ---- cash coupons ----
        r.put("shop/getCouponInfo", q -> {
            Store.CashCoupon c = q.st.cashCoupon(q.i("coupon_id"));
            check(c != null, "代金券不存在");
            Store.User u = q.user();
            int status = u != null && claimed(q, u, c) ? 1 : c.end_time <= Store.now() ? 3 : c.stock <= 0 ? 2 : 0;
            return obj("status", status, "info", coupon(q, c));
        });
        r.put("shop/getCashCoupon", q -> {
            Store.User u = q.login();
            Store.CashCoupon c = q.st.cashCoupon(q.i("coupon_id"));
            check(c != null, "代金券不存在");
            check(!claimed(q, u, c), "您已经领取过该代金券");
            check(c.end_time > Store.now(), "代金券已过期");
            check(c.start_time <= Store.now(), "代金券还未开始发放");
            check(c.stock > 0, "代金券已经被抢光了");
            c.stock--;
            Store.UserCash uc = new Store.UserCash();
            uc.id = q.st.next(); uc.user_id = u.id; uc.coupon_id = c.id; uc.money = c.money; uc.min_total = c.min_total;
            uc.create_time = Store.now(); uc.end_time = c.end_time;
            q.st.userCash.add(uc);
            q.msg = "领取成功！";
            return obj("id", uc.id);
        });
        r.put("user/cashCouponList", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.UserCash uc : AccountApi.newest(q.st.userCash, q.login(), x -> x.user_id, x -> x.id)) out.add(cash(q, uc));
            return q.paged(out);
        });
        r.put("user/getCashCouponList", q -> {
            Store.User u = q.login();
            BigDecimal total = new BigDecimal(q.d("total")).setScale(2, java.math.RoundingMode.HALF_UP);
            List<Object> out = new ArrayList<>();
            for (Store.UserCash uc : AccountApi.newest(q.st.userCash, u, x -> x.user_id, x -> x.id))
                if (uc.status == 0 && uc.end_time > Store.now() && uc.min_total.compareTo(total) <= 0) out.add(cash(q, uc));
            return out;
        });

        // ---- favourites ----
        r.put("shop/shop_collect", q -> {
            Store.User u = q.login();
            check(q.st.goods(q.i("shop_id")) != null, "商品不存在");
            return fav(q, Store.set(q.st.favGoods, u), q.i("shop_id"), q.i("type") == 1);
        });
        r.put("supplier/supplier_collect", q -> {
            Store.User u = q.login();
            check(q.st.supplier(q.i("id")) != null, "店铺不存在");
            return fav(q, Store.set(q.st.favShops, u), q.i("id"), q.i("type") == 1);
        });
        r.put("user/my_shop_collect", q -> {
            Set<Integer> ids = Store.set(q.st.favGoods, q.login());
            List<Store.Goods> list = new ArrayList<>();
            for (int id : ids) list.add(0, q.st.goods(id));
            return items(q, q.paged(list));
        });
        r.put("user/my_activity_collect", q -> {
            Store.User u = q.login();
            List<Object> out = new ArrayList<>();
            for (int id : Store.set(q.st.favActs, u)) out.add(0, event(q, q.st.activity(id), u));
            return q.paged(out);
        });
        r.put("user/my_supplier_collect", q -> {
            List<Object> out = new ArrayList<>();
            for (int id : Store.set(q.st.favShops, q.login())) {
                Store.Supplier s = q.st.supplier(id);
                out.add(0, obj("id", s.id, "supplier_id", s.id, "shop_title", s.shop_title, "title", s.shop_title, "logo", q.url(s.logo)));
            }
            return q.paged(out);
        });
        r.put("user/del_collect", q -> {
            Store.User u = q.login();
            check(q.i("type") == 1 || q.i("type") == 2, "收藏类型不正确");
            Store.set(q.i("type") == 1 ? q.st.favGoods : q.st.favActs, u).clear();
            q.msg = q.i("type") == 1 ? "已清空收藏的商品" : "已清空收藏的活动";
            return obj("message", q.msg);
        });
        r.put("user/del_supplier_collect", q -> {
            Store.set(q.st.favShops, q.login()).clear();
            q.msg = "已清空收藏的店铺";
            return obj("message", q.msg);
        });

        // ---- home, banners ----
        r.put("app/index", q -> {
            Store.User u = q.user();
            List<Store.Goods> rec = visibleGoods(q, g -> g.recommend);
            // the app asks 10 rows for page 1 and 5 for the later ones
            long from = q.page() == 1 ? 0 : 10 + (long) (q.page() - 2) * q.count();
            List<Object> coupons = new ArrayList<>(), hot = new ArrayList<>();
            if (q.page() == 1) {
                for (Store.CashCoupon c : q.st.cash_coupons)
                    if (c.end_time > Store.now() && Store.visible(c.city_ids, q.city())) coupons.add(coupon(q, c));
                for (Store.Activity a : q.st.activities)
                    if (a.hot && a.end_time > Store.now() && Store.visible(a.city_ids, q.city())) hot.add(event(q, a, u));
            }
            Store.Wheel w = q.st.wheel;
            return obj("advertisement", banners(q, 0), "recommend", items(q, Req.slice(rec, from, q.count())),
                    "coupon_list", coupons, "hot", hot,
                    "wheel", obj("id", 1, "title", w.title, "picture", q.url(w.picture), "point", w.point_per_spin));
        });
        r.put("advertisement/get_lists", q -> banners(q, q.i("category")));

        // ---- texts, feedback, version ----
        r.put("clause/get_help_lists", q -> q.st.help);
        r.put("clause/get_wheel_intro", q -> clause(q, "wheel"));
        r.put("clause/get_rule_intro", q -> clause(q, "rule"));
        r.put("clause/get_service_intro", q -> clause(q, "service"));
        r.put("clause/get_point_intro", q -> clause(q, "point"));
        r.put("app/more_point", q -> {
            q.login();
            Map<String, Object> out = obj();
            q.st.more_point.forEach((k, v) -> out.put(k, String.valueOf(v)));
            return out;
        });
        r.put("feedback/category_lists", q -> q.st.feedback_categories);
        r.put("feedback/feedback_sub", q -> {
            check(!q.s("content").isEmpty(), "请输入您要说的意见！");
            check(q.s("content").length() <= 500, "意见内容不能超过500字");
            Store.User u = q.user();
            q.st.feedback.add(new String[] {String.valueOf(u == null ? 0 : u.id), q.s("category_id"), q.s("content")});
            if (u != null) q.st.addPoint(u, q.st.more_point.getOrDefault("feedback", 0), "反馈", "意见反馈奖励");
            q.msg = "反馈提交成功";
            return "";
        });
        r.put("app/about", q -> obj("id", q.st.version.id, "version", q.st.version.version,
                "url", q.url(q.st.version.url), "force", q.st.version.force));
    }

    // ---- shapes ----
    /** A goods row (GoodsListType / GoodsType2 / ShopGoodsType). */
    static Map<String, Object> item(Req q, Store.Goods g) {
        return obj("id", g.id, "shop_id", g.id, "type", g.type, "category", g.category, "title", g.title,
                "subtitle", g.subtitle, "images", q.urls(g.images), "current_price", m(g.current_price),
                "shop_price", m(g.shop_price), "promotion_tag", g.promotion_tag, "promotion_link", q.url(g.promotion_link),
                "second_picture", q.url(g.second_picture), "start_time", g.start_time, "end_time", g.end_time);
    }

    static List<Object> items(Req q, List<Store.Goods> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : list) out.add(item(q, g));
        return out;
    }

    private static List<Store.Goods> visibleGoods(Req q, Predicate<Store.Goods> f) {
        List<Store.Goods> out = new ArrayList<>();
        for (Store.Goods g : q.st.goods) if (Store.visible(g.city_ids, q.city()) && f.test(g)) out.add(g);
        return out;
    }

    private static List<Object> goodsList(Req q, Predicate<Store.Goods> f) {
        return items(q, q.paged(visibleGoods(q, f)));
    }

    /** A search that matches no goods fails (the app then lists the hot goods instead). */
    private static List<Object> found(Req q, Predicate<Store.Goods> f) {
        check(!visibleGoods(q, f).isEmpty(), "没有找到相关商品");
        return goodsList(q, f);
    }

    private static Map<String, Object> goodsInfo(Store.Goods g) {
        return obj("id", g.id, "type", g.type, "category", g.category, "title", g.title);
    }

    private static Store.Activity activity(Req q, int id) {
        Store.Activity a = q.st.activity(id);
        if (a == null) throw fail("活动不存在");
        return a;
    }

    private static int applyNum(Req q, Store.Activity a) {
        int n = 0;
        for (Store.Apply x : q.st.applies) if (x.activity_id == a.id && x.status != 2) n++;
        return n;
    }

    /** An event (HotRecommendType), with the caller's flags. */
    static Map<String, Object> event(Req q, Store.Activity a, Store.User u) {
        boolean applied = false, claimed = false;
        for (Store.Apply x : q.st.applies) applied |= u != null && x.user_id == u.id && x.activity_id == a.id;
        for (Store.UserCoupon c : q.st.userCoupons) claimed |= u != null && c.user_id == u.id && c.activity_id == a.id;
        return obj("id", a.id, "activity_id", a.id, "type", a.type, "category_id", a.category_id, "title", a.title,
                "picture", q.url(a.picture), "tag", a.tag, "intro", a.intro, "start_time", a.start_time,
                "end_time", a.end_time, "create_time", a.start_time, "status", a.end_time > Store.now() ? 1 : 0,
                "requirement", a.requirement, "point", a.point, "coupon_num", a.coupon_num, "num", a.num,
                "apply_num", applyNum(q, a), "virtual_num", a.virtual_num, "status_apply", applied ? 1 : 0,
                "status_coupon", claimed ? 1 : 0, "flag", u != null && Store.set(q.st.favActs, u).contains(a.id) ? 1 : 0,
                "money_flag", a.money_flag, "apply_money", m(a.apply_money));
    }

    private static List<Object> events(Req q, Predicate<Store.Activity> f) {
        Store.User u = q.user();
        List<Object> out = new ArrayList<>();
        for (Store.Activity a : q.st.activities)
            if (a.end_time > Store.now() && Store.visible(a.city_ids, q.city()) && f.test(a)) out.add(event(q, a, u));
        return q.paged(out);
    }

    private static List<Object> banners(Req q, int position) {
        List<Object> out = new ArrayList<>();
        for (Store.Banner b : q.st.banners) {
            if (b.position != position || !Store.visible(b.city_ids, q.city())) continue;
            Object info = null;
            if (b.type == 1 && q.st.activity(b.activity_id) != null) info = event(q, q.st.activity(b.activity_id), q.user());
            if (b.type == 2 && q.st.goods(b.shop_id) != null) info = goodsInfo(q.st.goods(b.shop_id));
            out.add(obj("id", b.id, "type", b.type, "picture", q.url(b.picture), "url", q.url(b.url), "shop_id", b.shop_id,
                    "activity_id", b.activity_id, "status", 1, "info", info));
        }
        return out;
    }

    private static Map<String, Object> coupon(Req q, Store.CashCoupon c) {
        return obj("id", c.id, "coupon_id", c.id, "money", m(c.money), "picture", q.url(c.picture), "remark", c.remark,
                "start_time", c.start_time, "end_time", c.end_time, "status", 0, "select", 0);
    }

    private static Map<String, Object> cash(Req q, Store.UserCash uc) {
        Store.CashCoupon c = q.st.cashCoupon(uc.coupon_id);
        int status = uc.status == 1 ? 2 : uc.end_time <= Store.now() ? 3 : 1; // the app shows 1 unused, 2 used, else expired
        return obj("id", uc.id, "coupon_id", uc.coupon_id, "money", m(uc.money), "picture", q.url(c.picture),
                "remark", c.remark, "status", status, "create_time", uc.create_time, "start_time", c.start_time,
                "end_time", uc.end_time, "select", 0);
    }

    private static boolean claimed(Req q, Store.User u, Store.CashCoupon c) {
        for (Store.UserCash uc : q.st.userCash) if (uc.user_id == u.id && uc.coupon_id == c.id) return true;
        return false;
    }

    private static Object fav(Req q, Set<Integer> set, int id, boolean add) {
        if (add) set.add(id);
        else set.remove(id);
        q.msg = add ? "收藏成功" : "已取消收藏";
        return obj("message", q.msg);
    }

    private static Store.Help clause(Req q, String key) {
        Store.Help h = q.st.clauses.get(key);
        if (h == null) throw fail("暂无说明");
        return h;
    }
}
