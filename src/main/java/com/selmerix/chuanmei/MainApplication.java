/*
 * Holds app-wide state. All settings, including the login token and city, live in one private
 * SharedPreferences file read and written as strings, and isLogged is derived from the saved
 * token. onCreate opens that file and registers a DownloadCompleteReceiver, built with this
 * application, for finished system downloads. installPackage launches the system installer for a
 * given file, and requestLocation runs a one-shot location request that reports to an
 * onReceiveLocationListener.
 */
package com.selmerix.chuanmei;

import java.io.File;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.selmerix.chuanmei.utils.Preferences;
import com.selmerix.chuanmei.utils.onReceiveLocationListener;

import unnamed.DownloadCompleteReceiver;

/**
 * 应用：本地配置（登录凭证、城市等）、定位、升级包安装
 */
public class MainApplication extends Application {

	private static final String PREF_NAME = "chuanmei";

	private SharedPreferences pref;

	@Override
	public void onCreate() {
		super.onCreate();
		// pref is set only here, so the preference methods must not be called before onCreate.
		pref = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// Registered on the application context at startup, so finished downloads are received
		// whichever activity is in front.
		registerReceiver(new DownloadCompleteReceiver(this),
				new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}

	public SharedPreferences getPref() {
		return pref;
	}

	/** 没有保存过时返回 null */
	public String getPreference(String key) {
		return pref.getString(key, null);
	}

	public void setPreference(String key, String value) {
		// commit writes synchronously, so the value is stored before this method returns.
		pref.edit().putString(key, value).commit();
	}

	public String getToken() {
		return getPreference(Preferences.LOCAL.TOKEN);
	}

	public boolean isLogged() {
		// Logged in means a non-empty saved token. A missing token (null) and "" both count as
		// logged out.
		return !TextUtils.isEmpty(getToken());
	}

	/**
	 * 定位一次，结果交给 listener
	 */
	public void requestLocation(final onReceiveLocationListener listener) {
		// Each call makes its own client. The listener stops that client on the first result, so
		// each call produces exactly one callback.
		final LocationClient client = new LocationClient(this);
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				client.stop();
				// Only GPS and network fixes count as success. Any other type goes to
				// onReceiveError with its type code, and a null location reports 0.
				if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
						|| location.getLocType() == BDLocation.TypeNetWorkLocation)) {
					listener.onReceiveLocation(location);
				} else {
					listener.onReceiveError(location == null ? 0 : location.getLocType());
				}
			}
		});
		client.start();
	}

	/**
	 * 安装下载好的升级包
	 */
	public void installPackage(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// NEW_TASK is required because this starts an activity from an Application context rather
		// than from an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
