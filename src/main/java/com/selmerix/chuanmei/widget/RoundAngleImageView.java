/*
 * Draws an image view with its four corners clipped to an oval radius. The setters store a radius
 * and redraw, and onDraw builds the clip path from the current size on each pass.
 */
package com.selmerix.chuanmei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片（头像）：按 xRadius / yRadius 裁掉四个角
 */
public class RoundAngleImageView extends ImageView {

	/**
	 * Both radii start at 0, so the view draws as a plain image until a setter gives a positive
	 * value.
	 */
	private float xRadius = 0;
	private float yRadius = 0;
	/**
	 * The path and rect are reused on every draw so that onDraw allocates nothing.
	 */
	private final Path clipPath = new Path();
	private final RectF rect = new RectF();

	public RoundAngleImageView(Context context) {
		super(context);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public float getxRadius() {
		return xRadius;
	}

	public void setxRadius(float xRadius) {
		this.xRadius = xRadius;
		// Requests a redraw so the new corner shows at once.
		invalidate();
	}

	public float getyRadius() {
		return yRadius;
	}

	public void setyRadius(float yRadius) {
		this.yRadius = yRadius;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Clipping happens when either radius is positive; for example xRadius 10 and yRadius 0
		// still goes through addRoundRect.
		if (xRadius > 0 || yRadius > 0) {
			rect.set(0, 0, getWidth(), getHeight());
			clipPath.reset();
			clipPath.addRoundRect(rect, xRadius, yRadius, Path.Direction.CW);
			// save and restore limit the clip to this image, so drawing that follows on the same
			// canvas is not cut.
			canvas.save();
			canvas.clipPath(clipPath);
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}
}
