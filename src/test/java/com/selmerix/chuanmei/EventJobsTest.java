/*
 * Drives the event screens end to end under Robolectric, in the program's own activities. Most
 * tests start a fresh logged-in user, open the home feed for a city id, and tap the row of an
 * event id; others open a screen directly from an intent holding only an "id" extra. Each click's
 * started intent is fed to open, which builds the target activity. Checks then wait on the
 * asynchronous loads and read screen text, toasts, sent broadcasts and the server's own lists
 * through ok(...). Share results and Alipay answers come from test settings that the @After method
 * resets, so a failure or pay result set in one test cannot leak into the next.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.app.sdk.AliPay;
import com.selmerix.chuanmei.db.DBHistory;
import com.selmerix.chuanmei.event.CouponsViewActivity;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.event.EventSubmitActivity;
import com.selmerix.chuanmei.event.SignUpSubmitActivity;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.type.Coupon;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.user.CouponsListActivity;
import com.selmerix.chuanmei.user.EventSignUpActivity;
import com.selmerix.chuanmei.user.OtherCouponsListActivity;
import com.zalritor.widget.MSPullListView;

import cn.sharesdk.framework.ShareSDK;

/** Events (J29-J34): goods specials, event coupons, sign-ups and their fees, cash coupons. */
public class EventJobsTest extends AppTestCase {

	/**
	 * Runs after every test, whether it passed or not, so a share failure set by
	 * failedShareClaimsNothing or the "9000" pay result set in J33 never reaches a later test.
	 */
	@After
	public void resetStandIns() {
		ShareSDK.clearTestSettings();
		AliPay.resetForTest();
	}

	// ---- J29 ----

	@Test
	@SuppressWarnings("unchecked")
	public void j29_eventGoodsSpecialFromHomeHotRow() {
		// Clearing the token first makes signUp create a new account, so the user has no balance
		// and nothing collected or claimed.
		newUser();
		// home("201") loads the feed for city 201, and tapHotRow finds the HotRecommendType row
		// with id 1 and returns the intent its tap started.
		EventGoodsViewActivity view = open(EventGoodsViewActivity.class, tapHotRow(home("201"), 1));
		// The wait treats the "bottom" entry in the data list as the sign that every row of the
		// special has arrived.
		waitUntil(() -> view.goodsList != null && view.goodsList.mDataList.contains("bottom"));
		assertEquals("酒水品鉴专场", text(view, R.id.title_tv));
		// Row 1 holds a List of GoodsListType (the cast below relies on this), and its first goods
		// fills this row view.
		View goods = row(view.goodsList, 1);
		assertEquals(((List<GoodsListType>) view.goodsList.mDataList.get(1)).get(0).title,
				text(goods, R.id.event_goods_list_item_title));
		goods.findViewById(R.id.event_goods_list_item_img).performClick();
		// Tapping the image starts a screen whose class name contains ".goods.Goods"; only that
		// part of the name is checked.
		assertTrue(shadowOf(view).getNextStartedActivity().getComponent().getClassName().contains(".goods.Goods"));
		// The discount is the sale price over the list price in tenths: 399.00 / 699.00 = 0.5708,
		// shown as 5.7.
		assertEquals("5.7折", text(row(view.goodsList, 2), R.id.event_goods_list_item_sale)); // 399.00 of 699.00

		view.findViewById(R.id.btnFav).performClick();
		waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(view.findViewById(R.id.btnFav).isSelected());
		// Reads the server's first page of 10 collected items, which must now hold the special's
		// title.
		assertTrue(ok(a -> a.my_activity_collect(1, 10)).contains("\"title\":\"酒水品鉴专场\""));

		// a reply that doesn't parse keeps the event's history entry
		view.detailCallBack.onSuccess("[]");
		// History entry id 1 is the event opened above.
		assertEquals(1, new DBHistory(app).getItems(0, 0).get(0).id);
	}

	// ---- J30 ----

