/*
 * Password change form that collects the old, new and confirmation passwords from three inputs.
 * Its click listeners are classes in another package, so they reach the private inputs through the
 * static getters, and pswCallBack is a public field for use by code outside the class. ensureUi is
 * empty, so the screen loads no initial data.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.PSWEditCallBack;
import unnamed.PSWEditFinishListener;
import unnamed.PSWEditSubmitListener;

/** 密码修改页面 */
public class PSWEditActivity extends FLActivity {
	private EditText oldPwdInput, newPwdInput, confirmPwdInput;
	private Button backBtn, confirmBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_psw_edit);
		
		linkUiVar();
		bindListener();
		ensureUi();
	}

	/** 获取对象 */
	@Override
	public void linkUiVar() {
		backBtn = (Button) findViewById(R.id.top_back_btn);
		oldPwdInput = (EditText) findViewById(R.id.psw_edit_old_pwd);//旧密码
		newPwdInput = (EditText) findViewById(R.id.psw_edit_new_pwd);//新密码
		confirmPwdInput = (EditText) findViewById(R.id.psw_edit_confirm);//确认密码
		// The submit action is the top bar's action button, not a button inside the form.
		confirmBtn = (Button) findViewById(R.id.top_action_btn);//提交按钮
	}

	/** 绑定监听事件 */
	@Override
	public void bindListener() {
		backBtn.setOnClickListener(new PSWEditFinishListener(this));
		confirmBtn.setOnClickListener(new PSWEditSubmitListener(this));
	}

	/**
	 * Static accessors are needed because the listener classes live in another package and cannot
	 * read these private fields.
	 */
	public static EditText getOldPwdInput(PSWEditActivity pswEditActivity) {
		return pswEditActivity.oldPwdInput;
	}

	public static EditText getNewPwdInput(PSWEditActivity pswEditActivity) {
		return pswEditActivity.newPwdInput;
	}

	public static EditText getConfirmPwdInput(PSWEditActivity pswEditActivity) {
		return pswEditActivity.confirmPwdInput;
	}
	
	/**
	 * Created as a field initializer, holding this activity before onCreate runs.
	 */
	public CallBack pswCallBack =new PSWEditCallBack(this);

	@Override
	public void ensureUi() {
		
	}
}
