/*
 * Twelve keypad positions, passed to sendPINKeyLocation outside STATE_IDLE.
 */
package com.bbpos.cswiper;

public enum CSwiperController$PINKeyLocation {
	LOCATION_1, LOCATION_2, LOCATION_3,

	LOCATION_4, LOCATION_5, LOCATION_6,

	LOCATION_7, LOCATION_8, LOCATION_9,

	LOCATION_C, LOCATION_0, LOCATION_E,
}
