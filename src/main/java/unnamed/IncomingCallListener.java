/*
 * Phone state listener tied to a CSwiperCallStateService. When a call starts ringing, it calls
 * CSwiperCallStateService.a on the service and broadcasts an intent with the same action
 * IncomingCallReceiver checks for.
 */
package unnamed;

import android.content.Intent;
import android.telephony.PhoneStateListener;

import com.unionpay.mobile.android.pro.vipos.colorful.CSwiperCallStateService;

public final class IncomingCallListener extends PhoneStateListener {
	final CSwiperCallStateService service;

	private IncomingCallListener(CSwiperCallStateService service) {
		this.service = service;

	}

	/**
	 * The byte argument is ignored; this constructor only exposes the private one.
	 */
	public IncomingCallListener(CSwiperCallStateService service, byte unused) {
		this(service);
	}

	public final void onCallStateChanged(int state, String number) {
		// State 1 is TelephonyManager.CALL_STATE_RINGING, so idle and off-hook changes do nothing.
		if (state == 1) {
			CSwiperCallStateService.a(service);
			CSwiperCallStateService callService = this.service;
			Intent intent = new Intent("com.bbpos.cswiper.INCOMING_CALL");
			callService.sendBroadcast(intent);
		}
	}
}
