/*
 * Adapts ErrorCallback to an h owner by passing each code and message unchanged to h.a.
 */
package unnamed;

import com.unionpay.mobile.android.pro.views.h;

public final class ErrorCallbackAdapter implements ErrorCallback {
	final h owner;

	public ErrorCallbackAdapter(h owner) {
		this.owner = owner;
	}

	public final void onResult(int code, String message) {
		h.a(this.owner, code, message);
	}
}
