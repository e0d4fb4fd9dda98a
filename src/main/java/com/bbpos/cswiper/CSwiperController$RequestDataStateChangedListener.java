package com.bbpos.cswiper;

/**
 * Results of getEPBFromViPOS() and getPinPadMappingFromViPOS(), both delivered as strings.
 */
public interface CSwiperController$RequestDataStateChangedListener {
	/**
	 * Called when EPB is returned from ViPOS
	 * 
	 * @param epb the EPB in String.
	 */
	void onReturnEPBFromViPOS(String epb);

	/**
	 * Called when Pin pad mapping is returned from ViPOS
	 * 
	 * @param pinPadMapping the PIN pad mapping in String.
	 */
	void onReturnPinPadMappingFromViPOS(String pinPadMapping);
}
