/*
 * Shows the user's balance with links to withdrawal and the transaction list. ensureUi requests
 * user info through userInfoCallBack and leaves userInfo, balanceView and contentScroll public so
 * outside classes can fill and show them. A receiver for "com.selmerix.point.update32" is
 * registered in onCreate, after the UI is built, and unregistered in onDestroy. The back button,
 * withdraw button and balance row each get a listener built with this activity.
 */
package com.selmerix.chuanmei.user;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.BalanceCallBack;
import unnamed.BalanceUpdateReceiver;
import unnamed.BalanceFinishClickListener;
import unnamed.WithdrawClickListener;
import unnamed.WithdrawListClickListener;

/** 我的余额 */
public class BalanceActivity extends FLActivity {
	
	BroadcastReceiver balanceReceiver;
	
	private Button backButton;
	LinearLayout balanceLayout;
	private Button withdrawButton;
	public UserInfo userInfo;
	public TextView balanceView;
	public CallBack userInfoCallBack = new BalanceCallBack(this);	
	public ScrollView contentScroll;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.user_balance);
		linkUiVar();
		bindListener();
		ensureUi();
		// Listens only for "com.selmerix.point.update32"; the receiver holds this activity.
		balanceReceiver = new BalanceUpdateReceiver(this);
	    IntentFilter filter = new IntentFilter();
	    filter.addAction("com.selmerix.point.update32");
	    registerReceiver(balanceReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This matches the single registerReceiver call in onCreate, so each instance registers
		// and unregisters exactly once.
		unregisterReceiver(balanceReceiver);
	}
	
	@Override
	public void linkUiVar() {
		backButton = (Button)findViewById(R.id.top_btn_left);
		balanceLayout = (LinearLayout) findViewById(R.id.balance_layout);
		withdrawButton = (Button) findViewById(R.id.btn_withdraw);
		balanceView = (TextView) findViewById(R.id.balance);
		contentScroll = (ScrollView)findViewById(R.id.activity_content);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new BalanceFinishClickListener(this));
		withdrawButton.setOnClickListener(new WithdrawClickListener(this));
		balanceLayout.setOnClickListener(new WithdrawListClickListener(this));
	}
	
	@Override
	public void ensureUi() {
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("\u52aa\u529b\u52a0\u8f7d\u4e2d...");
		Api api = new Api(userInfoCallBack, mApp);
		api.get_userInfo();
		// The loading layout is dismissed right after the request is sent, not when it completes,
		// while contentScroll stays hidden until other code makes it visible.
		dismissLoadingLayout();
	}
	
}
