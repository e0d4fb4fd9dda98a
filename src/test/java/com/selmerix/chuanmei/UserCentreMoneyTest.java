/*
 * Drives the My tab's money and account screens end to end under Robolectric. Each test signs a
 * user in against the test server, walks from TabMyActivity through the screens by clicking real
 * views, waits for server-fed fields or rows to appear, and then asserts on toasts, visibility,
 * started intents and list texts. Lists are read by asking each pull list's adapter to build its
 * rows afresh, so assertions see what the adapter would draw. Screens opened with buildNext keep
 * their controller, so a test can pause and resume them to make them load again. The toast helper
 * reads only the latest toast, so each check has to come right after the action that shows it.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.event.SignUpViewActivity;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.AdviseSubActivity;
import com.selmerix.chuanmei.user.BalanceActivity;
import com.selmerix.chuanmei.user.BalanceListActivity;
import com.selmerix.chuanmei.user.BankAddActivity;
import com.selmerix.chuanmei.user.BankTypeAcivity;
import com.selmerix.chuanmei.user.BankslistActivity;
import com.selmerix.chuanmei.user.MsgLIstActivity;
import com.selmerix.chuanmei.user.OtherCouponsListActivity;
import com.selmerix.chuanmei.user.PointListActivity;
import com.selmerix.chuanmei.user.UserChangePwdActivity;
import com.selmerix.chuanmei.user.UserEarnPointsActivity;
import com.selmerix.chuanmei.user.UserHelpActivity;
import com.selmerix.chuanmei.user.UserHelpDeticalActivity;
import com.selmerix.chuanmei.user.UserServiceActivity;
import com.selmerix.chuanmei.user.UserWithdarActivity;
import com.selmerix.chuanmei.user.UserWithdarListActivity;

/** J54-J61: cash coupons, points, balance, withdrawals, bank cards, messages, feedback, help. */
public class UserCentreMoneyTest extends AppTestCase {

	/** Signs in the seeded user (balance 500.00, pay password 654321, one bank card). */
	private void signInSeeded() {
		// Only the phone and login password are given here; the balance, pay password and card
		// that the tests rely on must already be held by the server for this number.
		useSession("13800138000", ok(api -> api.signin("13800138000", "123456")));
	}

	private void click(Activity a, int id) {
		View v = a.findViewById(id);
		// performClick returns false when no click listener is set, so this assertion fails on a
		// tap on a view the screen never wired up.
		assertNotNull(v);
		assertTrue(v.performClick());
	}

	private TabMyActivity myTab() {
		return Robolectric.buildActivity(TabMyActivity.class).setup().get();
	}

	/** The row a pull list's adapter makes at position i (headers included). */
	private static View row(Activity a, int listId, int i) {
		// This is the adapter the ListView itself holds, so positions count any header rows first.
		// A fresh view is built on each call with no recycled view, and lv is passed as parent so
		// the row inflates as it would inside the list.
		ListView lv = ((PullToRefreshListView) a.findViewById(listId)).getRefreshableView();
		return lv.getAdapter().getView(i, null, lv);
	}

	/** The texts of every row of a pull list. */
	private static String rows(Activity a, int listId) {
		StringBuilder b = new StringBuilder();
		int n = ((PullToRefreshListView) a.findViewById(listId)).getRefreshableView().getAdapter().getCount();
		// Each row becomes one line of its texts, so a contains check on a pattern without a
		// newline can only match inside a single row.
		for (int i = 0; i < n; i++) b.append(texts(row(a, listId, i))).append('\n');
		return b.toString();
	}

	/** The first row whose texts contain text. */
	private static View rowWith(Activity a, int listId, String text) {
		int n = ((PullToRefreshListView) a.findViewById(listId)).getRefreshableView().getAdapter().getCount();
		for (int i = 0; i < n; i++)
			if (texts(row(a, listId, i)).contains(text)) return row(a, listId, i);
		// When nothing matches, the error lists every row so a failing run shows what the list
		// held. When a row does match, the view returned is built again by row, so it is a new
		// view for that position and not one attached to the list.
		throw new AssertionError("no row with " + text + " in\n" + rows(a, listId));
	}

