/*
 * Controller states; most commands need STATE_IDLE, while stopCSwiper and sendPINKeyLocation
 * reject it.
 */
package com.bbpos.cswiper;

/**
 * CSwiperController state
 */
public enum CSwiperController$CSwiperControllerState {

	STATE_IDLE,

	STATE_WAITING_FOR_DEVICE,

	STATE_RECORDING,

	STATE_DECODING
}
