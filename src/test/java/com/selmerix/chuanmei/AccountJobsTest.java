/*
 * Robolectric tests that run each account job end to end, starting from the screen it is reached
 * from. They use the helpers inherited from AccountTestCase: openSignin, myTab and next open
 * screens, type and tap drive them, waitUntil polls for asynchronous results, sent returns the
 * last broadcast with an action, ask calls the Api directly, info reads the current user, and
 * server exposes the test server's codes and push channels. Each job asserts the app state,
 * broadcasts and server state it should leave behind, not only the screen flow.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.baidu.android.pushservice.PushManager;
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.db.DBHistory;
import com.selmerix.chuanmei.db.DBHistory2;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.AccountEditActivity;
import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.GetPSWActivity;
import com.selmerix.chuanmei.user.PSWEditActivity;
import com.selmerix.chuanmei.user.SettingMenuActivity;
import com.selmerix.chuanmei.user.SignUpActivity;
import com.selmerix.chuanmei.user.SignUpPactActivity;
import com.selmerix.chuanmei.user.SigninActivity;
import com.selmerix.chuanmei.user.UserChangePwdActivity;

/** The account jobs J1..J11, each run from the screen that the program opens it from. */
public class AccountJobsTest extends AccountTestCase {

	@Test
	public void j1SignIn() {
		SigninActivity signin = openSignin();
		type(signin, R.id.sign_up_account_edit, "13800138000");
		type(signin, R.id.sign_up_pwd_edit, "123456");
		signin.findViewById(R.id.sign_up_third_party_btn).performClick();
		// Waiting for the screen to finish marks the end of the asynchronous sign-in, after which
		// app state can be checked.
		waitUntil(signin::isFinishing);

		assertTrue(app.isLogged());
		assertEquals("13800138000", app.getPreference("com.selmerix.local.phone"));
		assertNotNull(sent("com.selmerix.user.login"));
		assertNotNull(sent("com.selmerix.push.bind"));
		// A null message from get_userInfo means the server accepts the session just created.
		assertNull(ask(api -> api.get_userInfo()).message);
	}

	@Test
	public void j2ThirdPartyLoginWithQq() {
		// newTel makes the openid unique, so every run logs in a new QQ account, and its nickname
		// becomes the user's nick.
		String openid = "qq-" + newTel();
		ShareSDK.setPlatformUser(QQ.NAME, openid, "QQ昵称", "http://qq.example/icon.png", "qq-token");
		SigninActivity signin = openSignin();
		signin.findViewById(R.id.sign_up_code_tab).performClick();
		waitUntil(signin::isFinishing);

		assertTrue(app.isLogged());
		assertNotNull(sent("com.selmerix.user.login"));
		assertEquals("QQ昵称", info().nick);
	}

	@Test
	public void j3RegisterWithSmsCode() {
		SigninActivity signin = openSignin();
		signin.findViewById(R.id.sign_up_get_code_btn).performClick();
		SignUpActivity signup = next(signin, SignUpActivity.class);
		String tel = newTel();
		type(signup, R.id.sign_up_account_edit, tel);
		assertTrue(tap(signup, R.id.sign_up_send_code_text).startsWith("验证码已发送至"));
		type(signup, R.id.sign_up_confirm_pwd_edit, "新用户");
		// server.sentCode reads the code the test server issued for this number, standing in for
		// the SMS.
		type(signup, R.id.sign_up_code_edit, server.sentCode(tel));
		type(signup, R.id.sign_up_pwd_edit, "abc123");
		signup.findViewById(R.id.sign_up_get_code_btn).performClick();
		waitUntil(signup::isFinishing);

		assertEquals(tel, app.getPreference("com.selmerix.local.phone"));
		assertFalse(app.getPreference("com.selmerix.local.uid").isEmpty());
		assertNotNull(sent("com.selmerix.user.login"));
		assertNotNull(sent("com.selmerix.push.bind"));
		assertEquals("新用户", info().nick);
	}

	@Test
	public void j4RegistrationAgreement() {
		SigninActivity signin = openSignin();
		signin.findViewById(R.id.sign_up_get_code_btn).performClick();
		SignUpActivity signup = next(signin, SignUpActivity.class);
		signup.findViewById(R.id.sign_up_agreement_text).performClick();
		SignUpPactActivity pact = next(signup, SignUpPactActivity.class);
		pact.findViewById(R.id.top_back_btn).performClick();

		// The back button finishes only the agreement screen, and the sign-up screen stays under
		// it.
		assertTrue(pact.isFinishing());
		assertFalse(signup.isFinishing());
	}

