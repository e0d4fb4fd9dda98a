/*
 * Robolectric tests of the account screens' local input checks and of the server refusals they
 * display. Each test drives one screen through the helpers inherited from AccountTestCase. type
 * fills a field by id, and tap clicks a view and returns the message that the test compares. The
 * checks are asserted in the order the screen applies them, so each step fixes the previous field
 * and expects the next message. Every test ends by asserting that the screen is still open.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.selmerix.chuanmei.user.AccountEditActivity;
import com.selmerix.chuanmei.user.GetPSWActivity;
import com.selmerix.chuanmei.user.PSWEditActivity;
import com.selmerix.chuanmei.user.SignUpActivity;
import com.selmerix.chuanmei.user.SigninActivity;
import com.selmerix.chuanmei.user.UserChangePwdActivity;

/** The account screens' input checks, each with its message, and the server's refusals they show. */
public class AccountChecksTest extends AccountTestCase {

	@Test
	public void signInChecksAndWrongPassword() {
		SigninActivity signin = openSignin();
		// On this screen the submit is the view with id sign_up_third_party_btn.
		int submit = R.id.sign_up_third_party_btn;
		assertEquals("请输入手机号!", tap(signin, submit));
		// 10 digits fails the format check, while the 11-digit 13800138000 passes it.
		type(signin, R.id.sign_up_account_edit, "1380013800");
		assertEquals("请输入正确的手机号!", tap(signin, submit));
		type(signin, R.id.sign_up_account_edit, "13800138000");
		// Whitespace counts as an empty password, so the password is evidently trimmed before the
		// check.
		type(signin, R.id.sign_up_pwd_edit, "  ");
		assertEquals("密码不能为空!", tap(signin, submit));

		type(signin, R.id.sign_up_pwd_edit, "wrong-password");
		// This refusal comes from the server, not the local checks. The screen stays open, and the
		// app is still logged out.
		assertEquals("密码错误", tap(signin, submit));
		assertFalse(signin.isFinishing());
		assertFalse(app.isLogged());
	}

	@Test
	public void signUpChecksAndRefusals() {
		SignUpActivity signup = Robolectric.buildActivity(SignUpActivity.class).setup().get();
		int code = R.id.sign_up_send_code_text;
		int submit = R.id.sign_up_get_code_btn;
		assertEquals("请输入手机号!", tap(signup, code));
		// This number has 11 digits but starts with 2, so the format check covers more than
		// length.
		type(signup, R.id.sign_up_account_edit, "23800138000");
		assertEquals("请输入正确的手机号!", tap(signup, code));

		// The phone is cleared first, yet the nickname message comes first, so the submit checks
		// begin with the nickname. The nickname is typed into sign_up_confirm_pwd_edit.
		type(signup, R.id.sign_up_account_edit, "");
		assertEquals("请输入您喜欢的昵称!", tap(signup, submit));
		type(signup, R.id.sign_up_confirm_pwd_edit, "昵称");
		assertEquals("请输入手机号!", tap(signup, submit));
		type(signup, R.id.sign_up_account_edit, "138001380");
		assertEquals("请输入正确的手机号!", tap(signup, submit));
		type(signup, R.id.sign_up_account_edit, "13800138000");
		assertEquals("请输入验证码!", tap(signup, submit));
		type(signup, R.id.sign_up_code_edit, "123456");
		assertEquals("请输入密码!", tap(signup, submit));

		type(signup, R.id.sign_up_pwd_edit, "abc123");
		// 13800138000 is already registered on the test server. A fresh number from newTel gets
		// past that, only to fail on the made-up code.
		assertEquals("该手机号已注册，请直接登录", tap(signup, submit));
		type(signup, R.id.sign_up_account_edit, newTel());
		assertEquals("验证码错误", tap(signup, submit));
		assertFalse(signup.isFinishing());

		// unticking the agreement disables the register button
		signup.findViewById(R.id.sign_up_phone_tab).performClick();
		assertFalse(signup.findViewById(submit).isEnabled());
		signup.findViewById(R.id.sign_up_phone_tab).performClick();
		assertTrue(signup.findViewById(submit).isEnabled());
	}

	@Test
	public void failedThirdPartySignUpClearsLoadingLayer() {
		ShareSDK.setPlatformUser(QQ.NAME, "", "没有openid", null, "qq-token");
		SignUpActivity signup = Robolectric.buildActivity(SignUpActivity.class).setup().get();
		// The QQ user set above is rejected as incomplete. android.R.id.text1 no longer being
		// found is how the test checks that the loading layer was removed.
		assertEquals("第三方登录信息不完整", tap(signup, R.id.sign_up_code_tab));
		assertNull(signup.findViewById(android.R.id.text1)); // the "正在登录" layer is gone
		assertFalse(signup.isFinishing());
	}

