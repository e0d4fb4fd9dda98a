/*
 * Lists the user's orders behind five filter tab buttons. linkUiVar gives every tab the same text
 * appearance and marks only the first as selected, and ensureUi attaches an OrderList to the
 * pull-to-refresh list. Tab clicks go to five separate listener classes, which reach the buttons
 * through the static getters. They reach the list and the current filter through the public
 * orderSearcher and orderType fields. A broadcast receiver for two order actions is registered in
 * onCreate and unregistered in onDestroy, so it lives exactly as long as the screen.
 */
package com.selmerix.chuanmei.order;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.OrderList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.OrderListBackListener;
import unnamed.OrderListFilter0Listener;
import unnamed.OrderListFilter1Listener;
import unnamed.OrderListFilter2Listener;
import unnamed.OrderListFilter3Listener;
import unnamed.OrderListFilter4Listener;
import unnamed.OrderRefreshReceiver;

public class OrderListActivity extends FLActivity {


	private PullToRefreshListView listView;
	private Button backButton;
	private Button allTabButton;
	private Button pendingTabButton;
	private Button shippedTabButton;
	private Button doneTabButton;
	private Button cancelledTabButton;
	
	private BroadcastReceiver refreshReceiver;
	public OrderList orderSearcher;
	
	/**
	 * Starts at 0, the same moment the first tab is marked selected.
	 */
	public int orderType = 0;
	
	// 供监听器访问的标签按钮
	public static Button getFilterTab0(OrderListActivity activity) {
		// These return the private buttons as they are, so each is null until linkUiVar has run.
		return activity.allTabButton;
	}

	public static Button getFilterTab1(OrderListActivity activity) {
		return activity.pendingTabButton;
	}

	public static Button getFilterTab2(OrderListActivity activity) {
		return activity.shippedTabButton;
	}

	public static Button getFilterTab3(OrderListActivity activity) {
		return activity.doneTabButton;
	}

	public static Button getFilterTab4(OrderListActivity activity) {
		return activity.cancelledTabButton;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		TAG = TAG;
		setContentView(2130903064);

		linkUiVar();
		bindListener();
		ensureUi();
		
		//注册广播
        refreshReceiver = new OrderRefreshReceiver(this);
        IntentFilter filter2 = new IntentFilter();
        // The receiver only fires for these exact action strings, so senders must use the same
        // text.
        filter2.addAction("com.selmerix.order.refresh");
        filter2.addAction("com.selmerix.order.cancal");
        registerReceiver(refreshReceiver, filter2);
	}

	@Override
	public void linkUiVar() {

		backButton = (Button) this.findViewById(R.id.back_cancel);
		listView = (PullToRefreshListView) this.findViewById(2131230837);
		
		allTabButton = (Button) this.findViewById(R.id.all_tab);
		// All five tabs get the same style. Only the first is also selected here, and changing the
		// selection is left to the listeners.
		allTabButton.setTextAppearance(mContext, 2131165191);
		allTabButton.setSelected(true);
		
		pendingTabButton = (Button) this.findViewById(R.id.pending_tab);
		pendingTabButton.setTextAppearance(mContext, 2131165191);
		
		shippedTabButton = (Button) this.findViewById(R.id.shipped_tab);
		shippedTabButton.setTextAppearance(mContext, 2131165191);
		
		doneTabButton = (Button) this.findViewById(R.id.done_tab);
		doneTabButton.setTextAppearance(mContext, 2131165191);
		
		cancelledTabButton = (Button) this.findViewById(R.id.cancelled_tab);
		cancelledTabButton.setTextAppearance(mContext, 2131165191);
	}

	@Override
	public void bindListener() {
		
		backButton.setOnClickListener(new OrderListBackListener(this));
		allTabButton.setOnClickListener(new OrderListFilter0Listener(this));
		
		pendingTabButton.setOnClickListener(new OrderListFilter1Listener(this));
		shippedTabButton.setOnClickListener(new OrderListFilter2Listener(this));
		
		doneTabButton.setOnClickListener(new OrderListFilter3Listener(this));
		cancelledTabButton.setOnClickListener(new OrderListFilter4Listener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate. Unregistering a receiver that was never
		// registered throws IllegalArgumentException.
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	public void ensureUi() {
		
		// Created after linkUiVar, so listView is already found and not null when OrderList
		// receives it.
		orderSearcher = new OrderList(listView, mActivity);
	}

	
	
}
