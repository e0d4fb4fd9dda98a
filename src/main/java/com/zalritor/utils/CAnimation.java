/*
 * Slides a view inside a RelativeLayout so that its center lands on a target center, taken from
 * another view or from given layout params. Each overload works out the center offset from margins
 * and sizes and plays a one-shot TranslateAnimation. It then hands the destination params to a
 * PanEndListener attached to that animation.
 */
package com.zalritor.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import unnamed.PanEndListener;

/**
 * 动画类
 */
public class CAnimation {
	
	/**
	 * 平移整个view到一定位置
	 * @param viewfrom
	 * @param viewto
	 * @param duration
	 */
	public static void PanTO(View viewfrom, View viewto, int duration) {
		// Both params must be RelativeLayout.LayoutParams, or the cast throws. Width and height
		// are used as plain numbers, so the negative WRAP_CONTENT and MATCH_PARENT constants shift
		// the computed centers.
		RelativeLayout.LayoutParams layoutFrom = (RelativeLayout.LayoutParams) viewfrom.getLayoutParams();
		RelativeLayout.LayoutParams layoutTo = (RelativeLayout.LayoutParams) viewto.getLayoutParams();
		
		int x1 = layoutFrom.leftMargin + layoutFrom.width / 2;
		int x2 = layoutTo.leftMargin + layoutTo.width / 2;
		// Example: a leftMargin of 10 and width of 100 give a center of 60, and a leftMargin of
		// 200 and width of 40 give 220, so transX is 160.
		int transX = x2 - x1;
		
		int y1 = layoutFrom.topMargin + layoutFrom.height / 2;
		int y2 = layoutTo.topMargin + layoutTo.height / 2;
		int transY = y2 - y1;
		
		// The destination keeps the moving view's own size and shifts its margins by the offset,
		// which puts its center on the target's center.
		RelativeLayout.LayoutParams paramsTo = new RelativeLayout.LayoutParams(layoutFrom.width, layoutFrom.height);
		paramsTo.leftMargin = layoutFrom.leftMargin + transX;
		paramsTo.topMargin = layoutFrom.topMargin + transY;

		viewfrom.clearAnimation();
		Animation animation = new TranslateAnimation(0, transX, 0, transY);
		animation.setDuration(duration);
		animation.setRepeatCount(0);
		PanEndListener listener = new PanEndListener(viewfrom, paramsTo);  
		animation.setAnimationListener(listener); 

		viewfrom.startAnimation(animation);
	}
	
	/**
	 * 平移整个view到一定位置--指定到的参数
	 * @param viewfrom
	 * @param paramsTo
	 * @param duration
	 */
	public static void PanTO(View viewfrom, RelativeLayout.LayoutParams paramsTo, int duration) {
		RelativeLayout.LayoutParams layoutFrom = (RelativeLayout.LayoutParams) viewfrom.getLayoutParams();
		
		int x1 = layoutFrom.leftMargin + layoutFrom.width / 2;
		int x2 = paramsTo.leftMargin + paramsTo.width / 2;
		int transX = x2 - x1;
		
		int y1 = layoutFrom.topMargin + layoutFrom.height / 2;
		int y2 = paramsTo.topMargin + paramsTo.height / 2;
		int transY = y2 - y1;

		viewfrom.clearAnimation();
		Animation animation = new TranslateAnimation(0, transX, 0, transY);
		animation.setDuration(duration);
		animation.setRepeatCount(0);
		PanEndListener listener = new PanEndListener(viewfrom, paramsTo);  
		animation.setAnimationListener(listener); 
		
		viewfrom.startAnimation(animation);
	}
}
