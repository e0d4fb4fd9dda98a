/*
 * Builds an order confirmation screen. ensureUi reads cart rows from DBCart, keeps those with flag
 * 0 and sends them with the intent's address id to order_check, whose answer goes to
 * orderCheckCallBack. showSuborders then draws one row per Suborder, with its shipping, pickup
 * point and pay-info spinners, fee text, coupon and points lines and goods list. getTotal sums
 * every suborder's money after point and coupon deductions into totalPayable, and refresh turns
 * that into the price and payType of the selected payment channel. Public fields and the static
 * getters let listener and callback classes outside this class read and change the same state and
 * views; onResume and onActivityResult hand orderResult to SuccessActivity with a type code and
 * then finish.
 */
package com.selmerix.chuanmei.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import com.zalritor.utils.MsStringUtils;

import java.util.ArrayList;

import unnamed.Submit3LoadCallBack;
import unnamed.PointsApplyListener;
import unnamed.PointsDeductionTextWatcher;
import unnamed.OrderSubmitListener;
import unnamed.DeliveryTimeSelectListener;
import unnamed.AddressPickListener;
import unnamed.SelectModeZeroListener;
import unnamed.SelectModeZeroAltListener;
import unnamed.TogglePointsListener;
import unnamed.TogglePointsAltListener;
import unnamed.SelectModeOneListener;
import unnamed.OrderSubmitCallBack2;
import unnamed.SelectModeOneAltListener;
import unnamed.SelectModeTwoListener;
import unnamed.SelectModeTwoAltListener;
import unnamed.SelectModeThreeListener;
import unnamed.SelectModeThreeAltListener;
import unnamed.TogglePaymentListener;
import unnamed.TogglePaymentAltListener;
import unnamed.WeChatPayClickListener;
import unnamed.WeChatPayToggleListener3;
import unnamed.UnionPayClickListener;
import unnamed.AddressDefaultCallBack2;
import unnamed.UnionPayToggleListener2;
import unnamed.CouponSelectClickListener;
import unnamed.ShippingMethodSelectedListener;
import unnamed.PickupAddressSelectedListener;
import unnamed.PayInfoSelectedListener;
import unnamed.UserPointClickListener;
import unnamed.SubmitOrderReceiver;
import unnamed.PlaceholderClickListener;
import unnamed.EmptyClickListener;
import unnamed.AddressRetryClickListener;
import unnamed.FinishClickListener3;
import unnamed.HideViewClickListener;

/**
 * Fields that the listener and callback classes from another package work on are public, while the
 * views stay private and are reached through the static getters below.
 */
public class Submit_3Activity extends FLActivity {

	// Buttons
	private Button backButton;
	private Button submitButton;
	private Button pickupBoxButton;
	private Button alipayButton;
	private Button wechatButton;
	private Button balanceRegainButton;
	private Button unionpayCheckButton;
	private Button deliveryBoxButton;
	private Button invoiceCheckButton;
	// TextViews
	private TextView orderAmountText;
	private TextView payModeText;
	private TextView couponText;
	private TextView hintText;
	private TextView alipayPriceText;
	private TextView wechatPriceText;
	// LinearLayouts
	private LinearLayout suborderLayout;
	private LinearLayout invoiceContentLayout;
	private LinearLayout invoiceAreaLayout;
	private LinearLayout balanceContentLayout;
	private LinearLayout couponInfoLayout;
	private LinearLayout wechatPaymentLayout;
	private LinearLayout remarkLayout;
	private LinearLayout deliveryAreaLayout;
	private LinearLayout alipayPaymentLayout;
	private LinearLayout pickupInfoInitLayout;
	// ScrollView
	private ScrollView cartItemScrollBodyView;
	// EditTexts
	private EditText invoiceRemarkEditText;
	// Spinners
	private Spinner payModeSpinner;
	private LinearLayout pointLayout;
	private LinearLayout balanceChooseLayout;
	private TextView userPointInfoText;
	private TextView messageText;
	private EditText couponCodeEditText;
	private Button pointCancelButton;
	private Button couponApplyButton;
	private LinearLayout unionpayPaymentLayout;
	private Button unionpayButton;
	private TextView unionpayPriceText;
	private LinearLayout resultLayout;
	private TextView resultText;
	private TextView resultTitleText;
	private Button resultButton;
	// LayoutInflater
	private LayoutInflater mInflater;

