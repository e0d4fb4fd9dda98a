/*
 * Click handler that calls finish on its PakeageListActivity, closing that screen whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.shop.PakeageListActivity;

/**
 * 关闭自己
 */
public final class PakeageListCloseListener implements View.OnClickListener {
	final PakeageListActivity activity;

	public PakeageListCloseListener(PakeageListActivity pakeageactivity) {
		activity = pakeageactivity;
	}

	public final void onClick(View v) {
		activity.finish();

	}
}
