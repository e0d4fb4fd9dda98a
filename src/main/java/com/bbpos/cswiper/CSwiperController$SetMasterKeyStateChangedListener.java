package com.bbpos.cswiper;

/**
 * Result of setMasterKey(); false means setting the key failed.
 */
public interface CSwiperController$SetMasterKeyStateChangedListener {
	/**
	 * Called when the master key is set.
	 * 
	 * @param isSuccess true if setting master key is successful, false if it's failed.
	 */
	void onSetMasterKeyCompleted(boolean isSuccess);
}
