/*
 * Drives the order-confirmation screen. It reads the local cart, keeps the items whose flag is 0
 * and asks the server to check them against the chosen address. When the response reaches the load
 * callback, fillSupplierViews builds one block per supplier and sets each suborder's
 * shipping_method and totalMoney. getTotal then sums those into totalAmount, and refresh turns
 * totalAmount, the points used and the account balance into the amount shown for the selected
 * payment button. The listener and callback classes receive this activity and reach its private
 * views through the static accessors. A payment outcome arrives through payState on resume or
 * through onActivityResult, and either route opens SuccessActivity and finishes.
 */
package com.selmerix.chuanmei.order;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.type.AddressDefault;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.type.CartType;
import com.selmerix.chuanmei.type.GoodsSubListType;
import com.selmerix.chuanmei.type.GoodsSub;
import com.selmerix.chuanmei.type.OrderListTpye;
import com.selmerix.chuanmei.type.Suborder;
import com.selmerix.chuanmei.type.Supplier;
import com.selmerix.chuanmei.type.UserInfo2;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.SubmitLoadCallBack;
import unnamed.SubmitPointsClickListener;
import unnamed.SubmitPointsTextWatcher;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitDeliveryTimeSelectedListener;
import unnamed.SubmitAddressClickListener;
import unnamed.SubmitSelfPickupClickListener;
import unnamed.SubmitSelfPickupTabClickListener;
import unnamed.SubmitBalanceToggleClickListener;
import unnamed.SubmitBalanceToggleTabClickListener;
import unnamed.SubmitDeliveryTabClickListener;
import unnamed.SubmitOrderCallBack;
import unnamed.SubmitDeliveryTabCopyClickListener;
import unnamed.SubmitExpressTabClickListener;
import unnamed.SubmitExpressTabCopyClickListener;
import unnamed.SubmitTabClickListener;
import unnamed.SubmitTabCopyClickListener;
import unnamed.SubmitPaymentMethodClickListener;
import unnamed.BalancePayToggleListener;
import unnamed.WechatPayToggleListener;
import unnamed.WechatPayToggleRepeatListener;
import unnamed.UnionPayToggleListener;
import unnamed.AddressDefaultCallBack;
import unnamed.UnionPayToggleRepeatListener;
import unnamed.PostalShippingListener;
import unnamed.PostalShippingRepeatListener;
import unnamed.CourierShippingListener;
import unnamed.CourierShippingRepeatListener;
import unnamed.UserPointSelectListener;
import unnamed.OrderStatusReceiver;
import unnamed.NoOpClickListener2;
import unnamed.NoOpRepeatClickListener;
import unnamed.AddressBackClickListener;
import unnamed.FinishClickListener2;
import unnamed.HideSubmitPanelListener;

public class SubmitActivity extends FLActivity {
	public GoodsSubListType goodsSubList;
	public ArrayList<Suborder> suborders;// 订单集合
	public AddressType address;// 本次订单要使用的地址信息
	public AddressDefault addressDefault;

	public int balanceMode = 1;// 0: the account balance is not deducted
	public int deliveryTime = 0;
	public int shippingMode = 1;
	public int payType = 0;// 支付方式 1:Alipay 2:Wechat 3:Unionpay 
	public UserInfo2 userInfo;
	/**
	 * Sum of every suborder's totalMoney, written only by getTotal. It can be negative: the total
	 * view then shows 0.0, but this field keeps the negative value for refresh.
	 */
	public double totalAmount;
	public int pointsMode = 0;
	public int pointsCount = 0;
	public boolean submitting = false;
	/**
	 * Checked in onResume: 1 or 3 opens SuccessActivity with type 1, 2 opens it with type 2, and
	 * any other value leaves this screen open.
	 */
	public int payState = 0;
	/**
	 * Its orders and needpay are forwarded to SuccessActivity. onResume and onActivityResult
	 * dereference it, so it has to be set before payState changes or a payment result arrives.
	 */
	public OrderListTpye orderList = null;

	/**
	 * Each callback is created once with this activity and reused for every request. loadCallBack
	 * receives the order_check response started in ensureUi.
	 */
	public CallBack loadCallBack = new SubmitLoadCallBack(this);
	public CallBack submitCallBack = new SubmitOrderCallBack(this);
	public CallBack addressCallBack = new AddressDefaultCallBack(this);

