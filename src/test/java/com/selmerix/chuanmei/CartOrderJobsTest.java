/*
 * Drives the cart, checkout and order screens end to end against the stub server. Each test signs
 * up a fresh user, optionally with a default address in city 201 or 301, then fills the local
 * DBCart or places orders directly through Api. Screens are opened from real intents, and the
 * intents they start are followed. Server steps with no screen, such as shipping or paying an
 * order, go through ShopServer's hooks. Results are checked both on screen and through
 * order_detail.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.alipay.android.app.sdk.AliPay;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.order.CancelActivity;
import com.selmerix.chuanmei.order.LogisticsActivity;
import com.selmerix.chuanmei.order.MentioningActivity;
import com.selmerix.chuanmei.order.OnlineActivity;
import com.selmerix.chuanmei.order.OrderListActivity;
import com.selmerix.chuanmei.order.OrderViewActivity;
import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.tab.TabCartActivity;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.type.OrderSuccess;
import com.selmerix.chuanmei.user.OtherCouponsListActivity;

/** Cart, checkout, orders and payment (J35-J46), through the real screens against the stub server. */
public class CartOrderJobsTest extends AppTestCase {

	/** Runs one Api call and returns its data as JSON (failing on a refusal). */
	JsonElement call(Consumer<Api> call) {
		// JsonParser fails on data that isn't JSON, so calls used through this helper must answer
		// with JSON.
		return JsonParser.parseString(ok(call));
	}

	JsonObject api(Consumer<Api> call) {
		return call(call).getAsJsonObject();
	}

	/** Signs up a new user (logged in); with a default address in city 201 or 301, or none (0). Returns its id. */
	int newUser(int city) {
		String tel = signUp();
		if (city == 201) {
			// Both branches add one address for the new user's phone and return the id the server
			// assigns. Any other city value adds none and returns 0, which the no-address tests
			// use.
			return api(a -> a.add_address("天河区", "广东省", 2, "广州市", 201, "体育西路2号", "王五", tel, 1)).get("id").getAsInt();
		} else if (city == 301) {
			return api(a -> a.add_address("西湖区", "浙江省", 3, "杭州市", 301, "文三路2号", "王五", tel, 1)).get("id").getAsInt();
		}
		return 0;
	}

	/** Places an unpaid (or cash-on-delivery) order of one goods for the logged-in user; returns its id. */
	int order(int address, int supplier, int goods, int standard, int shipping) {
		// Builds the order_submit JSON by hand: receive time 1, payment mode 1, no balance, and
		// one suborder with one unit of the given goods and standard. In the tests, shipping 3
		// gives the cash-on-delivery order that is at once to ship.
		String data = String.format("{\"receive_id\":%d,\"receive_time_id\":1,\"mode_of_payment\":1,\"user_balance\":0,"
				+ "\"suborders\":[{\"supplier_id\":%d,\"shipping_method\":%d,\"shop\":[{\"shop_id\":%d,\"standard_id\":%d,\"shop_num\":1}]}]}",
				address, supplier, shipping, goods, standard);
		// Only the first entry of the answer's orders array is used, matching the single suborder
		// sent.
		return api(a -> a.order_submit(data)).getAsJsonArray("orders").get(0).getAsJsonObject().get("id").getAsInt();
	}

	JsonObject detail(int id) {
		return api(a -> a.order_detail(id));
	}

	/** Fills the local cart with {goods, number, standard} rows. */
	void cart(int[]... rows) {
		// The cart is cleared first, so each call replaces the whole cart. The fourth newItem
		// argument is always 0 here.
		DBCart db = new DBCart(app);
		db.clear();
		for (int[] r : rows) {
			db.newItem(r[0], r[1], r[2], 0);
		}
	}

