/*
 * Form for setting a payment password, checked with an SMS code sent to a phone number prefilled
 * from stored preferences. linkUiVar finds the views, attaches the back listener directly and sets
 * the title; bindListener then wires the get-code text and the top action button. codeCallBack and
 * changeCallBack are public for use outside the class, a CodeResponse can be stored and read
 * through the static accessors, and msgSent starts the countdown timer.
 */
package com.selmerix.chuanmei.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.ChangePwdCallBack;
import unnamed.ChangePwdCodeCallBack;
import unnamed.ChangePwdCloseListener;
import unnamed.ChangePwdGetCodeListener;
import unnamed.ChangePwdSubmitListener;
import unnamed.ChangePwdCountdownTimer;

/** 密码修改页面 */
public class UserChangePwdActivity extends FLActivity {

	/**
	 * Public fields, so listener classes can read them directly without getters.
	 */
	public EditText oldPwdEdit, newPwdEdit, codeEdit, phoneEdit;
	public TextView getCodeText;
	private SharedPreferences userPrefs;
	private CodeResponse codeResponse;
	LinearLayout backLayout;
	Button cancelBtn,confirmBtn;
	TextView titleText;
	String phone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_change_pws);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	/** 初始化各种控件 */
	@Override
	public void linkUiVar() {
		((Button) findViewById(R.id.top_back_btn)).setOnClickListener(
				new ChangePwdCloseListener(this));
		getCodeText = (TextView) findViewById(R.id.sign_up_send_code_text);// 重新获取验证码
		backLayout=(LinearLayout)findViewById(R.id.dialog_back_layout);
		cancelBtn=(Button)findViewById(R.id.dialog_cancel_btn);
		// Opens the "user" preferences file in private mode.
		userPrefs = getSharedPreferences("user",
				MODE_PRIVATE);
		confirmBtn = (Button) findViewById(R.id.top_action_btn);// 确定
		oldPwdEdit = (EditText) findViewById(R.id.user_change_pwd_old_edit);// 旧密码
		newPwdEdit = (EditText) findViewById(R.id.psw_edit_confirm);// 新密码
		codeEdit = (EditText) findViewById(R.id.sign_up_code_edit);// 验证码
		phoneEdit = (EditText) findViewById(R.id.sign_up_account_edit);// 手机号码
		titleText=(TextView)findViewById(R.id.top_title_text);
		// The title is set in code rather than by the layout.
		titleText.setText("设置支付密码");
	}

	/** 绑定按钮事件 */
	@Override
	public void bindListener() {
		getCodeText.setOnClickListener(new ChangePwdGetCodeListener(this));// 点击获取验证码
		confirmBtn.setOnClickListener(new ChangePwdSubmitListener(this));// 点击提交
	}

	/**
	 * Field initializers, created with this activity before onCreate runs.
	 */
	public CallBack codeCallBack = new ChangePwdCallBack(this);
	public CallBack changeCallBack = new ChangePwdCodeCallBack(this);

	@Override
	protected void onResume() {
		super.onResume();
	}

	/** 获取codeResponse */
	public static CodeResponse getCodeResponse(UserChangePwdActivity activity) {
		return activity.codeResponse;
	}

	/** 设置codeResponse */
	public static void setCodeResponse(UserChangePwdActivity activity,
			CodeResponse response) {
		activity.codeResponse = response;
	}

	/** 初始化数据 */
	@Override
	public void ensureUi() {
		// When getPreference returns null the phone field keeps its layout text.
		phone=mApp.getPreference("com.selmerix.local.phone");
		if (phone!=null) {
			phoneEdit.setText(phone);
		}
	}

	public void msgSent() {
		String tag = TAG;
		// A new timer is created and started on each call; earlier timers are not cancelled here.
		ChangePwdCountdownTimer timer=new ChangePwdCountdownTimer(UserChangePwdActivity.this);
		timer.start();
	}
}
