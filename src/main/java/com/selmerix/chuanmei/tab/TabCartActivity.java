/*
 * Shows the shopping cart stored in DBCart, switching between the item list with its totals and an
 * empty-state view depending on whether any rows exist. onCreate inflates the layout, links the
 * views, attaches the click listeners and builds the list. It then registers a receiver for
 * goods-add, cart-clear, logout and the two address-selection actions, and onDestroy unregisters
 * it. One dialog layout serves both the delete prompt and the missing-address prompt. Each prompt
 * stores its arguments in public fields before showing the dialog, so code holding this activity
 * can read them after the user answers.
 */
package com.selmerix.chuanmei.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.list.TabCartList;
import com.selmerix.chuanmei.type.AddressDefault;
import com.selmerix.chuanmei.type.CartType;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.DefaultAddressCallBack;
import unnamed.TabCartReceiver;
import unnamed.TabCartNoopListener;
import unnamed.TabCartHideListener;
import unnamed.CartQuantityClickListener;
import unnamed.TabCartClearListener;
import unnamed.CartActionClickListener;
import unnamed.CartHomeClickListener;
import unnamed.CartLoginClickListener;

public class TabCartActivity extends FLActivity {
	private LinearLayout cartLayout;
	private PullToRefreshListView cartListView;
	private ScrollView emptyScrollView;
	private Button clearButton;
	private Button checkoutButton;
	private TextView countText;
	private TextView moneyText;
		
	/**
	 * Set only by updateNum to the row whose quantity is being edited; it stays set after the
	 * editor closes until the next updateNum call.
	 */
	public CartType selectedItem;

	/**
	 * delShop writes shopId and goodsId, and noDefaultAddress writes pendingIndex and pendingId.
	 * Each prompt overwrites its own pair, so only the most recent prompt's arguments are kept.
	 */
	public int shopId, goodsId, pendingIndex, pendingId;
	TextView tipText;
	public TextView quantityLabel;
	public EditText quantityInput;
	Button plusButton;
	Button minusButton;
	public LinearLayout quantityEditor;
	public Button dialogOkButton;
	Button dialogCancelButton;
	public LinearLayout dialogLayout;
	private TextView dialogTitle;
	private TextView dialogMessage;

	public AddressDefault defaultAddress;
	public DBCart cartDb;
	public TabCartList cartAdapter;
	
	public ArrayList<CartType> cartItems;
	
	private BroadcastReceiver cartReceiver;
	
