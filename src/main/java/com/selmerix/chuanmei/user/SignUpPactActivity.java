/*
 * Shows the registration agreement from its layout. The back button is the only behaviour; its
 * listener receives this activity, and ensureUi loads nothing.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.SignUpPactCloseListener;

/** 注册协议 */
public class SignUpPactActivity extends FLActivity {
	private Button backBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_sign_up_pact);
		
		linkUiVar();
		bindListener();
		ensureUi();
		
	}

	/** 获取对象 */
	@Override
	public void linkUiVar() {
		backBtn = (Button)findViewById(R.id.top_back_btn);
	}

	/** 绑定监听事件 */
	@Override
	public void bindListener() {
		backBtn.setOnClickListener(new SignUpPactCloseListener(this));
	}

	/** 初始化数据 */
	@Override
	public void ensureUi() {
	}
}