	/** Tab My -> account menu (account_row_point). */
	private AccountMenuActivity accountMenu() {
		TabMyActivity my = myTab();
		click(my, R.id.account_row_point);
		// next is given the screen that made the start call, so the account menu must be the
		// activity that TabMyActivity started from this click.
		return next(my, AccountMenuActivity.class);
	}

	/** Account menu -> balance -> withdraw, once the cards have loaded. */
	private ActivityController<UserWithdarActivity> withdrawScreen() {
		AccountMenuActivity menu = accountMenu();
		click(menu, R.id.item_about);
		BalanceActivity balance = next(menu, BalanceActivity.class);
		// Waits for the balance request before tapping withdraw, so the tap lands on a fully
		// loaded screen.
		waitUntil(() -> balance.userInfo != null);
		click(balance, R.id.btn_withdraw);
		// The controller is returned rather than just the activity, which lets
		// withdrawInputChecksAndSetPayPasswordFirst pause and resume the same screen after adding
		// a card.
		ActivityController<UserWithdarActivity> c = buildNext(balance, UserWithdarActivity.class);
		// cards must become non-null even for a user with no card, as the input-check test
		// expects.
		waitUntil(() -> c.get().cards != null);
		return c;
	}

	/**
	 * Six boxes that take one pay-password digit each, in the order typePin fills them; the ids
	 * are used as they stand.
	 */
	private static final int[] PIN_BOXES = {R.id.inputbox_account, R.id.inputbox_username, R.id.inputbox_mobile,
			R.id.inputbox_money, R.id.inputbox_desc_value, R.id.tixian_goods_pcode2};

	private static void typePin(Activity a, String pin) {
		// Box i gets the i-th character, or an empty string once the pin runs out. For "12345" the
		// sixth box is set to "", which is what makes the six-digit check fire. Every box is
		// always written, so earlier input never lingers.
		for (int i = 0; i < PIN_BOXES.length; i++) type(a, PIN_BOXES[i], i < pin.length() ? pin.substring(i, i + 1) : "");
	}

	private static String toast() {
		// Only the most recent toast is kept, so a wait on a toast text is also met by an earlier
		// identical toast that nothing has replaced.
		return ShadowToast.getTextOfLatestToast();
	}

	// ---- J54 ----
	@Test
	public void cashCouponsListShowsClaimedCouponUnused() {
		signUp();
		// The coupon is claimed through the API before the list opens, so the list's first load
		// already includes it.
		ok(api -> api.getCashCoupon(1));

		TabMyActivity my = myTab();
		click(my, R.id.account_row_favorite);
		OtherCouponsListActivity list = next(my, OtherCouponsListActivity.class);
		// Waits on the list's coupons field rather than on rows, so the empty-layout check runs
		// only after the response has been applied.
		waitUntil(() -> list.couponList.coupons != null);
		View coupon = rowWith(list, R.id.other_coupon_list, "未使用");
		// Drains the main looper before textTime is read, so pending main-thread work on the row
		// has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(coupon), ((TextView) coupon.findViewById(R.id.textTime)).getText().toString().startsWith("剩余"));
		assertEquals(View.GONE, list.findViewById(R.id.empty_layout).getVisibility());
	}

	// ---- J55 ----
	@Test
	public void pointsHistoryAndHowToEarn() {
		signUp();
		TabMyActivity my = myTab();
		click(my, R.id.account_row_coupon);
		PointListActivity points = next(my, PointListActivity.class);
		// A fresh user's points list fills later, so the row text is polled until the sign-up
		// entry arrives. It is then checked in the bar-joined form that texts gives a row.
		waitUntil(() -> rows(points, R.id.point_view).contains("注册赠送积分"));
		assertTrue(rows(points, R.id.point_view), rows(points, R.id.point_view).contains("+50|注册赠送积分|50|"));

		// The earn-points screen is opened from the same TabMyActivity instance, so next looks for
		// the intent that this second click started.
		click(my, R.id.my_header);
		UserEarnPointsActivity earn = next(my, UserEarnPointsActivity.class);
		waitUntil(() -> earn.introView.getText().toString().contains("积分"));
		assertEquals(View.VISIBLE, earn.scrollView.getVisibility());
	}

