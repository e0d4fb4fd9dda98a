/*
 * Dialog-style screen that finds three buttons and a layout, then gives each button its own
 * listener bound to this activity; ensureUi does nothing.
 */
package com.selmerix.chuanmei;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.DialogCloseClickListener;
import unnamed.DialogSignInClickListener;
import unnamed.DialogSignUpClickListener;

/**
 * 对话框
 */
public class DialogActivity extends FLActivity {

	private Button confirmButton;
	private Button cancelButton;
	private Button closeButton;
	/**
	 * Found in linkUiVar but given no listener in this class.
	 */
	LinearLayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.TAG = TAG;
		this.setContentView(R.layout.activity_dialog);
		// linkUiVar must run first, since bindListener calls setOnClickListener on the buttons it
		// assigns.
		linkUiVar();
		bindListener();
		ensureUi();

	}

	/**
	 * 初始化
	 */
	@Override
	public void linkUiVar() {

		confirmButton = (Button) findViewById(R.id.confirmButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		closeButton = (Button) findViewById(R.id.closeButton);
		layout = (LinearLayout) findViewById(R.id.dialog_layout);
	}

	/**
	 * 绑定控件监听器
	 */
	@Override
	public void bindListener() {
		// Pairings go by field: the confirm button gets the close listener, cancel the sign-in
		// one, and close the sign-up one.
		confirmButton.setOnClickListener(new DialogCloseClickListener(this));
		cancelButton.setOnClickListener(new DialogSignInClickListener(this));
		closeButton.setOnClickListener(new DialogSignUpClickListener(this));

	}

	@Override
	public void ensureUi() {
	}

}
