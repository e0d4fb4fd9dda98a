/*
 * Lists the user's delivery addresses in a pull-to-refresh view, with the list handled by
 * AddressList, which ensureUi creates with this activity. onCreate registers a broadcast receiver
 * for "com.selmerix.user.address" after the UI is built, and onDestroy unregisters it, so other
 * screens can signal this one while it is alive. The "address_type" extra can switch the screen to
 * a selection title with the type button hidden. delAddress only records the tapped position and
 * reveals the delete bar; the click listeners and addressCallBack, each built with this activity,
 * act on that state.
 */
package com.selmerix.chuanmei.user;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.AddressList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.DeleteAddressCallBack;
import unnamed.AddressListReceiver;
import unnamed.NoOpClickListener3;
import unnamed.HideDialogClickListener;
import unnamed.ConfirmDeleteClickListener;
import unnamed.AddressListFinishClickListener;
import unnamed.EditToggleClickListener;

/** 我的收货地址 */
public class AddressListActivity extends FLActivity {
	
	private Button backButton;
	private TextView titleView;
	/**
	 * Public so that outside classes, such as the listeners and the receiver, can reach the list.
	 */
	public AddressList addressList;
	public LinearLayout deleteBar;
	private Button typeButton;
	private PullToRefreshListView addressListView;
	Button addButton;
	Button manageButton;
	
	public CallBack addressCallBack = new DeleteAddressCallBack(this);
	
	/**
	 * Set by delAddress and read outside this class; it keeps its previous value until the next
	 * call.
	 */
	public int selectedPosition;

	private BroadcastReceiver addressReceiver;

	/**
	 * Read from the "address_type" extra, defaulting to 0; values 1 and 3 switch the screen to the
	 * selection layout.
	 */
	int addressType = 0;

	public static Button getTypeButton(AddressListActivity instance) {
		return instance.typeButton;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.user_address_list);
		linkUiVar();
		bindListener();
		ensureUi();
		// Registration comes after ensureUi, so addressList already exists when the first
		// broadcast can arrive.
		addressReceiver = new AddressListReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmerix.user.address");
		registerReceiver(addressReceiver, filter);
	}
	
	@Override
	public void linkUiVar() {
		backButton = (Button)findViewById(R.id.top_btn_left);
		addressListView = (PullToRefreshListView)findViewById(R.id.address_list_view);
		typeButton = (Button)findViewById(R.id.address_type);
		titleView = (TextView) findViewById(R.id.top_txt_title);
		addButton = (Button) findViewById(R.id.btn_add);
		manageButton = (Button) findViewById(R.id.edit);		
		deleteBar = (LinearLayout)findViewById(R.id.delete_gift);
	}

	@Override
	public void bindListener() {
		deleteBar.setOnClickListener(new NoOpClickListener3(this));
		addButton.setOnClickListener(new HideDialogClickListener(this));
		manageButton.setOnClickListener(new ConfirmDeleteClickListener(this));
		backButton.setOnClickListener(new AddressListFinishClickListener(this));
		typeButton.setOnClickListener(new EditToggleClickListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(addressReceiver);
	}

	@Override
	public void ensureUi() {
		
		addressList = new AddressList(addressListView, this);
		Intent i = getIntent();
		addressType = i.getIntExtra("address_type", 0);
		// For 1 or 3 the list is loaded first with type 3 and then, on the next statement, with
		// addressType itself; for 0 or any other value only that second call runs.
		if (addressType == 1 || addressType == 3) {
			titleView.setText("\u9009\u62e9\u6536\u8d27\u4eba\u5730\u5740");
			typeButton.setVisibility(View.GONE);
			addressList.byType(3);
		}
		addressList.byType(addressType);
		
	}
	
	/**
	 * Deletes nothing: it stores the position for later use and shows the delete bar, and the
	 * bar's own listener decides what happens next.
	 */
	public void delAddress(int position) {
		
		selectedPosition = position;
		deleteBar.setVisibility(View.VISIBLE);
		
	}
	
}
