/*
 * Outcomes of decoding a card swipe, as passed to onDecodeError.
 */
package com.bbpos.cswiper;

public enum CSwiperController$DecodeResult {
	DECODE_SUCCESS,

	DECODE_SWIPE_FAIL,

	DECODE_CRC_ERROR,

	DECODE_COMM_ERROR,

	DECODE_TRACK1_ERROR,

	DECODE_TRACK2_ERROR,

	DECODE_TRACK3_ERROR,

	DECODE_UNKNOWN_ERROR,
}