	// ---- J56 ----
	@Test
	public void balanceAndTransactions() {
		// topUp is given the phone that signUp returned, and 88.00 is the only money the new user
		// holds, so the balance must read exactly ￥88.00.
		server.topUp(signUp(), "88.00");
		AccountMenuActivity menu = accountMenu();
		click(menu, R.id.item_about);
		BalanceActivity balance = next(menu, BalanceActivity.class);
		waitUntil(() -> "￥88.00".equals(balance.balanceView.getText().toString()));
		assertEquals(View.VISIBLE, balance.contentScroll.getVisibility());

		// The ledger is reached from the account menu built earlier, not from the balance screen.
		click(menu, R.id.menu_advice_item);
		BalanceListActivity ledger = next(menu, BalanceListActivity.class);
		waitUntil(() -> rows(ledger, R.id.balancelist_view).contains("账户充值"));
		assertTrue(rows(ledger, R.id.balancelist_view).contains("+88.00|账户充值|88.00|"));
	}

	// ---- J57 ----
	@Test
	public void withdrawToBankCardWithPayPassword() {
		signInSeeded();
		AccountMenuActivity menu = accountMenu();
		click(menu, R.id.item_about);
		BalanceActivity balance = next(menu, BalanceActivity.class);
		waitUntil(() -> balance.userInfo != null);
		// The starting balance is parsed from the string the server sent (for example "500.00"
		// gives 500.0). The expected balance after the withdrawal is computed from it.
		double before = Double.parseDouble(balance.userInfo.money);
		click(balance, R.id.btn_withdraw);
		UserWithdarActivity w = next(balance, UserWithdarActivity.class);
		waitUntil(() -> w.selectedCard != null);
		// The withdraw screen shows the balance string as received, with no currency sign or
		// reformatting.
		assertEquals(balance.userInfo.money, ((TextView) w.findViewById(R.id.tixian_goods_money)).getText().toString());

		type(w, R.id.tixian_goods_number, "1.5");
		click(w, R.id.tixian_addressbox_sumbit);
		// A valid amount does not submit yet. It opens cardLayout, where the pay password is
		// entered for the chosen card.
		assertEquals(View.VISIBLE, w.cardLayout.getVisibility());
		String no = w.selectedCard.no;
		// The tip ends with the card's last four digits: for a number ending in 8903 it ends with
		// 尾号为8903.
		assertTrue(w.tipView.getText().toString(), w.tipView.getText().toString().endsWith("尾号为" + no.substring(no.length() - 4)));

		// a wrong pay password: the server's refusal, and the boxes are emptied
		typePin(w, "111111");
		click(w, R.id.tixian_commit_submit);
		// The wrong password's toast comes from the server, so the test polls for it. Afterwards
		// codeEdit is empty, so a retry starts from blank boxes.
		waitUntil(() -> "支付密码错误".equals(toast()));
		assertEquals("", w.codeEdit.getText().toString());

		// The submit button is tapped again to reopen the confirmation before the right password
		// is typed.
		click(w, R.id.tixian_addressbox_sumbit);
		typePin(w, "654321");
		click(w, R.id.tixian_commit_submit);
		waitUntil(() -> "提交成功，请等待审核".equals(toast()));
		// On success the screen finishes itself. The balance must then become before - 1.5 at two
		// places: 500.00 gives ￥498.50.
		assertTrue(w.isFinishing());
		// the balance screen hears com.selmerix.point.update32 and shows the new balance
		waitUntil(() -> balance.balanceView.getText().toString().equals(String.format("￥%.2f", before - 1.5)));

		click(balance, R.id.balance_layout);
		UserWithdarListActivity list = next(balance, UserWithdarListActivity.class);
		// The withdrawal record shows the typed 1.5 as 1.50, with its review status in the same
		// row.
		waitUntil(() -> rows(list, R.id.pull_refresh_list).contains("1.50"));
		assertTrue(rows(list, R.id.pull_refresh_list).contains("审核中|"));
		// The ledger is opened from the account menu built at the start; the withdrawal appears
		// there as a negative entry.
		click(menu, R.id.menu_advice_item);
		BalanceListActivity ledger = next(menu, BalanceListActivity.class);
		waitUntil(() -> rows(ledger, R.id.balancelist_view).contains("-1.50|"));
	}

