/*
 * Shows the fee page for joining an event and lets the user pick a payment channel before paying.
 * onCreate runs linkUiVar, bindListener and ensureUi in that order, so views exist before
 * listeners are attached and before ensureUi fills them from the launching Intent. Click handling
 * lives in separate listener classes that receive this activity, and they reach private views
 * through the static getters at the bottom. Payment outcomes arrive three ways: through the
 * broadcast receiver, through onActivityResult, and through the payStatus field that onResume
 * reads to show a message and close the page.
 */
package com.selmerix.chuanmei.event;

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
import com.selmerix.chuanmei.type.ApplyType;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.AlipaySelectListener;
import unnamed.AlipayToggleListener;
import unnamed.BalanceSwitchListener;
import unnamed.BalanceToggleListener;
import unnamed.EventSubmitFinishClickListener;
import unnamed.EventSubmitResponseCallback;
import unnamed.PayActivityClickListener;
import unnamed.UnionPaySelectListener;
import unnamed.UnionPayToggleListener3;
import unnamed.WechatPayResultReceiver;
import unnamed.WechatPaySelectListener;
import unnamed.WechatPayToggleListener2;

public class EventSubmitActivity extends FLActivity {

	private Button backButton;
	ScrollView scrollView;
	TextView titleView;
	TextView amountView;
	public TextView priceView;
	public TextView discountView;
	TextView feeHintView;
	Button submitButton;
	LinearLayout wechatLayout;
	LinearLayout alipayLayout;
	public Button wechatPayButton;
	public Button alipayButton;
	public Button balancePayButton;
	/**
	 * 1 marks a channel as chosen. linkUiVar sets both channel flags to 1 at the same time as it
	 * marks their buttons selected, so flag and button start in step.
	 */
	public int wechatSelected = 0;
	public int alipaySelected = 0;
	LinearLayout balanceLayout;
	HotRecommendType recommendType;
	ApplyType applyType;
	public String money;

	BroadcastReceiver payResultReceiver;
	/**
	 * Per-person fee, taken from whichever parcel the Intent carried. ensureUi compares it with
	 * money to get the amount still owed.
	 */
	public String applyMoney = null;
	/**
	 * Read by onResume: 0 leaves the page open, 1 or 3 close it as cancelled, and 2 closes it as
	 * paid.
	 */
	public int payStatus = 0;
	private Button payButton;
	private LinearLayout confirmLayout;
	private TextView tipView;
	public int activityId;
	
