/*
 * Kinds of PIN pad key press, as passed to onPinEntryDetected.
 */
package com.bbpos.cswiper;

public enum CSwiperController$PINKey {
	KEY_PIN, KEY_BACK, KEY_CANCEL, KEY_CLEAR, KEY_ENTER, KEY_ENTER_WITHOUT_PIN,

	KEY_UNKNOWN,
}
