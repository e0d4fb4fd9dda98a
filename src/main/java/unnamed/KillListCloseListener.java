/*
 * Click handler that calls finish on its KillListActivity, closing that screen whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.shop.KillListActivity;

/**
 * 当前界面失效
 */
public final class KillListCloseListener implements View.OnClickListener {
	final KillListActivity activity;
	public KillListCloseListener(KillListActivity killlistactivity) {
		activity = killlistactivity;
	}
	public final void onClick(View v) {
		activity.finish();
		
	}
}