	@Test
	public void j5ResetPassword() {
		String tel = newUser("123456");
		SigninActivity signin = openSignin();
		signin.findViewById(R.id.sign_in_register_link).performClick();
		GetPSWActivity reset = next(signin, GetPSWActivity.class);
		type(reset, R.id.phoneEdit, tel);
		assertTrue(tap(reset, R.id.sendCodeView).startsWith("验证码已发送至"));
		type(reset, R.id.codeEdit, server.sentCode(tel));
		type(reset, R.id.passwordEdit, "new654321");
		// tap returns the success message, and the reset screen then finishes and opens sign-in.
		// next picks up that sign-in screen, where the new password must work.
		assertEquals("重置密码成功，请用新密码重新登录!", tap(reset, R.id.submitButton));
		assertTrue(reset.isFinishing());

		SigninActivity again = next(reset, SigninActivity.class);
		type(again, R.id.sign_up_account_edit, tel);
		type(again, R.id.sign_up_pwd_edit, "new654321");
		again.findViewById(R.id.sign_up_third_party_btn).performClick();
		waitUntil(again::isFinishing);
		assertTrue(app.isLogged());
	}

	@Test
	public void j6LogOut() {
		loggedInUser("123456");
		// The token is read before logging out so the unbind broadcast's extra can be compared
		// against it.
		String token = app.getToken();
		// One row each in the cart and both history tables, so logout's clearing of all three is
		// visible as counts of 0.
		new DBCart(app).newItem(1, 2, 101, 1);
		new DBHistory(app).newItem("event-1", "{\"id\":1}");
		new DBHistory2(app).newItem("goods-1", "{\"id\":1}");
		TabMyActivity my = myTab();
		my.findViewById(R.id.account_row_point).performClick();
		AccountMenuActivity menu = next(my, AccountMenuActivity.class);
		menu.findViewById(R.id.btn_logout).performClick();
		// Idling the main looper runs the work posted during logout before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(menu.isFinishing());
		assertFalse(app.isLogged());
		assertEquals("", app.getPreference("com.selmerix.local.uid"));
		assertEquals("", app.getPreference("com.selmerix.local.phone"));
		assertEquals(0, new DBCart(app).getItems().size());
		assertEquals(0, new DBHistory(app).getCount());
		assertEquals(0, new DBHistory2(app).getCount());
		assertNotNull(sent("com.selmerix.user.logout"));
		assertEquals(token, sent("com.selmerix.push.unbind").getStringExtra("intent.extra.push.token"));
		assertEquals(View.VISIBLE, my.findViewById(R.id.user_logged_out_layout).getVisibility());
		assertEquals(View.GONE, my.findViewById(R.id.user_info_layout).getVisibility());
		// A freshly opened My tab must also show the logged-out layout, so the state is kept
		// beyond the tab that was open.
		TabMyActivity reopened = myTab();
		assertEquals(View.VISIBLE, reopened.findViewById(R.id.user_logged_out_layout).getVisibility());
	}

