/*
 * On click, calls c() on what h.a returns for the owner, then calls the owner's k().
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.pro.views.h;

public final class DialogCloseListener implements View.OnClickListener {
	final h owner;

	public DialogCloseListener(h owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		h.a(this.owner).c();
		this.owner.k();
	}
}
