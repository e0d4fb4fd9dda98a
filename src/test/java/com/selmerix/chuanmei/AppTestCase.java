/*
 * Base of the Robolectric tests. Before each test it makes sure the stub shop server is running,
 * points the app's Client at it through the chuanmei.api.url property, and makes the app's HTTP
 * client run one request at a time. Tests make Api calls through ask() and ok(), which hand a
 * recording CallBack to a new Api and spin the main looper in waitUntil() until an answer lands.
 * The user helpers chain on these: newTel() gives an unused phone, register() fetches the issued
 * code and signs up, and useSession() writes the preferences screens read. The view helpers find,
 * read and click views and follow started activities.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.api.Client;
import com.selmerix.chuanmei.type.UserInfo;
import com.zalritor.api.CallBack;

import stub.shop.ShopServer;

/**
 * Runs the app under Robolectric against the stand-in shop server, started once per sandbox on a
 * free port; the app's Client reads the server's address from the chuanmei.api.url setting.
 * Also the helpers the tests share: Api calls, fresh users, and a few screen and view helpers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * Shared by all tests in the JVM: it is started by the first test and never stopped, so users
	 * and orders made by one test stay on the server for later ones.
	 */
	protected static ShopServer server;
	/**
	 * Counter behind newTel(). It is static so numbers stay unique across all test classes that
	 * share the one server.
	 */
	private static int users;
	protected MainApplication app;

	@Before
	public void startServer() {
		// The server start and the client change happen once per JVM. Port 0 lets the server take
		// a free port, and baseUrl() carries the port it chose.
		if (server == null) {
			server = ShopServer.start(0);
			System.setProperty("chuanmei.api.url", server.baseUrl());
			oneRequestAtATime();
		}
		// Read on every test because Robolectric gives each test a new application instance.
		app = (MainApplication) RuntimeEnvironment.getApplication();
	}

	/**
	 * The app's one AsyncHttpClient shares a single HttpContext between its requests, so two requests
	 * running at once can read each other's connection and fail ("Connection has been shut down").
	 * The tests run its requests one after another so that their answers don't depend on timing.
	 */
	private static void oneRequestAtATime() {
		try {
			// Reaches the private static httpClient field by reflection; if the field is missing,
			// the run fails with an AssertionError.
			Field client = Client.class.getDeclaredField("httpClient");
			client.setAccessible(true);
			((AsyncHttpClient) client.get(null)).setThreadPool(Executors.newSingleThreadExecutor());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
	protected void waitUntil(Callable<Boolean> condition) {
		try {
			// Polls up to 500 times with 10 ms sleeps (about 5 seconds plus idle time) before
			// failing.
			for (int i = 0; i < 500; i++) {
				// Idling first runs callbacks already posted to the main looper, which is where
				// answers from the HTTP threads are delivered, and only then tests the condition.
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(10);
			}
		} catch (Exception e) {
			// An exception thrown by the condition itself ends the wait as a test failure rather
			// than a retry.
			throw new AssertionError(e);
		}
		fail("timed out waiting for the server's answer");
	}

	// ---- Api calls and users ----

	/** One Api call's answer: data, or the refusal message. */
	static class Answer extends CallBack {
		String data, message;
		/**
		 * done is set by either callback, so ask() stops waiting whichever way the call ends; the
		 * field for the other outcome stays null.
		 */
		boolean done;

		@Override
		public void onSuccess(String data) {
			this.data = data;
			done = true;
		}

		@Override
		public void onFailure(String message) {
			this.message = message;
			done = true;
		}
	}

	/** Sends one request the way a screen does and waits for its answer. */
	Answer ask(Consumer<Api> request) {
		Answer answer = new Answer();
		// A new Api is made for each request, bound to this Answer as its callback, so answers of
		// different requests can't mix.
		request.accept(new Api(answer, app));
		waitUntil(() -> answer.done);
		return answer;
	}

	/** Sends one request and returns its data, failing on a refusal. */
	String ok(Consumer<Api> request) {
		Answer answer = ask(request);
		// The message doubles as the assertion text, so a refused call fails showing the server's
		// reason.
		assertNull(answer.message, answer.message);
		return answer.data;
	}

	/** A phone number that no user has yet. */
	static String newTel() {
		// Gives 135 followed by an eight-digit counter; for example, the third call returns
		// 13500000003.
		return String.format("135%08d", ++users);
	}

	/** Registers the phone with the code the server sent (not logged in here); returns the sign-up's data. */
	String register(String tel, String pwd) {
		// get_code must succeed first so the server holds a code for this phone; sentCode reads
		// that code back for the sign-up.
		ok(api -> api.get_code(tel));
		return ok(api -> api.signup(tel, server.sentCode(tel), pwd, ""));
	}

	/** Stores the session of a sign-up's or sign-in's data as the app does. */
	void useSession(String tel, String data) {
		// Only token and uid are taken from the parsed data; the phone is stored from the
		// argument.
		UserInfo user = new Gson().fromJson(data, UserInfo.class);
		app.setPreference("com.selmerix.local.token", user.token);
		app.setPreference("com.selmerix.local.uid", user.uid);
		app.setPreference("com.selmerix.local.phone", tel);
	}

	/** A fresh user (password 123456, 50 points, no money, no address), logged in; returns the phone. */
	String signUp() {
		String tel = newTel();
		// The sign-up's data already holds a session, so this user is logged in without a separate
		// sign-in call.
		useSession(tel, register(tel, "123456"));
		return tel;
	}

	// ---- screens and views ----

	/** The screen that from started last (checking its class), built as the program builds it. */
	static <T extends Activity> ActivityController<T> buildNext(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed once. Nothing started, or a different class, fails the test.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		return buildNext(from, type).get();
	}

	/** Clicks the view and returns the toast that it leads to (waiting for the server's answer). */
	String tap(View v) {
		// Counting toasts before the click lets the wait tell a new toast from one left by an
		// earlier step, even when their texts are equal.
		int shown = ShadowToast.shownToastCount();
		// performClick returns false when the view has no click listener, which fails the test
		// here.
		assertTrue(v.performClick());
		waitUntil(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The last broadcast with this action, or null. */
	Intent sent(String action) {
		Intent last = null;
		// Scans every broadcast the application sent and keeps the last match, so repeated sends
		// yield the most recent extras.
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(i.getAction())) {
				last = i;
			}
		}
		return last;
	}

	/** All texts of visible TextViews under v, joined by '|'. */
	static String texts(View v) {
		StringBuilder b = new StringBuilder();
		// An invisible view contributes nothing for itself or its subtree. Each visible TextView
		// adds its text plus a trailing '|', so two labels "a" and "b" give "a|b|".
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
		return b.toString();
	}

	/** The TextView showing exactly this text under v, or null. */
	static TextView findText(View v, String text) {
		// Depth-first search that returns the first exact match.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return (TextView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = findText(((ViewGroup) v).getChildAt(i), text);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** The rows a list shows, built by its own adapter (headers and footers left out). */
	static List<View> rows(ListView list) {
		Adapter adapter = list.getAdapter();
		// A ListView with headers or footers wraps its adapter; unwrapping makes index 0 the first
		// data row.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		List<View> rows = new ArrayList<View>();
		// A list with no adapter gives an empty list.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}
}
