/*
 * Forwards a tap on an event sort button to TabEventActivity.selectedSort; the unchecked cast
 * requires the listener to sit only on Button views.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.tab.TabEventActivity;

public final class EventSortClickListener implements View.OnClickListener {

	final TabEventActivity activity;

	public EventSortClickListener(final TabEventActivity tabEventActivity) {
		activity = tabEventActivity;
	}

	public final void onClick(final View view) {
		final String s = activity.TAG;
		activity.selectedSort((Button) view);
	}
}
