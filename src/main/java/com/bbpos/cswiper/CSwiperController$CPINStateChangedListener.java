package com.bbpos.cswiper;

/**
 * Callbacks during PIN pad entry: each key press, the wait for entry, and detection of the
 * encrypted PIN block.
 */
public interface CSwiperController$CPINStateChangedListener {
	/**
	 * Called when PIN pad key is pressed.
	 * 
	 * @param pinKey the PIN key.
	 */
	void onPinEntryDetected(CSwiperController$PINKey pinKey);

	/**
	 * Called when CSwiper is waiting for PIN entry.
	 */
	void onWaitingForPinEntry();

	/**
	 * Called when the EPB (Encrypted Pin Block) is detected.
	 */
	void onEPBDetected();
}