	@Test
	public void j30_claimEventCouponsSeeCodeAndShareToClaim() {
		newUser();
		CouponsViewActivity view = open(CouponsViewActivity.class, tapHotRow(home("201"), 2));
		// couponDetail stays null until the detail request has been answered, so clicks before
		// that would act on an empty screen.
		waitUntil(() -> view.couponDetail != null);
		assertEquals("免费领取优惠券", text(view, R.id.tv_goods_price));

		// The first click on an unclaimed free coupon claims it.
		view.findViewById(R.id.qr_code).performClick();
		waitUntil(() -> "优惠券已领取".equals(text(view, R.id.tv_goods_price)));
		assertEquals("优惠券领取成功！", ShadowToast.getTextOfLatestToast());
		// The claim must also send the point-update broadcast.
		assertNotNull(sent("com.selmerix.point.update"));

		// Once claimed, the same button opens the user's coupon list instead of claiming again.
		view.findViewById(R.id.qr_code).performClick();
		CouponsListActivity list = open(CouponsListActivity.class, shadowOf(view).getNextStartedActivity());
		MSPullListView rows = list.couponsList;
		// Waits for at least two entries before row 0 is read.
		waitUntil(() -> rows.mDataList.size() > 1);
		// The claimed coupon's number is eight characters of digits or uppercase A-F.
		assertTrue(text(row(rows, 0), R.id.coupons_list_item_number).matches("[0-9A-F]{8}"));

		// a coupon claimed by sharing (Shenzhen's feed): the claim follows the share's success
		CouponsViewActivity shared = open(CouponsViewActivity.class, tapHotRow(home("202"), 6));
		waitUntil(() -> shared.couponDetail != null);
		assertEquals("分享后领取优惠券", text(shared, R.id.tv_goods_price));
		shared.findViewById(R.id.qr_code).performClick();
		// The claim is only made after the share reports success; with the default share settings
		// it does.
		pickPlatform("WechatMoments");
		waitUntil(() -> "优惠券已领取".equals(text(shared, R.id.tv_goods_price)));
	}

	// ---- J31 ----

	@Test
	public void j31_signUpForFreeEventFromHomeHotRow() {
		newUser();
		// Event 4 is a free event, so signing up needs no pay screen.
		SignUpViewActivity view = open(SignUpViewActivity.class, tapHotRow(home("201"), 4));
		waitUntil(() -> view.hotType != null);
		// info_layout opens the sign-up form for a logged-in user.
		view.findViewById(R.id.info_layout).performClick();
		SignUpSubmitActivity submit = open(SignUpSubmitActivity.class, shadowOf(view).getNextStartedActivity());

		// fill types the name and phone and taps submit in one call.
		fill(submit, "张三", "13912345678");
		// The agreement layout showing is the sign that the server accepted the sign-up.
		waitUntil(() -> submit.findViewById(R.id.agreement_layout).getVisibility() == View.VISIBLE);
		assertNotNull(sent("com.selmerix.event.apply"));
		// After a successful free sign-up, this button leads to the user's own sign-up list.
		submit.findViewById(R.id.dialog_submit_btn).performClick();
		assertEquals(EventSignUpActivity.class.getName(),
				shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
		// The server's list of the user's sign-ups must hold the name typed above.
		assertTrue(ok(a -> a.my_apply(1, 10)).contains("\"name\":\"张三\""));

		// Feeds the screen's callback a reply it cannot parse, as J29 does for the special.
		view.activityInfoCallBack.onSuccess("[]");
		// History entry id 4 is the event opened above.
		assertEquals(4, new DBHistory(app).getItems(0, 0).get(0).id);
	}

	// ---- J32 ----

	@Test
	public void j32_payEventFeeFromBalanceOrThroughAlipay() {
		// Balance 60.00 covers the 50.00 fee; after paying, 60.00 - 50.00 = 10.00, which the last
		// check reads back.
		server.topUp(newUser(), "60.00");
		EventSubmitActivity pay = open(EventSubmitActivity.class, signUpForPaidEvent());
		// Snapshot taken before paying: pay_status 1 here, 2 after the balance payment.
		String before = ok(a -> a.my_apply(1, 10));
		pay.findViewById(R.id.submit_btn).performClick();
		// Paying from balance finishes the pay screen.
		waitUntil(pay::isFinishing);
		assertEquals("支付成功，报名费已从余额扣除", ShadowToast.getTextOfLatestToast());
		assertNotNull(sent("event.signup.success"));
		assertTrue(before.contains("\"pay_status\":1"));
		String after = ok(a -> a.my_apply(1, 10));
		assertTrue(after.contains("\"pay_status\":2"));
		assertTrue(after.contains("\"user_available_money\":\"10.00\""));

		// no balance: Alipay gets the fee and, as the stand-in does by default, answers unpaid
		newUser();
		EventSubmitActivity alipay = open(EventSubmitActivity.class, signUpForPaidEvent());
		alipay.findViewById(R.id.submit_btn).performClick();
		waitUntil(alipay::isFinishing);
		assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());
		assertTrue(ok(a -> a.my_apply(1, 10)).contains("\"pay_status\":1"));
	}

