/*
 * Click handler that runs three steps on its n owner in a fixed order: n.m, then n.n(owner).a with
 * c.aH.N, then n.d with the b field of n.b(owner).c().
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.languages.c;
import com.unionpay.mobile.android.pro.views.n;

public final class ConfirmClickListener implements View.OnClickListener {
	final n owner;

	public ConfirmClickListener(n owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		n.m(this.owner);
		n.n(this.owner)
				.a(c.aH.N);
		n.d(this.owner, n
				.b(this.owner).c().b);

	}
}