	/**
	 * Built with a reference to this activity during field initialisation, before onCreate has
	 * bound any view.
	 */
	public CallBack payCallBack = new EventSubmitResponseCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_event_submit);
		linkUiVar();
		bindListener();
		ensureUi();

		// Registered once per created instance. onDestroy unregisters this same object, so the two
		// calls must stay paired.
		payResultReceiver = new WechatPayResultReceiver(this);
		IntentFilter payResultIntent = new IntentFilter();
		payResultIntent.addAction("com.selmerix.select.address");
		payResultIntent.addAction("order.wechat.success");
		payResultIntent.addAction("order.wechat.fail");
		registerReceiver(payResultReceiver, payResultIntent);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(payResultReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 根据支付状态提示结果并关闭页面：1、3 为取消，2 为成功
		if (payStatus == 1 || payStatus == 3) {
			showMessage("取消付费");
			finish();
		} else if (payStatus == 2) {
			Intent i = new Intent();
			i.setAction("event.signup.success");
			this.sendBroadcast(i);
			showMessage("您已经成功付费");
			finish();
		}
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.header_back_btn);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		titleView = (TextView) findViewById(R.id.header_title_text);
		amountView = (TextView) findViewById(R.id.amount_text);
		priceView = (TextView) findViewById(R.id.price_text);
		discountView = (TextView) findViewById(R.id.discount_text);
		feeHintView = (TextView) findViewById(R.id.fee_hint_text);
		submitButton = (Button) findViewById(R.id.submit_btn);
		wechatPayButton = (Button) findViewById(R.id.wechat_select_btn);
		// Both channel buttons start selected with their flags at 1. Because ensureUi runs after
		// this, its first price branch is always the one taken when the page opens.
		wechatPayButton.setSelected(true);
		wechatSelected = 1;
		alipayButton = (Button) findViewById(R.id.alipay_select_btn);
		alipayButton.setSelected(true);
		alipaySelected = 1;
		balancePayButton = (Button) findViewById(R.id.balance_select_btn);
		wechatLayout = (LinearLayout) findViewById(R.id.wechat_pay_layout);
		alipayLayout = (LinearLayout) findViewById(R.id.alipay_pay_layout);
		balanceLayout = (LinearLayout) findViewById(R.id.balance_pay_layout);

		confirmLayout = (LinearLayout) findViewById(R.id.confirm_pay_layout);
		payButton = (Button) findViewById(R.id.confirm_pay_btn);
		tipView = (TextView) findViewById(R.id.confirm_tip_text);

	}

	@Override
	public void bindListener() {

		submitButton.setOnClickListener(new PayActivityClickListener(this));
		backButton
				.setOnClickListener(new EventSubmitFinishClickListener(this));
		wechatLayout.setOnClickListener(new BalanceToggleListener(this));
		wechatPayButton.setOnClickListener(new BalanceSwitchListener(this));
		alipayLayout.setOnClickListener(new AlipaySelectListener(this));
		alipayButton.setOnClickListener(new AlipayToggleListener(this));

		balanceLayout.setOnClickListener(new WechatPayToggleListener2(this));
		balancePayButton.setOnClickListener(new WechatPaySelectListener(this));

		payButton.setOnClickListener(new UnionPaySelectListener(this));
		confirmLayout.setOnClickListener(new UnionPayToggleListener3(this));

	}

	@Override
	public void ensureUi() {
		scrollView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		Intent i = getIntent();
		// Either hotRecommendType or applyType must be present. When the first is null the else
		// branch reads applyType, which throws NullPointerException if it is also absent.
		recommendType = i.getParcelableExtra("hotRecommendType");
		applyType = i.getParcelableExtra("applyType");
		activityId = i.getIntExtra("id", 0);
		money = i.getStringExtra("money");
		
		if (recommendType != null) {
			applyMoney = recommendType.apply_money;
			titleView.setText(recommendType.title);
			feeHintView.setText("您报名的" + recommendType.title
					+ "活动的费用为" + recommendType.apply_money + "元一人。");
		} else {
			applyMoney = applyType.money;
			titleView.setText(applyType.title);
			feeHintView.setText("您报名的" + applyType.title
					+ "活动的费用为" + applyType.money + "元一人。");
		}

		amountView.setText("￥" + money);

		// With the flag set, the shown price is the fee minus money, floored at zero. For example,
		// fee 50 and money 30 give ￥ plus Validate.format(20.0), while money 60 gives ￥0.0.
		// Double.valueOf throws if money or applyMoney is null or not a number.
		if (wechatSelected == 1) {
			if (Double.valueOf(money) > Double.valueOf(applyMoney)) {
				priceView.setText("￥0.0");
			} else {
				priceView.setText("￥"
						+ Validate.format(Double.valueOf(applyMoney)
								- Double.valueOf(money)));
			}
		} else {
			priceView.setText("￥" + applyMoney);
		}
		priceView.setVisibility(View.VISIBLE);

		discountView.setVisibility(View.GONE);

		// The loading overlay and the hidden scroll view bracket this synchronous fill, so the
		// content appears only after every text has been set.
		dismissLoadingLayout();
		scrollView.setVisibility(View.VISIBLE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/*************************************************
		 * 支付返回结果说明： success：支付成功 fail ：支付失败 cancel ：取消支付
		 ************************************************/
		if (null != data) {
			String msg = "";
			// An unrecognised pay_result leaves msg empty, so showMessage receives "" before
			// finish. If the Intent carries no extras, getExtras() returns null and this chain
			// throws.
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				msg = "支付成功！";
			} else if (str.equalsIgnoreCase("fail")) {
				msg = "支付失败！";
			} else if (str.equalsIgnoreCase("cancel")) {
				msg = "用户取消了支付";
			}

			showMessage(msg);
			finish();
		}

	}

	/**
	 * Static accessors give the listener classes access to private fields. They return the same
	 * view objects bound in linkUiVar.
	 */
	public static Button getPayButton(EventSubmitActivity eventSubmitActivity) {
		return eventSubmitActivity.payButton;
	}

	public static TextView getTipView(EventSubmitActivity eventSubmitActivity) {
		return eventSubmitActivity.tipView;
	}
}
