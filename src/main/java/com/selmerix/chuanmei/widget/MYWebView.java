/*
 * Makes a web view that measures to its full content height, so it sits inside a scroll view and
 * the outer view does all the scrolling.
 */
package com.selmerix.chuanmei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品详情网页：放在 ScrollView 里，按内容高度全部展开，由外层滚动
 */
public class MYWebView extends WebView {

	public MYWebView(Context context) {
		super(context);
	}

	public MYWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MYWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps its mode in the top two bits, so shifting right by two gives the
		// largest size that still fits; AT_MOST with that size lets the page grow to its whole
		// content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
