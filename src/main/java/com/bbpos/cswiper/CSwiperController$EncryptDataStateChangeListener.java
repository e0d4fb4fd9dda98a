package com.bbpos.cswiper;

/**
 * Receives the result of encryptData(), with the KSN and key check value as strings alongside.
 */
public interface CSwiperController$EncryptDataStateChangeListener {
	/**
	 * Called when the data is encrypted.
	 * 
	 * @param encryptedData the encrypted data in String.
	 * @param ksn key serial number in String.
	 * @param keyCheckValue key check value(KCV) in String.
	 */
	void onEncryptDataCompleted(String encryptedData, String ksn, String keyCheckValue);
}