	/**
	 * Kept as a field so that onDestroy unregisters the very instance that onCreate registered.
	 */
	private BroadcastReceiver receiver;
	// GoodsSubListType
	public GoodsSubListType goodsSubList;
	public ArrayList<Suborder> suborders;
	// AddressType
	public AddressType address;
	public AddressDefault defaultAddress;
	// UserInfo2
	public UserInfo2 userInfo;
	// doubles
	public double totalPayable;
	// ints
	int selectedWay;
	// Strings
	public String selectedAddressId;
	public String selectedCouponId;
	public String selectedCouponName;
	String selectedWayName;

	/**
	 * Cart rows whose flag is 0; ensureUi appends to this list and never clears it, and only these
	 * rows are sent to order_check.
	 */
	public ArrayList<CartType> validCartItems = new ArrayList<CartType>();
	ArrayList<CartType> cartItems = new ArrayList<CartType>();
	// ints & booleans
	public int isCashMode = 1;
	public int receiptCategory = 0;
	public int receiveTimeId = 1;
	/**
	 * Written by refresh from the selected payment button: 1 for the Alipay button, 2 for WeChat,
	 * 3 for UnionPay; stays 0 until refresh runs.
	 */
	public int payType = 0;
	public int pointCount = 0;
	public int couponCount = 0;
	public boolean loaded = false;

	/**
	 * Checked in onResume: 1 or 3 opens SuccessActivity with type 1, 2 opens it with type 2, and 0
	 * keeps this screen open.
	 */
	public int resultState = 0;
	/**
	 * Both onResume and onActivityResult read orders and needpay from it, so it must be set before
	 * resultState becomes non-zero or a payment result comes back.
	 */
	public OrderListTpye orderResult = null;

	public int selectedPointIndex = 0;

	/**
	 * Each callback holds this activity. submitCallBack takes the order_submit answer and
	 * addressCallBack the default address fetched after an address change.
	 */
	public CallBack orderCheckCallBack = new Submit3LoadCallBack(this);
	public CallBack submitCallBack = new OrderSubmitCallBack2(this);
	public CallBack addressCallBack = new AddressDefaultCallBack2(this);

	// 供监听器访问控件
	public static Button getBalanceCheck(Submit_3Activity activity) {
		// Getter names do not match the fields they return: for example getBalanceCheck returns
		// pickupBoxButton and getCompanyOption returns balanceRegainButton, so check the body
		// before using one.
		return activity.pickupBoxButton;
	}

	public static Button getSubmitButton(Submit_3Activity activity) {
		return activity.submitButton;
	}

	public static Button getAlipayButton(Submit_3Activity activity) {
		return activity.alipayButton;
	}

	public static Button getWechatButton(Submit_3Activity activity) {
		return activity.wechatButton;
	}

	public static Button getNoReceiptOption(Submit_3Activity activity) {
		return activity.deliveryBoxButton;
	}

	public static Button getReceiptOption(Submit_3Activity activity) {
		return activity.invoiceCheckButton;
	}

	public static Button getPersonalOption(Submit_3Activity activity) {
		return activity.unionpayCheckButton;
	}

	public static Button getCompanyOption(Submit_3Activity activity) {
		return activity.balanceRegainButton;
	}

	public static TextView getBalanceText(Submit_3Activity activity) {
		return activity.hintText;
	}

	public static TextView getCouponText(Submit_3Activity activity) {
		return activity.couponText;
	}

	public static TextView getPayTypeText(Submit_3Activity activity) {
		return activity.payModeText;
	}

	public static TextView getAlipayAmountText(Submit_3Activity activity) {
		return activity.alipayPriceText;
	}

	public static TextView getWechatAmountText(Submit_3Activity activity) {
		return activity.wechatPriceText;
	}

	public static LinearLayout getReceiptPanel(Submit_3Activity activity) {
		return activity.invoiceContentLayout;
	}

	public static LinearLayout getCompanyNameLayout(Submit_3Activity activity) {
		return activity.balanceContentLayout;
	}

	public static ScrollView getCartItemScrollBodyView(Submit_3Activity activity) {
		return activity.cartItemScrollBodyView;
	}

