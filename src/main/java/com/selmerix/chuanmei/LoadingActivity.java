/*
 * Runs the launch screen. onCreate starts a service, looks up the views and attaches listeners,
 * then asks Api.about for the server's version, whose reply goes to LoadingVersionCallback. That
 * callback side works through the public fields versionInfo, exitButton and pageIndicator and the
 * static helpers getUpdateLayout, getLocalVersion and downloadApk, which take the activity as a
 * parameter. After an optional update download, or directly, chooseCity picks the next screen.
 * With no saved city_id it shows the guide pager built from GUIDE_IMAGES; otherwise it opens
 * MainActivity and finishes.
 */
package com.selmerix.chuanmei;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.Version;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.LoadingPagerItem;
import com.zalritor.widget.PagerIndicator;

import unnamed.LoadingDownloadClickListener;
import unnamed.LoadingNoOpClickListener;
import unnamed.LoadingPageChangeListener;
import unnamed.LoadingRetryClickListener;
import unnamed.LoadingVersionCallback;

/**
 * 启动页：检查新版本；首次运行经引导页选择城市，之后直接进入首页
 */
public class LoadingActivity extends FLActivity {

	/** 引导页图片 */
	private static final int[] GUIDE_IMAGES = { R.drawable.ic_launcher };

	/** 服务器上的版本信息 */
	public Version versionInfo;
	/** 取消/退出更新 */
	public Button exitButton;
	/** 引导页圆点 */
	public PagerIndicator pageIndicator;

	private LinearLayout updateLayout;
	private Button downloadButton;
	private ViewPager guidePager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: bindListener dereferences the view fields that linkUiVar fills, and
		// the version check in ensureUi runs only once both are done.
		setContentView(R.layout.activity_loading);
		// 每日签到提醒
		startService(new Intent(this, LemaService.class));
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		updateLayout = (LinearLayout) findViewById(R.id.loading_update_layout);
		exitButton = (Button) findViewById(R.id.loading_exit_button);
		downloadButton = (Button) findViewById(R.id.loading_download_button);
		guidePager = (ViewPager) findViewById(R.id.loading_guide_pager);
		pageIndicator = (PagerIndicator) findViewById(R.id.loading_page_indicator);
	}

	@Override
	public void bindListener() {
		updateLayout.setOnClickListener(new LoadingNoOpClickListener(this));
		exitButton.setOnClickListener(new LoadingRetryClickListener(this));
		downloadButton.setOnClickListener(new LoadingDownloadClickListener(this));
		guidePager.setOnPageChangeListener(new LoadingPageChangeListener(this));
	}

	@Override
	public void ensureUi() {
		// 检查版本，结果在 LoadingVersionCallback
		new Api(new LoadingVersionCallback(this), mApp).about();
	}

	/**
	 * Static accessor taking the activity, so code outside this class can reach the private update
	 * layout.
	 */
	public static View getUpdateLayout(LoadingActivity activity) {
		return activity.updateLayout;
	}

	/**
	 * 本地版本号（versionName）
	 */
	public static String getLocalVersion(LoadingActivity activity) {
		try {
			// Reads the versionName of this app's own package. A NameNotFoundException is logged
			// and turned into "", so callers never see the exception.
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 用系统下载管理器下载升级包，下载完成由 DownloadCompleteReceiver 校验签名后安装
	 */
	public static void downloadApk(LoadingActivity activity, String url) {
		// A null or empty url returns at once: nothing is enqueued, no message is shown and
		// chooseCity is not called.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(activity.getString(R.string.app_name));
		request.setMimeType("application/vnd.android.package-archive");
		// The file name embeds versionInfo.version. For example, version "2.1" is saved as
		// lema.upgrade.2.1.apk in this app's external Downloads directory. versionInfo must be
		// non-null here.
		request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
				"lema.upgrade." + activity.versionInfo.version + ".apk");
		// The download id returned by enqueue is not kept. The transfer continues in the system
		// service after this method returns.
		dm.enqueue(request);
		activity.showMessage("正在下载新版本……");
		// A force value of 0 means the user may carry on into the app while the file downloads.
		// For any other value this method does not move on.
		if (activity.versionInfo.force == 0) {
			activity.chooseCity();
		}
	}

	/**
	 * 版本检查之后：首次运行（还没选过城市）显示引导页，最后一页去选城市；否则进入首页
	 */
	public void chooseCity() {
		// getPreference returns null when the key was never saved. isEmpty treats null and ""
		// alike, so both count as a first run.
		if (TextUtils.isEmpty(mApp.getPreference("city_id"))) {
			guidePager.setAdapter(new GuideAdapter());
			// The dot count comes from the same array as the adapter, so dots and pages always
			// match.
			pageIndicator.setPagerCountForGray(GUIDE_IMAGES.length);
			pageIndicator.setPagerIndex(0);
			guidePager.setVisibility(View.VISIBLE);
			// With one image there is nothing to page to, so the dots are removed from the layout.
			pageIndicator.setVisibility(GUIDE_IMAGES.length > 1 ? View.VISIBLE : View.GONE);
		} else {
			startActivity(new Intent(this, MainActivity.class));
			// Finishing removes the launch screen, so Back from MainActivity does not return here.
			finish();
		}
	}

	/**
	 * Builds one LoadingPagerItem per position and passes true only for the last position, so only
	 * that page gets the city button. The page view itself is the key object, which is why
	 * isViewFromObject compares identity and destroyItem removes that same view.
	 */
	private class GuideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return GUIDE_IMAGES.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			LoadingPagerItem page = new LoadingPagerItem(LoadingActivity.this, GUIDE_IMAGES[position],
					position == GUIDE_IMAGES.length - 1);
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
