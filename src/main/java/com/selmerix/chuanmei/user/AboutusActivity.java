/*
 * Shows the installed versionName and an update-check row; tapping the row goes to
 * AboutusAboutApiListener. callBack is an AboutusVersionCallBack tied to this activity and is kept
 * in a public field. versionInfo is the state shared between the reply and the update button. The
 * static helpers getBannerView, getCurrentVersion and openUrl take the activity as a parameter, so
 * listener and callback classes can reach its private views and context. The update banner starts
 * hidden and swallows its own clicks; its cancel button goes to AboutusHideBannerListener.
 */
package com.selmerix.chuanmei.user;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.Version;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.AboutusAboutApiListener;
import unnamed.AboutusCloseListener;
import unnamed.AboutusHideBannerListener;
import unnamed.AboutusNoOpListener;
import unnamed.AboutusOpenUrlListener;
import unnamed.AboutusVersionCallBack;

/**
 * 关于我们：显示当前版本，点击检查更新（app/about），有新版本时显示更新提示框
 */
public class AboutusActivity extends FLActivity {

	// 返回
	private Button backButton;
	// 当前版本
	private TextView versionText;
	// 检查更新
	private LinearLayout updateLayout;
	// 更新提示框及其按钮
	private LinearLayout bannerLayout;
	private Button updateButton;
	private Button cancelButton;

	/**
	 * Set by AboutusVersionCallBack from the about reply; the update button opens its url.
	 */
	public Version versionInfo;

	/**
	 * A field initializer, so the callback exists as soon as the activity object does, before
	 * onCreate runs.
	 */
	public CallBack callBack = new AboutusVersionCallBack(this);

	public static LinearLayout getBannerView(AboutusActivity activity) {
		return activity.bannerLayout;
	}

	/**
	 * 获取当前版本号，包信息读取失败时返回空字符串
	 */
	public static String getCurrentVersion(AboutusActivity activity) {
		// Starts as "", so a failed package lookup shows the version label with no number instead
		// of failing.
		String version = "";
		try {
			PackageManager manager = activity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 用浏览器打开更新地址
	 */
	public static void openUrl(AboutusActivity activity, String url) {
		// If no app can handle the url, startActivity throws ActivityNotFoundException. That
		// exception is caught and logged, so the screen stays open.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_aboutus);
		// Views are found before listeners are attached, and ensureUi needs versionText and
		// bannerLayout to be set.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.button_back_header);
		versionText = (TextView) findViewById(R.id.about_version_text);
		updateLayout = (LinearLayout) findViewById(R.id.about_update_layout);
		bannerLayout = (LinearLayout) findViewById(R.id.about_banner_layout);
		updateButton = (Button) findViewById(R.id.about_update_button);
		cancelButton = (Button) findViewById(R.id.about_cancel_button);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new AboutusCloseListener(this));
		updateLayout.setOnClickListener(new AboutusAboutApiListener(this));
		// 提示框吞掉点击，不透传到下面的视图
		bannerLayout.setOnClickListener(new AboutusNoOpListener(this));
		updateButton.setOnClickListener(new AboutusOpenUrlListener(this));
		cancelButton.setOnClickListener(new AboutusHideBannerListener(this));
	}

	@Override
	public void ensureUi() {
		versionText.setText("当前版本：V" + getCurrentVersion(this));
		// Hidden at start. Nothing in this class shows it again; outside code reaches it through
		// getBannerView.
		bannerLayout.setVisibility(View.GONE);
	}
}
