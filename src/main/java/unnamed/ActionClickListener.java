/*
 * Forwards a click on any view to b() on whatever a.a returns for the owning a, skipping it when
 * that is null.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.ui.a;

public final class ActionClickListener implements View.OnClickListener {
	final a owner;

	public ActionClickListener(a owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		if (a.a(this.owner) != null) {
			a.a(this.owner).b();
		}
	}
}
