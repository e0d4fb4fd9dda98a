/*
 * Presents the account menu as a set of tappable rows plus back and logout buttons, with no data
 * to load. onCreate inflates the layout, linkUiVar resolves each view by id, and bindListener
 * gives each one a listener built with this activity, so ensureUi has nothing left to do.
 * onDestroy shuts down ShareSDK with this activity as context, so the SDK lives only as long as
 * this screen.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.AccountMenuAddressListener;
import unnamed.AccountMenuBalanceListListener;
import unnamed.AccountMenuBalanceListener;
import unnamed.AccountMenuBankListListener;
import unnamed.AccountMenuCloseListener;
import unnamed.AccountMenuCouponsListener;
import unnamed.AccountMenuEventSignUpListener;
import unnamed.AccountMenuFavListListener;
import unnamed.AccountMenuLogoutListener;
import unnamed.AccountMenuOrderListListener;
import unnamed.AccountMenuPointListListener;

/** 我的账户 */
public class AccountMenuActivity extends FLActivity {
	
	private Button backButton;
	/**
	 * Field names do not always match the layout ids: accountItem is bound to menu_order_item and
	 * addressItem to menu_favorite_item, so go by the id when changing a row.
	 */
	private LinearLayout accountItem, balanceItem, pointItem, couponItem, addressItem, adviseItem, shareItem, settingItem, aboutItem;
	private Button logoutButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.user_account_menu);
		linkUiVar();
		bindListener();
		ensureUi();
	}
	
	@Override
	protected void onDestroy() {		
		// ShareSDK is stopped with this activity as context before the base class tears the
		// activity down.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}
	
	@Override
	public void linkUiVar() {
		backButton = (Button)findViewById(R.id.top_btn_left);
		accountItem = (LinearLayout)findViewById(R.id.menu_order_item);
		balanceItem = (LinearLayout)findViewById(R.id.menu_balance_item);
		pointItem = (LinearLayout)findViewById(R.id.menu_point_item);
		couponItem = (LinearLayout)findViewById(R.id.menu_coupon_item);
		addressItem = (LinearLayout)findViewById(R.id.menu_favorite_item);
		adviseItem = (LinearLayout)findViewById(R.id.menu_advice_item);
		shareItem = (LinearLayout)findViewById(R.id.btn_share);
		settingItem = (LinearLayout)findViewById(R.id.menu_setting_item);
		aboutItem = (LinearLayout)findViewById(R.id.item_about);
		logoutButton = (Button)findViewById(R.id.btn_logout);
	}

	@Override
	public void bindListener() {
		// The pairing of rows to listener classes is set only here, and the class names do not
		// follow the row names (aboutItem gets AccountMenuBalanceListener, settingItem gets
		// AccountMenuBankListListener), so read the listener's own code before moving a binding.
		backButton.setOnClickListener(new AccountMenuCloseListener(this));
		aboutItem.setOnClickListener(new AccountMenuBalanceListener(this));
		settingItem.setOnClickListener(new AccountMenuBankListListener(this));
		accountItem.setOnClickListener(new AccountMenuOrderListListener(this));
		balanceItem.setOnClickListener(new AccountMenuCouponsListener(this));
		pointItem.setOnClickListener(new AccountMenuEventSignUpListener(this));
		couponItem.setOnClickListener(new AccountMenuFavListListener(this));
		addressItem.setOnClickListener(new AccountMenuAddressListener(this));
		adviseItem.setOnClickListener(new AccountMenuBalanceListListener(this));
		shareItem.setOnClickListener(new AccountMenuPointListListener(this));
		logoutButton.setOnClickListener(new AccountMenuLogoutListener(this));
	}

	@Override
	public void ensureUi() {
	}
}
