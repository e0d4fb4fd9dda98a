/*
 * Implements the swiper controller's state-change listener and routes each callback to objects
 * held by the owning a. APDU responses go to a.d(owner); most other callbacks fetch a.b(owner) and
 * skip the call when it is null. Data results reach it as String-keyed maps through a(HashMap),
 * and decode and batch results also carry a.c(owner) under "tm". Status events become g(0), g(1)
 * or g(2), or m() or n(); failures become h with a code.
 */
package unnamed;

import com.bbpos.cswiper.CSwiperController$CSwiperStateChangedListener;
import com.bbpos.cswiper.CSwiperController$DecodeResult;
import com.unionpay.mobile.android.pro.vipos.colorful.a;
import com.unionpay.mobile.android.utils.i;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SwiperStateListener implements
		CSwiperController$CSwiperStateChangedListener {
	final a owner;

	private SwiperStateListener(a swiper) {
		this.owner = swiper;
	}

	public SwiperStateListener(a swiper, byte unused) {
		this(swiper);
	}

	public final void onApduResponseReceived(String response) {
		i.a("swiper", "onApduResponseReceived +++");
		// The response is passed with the tag "colorful", and a.e(owner) runs only after it has
		// been delivered.
		if (a.d(this.owner) != null) {
			a.d(this.owner).a("colorful",
					response);
			a.e(this.owner);
		}
		i.a("swiper", "onApduResponseReceived ---");
	}

	public final void onBatchApduResponseReceived(HashMap<Integer, String> responses) {
		i.a("swiper", "onBatchApduResponseReceived +++");
		if (a.b(this.owner) != null) {
			// Integer keys become their decimal strings, for example 3 becomes "3", so the
			// receiver gets the same String-keyed shape as decode results.
			HashMap converted = new HashMap();
			Iterator iterator = responses.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				converted.put(((Integer) entry.getKey()).toString(),
						entry.getValue());
			}
			// Added after the copy; numeric keys can never collide with "tm".
			converted.put("tm",
					a.c(this.owner));
			a.b(this.owner).a(
					converted);
		}
		i.a("swiper", "onBatchApduResponseReceived ---");
	}

	public final void onCardSwipeDetected() {
		i.a("swiper", "onCardSwipeDetected +++");
		if (a.b(this.owner) != null) {
			a.b(this.owner).g(2);
		}
		i.a("swiper", "onCardSwipeDetected ---");
	}

	public final void onDecodeCompleted(HashMap<String, String> decodeData) {
		i.a("swiper", "onDecodeCompleted +++");
		if (a.b(this.owner) != null) {
			// The controller's own map is changed in place, so "tm" overwrites any existing "tm"
			// entry and shows up in the per-entry i.a output below.
			decodeData.put("tm",
					a.c(this.owner));
			Iterator iterator = decodeData.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				i.a("swiper",
						(String) entry.getKey() + ":"
								+ (String) entry.getValue());
			}
			a.b(this.owner).a(
					decodeData);
		}
		i.a("swiper", "onDecodeCompleted ---");
	}

	public final void onDecodeError(CSwiperController$DecodeResult result) {
		i.a("swiper", "onDecodeError +++");
		if (a.b(this.owner) != null) {
			// Decode errors carry no numeric code here; Integer.MAX_VALUE keeps them apart from
			// onError's negative codes and onTimeout's 0.
			a.b(this.owner).h(
					2147483647);
		}
		i.a("swiper", "onDecodeError ---");
	}

	public final void onDevicePlugged() {
		i.a("swiper", "onDevicePlugged +++");
		if (a.b(this.owner) != null) {
			a.b(this.owner).n();
		}
		i.a("swiper", "onDevicePlugged ---");
	}

	public final void onDeviceUnplugged() {
		i.a("swiper", "onDeviceUnplugged +++");
		if (a.b(this.owner) != null) {
			a.b(this.owner).m();
		}
		i.a("swiper", "onDeviceUnplugged ---");
	}

	public final void onError(int errorCode, String errorMsg) {
		i.a("swiper", "onError +++");
		// Builds text such as "[ errorCode=-3, errorMsg=ERROR_FAIL_TO_GET_KSN]"; an unknown code
		// such as -11 gives "errorMsg=ERROR_CODE: -11".
		String prefix = "[ errorCode=" + errorCode + ", errorMsg=";
		String errorName;
		// Codes -1 through -10 each get a fixed name; the name only affects the text passed to
		// i.c.
		if (errorCode == -1) {
			errorName = "ERROR";
		} else if (errorCode == -2) {
			errorName = "ERROR_FAIL_TO_START";
		} else if (errorCode == -3) {
			errorName = "ERROR_FAIL_TO_GET_KSN";
		} else if (errorCode == -4) {
			errorName = "ERROR_FAIL_TO_GET_FIRMWARE_VERSION";
		} else if (errorCode == -5) {
			errorName = "ERROR_FAIL_TO_GET_BATTERY_VOLTAGE";
		} else if (errorCode == -6) {
			errorName = "ERROR_INVALID_INPUT_DATA";
		} else if (errorCode == -7) {
			errorName = "ERROR_FAIL_TO_START_CARD_SWIPE";
		} else if (errorCode == -8) {
			errorName = "ERROR_FAIL_TO_START_PIN_ENTRY";
		} else if (errorCode == -9) {
			errorName = "ERROR_FAIL_TO_SET_MASTER_KEY";
		} else if (errorCode == -10) {
			errorName = "ERROR_FAIL_TO_RECEIVE_APDU_RESPONSE";
		} else {
			errorName = "ERROR_CODE: " + errorCode;
		}
		String message = prefix + errorName + "]";
		i.c("swiper", message);
		if (a.b(this.owner) != null) {
			// The raw code is forwarded unchanged, including codes with no fixed name.
			a.b(this.owner).h(errorCode);
		}
		i.a("swiper", "onError ---");
	}

	public final void onGetKsnCompleted(String ksn) {
		i.a("swiper", "onGetKsnCompleted +++");
		a.b(this.owner);
		i.a("swiper", "onGetKsnCompleted ---");
	}

	public final void onInterrupted() {
		i.a("swiper", "onInterrupted +++");
		if (a.b(this.owner) != null) {
			// An interruption goes through the same m() call as unplugging and no device detected.
			a.b(this.owner).m();
		}
		i.a("swiper", "onInterrupted ---");
	}

	public final void onNoDeviceDetected() {
		i.a("swiper", "onNoDeviceDetected +++");
		if (a.b(this.owner) != null) {
			a.b(this.owner).m();
		}
		i.a("swiper", "onNoDeviceDetected ---");
	}

	public final void onReturnEPBFromViPOS(String epb) {
		i.a("swiper", "onReturnEPBFromViPOS +++");
		if (a.b(this.owner) != null) {
			// The string is wrapped in a one-entry map under "epb" so it uses the same a(HashMap)
			// call as decode results.
			HashMap result = new HashMap();
			result.put("epb", epb);
			a.b(this.owner).a(
					result);
		}
		i.a("swiper", "onReturnEPBFromViPOS ---");
	}

	public final void onReturnPinPadMappingFromViPOS(String mapping) {
		i.a("swiper", "onReturnPinPadMappingFromViPOS +++");
		// Same one-entry map shape, keyed "mapping".
		HashMap result = new HashMap();
		result.put("mapping", mapping);
		a.b(this.owner).a(
				result);
		i.a("swiper", "onReturnPinPadMappingFromViPOS ---");
	}

	public final void onTimeout() {
		i.a("swiper", "onTimeout +++");
		if (a.b(this.owner) != null) {
			// A timeout reports 0, a value that none of the named onError codes uses.
			a.b(this.owner).h(0);
		}
		i.a("swiper", "onTimeout ---");
	}

	public final void onWaitingForCardSwipe() {
		i.a("swiper", "onWaitingForCardSwipe +++");
		if (a.b(this.owner) != null) {
			// Stage 1 sits between 0 for waiting for device and 2 for swipe detected.
			a.b(this.owner).g(1);
		}
		i.a("swiper", "onWaitingForCardSwipe ---");
	}

	public final void onWaitingForDevice() {
		i.a("swiper", "onWaitingForDevice +++");
		if (a.b(this.owner) != null) {
			a.b(this.owner).g(0);
		}
		i.a("swiper", "onWaitingForDevice ---");
	}
}
