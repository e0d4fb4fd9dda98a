/*
 * Root tab screen of the app. onCreate adds four tabs, tagged home, fav, cart and my, each hosting
 * its own activity, hides the cart and my badges, registers MainActivityReceiver for eight cart,
 * message, tab and push actions, and starts push when allowed. Choosing the cart or my tab hides
 * that tab's badge again. The static accessors and push helpers let other code reach the app, the
 * badges and push start or stop through this activity.
 */
package com.selmerix.chuanmei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.selmerix.chuanmei.tab.TabCartActivity;
import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.type.CartType;
import com.selmerix.chuanmei.user.FavListActivity;
import com.selmerix.chuanmei.utils.PushUtils;
import com.selmerix.chuanmei.utils.TableOperate;

import java.util.ArrayList;

import unnamed.MainActivityReceiver;

/**
 * 主界面TAB
 * 首页
 * 收藏
 * 购物车
 * 我的
 */
@SuppressLint("NewApi")
public class MainActivity extends TabActivity implements TabHost.OnTabChangeListener {

	public ArrayList<CartType> cartTypes;
	private MainApplication app;
	private TabHost tabHost;
	private TextView cartBadge;
	private BroadcastReceiver receiver;
	private TextView myBadge;
	private final String TAG = "MainActivity";
	public Activity mActivity;

	public static MainApplication getApp(MainActivity mainActivity) {
		return mainActivity.app;
	}

	public static TextView getCartBadge(MainActivity mainActivity) {
		return mainActivity.cartBadge;
	}

	public static TextView getMyBadge(MainActivity mainActivity) {
		return mainActivity.myBadge;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_main);
		
		this.mActivity = this;

		// Guards against running setup twice on the same instance; tabHost is only assigned just
		// below.
		if (tabHost != null) {
			throw new IllegalStateException(
					"Trying to intialize already initializd TabHost");
		}
		tabHost = getTabHost();
		this.app = (MainApplication) this.getApplication();
		
		// 底层导航
		TableOperate.addTab(tabHost, "首页", R.drawable.tabicon_home, "home",
				new Intent(this, TabHomeActivity2.class));

		TableOperate.addTab(tabHost, "收藏", R.drawable.btn_tab_bg_collect, "fav",
				new Intent(this, FavListActivity.class));
		TableOperate.addTab(tabHost, "购物车", R.drawable.tabicon_cart, "cart",
				new Intent(this, TabCartActivity.class));
		TableOperate.addTab(tabHost, "我的", R.drawable.tabicon_my, "my",
				new Intent(this, TabMyActivity.class));
		tabHost.setOnTabChangedListener(this);

		// Build.VERSION.SDK is the API level as a string; below level 4 the tab content's padding
		// is cleared.
		int sdkVersion = new Integer(Build.VERSION.SDK).intValue();
		if (sdkVersion < 4) {
			FrameLayout tabContentView = (FrameLayout) this
					.findViewById(android.R.id.tabcontent);

			tabContentView.setPadding(0, 0, 0, 0);
		}

		cartBadge = (TextView) this.findViewById(R.id.cartBadge);
		cartBadge.setVisibility(View.GONE);

		myBadge = (TextView) this.findViewById(R.id.myBadge);
		myBadge.setVisibility(View.GONE);

		receiver = new MainActivityReceiver(this); 
		IntentFilter filter = new IntentFilter();
		
		filter.addAction("com.selmerix.cart.go");//购物车
		filter.addAction("com.selmerix.my.msg");//消息推送
		filter.addAction("com.selmerix.goods.add");//加入购物车
		filter.addAction("com.selmerix.cart.clear");//清空购物车
		
		filter.addAction("com.selmerix.push.binded");
		filter.addAction("com.selmerix.push.bind");//消息推送绑定
		filter.addAction("com.selmerix.my.go");//我的
		filter.addAction("com.selmerix.push.unbind");//消息推送UNBIND
		
		// Undone in onDestroy; startPush relies on app, which is assigned above.
		registerReceiver(receiver, filter);
		startPush();

	}

	/**
	 * 选择TAB
	 * 
	 * @param action
	 */
	public void selectTabHost(String action) {
		tabHost.setCurrentTabByTag(action);
	}

	public void setEvent() {
		selectTabHost("event");
	}

	public void setHome() {
		selectTabHost("home");
	}

	public void setGoods() {
		selectTabHost("goods");
	}

	public void setCart() {
		selectTabHost("cart");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	public void onTabChanged(String tabId) {
		// tabId is the tag given to addTab; tabs other than cart and my leave both badges as they
		// are.
		if (tabId.equals("cart")) {
			cartBadge.setVisibility(View.GONE);
		} else if (tabId.equals("my")) {
			// 隐藏消息推送图标
			myBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	public String getVersion() {
		// An empty string is returned when the package lookup fails.
		String version = "";
		try {
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * Runs the same checks as onCreate, so push starts only if still enabled and the user is
	 * logged in.
	 */
	public static void restartPush(MainActivity main) {
		main.startPush();
	}

	/**
	 * 启动消息推送
	 */
	private void startPush() {
		// Push stays off when the com.selmerix.local.push.off preference is true or the user is
		// not logged in; the key is read through PushUtils.getMetaValue under api_key.
		boolean notMsgPush = this.app.getPref().getBoolean("com.selmerix.local.push.off", false);
		if (!notMsgPush && this.app.isLogged()) {

			PushManager.startWork(this.getApplicationContext(), 0,
					PushUtils.getMetaValue(this, "api_key"));
		}
	}

	/**
	 * 删除消息推送
	 * 
	 * @param main
	 */
	public static void stopPush(MainActivity main) {
		// Stops push without checking the preference or login state.
		PushManager.stopWork(main.getApplicationContext());

	}

}