	@Test
	public void resetPasswordChecksAndRefusals() {
		GetPSWActivity reset = Robolectric.buildActivity(GetPSWActivity.class).setup().get();
		assertEquals("请输入手机号!", tap(reset, R.id.sendCodeView));
		// A letter in an 11-character input is rejected, and so is 12800138000, which has the
		// right length but the wrong prefix.
		type(reset, R.id.phoneEdit, "1380013800a");
		assertEquals("请输入正确的手机号!", tap(reset, R.id.sendCodeView));

		type(reset, R.id.phoneEdit, "");
		assertEquals("请输入手机号!", tap(reset, R.id.submitButton));
		type(reset, R.id.phoneEdit, "12800138000");
		assertEquals("请输入正确的手机号!", tap(reset, R.id.submitButton));
		type(reset, R.id.phoneEdit, "13800138000");
		assertEquals("请输入验证码!", tap(reset, R.id.submitButton));
		type(reset, R.id.codeEdit, "000000");
		assertEquals("请输入新密码!", tap(reset, R.id.submitButton));

		type(reset, R.id.passwordEdit, "abc1234");
		// A fresh number is refused as unregistered. A user created by newUser passes that check
		// but fails on the code "000000".
		type(reset, R.id.phoneEdit, newTel());
		assertEquals("该手机号尚未注册", tap(reset, R.id.submitButton));
		type(reset, R.id.phoneEdit, newUser("123456"));
		assertEquals("验证码错误", tap(reset, R.id.submitButton));
		assertFalse(reset.isFinishing());
	}

	@Test
	public void nicknameMustNotBeEmpty() {
		loggedInUser("123456");
		AccountEditActivity edit = Robolectric.buildActivity(AccountEditActivity.class).setup().get();
		// Waiting until the nickname field has been filled keeps that fill from replacing the
		// blank typed next.
		waitUntil(() -> ((EditText) edit.findViewById(R.id.account_edit)).length() > 0);
		// A single space counts as no nickname.
		type(edit, R.id.account_edit, " ");
		assertEquals("请输入昵称！", tap(edit, R.id.top_btn_right));
		assertFalse(edit.isFinishing());
	}

	@Test
	public void loginPasswordChecksAndWrongOldPassword() {
		loggedInUser("123456");
		PSWEditActivity edit = Robolectric.buildActivity(PSWEditActivity.class).setup().get();
		int submit = R.id.top_action_btn;
		assertEquals("旧密码不能为空", tap(edit, submit));
		type(edit, R.id.psw_edit_old_pwd, "123456");
		assertEquals("新密码不能为空", tap(edit, submit));
		type(edit, R.id.psw_edit_new_pwd, "abcdef");
		assertEquals("确认密码不能为空", tap(edit, submit));
		type(edit, R.id.psw_edit_confirm, "abcdeg");
		// The mismatch check comes before the same-as-old check. Equal new and confirm values that
		// match the old one give the second message.
		assertEquals("两次密码输入不一样！请重新输入", tap(edit, submit));
		type(edit, R.id.psw_edit_new_pwd, "123456");
		type(edit, R.id.psw_edit_confirm, "123456");
		assertEquals("新密码与旧密码一致！请重新输入", tap(edit, submit));

		// The local checks pass here, so "原密码错误" is the server rejecting 654321 for a user whose
		// password is 123456.
		type(edit, R.id.psw_edit_old_pwd, "654321");
		assertEquals("原密码错误", tap(edit, submit));
		assertFalse(edit.isFinishing());
	}

	@Test
	public void payPasswordChecksAndWrongCode() {
		loggedInUser("123456");
		UserChangePwdActivity pay = Robolectric.buildActivity(UserChangePwdActivity.class).setup().get();
		int code = R.id.sign_up_send_code_text;
		int submit = R.id.top_action_btn;
		// The phone field is cleared first because this screen starts with the user's phone filled
		// in.
		type(pay, R.id.sign_up_account_edit, "");
		assertEquals("请输入手机号!", tap(pay, code));
		type(pay, R.id.sign_up_account_edit, "1380013800");
		assertEquals("请输入正确的手机号!", tap(pay, code));

		type(pay, R.id.user_change_pwd_old_edit, "12345");
		// Five digits fails the 6-digit rule. The next check is the confirm mismatch, so 123465
		// against 123456 fails it.
		assertEquals("请填写6位的支付密码！", tap(pay, submit));
		type(pay, R.id.user_change_pwd_old_edit, "123456");
		type(pay, R.id.psw_edit_confirm, "123465");
		assertEquals("两次密码不相同！", tap(pay, submit));
		type(pay, R.id.psw_edit_confirm, "123456");
		assertEquals("请输入验证码！", tap(pay, submit));
		type(pay, R.id.sign_up_code_edit, "000000");
		assertEquals("验证码错误", tap(pay, submit));
		assertFalse(pay.isFinishing());
	}
}