	public CallBack cartCallBack = new DefaultAddressCallBack(this);
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    TAG = TAG;
	    // The layout must be set before linkUiVar, because findViewById only finds views after
	    // inflation. bindListener and ensureUi then use those views, so the three calls must keep
	    // this order.
	    setContentView(2130903078);
        linkUiVar();
        bindListener();
        ensureUi();
        
        
        // Registration comes after ensureUi, so none of these broadcasts can reach the receiver
        // before the first list is built.
        cartReceiver = new TabCartReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selmerix.goods.add");
        filter.addAction("com.selmerix.cart.clear");
        filter.addAction("com.selmerix.user.logout");
        filter.addAction("com.selmerix.select.address2");
        filter.addAction("com.selmerix.select.address");
        registerReceiver(cartReceiver, filter);
	}
	
	@Override
	public void linkUiVar(){
		cartLayout = (LinearLayout) findViewById(R.id.cart_layout);
		cartListView = (PullToRefreshListView) findViewById(R.id.cart_list);
		emptyScrollView = (ScrollView) findViewById(R.id.empty_scroll);
		clearButton = (Button) findViewById(R.id.clear_button);
		checkoutButton = (Button) findViewById(R.id.checkout_button);
		countText = (TextView) findViewById(R.id.goods_count);
		moneyText = (TextView) findViewById(R.id.money_text);
		
		dialogCancelButton = (Button) findViewById(R.id.dialog_cancel_button);
		dialogOkButton = (Button) findViewById(R.id.dialog_ok_button);
		dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
		dialogTitle = (TextView) findViewById(R.id.dialog_title);
		dialogMessage = (TextView) findViewById(R.id.dialog_message);
		
		tipText = (TextView) findViewById(R.id.tip_text);
		quantityLabel = (TextView) findViewById(R.id.quantity_label);
		
		plusButton = (Button) findViewById(R.id.plus_button);
		minusButton = (Button) findViewById(R.id.minus_button);
		quantityEditor = (LinearLayout) findViewById(R.id.quantity_editor);
		quantityInput = (EditText) findViewById(R.id.quantity_input);
	}

	@Override
	public void bindListener(){
		// Every listener is constructed with this activity, which lets it reach the public fields
		// and the static getters below.
		dialogLayout.setOnClickListener(new TabCartNoopListener(this));
		dialogCancelButton.setOnClickListener(new TabCartHideListener(this));
		plusButton.setOnClickListener(new CartQuantityClickListener(this));
		minusButton.setOnClickListener(new TabCartClearListener(this));
		dialogOkButton.setOnClickListener(new CartActionClickListener(this));
		clearButton.setOnClickListener(new CartHomeClickListener(this));
		checkoutButton.setOnClickListener(new CartLoginClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(cartReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, including the first one after onCreate, and
		// sends an action-only broadcast with no extras.
		Intent intent = new Intent();
		intent.setAction("com.selmerix.cart.go");
		sendBroadcast(intent);
	}
	
	@Override
	public void ensureUi(){
		//购物车列表
		cartDb = new DBCart(mContext);
		// A new DBCart is opened and cartItems is replaced on every call. When the cart is empty,
		// no adapter is built, so cartAdapter keeps its earlier value, which is null on the first
		// call; setupData depends on it being set.
		cartItems = cartDb.getItems();
		if(cartItems.size() > 0){
			cartLayout.setVisibility(View.VISIBLE);
			checkoutButton.setVisibility(View.VISIBLE);
			emptyScrollView.setVisibility(View.GONE);
			cartAdapter = new TabCartList(cartListView, TabCartActivity.this);
		}else{
			emptyScrollView.setVisibility(View.VISIBLE);
			checkoutButton.setVisibility(View.GONE);
			cartLayout.setVisibility(View.GONE);
		}
	}
	
	public void setEmpty(){
		// Applies the same visibility changes as the empty branch of ensureUi but leaves cartDb,
		// cartItems and cartAdapter untouched.
		emptyScrollView.setVisibility(View.VISIBLE);
		checkoutButton.setVisibility(View.GONE);
		cartLayout.setVisibility(View.GONE);
	}
	
	//刷新数据
	public void setupData(){
		int goodCount = cartAdapter.getGoodCount();
		countText.setText("商品数量："+goodCount);
		// The adapter's total is turned into a string by concatenation first, so
		// Validate.formateRate formats the text form of that number.
		moneyText.setText(""+Validate.formateRate(cartAdapter.getMoney()+""));
	}
	
	//是否删除该商品
	public void delShop(int pid1, int pid2){
		// The ids are stored before the dialog becomes visible, so they are already in place when
		// the user confirms.
		shopId = pid1;
		goodsId = pid2;
		dialogTitle.setText("删除商品");
		dialogMessage.setText("确认要删除此商品么？");
		dialogOkButton.setText("删除");
		dialogLayout.setVisibility(View.VISIBLE);
	}
	
	//添加收货地址
	public void noDefaultAddress(int pindex, int pid){
		pendingIndex = pindex;
		pendingId = pid;
		// The dialog's title, message and button text are rewritten on each prompt because both
		// prompts share one layout.
		dialogTitle.setText("收货地址");
		dialogMessage.setText("您还没有默认收货地址");
		dialogOkButton.setText("去设置");
		dialogLayout.setVisibility(View.VISIBLE);
	}
	
	//修改数量页面
	public void updateNum(CartType item) {
		selectedItem = item;
		// The editor is pre-filled with the item's current number, and the label is hidden so the
		// editor takes its place. Focus is requested before openKeyboard so that the keyboard
		// targets quantityInput.
		quantityInput.setText(selectedItem.number+"");
		quantityLabel.setVisibility(View.GONE);
		quantityEditor.setVisibility(View.VISIBLE);
		quantityInput.requestFocus();
		openKeyboard();
	}
	
	//弹出软键盘
	public void openKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput toggles the keyboard, so if it is already showing this call hides it
		// rather than showing it again.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	// 供监听器访问控件
	public static Button getSubmitButton(TabCartActivity activity) {
		return activity.checkoutButton;
	}

	public static LinearLayout getBottomLayout(TabCartActivity activity) {
		return activity.cartLayout;
	}

	public static ScrollView getEmptyLayout(TabCartActivity activity) {
		return activity.emptyScrollView;
	}

	public static TextView getCountText(TabCartActivity activity) {
		return activity.countText;
	}

	public static TextView getPriceText(TabCartActivity activity) {
		return activity.moneyText;
	}

	public static PullToRefreshListView getListContext(TabCartActivity activity) {
		return activity.cartListView;
	}
	
	//获取每个商家的购物车商品数量
	public int getCurrentCount(ArrayList<CartType> list, CartType ct){
		// Adds up number over every row whose shop_id equals ct's, including ct itself if it is in
		// the list. For example, rows (shop 3, qty 2), (shop 3, qty 1) and (shop 5, qty 4) with ct
		// in shop 3 give 3, and an empty list gives 0.
		int number = 0 ;
		for(int i=0; i<list.size(); i++){
			if(ct.shop_id == list.get(i).shop_id){
				number = number+list.get(i).number ;
			}
		}
		return number ;
	}
	
}
