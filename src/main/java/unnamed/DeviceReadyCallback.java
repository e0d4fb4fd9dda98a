/*
 * Callback for engine interface a that appends the delivered cards to the owner's list p and then
 * always calls l.a on the owner.
 */
package unnamed;

import com.unionpay.mobile.android.model.c;
import com.unionpay.mobile.android.pro.pboc.engine.a;
import com.unionpay.mobile.android.pro.views.l;
import com.unionpay.mobile.android.utils.i;

import java.util.ArrayList;

public final class DeviceReadyCallback implements a {
	final l owner;

	public DeviceReadyCallback(l owner) {
		this.owner = owner;
	}

	public final void a(ArrayList<c> cards) {
		i.a("uppay", "deviceReady +++");
		// A null or empty list leaves p untouched, but l.a still runs, so the owner proceeds
		// either way.
		if (cards != null && cards.size() > 0) {
			// p is created on first use, sized to that batch; later batches append to the same
			// list.
			if (this.owner.p == null) {
				this.owner.p = new ArrayList(cards.size());
			}
			this.owner.p.addAll(cards);
		}
		l.a(this.owner);
		i.a("uppay", "deviceReady ---");
	}
}
