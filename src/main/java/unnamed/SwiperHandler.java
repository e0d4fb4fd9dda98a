/*
 * Delivers reader events to a SwiperController on the main thread. A message with what 2 carries a
 * ReaderEvent ordinal in arg1 and an optional payload in obj or arg2. The handler turns that
 * ordinal into a case number through a lazily built table, then calls the matching controller
 * method. Every message except dropped events goes on to the base Handler afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bbpos.cswiper.CSwiperController$DecodeResult;

import java.lang.ref.WeakReference;
import java.util.HashMap;

final class SwiperHandler extends Handler
{
	/**
	 * Indexed by ReaderEvent ordinal and null until the first lookup. Any slot left unset stays 0,
	 * and no switch case matches 0.
	 */
	private static int[] eventCodes;
	/**
	 * A weak reference leaves the controller free to be collected while messages are still queued,
	 * and events that arrive after collection are dropped.
	 */
	private WeakReference<SwiperController> controllerRef;

	SwiperHandler(SwiperController controller)
	{
		// Binding to the main looper makes handleMessage, and so every controller callback here,
		// run on the UI thread whichever thread posts the message.
		super(Looper.getMainLooper());
		controllerRef = new WeakReference<SwiperController>(controller);
	}

	// Lazily builds the table that maps each reader event to its switch case.
	private static int[] getEventCodes() {
		// The only caller shown runs on the main looper, so the table is normally built once and
		// then reused.
		int[] result = eventCodes;
		if (result != null)
			return result;

		// The table is sized to the enum's length, so every ordinal is a valid index. Each try
		// swallows NoSuchFieldError, so a missing constant leaves only its own slot at 0 rather
		// than failing the whole table.
		result = new int[ReaderEvent.values().length];
		try { result[ReaderEvent.BATCH_EXCHANGE_APDU.ordinal()] = 57; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.CARD_SWIPE_DETECTED.ordinal()] = 29; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.CARD_SWIPE_ENABLED.ordinal()] = 20; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_ACK_FAIL.ordinal()] = 50; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_APDU_RESPONSE_FAIL.ordinal()] = 56; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_APDU_RESPONSE_SUCC.ordinal()] = 55; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_BATTERY_VOLTAGE_FAIL.ordinal()] = 45; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_BATTERY_VOLTAGE_SUCCESS.ordinal()] = 39; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_CARD_FAIL.ordinal()] = 47; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_CARD_SUCCESS.ordinal()] = 41; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_CARD_WITH_PIN_ENTRY_NOT_REQUIRED.ordinal()] = 52; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_CARD_WITH_PIN_ENTRY_REQUIRED.ordinal()] = 51; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_DEVICE_INFO_FAIL.ordinal()] = 44; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_DEVICE_INFO_SUCCESS.ordinal()] = 38; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_ENCRYPTED_DATA_FAIL.ordinal()] = 59; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_ENCRYPTED_DATA_SUCCESS.ordinal()] = 58; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_EPB_FAIL.ordinal()] = 49; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_EPB_SUCCESS.ordinal()] = 43; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_EXCHANGE_DATA_RESPONSE_FAIL.ordinal()] = 54; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_EXCHANGE_DATA_RESPONSE_SUCC.ordinal()] = 53; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_KSN_FAIL.ordinal()] = 46; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_KSN_SUCCESS.ordinal()] = 40; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_PIN_FAIL.ordinal()] = 48; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODE_PIN_SUCCESS.ordinal()] = 42; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODING_CARD.ordinal()] = 35; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODING_EPB.ordinal()] = 37; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODING_INFO.ordinal()] = 33; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODING_KSN.ordinal()] = 34; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.DECODING_PIN.ordinal()] = 36; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.EPB_DETECTED.ordinal()] = 32; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.ERROR.ordinal()] = 3; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.FAIL_TO_ENTER_PIN_ENTRY.ordinal()] = 26; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.FAIL_TO_START.ordinal()] = 2; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.FAIL_TO_START_CARD_SWIPE.ordinal()] = 22; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.IDLE.ordinal()] = 1; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.INTERRUPTED.ordinal()] = 4; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.INVALID_INPUT_DATA.ordinal()] = 21; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.INVALID_WORKING_KEYS.ordinal()] = 23; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.NO_ACK_DETECTED.ordinal()] = 10; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.NO_APDU_RESPONSE_DETECTED.ordinal()] = 12; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.NO_BATTERY_VOLTAGE_DETECTED.ordinal()] = 8; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.NO_DEVICES_DETECTED.ordinal()] = 6; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.NO_DEVICE_INFO_DETECTED.ordinal()] = 7; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.NO_ENCRYPTED_DATA_DETECTED.ordinal()] = 13; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.NO_EXCHANGE_DATA_RESPONSE_DETECTED.ordinal()] = 11; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.NO_KSN_DETECTED.ordinal()] = 9; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.PIN_ENTER_WITHOUT_PIN.ordinal()] = 30; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.PIN_ENTRY_CANCEL.ordinal()] = 31; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.PIN_ENTRY_ENABLED.ordinal()] = 25; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.RECORDING_ACK.ordinal()] = 17; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.RECORDING_CARD.ordinal()] = 16; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.RECORDING_EPB.ordinal()] = 19; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.RECORDING_INFO.ordinal()] = 14; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.RECORDING_KSN.ordinal()] = 15; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.RECORDING_PIN.ordinal()] = 18; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.SET_MASTER_KEY_FAIL.ordinal()] = 28; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.SET_MASTER_KEY_SUCC.ordinal()] = 27; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.TIMEOUT.ordinal()] = 5; } catch (NoSuchFieldError e) {}
		try { result[ReaderEvent.WORKING_KEYS_RECEIVE_FAILED.ordinal()] = 24; } catch (NoSuchFieldError e) {}
		// The table is stored only after it is fully filled, so a later call never sees it half
		// built.
		eventCodes = result;
		return result;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		SwiperController controller = controllerRef.get();

		// Only what 2 is treated as a reader event, and any other message goes straight to the
		// base handler.
		if (msg.what == 2) { // handle
			// Events arriving with no active task are dropped, including errors and timeouts. Events
			// arriving after the controller has been collected are dropped too.
			if (controller == null || controller.currentTask == null)
				return;
			// arg1 must be a valid ReaderEvent ordinal, or values() indexing throws
			// ArrayIndexOutOfBoundsException.
			final ReaderEvent e = ReaderEvent.values()[msg.arg1];
			// The switch uses the table's fixed codes, not raw ordinals, so reordering the enum
			// keeps the cases matched. For example, TIMEOUT maps to 5 and so calls handleTimeout.
			switch (getEventCodes()[e.ordinal()])
			{
			// FAIL_TO_START gives -2 and ERROR gives -1, and each passes obj on as the message,
			// which must be a String or the cast throws.
			case 2:
				controller.dispatchReaderError(-2, (String)msg.obj);
				break;
			case 3:
				controller.dispatchReaderError(-1, (String)msg.obj);
				break;
			case 4:
				controller.handleInterrupted();
				break;
			case 5:
				controller.handleTimeout();
				break;
			case 6:
				controller.postNoDevice();
				break;
			// A missing KSN and a failed KSN decode both report -3 with an empty message.
			case 9:
			case 46:
				controller.dispatchReaderError(-3, "");
				break;
			// A missing ACK and a failed ACK decode (50) both report -9, while missing
			// exchange-data or APDU responses and their decode failures (54, 56) all report -10.
			case 10:
			case 50:
				controller.dispatchReaderError(-9, "");
				break;
			case 11:
				controller.dispatchReaderError(-10, "");
				break;
			case 12:
				controller.dispatchReaderError(-10, "");
				break;
			case 13:
				controller.dispatchReaderError(-11, "");
				break;
			// A recording-card event is answered with an acknowledgement to the reader.
			case 16:
				controller.sendAck();
				break;
			// arg2 of a recording-PIN event is passed to the controller unchanged.
			case 18:
				controller.handlePinRequest(msg.arg2);
				break;
			// Invalid input and invalid working keys both report -6, but only the key case carries
			// text, and start-swipe failure and key-receive failure both report -7.
			case 21:
				controller.dispatchReaderError(-6, "");
				break;
			case 22:
				controller.dispatchReaderError(-7, "");
				break;
			case 23:
				controller.dispatchReaderError(-6, "Invalid working key pair(s).");
				break;
			case 24:
				controller.dispatchReaderError(-7, "");
				break;
			case 26:
				controller.dispatchReaderError(-8, "");
				break;
			case 27:
				controller.handleSetMasterKey(true);
				break;
			case 28:
				controller.handleSetMasterKey(false);
				break;
			case 29:
				controller.sendAudioSwipeAck();
				break;
			// PIN entry without a PIN and EPB decode success both send a HashMap in obj to
			// confirmOldAmount, as card decode success and the no-PIN-required card case do at 41
			// and 52.
			case 30:
			case 43:
				controller.confirmOldAmount((HashMap)msg.obj);
				break;
			case 31:
				controller.handlePinEntryCancel();
				break;
			case 32:
				controller.sendAudioEpbAck();
				break;
			// Device-info and battery-voltage successes both send the same success
			// acknowledgement, while their failures (44, 45) fall into the group below that does
			// nothing.
			case 38:
			case 39:
				controller.sendAudioSuccessAck();
				break;
			case 40:
				controller.handleEncryptedCardData((String)msg.obj);
				break;
			case 41:
			case 52:
				controller.confirmOldAmount((HashMap)msg.obj);
				break;
			case 42:
				controller.sendAudioPinAck(msg.arg2);
				break;
			// Card, PIN and EPB decode failures forward obj as a DecodeResult rather than
			// reporting an error code.
			case 47:
			case 48:
			case 49:
				controller.dispatchDecodeResult((CSwiperController$DecodeResult)msg.obj);
				break;
			case 53:
				controller.dispatchExchangeResult((HashMap)msg.obj);
				break;
			case 54:
			case 56:
				controller.dispatchReaderError(-10, "");
				break;
			case 55:
				controller.handleApduResponse((String)msg.obj);
				break;
			case 57:
				controller.handleBatchApduResponse((HashMap)msg.obj);
				break;
			case 58:
				controller.handleEncryptResult((HashMap)msg.obj);
				break;
			case 59:
				controller.dispatchReaderError(-11, "");
				break;
			// These codes reach no call, so progress events such as IDLE (1) and the recording and
			// decoding steps are ignored. DECODE_CARD_WITH_PIN_ENTRY_REQUIRED (51) is also
			// ignored, unlike its no-PIN-required partner at 52.
			case 1:
			case 7:
			case 8:
			case 14:
			case 15:
			case 17:
			case 19:
			case 20:
			case 25:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 44:
			case 45:
			case 51:
			}

		}
		// Handled events also reach the base handler; only events dropped by the early return skip
		// it.
		super.handleMessage(msg);
	}

}
