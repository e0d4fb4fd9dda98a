/*
 * On click, calls e() on n.b(owner), hides the soft keyboard for the owner's window, then calls
 * n.a with the d() and c() values of n.c(owner), in that order.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.unionpay.mobile.android.pro.views.n;

public final class KeyboardDoneListener implements View.OnClickListener {
	final n owner;

	public KeyboardDoneListener(n owner) {
		this.owner = owner;
	}

	public final void onClick(View view) {
		n.b(this.owner).e();
		InputMethodManager inputManager = (InputMethodManager) n
				.j(this.owner)
				.getSystemService("input_method");
		inputManager.hideSoftInputFromWindow(this.owner.getWindowToken(), 0);
		n.a(this.owner, n
				.c(this.owner).d(),
				n.c(this.owner).c());
	}
}
