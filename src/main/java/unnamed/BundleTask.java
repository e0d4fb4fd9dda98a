/*
 * Runnable that asks the engine for a Bundle built from the card, the key, the i field of
 * n.h(owner) and the params map. It then posts the result as message 0 through the object
 * n.i(owner) returns.
 */
package unnamed;

import android.os.Bundle;

import com.unionpay.mobile.android.model.c;
import com.unionpay.mobile.android.pro.views.n;

import java.util.HashMap;

public final class BundleTask implements Runnable {
	final c card;
	final n owner;
	final com.unionpay.mobile.android.pro.pboc.engine.b engine;
	final HashMap params;
	final String key;

	public BundleTask(n owner, com.unionpay.mobile.android.pro.pboc.engine.b engine,
			c card, String key, HashMap params) {
		this.owner = owner;
		this.engine = engine;
		this.card = card;
		this.key = key;
		this.params = params;
	}

	public final void run() {
		Bundle bundle = this.engine.a(
				this.card,
				this.key,
				n.h(this.owner).i,
				this.params);
		// The Bundle travels as the message's obj, so a null result arrives as a null obj and the
		// receiving side must handle both cases.
		n.i(this.owner).sendMessage(
				n.i(this.owner).obtainMessage(0,
						bundle == null ? null : bundle));
	}
}
