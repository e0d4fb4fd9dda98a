/*
 * Exercises the My tab and its account screens under Robolectric: sign-in state, addresses, the
 * turntable and its prizes, favourites, browsing history and event coupons. Tests create a user
 * with signUp and seed state directly through the Api or the test server. They then open screens
 * by tapping real views and follow the started intents with next. List checks unwrap the pull
 * list's HeaderViewListAdapter, so row positions here count only the wrapped adapter's rows.
 * Effects on the server are checked by calling the Api directly, as assertDefault and points do,
 * rather than by trusting what a screen shows.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.home.TurntableAwardActivity;
import com.selmerix.chuanmei.home.TurntableAwardVirtualActivity;
import com.selmerix.chuanmei.home.TurntableRecordActivity;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.selmerix.chuanmei.user.AddressListActivity;
import com.selmerix.chuanmei.user.CouponsListActivity;
import com.selmerix.chuanmei.user.FavListActivity;
import com.selmerix.chuanmei.user.HistoryListActivity;
import com.selmerix.chuanmei.user.SignUpActivity;
import com.selmerix.chuanmei.user.SigninActivity;

import unnamed.AccountMenuHistoryListListener;

/** J47-J53: the My tab, addresses, the wheel and prizes, favourites, history, event coupons. */
public class UserCentreTest extends AppTestCase {

	/**
	 * A missing view fails here with a plain assertion instead of a NullPointerException later.
	 */
	private static View view(Activity a, int id) {
		View v = a.findViewById(id);
		assertNotNull(v);
		return v;
	}

