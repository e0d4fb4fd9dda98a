/*
 * A frame holding a ViewPager and a PagerIndicator, both created on the first update and reused
 * afterwards. refresh swaps in a list of image urls, resets to page 0 and restarts a daemon Timer
 * that runs BannerGoodsTimerTask every TURN_PERIOD; pause cancels that timer. The public items and
 * handler fields and the static getters let the timer task, handler and page and touch listeners
 * reach the pager and indicator. Each page is a BannerGoodsPagerItem tagged with its index.
 */
package com.selmerix.chuanmei.widget;

import java.util.ArrayList;
import java.util.Timer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalritor.widget.PagerIndicator;

import unnamed.BannerGoodsHandler;
import unnamed.BannerGoodsPageListener;
import unnamed.BannerGoodsTimerTask;
import unnamed.BannerGoodsTouchListener;

/**
 * 商品图片轮播：ViewPager + 翻页圆点，定时自动翻页；点图片看大图
 */
public class BannerGoodsLayout extends FrameLayout {

	/** 自动翻页间隔（毫秒） */
	private static final long TURN_PERIOD = 5000;

	public ArrayList<String> items;
	public Handler handler;
	private Activity mActivity;
	private ViewPager viewPager;
	private PagerIndicator pagerIndicator;
	private Timer timer;

	public BannerGoodsLayout(Context context) {
		super(context);
	}

	public BannerGoodsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static ViewPager getViewPager(BannerGoodsLayout layout) {
		return layout.viewPager;
	}

	public static PagerIndicator getPagerIndicator(BannerGoodsLayout layout) {
		return layout.pagerIndicator;
	}

	/**
	 * 初始化：建好翻页控件和圆点（只建一次）
	 */
	public void update(Activity activity) {
		mActivity = activity;
		// This guard makes update repeatable: later calls only rebind mActivity and the indicator,
		// without adding duplicate children.
		if (viewPager == null) {
			handler = new BannerGoodsHandler(this);
			viewPager = new ViewPager(getContext());
			addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			pagerIndicator = new PagerIndicator(getContext());
			float density = getResources().getDisplayMetrics().density;
			// The indicator is 16dp high converted to pixels (32 px at density 2.0) and anchored
			// over the bottom of the pager.
			addView(pagerIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (16 * density),
					Gravity.BOTTOM));
			viewPager.setOnPageChangeListener(new BannerGoodsPageListener(this));
			viewPager.setOnTouchListener(new BannerGoodsTouchListener(this));
		}
		pagerIndicator.update(activity);
	}

	/**
	 * 换上新的图片地址列表，从第一页开始并开始自动翻页
	 */
	public void refresh(ArrayList<String> images) {
		if (viewPager == null) {
			// When update was not called first, the view's own context is cast to Activity, so it
			// must be one.
			update(mActivity != null ? mActivity : (Activity) getContext());
		}
		// null becomes an empty list, so getCount returns 0 instead of throwing.
		items = images != null ? images : new ArrayList<String>();
		// A new adapter on each refresh makes the pager rebuild every page from the new list.
		viewPager.setAdapter(new BannerGoodsAdapter());
		pagerIndicator.setPagerCount(items.size());
		pagerIndicator.setPagerIndex(0);
		reload();
	}

	/**
	 * （重新）开始自动翻页
	 */
	public void reload() {
		// Any running timer is cancelled first, so repeated reload or refresh calls never leave
		// two timers firing.
		pause();
		// With zero or one image no timer starts, since there is nothing to turn to.
		if (items != null && items.size() > 1) {
			// The daemon timer thread does not keep the process alive. The first tick comes after
			// one full TURN_PERIOD, not immediately.
			timer = new Timer(true);
			timer.schedule(new BannerGoodsTimerTask(this), TURN_PERIOD, TURN_PERIOD);
		}
	}

	/**
	 * 停止自动翻页
	 */
	public void pause() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private class BannerGoodsAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// mActivity is set by update, which always runs before any adapter is created.
			BannerGoodsPagerItem page = new BannerGoodsPagerItem(mActivity, items.get(position), position);
			container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
