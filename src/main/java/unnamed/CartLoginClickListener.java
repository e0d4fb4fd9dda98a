/*
 * Starts checkout from the cart: a logged-in user triggers the default-user request answered by
 * cartCallBack, and anyone else is sent to sign in.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.tab.TabCartActivity;

public final class CartLoginClickListener implements View.OnClickListener {

	final TabCartActivity activity;

	public CartLoginClickListener(final TabCartActivity tabCartActivity) {
		activity = tabCartActivity;
	}

	public final void onClick(final View view) {
		if (activity.mApp.isLogged()) {
			new Api(activity.cartCallBack, activity.mApp).user_default();
		} else {
			activity.signin();
		}
		// The button is disabled on both paths; nothing here turns it back on.
		TabCartActivity.getSubmitButton(activity).setEnabled(false);
	}
}
