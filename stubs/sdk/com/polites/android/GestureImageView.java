// A plain stand-in for com.polites.android.GestureImageView so the app's code runs; not the vendor's code.
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view; the app only inflates it from a layout and loads an image into it. */
public class GestureImageView extends ImageView {
	/**
	 * No pinch-zoom or drag here, unlike the library view, which handles both gestures.
	 */
	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
