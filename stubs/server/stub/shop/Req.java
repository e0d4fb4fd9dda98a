/*
 * Stand-in for the shop server that the app talks to: one API request (its parameters, the
 * caller's token, the Host it was sent to) and the refusal type the handlers throw.
 */
package stub.shop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {
    /** A refusal: answered as success 0 with this (Chinese, user-facing) message and code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(String message, int code) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail(message, 0);
    }

    static Fail fail(String message, int code) {
        return new Fail(message, code);
    }

    static void check(boolean ok, String message) {
        if (!ok) throw fail(message);
    }

    final Store st;
    final Map<String, String> p;
    final String base; // http://<Host header>
    String msg = "操作成功";
    byte[] upload; // the file part of a multipart POST
    String uploadType;

    Req(Store st, Map<String, String> p, String base) {
        this.st = st;
        this.p = p;
        this.base = base;
    }

    String s(String key) {
        String v = p.get(key);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    int i(String key) {
        try {
            return (int) Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    double d(String key) {
        try {
            return Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    BigDecimal money(String key, String message) {
        try {
            return new BigDecimal(s(key));
        } catch (NumberFormatException e) {
            throw fail(message);
        }
    }

    int page() {
        return Math.max(1, i("page"));
    }

    int count() {
        int c = i("count");
        return c > 0 ? c : 10;
    }

    /** One page of a list: page is 1-based, count is the page size. */
    <T> List<T> paged(List<T> all) {
        return slice(all, (long) (page() - 1) * count(), count());
    }

    static <T> List<T> slice(List<T> all, long from, int count) {
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + count)));
    }

    /** The caller, from the token parameter, or null. */
    Store.User user() {
        Integer id = st.tokens.get(s("token"));
        return id == null ? null : st.user(id);
    }

    Store.User login() {
        Store.User u = user();
        if (u == null) throw fail("请先登录");
        return u;
    }

    int city() {
        return i("city_id");
    }

    /** Absolute URL for an image name (placeholder PNG), a server path or an outside URL. */
    String url(String s) {
        if (s == null || s.isEmpty()) return "";
        if (s.startsWith("http://") || s.startsWith("https://")) return s;
        if (s.startsWith("/")) return base + s;
        return base + "/img/" + s + ".png";
    }

    String urls(List<String> names) {
        List<String> out = new ArrayList<>();
        for (String n : names) out.add(url(n));
        return String.join(",", out);
    }
}
