/*
 * Adds no methods to BaseStateChangedListener; createInstance requires a non-null one.
 */
package com.bbpos.cswiper;

import unnamed.BaseStateChangedListener;

public interface CSwiperController$CSwiperStateChangedListener extends BaseStateChangedListener {

}
