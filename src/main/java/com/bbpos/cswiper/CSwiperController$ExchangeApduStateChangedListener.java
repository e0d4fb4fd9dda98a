package com.bbpos.cswiper;

import java.util.HashMap;

/**
 * Results of exchangeAPDU() and batchExchangeAPDU(). A batch answers with one map of Integer to
 * String.
 */
public interface CSwiperController$ExchangeApduStateChangedListener {
	/**
	 * Called when response of APDU is received.
	 * 
	 * @param apduResponse the response of APDU in String.
	 */
	void onApduResponseReceived(String apduResponse);

	/**
	 * Called when response of multiple APDUs are received.
	 * 
	 * @param commandResponses the response of multiple APDUs in HashMap<Integer, String>.
	 */
	void onBatchApduResponseReceived(HashMap<Integer, String> commandResponses);
}
