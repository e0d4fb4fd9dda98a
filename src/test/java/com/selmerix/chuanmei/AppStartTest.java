/*
 * Walks the first-run start-up path screen by screen, recording each screen's visible texts in a
 * buffer that is printed after the test. A faked location is passed in through system properties,
 * and the update panel is dismissed. The guide then leads to the city choice, where the located
 * city's row is picked. Each of MainActivity's four tab intents is then built as its own activity.
 * The recorded text must finally contain a goods name that only appears once the home tab has
 * loaded from the stub server.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.tab.TabHomeActivity2;

/**
 * The start as a new user meets it: LoadingActivity checks the version (the server's is newer, so
 * the update panel shows; "以后再说" goes on), the first run leads through the city choice, then
 * MainActivity builds its four tabs. Prints what each screen shows (run: mvn -B test -Dtest=AppStartTest).
 */
public class AppStartTest extends AppTestCase {

	/**
	 * Holds every show() block of one test; JUnit makes a new instance per test, so it never
	 * carries text across tests.
	 */
	private final StringBuilder shown = new StringBuilder();

	@After
	public void printWhatWasShown() {
		// Clears the faked location so later tests in the same JVM don't see a device standing
		// here.
		System.clearProperty("baidu.location.lat");
		System.clearProperty("baidu.location.lng");
		System.out.println(shown);
	}

	@Test
	public void startReachesTheFourTabs() throws Exception {
		// the device stands in Guangzhou
		System.setProperty("baidu.location.lat", "23.13");
		System.setProperty("baidu.location.lng", "113.26");

		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		View update = loading.findViewById(R.id.loading_update_layout);
		// The update panel only appears after the version answer arrives, so versionInfo is read
		// only after this wait.
		waitUntil(() -> update.getVisibility() == View.VISIBLE);
		show("LoadingActivity: server version " + loading.versionInfo.version + ", this app "
				+ LoadingActivity.getLocalVersion(loading), loading);

		loading.exitButton.performClick();
		View guide = loading.findViewById(R.id.loading_guide_pager);
		assertEquals(View.VISIBLE, guide.getVisibility());
		// Idles the main looper so work posted for the guide pager runs before its texts are
		// captured.
		shadowOf(Looper.getMainLooper()).idle();
		show("LoadingActivity after 以后再说 (first run: no city yet)", loading);
		findText(guide, "选择城市").performClick();

		CityChooseActivity city = next(loading, CityChooseActivity.class);
		// Both the hot-city data and its current city arrive asynchronously; the current city must
		// be set before the located-city row can be found.
		waitUntil(() -> city.cityList.hotCity != null && city.cityList.hotCity.current_city != null);
		show("CityChooseActivity (located at 23.13, 113.26)", city);
		row((PullToRefreshListView) city.findViewById(R.id.listView), "当前定位城市").findViewById(R.id.select_city).performClick();
		// Picking the located row must store city_id 201 for these coordinates; the test later
		// relies on that being set before MainActivity starts.
		assertEquals("201", app.getPreference("city_id"));

		MainActivity main = next(city, MainActivity.class);
		TabHost host = main.getTabHost();
		for (String tag : new String[] { "home", "fav", "cart", "my" }) {
			// Each tab's content is an intent. Its component class is loaded by name, so the tab
			// can be built as a standalone activity from that same intent.
			Intent tab = shadowOf(shadowOf(host).getSpecByTag(tag)).getContentAsIntent();
			@SuppressWarnings("unchecked")
			Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(tab.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screenClass, tab).setup().get();
			// The home tab is waited on until homeData arrives, because the final assertion looks
			// for text that comes from it.
			if (screen instanceof TabHomeActivity2) {
				waitUntil(() -> ((TabHomeActivity2) screen).tabhomeList.homeData != null);
			}
			shadowOf(Looper.getMainLooper()).idle();
			show("tab " + tag + ": " + screenClass.getSimpleName(), screen);
		}
		assertTrue(shown.toString(), shown.toString().contains("茅台镇酱香型白酒"));
	}

	/**
	 * Appends a block headed by the title, with the activity's visible texts one per indented
	 * line, read from the decor view down.
	 */
	private void show(String title, Activity activity) {
		shown.append("== ").append(title).append(" ==\n");
		List<String> lines = new ArrayList<>();
		texts(activity.getWindow().getDecorView(), lines);
		for (String line : lines) {
			shown.append("   ").append(line).append('\n');
		}
	}

	/** The texts of the shown views; a list gives one line per row (made through its adapter). */
	private static void texts(View v, List<String> out) {
		// A hidden view is skipped together with its whole subtree, so only what a user could see
		// is recorded.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			String s = ((TextView) v).getText().toString().trim();
			if (!s.isEmpty()) {
				out.add(s);
			}
		} else if (v instanceof AdapterView) {
			// Adapter views are read through their adapters, building each row fresh with getView.
			// Each row's texts are joined into one line with " | ", and a row with no text adds
			// nothing.
			Adapter a = ((AdapterView<?>) v).getAdapter();
			for (int i = 0; a != null && i < a.getCount(); i++) {
				List<String> row = new ArrayList<>();
				texts(a.getView(i, null, (ViewGroup) v), row);
				if (!row.isEmpty()) {
					out.add(String.join(" | ", row));
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/**
	 * Builds each row from the inner ListView's adapter and returns the first one holding a
	 * TextView with exactly this text. The adapter is not unwrapped, so header positions are also
	 * searched. Finding no match fails the test.
	 */
	private static View row(PullToRefreshListView list, String text) {
		ListView view = list.getRefreshableView();
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			View r = view.getAdapter().getView(i, null, view);
			if (findText(r, text) != null) {
				return r;
			}
		}
		throw new AssertionError("no row shows " + text);
	}
}
