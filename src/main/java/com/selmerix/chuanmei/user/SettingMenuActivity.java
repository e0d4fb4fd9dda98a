/*
 * Settings screen with on/off switches for linking three ShareSDK platforms and for local push,
 * plus rows for other settings. ensureUi initialises ShareSDK, tags the platform icons with their
 * platform names, and paints each switch from the platform's current authorization and from the
 * push-off preference. toggleAccount either removes an authorized account and repaints its switch
 * at once, or starts SSO authorization whose outcome comes back through platformListener.
 * postPlatformMessage forwards a platform to uiCallback as message 1, and ShareSDK is stopped in
 * onDestroy to pair with initSDK.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.baidu.android.pushservice.PushManager;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.utils.PushUtils;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.SettingMenuShareListener;
import unnamed.SettingMenuToggleListener;
import unnamed.SettingMenuTagClickListener;
import unnamed.SettingMenuTagListener;
import unnamed.SettingMenuPushToggleListener;
import unnamed.SettingMenuShareHandler;
import unnamed.SettingMenuFinishListener;
import unnamed.SettingMenuChangePwdListener;
import unnamed.SettingMenuAccountEditListener;
import unnamed.SettingMenuPswEditListener;
import unnamed.SettingMenuAddressListener;
import unnamed.SettingMenuReceiveMsgToggleListener;
import unnamed.SettingMenuItemClickListener;

/** 设置菜单 */
public class SettingMenuActivity extends FLActivity {
	private Button backBtn;
	private LinearLayout feedbackLayout, aboutLayout, clearCacheLayout,
			updateLayout,pushLayout;
	/**
	 * wechatIcon gets no tag in ensureUi and is not painted by updatePlatformIcon.
	 */
	private ImageView sinaIcon, wechatIcon, qzoneIcon, renrenIcon,pushIcon;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_setting_menu);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	/**
	 * Static accessors let listener classes in another package reach these private icons.
	 */
	public static ImageView getWechatIcon(SettingMenuActivity activity) {
		return activity.wechatIcon;
	}

	public static ImageView getPushIcon(SettingMenuActivity activity) {
		return activity.pushIcon;
	}

	/** 获取对象 */
	@Override
	public void linkUiVar() {
		backBtn = (Button) findViewById(R.id.top_back_btn);// 返回
		feedbackLayout = (LinearLayout) findViewById(R.id.menu_feedback_layout);
		aboutLayout = (LinearLayout) findViewById(R.id.menu_about_layout);
		clearCacheLayout = (LinearLayout) findViewById(R.id.menu_clear_cache_layout);
		sinaIcon = (ImageView) findViewById(R.id.menu_sina_icon);// 新浪微博
		updateLayout = (LinearLayout) findViewById(R.id.menu_update_layout);
		pushLayout =(LinearLayout)findViewById(R.id.menu_psuh_layout);
		wechatIcon = (ImageView) findViewById(R.id.menu_wechat_icon);
		qzoneIcon = (ImageView) findViewById(R.id.menu_qzone_icon);// qq空间
		renrenIcon = (ImageView) findViewById(R.id.menu_renren_icon);// 人人网
		pushIcon=(ImageView)findViewById(R.id.menu_push_icon);//消息推送
	}

	/** 绑定监听事件 */
	@Override
	public void bindListener() {
		backBtn.setOnClickListener(new SettingMenuFinishListener(this));
		pushLayout.setOnClickListener(new SettingMenuChangePwdListener(this));
		feedbackLayout.setOnClickListener(new SettingMenuAccountEditListener(this));
		aboutLayout.setOnClickListener(new SettingMenuPswEditListener(this));
		clearCacheLayout.setOnClickListener(new SettingMenuAddressListener(this));
		updateLayout.setOnClickListener(new SettingMenuReceiveMsgToggleListener(this));
		sinaIcon.setOnClickListener(new SettingMenuItemClickListener(this));
		wechatIcon.setOnClickListener(new SettingMenuToggleListener(this));
		qzoneIcon.setOnClickListener(new SettingMenuTagClickListener(this));
		renrenIcon.setOnClickListener(new SettingMenuTagListener(this));
		pushIcon.setOnClickListener(new SettingMenuPushToggleListener(this));
	}

	/** 初始化 */
	@Override
	public void ensureUi() {
		// Runs before the getPlatform calls in updatePlatformIcon below, which rely on the SDK
		// being initialised.
		ShareSDK.initSDK(this);

		// Each tag is the platform name that ShareSDK.getPlatform and updatePlatformIcon expect.
		sinaIcon.setTag("SinaWeibo");
		qzoneIcon.setTag("QZone");
		renrenIcon.setTag("Renren");

		updatePlatformIcon("SinaWeibo");
		updatePlatformIcon("QZone");
		updatePlatformIcon("Renren");
		
		// The preference records that push is off, so true shows bt_switch_off, and a missing key
		// (default false) shows bt_switch_on.
		int pushIconRes = mApp.getPref().getBoolean("com.selmerix.local.push.off", false)?
				R.drawable.bt_switch_off:R.drawable.bt_switch_on;
		pushIcon.setImageResource(pushIconRes);
	}

	/** 已授权则解除授权，否则发起授权 */
	public static void toggleAccount(SettingMenuActivity activity, String name) {
		Platform plat = ShareSDK.getPlatform(name);
		// Only a platform that already holds an authorization is unlinked and repainted
		// immediately.
		if (plat.isValid()) {
			plat.removeAccount();
			activity.updatePlatformIcon(name);
		} else {
			// A new authorization is not repainted here; its result arrives later through
			// platformListener.
			plat.setPlatformActionListener(activity.platformListener);
			plat.SSOSetting(true);// SSO登陆
			plat.authorize();
		}
	}

	/**启动推送*/
	public static void startPush(SettingMenuActivity activity) {
		String tag = activity.TAG;
		// Push is started only for a logged-in user; otherwise the call does nothing.
		if (activity.mApp.isLogged()) {
			// Uses the value PushUtils.getMetaValue returns for "api_key".
			PushManager.startWork(activity.getApplicationContext(),
					0,
					PushUtils.getMetaValue(activity, "api_key"));
		}
	}

	/**
	 * Both are field initializers, created with this activity before onCreate runs.
	 */
	PlatformActionListener platformListener = new SettingMenuShareListener(this);

	Handler.Callback uiCallback = new SettingMenuShareHandler(this);

	/**
	 * Updated each time updatePlatformIcon paints the matching switch.
	 */
	boolean sinaAuthorized;
	boolean qzoneAuthorized;
	boolean renrenAuthorized;
	public boolean shareEnabled;
	public boolean autoLoginEnabled;

	/**
	 * Static bridge so outside classes can reach the private updatePlatformIcon.
	 */
	public static void refreshPlatformIcon(SettingMenuActivity activity, String name) {
		activity.updatePlatformIcon(name);
	}

	/**
	 * Reads the live authorization from ShareSDK and sets both the switch image and the matching
	 * flag; names match case-insensitively, so "qzone" with a valid platform sets qzoneIcon to
	 * bt_switch_on and qzoneAuthorized to true, while a name other than the three changes nothing.
	 */
	private void updatePlatformIcon(String named) {
		boolean auth = ShareSDK.getPlatform(named).isValid();
		int res = auth ? R.drawable.bt_switch_on : R.drawable.bt_switch_off;
		if ("SinaWeibo".equalsIgnoreCase(named)) {
			sinaIcon.setImageResource(res);
			sinaAuthorized = auth;
		} else if ("QZone".equalsIgnoreCase(named)) {
			qzoneIcon.setImageResource(res);
			qzoneAuthorized = auth;
		} else if ("Renren".equalsIgnoreCase(named)) {
			renrenIcon.setImageResource(res);
			renrenAuthorized = auth;
		}
	}

	/** 把授权平台发送到界面回调处理 */
	public static void postPlatformMessage(SettingMenuActivity activity, Platform platform) {
		// A new Message with what 1 and the platform in obj is handed to uiCallback through
		// ShareSDK's UIHandler.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = platform;
		UIHandler.sendMessage(msg, activity.uiCallback);
	}

	@Override
	protected void onDestroy() {
		// Stops ShareSDK before the base class tears down, pairing with initSDK in ensureUi.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
}