	/**
	 * validCartItems holds only the cart rows whose flag is 0 and is the list sent to order_check.
	 * cartItems is the full list read from DBCart.
	 */
	public ArrayList<CartType> validCartItems = new ArrayList();
	public ArrayList<CartType> cartItems = new ArrayList();
	private Button finishButton;
	private Button pointsToggleButton;
	private Button pickupButton;
	private Button alipayButton;
	private Button wechatButton;
	private Button balanceButton;
	private Button pointsButton;
	private Button deliveryButton;
	private Button selfPickupButton;
	private TextView totalView;
	private TextView payTypeView;
	private TextView payMethodView;
	private TextView balanceView;
	private TextView alipayAmountView;
	private TextView wechatAmountView;
	private LinearLayout shopsLayout;
	private LinearLayout shippingContainer;
	private LinearLayout selfPickupLayout;
	private LinearLayout deliveryContainer;
	private LinearLayout balanceLayout;
	private LinearLayout wechatLayout;
	private LinearLayout pointsLayout;
	private LinearLayout deliveryLayout;
	private LinearLayout alipayLayout;
	private LinearLayout pickupLayout;
	private ScrollView scrollView;
	private EditText remarkEdit;
	private Spinner deliveryTimeSpinner;
	private LinearLayout pointsContainer;
	private LinearLayout addressContainer;
	private TextView pointsHintView;
	private TextView addressView;
	private EditText couponEdit;
	private Button cancelPointsButton;
	private Button usePointsButton;
	private LinearLayout unionLayout;
	private Button unionButton;
	private TextView unionAmountView;
	private LinearLayout emptyContainer;
	private TextView emptyTextView;
	private TextView emptyHintView;
	private Button reloadButton;
	/**
	 * System layout inflater used by fillSupplierViews to inflate one block per supplier and one
	 * row per goods item.
	 */
	private LayoutInflater inflater;
	/**
	 * Created and registered in onCreate and unregistered in onDestroy, so it stays live for the
	 * whole lifetime of the activity.
	 */
	private BroadcastReceiver receiver;

	/**
	 * These static accessors give the listener and callback classes, which are built with this
	 * activity, access to its private views.
	 */
	public static Button getPickupButton(SubmitActivity activity) {
		return activity.pickupButton;
	}

	public static Button getPointsToggleButton(SubmitActivity activity) {
		return activity.pointsToggleButton;
	}

	public static Button getAlipayButton(SubmitActivity activity) {
		return activity.alipayButton;
	}

	public static Button getWechatButton(SubmitActivity activity) {
		return activity.wechatButton;
	}

	public static Button getDeliveryButton(SubmitActivity activity) {
		return activity.deliveryButton;
	}

	public static Button getSelfPickupButton(SubmitActivity activity) {
		return activity.selfPickupButton;
	}

	public static Button getPointsButton(SubmitActivity activity) {
		return activity.pointsButton;
	}

	public static Button getBalanceButton(SubmitActivity activity) {
		return activity.balanceButton;
	}

	public static TextView getBalanceView(SubmitActivity activity) {
		return activity.balanceView;
	}

	public static TextView getPayMethodView(SubmitActivity activity) {
		return activity.payMethodView;
	}

	public static TextView getPayTypeView(SubmitActivity activity) {
		return activity.payTypeView;
	}

	public static TextView getAlipayAmountView(SubmitActivity activity) {
		return activity.alipayAmountView;
	}

	public static TextView getWechatAmountView(SubmitActivity activity) {
		return activity.wechatAmountView;
	}

	public static LinearLayout getShippingContainer(SubmitActivity activity) {
		return activity.shippingContainer;
	}

	public static LinearLayout getDeliveryContainer(SubmitActivity activity) {
		return activity.deliveryContainer;
	}

	public static ScrollView getScrollView(SubmitActivity activity) {
		return activity.scrollView;
	}

	public static EditText getRemarkEdit(SubmitActivity activity) {
		return activity.remarkEdit;
	}

	public static LinearLayout getAddressContainer(SubmitActivity activity) {
		return activity.addressContainer;
	}

	public static LinearLayout getPointsContainer(SubmitActivity activity) {
		return activity.pointsContainer;
	}

	public static TextView getAddressView(SubmitActivity activity) {
		return activity.addressView;
	}

	public static EditText getCouponEdit(SubmitActivity activity) {
		return activity.couponEdit;
	}

	public static Button getUnionButton(SubmitActivity activity) {
		return activity.unionButton;
	}

	public static TextView getUnionAmountView(SubmitActivity activity) {
		return activity.unionAmountView;
	}

	public static LinearLayout getEmptyContainer(SubmitActivity activity) {
		return activity.emptyContainer;
	}

	public static TextView getEmptyHintView(SubmitActivity activity) {
		return activity.emptyHintView;
	}

	public static TextView getEmptyTextView(SubmitActivity activity) {
		return activity.emptyTextView;
	}

	@Override
	public void onCreate(Bundle bundle) {
		// The order of the calls below matters: linkUiVar must fill the view fields before
		// bindListener attaches listeners to them, and ensureUi also needs them because it hides
		// the scroll view and uses the empty-state views.
		super.onCreate(bundle);
		TAG = TAG;
		setContentView(R.layout.activity_submit);
		// Looked up from the base context by service name and kept for fillSupplierViews.
		this.inflater = ((LayoutInflater) mActivity.getBaseContext().getSystemService("layout_inflater"));
		linkUiVar();
		bindListener();
		ensureUi();
		// The receiver is registered for an address-selection action and two payment-result
		// actions, after the initial load request has already been sent.
		this.receiver = new OrderStatusReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmerix.select.address");
		filter.addAction("order.wechat.success");
		filter.addAction("order.wechat.fail");
		registerReceiver(this.receiver, filter);
	}

