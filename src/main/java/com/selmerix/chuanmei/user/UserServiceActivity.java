/*
 * Shows the service description. onCreate sets the layout, finds the back button, intro text and
 * scroll area, and attaches a FinishOnClickListener to the back button. It then hides the scroll
 * area behind a loading layout and requests the service intro. The result goes to a
 * HelpInfoCallBack holding this activity.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.HelpType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.HelpInfoCallBack;
import unnamed.FinishOnClickListener;

/**
 * 服务说明
 */
public class UserServiceActivity extends FLActivity {

	/**
	 * introView, scrollView and serviceType are public, so objects given this activity can reach
	 * them.
	 */
	public TextView introView;

	// 返回
	private Button backButton;

	// 内容滚动布局
	public ScrollView scrollView;

	public HelpType serviceType;

	CallBack callBack = new HelpInfoCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.act_user_service);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		// 返回
		backButton = (Button) findViewById(R.id.button_back_header);
		// 内容
		introView = (TextView) findViewById(R.id.service_intro_textview);

		// 内容滚动布局
		scrollView = (ScrollView) findViewById(R.id.all_date);
	}

	@Override
	public void bindListener() {
		// 关闭页面
		backButton.setOnClickListener(new FinishOnClickListener(this));
	}

	@Override
	public void ensureUi() {
		scrollView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		new Api(callBack, mApp).get_service_intro();
	}
}
