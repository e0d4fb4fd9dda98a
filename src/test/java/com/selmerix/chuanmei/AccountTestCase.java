package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.Random;
import java.util.function.Consumer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.user.SigninActivity;
import com.zalritor.api.CallBack;

/** Helpers of the account tests: screens, taps and toasts, fresh users on the stub server. */
public abstract class AccountTestCase extends AppTestCase {

	private static final Random RANDOM = new Random();

	@After
	public void clearShareSdk() {
		ShareSDK.clearTestSettings();
	}

	/** The screen that from started last, built as the program builds it. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks the view and returns the toast that it leads to (waiting for the server's answer). */
	String tap(Activity a, int id) {
		int shown = ShadowToast.shownToastCount();
		a.findViewById(id).performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The last broadcast with this action, or null. */
	Intent sent(String action) {
		Intent last = null;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(i.getAction())) {
				last = i;
			}
		}
		return last;
	}

	/** The login prompt (what FLActivity.signin() opens) -> 登录 -> the sign-in screen. */
	SigninActivity openSignin() {
		DialogActivity prompt = Robolectric.buildActivity(DialogActivity.class,
				new Intent(app, DialogActivity.class)).setup().get();
		prompt.findViewById(R.id.cancelButton).performClick();
		return next(prompt, SigninActivity.class);
	}

	/** The My tab, after its user info has loaded. */
	TabMyActivity myTab() {
		TabMyActivity my = Robolectric.buildActivity(TabMyActivity.class).setup().get();
		View content = my.findViewById(R.id.act_account_scrollview);
		waitUntil(() -> content.getVisibility() == View.VISIBLE);
		return my;
	}

	/** One Api call's answer: data, or the refusal message. */
	static class Answer extends CallBack {
		String data;
		String message;

		@Override
		public void onSuccess(String data) {
			this.data = data == null ? "" : data;
		}

		@Override
		public void onFailure(String message) {
			this.message = message;
		}
	}

	Answer ask(Consumer<Api> request) {
		Answer answer = new Answer();
		request.accept(new Api(answer, app));
		waitUntil(() -> answer.data != null || answer.message != null);
		return answer;
	}

	static String newTel() {
		return String.format("135%08d", RANDOM.nextInt(100000000));
	}

	/** Registers a fresh user on the server (not logged in here); returns the phone. */
	String newUser(String pwd) {
		String tel = newTel();
		ask(api -> api.get_code(tel));
		Answer signup = ask(api -> api.signup(tel, server.sentCode(tel), pwd, "用户" + tel.substring(7)));
		assertEquals(null, signup.message);
		return tel;
	}

	/** Stores the session as SignInCallBack does. */
	void login(String tel, String pwd) {
		Answer signin = ask(api -> api.signin(tel, pwd));
		assertEquals(null, signin.message);
		UserInfo user = new Gson().fromJson(signin.data, UserInfo.class);
		app.setPreference("com.selmerix.local.token", user.token);
		app.setPreference("com.selmerix.local.uid", String.valueOf(user.id));
		app.setPreference("com.selmerix.local.phone", tel);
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
