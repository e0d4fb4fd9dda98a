/*
 * One image page of the goods banner. It loads the url with the 320x320 default as placeholder,
 * fits the image inside the view, and stores its position as an Integer tag, which is available
 * from the view handed to BannerGoodsPhotoClickListener.
 */
package com.selmerix.chuanmei.widget;

import android.app.Activity;
import android.widget.ImageView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.utils.AsyncImageUtils;

import unnamed.BannerGoodsPhotoClickListener;

/**
 * 商品图片轮播的一页：tag 为图片序号，点击打开大图浏览
 */
public class BannerGoodsPagerItem extends ImageView {

	public Activity mActivity;

	public BannerGoodsPagerItem(Activity activity, String url, int index) {
		super(activity);
		this.mActivity = activity;
		setScaleType(ScaleType.FIT_CENTER);
		setTag(Integer.valueOf(index));
		AsyncImageUtils.setImagePicasso(activity, this, url, R.drawable.default_320x320);
		setOnClickListener(new BannerGoodsPhotoClickListener(this));
	}
}
