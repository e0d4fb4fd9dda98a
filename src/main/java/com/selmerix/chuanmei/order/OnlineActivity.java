/*
 * Online payment screen for one order. ensureUi reads the order id, amount and category from the
 * intent, selects one of three payment-mode buttons and shows the matching amount text. No request
 * is made here, so the content appears straight away. Payment outcomes come back by three routes.
 * onActivityResult reads a pay_result extra. A PayResultReceiver listens for the WeChat success
 * and fail broadcasts. onResume acts on payState, which is set elsewhere. Each route broadcasts an
 * order update or success and then finishes. The receiver registered in onCreate is unregistered
 * in onDestroy. The static getters let the separate listener classes switch the selected mode.
 */
package com.selmerix.chuanmei.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.BankLayoutClickListener;
import unnamed.CancelOnlineCallBack;
import unnamed.ModeThreeClickListener;
import unnamed.ModeTwoClickListener;
import unnamed.OnlineBackListener;
import unnamed.OnlineCloseListener;
import unnamed.OnlineFirstTabListener;
import unnamed.OnlineSecondTabListener;
import unnamed.OrderCallBack;
import unnamed.PayCallBack;
import unnamed.PayResultReceiver;
import unnamed.WechatLayoutClickListener;

public class OnlineActivity extends FLActivity {

	private Button closeButton;
	private Button confirmButton;
	private Button modeOneButton;
	private Button modeTwoButton;
	private Button modeThreeButton;
	private ScrollView contentScroll;
	private TextView amountTextOne;
	private TextView amountTextTwo;
	private TextView amountTextThree;

	LinearLayout wechatLayout;
	LinearLayout alipayLayout;
	LinearLayout bankLayout;


	public int orderId;
	public int categoryId;
	/**
	 * 0 means nothing has happened yet. onResume treats 1 and 3 as "refresh and close", 2 as
	 * "WeChat success and close", and ignores every other value.
	 */
	public int payState = 0;
	
	String payMoney;
	public CallBack payCallBack = new PayCallBack(this);
	public CallBack orderCallBack = new OrderCallBack(this);
	public CallBack cancelCallBack = new CancelOnlineCallBack(this);
	
	
	BroadcastReceiver resultReceiver2;

	// 供回调与监听器访问的控件
	public static Button getModeOneButton(OnlineActivity activity) {
		return activity.modeOneButton;
	}

	public static Button getModeTwoButton(OnlineActivity activity) {
		return activity.modeTwoButton;
	}

	public static Button getModeThreeButton(OnlineActivity activity) {
		return activity.modeThreeButton;
	}

	public static TextView getAmountTextOne(OnlineActivity activity) {
		return activity.amountTextOne;
	}

	public static TextView getAmountTextTwo(OnlineActivity activity) {
		return activity.amountTextTwo;
	}

