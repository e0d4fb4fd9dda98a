/*
 * Walks the home tab and the screens it opens under Robolectric: city choice, the home feed and
 * its banners, the category lists, daily check-in with its reminder alarm, invitations through
 * sharing, and goods search. Most tests begin with openHome, which saves 广州 as the city and builds
 * MainActivity and then the home tab from its tab intent. The tests check the intent started by
 * each click, the preferences, the broadcasts, the toasts and the alarms. The row, rowOf and
 * shownTexts helpers build list rows from their adapters and read the visible texts, so the checks
 * do not depend on which rows are laid out on screen. clearSettings undoes the location properties
 * and share settings that a test may set.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.other.OtherListActivity;
import com.selmerix.chuanmei.shop.KillListActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.type.Coupon;
import com.selmerix.chuanmei.widget.BannerLayout;
import com.selmerix.chuanmei.widget.BannerPagerItem;

/** Home jobs J12-J17: city, home feed, category lists, check-in, invitations and goods search. */
public class HomeJobsTest extends AppTestCase {

	@After
	public void clearSettings() {
		// Clearing these after every test means a position or a share failure set in one test
		// cannot carry over into the next, whatever order the tests run in.
		System.clearProperty("baidu.location.lat");
		System.clearProperty("baidu.location.lng");
		ShareSDK.clearTestSettings();
	}

