/*
 * Shows the self-pickup details of one order. onCreate gets a LayoutInflater first, then links
 * views, binds the confirm and address listeners, and runs ensureUi. ensureUi hides the content,
 * shows the loading layout and sends two requests for the same order id, each through its own Api
 * instance and callback: one for pickup info and one for the order address. The callback and
 * listener classes reach this screen's views and inflater through the static getters. They also
 * reach the public orderId and pickup fields directly.
 */
package com.selmerix.chuanmei.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.Pickup;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.AddressCallBack;
import unnamed.AddressClickListener;
import unnamed.PickupCallBack;
import unnamed.PickupConfirmListener;

public class MentioningActivity extends FLActivity {

	private Button confirmButton;
	private Button addressButton;
	private TextView nameText, phoneText;
	private ImageView statusIcon;
	private ScrollView contentScroll;
	private PullToRefreshListView listView;
	private LayoutInflater inflater = null;
	private LinearLayout pickupLayout;
	
	public int orderId;

	public Pickup pickup;
	public CallBack pickupCallBack = new PickupCallBack(this);
	CallBack addressCallBack = new AddressCallBack(this);
	
	// 供回调与监听器访问的控件
	public static ImageView getStatusIcon(MentioningActivity activity) {
		// These accessors return the private views as they are, so each is null until linkUiVar
		// has run. getInflater is null until onCreate has fetched the inflater.
		return activity.statusIcon;
	}

	public static TextView getPhoneText(MentioningActivity activity) {
		return activity.phoneText;
	}

	public static TextView getNameText(MentioningActivity activity) {
		return activity.nameText;
	}

	public static Button getAddressButton(MentioningActivity activity) {
		return activity.addressButton;
	}

	public static ScrollView getContentScroll(MentioningActivity activity) {
		return activity.contentScroll;
	}

	public static LayoutInflater getInflater(MentioningActivity activity) {
		return activity.inflater;
	}

	public static LinearLayout getPickupLayout(MentioningActivity activity) {
		return activity.pickupLayout;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		TAG = TAG;
		setContentView(2130903066);

		
		// The inflater is fetched before ensureUi starts the requests, so it is already set when
		// anything reaches it through getInflater.
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {

		
		nameText = (TextView) this.findViewById(R.id.name);
		statusIcon = (ImageView) this.findViewById(R.id.status_icon);
		
		phoneText = (TextView) this.findViewById(R.id.phone);
		confirmButton = (Button) this.findViewById(R.id.back_cancel);
		contentScroll = (ScrollView) this.findViewById(2131230749);
		pickupLayout = (LinearLayout) this.findViewById(R.id.pickup_layout);
		
		listView = (PullToRefreshListView) this.findViewById(2131230849);
		addressButton = (Button) this.findViewById(R.id.addressButton);
		
	}

	@Override
	public void bindListener() {

		confirmButton.setOnClickListener(new PickupConfirmListener(this));
		addressButton.setOnClickListener(new AddressClickListener(this));
	}

	@Override
	public void ensureUi() {

		// 自提订单
		contentScroll.setVisibility(View.GONE);
		showLoadingLayout("努力加载……");
		
		Intent intent = getIntent();		
		// orderId is 0 when the intent carries no order_id, and that 0 is what both requests then
		// send.
		orderId = intent.getIntExtra("order_id", 0);
		
		Api api = new Api(pickupCallBack, mApp);
		api.view_order_pickup_info(orderId);
		// A second Api with its own callback keeps the address response separate from the
		// pickup-info response.
		Api addressApi = new Api(addressCallBack, mApp);
		addressApi.get_order_adr(orderId);
	}

	
	
}