	// ---- J33 ----

	@Test
	public void j33_mySignUpsAndPayPendingOne() {
		newUser();
		// Signs up for paid event 5 through the server directly, so the list has a pending row
		// without going through the form.
		ok(a -> a.activity_apply(5, "李四", 2, "13912345678"));
		TabMyActivity my = Robolectric.buildActivity(TabMyActivity.class).setup().get();
		// account_row_address is the row that opens the user's sign-up list.
		my.findViewById(R.id.account_row_address).performClick();
		// The controller is kept so the screen can be paused and resumed below to make it reload.
		ActivityController<EventSignUpActivity> screen = Robolectric.buildActivity(EventSignUpActivity.class,
				shadowOf(my).getNextStartedActivity()).setup();
		EventSignUpActivity mine = screen.get();
		waitUntil(() -> mine.signUpList.mDataList.size() > 1);
		View row = row(mine.signUpList, 0);
		// Row 0 is the sign-up made above, still unpaid.
		assertEquals("未支付", text(row, R.id.item_event_apply_status));

		// no pay way chosen yet: the pay screen opens; Alipay answers unpaid
		row.findViewById(R.id.item_event_apply_other_btn).performClick();
		EventSubmitActivity pay = open(EventSubmitActivity.class, shadowOf(mine).getNextStartedActivity());
		pay.findViewById(R.id.submit_btn).performClick();
		waitUntil(pay::isFinishing);

		// back on the list, the sign-up remembers Alipay: paying again goes straight to the pay stand-in
		screen.pause().resume();
		waitUntil(() -> text(row(mine.signUpList, 0), R.id.item_event_apply_content).contains("支付宝"));
		// Clears the cancel toast from the first payment; without it the wait below would pass at
		// once on the old toast.
		ShadowToast.reset();
		row(mine.signUpList, 0).findViewById(R.id.item_event_apply_other_btn).performClick();
		waitUntil(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast()));
		// A cancelled payment from the list leaves the list screen open.
		assertTrue(!mine.isFinishing());

