/*
 * Closes SearchActivity on click by calling finish(); nothing else runs.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.SearchActivity;

public final class SearchBackClickListener implements View.OnClickListener {
	final SearchActivity activity;

	public SearchBackClickListener(SearchActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
