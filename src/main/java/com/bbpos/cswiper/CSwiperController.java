package com.bbpos.cswiper;

import android.content.Context;

import java.util.HashMap;

import unnamed.CSwiperDelegate;
import unnamed.HexUtils;

/**
 * Single entry point to the card reader. Each method checks the controller state and its
 * arguments, then forwards to one delegate. Nearly every command needs STATE_IDLE; stopCSwiper()
 * and sendPINKeyLocation() need any other state.
 */
public final class CSwiperController {
	/**
	 * The only live controller. createInstance() replaces it and deleteCSwiper() clears it.
	 */
	private static CSwiperController instance = null;
	/**
	 * Error codes reported through onError(); all are negative.
	 */
	public static final int ERROR = -1;
	public static final int ERROR_FAIL_TO_START = -2;
	public static final int ERROR_FAIL_TO_GET_KSN = -3;
	public static final int ERROR_FAIL_TO_GET_FIRMWARE_VERSION = -4;
	public static final int ERROR_FAIL_TO_GET_BATTERY_VOLTAGE = -5;
	public static final int ERROR_INVALID_INPUT_DATA = -6;
	public static final int ERROR_INVALID_WORKING_KEYS = -6;
	public static final int ERROR_WORKING_KEYS_RECEIVE_FAILED = -7;
	public static final int ERROR_FAIL_TO_START_CARD_SWIPE = -7;
	public static final int ERROR_FAIL_TO_START_PIN_ENTRY = -8;
	public static final int ERROR_FAIL_TO_SET_MASTER_KEY = -9;
	public static final int ERROR_FAIL_TO_RECEIVE_APDU_RESPONSE = -10;
	public static final int ERROR_FAIL_TO_ENCRYPT_DATA = -11;

	/**
	 * Set by the constructor and nulled by deleteCSwiper(). After deletion every method that reads
	 * it, other than deleteCSwiper(), throws NullPointerException.
	 */
	private CSwiperDelegate delegate;

	/**
	 * Private, so instances come only from createInstance(), which enforces the single-instance
	 * rule.
	 */
	private CSwiperController(Context context, CSwiperController$CSwiperStateChangedListener stateChangedListener) {
		delegate = new CSwiperDelegate(context, stateChangedListener);
	}

	/**
	 * Creates a CSwiperController instance with the given context and CSwiperStateChangedListener object.
	 * 
	 * @param context the context.
	 * @param stateChangedListener the listener to listen to the state change.
	 * @return CSwiperController Returns a CSwiperController instance.
	 * @throws IllegalArgumentException if any argument is null.
	 */
	public synchronized static CSwiperController createInstance(Context context, CSwiperController$CSwiperStateChangedListener stateChangedListener) throws IllegalArgumentException {
		// Both arguments are checked before the old instance is touched, so a rejected call leaves
		// the current controller working.
		if (context == null) {
			throw new IllegalArgumentException("Context is null");
		}
		if (stateChangedListener == null) {
			throw new IllegalArgumentException("CSwiperStateChangedListener is null");
		}
		// The old delegate is released before the new one is built, so two delegates never exist
		// at once. Code still holding the old controller is left with a null delegate.
		if (instance != null) {
			instance.deleteCSwiper();
			instance = null;
		}

		instance = new CSwiperController(context, stateChangedListener);
		return instance;
	}

	/**
	 * Returns the instance of CSwiperController that is created before. if createInstance() is not called yet
	 * before calling getInstance(), an IllegalStateException is thrown. If the CSwiperController is deleted before,
	 * getInstance() will also throw the exception.
	 * 
	 * @return the instance of CSwiperController that is created before
	 */
	public synchronized static CSwiperController getInstance() {
		// Also null after deleteCSwiper(), which clears this reference.
		if (instance == null) {
			throw new IllegalStateException("CSwiperController.createInstance() needs to be called before CSwiperController.getInstance()");
		}
		return instance;
	}

	/**
	 * Returns the API version of the SDK.
	 * 
	 * @return the API version as a String.
	 */
	public static String getAPIVersion() {
		return "3.2.4";
	}

	/**
	 * Returns whether the device is present.
	 * 
	 * @return true if the device is present, false otherwise.
	 */
	public final boolean isDevicePresent() {
		// Unlike isDeviceHere(), this has no state guard and may be called in any state.
		return delegate.isDevicePresent();
	}

