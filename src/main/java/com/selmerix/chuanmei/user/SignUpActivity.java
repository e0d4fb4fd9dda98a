/*
 * Registration screen for a phone number, SMS code and password pair, with a link to the agreement
 * page and third-party login buttons. Listeners and callbacks are separate classes given this
 * activity; they reach the private fields through the static getters and setters, and the activity
 * keeps the UserInfo and CodeResponse set through them. msgSent starts an SMS countdown timer.
 * handlePlatformAuth either reports an already authorized platform to uiCallback or starts
 * authorization, whose result comes back through platformListener.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.utils.UIHandler;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.SignUpCallBack;
import unnamed.SignUpCodeListener;
import unnamed.OpenSigninListener;
import unnamed.SignUpSubmitListener;
import unnamed.SmsCountdownTimer2;
import unnamed.SendCodeCallBack2;
import unnamed.SignUpShareListener2;
import unnamed.SignUpShareHandler;
import unnamed.SignUpSinaWeiboClickListener;
import unnamed.SignUpQqClickListener;
import unnamed.SignUpCloseListener;
import unnamed.SignUpAgreementToggleListener;
import unnamed.OpenSignUpPactListener;

/** 注册页面 */
public class SignUpActivity extends FLActivity {

	private Button backBtn, getCodeBtn, thirdPartyBtn;
	private EditText codeEdit, pwdEdit, phoneEdit;
	private EditText confirmPwdEdit;
	private TextView sendCodeText, agreementLink;
	private Button phoneTab, codeTab, pwdTab;
	private UserInfo userInfo;
	/**
	 * Starts as an empty string rather than null.
	 */
	public String phone = "";
	private CodeResponse codeResponse;

	/** 注册 */
	public CallBack registerCallBack = new SignUpCallBack(this);

	/** 发送验证码 */
	public CallBack codeCallBack = new SendCodeCallBack2(this);

	/**
	 * Handed to each platform in handlePlatformAuth before authorize is called.
	 */
	PlatformActionListener platformListener = new SignUpShareListener2(this);