	@Test
	public void j7EditNicknameAndAvatar() throws Exception {
		loggedInUser("123456");
		TabMyActivity my = myTab();
		my.findViewById(R.id.my_profile_avatar).performClick();
		AccountEditActivity edit = next(my, AccountEditActivity.class);
		EditText nick = (EditText) edit.findViewById(R.id.account_edit);
		// The nickname field is filled asynchronously, and it is set only once it holds the loaded
		// value.
		waitUntil(() -> nick.getText().length() > 0);
		nick.setText("改过的昵称");
		assertEquals("修改信息成功", tap(edit, R.id.top_btn_right));
		assertTrue(edit.isFinishing());
		assertNotNull(sent("com.selmerix.user.update"));
		assertEquals("改过的昵称", info().nick);

		my.findViewById(R.id.my_profile_avatar).performClick();
		AccountEditActivity avatar = next(my, AccountEditActivity.class);
		avatar.findViewById(R.id.account_edit_avatar).performClick();
		AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
		choose.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 相册选择
		shadowOf(Looper.getMainLooper()).idle();
		Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// A 40x30 PNG is written to the cache and returned as the picker result, in place of a
		// gallery choice.
		File photo = new File(app.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The toast count is taken before the result is delivered, so the wait below ends on the
		// new toast and not an old one.
		int shown = ShadowToast.shownToastCount();
		shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		waitUntil(() -> ShadowToast.shownToastCount() > shown);
		assertEquals("头像保存成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(info().avatar.contains("/img/up/avatar-"));
	}

	@Test
	public void j8ChangeLoginPassword() {
		String tel = loggedInUser("123456");
		TabMyActivity my = myTab();
		my.findViewById(R.id.account_row_1).performClick();
		SettingMenuActivity settings = next(my, SettingMenuActivity.class);
		settings.findViewById(R.id.menu_about_layout).performClick();
		PSWEditActivity edit = next(settings, PSWEditActivity.class);
		type(edit, R.id.psw_edit_old_pwd, "123456");
		type(edit, R.id.psw_edit_new_pwd, "abcdef9");
		type(edit, R.id.psw_edit_confirm, "abcdef9");
		assertEquals("修改密码成功！", tap(edit, R.id.top_action_btn));
		assertTrue(edit.isFinishing());

		// After the change the server refuses the old password and accepts the new one.
		assertEquals("密码错误", ask(api -> api.signin(tel, "123456")).message);
		assertNull(ask(api -> api.signin(tel, "abcdef9")).message);
	}

	@Test
	public void j9SetPayPassword() {
		String tel = loggedInUser("123456");
		TabMyActivity my = myTab();
		my.findViewById(R.id.account_row_1).performClick();
		SettingMenuActivity settings = next(my, SettingMenuActivity.class);
		settings.findViewById(R.id.menu_psuh_layout).performClick();
		UserChangePwdActivity pay = next(settings, UserChangePwdActivity.class);
		// The pay-password screen fills in the logged-in user's phone.
		assertEquals(tel, pay.phoneEdit.getText().toString());
		assertTrue(tap(pay, R.id.sign_up_send_code_text).startsWith("验证码已发送至"));
		type(pay, R.id.user_change_pwd_old_edit, "112233");
		type(pay, R.id.psw_edit_confirm, "112233");
		type(pay, R.id.sign_up_code_edit, server.sentCode(tel));
		assertEquals("支付密码修改成功！", tap(pay, R.id.top_action_btn));
		assertTrue(pay.isFinishing());

		// a withdrawal now gets past the pay password to the amount check
		assertEquals("支付密码错误", ask(api -> api.encashment("0", "", "", "", "", "654321")).message);
		assertEquals("填写的金额要大于0", ask(api -> api.encashment("0", "", "", "", "", "112233")).message);
	}

	@Test
	public void j10SettingsPushSwitchAndShareBinding() {
		loggedInUser("123456");
		String token = app.getToken();
		TabMyActivity my = myTab();
		my.findViewById(R.id.account_row_1).performClick();
		SettingMenuActivity settings = next(my, SettingMenuActivity.class);

		// Turning push off sets the local flag, sends unbind with the current token, and sends no
		// binded broadcast. Turning it back on clears the flag, and binding completes later, hence
		// the wait.
		settings.findViewById(R.id.menu_push_icon).performClick();
		assertTrue(app.getPref().getBoolean("com.selmerix.local.push.off", false));
		assertEquals(token, sent("com.selmerix.push.unbind").getStringExtra("intent.extra.push.token"));
		assertNull(sent("com.selmerix.push.binded"));
		settings.findViewById(R.id.menu_push_icon).performClick();
		assertFalse(app.getPref().getBoolean("com.selmerix.local.push.off", true));
		waitUntil(() -> sent("com.selmerix.push.binded") != null);

		ShareSDK.setPlatformUser(SinaWeibo.NAME, "wb-1", "微博昵称", "http://wb.example/i.png", "wb-token");
		ImageView sina = (ImageView) settings.findViewById(R.id.menu_sina_icon);
		// The switch's drawable resource id is the state being checked. Binding Sina completes
		// asynchronously, while unbinding takes effect at once.
		assertEquals(R.drawable.bt_switch_off, shadowOf(sina.getDrawable()).getCreatedFromResId());
		sina.performClick();
		waitUntil(() -> shadowOf(sina.getDrawable()).getCreatedFromResId() == R.drawable.bt_switch_on);
		assertTrue(ShareSDK.getPlatform(SinaWeibo.NAME).isValid());
		sina.performClick();
		assertEquals(R.drawable.bt_switch_off, shadowOf(sina.getDrawable()).getCreatedFromResId());
		assertFalse(ShareSDK.getPlatform(SinaWeibo.NAME).isValid());
	}

	@Test
	public void j11PushBindingReachesServerAndMessagesShowTheBadge() {
		String tel = loggedInUser("123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitUntil(() -> sent("com.selmerix.push.binded") != null);
		String channel = sent("com.selmerix.push.binded").getStringExtra("intent.extra.push.channelid");
		// The channel id from the binded broadcast must reach the server and be stored for this
		// user's phone.
		waitUntil(() -> channel.equals(server.pushChannel(tel)));

		View badge = main.findViewById(R.id.myBadge);
		assertEquals(View.GONE, badge.getVisibility());
		PushManager.deliverMessage(app, "{\"title\":\"新消息\"}");
		waitUntil(() -> badge.getVisibility() == View.VISIBLE);
		// Opening the "my" tab hides the badge that the pushed message showed.
		main.getTabHost().setCurrentTabByTag("my");
		assertEquals(View.GONE, badge.getVisibility());
	}
}