		// with the test's own "paid" answer, the screen tells the list to refresh
		AliPay.setPayResult("9000", "");
		row(mine.signUpList, 0).findViewById(R.id.item_event_apply_other_btn).performClick();
		waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(sent("event.signup.success"));
	}

	// ---- J34 ----

	@Test
	public void j34_claimCashCouponFromHomeFeed() {
		newUser();
		TabHomeActivity2 home = home("201");
		// Finds the feed row holding cash coupon 1; indexOf fails the test if none does.
		int at = indexOf(home.tabhomeList, o -> o instanceof Coupon && ((Coupon) o).id == 1);
		row(home.tabhomeList, at).findViewById(R.id.coupon_image).performClick();
		// Fully qualified because this CouponsViewActivity, in the other package, shares its
		// simple name with the imported event one.
		com.selmerix.chuanmei.other.CouponsViewActivity view = open(
				com.selmerix.chuanmei.other.CouponsViewActivity.class, shadowOf(home).getNextStartedActivity());
		waitUntil(() -> view.coupon != null);
		assertEquals("领取代金券", text(view, R.id.valid));

		// The first tap on the container claims the cash coupon.
		view.findViewById(R.id.container).performClick();
		waitUntil(() -> "已领取,查看我的代金券".equals(text(view, R.id.valid)));
		assertEquals("领取成功！", ShadowToast.getTextOfLatestToast());
		// Once claimed, the same tap opens the user's list of cash coupons.
		view.findViewById(R.id.container).performClick();
		assertEquals(OtherCouponsListActivity.class.getName(),
				shadowOf(view).getNextStartedActivity().getComponent().getClassName());
	}

	// ---- checks and refusals ----

	@Test
	public void signUpFormChecksNameAndPhone() {
		newUser();
		// Opens event 4's form the way a message would, not from the feed.
		SignUpSubmitActivity submit = open(SignUpSubmitActivity.class, signUpFormFor(4));
		// Each fill taps submit, so each check reads the refusal toast of one bad field: empty
		// name, empty phone, then a seven-digit phone.
		fill(submit, "", "13912345678");
		assertEquals("请输入您的真实姓名!", ShadowToast.getTextOfLatestToast());
		fill(submit, "张三", "");
		assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
		fill(submit, "张三", "1391234");
		assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
		// The submit button stays enabled after the refusals.
		assertTrue(submit.findViewById(R.id.submit_btn).isEnabled());
	}

	@Test
	public void loggedOutTapsAskToLogIn() {
		// An empty token means logged out; the screens still load their details, but each guarded
		// tap starts the login dialog screen.
		app.setPreference("com.selmerix.local.token", "");
		EventGoodsViewActivity special = open(EventGoodsViewActivity.class, new Intent().putExtra("id", 1));
		waitUntil(() -> special.relatedItem != null);
		special.findViewById(R.id.btnFav).performClick();
		assertLoginPrompt(special);

		CouponsViewActivity coupon = open(CouponsViewActivity.class, new Intent().putExtra("id", 2));
		waitUntil(() -> coupon.couponDetail != null);
		coupon.findViewById(R.id.qr_code).performClick();
		assertLoginPrompt(coupon);

		SignUpViewActivity signUp = open(SignUpViewActivity.class, new Intent().putExtra("id", 4));
		waitUntil(() -> signUp.hotType != null);
		signUp.findViewById(R.id.info_layout).performClick();
		assertLoginPrompt(signUp);

		com.selmerix.chuanmei.other.CouponsViewActivity cash = open(
				com.selmerix.chuanmei.other.CouponsViewActivity.class, new Intent().putExtra("id", 1));
		waitUntil(() -> cash.coupon != null);
		cash.findViewById(R.id.container).performClick();
		assertLoginPrompt(cash);
	}

	@Test
	public void failedShareClaimsNothing() {
		newUser();
		// Makes every share fail with this exception.
		ShareSDK.setShareFailure(null, new RuntimeException("network"));
		CouponsViewActivity view = open(CouponsViewActivity.class, new Intent().putExtra("id", 6));
		waitUntil(() -> view.couponDetail != null);
		view.findViewById(R.id.qr_code).performClick();
		pickPlatform("Wechat");
		// Waits until the failure dialog's message view can be found.
		waitUntil(() -> view.findViewById(android.R.id.message) != null);
		assertEquals("提示", text(view, android.R.id.title));
		assertEquals("分享失败", text(view, android.R.id.message));
		// The failed share claimed nothing: the server's first page of the user's coupons is
		// empty.
		assertTrue(ok(a -> a.my_coupons(1, 10)).equals("[]"));
	}

	@Test
	public void serverRefusalsAreShown() {
		newUser();
		// the same coupon claimed on a second, older screen
		CouponsViewActivity first = open(CouponsViewActivity.class, new Intent().putExtra("id", 2));
		CouponsViewActivity second = open(CouponsViewActivity.class, new Intent().putExtra("id", 2));
		waitUntil(() -> first.couponDetail != null && second.couponDetail != null);
		first.findViewById(R.id.qr_code).performClick();
		waitUntil(() -> "优惠券已领取".equals(text(first, R.id.tv_goods_price)));
		second.findViewById(R.id.qr_code).performClick();
		waitUntil(() -> "您已经领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));

		com.selmerix.chuanmei.other.CouponsViewActivity cash1 = open(
				com.selmerix.chuanmei.other.CouponsViewActivity.class, new Intent().putExtra("id", 2));
		com.selmerix.chuanmei.other.CouponsViewActivity cash2 = open(
				com.selmerix.chuanmei.other.CouponsViewActivity.class, new Intent().putExtra("id", 2));
		waitUntil(() -> cash1.coupon != null && cash2.coupon != null);
		cash1.findViewById(R.id.container).performClick();
		waitUntil(() -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
		cash2.findViewById(R.id.container).performClick();
		waitUntil(() -> "您已经领取过该代金券".equals(ShadowToast.getTextOfLatestToast()));

		// signed up on one form while a second one was still open
		SignUpSubmitActivity form1 = open(SignUpSubmitActivity.class, signUpFormFor(4));
		// Both forms are open before either is sent, so the second submit reaches the server and
		// is refused as a duplicate sign-up.
		SignUpSubmitActivity form2 = open(SignUpSubmitActivity.class, signUpFormFor(4));
		fill(form1, "张三", "13912345678");
		waitUntil(() -> form1.findViewById(R.id.agreement_layout).getVisibility() == View.VISIBLE);
		fill(form2, "张三", "13912345678");
		waitUntil(() -> "您已经报名过该活动".equals(ShadowToast.getTextOfLatestToast()));
		// The refused form stays usable.
		assertTrue(form2.findViewById(R.id.submit_btn).isEnabled());

		// balance only, and a new user has none
		EventSubmitActivity pay = open(EventSubmitActivity.class, signUpForPaidEvent());
		// After this click, the submit is refused for lack of balance and the pay screen stays
		// open.
		pay.findViewById(R.id.alipay_select_btn).performClick();
		pay.findViewById(R.id.submit_btn).performClick();
		waitUntil(() -> "余额不足，请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!pay.isFinishing());
	}

	// ---- helpers ----

	/** Signs up a fresh user (no balance, nothing claimed) and logs them in. */
	private String newUser() {
		// Logs out first, so signUp registers a new account and logs it in.
		app.setPreference("com.selmerix.local.token", "");
		return signUp();
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		// A click that started nothing gives a null intent; this fails the test here rather than
		// inside the builder.
		assertNotNull(intent);
		// Copies the intent and sets its class to type, so the original is not changed; setup runs
		// the activity up to resumed.
		return Robolectric.buildActivity(type, new Intent(intent).setClass(app, type)).setup().get();
	}

	private TabHomeActivity2 home(String city) {
		// The city id is read when the home screen loads, so it must be set before building it.
		app.setPreference("city_id", city);
		TabHomeActivity2 home = Robolectric.buildActivity(TabHomeActivity2.class).setup().get();
		waitUntil(() -> home.tabhomeList.mDataList.contains("bottom"));
		return home;
	}

	/** Taps the hot row of the given event in the home feed and returns the intent it starts. */
	private Intent tapHotRow(TabHomeActivity2 home, int eventId) {
		// Only hot rows whose id equals eventId match; other rows, such as coupons, are skipped.
		int at = indexOf(home.tabhomeList, o -> o instanceof HotRecommendType && ((HotRecommendType) o).id == eventId);
		row(home.tabhomeList, at).findViewById(R.id.click_item).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * One-method interface, so indexOf can take a lambda.
	 */
	interface Match {
		boolean test(Object o);
	}

	/**
	 * Returns the index of the first entry that matches, or throws AssertionError if none does, so
	 * a missing row fails the test.
	 */
	private int indexOf(MSPullListView list, Match match) {
		for (int i = 0; i < list.mDataList.size(); i++) {
			if (match.test(list.mDataList.get(i))) {
				return i;
			}
		}
		throw new AssertionError("no such row");
	}

	private View row(MSPullListView list, int index) {
		// Uses the list view found in the list's activity, not a view passed in.
		ListView view = (ListView) list.mActivity.findViewById(android.R.id.list);
		// Adds the header count so index counts data rows only; passing null builds a fresh row
		// view on every call, so J33 calls row again after each reload.
		return view.getAdapter().getView(index + view.getHeaderViewsCount(), null, view);
	}

	private void fill(SignUpSubmitActivity submit, String name, String tel) {
		type(submit, R.id.name_input, name);
		type(submit, R.id.phone_input, tel);
		submit.findViewById(R.id.submit_btn).performClick();
	}

	/** The sign-up screen of an event opened as a message opens it, then its form. */
	private Intent signUpFormFor(int eventId) {
		// Opens the event's sign-up screen from only an "id" extra, waits for its details, then
		// taps through to the form.
		SignUpViewActivity view = open(SignUpViewActivity.class, new Intent().putExtra("id", eventId));
		waitUntil(() -> view.hotType != null);
		view.findViewById(R.id.info_layout).performClick();
		return shadowOf(view).getNextStartedActivity();
	}

	/** Signs the logged-in user up for the paid event (50.00) and returns the pay screen's intent. */
	private Intent signUpForPaidEvent() {
		// Event 5 is the paid one; a paid sign-up finishes the form and starts the pay screen,
		// whose intent is returned.
		SignUpSubmitActivity submit = open(SignUpSubmitActivity.class, signUpFormFor(5));
		fill(submit, "王五", "13912345678");
		waitUntil(submit::isFinishing);
		return shadowOf(submit).getNextStartedActivity();
	}

	private void pickPlatform(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Collects the dialog's item labels so a platform is picked by name, not by position.
		CharSequence[] items = shadowOf(dialog).getItems();
		List<String> names = new ArrayList<String>();
		for (CharSequence item : items) {
			names.add(item.toString());
		}
		// The name must be one of the items, since the index from indexOf is passed straight to
		// the click.
		shadowOf(dialog).clickOnItem(names.indexOf(name));
	}

	private void assertLoginPrompt(Activity activity) {
		// Every login prompt is checked as DialogActivity being the next screen started.
		assertEquals(DialogActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
