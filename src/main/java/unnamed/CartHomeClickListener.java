/*
 * Switches the host back to its home tab; the cart activity must run inside a MainActivity parent,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.MainActivity;
import com.selmerix.chuanmei.tab.TabCartActivity;

public final class CartHomeClickListener implements View.OnClickListener {

	final TabCartActivity activity;

	public CartHomeClickListener(final TabCartActivity tabCartActivity) {
		activity = tabCartActivity;
	}

	public final void onClick(final View view) {
		((MainActivity) activity.getParent()).setHome();
	}
}
