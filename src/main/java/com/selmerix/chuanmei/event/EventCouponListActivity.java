/*
 * Lists event coupons. It wires the back and refresh buttons to listener classes given this
 * activity. In ensureUi it hands the pull-to-refresh list view and the activity to a new
 * EventCouponList. showEmpty and disshowEmpty switch the screen between an empty placeholder and
 * the content layout.
 */
package com.selmerix.chuanmei.event;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.EventCouponList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.EventCouponBackClick;
import unnamed.EventCouponRefreshClick;

/**
 * 活动优惠券列表
 */
public class EventCouponListActivity extends FLActivity {

	private Button refreshButton;
	private Button backButton;
	private PullToRefreshListView listView;
	private LinearLayout emptyLayout;
	private LinearLayout contentLayout;
	
	EventCouponList couponList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TAG = TAG;

		setContentView(R.layout.activity_event_coupon_list);

		// The views must be looked up before bindListener attaches listeners and before ensureUi
		// passes listView to EventCouponList.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {

		refreshButton = (Button) findViewById(R.id.bt_menu);
		backButton = (Button) findViewById(R.id.bt_back);
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new EventCouponBackClick(this));
		refreshButton.setOnClickListener(new EventCouponRefreshClick(this));

	}

	@Override
	public void ensureUi() {
		// Creating the EventCouponList is the only setup here; couponList keeps it for the
		// activity's lifetime.
		couponList = new EventCouponList(listView,this);

	}

	/**
	 * The two layouts are always shown as opposites. showEmpty displays the placeholder and
	 * removes the content with GONE, so the content takes no space; disshowEmpty reverses both.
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