	public static TextView getAmountTextThree(OnlineActivity activity) {
		return activity.amountTextThree;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		TAG = TAG;
		setContentView(2130903067);

		linkUiVar();
		bindListener();
		ensureUi();
		
		// Registered after ensureUi and unregistered in onDestroy. The two calls must stay paired,
		// because unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		resultReceiver2 = new PayResultReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("order.wechat.success");
		filter.addAction("order.wechat.fail");
		registerReceiver(resultReceiver2, filter);
	}
	
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(resultReceiver2);
    }

	

	@Override
	public void linkUiVar() {

		closeButton = (Button) this.findViewById(R.id.back_cancel);
		confirmButton = (Button) this.findViewById(R.id.back);
		
		modeTwoButton = (Button) this.findViewById(R.id.modeTwoButton);
		modeOneButton = (Button) this.findViewById(R.id.modeOneButton);
		modeThreeButton = (Button) this.findViewById(R.id.modeThreeButton);
		
		contentScroll = (ScrollView) this.findViewById(2131230749);
		amountTextThree = (TextView) this.findViewById(R.id.amountTextThree);
		amountTextOne = (TextView) this.findViewById(R.id.amountTextOne);
		amountTextTwo = (TextView) this.findViewById(R.id.amountTextTwo);
		
		wechatLayout = (LinearLayout) findViewById(R.id.wechatLayout);
		alipayLayout = (LinearLayout) findViewById(R.id.alipayLayout);
		bankLayout = (LinearLayout) findViewById(R.id.bankLayout);

	}

	@Override
	public void bindListener() {
		
		closeButton.setOnClickListener(new OnlineBackListener(this));
		confirmButton.setOnClickListener(new OnlineCloseListener(this));
		
		wechatLayout.setOnClickListener(new WechatLayoutClickListener(this));
		modeOneButton.setOnClickListener(new OnlineFirstTabListener(this));
		
		alipayLayout.setOnClickListener(new OnlineSecondTabListener(this));
		
		modeTwoButton.setOnClickListener(new ModeTwoClickListener(this));
		bankLayout.setOnClickListener(new BankLayoutClickListener(this));
		modeThreeButton.setOnClickListener(new ModeThreeClickListener(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs on first display, when payState is still 0, so the screen is not
		// closed then.
		if (payState == 1 || payState == 3) {
			sendBroadcast("order.update.refresh");
			finish();
		} else if (payState == 2) {
			sendBroadcast("order.wechat.success");
			finish();
		}
	}
	
	@Override
	public void ensureUi() {

		// 在线支付
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("努力加载……");
		
		Intent intent = getIntent();		
		orderId = intent.getIntExtra("order_id", 0);
		payMoney = intent.getStringExtra("pay_money");
		categoryId = intent.getIntExtra("category_id", 0);
		
		// Exactly one mode button is selected and its amount text shown. Any other value falls to
		// mode 1: for example, a missing extra gives 0, and a value of 7 does the same. categoryId
		// is rewritten so that afterwards it only holds 1, 2 or 3.
		switch (categoryId) {
			case 1:
				modeOneButton.setSelected(true);
				modeTwoButton.setSelected(false);
				modeThreeButton.setSelected(false);
				amountTextOne.setVisibility(View.VISIBLE);
				amountTextTwo.setVisibility(View.GONE);
				amountTextThree.setVisibility(View.GONE);
				categoryId = 1;
				break;
			case 2:
				modeOneButton.setSelected(false);
				modeTwoButton.setSelected(true);
				modeThreeButton.setSelected(false);
				amountTextOne.setVisibility(View.GONE);
				amountTextTwo.setVisibility(View.VISIBLE);
				amountTextThree.setVisibility(View.GONE);
				categoryId = 2;
				break;
			case 3:
				modeOneButton.setSelected(false);
				modeTwoButton.setSelected(false);
				modeThreeButton.setSelected(true);
				amountTextOne.setVisibility(View.GONE);
				amountTextTwo.setVisibility(View.GONE);
				amountTextThree.setVisibility(View.VISIBLE);
				categoryId = 3;
				break;
			default:
				modeOneButton.setSelected(true);
				modeTwoButton.setSelected(false);
				modeThreeButton.setSelected(false);
				amountTextOne.setVisibility(View.VISIBLE);
				amountTextTwo.setVisibility(View.GONE);
				amountTextThree.setVisibility(View.GONE);
				categoryId = 1;
		}
		
		// All three texts carry the same amount, and only the visible one is seen. A missing
		// pay_money extra is null, which shows as "￥null".
		amountTextOne.setText("￥" + payMoney);
		amountTextTwo.setText("￥" + payMoney);
		amountTextThree.setText("￥" + payMoney);
		
		// Loading is dismissed at once because no network call was made.
		dismissLoadingLayout();
		contentScroll.setVisibility(View.VISIBLE);
	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	    // A null result leaves the screen open and sends nothing.
	    if (data != null) {
	    	
	    	String msg = "";
	        // 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
	        String str = data.getExtras().getString("pay_result");
	        // A pay_result that is none of the three strings leaves msg empty, so an empty message
	        // is shown and the refresh broadcast is sent.
	        if (str.equalsIgnoreCase("success")) {
	        	msg = "支付成功！";
	        } else if (str.equalsIgnoreCase("fail")) {
	        	msg = "支付失败！";
	        } else if (str.equalsIgnoreCase("cancel")) {
	        	msg = "用户取消了支付";
	        }
	        
	        showMessage(msg);
	        // Only the "success" text contains 成功, so only success sends order.success. Failure,
	        // cancel and unknown results all send order.update.refresh.
	        if (msg.contains("成功")) {
	        	sendBroadcast("order.success");
			} else {
				sendBroadcast("order.update.refresh");
			}
	        // The screen closes after every non-null result, whatever the outcome.
	        finish();
	    }	
	}
	
	
}
