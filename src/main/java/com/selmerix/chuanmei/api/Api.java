/*
 * Wraps the app's server endpoints. Each public request method writes its arguments into one
 * shared RequestParams and passes it, with the handler inherited from BaseApi, to Client.get or
 * Client.post under a relative path. The constructor seeds params with the session token from
 * MainApplication when there is one. checkLogin reports whether that token is missing, so many
 * methods can skip the request without any error. parse decodes replies: it returns the "data"
 * field when "success" is 1 and throws ResponseException otherwise. Because params is never
 * cleared, keys written by one call stay in it for every later call on the same instance.
 */
package com.selmerix.chuanmei.api;

import android.text.TextUtils;

import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.type.CartType;
import com.loopj.android.http.RequestParams;
import com.zalritor.api.BaseApi;
import com.zalritor.api.CallBack;
import com.zalritor.api.ResponseException;
import com.zalritor.utils.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class Api extends BaseApi {
	protected String TAG = "Api";
	/**
	 * Read only in the two-argument constructor; with the no-argument constructor it stays null.
	 */
	private MainApplication app;
	/**
	 * The single parameter set for the whole instance: every request method writes into it and
	 * sends all of it, including the token and any keys left from earlier calls.
	 */
	private RequestParams params = new RequestParams();
	/**
	 * Set once in the constructor and never changed afterwards, so a token obtained later never
	 * reaches an existing instance.
	 */
	boolean hasToken = false;

	/**
	 * Builds an instance with no callback, no app and no token, so checkLogin returns true and the
	 * guarded methods send nothing.
	 */
	public Api() {

	}

	public Api(CallBack callBack, MainApplication app) {
		super(callBack);
		this.app = app;

		// A null app throws NullPointerException here, so this constructor needs the application
		// instance.
		String token = this.app.getToken();
		// TextUtils.isEmpty treats null and "" alike, so in either case params gets no "token" key
		// and hasToken stays false.
		if (!TextUtils.isEmpty(token)) {
			hasToken = true;
			params.put("token", token);
		}
	}

	// true when no token is present
	public boolean checkLogin() {
		return !hasToken;
	}

	/**
	 * Turns a raw reply into its payload: {"success":1,"data":{"id":3}} returns the text {"id":3},
	 * while {"success":0,"message":"x"} throws ResponseException("x").
	 */
	@Override
	public String parse(String content) throws ResponseException, JSONException {
		JSONObject jb = new JSONObject(content);
		Iterator<String> iterator = jb.keys();
		// These defaults decide the missing-key cases: with no "success" the value stays 0 and
		// counts as failure, with no "message" the exception carries an empty string, and a
		// success with no "data" returns null.
		int success = 0;
		String data = null;
		String message = "";
		// Every key is read before anything is decided, so the order in which the reply lists them
		// does not change the result; unknown keys are ignored.
		while (iterator.hasNext()) {
			String key = iterator.next();
			if (key.equals("success")) {
				// getInt throws JSONException when the value cannot be read as a number, and that
				// escapes before any ResponseException.
				success = jb.getInt(key);
			} else if (key.equals("message")) {
				message = jb.getString(key);
			} else if (key.equals("data")) {
				data = jb.getString(key);
			} else if (key.equals("code")) {
				int code = jb.getInt(key);
				// Only positive codes reach the callback. This happens before the success check,
				// so a code is passed on even when the reply succeeds.
				if (code > 0 && mCallBack != null) {
					mCallBack.setCode(code);
				}
			}
		}

		// Any value other than exactly 1, such as 0 or 2, is treated as a failure.
		if (success != 1) {
			throw new ResponseException(message);
		}
		return data;
	}

	/**
	 * This lifecycle override, the three below it and the two test methods are empty, so calling
	 * them sends nothing and changes no state.
	 */
	@Override
	public void start	() {

	}

	@Override
	public void retry() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure(String errorMessage, int strCode) {
	}

	public void test(String url) {
	}

	public void test() {
	}

	/**
	 * Has no checkLogin guard, so it is sent whether or not a token exists; if one does, it goes
	 * along with tel and password.
	 */
	public void signin(String signin, String pwd) {
		params.put("tel", signin);
		params.put("password", pwd);
		Client.get("auth/user_signin", params, handler);
	}

	public void third_login(String nick, String type, String openid, String headpic) {
		params.put("nick", nick);
		params.put("type", type);
		// The openid is sent under the key "key" and headpic under "remark"; the signature below
		// is computed from the same openid.
		params.put("key", openid);
		String appKey = "YOUR_SIGN_PREFIX";
		// The sign is the MD5.MD5Encode digest of the fixed prefix, then the openid, then the
		// fixed suffix, joined with no separator. Changing either fixed string changes every
		// signature.
		String str = appKey + openid + "YOUR_SIGN_SUFFIX";
        String sign = MD5.MD5Encode(str);
		params.put("sign", sign);
		params.put("remark", headpic);
		Client.get("auth/third_login", params, handler);
	}

	public void get_code(String tel) {
		params.put("tel", tel);
		Client.get("auth/sendCode", params, handler);
	}

	public void signup(String tel, String vCode, String pwd,String nick) {
		params.put("tel", tel);
		params.put("code", vCode);
		params.put("password", pwd);
		params.put("nick", nick);
		Client.get("auth/user_signup", params, handler);
	}

	public void bind_push(String user_id, String channel_id) {
		params.put("user_id", user_id);
		params.put("channel_id", channel_id);
		Client.get("user/bind_push", params, handler);
	}

	/**
	 * Overwrites any "token" key the constructor set, then sends to the same user/bind_push path
	 * that bind_push uses, adding no user_id or channel_id of its own.
	 */
	public void unbind_push(String token) {
		params.put("token", token);
		Client.get("user/bind_push", params, handler);
	}

	public void forget_pwd(String tel, String code, String newpwd) {
		params.put("tel", tel);
		params.put("code", code);
		params.put("newpwd", newpwd);
		Client.get("auth/forget_pwd", params, handler);
	}

	/**
	 * Guard pattern used throughout: !checkLogin() means a token was found at construction.
	 * Without one the method returns without a request, so this call gives the handler nothing.
	 */
	public void first_login() {
		if (!checkLogin())
			Client.get("user/first_login", params, handler);
	}

	public void is_first_login() {
		if (!checkLogin())
			Client.get("user/is_first_login", params, handler);
	}

	public void check_sign_in() {
		if (!checkLogin())
			Client.get("user/check_sign_in", params, handler);
	}

	public void do_sign_in() {
		if (!checkLogin())
			Client.get("user/do_sign_in", params, handler);
	}

	public void sign_record() {
		if (!checkLogin())
			Client.get("user/sign_record", params, handler);
	}

	public void more_point() {
		if (!checkLogin())
			Client.get("app/more_point", params, handler);
	}

	public void get_userInfo() {
		if (!checkLogin())
			Client.get("user/get_info", params, handler);
	}

	/**
	 * Unlike the other methods, this one is sent with Client.post, because a file added to
	 * RequestParams makes a multipart body. It has no login guard.
	 */
	public void updateAvatar(String avatar) {
		if (!TextUtils.isEmpty(avatar)) {
			File file = new File(avatar);

			try {
				params.put("avatar", file, "image/jpeg");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		Client.post("user/update_avatar", params, handler);
	}

	public void update_info(String nick) {
		if (!checkLogin()) {
			params.put("nick", nick);
			Client.get("user/update_info", params, handler);
		}
	}

	/**
	 * All three password fields are sent as given; nothing here compares newpwd with repwd.
	 */
	public void update_pwd(String oldpwd, String newpwd, String repwd) {
		if (!checkLogin()) {
			params.put("oldpwd", oldpwd);
			params.put("newpwd", newpwd);
			params.put("repwd", repwd);
			Client.get("user/update_pwd", params, handler);
		}
	}

	/**
	 * The bank-card methods have no login guard; they rely on whatever token params already holds.
	 */
	public void bankList() {
		Client.get("user/bank_card_list", params, handler);
	}

	public void bankCard() {
		Client.get("user/bank_card", params, handler);
	}

	public void addBankCard(String bank, String bankid, String no, String name, String code) {
		params.put("bank", bank);
		params.put("bankid", bankid);
		params.put("no", no);
		params.put("name", name);
		params.put("code", code);
		Client.get("user/add_bank_card", params, handler);
	}

	public void delBankCard(String id) {
		params.put("id", id);
		Client.get("user/del_bank_card", params, handler);
	}

	/**
	 * Sends pay, rpwd and code to the pay-password path; the keys differ from those update_pwd
	 * uses.
	 */
	public void updatePwd(String pwd, String rpwd, String code) {
		params.put("pwd", pwd);
		params.put("rpwd", rpwd);
		params.put("code", code);
		Client.get("user/update_pay_pwd", params, handler);
	}

	/**
	 * Nothing here checks the money format or that pay_pwd is non-empty; every value is sent
	 * exactly as passed.
	 */
	public void encashment(String money, String card_id, String bank, String bank_card, String bank_carder, String pay_pwd) {
		params.put("money", money);
		params.put("card_id", card_id);
		params.put("bank", bank);
		params.put("bank_card", bank_card);
		params.put("bank_carder", bank_carder);
		params.put("pay_pwd", pay_pwd);
		Client.get("user/encashment", params, handler);
	}

	/**
	 * page and count are passed as ints here, while most list methods convert them with
	 * String.valueOf first.
	 */
	public void encashmentList(int page, int count) {
		params.put("page", page);
		params.put("count", count);
		Client.get("user/encashment_list", params, handler);
	}

	/**
	 * Guarded like first_login. page and count are sent as their decimal text with no range check,
	 * so page 0 or a negative count go out unchanged.
	 */
	public void point_record(int page, int count) {
		if (!checkLogin()) {
			params.put("page", String.valueOf(page));
			params.put("count", String.valueOf(count));
			Client.get("point/point_record", params, handler);
		}
	}

	public void my_coupons(int page, int count) {
		if (!checkLogin()) {
			params.put("page", String.valueOf(page));
			params.put("count", String.valueOf(count));
			Client.get("user/my_coupon", params, handler);
		}
	}

	public void get_comment_lists(int shop_id, int page, int count) {
		params.put("shop_id", String.valueOf(shop_id));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("shop/get_comment_lists", params, handler);
	}

	/**
	 * Sends only the collection type; the request names no specific item to remove.
	 */
	public void del_collect(int type) {
		if (!checkLogin()) {
			params.put("type", String.valueOf(type));
			Client.get("user/del_collect", params, handler);
		}
	}

	public void my_activity_collect(int page, int count) {
		if (!checkLogin()) {
			params.put("page", String.valueOf(page));
			params.put("count", String.valueOf(count));
			Client.get("user/my_activity_collect", params, handler);
		}
	}

	public void money_record(int page, int count) {
		if (!checkLogin()) {
			params.put("page", String.valueOf(page));
			params.put("count", String.valueOf(count));
			Client.get("money/money_record", params, handler);
		}
	}

	public void my_apply(int page, int count) {
		if (!checkLogin()) {
			params.put("page", String.valueOf(page));
			params.put("count", String.valueOf(count));
			Client.get("user/my_apply", params, handler);
		}
	}

	public void my_apply_pay(int id) {
		if (!checkLogin()) {
			params.put("id", String.valueOf(id));
			Client.get("user/my_apply_pay", params, handler);
		}
	}

	public void category_lists() {
		Client.get("feedback/category_lists", params, handler);
	}

	public void feedback_sub(int category_id, String content) {
		params.put("category_id", String.valueOf(category_id));
		params.put("content", content);
		Client.get("feedback/feedback_sub", params, handler);
	}

	public void address_lists(int page, int count) {
		if (!checkLogin()) {
			params.put("page", String.valueOf(page));
			params.put("count", String.valueOf(count));
			Client.get("user/address_lists", params, handler);
		}
	}

	/**
	 * The address and region lookups from here down to del_address have no login guard, unlike
	 * address_lists, add_address and update_address.
	 */
	public void user_default() {
		Client.get("user/user_default", params, handler);
	}

	public void get_province() {
		Client.get("user/get_province", params, handler);
	}

	/**
	 * get_city and get_area both send the parent id under the same "id" key; on a reused instance
	 * the later call replaces the earlier value.
	 */
	public void get_city(int id) {
		params.put("id", String.valueOf(id));
		Client.get("user/get_city", params, handler);
	}

	public void get_area(int id) {
		params.put("id", String.valueOf(id));
		Client.get("user/get_area", params, handler);
	}

	public void del_address(int id) {
		params.put("id", String.valueOf(id));
		Client.get("user/del_address", params, handler);
	}

	public void del_cancel_order(int id) {
		params.put("id", String.valueOf(id));
		Client.get("order/del_cancel_order", params, handler);
	}

	/**
	 * is_default is sent as the decimal text of the int, so 1 becomes "1"; nothing here limits it
	 * to 0 or 1.
	 */
	public void add_address(String area, String province, int province_id, String city, int city_id, String address, String name, String tel, int is_default) {
		if (!checkLogin()) {
			params.put("area", area);
			params.put("province", province);
			params.put("province_id", String.valueOf(province_id));
			params.put("city", city);
			params.put("city_id", String.valueOf(city_id));
			params.put("address", address);
			params.put("name", name);
			params.put("tel", tel);
			params.put("is_default", String.valueOf(is_default));
			Client.get("user/add_address", params, handler);
		}
	}

	/**
	 * Sends the same fields as add_address plus the address id, to the update path.
	 */
	public void update_address(int id, String area, String province, int province_id, String city, int city_id, String address, String name, String tel, int is_default) {
		if (!checkLogin()) {
			params.put("id", String.valueOf(id));
			params.put("area", area);
			params.put("province", province);
			params.put("province_id", String.valueOf(province_id));
			params.put("city", city);
			params.put("city_id", String.valueOf(city_id));
			params.put("address", address);
			params.put("name", name);
			params.put("tel", tel);
			params.put("is_default", String.valueOf(is_default));
			Client.get("user/update_address", params, handler);
		}
	}

	/**
	 * Takes the coordinates as doubles, while get_location_city takes strings and calls a
	 * different path.
	 */
	public void get_open_city(double lat, double lng) {
		params.put("lat", lat);
		params.put("lng", lng);
		Client.get("auth/get_open_city", params, handler);
	}

	public void get_location_city(String lat, String lng) {
		params.put("lat", lat);
		params.put("lng", lng);
		Client.get("auth/get_current_city", params, handler);
	}

	public void get_help_lists() {
		Client.get("clause/get_help_lists", params, handler);
	}

	public void get_wheel_intro() {
		Client.get("clause/get_wheel_intro", params, handler);
	}

	public void get_rule_intro() {
		Client.get("clause/get_rule_intro", params, handler);
	}

	/**
	 * Uses the advertisement/get_lists path that get_lists also uses; get_lists additionally sends
	 * a category.
	 */
	public void get_homelists(int city_id) {
		params.put("city_id", String.valueOf(city_id));
		Client.get("advertisement/get_lists", params, handler);
	}

	public void my_save_money_show() {
		Client.get("user/my_save_money_show", params, handler);
	}

	public void save_money_rank() {
		Client.get("user/save_money_rank", params, handler);
	}

	/**
	 * city_id arrives as a String and is sent unchanged, whereas most list methods take an int and
	 * convert it.
	 */
	public void get_index(String city_id, int page, int count) {
		params.put("city_id", city_id);
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("app/index", params, handler);
	}

	public void hot_recommend(int city_id) {
		params.put("city_id", String.valueOf(city_id));
		Client.get("activity/hot_recommend", params, handler);
	}

	/**
	 * The caller's action is sent under the key "type"; supplier_collect and shop_collect use the
	 * same naming.
	 */
	public void activity_collect(int activity_id, int action) {
		params.put("activity_id", String.valueOf(activity_id));
		params.put("type", String.valueOf(action));
		Client.get("activity/activity_collect", params, handler);
	}

	public void supplier_collect(int id, int action) {
		params.put("id", String.valueOf(id));
		params.put("type", String.valueOf(action));
		Client.get("supplier/supplier_collect", params, handler);
	}

	public void event_category_lists() {
		Client.get("activity/category_lists", params, handler);
	}

	public void activity_lists(int category_id, int page, int count, int city_id) {
		params.put("category_id", String.valueOf(category_id));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("city_id", String.valueOf(city_id));
		Client.get("activity/activity_lists", params, handler);
	}

	public void coupon_activity_lists(int page, int count, int city_id) {
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("city_id", String.valueOf(city_id));
		Client.get("activity/coupon_activity_lists", params, handler);
	}

	public void second_shop_lists(int page, int count, int city_id) {
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("city_id", String.valueOf(city_id));
		Client.get("shop/second_shop_lists", params, handler);
	}

	public void activity_search(int category_id, String keyword, int page, int count, int city_id) {
		params.put("category_id", String.valueOf(category_id));
		params.put("keyword", keyword);
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("city_id", String.valueOf(city_id));
		Client.get("activity/activity_search_lists", params, handler);
	}

	public void activity_info(int id) {
		params.put("id", String.valueOf(id));
		Client.get("activity/activity_info", params, handler);
	}

	public void activity_shop(int activity_id, int page, int count, String city_id) {
		params.put("activity_id", String.valueOf(activity_id));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("city_id", city_id);
		Client.get("activity/activity_shop", params, handler);
	}

	public void activity_apply(int activity_id, String name, int sex, String tel) {
		params.put("activity_id", String.valueOf(activity_id));
		params.put("name", name);
		params.put("sex", String.valueOf(sex));
		params.put("tel", tel);
		Client.get("activity/activity_apply", params, handler);
	}

	public void get_coupon(int activity_id) {
		params.put("activity_id", String.valueOf(activity_id));
		Client.get("activity/get_coupon", params, handler);
	}

	public void use_coupon(int id) {
		params.put("id", String.valueOf(id));
		Client.get("activity/use_coupon", params, handler);
	}

	public void shop_category_lists() {
		Client.get("shop/category_lists", params, handler);
	}

	public void wine_category_list() {
		Client.get("shop/wine_category_list", params, handler);
	}

	public void gift_category_list() {
		Client.get("shop/gift_category_list", params, handler);
	}

	public void weekend_category_list() {
		Client.get("shop/weekend_category_list", params, handler);
	}

	/**
	 * category_modle is sent under the key "category"; the get_shop_list overload further down
	 * calls the same path with only a city and a category.
	 */
	public void get_shop_list(int category_modle, int category_id, int page, int count, int city_id) {
		params.put("category", String.valueOf(category_modle));
		params.put("category_id", String.valueOf(category_id));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("city_id", String.valueOf(city_id));
		Client.get("shop/get_shop_list", params, handler);
	}

	public void shop_lists(int category_id, int page, int count, int city_id) {
		params.put("category_id", String.valueOf(category_id));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("city_id", String.valueOf(city_id));
		Client.get("shop/shop_lists", params, handler);
	}

	/**
	 * Sends the same keys as activity_search, but to the shop search path; keyword is passed on
	 * unchanged.
	 */
	public void shop_search_lists(int category_id, String keyword, int page, int count, int city_id) {
		params.put("keyword", keyword);
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("city_id", String.valueOf(city_id));
		params.put("category_id", String.valueOf(category_id));
		Client.get("shop/shop_search_lists", params, handler);
	}

	public void shop_collect(int shop_id, int action) {
		params.put("shop_id", String.valueOf(shop_id));
		params.put("type", String.valueOf(action));
		Client.get("shop/shop_collect", params, handler);
	}

	public void my_shop_collect(int page, int count) {
		if (!checkLogin()) {
			params.put("page", String.valueOf(page));
			params.put("count", String.valueOf(count));
			Client.get("user/my_shop_collect", params, handler);
		}
	}

	public void shop_info(int shop_id) {
		params.put("shop_id", String.valueOf(shop_id));
		Client.get("shop/shop_info", params, handler);
	}

	/**
	 * rand becomes text by being appended to an empty string, so 42 is sent as time=42.
	 */
	public void shop_view(int shop_id, int rand) {
		params.put("shop_id", String.valueOf(shop_id));
		params.put("time", rand + "");
		Client.get("app/shop_view", params, handler);
	}

	/**
	 * Builds a JSON array by hand, with one object per cart entry and every value quoted as a
	 * string. Entries (shop 5, standard 2, number 3) and (7, 0, 1) give
	 * [{"shop_id":"5","standard_id":"2","num":"3"},{"shop_id":"7","standard_id":"0","num":"1"}].
	 */
	public void cart_check(ArrayList<CartType> lists) {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		// A null list throws NullPointerException at lists.size(); an empty list skips the loop
		// and yields [].
		for (int i = 0; i < lists.size(); i++) {
			int number = lists.get(i).number;
			sb.append("{\"shop_id\":");
			sb.append("\"");
			sb.append(lists.get(i).shop_id);
			sb.append("\"");
			sb.append(",\"standard_id\":");
			sb.append("\"");
			sb.append(lists.get(i).standard_id);
			sb.append("\"");
			sb.append(",\"num\":");
			sb.append("\"");
			sb.append(lists.get(i).number);
			sb.append("\"");
			// Only the last element is closed without a trailing comma, which keeps the array text
			// valid JSON.
			if (i == lists.size() - 1) {
				sb.append("}");
			} else {
				sb.append("},");
			}
		}
		sb.append("]");
		String data = sb.toString();

		params.put("data", data);
		Client.get("cart/cart_check", params, handler);
	}

	/**
	 * Builds the same array text as cart_check and adds address_id, so the two builders must
	 * change together if the item format changes.
	 */
	public void order_check(ArrayList<CartType> lists, int address_id) {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for (int i = 0; i < lists.size(); i++) {
			sb.append("{\"shop_id\":");
			sb.append("\"");
			sb.append(lists.get(i).shop_id);
			sb.append("\"");
			sb.append(",\"standard_id\":");
			sb.append("\"");
			sb.append(lists.get(i).standard_id);
			sb.append("\"");
			sb.append(",\"num\":");
			sb.append("\"");
			sb.append(lists.get(i).number);
			sb.append("\"");
			if (i == lists.size() - 1) {
				sb.append("}");
			} else {
				sb.append("},");
			}
		}
		sb.append("]");
		String data = sb.toString();

		params.put("data", data);
		params.put("address_id", String.valueOf(address_id));
		Client.get("order/order_check", params, handler);
	}

	/**
	 * String.valueOf turns a null data into the text "null", which is then sent.
	 */
	public void order_submit(String data) {
		params.put("data", String.valueOf(data));
		Client.get("order/order_submit", params, handler);
	}

	public void order_cancel_reason_lists() {
		Client.get("order/order_cancel_reason_lists", params, handler);
	}

	/**
	 * reason_id and the free-text content are both sent; content is not checked for being empty.
	 */
	public void do_order_cancel(int order_id, int reason_id, String content) {
		params.put("order_id", String.valueOf(order_id));
		params.put("reason_id", String.valueOf(reason_id));
		params.put("content", content);
		Client.get("order/do_order_cancel", params, handler);
	}

	public void shop_comment(int order_id, int shop_id, int score, String content) {
		params.put("order_id", String.valueOf(order_id));
		params.put("shop_id", String.valueOf(shop_id));
		params.put("score", String.valueOf(score));
		params.put("content", content);
		Client.get("shop/shop_comment", params, handler);
	}

	/**
	 * Has no login guard; the request carries only the token params already holds.
	 */
	public void get_order_lists(int type, int page, int count) {
		params.put("type", String.valueOf(type));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("order/get_order_lists", params, handler);
	}

	public void order_detail(int order_id) {
		params.put("order_id", String.valueOf(order_id));
		Client.get("order/order_detail", params, handler);
	}

	/**
	 * The three payment methods differ only in path; each sends just order_id and the token.
	 */
	public void order_alipay(int order_id) {
		params.put("order_id", String.valueOf(order_id));
		Client.get("order/order_alipay", params, handler);
	}

	public void order_uppay(int order_id) {
		params.put("order_id", String.valueOf(order_id));
		Client.get("order/order_uppay", params, handler);
	}

	public void order_wechatpay(int order_id) {
		params.put("order_id", String.valueOf(order_id));
		Client.get("order/order_wechatpay", params, handler);
	}

	public void view_order_pickup_info(int order_id) {
		params.put("order_id", String.valueOf(order_id));
		Client.get("order/view_order_pickup_info", params, handler);
	}

	/**
	 * The signature takes pick_up_code before code; both are sent as given.
	 */
	public void pickup(int order_id, String pick_up_code,String code) {
		params.put("order_id", String.valueOf(order_id));
		params.put("code", code);
		params.put("pick_up_code", pick_up_code);
		Client.get("order/pickup", params, handler);
	}

	public void logistics(int id, String no) {
		params.put("id", String.valueOf(id));
		params.put("no", no);
		Client.get("app/logistics", params, handler);
	}

	public void get_order_adr(int orderid) {
		params.put("order_id", String.valueOf(orderid));
		Client.get("order/pickup_place_lists", params, handler);
	}

	public void do_order_confirm(int order_id) {
		params.put("order_id", String.valueOf(order_id));
		Client.get("order/do_order_confirm", params, handler);
	}

	public void about() {
		Client.get("app/about", params, handler);
	}

	/**
	 * String.valueOf leaves a String unchanged except that null becomes "null"; the same holds in
	 * get_wheel and get_award.
	 */
	public void getUserDayCount(String city_id) {
		params.put("city_id", String.valueOf(city_id));
		Client.get("award/getUserDayCount", params, handler);
	}

	public void get_wheel(String city_id) {
		params.put("city_id", String.valueOf(city_id));
		Client.get("award/get_wheel", params, handler);
	}

	public void get_award(String city_id) {
		params.put("city_id", String.valueOf(city_id));
		Client.get("award/get_award", params, handler);
	}

	public void get_award_lists(int page, int count) {
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("award/get_award_lists", params, handler);
	}

	public void get_system_info(int page, int count) {
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("user/get_system_info", params, handler);
	}

	/**
	 * pick_up and address_id are sent together as given, and nothing here checks one against the
	 * other.
	 */
	public void do_get_award(int id, int pick_up, int address_id, String tel) {
		params.put("id", String.valueOf(id));
		params.put("pick_up", String.valueOf(pick_up));
		params.put("address_id", String.valueOf(address_id));
		params.put("tel", tel);
		Client.get("award/do_get_award", params, handler);
	}

	public void get_tag_lists() {
		Client.get("shop/get_tag_lists", params, handler);
	}

	public void shop_lists_by_tag(String tag, int city_id, int page, int count) {
		params.put("tag", tag);
		params.put("city_id", String.valueOf(city_id));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("shop/shop_lists_by_tag", params, handler);
	}

	public void hot_shop_lists(int city_id, int page, int count) {
		params.put("city_id", String.valueOf(city_id));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("shop/hot_shop_lists", params, handler);
	}

	/**
	 * balance and pay_way are sent as the decimal text of their ints, so a balance of 0 is sent as
	 * "0".
	 */
	public void pay_activity(int id, int balance, int pay_way) {
		params.put("id", String.valueOf(id));
		params.put("balance", String.valueOf(balance));
		params.put("pay_way", String.valueOf(pay_way));
		Client.get("activity/pay_activity", params, handler);
	}

	public void supplier_info(int id) {
		params.put("id", String.valueOf(id));
		Client.get("supplier/supplier_info", params, handler);
	}

	/**
	 * Overloads shop_lists but calls supplier/shop_lists and sends the supplier id as "id".
	 */
	public void shop_lists(int id, int page, int count, String keyword, int supplier_category_id) {
		params.put("id", String.valueOf(id));
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		params.put("keyword", keyword);
		params.put("supplier_category_id", String.valueOf(supplier_category_id));
		Client.get("supplier/shop_lists", params, handler);
	}

	public void get_category_lists(int id) {
		params.put("id", String.valueOf(id));
		Client.get("supplier/get_category_lists", params, handler);
	}

	public void my_supplier_collect(int page, int count) {
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("user/my_supplier_collect", params, handler);
	}

	/**
	 * Sends only what params already holds, such as the constructor's token.
	 */
	public void del_supplier_collect() {
		Client.get("user/del_supplier_collect", params, handler);
	}

	public void get_service_intro() {
		Client.get("clause/get_service_intro", params, handler);
	}

	public void get_point_intro() {
		Client.get("clause/get_point_intro", params, handler);
	}

	public void ping() {
		Client.get("app/ping", params, handler);
	}

	/**
	 * category goes in as an int here, while the first overload converts its values with
	 * String.valueOf.
	 */
	public void get_shop_list(String city_id, int category) {
		params.put("city_id", city_id);
		params.put("category", category);
		Client.get("shop/get_shop_list", params, handler);
	}

	public void getCouponInfo(int coupon_id) {
		params.put("coupon_id", String.valueOf(coupon_id));
		Client.get("shop/getCouponInfo", params, handler);
	}

	public void getCashCoupon(int coupon_id) {
		params.put("coupon_id", String.valueOf(coupon_id));
		Client.get("shop/getCashCoupon", params, handler);
	}

	/**
	 * The caller's string is sent under the key "total".
	 */
	public void getCashCouponList(String bus_string) {
		params.put("total", bus_string);
		Client.get("user/getCashCouponList", params, handler);
	}

	public void cashCouponList(int page, int count) {
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("user/cashCouponList", params, handler);
	}

	/**
	 * Puts city_id as a String and category as an int directly, while page and count are converted
	 * first.
	 */
	public void categoryActivityList(String city_id, int category, int page, int count) {
		params.put("city_id", city_id);
		params.put("category", category);
		params.put("page", String.valueOf(page));
		params.put("count", String.valueOf(count));
		Client.get("activity/categoryActivityList", params, handler);
	}

	/**
	 * categroy is sent under the key "category", on the same path get_homelists uses.
	 */
	public void get_lists(int categroy, String city_id) {
		params.put("category", categroy);
		params.put("city_id", city_id);
		Client.get("advertisement/get_lists", params, handler);
	}
}
