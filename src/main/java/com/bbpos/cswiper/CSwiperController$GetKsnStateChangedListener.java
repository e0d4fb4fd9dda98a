package com.bbpos.cswiper;

/**
 * Result of getCSwiperKsn(), which itself returns nothing.
 */
public interface CSwiperController$GetKsnStateChangedListener {
	/**
	 * Called when the KSN is returned.
	 * 
	 * @param ksn the KSN in String.
	 */
	void onGetKsnCompleted(String ksn);
}
