package com.bbpos.cswiper;

/**
 * Result of exchangeData(), delivered as a byte array.
 */
public interface CSwiperController$ExchangeDataStateChangedListener {
	/**
	 * Called when data is received.
	 * 
	 * @param data the data in byte array.
	 */
	void onExchangeDataReceived(byte[] data);
}
