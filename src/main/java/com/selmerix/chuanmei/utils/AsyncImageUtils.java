/*
 * Loads remote images into ImageViews through one lazily built Picasso. Its LruCache is kept in a
 * static field so clearCache can empty it. loadUrlDrawable fetches a raw Bitmap through Ion for
 * callers that need the bitmap itself. getPicasso is the only place the Picasso instance and cache
 * are created, and both live for the rest of the process.
 */
package com.selmerix.chuanmei.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 网络图片异步加载（Picasso / Ion）
 */
public class AsyncImageUtils {

	private static Picasso picasso;
	private static LruCache memoryCache;

	/**
	 * 应用内共用一个 Picasso，内存缓存可由 clearCache 清空
	 */
	private static synchronized Picasso getPicasso(Context context) {
		if (picasso == null) {
			// Uses the application context so the static instance does not hold on to an Activity.
			// It falls back to the given context when getApplicationContext returns null.
			Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			memoryCache = new LruCache(app);
			picasso = new Picasso.Builder(app).memoryCache(memoryCache).build();
			try {
				Picasso.setSingletonInstance(picasso);
			} catch (IllegalStateException e) {
				// Picasso.with() 已先建好了全局实例，这里用自己的
			}
		}
		return picasso;
	}

	/**
	 * 加载图片，url 为空时显示默认图
	 */
	public static void setImagePicasso(Context context, ImageView imageView, String url, int defaultRes) {
		setImagePicasso(context, imageView, url, defaultRes, 0, 0);
	}

	/**
	 * 加载图片并按 width x height 裁剪
	 */
	public static void setImagePicasso(Context context, ImageView imageView, String url, int defaultRes,
			int width, int height) {
		if (imageView == null) {
			return;
		}
		// A null or empty url never reaches the network; the default resource is set directly.
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(defaultRes);
			return;
		}
		RequestCreator request = getPicasso(context).load(url);
		// A defaultRes of 0 skips both the placeholder and the error image.
		if (defaultRes != 0) {
			request.placeholder(defaultRes).error(defaultRes);
		}
		// Resizing happens only when both sizes are positive. The four-argument overload passes 0,
		// 0, so it loads at full size without cropping.
		if (width > 0 && height > 0) {
			request.resize(width, height).centerCrop();
		}
		request.into(imageView);
	}

	/**
	 * 下载图片，位图交给 callback
	 */
	public static void loadUrlDrawable(Context context, String url, FutureCallback<Bitmap> callback) {
		Ion.with(context).load(url).asBitmap().setCallback(callback);
	}

	/**
	 * 清空图片内存缓存
	 */
	public static void clearCache(Context context) {
		// Calling getPicasso first guarantees memoryCache is non-null, even if no image has been
		// loaded yet.
		getPicasso(context);
		memoryCache.clear();
	}
}
