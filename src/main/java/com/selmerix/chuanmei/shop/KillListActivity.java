/*
 * Hosts a KillList on a pull-to-refresh view. onCreate registers a receiver for the shop-kill,
 * login and city-update actions, then ensureUi creates the KillList with the list view and this
 * activity. onDestroy unregisters the receiver and calls killList.dishandler. showEmpty and
 * disshowEmpty switch between the empty view and the content.
 */
package com.selmerix.chuanmei.shop;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.KillList;
import com.selmerix.chuanmei.type.ShopSortType;
import com.selmerix.chuanmei.widget.FLActivity;

import java.util.ArrayList;

import unnamed.KillListCloseListener;
import unnamed.KillListReceiver;

public class KillListActivity extends FLActivity {
	private Button backButton;
	private PullToRefreshListView listView;
	private LinearLayout sortLayout;
	private LinearLayout emptyLayout, contentLayout;
	private BroadcastReceiver receiver;

	/**
	 * Package-private state; nothing in this class assigns selectedButton or sortTypes beyond
	 * their null start.
	 */
	Button selectedButton = null;
	ArrayList<ShopSortType> sortTypes = null;
	KillList killList;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		TAG = super.TAG;
		setContentView(R.layout.activity_kill_list);

		linkUiVar();
		bindListener();

		// Registered before ensureUi creates the list, matching the unregister in onDestroy.
		receiver = new KillListReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmerix.shop.kill");
		filter.addAction("com.selmerix.user.login");
		filter.addAction("com.selmerix.city.update");
		this.registerReceiver(receiver, filter);

		ensureUi();
	}

	@Override
	public void linkUiVar() {
		listView = (PullToRefreshListView) findViewById(2131230827);
		sortLayout = (LinearLayout) findViewById(R.id.sort_container);
		emptyLayout = (LinearLayout) findViewById(R.id.empty);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		backButton = (Button) findViewById(R.id.btn_back);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new KillListCloseListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		// killList is always set here, because ensureUi creates it during onCreate.
		killList.dishandler();
	}

	@Override
	public void ensureUi() {
		// One KillList is created per onCreate and bound to this activity and its list view.
		killList = new KillList(listView, this);
	}

	/**
	 * The two methods mirror each other, leaving exactly one of the empty view and the content
	 * visible.
	 */
	public void showEmpty() {
		emptyLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	public void disshowEmpty() {
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}
}
