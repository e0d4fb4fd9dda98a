/*
 * Gives a PopupWindow a dismiss listener tied to a d instance; its callback runs no code.
 */
package unnamed;

import android.widget.PopupWindow;

import com.unionpay.mobile.android.ui.d;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	final d owner;

	public PopupDismissListener(d owner) {
		this.owner = owner;
	}

	public final void onDismiss() {
	}
}
