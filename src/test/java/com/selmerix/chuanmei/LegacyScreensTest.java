/*
 * Drives the app's screens under Robolectric against the stub server from AppTestCase. Each test
 * builds an activity, either directly or from the intent an earlier screen started, then uses
 * waitUntil until the asynchronous load lands in a field or view. It then clicks views and checks
 * the next started intent, the latest toast, view visibility and the server's stored state. The
 * shared @Before fixes the city preferences for every test, and setup goes straight through the
 * Api, the local DBCart and text-based view lookups that walk ListView rows through rows().
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.event.EventCouponListActivity;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SearchActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.goods.GoodsKillActivity;
import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.goods.GoodsSubmitActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.home.SaveMoneyActivity;
import com.selmerix.chuanmei.home.SaveMoneyRulesActivity;
import com.selmerix.chuanmei.home.TurntableActivity;
import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.order.SuccessActivity;
import com.selmerix.chuanmei.shop.KillListActivity;
import com.selmerix.chuanmei.tab.TabEventActivity;
import com.selmerix.chuanmei.tab.TabGoodsActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.type.AddressDefault;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.user.AboutusActivity;

/**
 * The version check (J62), the money-saved statistics (J63) and the legacy screens that nothing in
 * the UI opens (J64), each started by the intent its code expects, against the stub server.
 */
public class LegacyScreensTest extends AppTestCase {

	/**
	 * Runs before every test, so each screen that reads the city preferences gets 201 and 广州; the
	 * home tab checks that name on its city button.
	 */
	@Before
	public void inGuangzhou() {
		app.setPreference("city_id", "201");
		app.setPreference("city_name", "广州");
	}

	@Test
	public void j62UpdateFromLoading() throws Exception {
		// setup() drives the activity to resumed, but the version check answers asynchronously, so
		// the test waits on the update layout instead of asserting at once.
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		View update = loading.findViewById(R.id.loading_update_layout);
		waitUntil(() -> update.getVisibility() == View.VISIBLE);
		// The server reports 2.1.0, which is newer than the installed version name, so the update
		// layout is shown.
		assertEquals("2.1.0", loading.versionInfo.version);
		// Clicking download shows the toast, hides the layout and still moves on to MainActivity,
		// so the download does not hold up the start.
		loading.findViewById(R.id.loading_download_button).performClick();
		assertEquals("正在下载新版本……", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, update.getVisibility());
		assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());

		// the download goes through DownloadManager; its end installs only a file signed like the app
		DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		// Exactly one request must be queued; a second enqueue for the same click would fail here.
		assertEquals(1, shadowOf(dm).getRequestCount());
		android.database.Cursor queued = dm.query(new DownloadManager.Query());
		assertTrue(queued.moveToFirst());
		// The id is read back from the query instead of assumed, then used both to fetch the
		// shadow request and to address the completion broadcast.
		long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
		DownloadManager.Request request = shadowOf(dm).getRequest(id);
		assertTrue(shadowOf(request).getUri().toString().endsWith("/download/app-2.1.0.apk"));
		File apk = new File(shadowOf(request).getDestination().getPath());
		// The destination file name is built from the server's version, so a different version
		// string changes this name.
		assertEquals("lema.upgrade.2.1.0.apk", apk.getName());
		apk.getParentFile().mkdirs();
		// The parent folder is created first because Files.write does not create directories; the
		// bytes are not a valid package.
		Files.write(apk.toPath(), "not a signed package".getBytes());
		// The status is marked successful before the broadcast, so the completion handler sees a
		// finished download with this id.
		shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		// Idling the main looper delivers the broadcast to its receiver before the assertion below
		// runs.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// No activity is started from the application context, so no install screen is opened for
		// the rejected file.
		assertNull(shadowOf(app).getNextStartedActivity());

