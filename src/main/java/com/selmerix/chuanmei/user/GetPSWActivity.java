/*
 * Runs the password reset form, with phone, verification code and new password fields. Listener
 * classes receive this activity and reach its private fields through the static accessors.
 * ResetCodeCallBack and ResetPasswordCallBack, held in smsCallBack and callBack, are built during
 * field initialization with this activity. codeResponse is null until setCodeResponse stores one,
 * and msgSent starts a GetPSWCountDownTimer.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.ResetPasswordCallBack;
import unnamed.ResetCodeCallBack;
import unnamed.GetPSWFinishListener;
import unnamed.GetPSWCodeClickListener;
import unnamed.GetPSWSubmitListener;
import unnamed.GetPSWCountDownTimer;

public class GetPSWActivity extends FLActivity {

	private Button backButton, submitButton;
	private TextView sendCodeView;
	private EditText codeEdit, passwordEdit,phoneEdit;

	/**
	 * Built before onCreate runs, so both callbacks exist before the views are linked.
	 */
	public CallBack callBack = new ResetPasswordCallBack(this);
	public CallBack smsCallBack = new ResetCodeCallBack(this);
	/**
	 * Private, so outside classes can reach it only through getCodeResponse and setCodeResponse;
	 * it is null until the first set.
	 */
	private CodeResponse codeResponse;

	// Accessors used by the listener and callback classes
	public static EditText getPhoneEdit(GetPSWActivity activity) {
		return activity.phoneEdit;
	}

	public static EditText getCodeEdit(GetPSWActivity activity) {
		return activity.codeEdit;
	}

	public static EditText getPasswordEdit(GetPSWActivity activity) {
		return activity.passwordEdit;
	}

	public static TextView getSendCodeView(GetPSWActivity activity) {
		return activity.sendCodeView;
	}

	public static CodeResponse getCodeResponse(GetPSWActivity activity) {
		return activity.codeResponse;
	}

	public static void setCodeResponse(GetPSWActivity activity, CodeResponse codeResponse) {
		activity.codeResponse = codeResponse;
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		TAG = TAG;
		setContentView(R.layout.activity_get_password);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.backButton);
		submitButton = (Button) findViewById(R.id.submitButton);
		sendCodeView = (TextView) findViewById(R.id.sendCodeView);
		codeEdit = (EditText) findViewById(R.id.codeEdit);
		passwordEdit = (EditText) findViewById(R.id.passwordEdit);
		phoneEdit = (EditText) findViewById(R.id.phoneEdit);
	}

	@Override
	public void bindListener() {

		backButton.setOnClickListener(new GetPSWFinishListener(this));
		sendCodeView.setOnClickListener(new GetPSWCodeClickListener(this));
		submitButton.setOnClickListener(new GetPSWSubmitListener(this));
	}

	/**
	 * Nothing is prefilled here, unlike the phone field on the add-card screen.
	 */
	@Override
	public void ensureUi() {

	}

	/**
	 * Each call creates and starts a new timer bound to this activity; the timer is not kept in a
	 * field.
	 */
	public void msgSent() {
		String tag = TAG;
		GetPSWCountDownTimer timer = new GetPSWCountDownTimer(this);
		timer.start();
	}

}
