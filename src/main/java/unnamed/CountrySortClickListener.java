/*
 * Forwards taps on the top sort buttons to CountryListActivity.selectedSort.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.shop.CountryListActivity;

/**
 * 点击最上面的排序
 */
public final class CountrySortClickListener implements View.OnClickListener {
	final CountryListActivity activity;
	public CountrySortClickListener(CountryListActivity countrylistactivity) {
		activity = countrylistactivity;
	}
	public final void onClick(View v) {
		String str = activity.TAG;
		// Attach this only to Button views; the cast throws ClassCastException for any other view.
		Button btn = (Button)v;
		activity.selectedSort(btn);
	}
}
