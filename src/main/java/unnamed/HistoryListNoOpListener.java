/*
 * Click handler with an empty body, so a click on its view changes no state at all.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.HistoryListActivity;

public final class HistoryListNoOpListener implements View.OnClickListener {
	final HistoryListActivity activity;

	public HistoryListNoOpListener(HistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
