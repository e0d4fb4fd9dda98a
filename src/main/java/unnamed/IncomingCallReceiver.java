/*
 * Broadcast receiver that stops the swiper controller held by its owner when the incoming-call
 * action arrives, unless the controller is already idle.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bbpos.cswiper.CSwiperController$CSwiperControllerState;
import com.unionpay.mobile.android.pro.vipos.colorful.a;
import com.unionpay.mobile.android.utils.i;

public final class IncomingCallReceiver extends BroadcastReceiver {
	final a owner;

	private IncomingCallReceiver(a owner) {
		this.owner = owner;
	}

	public IncomingCallReceiver(a owner, byte unused) {
		this(owner);
	}

	public final void onReceive(Context context, Intent intent) {
		// Any other action is ignored; getAction() must be non-null here or equals would throw.
		if (intent.getAction().equals("com.bbpos.cswiper.INCOMING_CALL")) {
			i.b("swiper", "onReceive +++");

			// An IllegalStateException from either controller call is caught, so onReceive returns
			// normally and the closing i.b call still runs.
			try {
				// An idle controller is left alone, and only a non-idle one is stopped.
				if (a.a(this.owner).getCSwiperState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
					a.a(this.owner).stopCSwiper();
				}
			} catch (IllegalStateException e) {
				i.b("swiper", "IllegalStateException ex");
			}

			i.b("swiper", "onReceive ---");
		}

	}
}
