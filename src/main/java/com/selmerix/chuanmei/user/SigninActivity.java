/*
 * Login screen taking a phone number and password, plus buttons whose handlers are separate
 * classes given this activity. Those classes read the inputs and store the UserInfo through the
 * static accessors. handlePlatformAuth reports an authorized platform with a user id to uiCallback
 * as message 1 and then message 2 with the platform; any other non-null platform is sent to
 * authorization and reports back through platformListener. ShareSDK is stopped in onDestroy.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.SignInCallBack;
import unnamed.SignInShareListener;
import unnamed.SignInShareHandler;
import unnamed.SignInCloseListener;
import unnamed.SignInSinaWeiboClickListener;
import unnamed.SignInQqClickListener;
import unnamed.OpenGetPswListener;
import unnamed.OpenSignUpListener;
import unnamed.SignInSubmitListener;

/** 登录页面 */
public class SigninActivity extends FLActivity {

	private Button backBtn, forgetBtn, thirdPartyBtn;
	private Button tabPhoneBtn, tabPwdBtn;
	private EditText phoneEdit, pwdEdit;
	private TextView registerLink;
	/**
	 * Starts as an empty string rather than null.
	 */
	public String phone = "";
	/** 用户信息 */
	private UserInfo userInfo;
	/** 登录提交 */
	public CallBack loginCallBack = new SignInCallBack(this);

	/**
	 * Given to each platform in handlePlatformAuth before authorize is called.
	 */
	PlatformActionListener platformListener = new SignInShareListener(this);

	/**
	 * Receives message 1 and message 2 with the platform from the methods below.
	 */
	public Handler.Callback uiCallback = new SignInShareHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_sign_in);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	/** 获取对象 */
	@Override
	public void linkUiVar() {
		backBtn = (Button) findViewById(R.id.top_back_btn);
		forgetBtn = (Button) findViewById(R.id.sign_up_get_code_btn);
		thirdPartyBtn = (Button) findViewById(R.id.sign_up_third_party_btn);
		tabPhoneBtn = (Button) findViewById(R.id.sign_up_code_tab);
		tabPwdBtn = (Button) findViewById(R.id.sign_up_pwd_tab);
		phoneEdit = (EditText) findViewById(R.id.sign_up_account_edit);// 手机号码
		pwdEdit = (EditText) findViewById(R.id.sign_up_pwd_edit);// 密码
		registerLink = (TextView) findViewById(R.id.sign_in_register_link);
	}

	/** 绑定监听 */
	@Override
	public void bindListener() {
		backBtn.setOnClickListener(new SignInCloseListener(this));// 返回
		tabPwdBtn.setOnClickListener(new SignInSinaWeiboClickListener(this));
		tabPhoneBtn.setOnClickListener(new SignInQqClickListener(this));// qq登录
		registerLink.setOnClickListener(new OpenGetPswListener(this));
		forgetBtn.setOnClickListener(new OpenSignUpListener(this));
		thirdPartyBtn.setOnClickListener(new SignInSubmitListener(this));// 登录
	}

	/**
	 * Static accessors let listener classes in another package read the private inputs.
	 */
	public static EditText getPhoneEdit(SigninActivity signInActivity) {
		return signInActivity.phoneEdit;

	}

	public static EditText getPwdEdit(SigninActivity signInActivity) {
		return signInActivity.pwdEdit;
	}

	public static UserInfo getUserInfo(SigninActivity activity) {
		return activity.userInfo;
	}

	public static void setUserInfo(SigninActivity activity, UserInfo info) {
		activity.userInfo = info;
	}

	/** 初始化 */
	@Override
	public void ensureUi() {
	}

	@Override
	protected void onDestroy() {
		// Stops ShareSDK before the base class tears down.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	/** 已授权且有用户id时直接通知界面，否则发起授权 */
	public static void handlePlatformAuth(SigninActivity activity, Platform plat) {
		// A null platform is ignored.
		if (plat != null) {
			if (plat.isValid()) {
				String userId = plat.getDb().getUserId();
				String token = plat.getDb().getToken();
				String name = plat.getDb().getUserName();
				String tag = activity.TAG;
				String authInfo = "token=" + token + " name=" + name;
				// Only an authorized platform with a non-empty user id skips authorization; an
				// empty id falls through to authorize again.
				if (!TextUtils.isEmpty(userId)) {
					UIHandler.sendEmptyMessage(1, activity.uiCallback);
					activity.sendPlatformResult(plat);
					return;
				}
			}
			plat.setPlatformActionListener(activity.platformListener);
			plat.authorize();
		}
	}

	/**
	 * Static bridge so outside classes can reach the private sendPlatformResult.
	 */
	public static void postPlatformResult(SigninActivity activity, Platform platform) {
		activity.sendPlatformResult(platform);
	}

	/** 把授权平台发送到界面回调处理 */
	private void sendPlatformResult(Platform platform) {
		Message msg = new Message();
		// Message 2 carries the platform in obj for the callback.
		msg.what = 2;
		msg.obj = platform;
		UIHandler.sendMessage(msg, uiCallback);
	}
}