	/**
	 * Receives message 1 and message 2 with the platform from handlePlatformAuth and
	 * sendPlatformResult.
	 */
	public Handler.Callback uiCallback = new SignUpShareHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_sign_up);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	/** 获取对象 */
	@Override
	public void linkUiVar() {
		backBtn = (Button) findViewById(R.id.top_back_btn);
		getCodeBtn = (Button) findViewById(R.id.sign_up_get_code_btn);
		thirdPartyBtn = (Button) findViewById(R.id.sign_up_third_party_btn);
		codeEdit = (EditText) findViewById(R.id.sign_up_code_edit);// 验证码
		pwdEdit = (EditText) findViewById(R.id.sign_up_pwd_edit);// 密码
		phoneEdit = (EditText) findViewById(R.id.sign_up_account_edit);// 手机号码
		confirmPwdEdit = (EditText) findViewById(R.id.sign_up_confirm_pwd_edit);// 确认密码
		sendCodeText = (TextView) findViewById(R.id.sign_up_send_code_text);// 重新获取验证码
		agreementLink = (TextView) findViewById(R.id.sign_up_agreement_text);// 注册协议
		String text = "<u>注册协议</u>";
		// Html.fromHtml renders the u tag, so the agreement text shows underlined.
		agreementLink.setText(Html.fromHtml(text));
		phoneTab = (Button) findViewById(R.id.sign_up_phone_tab);
		// The phone tab starts in the selected state.
		phoneTab.setSelected(true);
		codeTab = (Button) findViewById(R.id.sign_up_code_tab);// qq注册按钮
		pwdTab = (Button) findViewById(R.id.sign_up_pwd_tab);
	}

	/** 绑定监听 */
	@Override
	public void bindListener() {
		pwdTab.setOnClickListener(new SignUpSinaWeiboClickListener(this));
		codeTab.setOnClickListener(new SignUpQqClickListener(this));// qq注册按钮
		backBtn.setOnClickListener(new SignUpCloseListener(this));// 关闭按钮
		phoneTab.setOnClickListener(new SignUpAgreementToggleListener(this));
		agreementLink.setOnClickListener(new OpenSignUpPactListener(this));// 注册协议
		sendCodeText.setOnClickListener(new SignUpCodeListener(this));// 重新获取验证码
		thirdPartyBtn.setOnClickListener(new OpenSigninListener(this));
		getCodeBtn.setOnClickListener(new SignUpSubmitListener(this));// 同意协议并注册
	}

	/**
	 * Static accessors give the listener classes in another package access to these private views.
	 */
	public static Button getPhoneTab(SignUpActivity signUpActivity) {
		return signUpActivity.phoneTab;
	}

	public static Button getGetCodeBtn(SignUpActivity signUpActivity) {
		return signUpActivity.getCodeBtn;
	}

	/** 初始化 */
	@Override
	public void ensureUi() {
	}

	public static EditText getPhoneEdit(SignUpActivity signUpActivity) {
		return signUpActivity.phoneEdit;
	}

	public static EditText getConfirmPwdEdit(SignUpActivity signUpActivity) {
		return signUpActivity.confirmPwdEdit;
	}

	public static EditText getCodeEdit(SignUpActivity signUpActivity) {
		return signUpActivity.codeEdit;
	}

	public static EditText getPwdEdit(SignUpActivity signUpActivity) {
		return signUpActivity.pwdEdit;
	}

	public static TextView getSendCodeText(SignUpActivity signUpActivity) {
		return signUpActivity.sendCodeText;
	}

	/**
	 * UserInfo and CodeResponse are stored here only through these static setters.
	 */
	public static UserInfo getUserInfo(SignUpActivity activity) {
		return activity.userInfo;
	}

	public static void setUserInfo(SignUpActivity activity, UserInfo info) {
		activity.userInfo = info;
	}

	public static void setCodeResponse(SignUpActivity activity,
			CodeResponse codeResponse) {
		activity.codeResponse = codeResponse;
	}

	public static CodeResponse getCodeResponse(SignUpActivity activity) {
		return activity.codeResponse;
	}

	/**
	 * Creates and starts a new timer on each call; earlier timers are not cancelled here.
	 */
	public void msgSent() {
		String tag = TAG;
		SmsCountdownTimer2 timer = new SmsCountdownTimer2(this);
		timer.start();
	}

	/** 已授权且有用户id时直接通知界面，否则发起授权 */
	public static void handlePlatformAuth(SignUpActivity activity, Platform plat) {
		// A null platform is ignored, with neither a message nor an authorization.
		if (plat != null) {
			if (plat.isValid()) {
				String userId = plat.getDb().getUserId();
				String token = plat.getDb().getToken();
				String name = plat.getDb().getUserName();
				String tag = activity.TAG;
				String authInfo = "token=" + token + " name=" + name;
				// An authorized platform with a non-empty user id short-circuits: message 1 goes
				// to uiCallback, then message 2 carries the platform, and no new authorization
				// starts.
				if (!TextUtils.isEmpty(userId)) {
					UIHandler.sendEmptyMessage(1, activity.uiCallback);
					activity.sendPlatformResult(plat);
					return;
				}
			}
			// Reached when the platform is not authorized or has no user id; the result arrives
			// later through platformListener.
			plat.setPlatformActionListener(activity.platformListener);
			plat.authorize();
		}
	}

	/**
	 * Static bridge so outside classes can reach the private sendPlatformResult.
	 */
	public static void postPlatformResult(SignUpActivity activity, Platform platform) {
		activity.sendPlatformResult(platform);
	}

	/** 把授权平台发送到界面回调处理 */
	private void sendPlatformResult(Platform platform) {
		// Message 2 carries the platform in obj so the callback can read its account data.
		Message msg = new Message();
		msg.what = 2;
		msg.obj = platform;
		UIHandler.sendMessage(msg, uiCallback);
	}

}
