/*
 * Click listener that opens event search with the id of the category selected on the events tab.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.SearchActivity;
import com.selmerix.chuanmei.tab.TabEventActivity;

/**
 * Opens event search scoped to the category currently selected on the events tab.
 */
public final class EventFilterClick implements View.OnClickListener {

	final TabEventActivity activity;

	public EventFilterClick(final TabEventActivity tabEventActivity) {
		activity = tabEventActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent();
		intent.setClass(activity.mActivity, SearchActivity.class);
		// The id is read at click time, so it follows the latest category selection.
		intent.putExtra("id", activity.selectedSortId);
		activity.mActivity.startActivity(intent);
	}
}
