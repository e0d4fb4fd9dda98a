package com.bbpos.cswiper;

/**
 * Device and lifecycle callbacks shared by all operations. onError() receives one of the negative
 * ERROR codes from CSwiperController.
 */
public interface CSwiperController$CommonStateChangedListener {
	/**
	 * Called when no device is detected.
	 */
	void onNoDeviceDetected();

	/**
	 * Called when waiting for the device.
	 */
	void onWaitingForDevice();

	/**
	 * Called when a device is detected.
	 */
	void onDevicePlugged();

	/**
	 * Called when a device is unplugged.
	 */
	void onDeviceUnplugged();

	/**
	 * Called when an error has occurred.
	 * 
	 * @param errorState the error code, one of the CSwiperController ERROR constants.
	 * @param message the error message.
	 */
	void onError(int errorState, String message);

	/**
	 * Called when the process is interrupted.
	 */
	void onInterrupted();

	/**
	 * Called when an operation times out. Unlike onError(), it passes no code or message.
	 */
	void onTimeout();
}
