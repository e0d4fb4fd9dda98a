/*
 * Adds account-level helpers on top of the shared test base. Users are registered on the stub
 * server through Api calls, then logged in by writing the same token, uid and phone preferences
 * that screens read. Screen helpers build an activity with Robolectric and spin the main looper
 * until the server's answer has changed what it shows. ShareSDK test settings are cleared after
 * every test.
 */
package com.selmerix.chuanmei;

import org.junit.After;
import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.user.SigninActivity;

/** Helpers of the account tests: screens, taps and toasts, fresh users on the stub server. */
public abstract class AccountTestCase extends AppTestCase {

	@After
	public void clearShareSdk() {
		ShareSDK.clearTestSettings();
	}

	/** Clicks the view and returns the toast that it leads to (waiting for the server's answer). */
	String tap(Activity a, int id) {
		return tap(a.findViewById(id));
	}

	/** The login prompt (what FLActivity.signin() opens) -> 登录 -> the sign-in screen. */
	SigninActivity openSignin() {
		DialogActivity prompt = Robolectric.buildActivity(DialogActivity.class,
				new Intent(app, DialogActivity.class)).setup().get();
		// Clicking the prompt's cancelButton is what leads on to sign-in here. next() then asserts
		// that SigninActivity is the screen that was started.
		prompt.findViewById(R.id.cancelButton).performClick();
		return next(prompt, SigninActivity.class);
	}

	/** The My tab, after its user info has loaded. */
	TabMyActivity myTab() {
		TabMyActivity my = Robolectric.buildActivity(TabMyActivity.class).setup().get();
		View content = my.findViewById(R.id.act_account_scrollview);
		// The scroll view only turns visible once the user info has arrived, so waiting on it
		// keeps callers from reading empty fields.
		waitUntil(() -> content.getVisibility() == View.VISIBLE);
		return my;
	}

	/** Registers a fresh user on the server (not logged in here); returns the phone. */
	String newUser(String pwd) {
		String tel = newTel();
		register(tel, pwd);
		return tel;
	}

	/** Stores the session as SignInCallBack does. */
	void login(String tel, String pwd) {
		// ok() fails the test if sign-in is refused, so a session is only stored from a successful
		// answer.
		useSession(tel, ok(api -> api.signin(tel, pwd)));
	}

	/** A fresh user, logged in; returns the phone. */
	String loggedInUser(String pwd) {
		String tel = newUser(pwd);
		login(tel, pwd);
		return tel;
	}

	/** The logged-in user as the server has it now. */
	UserInfo info() {
		return new Gson().fromJson(ask(Api::get_userInfo).data, UserInfo.class);
	}
}
