/*
 * Shows the result screen after an order is submitted. It first sends a broadcast announcing the
 * submission. It then picks the header, title and tip text from the "shipping_flag" and "type"
 * extras, and inflates one row per entry of the "orders" parcelable list. onCreate sets things up
 * in a fixed order: content view, inflater, linkUiVar, bindListener, then ensureUi. This order
 * means the views exist before listeners and data touch them.
 */
package com.selmerix.chuanmei.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.OrderSuccess;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;

import java.util.ArrayList;

import unnamed.OrderListOpenClickListener;
import unnamed.SuccessFinishClickListener;

public class SuccessActivity extends FLActivity {
	private Button backButton;
	private LinearLayout orderContainer;
	private Button submitButton;
	private LayoutInflater inflater;
	private ScrollView scrollView;
	private TextView headerView, titleView;
	private TextView unpaidTipView;

	// 配送标记，为1时不显示未支付提示
	int shippingFlag;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		TAG = super.TAG;

		setContentView(R.layout.activity_order_success);

		// The inflater comes from the base context and is used only in ensureUi, to inflate each
		// order row.
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.btn_back);
		submitButton = (Button) findViewById(R.id.submit_button);
		orderContainer = (LinearLayout) findViewById(R.id.order_container);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		titleView = (TextView) findViewById(R.id.title);
		headerView = (TextView) findViewById(R.id.header);
		unpaidTipView = (TextView) findViewById(R.id.unpaid_tip);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new SuccessFinishClickListener(this));
		submitButton.setOnClickListener(new OrderListOpenClickListener(this));
	}

	@Override
	public void ensureUi() {
		// The list stays hidden while rows are being built, so a half-filled list is never on
		// screen; it is made visible again after the loop.
		scrollView.setVisibility(View.GONE);

		//发送订单成功广播
		Intent itt = new Intent();
		// Sent each time the screen is built, before any extra is read, so
		// "com.selmerix.order.success" receivers hear of every submission.
		itt.setAction("com.selmerix.order.success");
		sendBroadcast(itt);

		// type defaults to 0. When shippingFlag is 1, type is ignored. Otherwise only type 1
		// changes the texts; any other value keeps the header, title and tip from the layout.
		int type = getIntent().getIntExtra("type", 0);
		shippingFlag = getIntent().getIntExtra("shipping_flag", 0);
		if (shippingFlag == 1) {
			headerView.setText("订单提交成功");
			titleView.setText("订单提交成功");
			unpaidTipView.setVisibility(View.GONE);
		} else {

			if (type == 1) {
				headerView.setText("订单生成成功");
				titleView.setText("订单生成成功");
				unpaidTipView.setText("您的订单尚未支付，请尽快支付；" + "30分钟后订单将自动取消");
			}

		}
		ArrayList<OrderSuccess> orders = getIntent().getParcelableArrayListExtra("orders");
		// Clearing first means a second run of ensureUi replaces the rows instead of appending
		// duplicates.
		orderContainer.removeAllViews();
		for (int i = 0; i < orders.size(); i++) {
			// The row is inflated with a null parent, so its root's XML layout params are not
			// applied; addView later gives it the container's default params.
			View orderItemView = inflater.inflate(R.layout.order_success_item, null);
			TextView orderNoView = (TextView) orderItemView.findViewById(R.id.order_no);
			TextView payStatusView = (TextView) orderItemView.findViewById(R.id.pay_status);
			TextView payModeView = (TextView) orderItemView.findViewById(R.id.pay_mode);
			TextView moneyView = (TextView) orderItemView.findViewById(R.id.money);
			TextView timeView = (TextView) orderItemView.findViewById(R.id.time);
			
			TextView orderTitleView = (TextView) orderItemView.findViewById(R.id.order_title);
			// Titles are 1-based: the first order reads "订单1", the second "订单2".
			orderTitleView.setText("订单" + (i+1));//正常订单流程的默认标题

			orderNoView.setText(orders.get(i).no);
			// mode_of_payment codes 1, 2 and 3 map to named channels. Any other value, including
			// 0, falls through to 余额.
			if(orders.get(i).mode_of_payment==1){
				payModeView.setText("支付宝");
			}else if(orders.get(i).mode_of_payment==2){
				payModeView.setText("微信");
			}else if(orders.get(i).mode_of_payment==3){
				payModeView.setText("银联");
			}else{
				payModeView.setText("余额");
			}
			// needpay 0 reads as paid; any other value, positive or negative, reads as unpaid.
			if (orders.get(i).needpay == 0) {
				payStatusView.setText("已支付");
			} else {
				payStatusView.setText("未支付");
			}
			// Cash on delivery overwrites both labels set above, whatever needpay is. The pay mode
			// becomes the shipping method with pay_info in full-width parentheses, and the status
			// becomes 待发货. This check must stay after the two above for the override to win.
			if(orders.get(i).shipping_method.equals("货到付款")){
				payModeView.setText(orders.get(i).shipping_method+"（"+orders.get(i).pay_info+"）");
				payStatusView.setText("待发货");
			}
			moneyView.setText("￥" + orders.get(i).total_money);
			// create_time is turned into a String first because timeToString2 takes its input as
			// text.
			timeView.setText(Validate.timeToString2(String.valueOf(orders.get(i).create_time)));
			orderContainer.addView(orderItemView);
		}
		scrollView.setVisibility(View.VISIBLE);
	}
}
