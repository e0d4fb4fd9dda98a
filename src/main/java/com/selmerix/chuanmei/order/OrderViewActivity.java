/*
 * Shows the detail of one order. onCreate binds the views and listeners, hides the content behind
 * a loading layout and asks Api.order_detail for the order_id passed in the intent, with
 * orderApiCallBack taking the reply. The callback and listener classes are built with this
 * activity and reach its private views and the cached OrderResponse through the static accessors,
 * while public fields such as orderId, pageState and refreshFlag are shared directly. A broadcast
 * receiver stays registered from onCreate to onDestroy, and a successful payment result triggers a
 * fresh detail request.
 */
package com.selmerix.chuanmei.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.OrderResponse;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.FinishClickListener;
import unnamed.NoOpClickListener;
import unnamed.OrderAlipayCallBack;
import unnamed.OrderDeleteCallBack;
import unnamed.OrderDetailCallback;
import unnamed.OrderRefreshReceiver2;
import unnamed.OrderSubmitCallback;
import unnamed.OrderViewActionListener;
import unnamed.OrderViewConfirmListener;
import unnamed.OrderViewHideDialogListener;
import unnamed.OrderViewNavigateListener;
import unnamed.OrderViewPayCallBack;
import unnamed.OrderViewReturnRequestListener;
import unnamed.OrderWxpayCallBack;

public class OrderViewActivity extends FLActivity {
	private Button backButton;
	private Button payButton;
	private Button cancelOrderButton;
	private Button confirmReceiptButton;
	public TextView orderNumberView;
	public TextView orderStatusView;
	private TextView shopNameView;
	private TextView goodsTitleView;
	private TextView priceView;
	private TextView totalView;
	private TextView freightView;
	private TextView payTimeView;
	private TextView logisticsView;
	private TextView receiverNameView;
	private TextView receiverPhoneView;
	private TextView receiverAddressView;
	private TextView countView;
	private LinearLayout goodsListLayout;
	public Button leftActionButton;
	public Button rightActionButton;
	private TextView remarkView;
	private TextView goodsPriceView;
	private TextView discountView;
	private TextView couponView;

	/**
	 * Cached order reply, null until setOrderData is called from outside; this class never fills
	 * it itself.
	 */
	private OrderResponse orderData;
	public LinearLayout detailLayout;
	/**
	 * pageState, retryCount and refreshFlag start at 0 and are never read or changed in this
	 * class, so any other value comes from the outside classes holding the activity.
	 */
	public int pageState = 0;
	int retryCount = 0;
	public int refreshFlag = 0;
	private ScrollView contentScrollView;
	private LinearLayout actionLayout;
	/**
	 * Filled in ensureUi from the intent (0 when the extra is absent) and reused by
	 * onActivityResult to reload the same order.
	 */
	public int orderId;
	private LinearLayout bottomLayout;
	private LayoutInflater inflater;
	private BroadcastReceiver orderUpdateReceiver;
	/**
	 * Each callback is built at field initialisation with a reference to this activity, so it
	 * exists before onCreate runs.
	 */
	CallBack payCallBack = new OrderViewPayCallBack(OrderViewActivity.this);
	public CallBack orderDetailCallBack = new OrderDeleteCallBack(OrderViewActivity.this);
	CallBack cancelCallBack = new OrderAlipayCallBack(OrderViewActivity.this);
	CallBack confirmCallBack = new OrderWxpayCallBack(OrderViewActivity.this);