	@Override
	public void linkUiVar() {
		this.pointsToggleButton = ((Button) findViewById(R.id.bt_order_usedpoint));
		this.finishButton = ((Button) findViewById(R.id.bt_3));
		this.pickupButton = ((Button) findViewById(R.id.bt_1));
		this.alipayButton = ((Button) findViewById(R.id.bt_2));
		// alipayButton starts selected, so until another payment button is picked, refresh sets
		// payType to 1.
		this.alipayButton.setSelected(true);
		this.wechatButton = ((Button) findViewById(R.id.bt_4));
		this.balanceButton = ((Button) findViewById(R.id.bt_8));
		this.pointsButton = ((Button) findViewById(R.id.bt_7));
		this.balanceView = ((TextView) findViewById(R.id.tv_1));
		this.payTypeView = ((TextView) findViewById(R.id.tv_13));
		this.payMethodView = ((TextView) findViewById(R.id.tv_pay_toast));
		this.deliveryTimeSpinner = ((Spinner) findViewById(R.id.spinner_delivery_time));
		// The spinner items come from the delivery_time string array, and
		// SubmitDeliveryTimeSelectedListener handles the selected item.
		this.deliveryTimeSpinner.setPromptId(R.string.delivery_time);
		ArrayAdapter adapter = ArrayAdapter.createFromResource(this.mActivity, R.array.delivery_time,
				R.layout.my_spinner_text);
		adapter.setDropDownViewResource(17367049);
		this.deliveryTimeSpinner.setAdapter(adapter);
		this.totalView = ((TextView) findViewById(R.id.tv_12));
		this.alipayAmountView = ((TextView) findViewById(R.id.bt_12));
		this.wechatAmountView = ((TextView) findViewById(R.id.bt_14));
		this.addressContainer = ((LinearLayout) findViewById(R.id.ll_address));
		this.shopsLayout = ((LinearLayout) findViewById(R.id.layout_shops));
		this.scrollView = ((ScrollView) findViewById(R.id.sc_content));
		this.shippingContainer = ((LinearLayout) findViewById(R.id.ll_shipping));
		this.remarkEdit = ((EditText) findViewById(R.id.ev_5));
		this.deliveryButton = ((Button) findViewById(R.id.bt_delivery));
		this.selfPickupButton = ((Button) findViewById(R.id.bt_delivery2));
		this.selfPickupLayout = ((LinearLayout) findViewById(R.id.ll_tab_2));
		this.deliveryContainer = ((LinearLayout) findViewById(R.id.ll_tab_3));
		this.balanceLayout = ((LinearLayout) findViewById(R.id.ll_tab_4));
		this.pointsContainer = ((LinearLayout) findViewById(R.id.ll_order_usedpoint));
		this.addressView = ((TextView) findViewById(R.id.tv_2));
		this.pointsHintView = ((TextView) findViewById(R.id.ev_1));
		this.couponEdit = ((EditText) findViewById(R.id.copon_type));
		this.cancelPointsButton = ((Button) findViewById(R.id.pop_cancel_btn));
		this.usePointsButton = ((Button) findViewById(R.id.bt_order_usingpoint));
		this.deliveryLayout = ((LinearLayout) findViewById(R.id.ll_pickup));
		this.emptyContainer = ((LinearLayout) findViewById(R.id.rl_nodata));
		this.emptyTextView = ((TextView) findViewById(R.id.empty_layout_text));
		this.emptyHintView = ((TextView) findViewById(R.id.empty_layout_text_hint));
		this.reloadButton = ((Button) findViewById(R.id.btn_reload));
		this.pointsLayout = ((LinearLayout) findViewById(R.id.ll_tab_8));
		this.pickupLayout = ((LinearLayout) findViewById(R.id.ll_tab_11));
		this.alipayLayout = ((LinearLayout) findViewById(R.id.ll_tab_10));
		this.wechatLayout = ((LinearLayout) findViewById(R.id.ll_tab_5));
		this.unionLayout = ((LinearLayout) findViewById(R.id.ll_tab_9));
		this.unionButton = ((Button) findViewById(R.id.bt_bank));
		this.unionAmountView = ((TextView) findViewById(R.id.bt_bank_price));
	}

