/*
 * Supplies a view for d$a by calling a.a on the owning a with viewId, which the constructor always
 * fixes at 1000.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.ui.a;
import com.unionpay.mobile.android.ui.d$a;

public final class ViewProvider implements d$a {
	final int viewId;
	final a owner;

	public ViewProvider(a owner) {
		this.owner = owner;
		this.viewId = 1000;
	}

	public final View a() {
		return a.a(this.owner, this.viewId);
	}
}
