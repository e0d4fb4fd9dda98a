/*
 * Shows the user's event sign-ups in a pull-to-refresh list and asks the list to refresh whenever
 * the screen resumes. A single receiver for the actions event.signup.success and
 * order.wechat.success lives from onCreate to onDestroy. onActivityResult turns the pay_result
 * extra returned by a payment control into a message shown to the user.
 */
package com.selmerix.chuanmei.user;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.EventSignUpList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.EventSignUpRefreshReceiver;
import unnamed.EventSignUpCloseListener;

public class EventSignUpActivity extends FLActivity{

	public EventSignUpList signUpList;
	
	private PullToRefreshListView signUpListView;
	private LinearLayout emptyLayout,listLayout;
	private Button backButton;
	BroadcastReceiver receiver;

	@Override
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		TAG = TAG;
		setContentView(R.layout.activity_eventsignup);
		
		linkUiVar();
		bindListener();
		ensureUi();
		
		// Registered after ensureUi, so signUpList already exists when the first broadcast can
		// arrive.
		receiver = new EventSignUpRefreshReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("event.signup.success");
		filter.addAction("order.wechat.success");
				
		registerReceiver(receiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	@Override
	public void linkUiVar(){
		
		backButton = (Button) findViewById(R.id.backButton);
		signUpListView = (PullToRefreshListView) findViewById(R.id.signUpListView);

    	emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
    	listLayout = (LinearLayout) findViewById(R.id.listLayout);
	}
		
	@Override
	public void bindListener(){

		backButton.setOnClickListener(new EventSignUpCloseListener(this));
    	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onCreate sets signUpList before the first onResume, so the first resume also calls
		// refreshStart.
		if (signUpList != null) signUpList.refreshStart();
	}

	@Override
	public void ensureUi(){
		
		signUpList = new EventSignUpList(signUpListView,this);
		
	}

	public void showEmpty(){
		emptyLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
	}
	public void disshowEmpty(){
		emptyLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode are not examined, so every returning Intent that is not null
		// goes through the pay_result check.
		if (data == null) {
			return;
		}
		// Stays empty when pay_result matches none of the three values, and showMessage is then
		// called with an empty string.
		String msg = "";
		/*
		 * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
		 */
		String str = data.getExtras().getString("pay_result");

		// The comparison ignores case, so SUCCESS and success both count as success.
		if (str.equalsIgnoreCase("success")) {
			msg = "支付成功！";
		} else if (str.equalsIgnoreCase("fail")) {
			msg = "支付失败！";
		} else if (str.equalsIgnoreCase("cancel")) {
			msg = "用户取消了支付";
		}

		showMessage(msg);
	}


}
