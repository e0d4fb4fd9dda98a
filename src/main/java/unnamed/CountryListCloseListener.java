/*
 * Click handler that calls finish on its CountryListActivity, closing that screen whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.shop.CountryListActivity;

/**
 * 关闭自己
 */
public final class CountryListCloseListener implements View.OnClickListener {
	final CountryListActivity activity;
	public CountryListCloseListener(CountryListActivity countrylistactivity) {
		activity = countrylistactivity;
	}
	public final void onClick(View v) {
		activity.finish();
		
	}
}