	@Test
	public void j12ChooseTheCityFromTheHome() {
		TabHomeActivity2 home = openHome();
		// The home shows the city openHome saved, and its feed includes a goods listed for 广州.
		assertEquals("广州", home.cityButton.getText().toString());
		assertTrue(shownTexts(home.listView).contains("从化桂味荔枝"));

		// These properties supply the device position; with 39.91 and 116.40 the server names 北京
		// as the current city, and the latitude is saved to lat_address.
		System.setProperty("baidu.location.lat", "39.91");
		System.setProperty("baidu.location.lng", "116.40");
		home.cityButton.performClick();
		CityChooseActivity city = next(home, CityChooseActivity.class);
		waitUntil(() -> city.cityList.hotCity != null && city.cityList.hotCity.current_city != null);
		assertEquals("39.91", app.getPreference("lat_address"));
		View located = row(city.findViewById(R.id.listView), "当前定位城市");
		assertEquals("北京", ((TextView) located.findViewById(R.id.locate_text)).getText().toString());

		// Choosing the located city saves id 101 and its name, sends the city.update broadcast,
		// starts MainActivity and finishes the chooser.
		located.findViewById(R.id.select_city).performClick();
		assertEquals("101", app.getPreference("city_id"));
		assertEquals("北京", app.getPreference("city_name"));
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> "com.selmerix.city.update".equals(i.getAction())));
		assertEquals(MainActivity.class.getName(), shadowOf(city).getNextStartedActivity().getComponent().getClassName());
		assertTrue(city.isFinishing());
		// the home still open hears the broadcast and reloads for the new city
		waitUntil(() -> "北京".equals(home.cityButton.getText().toString())
				&& !shownTexts(home.listView).contains("从化桂味荔枝"));
		// After the reload the 广州 goods is gone and a goods listed for 北京 shows instead.
		assertTrue(shownTexts(home.listView).contains("茅台镇酱香型白酒"));
	}

	@Test
	public void j12WithoutALocationTheOpenCitiesStillList() {
		// No position properties are set here, because clearSettings removes them after each test.
		TabHomeActivity2 home = openHome();
		home.findViewById(R.id.home_tab_cate_container).performClick();
		CityChooseActivity city = next(home, CityChooseActivity.class);
		// no position from the device: the list asks again with -1,-1 and the server names no city
		waitUntil(() -> city.cityList.latitude == -1 && city.cityList.hotCity != null
				&& city.cityList.hotCity.current_city == null);
		// With no position the located row still reads 正在定位, while the open cities are listed
		// below it.
		assertTrue(shownTexts(city.findViewById(R.id.listView)).containsAll(List.of("正在定位", "广州", "深圳", "北京")));
		row(city.findViewById(R.id.listView), "深圳").findViewById(R.id.select_city).performClick();
		assertEquals("202", app.getPreference("city_id"));
		assertEquals("深圳", app.getPreference("city_name"));
	}

	@Test
	public void j13HomeFeedRowsOpenTheScreenTheirTypeNames() {
		TabHomeActivity2 home = openHome();
		List<String> feed = shownTexts(home.listView);
		assertTrue(feed.toString(), feed.containsAll(List.of("茅台镇酱香型白酒", "￥168.00", "节省130.00元",
				"酒水品鉴专场", "周末荔枝园亲子采摘", "萌萌哒，已经不能再往下看了哦！")));

		// banners: an event (info.type 1), a flash-sale goods (category 4), a web page
		shadowOf(Looper.getMainLooper()).idle();
		BannerLayout banners = home.listView.getRefreshableView().findViewById(R.id.bannerlayout);
		assertEquals(3, banners.items.size());
		// Each banner opens a different screen: the event, the flash-sale goods, and then a
		// browser intent for the promotion page.
		bannerPage(banners, 0).performClick();
		assertEquals(EventGoodsViewActivity.class.getName(), started(home));
		bannerPage(banners, 1).performClick();
		assertEquals(GoodsView2Activity.class.getName(), started(home));
		bannerPage(banners, 2).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertTrue(web.getDataString(), web.getDataString().endsWith("/promo/9.html"));

		// goods rows by type/category, the coupon row and hot rows by type
		row(home.listView, "茅台镇酱香型白酒").findViewById(R.id.click_item).performClick();
		assertEquals(GoodsViewActivity.class.getName(), started(home));
		row(home.listView, "品牌周·礼品专场").findViewById(R.id.click_item).performClick();
		assertEquals(GoodsPromotionActivity.class.getName(), started(home));
		row(home.listView, "限时秒杀·浓香型白酒").findViewById(R.id.click_item).performClick();
		assertEquals(GoodsView2Activity.class.getName(), started(home));
		row(home.listView, "酒水品鉴专场").findViewById(R.id.click_item).performClick();
		assertEquals(EventGoodsViewActivity.class.getName(), started(home));
		row(home.listView, "星河酒业满300减50优惠券").findViewById(R.id.click_item).performClick();
		assertEquals(com.selmerix.chuanmei.event.CouponsViewActivity.class.getName(), started(home));
		row(home.listView, "周末荔枝园亲子采摘").findViewById(R.id.click_item).performClick();
		assertEquals(SignUpViewActivity.class.getName(), started(home));
		// The coupon row is found by its data type; its image opens the other package's
		// CouponsViewActivity with a positive id, a different class from the one the coupon title
		// row opens.
		rowOf(home.listView, home.tabhomeList.mDataList, Coupon.class).findViewById(R.id.coupon_image).performClick();
		Intent coupon = shadowOf(home).getNextStartedActivity();
		assertEquals(com.selmerix.chuanmei.other.CouponsViewActivity.class.getName(), coupon.getComponent().getClassName());
		assertTrue(coupon.getIntExtra("id", 0) > 0);

		// pull down: page 1 again (count 10), the rows replaced, not doubled
		int rows = home.tabhomeList.mDataList.size();
		Object firstRow = home.tabhomeList.mLVIsList.get(0);
		pullDown(home.listView);
		assertEquals(1, home.tabhomeList.page);
		waitUntil(() -> home.tabhomeList.mLVIsList.get(0) != firstRow && !home.listView.isRefreshing());
		assertEquals(rows, home.tabhomeList.mDataList.size());
	}

	@Test
	public void j14CategoryButtonsOpenTheirLists() {
		TabHomeActivity2 home = openHome();
		// The category buttons sit in the row that shows 其他.
		View title = row(home.listView, "其他");
		title.findViewById(R.id.jiulan).performClick();
		assertEquals(KillListActivity.class.getName(), started(home));
		int[] buttons = { R.id.shaoli, R.id.qingxi, R.id.jiankang, R.id.qita };
		// The four buttons send types 2 to 5 in order: shaoli 2, qingxi 3, jiankang 4 and qita 5.
		for (int i = 0; i < buttons.length; i++) {
			title.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(OtherListActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(i + 2, next.getIntExtra("type", 0));
		}

		// The type 2 list has the title 周末去哪儿 and one banner; its event row passes type 2 on to
		// the event screen.
		title.findViewById(R.id.shaoli).performClick();
		OtherListActivity list = next(home, OtherListActivity.class);
		waitUntil(() -> list.otherList != null && list.otherList.recommendList != null);
		assertEquals("周末去哪儿", ((TextView) list.findViewById(R.id.title)).getText().toString());
		assertEquals(1, list.banners.size());
		View event = row(list.findViewById(R.id.listview), "酒水品鉴专场");
		event.findViewById(R.id.pictureImageView).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(EventGoodsViewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("type", 0));
	}

	@Test
	public void j15DailyCheckIn() {
		TabHomeActivity2 home = openHome();
		// logged out: the login prompt
		home.findViewById(R.id.btn_login_nav).performClick();
		assertEquals(DialogActivity.class.getName(), started(home));

		signUp();
		home.findViewById(R.id.btn_login_nav).performClick();
		FirstLoginActivity sign = next(home, FirstLoginActivity.class);
		TextView points = sign.findViewById(R.id.pointsText);
		// The screen is read only once the records and both point texts have arrived.
		waitUntil(() -> sign.signRecords != null && points.getText().length() > 0
				&& ((TextView) sign.findViewById(R.id.signedText)).getText().length() > 0);
		assertEquals("5 分", points.getText().toString());
		assertEquals("+50分", ((TextView) sign.findViewById(R.id.signedText)).getText().toString());
		assertEquals("+10分", ((TextView) sign.findViewById(R.id.signCountText)).getText().toString());
		assertEquals("+5分", ((TextView) sign.findViewById(R.id.title)).getText().toString());

		// prevMonth is the check-in button: after success it is disabled, shows tomorrow's 6
		// points, sends the everyday broadcast, and login_time is within the last minute.
		Button checkIn = sign.findViewById(R.id.prevMonth);
		checkIn.performClick();
		waitUntil(() -> !checkIn.isEnabled());
		assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());
		assertEquals("明日签到6分", checkIn.getText().toString());
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> "com.selmerix.everyday".equals(i.getAction())));
		long loginTime = app.getPref().getLong("login_time", 0);
		assertTrue(System.currentTimeMillis() - loginTime < 60000);
		// today's cell in the calendar is marked
		waitUntil(() -> sign.signRecords.size() == 1);
		GridView calendar = sign.calendarGrid;
		View today = row(calendar, String.valueOf(java.time.LocalDate.now().getDayOfMonth()));
		assertTrue(today.isSelected());
	}

	@Test
	public void j15ReminderFollowsTheSwitch() {
		signUp();
		// Once signed up, the created service schedules exactly one alarm.
		LemaService service = Robolectric.buildService(LemaService.class).create().get();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

		TabHomeActivity2 home = openHome();
		home.findViewById(R.id.btn_login_nav).performClick();
		FirstLoginActivity sign = next(home, FirstLoginActivity.class);
		// signButton is the reminder switch, and its selected state means the reminder is on.
		View reminder = sign.findViewById(R.id.signButton);
		assertTrue(reminder.isSelected());
		// Turning it off shows a toast and stores sign_flag false; the alarm is gone only after
		// the looper has run.
		reminder.performClick();
		assertEquals("关闭签到提醒", ShadowToast.getTextOfLatestToast());
		assertFalse(app.getPref().getBoolean("sign_flag", true));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());

		reminder.performClick();
		assertEquals("开启签到提醒", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

		// the alarm goes off: not signed today, so the reminder shows
		shadowOf(alarms).fireAlarm(shadowOf(alarms).getScheduledAlarms().get(0));
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		// Only the service object is kept, not a controller, so onDestroy is called on it
		// directly.
		service.onDestroy();
	}

	@Test
	public void j16InviteFriends() {
		signUp();
		TabHomeActivity2 home = openHome();
		home.findViewById(R.id.btn_login_nav).performClick();
		FirstLoginActivity sign = next(home, FirstLoginActivity.class);
		sign.findViewById(R.id.layout).performClick();
		InviteFriendActivity invite = next(sign, InviteFriendActivity.class);

		List<Message> results = new ArrayList<>();
		// The activity's callback is wrapped, so each message is copied before the original is
		// handled. ArrayList.add always returns true, so the original callback always runs, and
		// its result is what the wrapper returns.
		Handler.Callback own = invite.shareCallback;
		invite.shareCallback = m -> results.add(Message.obtain(m)) && own.handleMessage(m);
		invite.findViewById(R.id.wechat).performClick();
		waitUntil(() -> results.size() == 1);
		// The first result carries arg1 1 and the Wechat platform as its obj.
		assertEquals(1, results.get(0).arg1);
		assertEquals("Wechat", ((Platform) results.get(0).obj).getName());

		// A share failure set for SinaWeibo makes the second share fail, and the failure dialog's
		// title and message then show in the window.
		ShareSDK.setShareFailure("SinaWeibo", new RuntimeException("network down"));
		invite.findViewById(R.id.weibo).performClick();
		waitUntil(() -> results.size() == 2);
		assertTrue(shownTexts(invite.getWindow().getDecorView()).containsAll(List.of("提示", "分享失败")));
	}

	@Test
	public void j17SearchByTagOrKeyword() {
		TabHomeActivity2 home = openHome();
		home.findViewById(R.id.serach_btn).performClick();
		GoodsSearchActivity search = next(home, GoodsSearchActivity.class);
		View tags = search.findViewById(R.id.loading_layout);
		// The tag texts in loading_layout arrive asynchronously, so the tag is clicked only after
		// it shows.
		waitUntil(() -> shownTexts(tags).contains("红酒"));
		findText(tags, "红酒").performClick();
		waitUntil(() -> search.goodsList.mDataList.size() > 0);
		View goods = row(search.findViewById(R.id.goods_list), "法国波尔多干红葡萄酒");
		goods.findViewById(R.id.iv_goods_item_left).performClick();
		assertEquals(GoodsViewActivity.class.getName(), started(search));

		EditText keyword = search.findViewById(R.id.key_word_input);
		keyword.setText("荔枝");
		// search_close is the button that runs the keyword search.
		search.findViewById(R.id.search_close).performClick();
		waitUntil(() -> search.goodsList.mDataList.size() > 0);
		assertTrue(shownTexts(search.findViewById(R.id.goods_list)).contains("从化桂味荔枝"));
	}

	@Test
	public void j17SearchChecksTheKeywordAndFallsBackToHotGoods() {
		TabHomeActivity2 home = openHome();
		home.findViewById(R.id.serach_btn).performClick();
		GoodsSearchActivity search = next(home, GoodsSearchActivity.class);
		EditText keyword = search.findViewById(R.id.key_word_input);
		// Both an empty keyword and one of spaces only are refused, and goodsList stays null.
		for (String blank : new String[] { "", "   " }) {
			keyword.setText(blank);
			search.findViewById(R.id.search_close).performClick();
			assertEquals("请输入要搜索的商品！", ShadowToast.getTextOfLatestToast());
			assertEquals(null, search.goodsList);
		}

		// nothing matches: the server refuses, the list shows the hot goods under its title row
		keyword.setText("火星陨石");
		search.findViewById(R.id.search_close).performClick();
		waitUntil(() -> search.goodsList.mDataList.size() > 0);
		assertTrue(search.goodsList.titleSelected);
		List<String> shown = shownTexts(search.findViewById(R.id.goods_list));
		assertTrue(shown.toString(), shown.contains("从化桂味荔枝"));
	}

	// ---- helpers ----

	/** A pull-down gesture on a pull-to-refresh list: a finger drawn 300 px down from inside it. */
	private static void pullDown(View list) {
		// The finger goes down at y 150 and moves in 50 px steps from 200 to 450, so the pull is
		// 300 px. Each event's time is offset by its y in ms, and the up event comes at 500 ms.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
		for (int y = 200; y <= 450; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 450, 0));
	}

	/** The page of the banner pager that shows the banner at that position. */
	private static View bannerPage(BannerLayout banner, int position) {
		ViewPager pager = BannerLayout.getViewPager(banner);
		// Jumping without a smooth scroll lays out the page right away; pages are matched to the
		// banner by identity, not by child index.
		pager.setCurrentItem(position, false);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (BannerPagerItem.getBanner((BannerPagerItem) page) == banner.items.get(position)) {
				return page;
			}
		}
		throw new AssertionError("no banner page " + position);
	}

	/** The row of a list made for the first data item of that type. */
	private static View rowOf(PullToRefreshListView list, List<Object> data, Class<?> type) {
		// Adapter positions include the list's header views, so the data index is offset by
		// getHeaderViewsCount.
		for (int i = 0; i < data.size(); i++) {
			if (type.isInstance(data.get(i))) {
				ListView view = list.getRefreshableView();
				return view.getAdapter().getView(view.getHeaderViewsCount() + i, null, view);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + " row");
	}

	/** The program's start after the first run: MainActivity, then its home tab's screen. */
	private TabHomeActivity2 openHome() {
		// The city is saved before MainActivity is built; the home screen is then built from the
		// intent its tab spec holds.
		app.setPreference("city_id", "201");
		app.setPreference("city_name", "广州");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent tab = shadowOf(shadowOf(main.getTabHost()).getSpecByTag("home")).getContentAsIntent();
		TabHomeActivity2 home = Robolectric.buildActivity(TabHomeActivity2.class, tab).setup().get();
		waitUntil(() -> home.tabhomeList.homeData != null);
		return home;
	}

	/** The class of the screen the activity started last. */
	private static String started(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Returns null when nothing has been started, so a missing screen shows as a failed
		// equality and not as an exception.
		return next == null ? null : next.getComponent().getClassName();
	}

	/** The row of a list (made by its adapter, listeners attached) that shows the text. */
	private static View row(View list, String text) {
		// Each row is built fresh from the adapter with a null convertView, so rows that are off
		// screen are found too; the first row showing the text is returned.
		AdapterView<?> view = list instanceof PullToRefreshListView
				? ((PullToRefreshListView) list).getRefreshableView() : (AdapterView<?>) list;
		Adapter a = view.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			View r = a.getView(i, null, view);
			if (shownTexts(r).contains(text)) {
				return r;
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	/** The shown texts under a view, list rows included. */
	private static List<String> shownTexts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// A view that is not visible is skipped together with everything under it.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and edit texts are also TextViews, so their labels and contents are collected
		// too.
		if (v instanceof TextView) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof AdapterView) {
			// An AdapterView is read through its adapter rather than its children, so every row
			// counts, including those not laid out; a null adapter adds nothing.
			Adapter a = ((AdapterView<?>) v).getAdapter();
			for (int i = 0; a != null && i < a.getCount(); i++) {
				collect(a.getView(i, null, (ViewGroup) v), out);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