		// with the server's version installed, the start goes straight on
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
		// A fresh LoadingActivity repeats the version check, now with the changed installed
		// version name.
		LoadingActivity again = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// Waits on versionInfo instead of the layout, because the layout stays gone when there is
		// no update to show.
		waitUntil(() -> again.versionInfo != null);
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, again.findViewById(R.id.loading_update_layout).getVisibility());

		// a newer version than the server's, whose first part has more digits
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "10.0.0";
		// Compared as text, "10.0.0" would sort below "2.1.0". Here the start goes straight on as
		// in the equal case, which shows the version parts are compared as numbers.
		LoadingActivity newer = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		waitUntil(() -> newer.versionInfo != null);
		assertEquals(MainActivity.class.getName(), shadowOf(newer).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void j62UpdateFromAbout() {
		// The "my" tab's content intent is taken from the tab spec and built into its own activity
		// through start().
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabMyActivity my = start(shadowOf(shadowOf(main.getTabHost()).getSpecByTag("my")).getContentAsIntent());
		my.findViewById(R.id.account_row_3).performClick();
		AboutusActivity about = start(shadowOf(my).getNextStartedActivity());
		// The about screen shows the installed version name after its fixed prefix.
		assertEquals("当前版本：V1.0", text(about, R.id.about_version_text));
		View banner = about.findViewById(R.id.about_banner_layout);
		// Clicking the update row starts the check, and the banner appears only once the server
		// has answered.
		about.findViewById(R.id.about_update_layout).performClick();
		waitUntil(() -> banner.getVisibility() == View.VISIBLE);
		// Unlike the loading screen, the about screen passes the apk address to an ACTION_VIEW
		// intent and uses no DownloadManager.
		about.findViewById(R.id.about_update_button).performClick();
		Intent open = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertTrue(open.getDataString().endsWith("/download/app-2.1.0.apk"));
		assertEquals(View.GONE, banner.getVisibility());

		// With the installed version equal to the server's, the next check finds nothing newer.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.1.0";
		about.findViewById(R.id.about_update_layout).performClick();
		// Waits for any toast, then checks only its fixed start and end, since the middle part
		// varies.
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("还没有"));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("的新版本"));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void j63MoneySaved() {
		// newUser logs in and adds the default address that orderOf reads for receive_id.
		newUser();
		// Orders one unit of goods 5 at standard 501 and reads the id of the first created order
		// from the reply.
		int order = call(a -> a.order_submit(orderOf(5, 501, 1))).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject().get("id").getAsInt();
		// The order is paid on the server so that it counts towards the saved amounts.
		assertTrue(server.payOrder(order));
		SaveMoneyActivity save = start(new Intent(app, SaveMoneyActivity.class));
		// The saved total and the rank info load independently, so the test waits for both.
		waitUntil(() -> SaveMoneyActivity.getSaveMoney(save) != null && SaveMoneyActivity.getRankInfo(save) != null);
		// Both the overall total and this user's amount come from the single paid order.
		assertEquals("￥10.00", text(save, R.id.ranks_total));
		assertEquals("￥10.00", text(save, R.id.ranks_amount));
		int rank = Integer.parseInt(text(save, R.id.ranks_mine));
		assertTrue(rank > 1); // the seeded user saved more
		ViewGroup month = (ViewGroup) save.findViewById(R.id.user_month_rank);
		ViewGroup year = (ViewGroup) save.findViewById(R.id.user_year_rank);
		// The year board is shown first; find() skips the hidden month board because it ignores
		// views that are not visible.
		assertEquals(View.GONE, month.getVisibility());
		assertNotNull(find(year, "￥10.00"));
		// The month and year buttons swap the two boards' visibility.
		save.findViewById(R.id.btn_month).performClick(); // 月榜
		assertEquals(View.VISIBLE, month.getVisibility());
		assertEquals(View.GONE, year.getVisibility());
		// The first row of the month board is numbered 1, and the user's amount appears on that
		// board.
		assertEquals("1", text(month.getChildAt(0), R.id.rank_no));
		assertNotNull(find(month, "￥10.00"));
		save.findViewById(R.id.btn_year).performClick(); // 年榜
		assertEquals(View.VISIBLE, year.getVisibility());

		// The title's right button opens the rules, whose left button finishes that screen.
		save.findViewById(R.id.btn_title_right).performClick();
		SaveMoneyRulesActivity rules = start(shadowOf(save).getNextStartedActivity());
		rules.findViewById(R.id.btn_title_left).performClick();
		assertTrue(rules.isFinishing());
	}

	@Test
	public void j64HomeTab() {
		TabHomeActivity home = start(new Intent(app, TabHomeActivity.class));
		ListView list = home.listView.getRefreshableView();
		// The list rows are filled from homeData, so nothing is checked before it is set.
		waitUntil(() -> home.homeData != null);
		assertEquals("广州", home.cityButton.getText().toString());
		assertNotNull(find(list, "幸运大转盘"));
		assertNotNull(find(list, "酒水品鉴专场"));
		assertNotNull(find(list, "周末荔枝园亲子采摘"));
		// This goods name appears on the goods tab but never in the home list.
		assertNull(find(list, "茅台镇酱香型白酒"));

		// clickRow picks the innermost view in a row that shows the text, so in a row with several
		// entries the click reaches the right one.
		clickRow(list, "周末荔枝园亲子采摘", R.id.recommend_layout);
		Intent signUp = shadowOf(home).getNextStartedActivity();
		assertEquals(SignUpViewActivity.class.getName(), signUp.getComponent().getClassName());
		// The sign-up intent carries the chosen entry as a parcelable HotRecommendType with id 4.
		assertEquals(4, ((HotRecommendType) signUp.getParcelableExtra("hotRecommendType")).id);
		clickRow(list, "酒水品鉴专场", R.id.recommend_layout);
		assertEquals(EventGoodsViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		clickRow(list, "幸运大转盘", R.id.turn_layout);
		assertEquals(TurntableActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// The same row also holds turn_button_1, which opens KillListActivity instead of the
		// turntable.
		clickRow(list, "幸运大转盘", R.id.turn_button_1);
		assertEquals(KillListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.search_layout).performClick();
		assertEquals(GoodsSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.cityButton.performClick();
		assertEquals(CityChooseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.coupon_button).performClick(); // logged out: the login prompt
		assertEquals(DialogActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void j64GoodsTab() {
		TabGoodsActivity goods = start(new Intent(app, TabGoodsActivity.class));
		// The list and search button are reached through static getters on TabGoodsActivity.
		ListView list = TabGoodsActivity.getListView(goods).getRefreshableView();
		Button filter = TabGoodsActivity.getSearchButton(goods);
		// The filter button stays disabled until the categories have loaded, so the test waits for
		// both the button and the first rows.
		waitUntil(() -> filter.isEnabled() && find(list, "茅台镇酱香型白酒") != null);
		View sorts = goods.findViewById(R.id.sort_container);
		// "全部商品" is the category selected on start.
		assertTrue(find(sorts, "全部商品").isSelected());
		assertNotNull(find(list, "中秋团圆礼盒"));

		// Choosing a category reloads the list asynchronously; the test waits until the old item
		// is gone and a new one is present.
		find(sorts, "生鲜").performClick();
		waitUntil(() -> find(list, "茅台镇酱香型白酒") == null && find(list, "从化桂味荔枝") != null);
		assertNotNull(find(list, "秒杀·阳澄湖大闸蟹"));
		clickRow(list, "从化桂味荔枝", R.id.iv_goods_item_left);
		Intent view = shadowOf(goods).getNextStartedActivity();
		assertEquals(GoodsViewActivity.class.getName(), view.getComponent().getClassName());
		// The goods view intent carries the goods id under "goods_id".
		assertEquals(4, view.getIntExtra("goods_id", 0));
		filter.performClick();
		Intent search = shadowOf(goods).getNextStartedActivity();
		assertEquals(GoodsSearchActivity.class.getName(), search.getComponent().getClassName());
		// The search intent carries the selected category's id, 2, under "id".
		assertEquals(2, search.getIntExtra("id", -1));

		// a category chosen from outside (shopkill_id) selects its button and lists that category
		app.sendBroadcast(new Intent("com.selmerix.shop.kill").putExtra("shopkill_id", 3));
		waitUntil(() -> find(list, "从化桂味荔枝") == null && find(list, "商务茶礼套装") != null);
		assertTrue(find(sorts, "礼品").isSelected());
		assertNull(find(list, "茅台镇酱香型白酒"));
	}

	@Test
	public void j64EventTab() {
		// The event tab is started directly with an empty intent.
		TabEventActivity events = start(new Intent(app, TabEventActivity.class));
		ListView list = TabEventActivity.getListView(events).getRefreshableView();
		waitUntil(() -> find(list, "周末荔枝园亲子采摘") != null);
		View sorts = events.findViewById(R.id.sort_container);
		assertTrue(find(sorts, "全部活动").isSelected());
		View filter = events.findViewById(R.id.filter_button);
		// The filter button is enabled once the first list has loaded.
		assertTrue(filter.isEnabled());

		// Choosing the 品鉴 category reloads the list; the wait covers both the old item leaving and
		// the new one arriving.
		find(sorts, "品鉴").performClick();
		waitUntil(() -> find(list, "周末荔枝园亲子采摘") == null && find(list, "红酒品鉴会") != null);
		assertNotNull(find(list, "酒水品鉴专场"));
		clickRow(list, "红酒品鉴会", R.id.bt_check);
		Intent open = shadowOf(events).getNextStartedActivity();
		assertEquals(SignUpViewActivity.class.getName(), open.getComponent().getClassName());
		// The chosen event reaches the sign-up screen as a HotRecommendType with id 5.
		assertEquals(5, ((HotRecommendType) open.getParcelableExtra("hotRecommendType")).id);
		filter.performClick();
		Intent search = shadowOf(events).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		// The event search intent carries the selected category's id, 3, under "id".
		assertEquals(3, search.getIntExtra("id", -1));
	}

	@Test
	public void j64EventCouponsAndSearch() {
		EventCouponListActivity coupons = start(new Intent(app, EventCouponListActivity.class));
		ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		// The coupon list shows coupons only, so event names from the other lists are absent.
		waitUntil(() -> find(list, "生鲜10元券（100积分兑换）") != null);
		assertNull(find(list, "酒水品鉴专场"));
		clickRow(list, "生鲜10元券（100积分兑换）", R.id.relative_tag);
		Intent coupon = shadowOf(coupons).getNextStartedActivity();
		assertEquals(CouponsViewActivity.class.getName(), coupon.getComponent().getClassName());
		// The coupon view receives the chosen coupon as a HotRecommendType with id 3.
		assertEquals(3, ((HotRecommendType) coupon.getParcelableExtra("hotRecommendType")).id);

		coupons.findViewById(R.id.bt_back).performClick(); // 搜索
		SearchActivity search = start(shadowOf(coupons).getNextStartedActivity());
		ListView results = SearchActivity.getResultListView(search).getRefreshableView();
		// A keyword that matches nothing shows the empty layout instead of rows.
		SearchActivity.getKeywordInput(search).setText("没有这种活动");
		search.findViewById(R.id.search_btn).performClick();
		View empty = search.findViewById(R.id.empty_layout);
		waitUntil(() -> empty.getVisibility() == View.VISIBLE);
		SearchActivity.getKeywordInput(search).setText("荔枝");
		search.findViewById(R.id.search_btn).performClick();
		waitUntil(() -> find(results, "周末荔枝园亲子采摘") != null);
		// A search that finds results hides the empty layout again.
		assertEquals(View.GONE, empty.getVisibility());
		assertNull(find(results, "红酒品鉴会"));
		clickRow(results, "周末荔枝园亲子采摘", R.id.bt_check);
		assertEquals(SignUpViewActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

		coupons.findViewById(R.id.bt_menu).performClick(); // 返回
		assertTrue(coupons.isFinishing());
	}

	@Test
	public void j64FlashSaleAndGoodsSubmit() {
		// The flash sale list shows only flash sale goods, never the plain goods.
		GoodsKillActivity kill = start(new Intent(app, GoodsKillActivity.class));
		ListView list = ((PullToRefreshListView) kill.findViewById(R.id.goods_list)).getRefreshableView();
		waitUntil(() -> find(list, "秒杀·阳澄湖大闸蟹") != null);
		assertNotNull(find(list, "限时秒杀·浓香型白酒"));
		assertNull(find(list, "茅台镇酱香型白酒"));
		// message_chat_img in the row opens the goods view for goods 3.
		clickRow(list, "限时秒杀·浓香型白酒", R.id.message_chat_img);
		Intent view = shadowOf(kill).getNextStartedActivity();
		assertEquals(GoodsViewActivity.class.getName(), view.getComponent().getClassName());
		assertEquals(3, view.getIntExtra("goods_id", 0));
		kill.findViewById(R.id.search_close).performClick(); // 搜索
		assertEquals(GoodsSearchActivity.class.getName(), shadowOf(kill).getNextStartedActivity().getComponent().getClassName());
		kill.findViewById(R.id.title_tab_button).performClick(); // 返回
		assertTrue(kill.isFinishing());

		// GoodsSubmitActivity is started with no extras; only its back button is exercised.
		GoodsSubmitActivity submit = start(new Intent(app, GoodsSubmitActivity.class));
		submit.findViewById(R.id.title_tab_button).performClick();
		assertTrue(submit.isFinishing());
	}

	@Test
	public void j64SubmitOrder() {
		newUser();
		// Each cart row is {goods, number, standard, flag}; the second row carries flag 1.
		cart(new int[] {5, 2, 501, 0}, new int[] {1, 1, 102, 1}); // the second is sold out (flagged)
		// The server's default address is passed as the "address" extra.
		SubmitActivity submit = start(new Intent(app, SubmitActivity.class).putExtra("address", defaultAddress()));
		// goodsSubList is set once the server has checked the cart goods for this address.
		waitUntil(() -> submit.goodsSubList != null);
		View shops = submit.findViewById(R.id.layout_shops);
		assertNotNull(find(shops, "增城迟菜心"));
		// The flagged goods is left out of the shops list.
		assertNull(find(shops, "茅台镇酱香型白酒"));
		// The screen's total, 67.80, is the same amount the server later stores as pay_money.
		assertEquals("67.80", text(submit, R.id.tv_12));

		// picking the address again re-checks the valid goods only
		submit.findViewById(R.id.tv_pay_toast).performClick();
		// The address picker is opened with address_type 1; the undeliverable-address case below
		// opens it the same way.
		Intent pick = shadowOf(submit).getNextStartedActivity();
		assertEquals(1, pick.getIntExtra("address_type", 0));
		Activity addresses = start(pick);
		ListView list = ((PullToRefreshListView) addresses.findViewById(R.id.address_list_view)).getRefreshableView();
		// The wait is for the picker's rows to load before one is clicked.
		waitUntil(() -> rows(list).size() > 1);
		// The old reference is kept so the reload can be detected by identity, since the list is
		// replaced.
		Object before = submit.goodsSubList;
		rows(list).get(0).findViewById(R.id.address_modify).performClick();
		waitUntil(() -> submit.goodsSubList != before);
		// Only one suborder results, because the flagged goods is never sent again.
		assertEquals(1, submit.suborders.size());
		assertNull(find(shops, "茅台镇酱香型白酒"));

		assertEquals(View.GONE, submit.findViewById(R.id.rl_nodata).getVisibility());

		// no balance to use: Alipay pays the rest; its stand-in answers unpaid, the order stays unpaid
		submit.findViewById(R.id.bt_order_usedpoint).performClick();
		// The unpaid answer ends in this toast.
		waitUntil(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast()));
		// The local cart is emptied and the clear broadcast is sent even though the payment did
		// not finish.
		assertEquals(0, new DBCart(app).getItems().size());
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.selmerix.cart.clear".equals(i.getAction())));
		Intent success = shadowOf(submit).getNextStartedActivity();
		assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
		// The success screen is opened with type 1.
		assertEquals(1, success.getIntExtra("type", 0));
		// The user's newest order has the same number the screen kept from the submit reply.
		JsonObject mine = call(a -> a.get_order_lists(0, 1, 10)).getAsJsonArray().get(0).getAsJsonObject();
		assertEquals(submit.orderList.orders.get(0).no, mine.get("no").getAsString());
		JsonObject order = call(a -> a.order_detail(mine.get("id").getAsInt())).getAsJsonObject();
		// The server keeps the order with status 1 and the amount the screen showed.
		assertEquals(1, order.get("status").getAsInt());
		assertEquals("67.80", order.get("pay_money").getAsString());
	}

	@Test
	public void legacyScreenChecks() {
		// event search: a keyword is required
		SearchActivity search = start(new Intent(app, SearchActivity.class).putExtra("id", 0));
		// A keyword of spaces alone counts as empty, so the input is trimmed before the check.
		SearchActivity.getKeywordInput(search).setText("  ");
		search.findViewById(R.id.search_btn).performClick();
		assertEquals("请输入要搜索的活动！", ShadowToast.getTextOfLatestToast());
		// tabEventList stays null because no request was made.
		assertNull(search.tabEventList);

		// SubmitActivity: the account has 50 points (sign-up gift), this order allows 20
		newUser();
		// A single valid cart row gives an order that allows 20 points.
		cart(new int[] {5, 2, 501, 0});
		SubmitActivity submit = start(new Intent(app, SubmitActivity.class).putExtra("address", defaultAddress()));
		waitUntil(() -> submit.goodsSubList != null);
		submit.findViewById(R.id.layout_shops).findViewById(R.id.tv_point_used).performClick();
		assertEquals(View.VISIBLE, submit.findViewById(R.id.ll_order_usedpoint).getVisibility());
		EditText points = (EditText) submit.findViewById(R.id.copon_type);
		// 60 is above the account's 50 points, so the account check fails first.
		points.setText("60");
		submit.findViewById(R.id.bt_order_usingpoint).performClick();
		assertEquals("您输入的积分不能大于账户积分", ShadowToast.getTextOfLatestToast());
		// 30 is within the 50 account points but above the order's 20, so the order limit fails.
		points.setText("30");
		submit.findViewById(R.id.bt_order_usingpoint).performClick();
		assertEquals("您输入的积分不能大于当前订单最多使用积分", ShadowToast.getTextOfLatestToast());
		// Closes the points panel without using any points.
		submit.findViewById(R.id.pop_cancel_btn).performClick();

		View submitButton = submit.findViewById(R.id.bt_order_usedpoint);
		submit.findViewById(R.id.bt_8).performClick(); // company invoice, no name
		submitButton.performClick();
		assertEquals("请输入单位全称！", ShadowToast.getTextOfLatestToast());
		submit.findViewById(R.id.bt_7).performClick();
		submit.findViewById(R.id.bt_1).performClick(); // no balance
		submit.findViewById(R.id.bt_2).performClick(); // and no Alipay
		submitButton.performClick();
		assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
		// the screen's own fields, which no choice on it leaves unset
		submit.suborders.get(0).shipping_method = 0;
		// The checks run in a fixed order: payment method, then shipping method, then delivery
		// time. Each message appears only once the earlier fields pass.
		submitButton.performClick();
		assertEquals("请选择送货方式！", ShadowToast.getTextOfLatestToast());
		submit.deliveryTime = 0;
		submitButton.performClick();
		assertEquals("请选择送货时间!", ShadowToast.getTextOfLatestToast());
		assertTrue(submitButton.isEnabled()); // nothing was sent

		// no valid goods: only a sold-out (flagged) one
		new DBCart(app).clear();
		cart(new int[] {1, 1, 102, 1});
		SubmitActivity empty = start(new Intent(app, SubmitActivity.class).putExtra("address", defaultAddress()));
		// The empty view is visible straight after setup with no wait, so the no-valid-goods case
		// is found before any request.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_nodata).getVisibility());
		assertEquals("亲，没有有效的商品哟！", text(empty, R.id.empty_layout_text));

		// the server's 500: the supplier does not deliver to the address; the button picks another
		new DBCart(app).clear();
		cart(new int[] {5, 1, 501, 0});
		AddressType hangzhou = new AddressType();
		// Adds a second address in another city whose id alone is sent to the screen.
		hangzhou.id = call(a -> a.add_address("西湖区", "浙江省", 3, "杭州市", 301, "文三路2号", "王五", "13900000000", 0))
				.getAsJsonObject().get("id").getAsInt();
		SubmitActivity far = start(new Intent(app, SubmitActivity.class).putExtra("address", hangzhou));
		View noData = far.findViewById(R.id.rl_nodata);
		waitUntil(() -> noData.getVisibility() == View.VISIBLE);
		// The message from the server's 500 names the supplier and the address city.
		assertEquals("乡野生鲜暂不支持配送到杭州市,请重新选择送货地址", text(far, R.id.empty_layout_text));
		far.findViewById(R.id.btn_reload).performClick();
		// The reload button opens the address picker in the same mode as the address row.
		assertEquals(1, shadowOf(far).getNextStartedActivity().getIntExtra("address_type", 0));
	}

	// ---- helpers ----

	/** Runs one Api call for the test's own setup and returns its data (failing on a refusal). */
	private JsonElement call(Consumer<Api> request) {
		// ok() from AppTestCase returns the reply text, which is parsed into a tree for the caller
		// to navigate.
		return JsonParser.parseString(ok(request));
	}

	private AddressType defaultAddress() {
		// The user_default reply wraps the address in its message field.
		return new Gson().fromJson(call(a -> a.user_default()), AddressDefault.class).message;
	}

	/** Fills the local cart with {goods, number, standard, flag} rows. */
	private void cart(int[]... rows) {
		// Each row is added with flag 0, and then update writes its real flag.
		DBCart db = new DBCart(app);
		for (int[] r : rows) {
			db.newItem(r[0], r[1], r[2], 0);
			db.update(r[0], r[1], r[2], r[3]);
		}
	}

	/** Signs up a fresh user (logged in, 50 points, no money) with a default address in 广州; returns the address id. */
	private int newUser() {
		// signUp returns the new phone number, which is reused as the address phone; the address
		// id comes from the add_address reply.
		String tel = signUp();
		return call(a -> a.add_address("天河区", "广东省", 2, "广州市", 201, "体育西路2号", "王五", tel, 1)).getAsJsonObject().get("id").getAsInt();
	}

	/**
	 * Needs a logged-in user with a default address, because receive_id is read from user_default;
	 * supplier 2 and shipping method 1 are fixed in the text.
	 */
	private String orderOf(int goods, int standard, int num) {
		int address = defaultAddress().id;
		return String.format("{\"receive_id\":%d,\"receive_time_id\":1,\"mode_of_payment\":1,\"user_balance\":0,\"suborders\":"
				+ "[{\"supplier_id\":2,\"shipping_method\":1,\"shop\":[{\"shop_id\":%d,\"standard_id\":%d,\"shop_num\":%d}]}]}",
				address, goods, standard, num);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T start(Intent intent) {
		try {
			// The class is resolved from the intent's component name, so only explicit intents
			// work. The intent is passed so that its extras reach onCreate.
			return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The shown TextView with this text under root (list rows included), or null. */
	private static TextView find(View root, String text) {
		// Views that are not visible are skipped with their whole subtree, so a hidden board or
		// layout yields null.
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		// ListView is tested before the generic ViewGroup branch, which it would otherwise match,
		// so that its rows come from rows().
		if (root instanceof ListView) {
			for (View row : rows((ListView) root)) {
				TextView found = find(row, text);
				if (found != null) {
					return found;
				}
			}
		} else if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		} else if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the view clickId of the innermost part of a list row that shows the text. */
	private static void clickRow(ListView list, String text, int clickId) {
		// Rows are tried in the order rows() gives, and the first row with a match is clicked.
		for (View row : rows(list)) {
			View target = within(row, text, clickId);
			if (target != null) {
				target.performClick();
				return;
			}
		}
		// A missing row fails the test here instead of leaving the click silently undone.
		throw new AssertionError("no row shows " + text);
	}

	private static View within(View v, String text, int id) {
		// Children are searched first, so the deepest container showing the text wins. When it
		// lacks the id, findViewById returns null and the enclosing level tries its own.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View inner = within(((ViewGroup) v).getChildAt(i), text, id);
			if (inner != null) {
				return inner;
			}
		}
		// For a view that is not a ViewGroup, only this check runs.
		return find(v, text) != null ? v.findViewById(id) : null;
	}
}
