/*
 * Entry modes for startPinEntry; its no-argument overload passes null instead.
 */
package com.bbpos.cswiper;

public enum CSwiperController$PINMode {
	PIN_CODE,
	ZIP_CODE,
	OTP_CODE,
}
