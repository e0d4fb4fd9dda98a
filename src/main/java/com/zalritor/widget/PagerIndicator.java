/*
 * Draws a centered row of count dots spaced 10 dp apart with a 3 dp radius, and highlights the dot
 * at index. The setters store a value and redraw; gray mode swaps the white-on-gray colors for
 * dark-on-light ones.
 */
package com.zalritor.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 翻页圆点：共 count 个点，第 index 个高亮；setPagerCountForGray 用灰色圆点（浅色背景上使用）
 */
public class PagerIndicator extends View {

	private int count;
	private int index;
	private boolean gray;
	/**
	 * Stays 1 until update is called, so the dots are drawn in raw pixels until then.
	 */
	private float density = 1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PagerIndicator(Context context) {
		super(context);
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 按界面的屏幕密度确定圆点大小 */
	public void update(Activity activity) {
		density = activity.getResources().getDisplayMetrics().density;
		invalidate();
	}

	public void setPagerCount(int count) {
		this.count = count;
		// Setting the count also chooses the color scheme, so the last of the two count setters
		// decides it.
		this.gray = false;
		invalidate();
	}

	public void setPagerCountForGray(int count) {
		this.count = count;
		this.gray = true;
		invalidate();
	}

	public void setPagerIndex(int index) {
		this.index = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius = 3 * density;
		float gap = 10 * density;
		// Centers the dots. Example: density 2, count 3 and width 100 give gap 20, so startX =
		// (100 - 40) / 2 = 30 and the dots sit at 30, 50 and 70.
		float startX = (getWidth() - (count - 1) * gap) / 2;
		float y = getHeight() / 2f;
		// A count of 0 draws nothing, and an index outside 0..count-1 leaves every dot
		// unhighlighted.
		for (int i = 0; i < count; i++) {
			if (i == index) {
				paint.setColor(gray ? Color.DKGRAY : Color.WHITE);
			} else {
				paint.setColor(gray ? Color.LTGRAY : Color.GRAY);
			}
			canvas.drawCircle(startX + i * gap, y, radius, paint);
		}
	}
}
