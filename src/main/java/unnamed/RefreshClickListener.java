/*
 * On click, calls n.k and then n.l on the owner, in that order.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.pro.views.n;

public final class RefreshClickListener implements View.OnClickListener {
	final n owner;

	public RefreshClickListener(n owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		n.k(this.owner);
		n.l(this.owner);
	}
}
