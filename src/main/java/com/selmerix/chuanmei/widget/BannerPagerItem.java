/*
 * One page of the ad banner. It stretches the banner picture to fill the view with FIT_XY and
 * falls back to the default banner drawable for an empty url. It keeps the HomeBanner so
 * BannerPagerItemClickListener can read it through getBanner.
 */
package com.selmerix.chuanmei.widget;

import android.app.Activity;
import android.widget.ImageView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.HomeBanner;
import com.selmerix.chuanmei.utils.AsyncImageUtils;

import unnamed.BannerPagerItemClickListener;

/**
 * 广告轮播的一页：广告图，点击进入对应界面
 */
public class BannerPagerItem extends ImageView {

	public Activity mActivity;
	private HomeBanner banner;

	public BannerPagerItem(Activity activity, HomeBanner banner) {
		super(activity);
		this.mActivity = activity;
		this.banner = banner;
		setScaleType(ScaleType.FIT_XY);
		AsyncImageUtils.setImagePicasso(activity, this, banner.picture, R.drawable.default_banner);
		setOnClickListener(new BannerPagerItemClickListener(this));
	}

	public static HomeBanner getBanner(BannerPagerItem item) {
		return item.banner;
	}
}