	/**
	 * The only callback passed to order_detail here, both on first load and after a successful
	 * payment.
	 */
	public CallBack orderApiCallBack = new OrderDetailCallback(this);
	public CallBack refreshCallBack = new OrderSubmitCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_order_view);
		// Kept only so outside classes can get it through getInflater.
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// The order matters: bindListener and ensureUi both dereference the view fields that
		// linkUiVar sets, so calling either first would throw a NullPointerException.
		linkUiVar();
		bindListener();
		ensureUi();

		// The receiver gets this activity and listens for six actions; its registration is paired
		// with unregisterReceiver in onDestroy, so both must change together.
		orderUpdateReceiver = new OrderRefreshReceiver2(OrderViewActivity.this);
		IntentFilter commentFilter = new IntentFilter();
		commentFilter.addAction("com.selmerix.shop.comment");
		commentFilter.addAction("com.selmerix.shop.get");
		commentFilter.addAction("com.selmerix.order.cancal");
		commentFilter.addAction("order.success");
		commentFilter.addAction("order.wechat.success");
		commentFilter.addAction("order.update.refresh");
		registerReceiver(orderUpdateReceiver, commentFilter);
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.back_button);
		payButton = (Button) findViewById(R.id.pay_button);
		cancelOrderButton = (Button) findViewById(R.id.cancel_order_button);
		confirmReceiptButton = (Button) findViewById(R.id.confirm_receipt_button);
		shopNameView = (TextView) findViewById(R.id.shop_name);
		goodsTitleView = (TextView) findViewById(R.id.order_goods_title);
		priceView = (TextView) findViewById(R.id.price);
		totalView = (TextView) findViewById(R.id.order_total);
		freightView = (TextView) findViewById(R.id.freight);
		payTimeView = (TextView) findViewById(R.id.pay_time);
		logisticsView = (TextView) findViewById(R.id.logistics);
		receiverNameView = (TextView) findViewById(R.id.receiver_name);
		receiverPhoneView = (TextView) findViewById(R.id.receiver_phone);
		receiverAddressView = (TextView) findViewById(R.id.receiver_address);
		countView = (TextView) findViewById(R.id.order_count);
		goodsListLayout = (LinearLayout) findViewById(R.id.order_goods_sub_items);
		contentScrollView = (ScrollView) findViewById(R.id.activity_order_view_content);
		actionLayout = (LinearLayout) findViewById(R.id.button_layout);
		orderNumberView = (TextView) findViewById(R.id.order_number);// 订单号
		orderStatusView = (TextView) findViewById(R.id.order_status);
		leftActionButton = (Button) findViewById(R.id.left_action_button);
		rightActionButton = (Button) findViewById(R.id.right_action_button);
		detailLayout = (LinearLayout) findViewById(R.id.layout);
		bottomLayout = (LinearLayout) findViewById(R.id.order_view_bottom_layout);
		remarkView = (TextView) findViewById(R.id.shop_remark);
		goodsPriceView = (TextView) findViewById(R.id.order_price_nosub);
		discountView = (TextView) findViewById(R.id.order_sub_discount);
		couponView = (TextView) findViewById(R.id.order_sub_coupon);
	}

	@Override
	public void bindListener() {
		// Each listener is handed this activity, which lets it use the public fields and the
		// static accessors below.
		detailLayout.setOnClickListener(new NoOpClickListener(this));
		backButton.setOnClickListener(new FinishClickListener(this));
		leftActionButton.setOnClickListener(new OrderViewHideDialogListener(
				OrderViewActivity.this));
		rightActionButton.setOnClickListener(new OrderViewConfirmListener(
				OrderViewActivity.this));
		payButton.setOnClickListener(new OrderViewActionListener(
				OrderViewActivity.this));
		cancelOrderButton
				.setOnClickListener(new OrderViewNavigateListener(this));
		confirmReceiptButton
				.setOnClickListener(new OrderViewReturnRequestListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(orderUpdateReceiver);
	}

	@Override
	public void ensureUi() {
		// Nothing in this class makes the scroll view visible again; whatever handles the
		// order_detail reply can reach it through getContentScrollView.
		contentScrollView.setVisibility(ScrollView.GONE);
		showLoadingLayout("努力加载中...");
		// A missing extra gives order id 0, which is still sent to the server as is.
		orderId = getIntent().getIntExtra("order_id", 0);
		Api api = new Api(orderApiCallBack, mApp);
		api.order_detail(orderId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode are not checked, so any result that carries data is read as a
		// payment result.
		if (data != null) {
			String str = "";
			// Maps pay_result case-insensitively: "success", "fail" and "cancel" each get their
			// own message; any other value leaves str empty.
			String res = data.getExtras().getString("pay_result");
			if (res.equalsIgnoreCase("success")) {
				str = "支付成功！";
			} else {
				if (res.equalsIgnoreCase("fail")) {
					str = "支付失败！";
				} else {
					if (res.equalsIgnoreCase("cancel")) {
						str = "用户取消了支付";
					}
				}
			}
			// For example, "FAIL" shows "支付失败！" and does not reload; an unknown value shows an
			// empty message and does not reload either.
			showMessage(str);
			// Only the success message contains "成功", so the detail is fetched again only after a
			// successful payment.
			if (str.contains("成功")) {
				showLoadingLayout("努力加载中...");
				Api api = new Api(orderApiCallBack, mApp);
				api.order_detail(orderId);
			}
		}
	}

	/**
	 * Static accessors from here down let the outside listener and callback classes reach private
	 * fields; each one returns the field as it stands, with no copy or check.
	 */
	public static Button getPayButton(OrderViewActivity orderViewActivity) {
		return orderViewActivity.payButton;
	}

	public static Button getCancelOrderButton(
			OrderViewActivity orderViewActivity) {
		return orderViewActivity.cancelOrderButton;
	}

	public static Button getConfirmReceiptButton(
			OrderViewActivity orderViewActivity) {
		return orderViewActivity.confirmReceiptButton;
	}

	public static TextView getGoodsTitleView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.goodsTitleView;
	}

	public static TextView getOrderStatusView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.freightView;
	}

	public static TextView getFreightView(OrderViewActivity orderViewActivity) {
		return getOrderStatusView(orderViewActivity);
	}

	public static TextView getPriceView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.priceView;
	}

	public static TextView getShopNameView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.shopNameView;
	}

	public static TextView getTotalView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.totalView;
	}

	public static TextView getLogisticsView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.logisticsView;
	}

	public static TextView getReceiverNameView(
			OrderViewActivity orderViewActivity) {
		return orderViewActivity.receiverNameView;
	}

	public static TextView getReceiverPhoneView(
			OrderViewActivity orderViewActivity) {
		return orderViewActivity.receiverPhoneView;
	}

	public static TextView getReceiverAddressView(
			OrderViewActivity orderViewActivity) {
		return orderViewActivity.receiverAddressView;
	}

	public static TextView getPayTimeView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.payTimeView;
	}

	public static TextView getRemarkView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.remarkView;
	}

	public static TextView getGoodsPriceView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.goodsPriceView;
	}

	public static TextView getDiscountView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.discountView;
	}

	public static TextView getCouponView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.couponView;
	}

	public static TextView getCountView(OrderViewActivity orderViewActivity) {
		return orderViewActivity.countView;
	}

	public static LinearLayout getGoodsListLayout(
			OrderViewActivity orderViewActivity) {
		return orderViewActivity.goodsListLayout;
	}

	public static LinearLayout getActionLayout(OrderViewActivity orderViewActivity) {
		return orderViewActivity.actionLayout;
	}

	public static LinearLayout getBottomLayout(OrderViewActivity orderViewActivity) {
		return orderViewActivity.bottomLayout;
	}

	public static ScrollView getContentScrollView(
			OrderViewActivity orderViewActivity) {
		return orderViewActivity.contentScrollView;
	}

	public static LayoutInflater getInflater(OrderViewActivity orderViewActivity) {
		return orderViewActivity.inflater;
	}

	/**
	 * Stores the reference it is given; getOrderData returns that same object.
	 */
	public static void setOrderData(OrderViewActivity orderViewActivity,
			OrderResponse orderData) {
		orderViewActivity.orderData = orderData;
	}

	public static OrderResponse getOrderData(OrderViewActivity orderViewActivity) {
		return orderViewActivity.orderData;
	}

}
