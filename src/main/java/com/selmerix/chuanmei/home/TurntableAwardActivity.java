/*
 * Lets a user choose how to receive a won prize, either by store pickup or by delivery. ensureUi
 * reads the turnType extra and uses its pickup and express flags to show the matching sections and
 * set selectedMode. The listeners, the two callbacks and a receiver for an address-selection
 * action and a refresh action are all built with this activity. They work through its public
 * fields and static view accessors. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.selmerix.chuanmei.home;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.AddressDefault;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.type.CodeResponse;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.TurntableAwardCallBack;
import unnamed.TurntableAwardDefaultAddressListener;
import unnamed.AwardAddressCallBack;
import unnamed.AwardAddressReceiver;
import unnamed.TurntableAwardBackListener;
import unnamed.TurntableAwardSubmitListener;
import unnamed.TurntableAwardSelectFirstListener;
import unnamed.TurntableAwardSelectFirstCopyListener;
import unnamed.TurntableAwardSelectSecondListener;
import unnamed.TurntableAwardSelectSecondCopyListener;

public class TurntableAwardActivity extends FLActivity{
	private Button backButton;
	private Button pickupButton;
	private Button pickupTab;
	private Button expressTab;
	private TextView titleText;
	private TextView pickupAddressText;
	private LinearLayout pickupLayout;
	private LinearLayout expressLayout;
	private LinearLayout addressLayout;
	private LinearLayout pickupInfoLayout;
	private LinearLayout expressInfoLayout;
	private LinearLayout addressInfoLayout;
	
	public int selectedMode = 0;		//选定方式, 0 未选定，1 到店自取， 2 邮寄
	public int addressId = 0;		//收货地址id, 0 未选定
	/**
	 * Starts false and is never changed in this class. It is public, so the classes given this
	 * activity can set it.
	 */
	public boolean awaitingAddressList = false;
	public TurnType awardTurn;
	
	public AddressType selectedAddress;
	public AddressDefault addressDefault;
	public CodeResponse codeResponse;
	
	/**
	 * Returns pickupButton, which linkUiVar binds to btn_submit.
	 */
	public static Button getSubmitButton(TurntableAwardActivity aty) {
		return aty.pickupButton;
	}

	public static Button getExpressTab(TurntableAwardActivity aty) {
		return aty.expressTab;
	}

	public static Button getPickupTab(TurntableAwardActivity aty) {
		return aty.pickupTab;
	}

	public static TextView getPickupAddressText(TurntableAwardActivity aty) {
		return aty.pickupAddressText;
	}

	public static LinearLayout getAddressLayout(TurntableAwardActivity aty) {
		return aty.addressLayout;
	}

	public static LinearLayout getAddressInfoLayout(TurntableAwardActivity aty) {
		return aty.addressInfoLayout;
	}

	BroadcastReceiver refreshReceiver;

	public CallBack awardInfoCallBack = new TurntableAwardCallBack(this);
	public CallBack addressCallBack = new AwardAddressCallBack(this);
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(R.layout.activity_turn_pickup);
        
        linkUiVar();
        bindListener();
        ensureUi(); 
        
        // Registered after ensureUi, so any broadcast arrives only after selectedMode and
        // awardTurn have been set from the intent.
        refreshReceiver = new AwardAddressReceiver(this);
        IntentFilter awardFilter = new IntentFilter();    
        awardFilter.addAction("com.selmerix.select.address.award");
        awardFilter.addAction("com.selmerix.award.refresh2");
        
        this.registerReceiver(refreshReceiver, awardFilter);
    }
	
	@Override
    protected void onDestroy ( )
    {
    	super.onDestroy( );
    	this.unregisterReceiver(refreshReceiver);
    }
    
    @Override
	public void linkUiVar() {
		backButton = (Button)findViewById(R.id.btn_title_left);
		pickupButton = (Button)findViewById(R.id.btn_submit);
		pickupTab = (Button)findViewById(R.id.btn_pickup);
		expressTab = (Button)findViewById(R.id.btn_express);
		// titleText is the tx_turntable_times view, and ensureUi writes the pickup address into
		// it. pickupAddressText is reached only through its accessor.
		titleText = (TextView)findViewById(R.id.tx_turntable_times);
		pickupAddressText = (TextView)findViewById(R.id.pickup_address);
		pickupLayout = (LinearLayout)findViewById(R.id.ll_pickup);
		expressLayout = (LinearLayout)findViewById(R.id.ll_express);
		addressLayout = (LinearLayout)findViewById(R.id.ll_select_address);
		addressInfoLayout = (LinearLayout)findViewById(R.id.address_info);
		expressInfoLayout = (LinearLayout)findViewById(R.id.ll_address);
		pickupInfoLayout = (LinearLayout)findViewById(R.id.ll_take);
	}
	
    @Override
	public void bindListener() {
    	backButton.setOnClickListener(new TurntableAwardBackListener(this));
    	pickupButton.setOnClickListener(new TurntableAwardSubmitListener(this));
    	// The pickup row and the pickup tab each get their own listener instance, and so do the
    	// express row and the express tab.
    	pickupInfoLayout.setOnClickListener(new TurntableAwardSelectFirstListener(this));
    	pickupTab.setOnClickListener(new TurntableAwardSelectFirstCopyListener(this));
    	expressInfoLayout.setOnClickListener(new TurntableAwardSelectSecondListener(this));
    	expressTab.setOnClickListener(new TurntableAwardSelectSecondCopyListener(this));
    	addressLayout.setOnClickListener(new TurntableAwardDefaultAddressListener(this));
	}

	@Override
	public void ensureUi() {
		// If the extra is missing, awardTurn stays null, no section visibility changes and
		// selectedMode stays 0.
		awardTurn = getIntent().getParcelableExtra("turnType");
		if(null != awardTurn) {
			// Pickup wins when both options are offered. With pickup=1 and express=1, the pickup
			// tab is selected, the mode is 1 and both sections show, with the express tab
			// unselected. With pickup=0 and express=1, express is selected and the mode is 2. With
			// both 0, both sections are hidden and the mode stays 0.
			if(awardTurn.pickup == 1) {
				pickupLayout.setVisibility(View.VISIBLE);
				pickupTab.setSelected(true);
				selectedMode = 1;
				titleText.setText(awardTurn.pickup_address);
			}else {
				pickupLayout.setVisibility(View.GONE);
			}
			
			if(awardTurn.express == 1) {
				if(awardTurn.pickup == 1) {
					expressTab.setSelected(false);
				}else {
					expressTab.setSelected(true);
					selectedMode = 2;
				}
				expressLayout.setVisibility(View.VISIBLE);
			}else {
				expressLayout.setVisibility(View.GONE);
			}
		}
	}
}
