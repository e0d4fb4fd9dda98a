/*
 * Shows the user's coupons in a pull-to-refresh list, with a confirmation overlay for using one.
 * ensureUi creates the CouponsList once. userCoupon stores the coupon id, fills the overlay's
 * title and message and shows it. showEmpty and disshowEmpty switch between the empty-state layout
 * and the list layout. The overlay and its buttons are wired to listener classes, and
 * CouponUseCallBack holds this activity.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.CouponsList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.CouponUseCallBack;
import unnamed.CouponsEmptyClickListener;
import unnamed.CouponsCloseListener;
import unnamed.CouponsHideDialogListener;
import unnamed.CouponsUseClickListener;

public class CouponsListActivity extends FLActivity {

	
	public CouponsList couponsList;

	private Button backButton;
	private PullToRefreshListView couponListView;
	public LinearLayout useCouponLayout;
	/**
	 * Written by userCoupon and 0 until the first call; public so other classes can read it.
	 */
	public int selectedCouponId;
	Button leftButton;
	Button cancelButton;
	TextView titleView,messageView;
	
	int pageIndex =1;
	
	private LinearLayout emptyLayout,listLayout;

	public CallBack callBack = new CouponUseCallBack(this);
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		TAG = TAG;
		setContentView(R.layout.activity_coupons_list);
		
		linkUiVar();
		bindListener();
		ensureUi();

	}

	@Override
	public void linkUiVar(){
		
    	backButton = (Button) findViewById(R.id.backButton);
    	couponListView = (PullToRefreshListView) findViewById(R.id.couponListView);
    	titleView = (TextView) findViewById(R.id.titleView);
    	messageView = (TextView) findViewById(R.id.messageView);
    	leftButton = (Button) findViewById(R.id.leftButton);
    	// cancelButton holds the view with id confirmButton and is bound to
    	// CouponsUseClickListener, while leftButton gets CouponsHideDialogListener.
    	cancelButton = (Button) findViewById(R.id.confirmButton);
    	useCouponLayout = (LinearLayout) findViewById(R.id.useCouponLayout);
    	
    	emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
    	listLayout = (LinearLayout) findViewById(R.id.listLayout);
    	
	}
		
	@Override
	public void bindListener(){

		useCouponLayout.setOnClickListener(new CouponsEmptyClickListener(this));
    	backButton.setOnClickListener(new CouponsCloseListener(this));
    	leftButton.setOnClickListener(new CouponsHideDialogListener(this));
    	cancelButton.setOnClickListener(new CouponsUseClickListener(this));
		
	}
	
	@Override
	public void ensureUi(){
		
		// Built once in ensureUi, so the list is not recreated when the screen resumes.
		couponsList = new CouponsList(couponListView,this);
		
	}

	public void userCoupon(int couponId) {
		
		// Stored before the overlay is shown, so the id is already in place when the overlay's
		// buttons can be pressed.
		selectedCouponId = couponId;

		titleView.setText("优惠券使用");
		messageView.setText("是否使用该优惠券？");
		
		useCouponLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * showEmpty and disshowEmpty each leave exactly one of the two layouts visible and the other
	 * gone.
	 */
	public void showEmpty(){
		emptyLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
	}
	public void disshowEmpty(){
		emptyLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
	}
}
