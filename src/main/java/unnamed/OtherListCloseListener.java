/*
 * Click handler that calls finish on its OtherListActivity, closing that screen whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.other.OtherListActivity;

/**
 * 关闭活动Activity
 */
public final class OtherListCloseListener implements View.OnClickListener {
	final OtherListActivity activity;
	public OtherListCloseListener(OtherListActivity otherlistactivity) {
		activity = otherlistactivity;
	}
	public final void onClick(View v) {
		activity.finish();
	}
}