	@Test
	public void withdrawInputChecksAndSetPayPasswordFirst() {
		String tel = signUp();
		// A new user with 100.00 and no bank card or pay password, so every check up to the
		// server's reply can be reached in turn.
		server.topUp(tel, "100.00");
		ActivityController<UserWithdarActivity> c = withdrawScreen();
		UserWithdarActivity w = c.get();
		// Each amount check toasts at once, so toast() is read right after the click without
		// waiting. The order is: empty, zero, above balance, then the card check.
		click(w, R.id.tixian_addressbox_sumbit);
		assertEquals("请填写提现金额", toast());
		type(w, R.id.tixian_goods_number, "0");
		click(w, R.id.tixian_addressbox_sumbit);
		assertEquals("填写的金额要大于0", toast());
		// 100.01 is one cent over the 100.00 balance, while 100 equals the balance and passes the
		// amount checks.
		type(w, R.id.tixian_goods_number, "100.01");
		click(w, R.id.tixian_addressbox_sumbit);
		assertEquals("填写的金额不能大于当前账户余额", toast());
		type(w, R.id.tixian_goods_number, "100");
		click(w, R.id.tixian_addressbox_sumbit);
		assertEquals("请先添加银行卡", toast());
		// With no card, the screen both shows a toast and starts BankAddActivity.
		assertEquals(BankAddActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());

		// a card added meanwhile shows when the screen comes back
		ok(api -> api.get_code(tel));
		// The card is added through the API with the code the server recorded for this number, so
		// no screen is involved.
		ok(api -> api.addBankCard("招商银行", "4", "6228480012345678903", "王五", server.sentCode(tel)));
		// Pausing and resuming the same controller makes the screen load cards again. selectedCard
		// turning non-null shows the new card was picked up.
		c.pause().resume();
		waitUntil(() -> w.selectedCard != null);
		click(w, R.id.tixian_addressbox_sumbit);
		assertEquals(View.VISIBLE, w.cardLayout.getVisibility());
		// Five digits leave the sixth box empty, so the local length check refuses before any
		// request is sent.
		typePin(w, "12345");
		click(w, R.id.tixian_commit_submit);
		assertEquals("请先输入6位支付密码", toast());

		// no pay password yet: the server says to set one, and the app opens that screen
		typePin(w, "123456");
		// Six digits pass the local check. This user has no pay password, so the server's reply
		// leads to UserChangePwdActivity.
		click(w, R.id.tixian_commit_submit);
		waitUntil(() -> toast().contains("设置"));
		assertEquals(UserChangePwdActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
	}

	// ---- J58 ----
	@Test
	public void bankCardsAddAndDelete() {
		// signUp returns the phone number, which the bank form must prefill.
		String tel = signUp();
		AccountMenuActivity menu = accountMenu();
		click(menu, R.id.menu_setting_item);
		// The controller is kept so the card list can be paused and resumed after a card is added.
		ActivityController<BankslistActivity> lc = buildNext(menu, BankslistActivity.class);
		BankslistActivity banks = lc.get();
		waitUntil(() -> rows(banks, R.id.bankListView).contains("添加银行卡"));
		// Adding is offered as a row of the list, found by its text; the test clicks that row's
		// list_button.
		assertTrue(rowWith(banks, R.id.bankListView, "添加银行卡").findViewById(R.id.list_button).performClick());
		BankAddActivity add = next(banks, BankAddActivity.class);
		assertEquals(tel, ((TextView) add.findViewById(R.id.phoneEdit)).getText().toString());

		click(add, R.id.addressLayout);
		BankTypeAcivity picker = next(add, BankTypeAcivity.class);
		waitUntil(() -> picker.bankTypes != null);
		LinearLayout rowsLayout = (LinearLayout) picker.findViewById(R.id.categoryLayout);
		// The picker builds one child per bank type. The loop keeps the last child whose texts
		// contain 中国建设银行. Clicking its itemLayout must finish the picker and fill labelView on the
		// add form.
		View ccb = null;
		for (int i = 0; i < rowsLayout.getChildCount(); i++)
			if (texts(rowsLayout.getChildAt(i)).contains("中国建设银行")) ccb = rowsLayout.getChildAt(i);
		assertTrue(ccb.findViewById(R.id.itemLayout).performClick());
		assertTrue(picker.isFinishing());
		waitUntil(() -> "中国建设银行".equals(((TextView) add.findViewById(R.id.labelView)).getText().toString()));

		// Sending a code must record it on the server, disable sendCodeView and show a toast. All
		// three are polled together because the request completes later.
		click(add, R.id.sendCodeView);
		waitUntil(() -> server.sentCode(tel) != null && !add.findViewById(R.id.sendCodeView).isEnabled()
				&& toast() != null && toast().contains("验证码"));
		type(add, R.id.cardNumberEdit, "6228480012345678903");
		type(add, R.id.ownerNameEdit, "李四");
		// The code typed is the one the server recorded for this phone.
		type(add, R.id.codeEdit, server.sentCode(tel));
		click(add, R.id.saveButton);
		waitUntil(() -> "添加成功".equals(toast()));
		assertTrue(add.isFinishing());

		// Resuming the list makes it reload. The new card then shows by its last four digits: 8903
		// from 6228480012345678903.
		lc.pause().resume();
		waitUntil(() -> rows(banks, R.id.bankListView).contains("尾号 8903 银行卡"));
		assertTrue(rows(banks, R.id.bankListView).contains("中国建设银行"));

		// Deleting takes three steps: switch to edit mode, tap the row's bank_delete, then confirm
		// in bankLayout.
		click(banks, R.id.editButton);
		assertTrue(rowWith(banks, R.id.bankListView, "尾号 8903").findViewById(R.id.bank_delete).performClick());
		assertEquals(View.VISIBLE, banks.bankLayout.getVisibility());
		click(banks, R.id.confirmButton);
		waitUntil(() -> "删除银行卡成功！".equals(toast()) && !rows(banks, R.id.bankListView).contains("尾号 8903"));
	}

	@Test
	public void bankCardInputChecks() {
		signUp();
		// The form is built directly rather than through the menu, so only its own checks run.
		BankAddActivity add = Robolectric.buildActivity(BankAddActivity.class).setup().get();
		// An empty phone and a ten-digit phone are refused with different toasts, before any code
		// is sent.
		type(add, R.id.phoneEdit, "");
		click(add, R.id.sendCodeView);
		assertEquals("请输入手机号!", toast());
		type(add, R.id.phoneEdit, "1380013800");
		click(add, R.id.sendCodeView);
		assertEquals("请输入正确的手机号!", toast());

		// The save checks run in order: bank, card number, name, code. Each toast is read before
		// the next field is filled.
		click(add, R.id.saveButton);
		assertEquals("请选择银行", toast());
		// A broadcast on com.selmerix.bank carrying bankid and bankname is how a bank choice
		// reaches the form, so the picker screen is skipped here.
		add.sendBroadcast(new Intent("com.selmerix.bank").putExtra("bankid", "1").putExtra("bankname", "中国工商银行"));
		waitUntil(() -> "中国工商银行".equals(add.bankName));
		click(add, R.id.saveButton);
		assertEquals("请填写银行卡号", toast());
		// The two card numbers differ only in the last digit; the form refuses the one ending 904
		// and accepts the one ending 903.
		type(add, R.id.cardNumberEdit, "6228480012345678904");
		click(add, R.id.saveButton);
		assertEquals("请填写正确的银行卡号", toast());
		type(add, R.id.cardNumberEdit, "6228480012345678903");
		click(add, R.id.saveButton);
		assertEquals("请填写姓名", toast());
		type(add, R.id.ownerNameEdit, "李四");
		click(add, R.id.saveButton);
		assertEquals("请填写验证码", toast());
		// the server refuses a code it never sent
		type(add, R.id.codeEdit, "000000");
		click(add, R.id.saveButton);
		waitUntil(() -> "验证码错误".equals(toast()));
		// The form stays open after the refusal, so the code can be corrected.
		assertTrue(!add.isFinishing());
	}

	// ---- J59 ----
	@Test
	public void systemMessagesOpenTheirTargets() {
		signUp();
		TabMyActivity my = myTab();
		click(my, R.id.account_sign_in);
		MsgLIstActivity msgs = next(my, MsgLIstActivity.class);
		// Message rows are read once the 新品上架 message has arrived.
		waitUntil(() -> rows(msgs, R.id.msgListView).contains("新品上架"));

		// Each message's list_message_check starts a screen that depends on the message: a goods
		// message passes goods_id, and an event message passes id.
		assertTrue(rowWith(msgs, R.id.msgListView, "新品上架").findViewById(R.id.list_message_check).performClick());
		Intent goods = shadowOf(msgs).getNextStartedActivity();
		assertEquals(GoodsViewActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(1, goods.getIntExtra("goods_id", 0));

		assertTrue(rowWith(msgs, R.id.msgListView, "亲子采摘报名中").findViewById(R.id.list_message_check).performClick());
		Intent event = shadowOf(msgs).getNextStartedActivity();
		assertEquals(SignUpViewActivity.class.getName(), event.getComponent().getClassName());
		assertEquals(4, event.getIntExtra("id", 0));

		assertTrue(rowWith(msgs, R.id.msgListView, "品牌周").findViewById(R.id.list_message_check).performClick());
		// A promotion message opens GoodsPromotionActivity. Its WebView loads the server's base
		// URL with /api/ replaced by /promo/9.html.
		GoodsPromotionActivity promo = next(msgs, GoodsPromotionActivity.class);
		assertEquals(server.baseUrl().replace("/api/", "/promo/9.html"), shadowOf(((WebView) promo.findViewById(R.id.webview))).getLastLoadedUrl());
	}

	// ---- J60 ----
	@Test
	public void sendFeedback() {
		signUp();
		TabMyActivity my = myTab();
		click(my, R.id.account_row_2);
		AdviseSubActivity advise = next(my, AdviseSubActivity.class);
		// The form only becomes visible once the categories have loaded.
		waitUntil(() -> advise.categories != null);
		assertEquals(View.VISIBLE, advise.findViewById(R.id.activity_content).getVisibility());

		// top_btn_right sends the feedback. With empty content it refuses locally; with text, the
		// server accepts it and the screen finishes.
		click(advise, R.id.top_btn_right);
		assertEquals("请输入您要说的意见！", toast());
		type(advise, R.id.advice_content_edit, "希望增加夜间配送");
		click(advise, R.id.top_btn_right);
		waitUntil(() -> "反馈提交成功".equals(toast()));
		assertTrue(advise.isFinishing());
	}

	// ---- J61 ----
	@Test
	public void helpTermsAndServiceCall() {
		// No sign-in happens here: help, terms and the service call are all reached without a
		// session.
		TabMyActivity my = myTab();
		click(my, R.id.account_row_5);
		UserHelpActivity help = next(my, UserHelpActivity.class);
		waitUntil(() -> rows(help, R.id.listview).contains("如何自提"));
		// The detail screen's title and body come from the intent; the body travels as the intro
		// extra.
		assertTrue(rowWith(help, R.id.listview, "如何自提").findViewById(R.id.llayoutAll).performClick());
		UserHelpDeticalActivity detail = next(help, UserHelpDeticalActivity.class);
		assertEquals("如何自提", ((TextView) detail.findViewById(R.id.header_title)).getText().toString());
		assertTrue(detail.getIntent().getStringExtra("intro").contains("提货码"));

		click(my, R.id.account_row_6);
		UserServiceActivity terms = next(my, UserServiceActivity.class);
		waitUntil(() -> terms.introView.getText().toString().contains("本商城服务"));
		assertEquals(View.VISIBLE, terms.scrollView.getVisibility());

		// The service row asks through an AlertDialog. Confirming must start an ACTION_CALL with a
		// tel: URI.
		click(my, R.id.account_row_4);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("拨打电话: 4000-000-000?", shadowOf(dialog).getTitle().toString());
		assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		// Drains the main looper so any work the dialog's button posted has run before the started
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(my).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000-000-000", call.getDataString());
	}
}
