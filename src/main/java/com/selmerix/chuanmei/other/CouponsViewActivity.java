/*
 * Shows the details of one coupon, fetched by the "id" extra. ensureUi hides the content, disables
 * prev and next, shows a loading layout, and requests the coupon through Api.getCouponInfo with
 * couponCallBack as the receiver. Static getters hand private views to outside helpers that hold a
 * reference to this activity. A login receiver is registered at the end of onCreate and
 * unregistered in onDestroy, so it lives exactly as long as the activity.
 */
package com.selmerix.chuanmei.other;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.CouponView;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.TearDownTextView;
import com.zalritor.api.CallBack;

import unnamed.CouponClickListener;
import unnamed.CouponInfoCallBack;
import unnamed.CouponLoginReceiver;
import unnamed.CouponReceiveCallBack;
import unnamed.CouponsViewFinishClickListener;

public class CouponsViewActivity extends FLActivity {
	private Button backButton;
	private ImageButton prevButton, nextButton;// 下一个，上一个
	private TextView titleView, nameView, priceView, dateView, codeView, validView;
	private TearDownTextView tearDownView;
	private LinearLayout container;
	private ScrollView scrollView;
	private RelativeLayout rootLayout;
	private ImageView couponImage;
	/**
	 * A public CallBack built around this activity. It is separate from couponCallBack, which is
	 * the one ensureUi passes for the info request.
	 */
	public CallBack callBack = new CouponReceiveCallBack(this);
	public CouponView coupon;
	/**
	 * Set in ensureUi from the "id" extra; it is 0 when the extra is absent.
	 */
	public int couponId;
	/**
	 * Filled in onCreate from the default display before the views are linked or data is
	 * requested.
	 */
	DisplayMetrics displayMetrics;
	private BroadcastReceiver loginReceiver;
	
	/**
	 * These static accessors take the activity explicitly and return its private views. This lets
	 * classes outside this one reach the views without the fields being public.
	 */
	public static TextView getNameView(CouponsViewActivity instance) {
		return instance.nameView;
	}
	
	public static TextView getValidView(CouponsViewActivity instance) {
		return instance.validView;
	}
	
	public static TearDownTextView getTearDownView(CouponsViewActivity instance) {
		return instance.tearDownView;
	}
	
	public static ImageView getCouponImage(CouponsViewActivity instance) {
		return instance.couponImage;
	}
	
	public static LinearLayout getContainer(CouponsViewActivity instance) {
		return instance.container;
	}
	
	public static ScrollView getScrollView(CouponsViewActivity instance) {
		return instance.scrollView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = super.TAG;
		setContentView(R.layout.activity_coupons_view);

		displayMetrics = new DisplayMetrics();
		this.mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		linkUiVar();
		bindListener();
		ensureUi();
		
		//注册登录监听器
		loginReceiver = new CouponLoginReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmerix.user.login");
		registerReceiver(loginReceiver, filter);
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.btn_back);
		prevButton = (ImageButton) findViewById(R.id.btn_prev);
		nextButton = (ImageButton) findViewById(R.id.btn_next);
		titleView = (TextView) findViewById(R.id.title);
		tearDownView = (TearDownTextView) findViewById(R.id.time);
		nameView = (TextView) findViewById(R.id.name);
		priceView = (TextView) findViewById(R.id.price);
		dateView = (TextView) findViewById(R.id.date);
		codeView = (TextView) findViewById(R.id.code);
		validView = (TextView) findViewById(R.id.valid);
		couponImage = (ImageView) findViewById(R.id.imageView);
		container = (LinearLayout) findViewById(R.id.container);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new CouponsViewFinishClickListener(this));
		container.setOnClickListener(new CouponClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so each instance registers once and unregisters
		// once.
		unregisterReceiver(loginReceiver);
	}

	/**
	 * The annotation only silences lint's API-level warnings for this field's initializer.
	 */
	@SuppressLint("NewApi")
	public CallBack couponCallBack = new CouponInfoCallBack(this);

	@Override
	public void ensureUi() {
		scrollView.setVisibility(View.GONE);
		// Navigation starts disabled while the coupon loads; nothing in this class enables it
		// again.
		prevButton.setEnabled(false);
		nextButton.setEnabled(false);
		showLoadingLayout("努力加载中...");
		// A missing extra gives 0, and that 0 is still sent to getCouponInfo.
		couponId = getIntent().getIntExtra("id", 0);
		Api api = new Api(couponCallBack, mApp);
		api.getCouponInfo(couponId);
	}
}