	/** The list's own adapter (the pull list wraps it for its header and footer). */
	private static ListAdapter adapter(Activity a, int listId) {
		ListAdapter la = ((PullToRefreshListView) view(a, listId)).getRefreshableView().getAdapter();
		// Without unwrapping, position 0 could be the pull list's header. Unwrapped, row 0 is the
		// first row of the list's own adapter.
		return la instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) la).getWrappedAdapter() : la;
	}

	/** A row view of a pull list, as its adapter makes it. */
	private static View row(Activity a, int listId, int position) {
		// Built afresh on each call with no parent and no recycled view, so two calls for one
		// position give two different views.
		return adapter(a, listId).getView(position, null, null);
	}

	private static String rows(Activity a, int listId) {
		StringBuilder b = new StringBuilder();
		// getCount is read on every pass, so the loop follows the adapter's current size; each row
		// ends in a newline.
		for (int i = 0; i < adapter(a, listId).getCount(); i++) b.append(texts(row(a, listId, i))).append('\n');
		return b.toString();
	}

	private TabMyActivity myTab() {
		return Robolectric.buildActivity(TabMyActivity.class).setup().get();
	}

	// ---- J47 ----
	@Test
	public void myTabShowsSummaryAndLoggedOutLinks() {
		// The expected nickname is 用户 plus the phone from character 7 on: for 13800138000 that is
		// 用户8000.
		String nick = "用户" + signUp().substring(7); // the name the server gives
		TabMyActivity my = myTab();
		// The scroll view turns visible only after the user data has arrived, so the text checks
		// below see loaded values.
		waitUntil(() -> view(my, R.id.act_account_scrollview).getVisibility() == View.VISIBLE);
		assertEquals(nick, text(my, R.id.text_name));
		assertTrue(text(my, R.id.text_level).startsWith("UID："));
		// A new user holds 0.00 and the 50 points given at sign-up.
		assertEquals("余额：0.00元   积分：50", text(my, R.id.text_balance));
		assertNotNull(sent("com.selmerix.my.go"));
		// An order-success broadcast must make row_order_value visible on the tab that is already
		// open.
		my.sendBroadcast(new Intent("com.selmerix.order.success"));
		waitUntil(() -> view(my, R.id.row_order_value).getVisibility() == View.VISIBLE);

		// sign out from the account menu: the tab switches, and so does a fresh start of it
		AccountMenuActivity menu = next(clickOn(my, R.id.account_row_point), AccountMenuActivity.class);
		// Logging out must reach the tab that is already open, which switches to
		// user_logged_out_layout. A newly built tab must also start in that state.
		view(menu, R.id.btn_logout).performClick();
		waitUntil(() -> view(my, R.id.user_logged_out_layout).getVisibility() == View.VISIBLE);
		TabMyActivity again = myTab();
		assertEquals(View.VISIBLE, view(again, R.id.user_logged_out_layout).getVisibility());
		assertEquals(View.VISIBLE, view(again, R.id.act_account_scrollview).getVisibility());
		// In the logged-out state, btn_edit starts SigninActivity and btn_setting starts
		// SignUpActivity; next checks each intent.
		next(clickOn(again, R.id.btn_edit), SigninActivity.class);
		next(clickOn(again, R.id.btn_setting), SignUpActivity.class);
	}

	private static Activity clickOn(Activity a, int id) {
		return clickOn(view(a, id), a);
	}

	/**
	 * Both overloads return the activity, so a click can be handed straight to next as the screen
	 * that did the starting.
	 */
	private static Activity clickOn(View v, Activity a) {
		assertTrue(v.performClick());
		return a;
	}

	// ---- J48 ----
	/** Picks the spinner entry with this text once the spinner shows it, as the user does. */
	private void pick(Activity a, int spinnerId, String name) {
		Spinner s = (Spinner) view(a, spinnerId);
		// at is a one-element array because the lambda can only write through an effectively final
		// holder. The loop keeps the last index whose text equals name.
		int[] at = {-1};
		waitUntil(() -> {
			for (int i = 0; i < s.getCount(); i++) if (name.equals(String.valueOf(s.getItemAtPosition(i)))) at[0] = i;
			return at[0] >= 0;
		});
		// The main looper runs for 100 ms before and after setSelection, so the selection callback
		// and whatever it posts have run before the next pick or check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		s.setSelection(at[0]);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void addressesAddEditDeleteAndSelect() {
		signUp();
		TabMyActivity my = myTab();
		AccountMenuActivity menu = next(clickOn(my, R.id.account_row_point), AccountMenuActivity.class);
		AddressListActivity list = next(clickOn(menu, R.id.menu_favorite_item), AddressListActivity.class);
		// An empty address list still has one row, the one with list_button, so a count of 1 means
		// the load finished with no address.
		waitUntil(() -> adapter(list, R.id.address_list_view).getCount() == 1);
		// Row 0 is that add row; its list_button opens the edit form.
		row(list, R.id.address_list_view, 0).findViewById(R.id.list_button).performClick();
		AddressEditActivity add = next(list, AddressEditActivity.class);
		pick(add, R.id.spinner_province, "广东省");
		pick(add, R.id.spinner_city, "广州市");
		pick(add, R.id.spinner_area, "天河区");
		type(add, R.id.address_edit_address, "体育西路1号");
		type(add, R.id.address_edit_name, "张三");
		type(add, R.id.address_edit_tel, "13912345678");
		// tap returns the toast shown after the click, and a successful save finishes the form.
		assertEquals("新增收货人信息成功！", tap(view(add, R.id.top_btn_right)));
		assertTrue(add.isFinishing());
		waitUntil(() -> rows(list, R.id.address_list_view).contains("体育西路1号"));
		// The province, city and area come out joined in one field, ahead of the street, name and
		// phone.
		assertTrue(texts(row(list, R.id.address_list_view, 0)).startsWith("广东省广州市天河区\n体育西路1号\n张三 13912345678|"));

		// edit it: the form comes filled in, and the first address stays the default
		row(list, R.id.address_list_view, 0).findViewById(R.id.address_modify).performClick();
		AddressEditActivity edit = next(list, AddressEditActivity.class);
		// The edit form is filled in later; waiting for label_area shows the saved area has
		// loaded.
		waitUntil(() -> "天河区".equals(text(edit, R.id.label_area)));
		assertEquals("张三", text(edit, R.id.address_edit_name));
		type(edit, R.id.address_edit_address, "体育西路2号");
		assertEquals("修改收货人信息成功！", tap(view(edit, R.id.top_btn_right)));
		waitUntil(() -> rows(list, R.id.address_list_view).contains("体育西路2号"));
		// Checked against user_default on the server rather than on screen, since that is what
		// checkout receives.
		assertDefault("体育西路2号");

		// a second address, then select it for checkout: it becomes the default
		add = next(clickOn(row(list, R.id.address_list_view, 1).findViewById(R.id.list_button), list), AddressEditActivity.class);
		// With one address saved, the add row has moved to position 1, which is why this form was
		// opened from row 1.
		pick(add, R.id.spinner_province, "浙江省");
		pick(add, R.id.spinner_city, "杭州市");
		pick(add, R.id.spinner_area, "西湖区");
		type(add, R.id.address_edit_address, "文三路100号");
		type(add, R.id.address_edit_name, "李四");
		type(add, R.id.address_edit_tel, "13900139000");
		assertEquals("新增收货人信息成功！", tap(view(add, R.id.top_btn_right)));
		// address_type 1 opens the list in selection mode. There, tapping a row's address_modify
		// picks that address and finishes the screen.
		AddressListActivity select = Robolectric.buildActivity(AddressListActivity.class,
				new Intent(app, AddressListActivity.class).putExtra("address_type", 1)).setup().get();
		// Three rows: the two addresses and the add row.
		waitUntil(() -> adapter(select, R.id.address_list_view).getCount() == 3);
		View second = row(select, R.id.address_list_view, 1); // the default comes first
		assertTrue(texts(second).contains("文三路100号"));
		second.findViewById(R.id.address_modify).performClick();
		// Selecting must finish the list and broadcast com.selmerix.select.address. The server
		// must then hold the picked address as the default.
		waitUntil(() -> select.isFinishing());
		assertNotNull(sent("com.selmerix.select.address"));
		assertDefault("文三路100号");

		// delete: 编辑, tap the row, confirm
		view(list, R.id.address_type).performClick();
		// address_type switches the first list into edit mode. Rows reorder after the default
		// changed, so the wait is for 体育西路2号 to reach position 1.
		waitUntil(() -> texts(row(list, R.id.address_list_view, 1)).contains("体育西路2号"));
		row(list, R.id.address_list_view, 1).findViewById(R.id.address_modify).performClick();
		// In edit mode, tapping a row shows delete_gift, and tapping edit confirms the deletion.
		assertEquals(View.VISIBLE, view(list, R.id.delete_gift).getVisibility());
		assertEquals("删除收货地址成功！", tap(view(list, R.id.edit)));
		// Count 2 is the remaining address plus the add row.
		waitUntil(() -> adapter(list, R.id.address_list_view).getCount() == 2);
		assertTrue(rows(list, R.id.address_list_view).contains("文三路100号"));
	}

	/** The user's default address as the server gives it to checkout (user/user_default). */
	private void assertDefault(String street) {
		String data = ok(Api::user_default);
		// The raw response must mark an address with "tag":1 and contain the street; both are
		// plain substring checks.
		assertTrue(data, data.contains("\"tag\":1") && data.contains(street));
	}

	@Test
	public void addressFormChecksEachFieldInOrder() {
		signUp();
		// type 1 opens the form for a new address with nothing chosen.
		AddressEditActivity add = Robolectric.buildActivity(AddressEditActivity.class,
				new Intent(app, AddressEditActivity.class).putExtra("type", 1)).setup().get();
		// Each tap on save shows the toast for the first missing field, so filling one field at a
		// time walks the checks in the form's order.
		View save = view(add, R.id.top_btn_right);
		assertEquals("请选择省份！", tap(save));
		pick(add, R.id.spinner_province, "广东省");
		assertEquals("请选择城市！", tap(save));
		pick(add, R.id.spinner_city, "深圳市");
		assertEquals("请选择区域！", tap(save));
		pick(add, R.id.spinner_area, "南山区");
		assertEquals("请输入详细地址！", tap(save));
		type(add, R.id.address_edit_address, "科技园1号");
		assertEquals("请输入真实姓名！", tap(save));
		type(add, R.id.address_edit_name, "王五");
		assertEquals("请输入手机号！", tap(save));
		// A seven-digit phone is refused as malformed.
		type(add, R.id.address_edit_tel, "1391234");
		assertEquals("请输入正确的手机号！", tap(save));
		// No address broadcast was sent, since every save was refused.
		assertEquals(null, sent("com.selmerix.user.address"));
	}

	// ---- J49 ----
	private int points() {
		// Reads the current point total from the server's user info, without going through any
		// screen.
		return new Gson().fromJson(ok(Api::get_userInfo), UserInfo.class).point;
	}

	/** The wheel screen as the home page's turntable strip opens it, once its slots are drawn. */
	private TurntableActivity wheel() {
		// A city_id preference is set before the home screen is built. The wheel is then built
		// from the exact intent the strip's click started, so it gets any extras that intent
		// carries.
		app.setPreference("city_id", "201");
		TabHomeActivity2 home = Robolectric.buildActivity(TabHomeActivity2.class).setup().get();
		home.findViewById(R.id.home_banner_turntable).performClick();
		TurntableActivity t = Robolectric.buildActivity(TurntableActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		// turnplateView is set only once the slots are drawn, so the wheel is never tapped before
		// that.
		waitUntil(() -> t.turnplateView != null);
		return t;
	}

	/** Taps the wheel's centre and waits (the spin takes some seconds) until the condition holds. */
	private void spin(TurntableActivity t, Callable<Boolean> until) throws Exception {
		// The touch point is 160 dp on both axes, converted to pixels: at density 2.0 it is (320,
		// 320). Only an ACTION_UP is sent, and that is enough to start a spin.
		float c = t.displayMetrics.density * 160;
		t.turnplateView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, c, c, 0));
		// Up to 3000 rounds of running the main looper and sleeping 10 ms, about 30 s of sleep in
		// all, because the spin animation takes real seconds. The final assert reports a timeout.
		for (int i = 0; i < 3000 && !until.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(until.call());
	}

	@Test
	public void wheelSpinsFreeOnceADayThenForPoints() throws Exception {
		signUp();
		TurntableActivity t = wheel();
		// A new user starts with one free spin.
		waitUntil(() -> "剩余1/次".equals(text(t, R.id.tx_turntable_times)));
		// nextSpin fixes the server's next draw so the outcome is known in advance.
		server.nextSpin(3); // 50积分
		spin(t, () -> view(t, R.id.award).getVisibility() == View.VISIBLE);
		assertEquals("您获得了 50积分", text(t, R.id.intro));
		assertTrue(view(t, R.id.intro).isShown());
		assertNotNull(sent("com.selmerix.point.update2"));
		// After the free spin, the counter switches to the price in points.
		waitUntil(() -> "20积分/次".equals(text(t, R.id.tx_turntable_times)));
		assertNotNull(sent("com.selmerix.point.del"));
		// 50 from sign-up plus 50 won makes 100; the later paid spin costs 20, leaving 80.
		assertEquals(100, points());

		view(t, R.id.btn_exchange).performClick();
		server.nextSpin(2); // 谢谢参与: the server's word for it, and no win text
		// A losing draw is detected by the address view turning visible, since no prize panel
		// opens.
		spin(t, () -> view(t, R.id.address).getVisibility() == View.VISIBLE);
		assertTrue(view(t, R.id.intro).isShown());
		assertEquals("很遗憾，没有抽中，再接再厉！", text(t, R.id.intro));
		// Searches every text in the window.
		assertFalse(texts(t.getWindow().getDecorView()).contains("恭喜"));
		assertEquals(80, points());
	}

	@Test
	public void wheelChecks() throws Exception {
		signUp();
		// the slot drawn is no longer on the wheel shown
		TurntableActivity stale = wheel();
		// The slot with award_id 2 is removed from the shown list while the server draws 2, so the
		// wheel has no slot to stop on and must show a toast.
		stale.turnList.removeIf(slot -> slot.award_id == 2);
		server.nextSpin(2);
		spin(stale, () -> "转盘出错了！".equals(ShadowToast.getTextOfLatestToast()));

		// 50 - 20 - 20 points left: the server refuses, and the tip says why
		for (int i = 0; i < 2; i++) {
			// Drawn through the Api, so no animation has to be waited on.
			server.nextSpin(2);
			ok(api -> api.get_award(null));
		}
		TurntableActivity t = wheel();
		spin(t, () -> view(t, R.id.award).getVisibility() == View.VISIBLE);
		// A refused spin reuses the award panel with a different title.
		assertEquals("友情提示", text(t, R.id.title_text));
		assertEquals("积分不足，每次抽奖需要20积分", text(t, R.id.intro));

		// logged out: the login prompt
		app.setPreference("com.selmerix.local.token", "");
		// Logged out, both the centre tap and btn_record open DialogActivity instead of spinning
		// or listing records.
		TurntableActivity out = wheel();
		float c = out.displayMetrics.density * 160;
		out.turnplateView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, c, c, 0));
		next(out, DialogActivity.class);
		view(out, R.id.btn_record).performClick();
		next(out, DialogActivity.class);
	}

	// ---- J50 ----
	/** A prize for the current user: the wheel's next draw lands on this slot. */
	private void win(int awardId) {
		server.nextSpin(awardId);
		ok(api -> api.get_award(null));
	}

	private TurntableRecordActivity myPrizes(int count) {
		// The record list has one row more than the prizes won, so count + 1 means all of them
		// have loaded.
		TurntableRecordActivity r = next(clickOn(wheel(), R.id.btn_record), TurntableRecordActivity.class);
		waitUntil(() -> adapter(r, R.id.list).getCount() == count + 1);
		return r;
	}

	/** Waits until a, answering the server, starts another screen. */
	private Activity waitStarted(Activity a) {
		// peek leaves the intent in place, so the following next can still consume it.
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		return a;
	}

	@Test
	public void prizesClaimedByExpressAndByAccount() {
		signUp();
		win(7); // 荔枝5斤, physical
		win(1); // 波尔多干红一瓶, physical
		win(4); // 10元话费, virtual
		TurntableRecordActivity r = myPrizes(3);
		// The record list puts the newest prize first: row 0 is the phone credit, row 1 the wine
		// and row 2 the lychees.
		assertTrue(texts(row(r, R.id.list, 1)).startsWith("波尔多干红一瓶|领取|"));

		// physical: by express, to a first address written on the way
		TurntableAwardActivity award = next(clickOn(row(r, R.id.list, 1).findViewById(R.id.receive_btn), r),
				TurntableAwardActivity.class);
		// On the award screen, tx_turntable_times shows the pickup address.
		assertEquals("广州市天河区体育西路1号星河服务台", text(award, R.id.tx_turntable_times));
		view(award, R.id.btn_express).performClick();
		view(award, R.id.ll_select_address).performClick();
		// With no address yet, choosing an address leads to AddressEditActivity. Once an address
		// exists, the next claim opens AddressListActivity instead.
		AddressEditActivity add = next(waitStarted(award), AddressEditActivity.class);
		pick(add, R.id.spinner_province, "广东省");
		pick(add, R.id.spinner_city, "广州市");
		pick(add, R.id.spinner_area, "越秀区");
		type(add, R.id.address_edit_address, "北京路5号");
		type(add, R.id.address_edit_name, "张三");
		type(add, R.id.address_edit_tel, "13912345678");
		view(add, R.id.top_btn_right).performClick();
		waitUntil(() -> view(award, R.id.address_info).getVisibility() == View.VISIBLE);
		assertEquals("领奖成功，奖品将尽快发放", tap(view(award, R.id.btn_submit)));
		assertTrue(award.isFinishing());
		// The claimed row shows the delivery address, name and phone on one line.
		waitUntil(() -> rows(r, R.id.list).contains("快递：广东省广州市越秀区北京路5号，张三，13912345678 。"));

		// the next one to an address picked from the list
		TurntableAwardActivity next = next(clickOn(row(r, R.id.list, 2).findViewById(R.id.receive_btn), r),
				TurntableAwardActivity.class);
		view(next, R.id.btn_express).performClick();
		view(next, R.id.ll_select_address).performClick();
		AddressListActivity pickList = next(waitStarted(next), AddressListActivity.class);
		// Count 2: the address written above plus the add row.
		waitUntil(() -> adapter(pickList, R.id.address_list_view).getCount() == 2);
		row(pickList, R.id.address_list_view, 0).findViewById(R.id.address_modify).performClick();
		waitUntil(() -> view(next, R.id.address_info).getVisibility() == View.VISIBLE);
		assertEquals("领奖成功，奖品将尽快发放", tap(view(next, R.id.btn_submit)));
		// Splitting on the address gives 3 pieces when it appears twice inside the text, so both
		// express claims show it.
		waitUntil(() -> rows(r, R.id.list).split("快递：广东省广州市越秀区北京路5号").length == 3);

		// virtual: the account to credit
		TurntableAwardVirtualActivity virtual = next(clickOn(row(r, R.id.list, 0).findViewById(R.id.receive_btn), r),
				TurntableAwardVirtualActivity.class);
		// The virtual prize needs only an account, typed into pickup_edit.
		type(virtual, R.id.pickup_edit, "13912345678");
		assertEquals("领奖成功，奖品将尽快发放", tap(view(virtual, R.id.btn_submit)));
		waitUntil(() -> rows(r, R.id.list).contains("领奖账号：13912345678"));
	}

	@Test
	public void prizeClaimChecks() {
		signUp();
		win(7); // 荔枝5斤, physical
		win(4); // 10元话费, virtual
		TurntableRecordActivity r = myPrizes(2);
		TurntableAwardActivity award = next(clickOn(row(r, R.id.list, 1).findViewById(R.id.receive_btn), r),
				TurntableAwardActivity.class);
		view(award, R.id.btn_express).performClick();
		// Express with no address is refused. Switching to btn_pickup then succeeds, and the toast
		// names the pickup address.
		assertEquals("请填写或选择收货人信息！", tap(view(award, R.id.btn_submit)));
		view(award, R.id.btn_pickup).performClick();
		assertEquals("领奖成功，请到广州市天河区体育西路1号星河服务台领取", tap(view(award, R.id.btn_submit)));

		TurntableAwardVirtualActivity virtual = next(clickOn(row(r, R.id.list, 0).findViewById(R.id.receive_btn), r),
				TurntableAwardVirtualActivity.class);
		// Two spaces are refused like empty input, and the screen stays open.
		type(virtual, R.id.pickup_edit, "  ");
		assertEquals("请填写领奖信息！", tap(view(virtual, R.id.btn_submit)));
		assertEquals(false, virtual.isFinishing());
	}

	// ---- J51 ----
	/** My tab -> 我的账户. */
	private AccountMenuActivity accountMenu() {
		return next(clickOn(myTab(), R.id.account_row_point), AccountMenuActivity.class);
	}

	@Test
	public void favouritesListedByTabAndCleared() {
		signUp();
		// One goods, one event and one shop favourite are added through the Api, so each tab has a
		// row.
		ok(api -> api.shop_collect(1, 1));
		ok(api -> api.activity_collect(1, 1));
		ok(api -> api.supplier_collect(1, 1));
		FavListActivity fav = next(clickOn(accountMenu(), R.id.menu_coupon_item), FavListActivity.class);
		waitUntil(() -> rows(fav, R.id.goodsListView).contains("茅台镇酱香型白酒"));

		// Switching tabs selects the tapped tab, deselects the previous one and shows that tab's
		// own list.
		view(fav, R.id.eventTab).performClick();
		waitUntil(() -> rows(fav, R.id.eventListView).contains("酒水品鉴专场"));
		assertTrue(view(fav, R.id.eventTab).isSelected() && !view(fav, R.id.goodsTab).isSelected());
		assertEquals(View.VISIBLE, view(fav, R.id.eventLayout).getVisibility());

		view(fav, R.id.shopTab).performClick();
		waitUntil(() -> rows(fav, R.id.shopListView).contains("星河酒业旗舰店"));
		assertTrue(view(fav, R.id.shopTab).isSelected() && !view(fav, R.id.eventTab).isSelected());
		// sellTab asks to clear the current tab's favourites; the message names the kind being
		// cleared.
		view(fav, R.id.sellTab).performClick();
		assertEquals("确认要清空收藏的店铺么？", text(fav, R.id.messageView));
		assertEquals("已清空收藏的店铺", tap(view(fav, R.id.confirmButton)));
		waitUntil(() -> !rows(fav, R.id.shopListView).contains("星河酒业旗舰店"));

		view(fav, R.id.goodsTab).performClick();
		view(fav, R.id.sellTab).performClick();
		assertEquals("确认要清空收藏的商品么？", text(fav, R.id.messageView));
		assertEquals("已清空收藏的商品", tap(view(fav, R.id.confirmButton)));
		waitUntil(() -> !rows(fav, R.id.goodsListView).contains("茅台镇酱香型白酒"));

		// logged out: the tab asks to sign in
		app.setPreference("com.selmerix.local.token", "");
		// Built directly, not through the menu, to see the screen a logged-out user gets.
		FavListActivity out = Robolectric.buildActivity(FavListActivity.class).setup().get();
		assertEquals(View.VISIBLE, view(out, R.id.loginLayout).getVisibility());
		next(clickOn(out, R.id.checkoutButton), SigninActivity.class);
	}

	// ---- J52 ----
	@Test
	public void historyListsViewedGoodsAndEventsAndClears() {
		// No sign-in happens: viewing goods 2 and event 5 is what fills the history.
		GoodsView2Activity goods = Robolectric.buildActivity(GoodsView2Activity.class,
				new Intent(app, GoodsView2Activity.class).putExtra("goods_id", 2)).setup().get();
		waitUntil(() -> view(goods, R.id.main_scrow).getVisibility() == View.VISIBLE);
		EventGoodsViewActivity event = Robolectric.buildActivity(EventGoodsViewActivity.class,
				new Intent(app, EventGoodsViewActivity.class).putExtra("id", 5)).setup().get();
		// relatedItem being set shows the event screen has loaded.
		waitUntil(() -> event.relatedItem != null);

		// AccountMenuActivity's history entry, as its listener starts it
		AccountMenuActivity menu = Robolectric.buildActivity(AccountMenuActivity.class).setup().get();
		// The listener is called with a null view, which it must accept, and has to start
		// HistoryListActivity from the menu.
		new AccountMenuHistoryListListener(menu).onClick(null);
		HistoryListActivity history = next(menu, HistoryListActivity.class);
		// History is read at once, without waiting.
		assertTrue(rows(history, R.id.goodsListView).contains("法国波尔多干红葡萄酒"));
		view(history, R.id.shopTab).performClick();
		assertTrue(rows(history, R.id.shopListView).contains("红酒品鉴会"));

		view(history, R.id.sellTab).performClick();
		assertEquals("确认要清空活动浏览历史么？", text(history, R.id.messageView));
		view(history, R.id.confirmButton).performClick();
		// Clearing events empties only the event list; viewed goods remain.
		assertTrue(!rows(history, R.id.shopListView).contains("红酒品鉴会"));
		view(history, R.id.goodsTab).performClick();
		assertTrue(rows(history, R.id.goodsListView).contains("法国波尔多干红葡萄酒"));
	}

	// ---- J53 ----
	@Test
	public void eventCouponsCopyLinkAndUse() {
		signUp();
		win(3); // 50 points more: 100, enough for the points coupon
		ok(api -> api.get_coupon(2));
		// Two coupons are claimed through the Api before the list opens.
		ok(api -> api.get_coupon(3));
		CouponsListActivity coupons = next(clickOn(accountMenu(), R.id.menu_balance_item), CouponsListActivity.class);
		// Three rows for two coupons, so the list shows one row beyond the claimed coupons.
		waitUntil(() -> adapter(coupons, R.id.couponListView).getCount() == 3);
		View points = row(coupons, R.id.couponListView, 0), free = row(coupons, R.id.couponListView, 1);
		assertTrue(texts(points).startsWith("生鲜10元券（100积分兑换）|未使用|"));
		// The second row hides coupons_url, while the points coupon's row shows a link.
		assertEquals(View.GONE, free.findViewById(R.id.coupons_url).getVisibility());

		String code = ((TextView) points.findViewById(R.id.coupons_list_item_number)).getText().toString();
		assertEquals("优惠码已复制到剪切板", tap(points.findViewById(R.id.coupons_list_item_copy)));
		// The code is checked on the clipboard through the older android.text.ClipboardManager
		// that is returned for "clipboard".
		assertEquals(code, ((android.text.ClipboardManager) app.getSystemService("clipboard")).getText().toString());

		points.findViewById(R.id.coupons_url).performClick();
		Intent link = shadowOf(coupons).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(server.baseUrl().replace("/api/", "/promo/9.html"), link.getDataString());

		// Using a coupon asks for confirmation first. After confirming, row 0 must turn to 已使用
		// once the list reloads.
		points.findViewById(R.id.coupons_list_item_confirm).performClick();
		assertEquals("是否使用该优惠券？", text(coupons, R.id.messageView));
		assertEquals("优惠券已成功使用", tap(view(coupons, R.id.confirmButton)));
		waitUntil(() -> texts(row(coupons, R.id.couponListView, 0)).startsWith("生鲜10元券（100积分兑换）|已使用|"));
	}

}