	/**
	 * Returns whether CSwiper is here.
	 * 
	 * @return true if CSwiper is here, false otherwise.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 */
	public final boolean isDeviceHere() {
		// Same guard as the commands below: a device check is refused while an operation is
		// running.
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		return delegate.isDeviceHere();
	}

	/**
	 * Returns the CSwiperControllerState.
	 * 
	 * @return the CSwiperControllerState.
	 */
	public final CSwiperController$CSwiperControllerState getCSwiperState() {
		// Check this before calling a method that needs STATE_IDLE, to avoid its
		// IllegalStateException.
		return delegate.getState();
	}

	/**
	 * Deletes the CSwiperController.
	 */
	public final void deleteCSwiper() {
		// The null check lets deleteCSwiper() be called more than once without failing.
		if (delegate != null) {
			delegate.release();
			delegate = null;
		}
		// Clears the shared reference only when this controller is still the current one.
		synchronized (CSwiperController.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}

	/**
	 * Enables/Disables detecting device change.
	 * 
	 * @param shouldDetectDeviceChange true to enable detecting device change, false to disable detecting device change.
	 */
	public final void setDetectDeviceChange(boolean shouldDetectDeviceChange) {
		delegate.setDetectDeviceChange(shouldDetectDeviceChange);
	}
	
	/**
	 * Returns whether the CSwiperController detects device change.
	 * 
	 * @return whether the CSwiperController will detect device change.
	 */
	public final boolean detectDeviceChange() {
		return delegate.detectDeviceChange();
	}

	/******************************* COMMON APIs *****************************************/

	/**
	 * Starts the CSwiper.
	 * 
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 */
	public final void startCSwiper() {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		delegate.start();
	}

	/**
	 * Starts the CSwiper and sets working keys.
	 * 
	 * @param offset number of working keys.
	 * @param encryptedWorkingKey encrypted working keys. For example: { encrypted[workingkey0], encrypted[workingkey1], ... }
	 * @param KCV key check values.  For example: { kcv[workingkey0], kcv[workingkey1], ... }
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 */
	public final void startCSwiper(int offset, String[] encryptedWorkingKey, String[] KCV) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// offset is the key count. Zero starts without working keys and skips the array checks, so
		// both arrays may then be null.
		if (offset < 0) {
			throw new IllegalArgumentException("Number of working keys must be large then zero");
		} else if (offset > 0) {
			if (encryptedWorkingKey == null || KCV == null) {
				throw new IllegalArgumentException("Missing working keys");
			}
			// Each encrypted key needs a KCV at the same index. For example, offset 2 needs
			// exactly two entries in each array.
			if (encryptedWorkingKey.length != offset || KCV.length != offset || encryptedWorkingKey.length != KCV.length) {
				throw new IllegalArgumentException("The length of working keys not match (numOfKeys=" + offset + ", " + "encWorkingKeys.length=" + encryptedWorkingKey.length + ", kcvOfWorkingKeys.length=" + KCV.length + ")");
			}
		}

		delegate.startWithWorkingKeys(offset, encryptedWorkingKey, KCV);
	}

	/**
	 * Starts the CSwiper with an amount and sets working keys.
	 * 
	 * @param amount the amount, greater than 0 and at most 999999.99.
	 * @param numOfKeys number of working keys.
	 * @param keyLength the length of each working key in bytes.
	 * @param encWorkingKeys encrypted working keys.
	 * @param kcvOfWorkingKeys key check values of the working keys.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException if the amount or the working keys are invalid.
	 */
	public final void startCSwiper(String amount, int numOfKeys, int keyLength, String[] encWorkingKeys, String[] kcvOfWorkingKeys) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// The amount is forwarded as the caller's string, not as the parsed number. "10", "10.0"
		// and "1e1" all pass and reach the delegate in the form given.
		if (amount == null || amount.length() == 0) {
			throw new IllegalArgumentException("Invalid amount");
		}
		try {
			double parsedAmount = Double.parseDouble(amount);
			// 0 is refused; 999999.99 is the largest accepted value.
			if (parsedAmount <= 0.0 || parsedAmount > 999999.99) {
				throw new IllegalArgumentException("Invalid amount");
			}
		} catch (NumberFormatException e) {
			// Unparsable text gets the same message as an out-of-range amount.
			throw new IllegalArgumentException("Invalid amount");
		}
		// Key checks run only for a positive count.
		if (numOfKeys > 0) {
			if (encWorkingKeys == null || kcvOfWorkingKeys == null) {
				throw new IllegalArgumentException("Missing working keys");
			}
			if (encWorkingKeys.length != numOfKeys || kcvOfWorkingKeys.length != numOfKeys || encWorkingKeys.length != kcvOfWorkingKeys.length) {
				throw new IllegalArgumentException("The length of working keys not match (numOfKeys=" + numOfKeys + ", " + "encWorkingKeys.length=" + encWorkingKeys.length + ", kcvOfWorkingKeys.length=" + kcvOfWorkingKeys.length + ")");
			}
			for (String encWorkingKey : encWorkingKeys) {
				// keyLength is in bytes and each key is hex at two characters per byte. For
				// example, keyLength 16 needs 32 characters.
				if (encWorkingKey.length() != keyLength << 1) {
					throw new IllegalArgumentException("The key length is not equal to " + keyLength + "bytes");
				}
				// Whatever keyLength says, only 8-, 16- or 24-byte keys (16, 32 or 48 characters)
				// pass.
				if (encWorkingKey.length() != 16 && encWorkingKey.length() != 32 && encWorkingKey.length() != 48) {
					throw new IllegalArgumentException("The key length should be 8 bytes, 16 bytes or 24 bytes");
				}
			}
		}