	@SuppressWarnings("unchecked")
	<T extends Activity> ActivityController<T> start(Intent intent) {
		try {
			// The activity class is taken from the intent's component name, so the screen is built
			// from the very intent the previous screen started.
			Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(c, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	<T extends Activity> T open(Intent intent) {
		return this.<T>start(intent).get();
	}

	Intent next(Activity from) {
		// Peeks until a start appears, because some screens start the next one only after a server
		// answer. It then takes the intent, so the same one isn't returned twice.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	TabCartActivity cartTab() {
		TabCartActivity cart = Robolectric.buildActivity(TabCartActivity.class).setup().get();
		// cartItems is set once the server has checked the cart rows; until then the screen has
		// nothing to test.
		waitUntil(() -> cart.cartAdapter.cartItems != null);
		return cart;
	}

	/** The cart's 结算 and the order screen it opens, loaded. */
	ActivityController<Submit_3Activity> checkout() {
		TabCartActivity cart = cartTab();
		cart.findViewById(R.id.checkout_button).performClick();
		ActivityController<Submit_3Activity> c = start(next(cart));
		// The submit screen either finishes loading or shows its alert panel when the order check
		// is refused. The wait ends in both cases, and callers test which one happened.
		waitUntil(() -> c.get().loaded || c.get().findViewById(R.id.llayoutAlert).getVisibility() == View.VISIBLE);
		return c;
	}

	static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** Row i of a pull list, as its adapter draws it. */
	static View row(ListView lv, int i) {
		// Offsets by the header count, so row 0 is the first data row of the inner ListView.
		return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
	}

	static View child(Activity a, int id, int i) {
		return ((ViewGroup) a.findViewById(id)).getChildAt(i);
	}

	/** Taps a suborder's coupon line and returns the coupon screen it opens, loaded. */
	OtherCouponsListActivity coupons(Submit_3Activity submit, int suborder) {
		// Suborders are children of llayoutGoods in order, so index i picks the coupon line of
		// suborder i.
		child(submit, R.id.llayoutGoods, suborder).findViewById(R.id.textCoupon).performClick();
		OtherCouponsListActivity coupons = open(next(submit));
		waitUntil(() -> coupons.couponList.coupons != null);
		return coupons;
	}

	static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		// Idling runs the selection listener, which fires from posted work rather than inside
		// setSelection.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void toast(String expected) {
		// Waits on the latest toast's text, because some toasts only appear after a server answer.
		waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}

	OrderViewActivity orderView(int id) {
		Intent i = new Intent(app, OrderViewActivity.class).putExtra("order_id", id);
		OrderViewActivity view = open(i);
		// The content view is shown once the order detail has loaded, so the fields can be read
		// after this.
		waitUntil(() -> view.findViewById(R.id.activity_order_view_content).getVisibility() == View.VISIBLE);
		return view;
	}

	// ---- J35-J37: cart and checkout ----

	@Test
	public void j35_viewAndEditCart() {
		// Three rows: goods 5 with two units, then goods 1 and goods 10, which are refused as sold
		// out and removed. Only the first counts, so the count is 2 and the money is 2 × 29.90 =
		// 59.80.
		cart(new int[] {5, 2, 501}, new int[] {1, 1, 102}, new int[] {10, 1, 1001});
		TabCartActivity cart = cartTab();
		ListView lv = TabCartActivity.getListContext(cart).getRefreshableView();
		assertEquals("商品数量：2", text(cart, R.id.goods_count));
		assertEquals("59.80", text(cart, R.id.money_text));
		assertEquals("商品售完", text(row(lv, 1), R.id.cart_listview_shop_state));
		assertEquals("商品下架", text(row(lv, 2), R.id.cart_listview_shop_state));
		assertEquals(View.VISIBLE, row(lv, 2).findViewById(R.id.cart_delete).getVisibility());

		row(lv, 0).findViewById(R.id.cart_goods_jia).performClick();
		waitUntil(() -> text(cart, R.id.goods_count).equals("商品数量：3"));
		row(lv, 0).findViewById(R.id.cart_goods_jian).performClick();
		waitUntil(() -> text(cart, R.id.goods_count).equals("商品数量：2"));
		// service_view opens the quantity editor; confirming 4 sets the number directly, giving 4
		// × 29.90 = 119.60.
		row(lv, 0).findViewById(R.id.service_view).performClick();
		((EditText) cart.findViewById(R.id.quantity_input)).setText("4");
		cart.findViewById(R.id.plus_button).performClick();
		waitUntil(() -> text(cart, R.id.goods_count).equals("商品数量：4"));
		assertEquals("119.60", text(cart, R.id.money_text));

		// The delete goes through the confirm dialog. The test waits for the list to redraw before
		// checking that DBCart has dropped to two items.
		row(lv, 1).findViewById(R.id.cart_delete).performClick();
		assertEquals("确认要删除此商品么？", text(cart, R.id.dialog_message));
		cart.findViewById(R.id.dialog_ok_button).performClick();
		toast("删除商品成功！");
		waitUntil(() -> lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 3);
		assertEquals(2, new DBCart(app).getItems().size());
	}

	@Test
	public void cartQuantityChecks() {
		// Goods 3 has a purchase limit of one unit, so the very first plus tap is refused.
		cart(new int[] {3, 1, 301});
		TabCartActivity cart = cartTab();
		ListView lv = TabCartActivity.getListContext(cart).getRefreshableView();
		row(lv, 0).findViewById(R.id.cart_goods_jia).performClick();
		assertEquals("超出该商品的限购数量！", ShadowToast.getTextOfLatestToast());

		row(lv, 0).findViewById(R.id.service_view).performClick();
		// Each typed amount is refused with its own label text: 0 is below the minimum, 2 is over
		// the limit, and the row's store value trips the stock check.
		int store = cart.selectedItem.store;
		String[][] typed = {{"0", "购买的商品数量最少为1件"}, {"2", "已超出该商品的限购数量"}, {"" + store, "已超出该商品的库存量"}};
		for (String[] t : typed) {
			((EditText) cart.findViewById(R.id.quantity_input)).setText(t[0]);
			cart.findViewById(R.id.plus_button).performClick();
			assertEquals(t[1], text(cart, R.id.quantity_label));
		}

		// Writing the quantity straight into DBCart skips the editor's checks. After a refresh,
		// the plus tap then hits the stock ceiling.
		new DBCart(app).update(3, store, 301, 0);
		cart.cartAdapter.refreshStart();
		waitUntil(() -> text(cart, R.id.goods_count).equals("商品数量：" + store));
		row(lv, 0).findViewById(R.id.cart_goods_jia).performClick();
		assertEquals("已是最大库存量！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void j36_startCheckout() {
		// The checkout intent carries the default address as a parcelable, which must be the
		// address just added.
		int address = newUser(201);
		cart(new int[] {5, 1, 501});
		TabCartActivity cart = cartTab();
		cart.findViewById(R.id.checkout_button).performClick();
		Intent submit = next(cart);
		assertEquals(Submit_3Activity.class.getName(), submit.getComponent().getClassName());
		assertEquals(address, ((AddressType) submit.getParcelableExtra("address")).id);

		// without any address the dialog leads to a new one
		newUser(0);
		// newUser(0) has just signed up and logged in a second user with no address, replacing the
		// first session.
		TabCartActivity noAddress = cartTab();
		noAddress.findViewById(R.id.checkout_button).performClick();
		waitUntil(() -> noAddress.dialogLayout.getVisibility() == View.VISIBLE);
		assertEquals("您还没有默认收货地址", text(noAddress, R.id.dialog_message));
		noAddress.findViewById(R.id.dialog_ok_button).performClick();
		Intent edit = next(noAddress);
		assertTrue(edit.getComponent().getClassName().endsWith("AddressEditActivity"));
		assertEquals(3, edit.getIntExtra("type", 0));
		// once an address is saved and chosen there, the address screen's broadcast reopens checkout
		api(a -> a.add_address("天河区", "广东省", 2, "广州市", 201, "体育西路3号", "赵六", "13900139000", 1));
		// The address is saved through Api and the broadcast sent by hand, because
		// AddressEditActivity itself is not opened.
		app.sendBroadcast(new Intent("com.selmerix.select.address"));
		assertEquals(Submit_3Activity.class.getName(), next(noAddress).getComponent().getClassName());

		// a goods the server no longer has clears the cart
		cart(new int[] {5, 1, 501}, new int[] {999, 1, 9901});
		// Goods 999 isn't on the server. Building the tab runs the check, which empties the whole
		// local cart, the valid row included, and leaves cartItems null.
		TabCartActivity gone = Robolectric.buildActivity(TabCartActivity.class).setup().get();
		toast("购物车中的商品不存在");
		assertEquals(0, new DBCart(app).getItems().size());
		assertTrue(gone.cartAdapter.cartItems == null);
	}

	@Test
	public void j37_submitPaidFromBalance() {
		// Uses the seeded account, whose balance pays the order. Its money is read first so the
		// exact deduction can be checked.
		useSession("13800138000", ok(a -> a.signin("13800138000", "123456")));
		double money = api(a -> a.get_userInfo()).get("money").getAsDouble();
		cart(new int[] {5, 1, 501});
		Submit_3Activity submit = checkout().get();
		assertEquals("乡野生鲜", text(submit, R.id.textSupplier));
		// 37.90 is goods 5 at 29.90 plus the 8.00 express freight that j40 shows; the balance
		// later drops by this same amount.
		assertEquals("37.90", text(submit, R.id.textTotalMoney));
		submit.findViewById(R.id.btnSub).performClick();
		Intent success = next(submit);
		// The submit clears the cart and broadcasts cart.clear before the success screen is
		// opened.
		assertNotNull(sent("com.selmerix.cart.clear"));
		assertEquals(0, new DBCart(app).getItems().size());

		Activity done = open(success);
		assertEquals("已支付", text(done, R.id.pay_status));
		assertEquals("余额", text(done, R.id.pay_mode));
		assertEquals(money - 37.90, api(a -> a.get_userInfo()).get("money").getAsDouble(), 0.001);
		done.findViewById(R.id.submit_button).performClick();
		assertEquals(OrderListActivity.class.getName(), next(done).getComponent().getClassName());
	}

	@Test
	public void j37_submitThroughAlipayReachesTheSuccessScreenEveryTime() {
		newUser(201);
		AliPay.setPayResult("9000", "");
		try {
			// Five rounds in a row check that every payment, not just the first, reaches the
			// success screen with type 2 and a single order.
			for (int i = 0; i < 5; i++) {
				cart(new int[] {5, 1, 501});
				Submit_3Activity submit = checkout().get(); // Alipay is chosen at first
				submit.findViewById(R.id.btnSub).performClick();
				Intent success = next(submit);
				assertEquals(2, success.getIntExtra("type", 0));
				ArrayList<OrderSuccess> orders = success.getParcelableArrayListExtra("orders");
				assertEquals(1, orders.size());
				assertEquals("支付宝", text(open(success), R.id.pay_mode));
			}
		} finally {
			AliPay.resetForTest();
		}
	}

	@Test
	public void j37_submitPickupCouponPointsInvoiceUnpaid() {
		newUser(201);
		// Claims coupon 1 for this user so the coupon list has one row to pick.
		api(a -> a.getCashCoupon(1));
		cart(new int[] {7, 1, 701});
		ActivityController<Submit_3Activity> c = checkout();
		Submit_3Activity submit = c.get();
		// Position 1 of the shipping spinner must map to the pickup method in the suborder.
		select((Spinner) submit.findViewById(R.id.spinnerType), 1);
		assertEquals("自提", submit.suborders.get(0).selectName);

		submit.findViewById(R.id.textPoint).performClick();
		((EditText) submit.findViewById(R.id.editPoint)).setText("50");
		// 50 points (the sign-up gift) produce a 5.0 deduction, so 10 points count as 1.0.
		submit.findViewById(R.id.btnSure).performClick();
		assertEquals("本次使用50积分抵扣5.0元", text(submit, R.id.textPoint));

		OtherCouponsListActivity coupons = coupons(submit, 0);
		// Marshalling the intent into a Parcel makes any extra that can't be written fail here, as
		// it would when the system carries the intent.
		Parcel parcel = Parcel.obtain();
		coupons.getIntent().writeToParcel(parcel, 0); // the suborders travel as a Serializable extra
		parcel.recycle();
		row(list(coupons, R.id.other_coupon_list), 0).findViewById(R.id.fl_btn_list_coupon_select).performClick();
		coupons.findViewById(R.id.top_action_btn).performClick();
		// Idling lets the chosen coupon reach the submit screen before its coupon label is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("代金券抵扣10.0元", text(submit, R.id.textCoupon));

		submit.findViewById(R.id.llayoutNeed2).performClick();
		submit.findViewById(R.id.llayoutCompany2).performClick();
		((EditText) submit.findViewById(R.id.editName)).setText("星河贸易有限公司");
		submit.findViewById(R.id.btnWeixin).performClick();
		// 253.00 is the total after the 5.0 point and 10.0 coupon deductions. The server must
		// store the same value as pay_money.
		assertEquals("253.00", text(submit, R.id.textTotalMoney));
		submit.findViewById(R.id.btnSub).performClick();

		// the WeChat stand-in answers "cancel": the order is made and left unpaid
		Activity wechat = open(next(submit));
		toast("cancel");
		assertTrue(wechat.isFinishing());
		// Pausing and resuming the submit screen makes it move on after the WeChat screen closes.
		// It then starts the success screen with type 1, for an unpaid order.
		c.pause().resume();
		Intent success = next(submit);
		assertEquals(1, success.getIntExtra("type", 0));
		ArrayList<OrderSuccess> orders = success.getParcelableArrayListExtra("orders");
		// The first entry of the order list must be the order just made, matched by its number.
		JsonObject o = call(a -> a.get_order_lists(0, 1, 10)).getAsJsonArray().get(0).getAsJsonObject();
		assertEquals(orders.get(0).no, o.get("no").getAsString());
		o = detail(o.get("id").getAsInt());
		// Status 1 is the same unpaid status that j38 expects after a cancelled payment.
		assertEquals(1, o.get("status").getAsInt());
		assertEquals("自提", o.get("shipping_method").getAsString());
		assertEquals(50, o.get("use_point_num").getAsInt());
		assertEquals("10.00", o.get("cash_coupon_money").getAsString());
		assertEquals("星河贸易有限公司", o.get("receipt_head").getAsString());
		assertEquals("253.00", o.get("pay_money").getAsString());
	}

	@Test
	public void checkoutChecks() {
		newUser(201);
		cart(new int[] {5, 1, 501});
		Submit_3Activity submit = checkout().get();
		// points: the account has 50 (sign-up gift), this order allows 10
		submit.findViewById(R.id.textPoint).performClick();
		((EditText) submit.findViewById(R.id.editPoint)).setText("60");
		// 60 is over the account's 50 points and 20 is over this order's limit of 10.
		// balance_point stays 50 after both refusals.
		submit.findViewById(R.id.btnSure).performClick();
		assertEquals("您输入的积分不能大于账户积分", ShadowToast.getTextOfLatestToast());
		((EditText) submit.findViewById(R.id.editPoint)).setText("20");
		submit.findViewById(R.id.btnSure).performClick();
		assertEquals("您输入的积分不能大于当前订单最多使用积分", ShadowToast.getTextOfLatestToast());
		assertEquals(50, submit.goodsSubList.balance_point);
		submit.findViewById(R.id.btnCancel).performClick();

		// Asking for a company invoice without a name blocks the submit; llayoutNo then turns the
		// invoice off again.
		submit.findViewById(R.id.llayoutNeed2).performClick();
		submit.findViewById(R.id.llayoutCompany2).performClick();
		submit.findViewById(R.id.btnSub).performClick();
		assertEquals("请输入单位全称！", ShadowToast.getTextOfLatestToast());
		submit.findViewById(R.id.llayoutNo).performClick();

		submit.findViewById(R.id.llayoutBalance).performClick(); // no balance
		submit.findViewById(R.id.btnZhifu).performClick(); // and no pay method
		submit.findViewById(R.id.btnSub).performClick();
		assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());

		// the screen's own fields, which no choice on it leaves unset
		submit.suborders.get(0).select = 0;
		// The pay method is still unset when select is zeroed, yet the shipping message appears,
		// so that check runs before the pay-method one. The time check likewise runs before both.
		submit.findViewById(R.id.btnSub).performClick();
		assertEquals("请选择送货方式！", ShadowToast.getTextOfLatestToast());
		submit.receiveTimeId = 0;
		submit.findViewById(R.id.btnSub).performClick();
		assertEquals("请选择送货时间!", ShadowToast.getTextOfLatestToast());

		// no valid goods: only a sold-out one
		cart(new int[] {1, 1, 102});
		// A cart holding only sold-out goods still opens the submit screen, which shows the alert
		// text instead of loading.
		assertEquals("亲，没有有效的商品哟！", text(checkout().get(), R.id.textDesc3));

		// the server's 500: the supplier does not deliver to the address
		newUser(301);
		// A user whose only address is in city 301 gets the server's 500 on the order check. The
		// alert's button leads to the address list with address_type 1.
		cart(new int[] {5, 1, 501});
		Submit_3Activity far = checkout().get();
		assertEquals("乡野生鲜暂不支持配送到杭州市,请重新选择送货地址", text(far, R.id.textDesc3));
		far.findViewById(R.id.btnSure2).performClick();
		Intent list = next(far);
		assertTrue(list.getComponent().getClassName().endsWith("AddressListActivity"));
		assertEquals(1, list.getIntExtra("address_type", 0));
	}

	@Test
	public void freeShippingFromTheThreshold() {
		newUser(201);
		// Goods 6 costs exactly the threshold and no freight is added, so the free-shipping rule
		// includes the threshold itself.
		cart(new int[] {6, 1, 601}); // 99.00, the supplier's free-shipping threshold
		Submit_3Activity submit = checkout().get();
		assertEquals("99.00", text(submit, R.id.textTotalMoney));
	}

	@Test
	public void couponUsedByAnotherSuborder() {
		newUser(201);
		api(a -> a.getCashCoupon(1));
		cart(new int[] {2, 1, 201}, new int[] {7, 1, 701});
		Submit_3Activity submit = checkout().get();
		OtherCouponsListActivity first = coupons(submit, 0);
		row(list(first, R.id.other_coupon_list), 0).findViewById(R.id.fl_btn_list_coupon_select).performClick();
		first.findViewById(R.id.top_action_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		OtherCouponsListActivity second = coupons(submit, 1);
		row(list(second, R.id.other_coupon_list), 0).findViewById(R.id.fl_btn_list_coupon_select).performClick();
		assertEquals("已有其他订单使用该待金券", ShadowToast.getTextOfLatestToast());
	}

	// ---- J38-J46: orders ----

	@Test
	public void j38_payUnpaidOrderLater() {
		// Supplier 2, goods 5, standard 501, shipping 1 gives an unpaid order of 37.90.
		int id = order(newUser(201), 2, 5, 501, 1);
		OrderViewActivity view = orderView(id);
		assertEquals("去支付", text(view, R.id.cancel_order_button));
		view.findViewById(R.id.cancel_order_button).performClick();
		Intent pay = next(view);
		assertEquals("37.90", pay.getStringExtra("pay_money"));
		// The pay-mode buttons respond through their parent rows, so the parents are clicked;
		// categoryId follows the last choice.
		OnlineActivity online = open(pay);
		((View) online.findViewById(R.id.modeTwoButton).getParent()).performClick();
		assertEquals(2, online.categoryId);
		((View) online.findViewById(R.id.modeOneButton).getParent()).performClick();
		assertEquals(1, online.categoryId);
		// On this screen the view with id back starts the payment.
		online.findViewById(R.id.back).performClick();
		// the Alipay stand-in answers "cancelled": the screen closes and the order detail refreshes
		toast("用户取消了支付");
		assertTrue(online.isFinishing());
		assertNotNull(sent("order.update.refresh"));
		// A cancelled payment leaves the order at status 1.
		assertEquals(1, detail(id).get("status").getAsInt());
	}

	@Test
	public void j39_myOrdersByStatus() {
		int address = newUser(201);
		int unpaid = order(address, 2, 5, 501, 1);
		order(address, 2, 4, 401, 3); // cash on delivery: to ship
		OrderListActivity list = open(new Intent(app, OrderListActivity.class));
		ListView lv = list(list, R.id.listviewOrder);
		// The wait is on the data list's size, because rows are only drawn afterwards. The
		// cash-on-delivery order shows as row 0 and the unpaid one as row 1.
		waitUntil(() -> list.orderSearcher.mDataList.size() == 3);
		assertEquals("待发货", text(row(lv, 0), R.id.fl_list_order_item_textStatus));
		assertEquals("未支付", text(row(lv, 1), R.id.fl_list_order_item_textStatus));

		// pending_tab reloads the list with fewer entries, so the wait is repeated before rows are
		// read again.
		list.findViewById(R.id.pending_tab).performClick();
		waitUntil(() -> list.orderSearcher.mDataList.size() == 2);
		assertEquals("未支付", text(row(lv, 0), R.id.fl_list_order_item_textStatus));
		row(lv, 0).findViewById(R.id.fl_list_view_param_block).performClick();
		Intent detail = next(list);
		assertEquals(OrderViewActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(unpaid, detail.getIntExtra("order_id", 0));
	}

	@Test
	public void j40_orderDetail() {
		int id = order(newUser(201), 2, 5, 501, 1);
		OrderViewActivity view = orderView(id);
		assertEquals(detail(id).get("no").getAsString(), text(view, R.id.order_goods_title));
		assertEquals("未支付", text(view, R.id.order_total));
		// The auto-cancel countdown is matched loosely, 11 or 12 hours with any minutes, because
		// it depends on when the check runs.
		assertTrue(text(view, R.id.shop_name), text(view, R.id.shop_name).matches("未支付订单1[12]小时\\d+分钟后自动取消"));
		assertEquals("支付宝", text(view, R.id.logistics));
		assertEquals("快递：8.00元", text(view, R.id.freight));
		assertEquals("没有使用积分抵扣", text(view, R.id.receiver_address));
		View goods = child(view, R.id.order_goods_sub_items, 0);
		assertEquals("增城迟菜心", text(goods, R.id.textTitle));
		// For an unpaid order, pay_button carries the cancel action and cancel_order_button
		// carries pay; later tests click them by these ids.
		assertEquals("取消订单", text(view, R.id.pay_button));
	}

	@Test
	public void j41_cancelWithReason() {
		int address = newUser(201);
		int id = order(address, 2, 5, 501, 1);
		OrderViewActivity view = orderView(id);
		view.findViewById(R.id.pay_button).performClick();
		CancelActivity cancel = open(next(view));
		waitUntil(() -> cancel.adviseList != null);
		// Waiting for adviseList first ensures the reason spinner has entries before position 2 is
		// picked.
		select((Spinner) cancel.findViewById(R.id.reason_spinner), 2);
		((EditText) cancel.findViewById(R.id.reason_input)).setText("买贵了");
		cancel.findViewById(R.id.back).performClick();
		toast("订单已取消");
		assertNotNull(sent("com.selmerix.order.cancal"));
		assertTrue(cancel.isFinishing());
		// The server keeps a cancelled order at status 5.
		assertEquals(5, detail(id).get("status").getAsInt());

		// to ship: cancelling is a call to the hotline
		OrderViewActivity toShip = orderView(order(address, 2, 4, 401, 3));
		// A cash-on-delivery order is already to ship, so the same button shows the hotline text,
		// and right_action_button starts an ACTION_CALL.
		toShip.findViewById(R.id.pay_button).performClick();
		assertEquals("取消订单需要拨打400客户电话", text(toShip, R.id.order_status));
		toShip.findViewById(R.id.right_action_button).performClick();
		Intent call = next(toShip);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000-000-000", call.getDataString());
	}

	@Test
	public void j42_confirmReceiptOrAskReturn() {
		int id = order(newUser(201), 2, 5, 501, 3);
		// shipOrder marks the order shipped on the server, so the detail opens in the to-receive
		// state.
		server.shipOrder(id);
		OrderViewActivity view = orderView(id);
		assertEquals("待收货", text(view, R.id.order_total));
		// The pay time must be a real timestamp from the server, not zero shown as a 1970 date.
		assertTrue(text(view, R.id.pay_time), !text(view, R.id.pay_time).contains("1970"));
		view.findViewById(R.id.confirm_receipt_button).performClick();
		assertEquals("请求退换货，需要拨打400客户电话", text(view, R.id.order_status));
		view.findViewById(R.id.right_action_button).performClick();
		assertEquals("tel:4000-000-000", next(view).getDataString());

		// Confirming receipt moves the order to status 4, which the screen shows once it has
		// reloaded.
		view.findViewById(R.id.pay_button).performClick();
		assertEquals("请确定已经收到您购买商品", text(view, R.id.order_status));
		view.findViewById(R.id.right_action_button).performClick();
		waitUntil(() -> text(view, R.id.order_total).equals("待评价"));
		assertEquals(4, detail(id).get("status").getAsInt());
	}

	@Test
	public void j43_deleteCancelledOrder() {
		int id = order(newUser(201), 2, 5, 501, 1);
		// The order is cancelled through Api, so the screen opens directly in the cancelled state.
		call(a -> a.do_order_cancel(id, 1, ""));
		OrderViewActivity view = orderView(id);
		assertEquals("已取消", text(view, R.id.order_total));
		assertEquals("删除订单", text(view, R.id.pay_button));
		view.findViewById(R.id.pay_button).performClick();
		toast("删除订单成功");
		assertNotNull(sent("com.selmerix.order.refresh"));
		assertTrue(view.isFinishing());
		// After deletion, order_detail is refused, so a message is set.
		assertTrue(ask(a -> a.order_detail(id)).message != null);
	}

	@Test
	public void j44_logistics() {
		int id = order(newUser(201), 2, 5, 501, 3);
		server.shipOrder(id);
		OrderViewActivity view = orderView(id);
		assertEquals("查看物流", text(view, R.id.cancel_order_button));
		view.findViewById(R.id.cancel_order_button).performClick();
		Intent track = next(view);
		LogisticsActivity logistics = open(track);
		ListView lv = list(logistics, R.id.listviewLogistics);
		waitUntil(() -> lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount());
		assertTrue(text(row(lv, 0), R.id.fl_list_logistics_item_textState).contains("已揽收"));

		// no tracking on the server (404): the courier's web page instead
		track.putExtra("express_no", "NO-SUCH-NO");
		// The same intent with an unknown express_no gets a 404 from the server. The screen then
		// loads the courier page with the number as postid.
		LogisticsActivity web = open(track);
		WebView page = (WebView) web.findViewById(R.id.iWap);
		waitUntil(() -> page.getVisibility() == View.VISIBLE);
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("postid=NO-SUCH-NO"));
	}

	@Test
	public void j45_pickupInfoAndConfirm() {
		// Supplier 3 with shipping 2 gives a pickup order; payOrder marks it paid so that the
		// pickup info is offered.
		int id = order(newUser(201), 3, 8, 801, 2);
		server.payOrder(id);
		OrderViewActivity view = orderView(id);
		assertEquals("查看自提信息", text(view, R.id.cancel_order_button));
		view.findViewById(R.id.cancel_order_button).performClick();
		MentioningActivity info = open(next(view));
		waitUntil(() -> info.pickup != null);
		// The code is taken from the order detail when the server sends it there, and otherwise
		// from the pickup info already loaded.
		String code = detail(id).get("pick_up_code") == null ? info.pickup.pick_up_code : detail(id).get("pick_up_code").getAsString();
		assertEquals(code, text(info, R.id.name));
		waitUntil(() -> ((ViewGroup) info.findViewById(R.id.pickup_layout)).getChildCount() == 1);
		info.findViewById(R.id.addressButton).performClick();
		Activity sure = open(next(info));
		// An empty code, then a wrong one, then one the stub accepts are tried in turn; only the
		// last confirms receipt and moves the order to status 4.
		sure.findViewById(R.id.back).performClick();
		assertEquals("发货密码不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) sure.findViewById(R.id.remarkInput)).setText("1234");
		sure.findViewById(R.id.back).performClick();
		toast("发货密码错误");
		((EditText) sure.findViewById(R.id.remarkInput)).setText("6666");
		sure.findViewById(R.id.back).performClick();
		toast("已确认收货");
		assertNotNull(sent("com.selmerix.shop.get"));
		assertEquals(4, detail(id).get("status").getAsInt());
	}

	@Test
	public void j46_reviewBoughtGoods() {
		// Shipping and confirming through the server and Api let the order open at status 4, with
		// the review button on its goods row.
		int id = order(newUser(201), 2, 5, 501, 3);
		server.shipOrder(id);
		call(a -> a.do_order_confirm(id));
		OrderViewActivity view = orderView(id);
		View goods = child(view, R.id.order_goods_sub_items, 0);
		assertEquals("点评", text(goods, R.id.btnEvaluate));
		goods.findViewById(R.id.btnEvaluate).performClick();
		Activity reply = open(next(view));
		reply.findViewById(R.id.cancel_order_button).performClick();
		assertEquals("请输入您的评价内容！", ShadowToast.getTextOfLatestToast());
		((EditText) reply.findViewById(R.id.comment_content)).setText("新鲜，好吃");
		reply.findViewById(R.id.cancel_order_button).performClick();
		assertEquals("请选择评分！", ShadowToast.getTextOfLatestToast());
		reply.findViewById(R.id.option4).performClick();
		reply.findViewById(R.id.cancel_order_button).performClick();
		// A review needs both text and a score, checked in that order. On success, the comment
		// broadcast makes the open detail redraw its goods row as reviewed, and the order moves to
		// status 7.
		waitUntil(() -> text(reply, R.id.order_status).startsWith("评价成功"));
		assertNotNull(sent("com.selmerix.shop.comment"));
		waitUntil(() -> text(child(view, R.id.order_goods_sub_items, 0), R.id.btnEvaluate).equals("已点评"));
		assertEquals(7, detail(id).get("status").getAsInt());
	}
}
