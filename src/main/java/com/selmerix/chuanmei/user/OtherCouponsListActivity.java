/*
 * Shows a pull-to-refresh coupon list for choosing a coupon, driven by values passed in the
 * launching intent. onCreate runs linkUiVar, bindListener and ensureUi in that order: views are
 * found first, then listeners attach, then ensureUi reads the intent and builds the
 * OtherCouponsList over the list view. showEmpty, disshowEmpty and disBtn are public so that code
 * holding this activity can swap between the list and empty views or hide the action button. Click
 * handling lives in separate listener classes that each receive this activity.
 */
package com.selmerix.chuanmei.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.OtherCouponsList;
import com.selmerix.chuanmei.type.Suborder;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.OtherCouponsUseCallBack;
import unnamed.OtherCouponsNoOpListener;
import unnamed.OtherCouponsFinishListener;
import unnamed.OtherCouponsHidePanelListener;
import unnamed.OtherCouponsHideDialogListener;
import unnamed.OtherCouponsUseListener;

public class OtherCouponsListActivity extends FLActivity {
	public LinearLayout backLayout;
	private PullToRefreshListView couponListView;// 优惠券列表
	TextView emptyText, titleText,countText;
	Button cancelBtn,payBtn;
	private Button backBtn,actionBtn;
	/**
	 * Read from the "index" extra, 0 when the extra is absent, and passed to the list unchanged.
	 */
	int selectedIndex;// 每个子单选择的优惠券索引
	ArrayList<Suborder> subOrders;// 子订单
	/**
	 * Kept as the raw string from the "total" extra; null if the extra is missing.
	 */
	String total;// 订单总价
	/**
	 * Read from the "type" extra; any nonzero value shows the top action button and 0 hides it.
	 */
	int couponType;// 优惠券类型
	// 优惠券列表
	public OtherCouponsList couponList;

	private LinearLayout emptyLayout, listLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_other_coupons_list);
		// bindListener dereferences the views found here, so running it first would throw a
		// NullPointerException.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	/** 获取对象 */
	@Override
	public void linkUiVar() {
		backBtn = (Button) findViewById(R.id.top_back_btn);
		couponListView = (PullToRefreshListView) findViewById(R.id.other_coupon_list);
		actionBtn = (Button) findViewById(R.id.top_action_btn);
		titleText = (TextView) findViewById(R.id.dialog_title_text);
		countText = (TextView) findViewById(R.id.dialog_count_text);
		cancelBtn = (Button) findViewById(R.id.dialog_cancel_btn);
		payBtn = (Button) findViewById(R.id.dialog_pay_btn);
		backLayout = (LinearLayout) findViewById(R.id.dialog_back_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		listLayout = (LinearLayout) findViewById(R.id.list_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
	}

	/** 初始化数据 */
	@Override
	public void ensureUi() {
		Intent intent = getIntent();
		selectedIndex = intent.getIntExtra("index", 0);
		total = intent.getStringExtra("total");
		couponType = intent.getIntExtra("type", 0);
		// Unchecked cast of the serialized extra; the result is null when "datasuborders" was not
		// sent.
		subOrders = (ArrayList<Suborder>) intent
				.getSerializableExtra("datasuborders");
		// For example type 2 makes the action button VISIBLE, while a missing "type" extra gives 0
		// and GONE.
		if (couponType != 0) {
			actionBtn.setVisibility(View.VISIBLE);
		} else {
			actionBtn.setVisibility(View.GONE);
		}
		// Built last, so the list gets the intent values already read and the list view already
		// found.
		couponList = new OtherCouponsList(couponListView, this, couponType,
				subOrders, total, selectedIndex);
	}

	/** 绑定按钮事件 */
	@Override
	public void bindListener() {
		backLayout.setOnClickListener(new OtherCouponsNoOpListener(this));
		backBtn.setOnClickListener(new OtherCouponsFinishListener(this));
		cancelBtn.setOnClickListener(new OtherCouponsHidePanelListener(this));// 取消按钮
		payBtn.setOnClickListener(new OtherCouponsHideDialogListener(this));// 确定按钮
		actionBtn.setOnClickListener(new OtherCouponsUseListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the AsyncImageUtils image cache for this context when the page is destroyed.
		AsyncImageUtils.clearCache(mContext);
		System.gc();
	}

	/**
	 * Field initializer, so it is created with the activity reference before onCreate has found
	 * any view.
	 */
	CallBack listCallBack = new OtherCouponsUseCallBack(this);

	/** 显示空视图 */
	public void showEmpty(String text) {
		// Shows the given message and hides the list container; disshowEmpty sets the same two
		// containers the other way round.
		emptyText.setText(text);
		emptyLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
	}

	/** 取消显示空视图 */
	public void disshowEmpty() {
		emptyLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
	}

	/** 隐藏操作按钮 */
	public void disBtn() {
		// Only hides the button; nothing in this class shows it again after ensureUi.
		actionBtn.setVisibility(View.GONE);
	}
}