		delegate.startWithAmount(amount, numOfKeys, keyLength, encWorkingKeys, kcvOfWorkingKeys);
	}

	/**
	 * Stops the whole process.
	 * 
	 * @throws IllegalStateException if the CSwiperController is in IDLE state.
	 */
	public final void stopCSwiper() {
		// The reverse of the usual guard: stopping is only allowed while something is running.
		if (delegate.getState() == CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not running, still in IDLE state");
		} else {
			delegate.stop();
		}
	}

	/**
	 * Sets the master key.
	 * 
	 * @param masterKey the master key as a hex string.
	 * @param keyIndex the length of the master key in bytes.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException if the master key is null or its length does not match.
	 */
	public final void setMasterKey(String masterKey, int keyIndex) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// In this method keyIndex is the key length in bytes, not a slot number.
		if (masterKey == null || masterKey.length() == 0) {
			throw new IllegalArgumentException("Master key cannot be null");
		}

		// Check the length of the key
		if (masterKey.length() != keyIndex << 1) {
			// Two hex characters per byte: keyIndex 16 needs exactly 32 characters.
			throw new IllegalArgumentException("The key length is not equal to " + keyIndex + "bytes");
		}

		delegate.setMasterKey(masterKey, keyIndex);
	}

	/**
	 * Selects which key index is going to be used in the following calculations. Only indexes 0 and 1
	 * are accepted.
	 * 
	 * @param keyIndex the key index that is going to be used.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException if the key index is not 0 or 1.
	 */
	public final void setKey(int keyIndex) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// Here keyIndex selects a key slot, unlike setMasterKey(), where the same name is a byte
		// length.
		if (keyIndex < 0 || keyIndex > 1) {
			throw new IllegalArgumentException("Invalid key");
		}

		delegate.setKey(keyIndex);
	}

	/**
	 * Requests the KSN (Key Serial Number) of the CSwiper.
	 * 
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 */
	public final void getCSwiperKsn() {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// The value from the delegate is discarded here. getCSwiperKsnInBlockMode() passes true
		// and returns it instead.
		delegate.getKsn(false);
	}

	/**
	 * Returns the firmware version of the CSwiper.
	 * 
	 * @return the firmware version.
	 */
	public final String getFirmwareVersion() {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// Returned directly to the caller, unlike getCSwiperKsn().
		return delegate.getFirmwareVersion();
	}

	/**
	 * Returns the battery voltage of the CSwiper.
	 * 
	 * @return the battery voltage
	 */
	public final String getBatteryVoltage() {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		return delegate.getBatteryVoltage();
	}

	/**
	 * Sends data to CSwiper. The data has to be a multiple of 2. e.g. "32503132"
	 * 
	 * @param hexData a string of hex represented data to be sent.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException Data cannot be null.
	 */
	public final void exchangeData(String hexData) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		if (hexData == null || hexData.length() == 0) {
			throw new IllegalArgumentException("Data cannot be null");
		}
		// Two hex characters per byte, so "32503132" is four bytes.
		if (hexData.length() % 2 != 0) {
			throw new IllegalArgumentException("The data length should be multiple of 2");
		}

		delegate.exchangeData(hexData);
	}

	/**
	 * Send data to CSwiper.
	 *  
	 * @param data a byte array to be sent.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException the data is null or the length of the data is 0.
	 */
	public final void exchangeData(byte[] data) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// An empty array is refused as well as null.
		if (data == null || data.length == 0) {
			throw new IllegalArgumentException("Data cannot be null");
		}

		delegate.exchangeData(data);
	}

	/***************************** Card Reader APIs *****************************************/

	/**
	 * Requests the EPB (Encrypted Pin Block) from ViPOS.
	 * 
	 * @param indicator the PIN as a hex string.
	 * @param vipos_token the random number as a hex string.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException if the PIN or the random number is null or of odd length.
	 */
	public final void getEPBFromViPOS(String indicator, String vipos_token) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// The checks stop at the first failure, so a bad indicator hides any problem with
		// vipos_token.
		if (indicator == null || indicator.length() == 0) {
			throw new IllegalArgumentException("PIN cannot be null");
		}
		else if (indicator.length() % 2 != 0) {
			throw new IllegalArgumentException("Invalid PIN length");
		}
		else if (vipos_token == null || vipos_token.length() == 0) {
			throw new IllegalArgumentException("Random number cannot be null");
		}
		else if (vipos_token.length() % 2 != 0) {
			throw new IllegalArgumentException("Invalid random number length");
		}

		delegate.getEpbFromViPOS(indicator, vipos_token);
	}

	/**
	 * Requests the PIN pad mapping from ViPOS.
	 * 
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 */
	public final void getPinPadMappingFromViPOS() {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		delegate.getPinPadMappingFromViPOS();
	}

	/**
	 * This function is used to notify CSwiper which PIN key user pressed.
	 * 
	 * @param pinKeyLocation the PIN key location that user pressed.
	 * @throws IllegalStateException if the CSwiperController is in IDLE state.
	 */
	public final void sendPINKeyLocation(CSwiperController$PINKeyLocation pinKeyLocation) {
		// A key location is only accepted while PIN entry is running, so idle is refused.
		if (delegate.getState() == CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException(
					"CSwiperController is not running, still in IDLE state. Call startPINEntry() before sendPINKeyLocation()");
		}
		delegate.sendPinKeyLocation(pinKeyLocation);
	}

	/******************************** EMV APIs **********************************************/

	/**
	 * Starts the CSwiper with a random number followed by data.
	 * 
	 * @param randomNumber the random number as a hex string.
	 * @param firstApdu the data as a hex string.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException if the random number is null or the data is null.
	 */
	public final void startCSwiper(String randomNumber, String firstApdu) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// Empty strings are refused. Neither length is checked here, unlike in
		// startCSwiperWithRandomNumber().
		if (randomNumber == null || randomNumber.length() == 0) {
			throw new IllegalArgumentException("Random number is null");
		} else if (firstApdu == null || firstApdu.length() == 0) {
			throw new IllegalArgumentException("Data is null");
		} else {
			// The random number's bytes come first, then the APDU's. For example, 8 bytes plus 5
			// bytes give one 13-byte hex string, sent through the same delegate call as
			// startCSwiperWithRandomNumber().
			byte[] randomNumberByte = HexUtils.hexToBytes(randomNumber);
			byte[] firstApduByte = HexUtils.hexToBytes(firstApdu);
			byte[] params = new byte[randomNumberByte.length + firstApduByte.length];
			System.arraycopy(randomNumberByte, 0, params, 0, randomNumberByte.length);
			System.arraycopy(firstApduByte, 0, params, randomNumberByte.length, firstApduByte.length);
			delegate.startWithRandomNumber(HexUtils.bytesToHex(params));
		}
	}

	/**
	 * Starts the CSwiper with a random number.
	 * 
	 * @param randomNumber the random number as a hex string, at most 64 bytes and a multiple of 8 bytes.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException if the random number is null or its length is invalid.
	 */
	public final void startCSwiperWithRandomNumber(String randomNumber) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		if (randomNumber == null || randomNumber.length() == 0) {
			throw new IllegalArgumentException("Random number is null");
		}
		// Integer division. 128 characters is 64 bytes and passes; 130 characters is 65 bytes and
		// is refused.
		if (randomNumber.length() / 2 > 64) {
			throw new IllegalArgumentException("The length must be less then 64 bytes");
		}
		// Together with the limit above, the accepted byte counts are 8, 16, ..., 64.
		if (randomNumber.length() / 2 % 8 != 0) {
			throw new IllegalArgumentException("Random number is not a multiple of 8");
		}

		delegate.startWithRandomNumber(randomNumber);
	}

	/**
	 * Starts PIN entry in the given mode.
	 * 
	 * @param pinMode the entry mode of PIN.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 */
	public final void startPinEntry(CSwiperController$PINMode pinMode) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}

		// pinMode is not checked here; the no-argument overload passes null.
		delegate.startPinEntry(pinMode);
	}

	/**
	 * Sets multiple APDU commands at a time.
	 * 
	 * @param commands
	 *            HashMap<Integer, String[]> pair of APDU command unit
	 */
	public final void batchExchangeAPDU(HashMap<Integer, String[]> commands) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// Every entry must hold exactly three non-empty strings. Any bad entry rejects the whole
		// batch before anything reaches the delegate.
		if (commands == null || commands.size() == 0) {
			throw new IllegalArgumentException("Invalid input: commands is empty");
		}
		// Keys are visited in HashMap order, not insertion order. This only affects which bad
		// entry is reported.
		Object[] keys = commands.keySet().toArray();
		String[] unit = null;
		for (Object element : keys) {
			unit = commands.get(element);
			if (unit == null || unit.length != 3) {
				throw new IllegalArgumentException("Invalid input: missing APDU commands");
			} else {
				for (String ele : unit) {
					if (ele == null || ele.length() == 0) {
						throw new IllegalArgumentException("Invalid input: missing APDU commands");
					}
				}
			}
			// unit[1] must be exactly 14 characters. unit[0] is only checked for being non-empty.
			String epb = unit[1];
			if (epb.length() != 14) {
				throw new IllegalArgumentException("Invalid input: " + epb);
			}

			String apdu = unit[2];
			// unit[2] must have an even length, like the other hex inputs.
			if (apdu.length() % 2 != 0) {
				throw new IllegalArgumentException("Invalid input: " + apdu);
			}
		}

		delegate.batchExchangeApdu(commands);
	}

	/**
	 * Sends an APDU command to CSwiper.
	 * 
	 * @param apduCommand the APDU command as a hex string.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException if the command is null or of odd length.
	 */
	public final void exchangeAPDU(String apduCommand) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		if (apduCommand == null || apduCommand.length() == 0) {
			throw new IllegalArgumentException("Invalid input");
		} else {
			if (apduCommand.length() % 2 != 0) {
				throw new IllegalArgumentException("Invalid input length");
			}
		}
		delegate.exchangeApdu(apduCommand);
	}

	/********************************* Data Encryption APIs **********************************************/

	/**
	 * Starts the data encryption
	 * 
	 * @param clearTextData the data that CSwiper is going to encrypt.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 * @throws IllegalArgumentException if the data is null, or the length of data exceeds 64 bytes, or is not a multiple of 8 bytes
	 */
	public final void encryptData(String clearTextData) {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// Check with the data length
		if (clearTextData == null || clearTextData.length() == 0) {
			throw new IllegalArgumentException("Data cannot be null");
		} else if (clearTextData.length() / 2 > 64) {
			throw new IllegalArgumentException("The data length should be less than 64 bytes");
		} else if (clearTextData.length() / 2 % 8 != 0) {
			throw new IllegalArgumentException("The data length should be multiple of 8");
		}

		delegate.encryptData(clearTextData);
	}

	/********************************* Miscellaneous ************************************************/

	/**
	 * Returns the CSwiper ksn in block mode.
	 * 
	 * @return the KSN.
	 * @throws IllegalStateException if the CSwiperController is not in IDLE state.
	 */
	public final String getCSwiperKsnInBlockMode() {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}

		// true makes the delegate return the KSN, which is handed back to the caller.
		return delegate.getKsn(true);
	}

	/**
	 * Starts PIN entry without a mode. The state is checked here, and again in the overload it
	 * calls.
	 */
	public final void startPinEntry() {
		if (delegate.getState() != CSwiperController$CSwiperControllerState.STATE_IDLE) {
			throw new IllegalStateException("CSwiperController is not in IDLE state");
		}
		// The cast selects the PINMode overload; the mode passed is null.
		startPinEntry((CSwiperController$PINMode)null);
	}
}