	public static EditText getInvoiceRemarkEditText(Submit_3Activity activity) {
		return activity.invoiceRemarkEditText;
	}

	public static LinearLayout getDeliveryLayout(Submit_3Activity activity) {
		return activity.balanceChooseLayout;
	}

	public static LinearLayout getPointLayout(Submit_3Activity activity) {
		return activity.pointLayout;
	}

	public static TextView getMessageText(Submit_3Activity activity) {
		return activity.messageText;
	}

	public static EditText getPointsInput(Submit_3Activity activity) {
		return activity.couponCodeEditText;
	}

	public static Button getUnionPayButton(Submit_3Activity activity) {
		return activity.unionpayButton;
	}

	public static TextView getUnionPayAmountText(Submit_3Activity activity) {
		return activity.unionpayPriceText;
	}

	public static LinearLayout getResultLayout(Submit_3Activity activity) {
		return activity.resultLayout;
	}

	public static TextView getResultTitleText(Submit_3Activity activity) {
		return activity.resultTitleText;
	}

	public static TextView getResultText(Submit_3Activity activity) {
		return activity.resultText;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(2130903070);
		mInflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// linkUiVar must run before the other two: bindListener and ensureUi both dereference the
		// view fields it fills, and ensureUi may show resultLayout straight away.
		linkUiVar();
		bindListener();
		ensureUi();
		
		// 注册广播
		receiver = new SubmitOrderReceiver(this); 
		// The four action strings the receiver listens for; a sender must use exactly these
		// strings to reach it.
		IntentFilter filter=new IntentFilter(); 
        filter.addAction("com.selmerix.select.address"); 
        filter.addAction("COUPON"); 
        filter.addAction("order.wechat.success");
        filter.addAction("order.wechat.fail");
        
        // Android 13 added the flag form of registerReceiver; RECEIVER_NOT_EXPORTED keeps
        // broadcasts from other apps away from this receiver, while older releases use the
        // two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        	registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
        	registerReceiver(receiver, filter);
        }
	}
	@Override
	public void linkUiVar() {
		submitButton = (Button) findViewById(2131230767);
		backButton = (Button) findViewById(2131230734);
		pickupBoxButton = (Button) findViewById(2131230787);
		alipayButton = (Button) findViewById(2131230789);
		// Alipay starts selected, so refresh reports payType 1 and fills the Alipay price until
		// another channel is picked.
		alipayButton.setSelected(true);
		wechatButton = (Button) findViewById(2131230792);
		balanceRegainButton = (Button) findViewById(2131230869);
		unionpayCheckButton = (Button) findViewById(2131230867);
		hintText = (TextView) findViewById(2131230771);
		payModeText = (TextView) findViewById(2131230873);
		couponText = (TextView) findViewById(2131230859);

		// The spinner's entries come from an array resource; its choice is handled by the
		// DeliveryTimeSelectListener set in bindListener.
		this.payModeSpinner = (Spinner) findViewById(2131230860);
		this.payModeSpinner.setPromptId(2131099687);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mActivity, 2131361792, 2130903187);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.payModeSpinner.setAdapter(adapter);

		orderAmountText = (TextView) findViewById(2131230872);
		alipayPriceText = (TextView) findViewById(2131230790);
		wechatPriceText = (TextView) findViewById(2131230793);
		balanceChooseLayout = (LinearLayout) findViewById(2131230871);
		suborderLayout = (LinearLayout) findViewById(2131230785);
		cartItemScrollBodyView = (ScrollView) findViewById(2131230749);
		invoiceContentLayout = (LinearLayout) findViewById(2131230865);
		invoiceRemarkEditText = (EditText) findViewById(2131230763);
		deliveryBoxButton = (Button) findViewById(2131230862);
		invoiceCheckButton = (Button) findViewById(2131230864);
		invoiceAreaLayout = (LinearLayout) findViewById(2131230863);
		balanceContentLayout = (LinearLayout) findViewById(2131230870);
		couponInfoLayout = (LinearLayout) findViewById(2131230868);
		pointLayout = (LinearLayout) findViewById(2131230874);
		messageText = (TextView) findViewById(2131230772);
		userPointInfoText = (TextView) findViewById(2131230743);
		couponCodeEditText = (EditText) findViewById(2131230875);
		pointCancelButton = (Button) findViewById(2131230746);
		couponApplyButton = (Button) findViewById(2131230768);
		deliveryAreaLayout = (LinearLayout) findViewById(2131230861);
		resultLayout = (LinearLayout) findViewById(2131230876);
		resultText = (TextView) findViewById(2131230878);
		resultTitleText = (TextView) findViewById(2131230877);
		resultButton = (Button) findViewById(2131230879);
		remarkLayout = (LinearLayout) findViewById(2131230866);
		pickupInfoInitLayout = (LinearLayout) findViewById(2131230786);
		alipayPaymentLayout = (LinearLayout) findViewById(2131230788);
		wechatPaymentLayout = (LinearLayout) findViewById(2131230791);
		unionpayPaymentLayout = (LinearLayout) findViewById(2131230794);
		unionpayButton = (Button) findViewById(2131230795);
		unionpayPriceText = (TextView) findViewById(2131230796);
	}

	@Override
	public void bindListener() {
		// Every listener here is constructed with only this activity as its argument.
		pointLayout.setOnClickListener(new PlaceholderClickListener(this));
		resultLayout.setOnClickListener(new EmptyClickListener(this));
		resultButton.setOnClickListener(new AddressRetryClickListener(this));
		backButton.setOnClickListener(new FinishClickListener3(this));
		pointCancelButton.setOnClickListener(new HideViewClickListener(this));
		couponApplyButton.setOnClickListener(new PointsApplyListener(this));
		couponCodeEditText.addTextChangedListener(new PointsDeductionTextWatcher(this));
		submitButton.setOnClickListener(new OrderSubmitListener(this));
		payModeSpinner.setOnItemSelectedListener(new DeliveryTimeSelectListener(this));
		couponText.setOnClickListener(new AddressPickListener(this));
		// Each option has both a row and a box button, and each gets its own listener object so a
		// tap on either is caught; the payment rows and their buttons below follow the same
		// pairing.
		deliveryAreaLayout.setOnClickListener(new SelectModeZeroListener(this));
		deliveryBoxButton.setOnClickListener(new SelectModeZeroAltListener(this));
		pickupInfoInitLayout.setOnClickListener(new TogglePointsListener(this));
		pickupBoxButton.setOnClickListener(new TogglePointsAltListener(this));
		invoiceAreaLayout.setOnClickListener(new SelectModeOneListener(this));
		invoiceCheckButton.setOnClickListener(new SelectModeOneAltListener(this));
		remarkLayout.setOnClickListener(new SelectModeTwoListener(this));
		unionpayCheckButton.setOnClickListener(new SelectModeTwoAltListener(this));
		couponInfoLayout.setOnClickListener(new SelectModeThreeListener(this));
		balanceRegainButton.setOnClickListener(new SelectModeThreeAltListener(this));
		alipayButton.setOnClickListener(new TogglePaymentListener(this));
		alipayPaymentLayout.setOnClickListener(new TogglePaymentAltListener(this));
		wechatPaymentLayout.setOnClickListener(new WeChatPayClickListener(this));
		wechatButton.setOnClickListener(new WeChatPayToggleListener3(this));
		unionpayButton.setOnClickListener(new UnionPayClickListener(this));
		unionpayPaymentLayout.setOnClickListener(new UnionPayToggleListener2(this));
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		//　注销广播
		unregisterReceiver(receiver);
		
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// Runs on every return to this screen. When resultState is 1 or 3 the orders go to
		// SuccessActivity with type 1, when it is 2 they go with type 2, and finish() drops this
		// screen so Back does not return to it.
		if(resultState == 1 || resultState ==3){
			Intent paySuccess = new Intent(mContext, SuccessActivity.class);
			paySuccess.putParcelableArrayListExtra("orders", orderResult.orders);
			paySuccess.putExtra("needpay", orderResult.needpay);
			paySuccess.putExtra("type", 1);
			startActivity(paySuccess);
			finish();
		} else if(resultState ==2){
			Intent paySuccess = new Intent(mContext, SuccessActivity.class);
			paySuccess.putParcelableArrayListExtra("orders", orderResult.orders);
			paySuccess.putExtra("needpay", orderResult.needpay);
			paySuccess.putExtra("type", 2);
			startActivity(paySuccess);
			finish();
		}
	}

	@Override
	public void ensureUi() {
		// The item list stays hidden behind the loading view while the order check is pending.
		cartItemScrollBodyView.setVisibility(View.GONE);
		showLoadingLayout("努力加载中...");
		
		// When valid items exist, the launching intent must carry an "address" parcelable, because
		// its id is read for order_check.
		address = (AddressType) getIntent().getParcelableExtra("address");
		cartItems = new DBCart(mContext).getItems();
		/* Data filtering by flag status */
		for (int i = 0;i<cartItems.size();i++) {
			// Only rows with flag 0 count as valid; for example, rows flagged 0, 1, 0 leave two
			// items.
			if (cartItems.get(i).flag == 0) {
			validCartItems.add(cartItems.get(i));
			} 
		}
		
		/* If validCartItems has no items, set as not available */
		if(validCartItems.size() == 0){
			
			// With no valid item, no request is sent: the title is hidden and resultLayout shows a
			// message that there are no valid goods.
			resultTitleText.setVisibility(View.GONE);
			
			resultText.setText("亲，没有有效的商品哟！");
		    resultLayout.setVisibility(View.VISIBLE);
		    
		}else{
				new Api(orderCheckCallBack, mApp).order_check(validCartItems, address.id);
		}

	}

	/**
	 * Reads each Supplier from the suborders argument but every other value from
	 * activity.suborders at the same index, so both lists must have the same length and order.
	 */
	public static void showSuborders(Submit_3Activity activity, ArrayList suborders) {

		// remove old child views
		activity.suborderLayout.removeAllViews();

		// The old rows were removed just above, so calling this again after a change rebuilds the
		// list instead of duplicating it.
		for (int i = 0; i < suborders.size(); i++) {
			 Supplier supplier = ((Suborder) suborders.get(i)).supplier;
			// inflate layouts
			View view = activity.mInflater.inflate(2130903156, null);
			activity.suborderLayout.addView(view);
			
			Spinner shippingSpinner = (Spinner)view.findViewById(2131231123);
			LinearLayout pickupInfoLayout = (LinearLayout)view.findViewById(2131231122);
			Spinner pickupAddressSpinner = (Spinner)view.findViewById(2131231124);
			// 货到付款
			LinearLayout codLayout = (LinearLayout)view.findViewById(2131231087);
            Spinner payInfo = (Spinner)view.findViewById(2131231125);
            LinearLayout expressLayout = (LinearLayout)view.findViewById(2131230957);
			TextView shippingFeeTextView = (TextView)view.findViewById(2131231118);
		    TextView orderUsedPointTextView = (TextView)view.findViewById(2131230803);
		    TextView couponBalanceTextView = (TextView)view.findViewById(2131230889);
		    TextView totalPriceTextView = (TextView)view.findViewById(2131230892);
			TextView shopTitleTextView = (TextView)view.findViewById(2131231115);
			TextView shopIndexTextView = (TextView)view.findViewById(2131230809);
			
			shopTitleTextView.setText(supplier.shop_title);
			shopIndexTextView.setText("订单"+(i+1));
			// 存放supplier_id和express_id
			activity.suborders.get(i).supplier_id = supplier.id;
			activity.suborders.get(i).express_id = supplier.express_id;
			// 店铺总金额
			double shopTotal = activity.suborders.get(i).total;
			// 运费默认
			double fee = MsStringUtils.str2double(supplier.fee);
			
			// The coupon line is written only when a coupon id is set; otherwise the layout's own
			// text stays.
			if (activity.suborders.get(i).cash_coupon_id != 0) {
				couponBalanceTextView.setText("代金券抵扣"+activity.suborders.get(i).cash_coupon_money+"元");
				
			}
			
			// The listener is given the row index and the shop total of this suborder.
			couponBalanceTextView.setOnClickListener(new CouponSelectClickListener(activity, i, shopTotal));
			
			// These two fields are overwritten on each pass, so after the loop they hold the last
			// suborder's values.
			activity.selectedWay = activity.suborders.get(i).select;
			activity.selectedWayName = activity.suborders.get(i).selectName;
			// 配送方式
            String str = "-------------"+activity.selectedWay;
			// The shipping spinner, the pickup and pay-info spinners, the fee text, the row total
			// and the points line are set up only when the supplier has a sub_way list.
			if (supplier.sub_way != null) {
				shippingSpinner.setOnItemSelectedListener(new ShippingMethodSelectedListener(activity, supplier, i, shopTotal, totalPriceTextView, pickupInfoLayout, codLayout, expressLayout, fee));
				ArrayAdapter shippingAdapter = new ArrayAdapter(activity.mActivity, 2130903189, supplier.sub_way);
				shippingSpinner.setAdapter(shippingAdapter);
                // A non-zero select means a way was chosen earlier. The entry equal to selectName
                // is selected and its panel shown: 自提 (pickup) shows the pickup panel, 快递
                // (express) the express panel, and 货到付款 (cash on delivery) the COD panel. For
                // example, selectName 快递 at index 1 selects item 1 and shows only expressLayout; a
                // matching name outside those three lets the search continue.
                if (activity.selectedWay != 0) {
                	for (int index = 0; index < supplier.sub_way.size(); index++) {
                		if (activity.selectedWayName.equals(supplier.sub_way.get(index))) {
                			shippingSpinner.setSelection(index, true);
                			if (activity.selectedWayName.equals("自提")) {
                				pickupInfoLayout.setVisibility(View.VISIBLE);
                				codLayout.setVisibility(View.GONE);
                				expressLayout.setVisibility(View.GONE);
                				break;
                			} else if (activity.selectedWayName.equals("快递")) {
                				pickupInfoLayout.setVisibility(View.GONE);
                				codLayout.setVisibility(View.GONE);
                				expressLayout.setVisibility(View.VISIBLE);
                				break;
                			} else if (activity.selectedWayName.equals("货到付款")) {
                				pickupInfoLayout.setVisibility(View.GONE);
                				codLayout.setVisibility(View.VISIBLE);
                				expressLayout.setVisibility(View.GONE);
                				break;
                			}
                		}
                	}
                }
				// 自提点
				if (supplier.pickup_address_list != null) {
					ArrayAdapter pickupAddressAdapter = new ArrayAdapter(activity.mActivity, 2130903189, supplier.pickup_address_list);
					pickupAddressSpinner.setAdapter(pickupAddressAdapter);
					// 设置默认值
					if (activity.suborders.get(i).pickup_address != null) {
						for (int index = 0; index < supplier.pickup_address_list.size(); index++) {
						   if (activity.suborders.get(i).pickup_address.equals(supplier.pickup_address_list.get(index))) {
							   pickupAddressSpinner.setSelection(index, true);
						   }
						}
					}
					pickupAddressSpinner.setOnItemSelectedListener(new PickupAddressSelectedListener(activity, supplier, i));
				}
				// 付款信息
				if (supplier.pay_info_list != null) {
					ArrayAdapter paySelectAdapter = new ArrayAdapter(activity.mActivity, 2130903189, supplier.pay_info_list);
					payInfo.setAdapter(paySelectAdapter);
					// Same matching for pay info, comparing the suborder's line with each entry's
					// way field.
					if (activity.suborders.get(i).line != null) {
						for (int index = 0; index < supplier.pay_info_list.size(); index++) {
						   if (activity.suborders.get(i).line.equals(supplier.pay_info_list.get(index).way)) {
							   payInfo.setSelection(index, true);
						   }
						}
					}
					payInfo.setOnItemSelectedListener(new PayInfoSelectedListener(activity, supplier, i));
				}
			
				// 运费信息显示
				// 判断是否满足免费的条件
				if (  MsStringUtils.str2double(supplier.price) > shopTotal || MsStringUtils.str2double(supplier.price) == 0) {
					shippingFeeTextView.setText("￥"+fee);
				} else if (Double.valueOf(supplier.price) <= shopTotal) {
					shippingFeeTextView.setText("满"+supplier.price+"元包邮");
				}
				// 根据前面的select status来获取相对应的值
				if (activity.selectedWay == 0) {
					activity.getTotal(activity.suborders);
					totalPriceTextView.setText("￥"+Validate.formateRate(String.valueOf(Validate.format(activity.suborders.get(i).totalMoney))));
				} 
				
				if (activity.suborders.get(i).user_point_num != 0) {
					
					// Points become money at ten points per unit after rounding to whole points,
					// so 25 points show as 2.5 yuan; this is the same rate getTotal subtracts.
					double pointPrice = Math.round(activity.suborders.get(i).user_point_num*1)/10.0;
					orderUsedPointTextView.setText("本次使用"+activity.suborders.get(i).user_point_num+"积分抵扣"+pointPrice+"元");
				}
				
				orderUsedPointTextView.setOnClickListener(new UserPointClickListener(activity, i));
			}
			
			// 商品信息
			LinearLayout goodsLayout = (LinearLayout)view.findViewById(2131231116);
			// One goods row is inflated per GoodsSub, showing its title, its spec as
			// standard_title：standard_name, its count and its current price.
			int shopLength = activity.suborders.get(i).shop.size();
			goodsLayout.removeAllViews();
			
			for (int j = 0; j < shopLength; j++) {
				GoodsSub shop = activity.suborders.get(i).shop.get(j);
				// inflate layouts
				View shopView = activity.mInflater.inflate(2130903157, null);
				goodsLayout.addView(shopView);
				
			    TextView goodsAmountTextView = (TextView)shopView.findViewById(2131230802);
			    TextView goodsTypeTextView = (TextView)shopView.findViewById(2131231126);
			    TextView goodsNameTextView = (TextView)shopView.findViewById(2131230780);
			    TextView goodsOriginTextView = (TextView)shopView.findViewById(2131231089);
		        
				goodsNameTextView.setText(shop.title);	
				goodsTypeTextView.setText(shop.standard_title+"："+shop.standard_name);
				goodsAmountTextView.setText(shop.num+"");
				goodsOriginTextView.setText("￥"+shop.current_price);
			}
		}

	}

	// 所有订单扣除积分和代金券后的总额的统计
	public void getTotal(ArrayList<Suborder> suborders) {
		// Sums, over all suborders, totalMoney minus points/10 minus cash_coupon_money. Example:
		// 100 with 50 points and a 5 coupon gives 90, plus 30 with no deductions, for a total of
		// 120.
		double allTotalMoney = 0;
		
		for (int i = 0; i < suborders.size(); i++) {
			
			double userPointMoney = Math.round(suborders.get(i).user_point_num*1)/10.0;
			allTotalMoney += (((suborders.get(i).totalMoney)-userPointMoney)-suborders.get(i).cash_coupon_money);
			
		}
		
		totalPayable = allTotalMoney;
        if (totalPayable < 0) {
       
          // A negative sum is shown as 0.0, but totalPayable keeps the negative value; in cash
          // mode 0, refresh also shows 0.0 for it.
          orderAmountText.setText("0.0");
       
        }   else {
		orderAmountText.setText(""+Validate.formateRate(String.valueOf(Validate.format(allTotalMoney))));
	}
        
   // refresh runs after totalPayable is set so that the channel price reflects the new sum.
   refresh();
        
	}
	// 显示积分使用信息
	public void userPoint(ArrayList<Suborder> suborders, int pos) {
		
		// For suborder pos, the limit is its own available_point, and the remaining points are
		// userInfo.point minus what every other suborder already uses. Example: 500 points with
		// 120 and 80 used elsewhere shows 300. userInfo must be loaded before this runs.
		int totalValue = 0;
		int userValue = 0;
		for(int i=0; i < suborders.size(); i++){
			// 排除当前值
			if (pos != i) {
				userValue += suborders.get(i).user_point_num;
			} else {
				totalValue = suborders.get(i).available_point;
			}
		}
		
		userPointInfoText.setText("当前订单最多使用积分："+totalValue+"\n"+"您当前剩余的积分：" + (userInfo.point-userValue));
		
	    pointLayout.setVisibility(View.VISIBLE);
		
	}
	
	public void refresh() {
		
		// The buttons are checked one by one, and each selected one overwrites payType and the
		// label, so if several are selected the last check wins (Alipay in this branch, UnionPay
		// in the other). Mode 0 shows the full totalPayable, or 0.0 when it is zero or less.
		if (isCashMode == 0) {
			if (wechatButton.isSelected()) {
				
				if (totalPayable > 0) {
					wechatPriceText.setText("￥"+Validate.format(totalPayable));
				} else {
					
					wechatPriceText.setText("￥"+0.0);
				}
			    payType = 2 ;
			    payModeText.setText("微信");
			}
			if (unionpayButton.isSelected()) {
				
				if (totalPayable > 0) {
					unionpayPriceText.setText("￥"+Validate.format(totalPayable));
				} else {
					
					unionpayPriceText.setText("￥"+0.0);
				}
				payType = 3 ;
				payModeText.setText("银联");
			}
			if (alipayButton.isSelected()) {
				payType = 1 ;
				payModeText.setText("支付宝");
				if (totalPayable > 0) {
				   alipayPriceText.setText("￥"+Validate.format(totalPayable));
				} else {
				
					alipayPriceText.setText("￥"+0.0);
				}
			}
		} else {
			// 还要判断钱够不够

			if (wechatButton.isSelected()) {
				// In the other mode, the balance userInfo.money (parsed with Double.valueOf) pays
				// first and the channel shows what is left. A total of 120 with money 50 shows the
				// formatted 70, and money 200 shows ￥0.0; only the selected channel's price text
				// stays visible. A non-numeric money string throws NumberFormatException.
				payType = 2 ;
				payModeText.setText("微信");
				if (Double.valueOf((userInfo).money) > totalPayable) {
					wechatPriceText.setText("￥"+0.0);
				 }else if ((totalPayable - Double.valueOf((userInfo).money)) > 0) {
				wechatPriceText.setText("￥"+Validate.format((totalPayable-Double.valueOf((userInfo).money))));
				} else {
					
					wechatPriceText.setText("￥"+0.0);
				}
				wechatPriceText.setVisibility(View.VISIBLE);
			  alipayPriceText.setVisibility(View.GONE);
			  unionpayPriceText.setVisibility(View.GONE);
			
			}
			if (alipayButton.isSelected()) {
				payType = 1 ;
				payModeText.setText("支付宝");
				if (Double.valueOf((userInfo).money) > totalPayable) {
					
					alipayPriceText.setText("￥"+0.0);
					
				} else if ((totalPayable - Double.valueOf((userInfo).money)) > 0) {
				   alipayPriceText.setText("￥"+Validate.format(totalPayable-Double.valueOf((userInfo).money)));
				} else {
					
					alipayPriceText.setText("￥"+0.0);
				}
			    alipayPriceText.setVisibility(View.VISIBLE);
			    wechatPriceText.setVisibility(View.GONE);
			    unionpayPriceText.setVisibility(View.GONE);
			}
			if (unionpayButton.isSelected()) {
				payType = 3 ;
				payModeText.setText("银联");
				if (Double.valueOf((userInfo).money) > totalPayable) {
					
					unionpayPriceText.setText("￥"+0.0);
					
				}  else if ((totalPayable - Double.valueOf((userInfo).money)) > 0) {
				    unionpayPriceText.setText("￥"+Validate.format((totalPayable-Double.valueOf((userInfo).money))));
				} else {
					
					unionpayPriceText.setText("￥"+0.0);
				}
				alipayPriceText.setVisibility(View.GONE);
				wechatPriceText.setVisibility(View.GONE);
				unionpayPriceText.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any returned intent is handled the same way whatever requestCode or resultCode. A
		// pay_result of success, in any letter case, gives type 2; fail or cancel gives type 1
		// with its message; anything else gives type 0 and an empty message. SuccessActivity then
		// opens and this screen finishes, while a null intent leaves the screen as it is.
		String str="";
		int result = 1;
		
	if(intent!=null){
		Bundle bundle=intent.getExtras();
		str=bundle.getString("pay_result");
		if(str.equalsIgnoreCase("success")){
			str="支付成功！";
			result = 2;
		}else if(str.equalsIgnoreCase("fail")){
			str="支付失败！";
		}else if(str.equalsIgnoreCase("cancel")){
			str="用户取消了支付";
		}else{
			result = 0;
			str="";
		}
		
		showMessage(str);
		Intent paySuccess = new Intent(mContext, SuccessActivity.class);
		paySuccess.putParcelableArrayListExtra("orders", orderResult.orders);
		paySuccess.putExtra("needpay", orderResult.needpay);
		paySuccess.putExtra("type", result);
		startActivity(paySuccess);
		finish();
	}
	}
}
