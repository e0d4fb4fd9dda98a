/*
 * One guide page: a centred image, plus a button on the last page only, whose listener receives
 * this view. chooseCity opens CityChooseActivity from the hosting activity.
 */
package com.selmerix.chuanmei.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selmerix.chuanmei.CityChooseActivity;

import unnamed.ChooseCityClickListener;

/**
 * 启动引导的一页：引导图，最后一页带“选择城市”按钮
 */
public class LoadingPagerItem extends LinearLayout {

	public Activity mActivity;

	public LoadingPagerItem(Activity activity, int imageRes, boolean last) {
		super(activity);
		this.mActivity = activity;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		ImageView image = new ImageView(activity);
		image.setImageResource(imageRes);
		addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		if (last) {
			Button button = new Button(activity);
			button.setText("选择城市");
			button.setOnClickListener(new ChooseCityClickListener(this));
			addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * 去选择城市，选好后由城市列表进入首页
	 */
	public void chooseCity() {
		mActivity.startActivity(new Intent(mActivity, CityChooseActivity.class));
		// Finishing the host removes the guide, so Back from city selection does not return to it.
		mActivity.finish();
	}
}
