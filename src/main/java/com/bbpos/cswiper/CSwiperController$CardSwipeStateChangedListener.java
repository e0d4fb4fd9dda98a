package com.bbpos.cswiper;

import java.util.HashMap;

/**
 * Callbacks for a card swipe, from waiting through detection to the result. Decoded data arrives
 * as a String-to-String map; failures arrive as a DecodeResult.
 */
public interface CSwiperController$CardSwipeStateChangedListener {
	/**
	 * Called when CSwiper is waiting for the card swipe.
	 */
	void onWaitingForCardSwipe();

	/**
	 * Called when CSwiper has detected the card swipe.
	 */
	void onCardSwipeDetected();

	/**
	 * Called when card swipe is successfully decoded.
	 * 
	 * @param decodeData the decoded card swipe data.
	 */
	void onDecodeCompleted(HashMap<String, String> decodeData);

	/**
	 * Called when card swipe has an error.
	 * 
	 * @param decodeError the decoded result.
	 */
	void onDecodeError(CSwiperController$DecodeResult decodeError);
}
