/*
 * Forwards taps on the top sort buttons to PakeageListActivity.selectedSort.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.shop.PakeageListActivity;

/**
 * 点击最上面的排序
 */
public final class PakeageSortClickListener implements View.OnClickListener {
	final PakeageListActivity activity;

	public PakeageSortClickListener(PakeageListActivity pakeageactivity) {
		activity = pakeageactivity;
	}

	public final void onClick(View v) {
		String str = activity.TAG;
		// Attach this only to Button views; the cast throws ClassCastException for any other view.
		Button btn = (Button) v;
		activity.selectedSort(btn);
	}
}