	@Override
	public void bindListener() {
		// Each clickable row and the button inside it get separate listener objects, all built
		// with this activity so they can read and update its fields.
		this.pointsContainer.setOnClickListener(new NoOpClickListener2(this));
		this.emptyContainer.setOnClickListener(new NoOpRepeatClickListener(this));
		this.reloadButton.setOnClickListener(new AddressBackClickListener(this));
		this.finishButton.setOnClickListener(new FinishClickListener2(this));
		this.cancelPointsButton.setOnClickListener(new HideSubmitPanelListener(this));
		this.usePointsButton.setOnClickListener(new SubmitPointsClickListener(this));
		// couponEdit gets a text watcher rather than a click listener, so its handler runs on
		// every edit of the text.
		this.couponEdit.addTextChangedListener(new SubmitPointsTextWatcher(this));
		this.pointsToggleButton.setOnClickListener(new SubmitOrderClickListener(this));
		this.deliveryTimeSpinner.setOnItemSelectedListener(new SubmitDeliveryTimeSelectedListener(this));
		this.payMethodView.setOnClickListener(new SubmitAddressClickListener(this));
		this.deliveryLayout.setOnClickListener(new SubmitSelfPickupClickListener(this));
		this.deliveryButton.setOnClickListener(new SubmitSelfPickupTabClickListener(this));
		this.pickupLayout.setOnClickListener(new SubmitBalanceToggleClickListener(this));
		this.pickupButton.setOnClickListener(new SubmitBalanceToggleTabClickListener(this));
		this.selfPickupLayout.setOnClickListener(new SubmitDeliveryTabClickListener(this));
		this.selfPickupButton.setOnClickListener(new SubmitDeliveryTabCopyClickListener(this));
		this.pointsLayout.setOnClickListener(new SubmitExpressTabClickListener(this));
		this.pointsButton.setOnClickListener(new SubmitExpressTabCopyClickListener(this));
		this.balanceLayout.setOnClickListener(new SubmitTabClickListener(this));
		this.balanceButton.setOnClickListener(new SubmitTabCopyClickListener(this));
		this.alipayButton.setOnClickListener(new SubmitPaymentMethodClickListener(this));
		this.alipayLayout.setOnClickListener(new BalancePayToggleListener(this));
		this.wechatLayout.setOnClickListener(new WechatPayToggleListener(this));
		this.wechatButton.setOnClickListener(new WechatPayToggleRepeatListener(this));
		this.unionButton.setOnClickListener(new UnionPayToggleListener(this));
		this.unionLayout.setOnClickListener(new UnionPayToggleRepeatListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; without it the receiver would stay registered
		// after the activity is destroyed.
		unregisterReceiver(this.receiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on every resume, so coming back after a payment goes straight to
		// SuccessActivity. Values 1 and 3 map to type 1, the same type onActivityResult uses for a
		// failed or cancelled payment.
		if ((this.payState == 1) || (this.payState == 3)) {
			Intent intent = new Intent(this.mContext, SuccessActivity.class);
			intent.putParcelableArrayListExtra("orders", this.orderList.orders);
			intent.putExtra("needpay", this.orderList.needpay);
			intent.putExtra("type", 1);
			startActivity(intent);
			// Finishing removes this screen from the back stack once the result screen has been
			// started.
			finish();
		} else if (this.payState == 2) {
			Intent intent = new Intent(this.mContext, SuccessActivity.class);
			intent.putParcelableArrayListExtra("orders", this.orderList.orders);
			intent.putExtra("needpay", this.orderList.needpay);
			intent.putExtra("type", 2);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void ensureUi() {// get info and set app interface
		// The content stays hidden behind the loading layout until the load callback has data to
		// show.
		this.scrollView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		// address comes from the launching intent; its id is read below whenever at least one
		// valid item exists.
		this.address = ((AddressType) getIntent().getParcelableExtra("address"));
		this.cartItems = new DBCart(this.mContext).getItems();
		String logLine = "cartTypes--------" + this.validCartItems.size();
		// Only items with flag 0 count as valid; for example, rows flagged 0, 1, 0 leave two items
		// to check.
		for (int i = 0; i < this.cartItems.size(); i++) {
			String itemLine = "cartTypes2.get(i).flag--------" + i + "------" + ((CartType) this.cartItems.get(i)).flag + "---"
					+ ((CartType) this.cartItems.get(i)).shop_id + "--------" + ((CartType) this.cartItems.get(i)).standard_id;
			if (((CartType) this.cartItems.get(i)).flag == 0) {
				this.validCartItems.add((CartType) this.cartItems.get(i));
			}
		}
		String countLine = "cartTypes--------" + this.validCartItems.size();
		// With no valid items, no request is sent: the hint view is hidden and the empty container
		// shows a no-valid-goods message.
		if (this.validCartItems.size() == 0) {
			this.emptyHintView.setVisibility(View.GONE);
			this.emptyTextView.setText("亲，没有有效的商品哟！");
			this.emptyContainer.setVisibility(View.VISIBLE);
		} else {
			Api api = new Api(this.loadCallBack, this.mApp);
			// The response arrives later, in loadCallBack, not here.
			api.order_check(this.validCartItems, this.address.id);
		}
	}

	// Builds one block per supplier with its shipping options, points usage and goods
	public static void fillSupplierViews(SubmitActivity activity,ArrayList<Suborder> orders) {
		// Clearing first means a new call with a fresh suborder list replaces the supplier blocks
		// instead of adding to them.
		activity.shopsLayout.removeAllViews();
		// Each pass handles one suborder: it copies the supplier ids, shows the current amount,
		// resets totalMoney to total, and then lets the pickup and courier sections choose
		// shipping_method and adjust totalMoney.
		for (int i = 0; i < orders.size(); i++) {
			Supplier s = ((Suborder) orders.get(i)).supplier;
			View view = activity.inflater.inflate(R.layout.inc_order_submit_shop_items,null );
			activity.shopsLayout.addView(view);
			TextView shopName = (TextView) view.findViewById(R.id.tv_title);
			Button btn_couriershipping = (Button) view.findViewById(R.id.bt_courier);
			TextView couriershipping = (TextView) view.findViewById(R.id.tv_5);

			Button badge = (Button) view.findViewById(R.id.bt_postage);
			TextView postage = (TextView) view.findViewById(R.id.tv_6);

			LinearLayout layout_postageshipping = (LinearLayout) view.findViewById(R.id.ll_tab_6);
			LinearLayout layout_couriershipping = (LinearLayout) view.findViewById(2131231117);
			TextView tv_freight = (TextView) view.findViewById(R.id.tv_4);
			LinearLayout layout_pickup = (LinearLayout) view.findViewById(
					R.id.ll_tab_7);
			TextView address = (TextView) view.findViewById(R.id.ev_1);
			TextView order_code = (TextView) view.findViewById(R.id.tv_order_code);
			TextView point_counter = (TextView) view.findViewById(R.id.tv_point_used);

			LinearLayout linear8 = (LinearLayout) view.findViewById(2131230957);
			TextView text6 = (TextView) view.findViewById(2131230953);

			// The supplier's id and express_id are copied onto the suborder so it carries them
			// beside its own fields.
			orders.get(i).supplier_id = s.id;
			orders.get(i).express_id = s.express_id;

			shopName.setText(s.shop_title);

			order_code.setText("订单" + (i + 1));
			// This label uses the amount from before totalMoney is reset below: totalMoney when
			// shipping_method is nonzero, otherwise the raw total. The pickup and courier sections
			// may overwrite it.
			if (((Suborder) orders.get(i)).shipping_method != 0) {
				tv_freight.setText("￥" + Validate.formateRate(String.valueOf(Validate.format(((Suborder) orders.get(i)).totalMoney))));
			} else {
				tv_freight.setText("￥"+ Validate.formateRate(String.valueOf(Validate.format((((Suborder) orders.get(i)).total)))));
			}
			address.setText(s.pickup_info);

			// Points convert at ten per yuan: 25 points gives Math.round(25) / 10.0 = 2.5, shown
			// as the deduction. With no points used, the label is left unchanged.
			if (((Suborder) orders.get(i)).user_point_num != 0) {
				int point = (int) (((Suborder) orders.get(i)).user_point_num);
				double realmoney = Math.round(point * 1) / 10.0;
				point_counter.setText("本次使用" + ((Suborder) orders.get(i)).user_point_num + "积分抵扣"+ String.valueOf(realmoney)+ "元");
			}

			// money keeps the suborder's base total. totalMoney is reset to it so the sections
			// below start from the undiscounted value, and getTotal recomputes the grand total at
			// once.
			double money = ((Suborder) orders.get(i)).total;

			((Suborder) orders.get(i)).totalMoney = ((Suborder) orders.get(i)).total;

			activity.getTotal(orders);
			// The pickup section appears only when the supplier's pickup is 1. It is chosen
			// automatically when express_id is 0 or the suborder already uses method 2; for
			// example, total 50 with deduction "5" gives totalMoney 45 and shipping_method 2.
			if (s.pickup == 1) {
				double ddd = Double.valueOf(s.deduction);
				
				postage.setText("自提:立减"+ s.deduction+ "元");

				if (s.express_id == 0) {
					
					// The chosen option is both selected and disabled, so tapping it again has no
					// effect.
					badge.setEnabled(false);
					badge.setSelected(true);
					layout_postageshipping.setEnabled(false);
					layout_pickup.setVisibility(View.VISIBLE);
					
					badge.setBackgroundResource(R.drawable.btn_check_z);
					orders.get(i).totalMoney = Double.valueOf(Validate.formateRate(String.valueOf(Validate.format((money - ddd)))));

					orders.get(i).shipping_method = 2;
					activity.getTotal(orders);
				} else if (orders.get(i).shipping_method == 2) {
					badge.setEnabled(false);
					badge.setSelected(true);
					layout_postageshipping.setEnabled(false);
					layout_pickup.setVisibility(View.VISIBLE);
					
					badge.setBackgroundResource(R.drawable.btn_check_z);
					orders.get(i).totalMoney = Double.valueOf(Validate.formateRate(String.valueOf(Validate.format((money - ddd)))));

					orders.get(i).shipping_method = 2;
					activity.getTotal(orders);
				}

				// The badge and its row get listeners with the same views, money, deduction, list
				// and index, so a tap on either works on the same state for suborder i.
				badge.setOnClickListener(new PostalShippingListener(activity, badge, layout_postageshipping, btn_couriershipping, layout_couriershipping, layout_pickup, linear8, tv_freight, money, ddd, orders, i));

				layout_postageshipping.setOnClickListener(new PostalShippingRepeatListener(activity, badge, layout_postageshipping, btn_couriershipping, layout_couriershipping, layout_pickup, linear8, tv_freight, money, ddd, orders, i));

				layout_postageshipping.setVisibility(View.VISIBLE);
			} else {
				layout_postageshipping.setVisibility(View.GONE);
			}

			// The courier section runs after the pickup section, so a suborder already set to
			// method 2 matches neither branch below and keeps its pickup total. A method of 0 is
			// switched to courier (1).
			if (s.express_id != 0) {
				double ddd = Double.valueOf(s.fee);
				couriershipping.setText("快递:"+s.fee + "元");
				if (((Suborder) orders.get(i)).shipping_method == 0) {
					btn_couriershipping.setSelected(true);
					btn_couriershipping.setEnabled(false);

					btn_couriershipping.setBackgroundResource(R.drawable.btn_check_z);
					layout_pickup.setVisibility(View.GONE);

					// Shipping is free only when the threshold s.price is nonzero and not above
					// the total. With price "99" and fee "10", a total of 80 gives 90, while a
					// total of 120 stays 120 and shows the free-shipping line. A price of 0 always
					// adds the fee.
					if ((Double.valueOf(s.price) > money) || (Double.valueOf(s.price).doubleValue() == 0.0D)) {
						linear8.setVisibility(View.GONE);
						tv_freight.setText("￥" + Validate.formateRate(String.valueOf(Validate.format((money + ddd)))));
						// The value is formatted before it is parsed back, so totalMoney holds the
						// same rounded amount the freight label shows.
						orders.get(i).totalMoney = Double.valueOf(Validate.formateRate(Validate.formateRate(String.valueOf(Validate.format((money + ddd))))));
					} else if (Double.valueOf(s.price) <= money) {
						text6.setText("满" + s.price + "元包邮");
						linear8.setVisibility(View.VISIBLE);
						tv_freight.setText("￥" + Validate.formateRate(String.valueOf(Validate.format((money)))));
						orders.get(i).totalMoney = Double.valueOf(Validate.formateRate(Validate.formateRate(String.valueOf(Validate.format((money))))));
					}

					orders.get(i).shipping_method = 1;

					layout_couriershipping.setEnabled(false);
					activity.getTotal(orders);
				} else if (orders.get(i).shipping_method == 1) {
					btn_couriershipping.setSelected(true);
					btn_couriershipping.setEnabled(false);

					btn_couriershipping.setBackgroundResource(R.drawable.btn_check_z);
					layout_pickup.setVisibility(View.GONE);

					if ((Double.valueOf(s.price) > money) || (Double.valueOf(s.price).doubleValue() == 0.0D)) {
						linear8.setVisibility(View.GONE);
						tv_freight.setText("￥" + Validate.formateRate(String.valueOf(Validate.format((money + ddd)))));
						orders.get(i).totalMoney = Double.valueOf(Validate.formateRate(Validate.formateRate(String.valueOf(Validate.format((money + ddd))))));
					} else if (Double.valueOf(s.price) <= money) {
						text6.setText("满" + s.price + "元包邮");
						linear8.setVisibility(View.VISIBLE);
						tv_freight.setText("￥" + Validate.formateRate(String.valueOf(Validate.format((money)))));
						orders.get(i).totalMoney = Double.valueOf(Validate.formateRate(Validate.formateRate(String.valueOf(Validate.format((money))))));
					}

					layout_couriershipping.setEnabled(false);
					activity.getTotal(orders);
				}

				// As with pickup, the button and its row share one set of state, which here also
				// includes the supplier and the free-shipping text view.
				btn_couriershipping.setOnClickListener(new CourierShippingListener(activity, badge, layout_postageshipping, btn_couriershipping, layout_couriershipping, layout_pickup, s, money, linear8, tv_freight, ddd, orders, i, text6));

				layout_couriershipping.setOnClickListener(new CourierShippingRepeatListener(activity, badge, layout_postageshipping, btn_couriershipping, layout_couriershipping, layout_pickup, s, money, linear8, tv_freight, ddd, orders, i, text6));

				layout_couriershipping.setVisibility(View.VISIBLE);
			} else {
				layout_couriershipping.setVisibility(View.GONE);
			}

			// The points label gets a listener that carries the list and the index i, so the
			// handler knows which suborder it belongs to.
			point_counter.setOnClickListener(new UserPointSelectListener(activity, i, orders));

			LinearLayout layout_goods = (LinearLayout) view.findViewById(R.id.goods_layout);

			int goodsnum = ((Suborder) orders.get(i)).shop.size();

			// Goods rows are rebuilt for each block from shop, the goods list of this suborder.
			layout_goods.removeAllViews();

			for (int j = 0; j < goodsnum; j++) {
				GoodsSub p = (GoodsSub) ((Suborder) orders.get(i)).shop.get(j);
				View goods = activity.inflater.inflate(R.layout.inc_submit_good_items,
						null);
				layout_goods.addView(goods);
				TextView goods_num = (TextView) goods.findViewById(R.id.tv_num);
				TextView goods_standard = (TextView) goods.findViewById(R.id.tv_guige);
				TextView goods_title = (TextView) goods.findViewById(R.id.tv_good_title);
				TextView goods_price = (TextView) goods.findViewById(R.id.tv_price);

				goods_title.setText(p.title);
				// The specification is shown as its title and name joined by a full-width colon,
				// for example "Size：L".
				goods_standard.setText(new StringBuilder(String.valueOf(p.standard_title)).append("：").append(p.standard_name).toString());
				goods_num.setText(new StringBuilder(String.valueOf(p.num)).toString());
				goods_price.setText("￥" + p.current_price);
			}
		}
	}

	public void getTotal(ArrayList<Suborder> orders) {
		// Sums totalMoney over all suborders; totals 45 and 90 give 135, and an empty list gives
		// 0.
		double total = 0.0;
		for (int i = 0; i < orders.size(); i++) {
			total += ((Suborder) orders.get(i)).totalMoney;
		}
		this.totalAmount = total;
		// A negative sum shows as 0.0, but totalAmount keeps the negative value that refresh
		// subtracts from.
		if (this.totalAmount < 0.0) {
			this.totalView.setText("0.0");
		} else {
			this.totalView.setText("" + Validate.formateRate(String.valueOf(Validate.format(total))));
		}
		// Every recalculation ends in refresh, so the amount on the selected payment button
		// follows the new total.
		refresh();
	}

	public void userPoint(ArrayList<Suborder> orders, int position) {
		int maxPoints = 0;
		int usedPoints = 0;
		// In one pass, the points of every other suborder count as already spent and the suborder
		// at position supplies the cap. For example, with 200 user points, two other orders using
		// 20 and 30, and available_point 80, the panel shows a cap of 80 and 150 remaining.
		for (int index = 0; index < orders.size(); index++) {
			if (position != index) {
				usedPoints += ((Suborder) orders.get(index)).user_point_num;
			} else {
				maxPoints = ((Suborder) orders.get(index)).available_point;
			}
		}
		this.pointsHintView.setText("当前订单最多使用积分：" + maxPoints + "\n" + "您当前剩余的积分：" + (this.userInfo.point - usedPoints));
		// Shows the points panel, whose buttons are wired in bindListener.
		this.pointsContainer.setVisibility(View.VISIBLE);
	}

	public void refresh() {
		// Reads suborders, and in balance mode also userInfo, so both must be set before the first
		// getTotal call. Mode 0 ignores the balance: the amount is totalAmount minus the points
		// value, so 135 with 30 points gives 132.0, and a result at or below zero shows 0.0.
		if (this.balanceMode == 0) {
			// Each button is checked on its own, so payType and the label follow the last selected
			// button that is checked.
			if (this.wechatButton.isSelected()) {
				int points = 0;
				for (int index = 0; index < this.suborders.size(); index++) {
					points += ((Suborder) this.suborders.get(index)).user_point_num;
				}
				// Same conversion as in fillSupplierViews: ten points per yuan.
				double point = Math.round(points * 1) / 10.0;
				if (this.totalAmount - point > 0.0) {
					this.wechatAmountView.setText("￥" + Validate.format(this.totalAmount - point));
				} else {
					this.wechatAmountView.setText("￥0.0");
				}
				this.payType = 2;
				this.payTypeView.setText("微信");
			}
			if (this.unionButton.isSelected()) {
				int points = 0;
				for (int index = 0; index < this.suborders.size(); index++) {
					points += ((Suborder) this.suborders.get(index)).user_point_num;
				}
				double point = Math.round(points * 1) / 10.0;
				if (this.totalAmount - point > 0.0) {
					this.unionAmountView.setText("￥" + Validate.format(this.totalAmount - point));
				} else {
					this.unionAmountView.setText("￥0.0");
				}
				this.payType = 3;
				this.payTypeView.setText("银联");
			}
			if (this.alipayButton.isSelected()) {
				this.payType = 1;
				this.payTypeView.setText("支付宝");
				int points = 0;
				for (int index = 0; index < this.suborders.size(); index++) {
					points += ((Suborder) this.suborders.get(index)).user_point_num;
				}
				double point = Math.round(points * 1) / 10.0;
				if (this.totalAmount - point > 0.0) {
					this.alipayAmountView.setText("￥" + Validate.format(this.totalAmount - point));
				} else {
					this.alipayAmountView.setText("￥0.0");
				}
			}
		} else {

			// Any nonzero balanceMode also subtracts userInfo.money, and only the selected
			// button's amount view stays visible.
			if (this.wechatButton.isSelected()) {
				this.payType = 2;
				this.payTypeView.setText("微信");
				// When the balance exceeds totalAmount the amount is 0.0 and points are not
				// considered. Otherwise, total 135 with 30 points and a balance of 20 gives 135 -
				// 3.0 - 20 = 112.0.
				if ((Double.valueOf(this.userInfo.money) > this.totalAmount) == true) {
					this.wechatAmountView.setText("￥0.0");
				} else {

					int ppp = 0;
					for (int index = 0; index < this.suborders.size(); index++) {
						int aaa = ((Suborder) this.suborders.get(index)).user_point_num;
						ppp += aaa;
					}
					double nnn = Math.round(ppp * 1) / 10.0;
					if (this.totalAmount - nnn - Double.valueOf(this.userInfo.money) > 0.0) {
						this.wechatAmountView.setText("￥" + Validate.format(this.totalAmount - nnn - Double.valueOf(this.userInfo.money)));
					} else {
						this.wechatAmountView.setText("￥0.0");
					}
				}
				this.wechatAmountView.setVisibility(View.VISIBLE);
				this.alipayAmountView.setVisibility(View.GONE);
				this.unionAmountView.setVisibility(View.GONE);
			}
			if (this.alipayButton.isSelected()) {
				this.payType = 1;
				this.payTypeView.setText("支付宝");
				if ((Double.valueOf(this.userInfo.money) > this.totalAmount) == true) {
					this.alipayAmountView.setText("￥0.0");
				} else {

					int ppp = 0;
					for (int index = 0; index < this.suborders.size(); index++) {
						int aaa = ((Suborder) this.suborders.get(index)).user_point_num;
						ppp += aaa;
					}
					double nnn = Math.round(ppp * 1) / 10.0;
					if (this.totalAmount - nnn - Double.valueOf(this.userInfo.money) > 0.0) {
						this.alipayAmountView.setText("￥" + Validate.format(this.totalAmount - nnn - Double.valueOf(this.userInfo.money)));
					} else {
						this.alipayAmountView.setText("￥0.0");
					}
				}

				this.alipayAmountView.setVisibility(View.VISIBLE);
				this.wechatAmountView.setVisibility(View.GONE);
				this.unionAmountView.setVisibility(View.GONE);
			}
			if (this.unionButton.isSelected()) {
				this.payType = 3;
				this.payTypeView.setText("银联");
				if ((Double.valueOf(this.userInfo.money) > this.totalAmount) == true) {
					this.unionAmountView.setText("￥0.0");
				} else {
					int ppp = 0;
					for (int index = 0; index < this.suborders.size(); index++) {
						int aaa = ((Suborder) this.suborders.get(index)).user_point_num;
						ppp += aaa;
					}
					double nnn = Math.round(ppp * 1) / 10.0;
					if (this.totalAmount - nnn - Double.valueOf(this.userInfo.money) > 0.0) {
						this.unionAmountView.setText("￥" + Validate.format(this.totalAmount - nnn - Double.valueOf(this.userInfo.money)));
					} else {
						this.unionAmountView.setText("￥0.0");
					}
				}
				this.alipayAmountView.setVisibility(View.GONE);
				this.wechatAmountView.setVisibility(View.GONE);
				this.unionAmountView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a non-null data intent is handled; requestCode and resultCode are not examined.
		if (data != null) {
			String message = "";
			int type = 1;

			// The pay_result string picks the SuccessActivity type: success gives 2, fail or
			// cancel gives 1, and any other value gives 0 with an empty message.
			String result = data.getExtras().getString("pay_result");

			if (result.equalsIgnoreCase("success")) {
				message = "支付成功！";
				type = 2;
			} else if (result.equalsIgnoreCase("fail")) {
				message = "支付失败！";
				type = 1;
			} else if (result.equalsIgnoreCase("cancel")) {
				message = "用户取消了支付";
				type = 1;
			} else {
				type = 0;
			}
			showMessage(message);

			// Whatever the result, the success screen opens with the orders and needpay from
			// orderList, and this activity finishes.
			Intent intent = new Intent(this.mContext, SuccessActivity.class);
			intent.putParcelableArrayListExtra("orders", this.orderList.orders);
			intent.putExtra("needpay", this.orderList.needpay);
			intent.putExtra("type", type);
			startActivity(intent);
			finish();
		}
	}
}
