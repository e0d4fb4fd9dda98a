/*
 * Callback that receives a loaded bitmap together with its position index.
 */
package com.selmerix.chuanmei.utils;

import android.graphics.Bitmap;

/**
 * MyTarget 加载完第 index 张图片后的回调
 */
public abstract class TargetCallBack {

	public abstract void onBitmapLoaded(Bitmap bitmap, int index);
}
