/*
 * Picasso Target that forwards a loaded bitmap, together with the index it was built with, to a
 * TargetCallBack.
 */
package com.selmerix.chuanmei.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

/**
 * picasso图片加载
 */
public class MyTarget implements Target {
	private int index = -1;
	private TargetCallBack targetCallBack = null;

	public MyTarget(int indexIn, TargetCallBack targetCallBackIn) {
		index = indexIn;
		targetCallBack = targetCallBackIn;
	}

	@Override
	public void onPrepareLoad(Drawable drawable) {
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
		String message = "MyTarget onBitmapLoaded:" + index;
		// The result is dropped if the index is negative, the callback is null or the bitmap is
		// null. The prepare and failure hooks do nothing.
		if (index < 0) {
			return;
		}
		if (null != targetCallBack && null != bitmap) {
			targetCallBack.onBitmapLoaded(bitmap, index);
		}
	}

	@Override
	public void onBitmapFailed(Drawable drawable) {
	}

}
