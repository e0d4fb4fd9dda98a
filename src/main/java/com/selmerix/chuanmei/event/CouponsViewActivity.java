/*
 * Shows one coupon activity. On creation it reads the target from the launching Intent and hides
 * the content behind a loading layout with both navigation buttons disabled. It then requests the
 * activity details through Api with activityCallBack. The callback classes, click listeners and
 * login receiver are built around this activity and reach it through its public fields and the
 * static view getters. A receiver for the "com.selmerix.user.login" broadcast is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.selmerix.chuanmei.event;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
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
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.ShareUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.TearDownTextView;
import com.zalritor.api.CallBack;

import cn.sharesdk.framework.PlatformActionListener;

import unnamed.CouponsBackClick;
import unnamed.CouponsContainerClick;
import unnamed.CouponsDetailCallBack;
import unnamed.CouponsFavCallBack;
import unnamed.CouponsHandlerCallback;
import unnamed.CouponsInfoCallBack;
import unnamed.CouponsLoginReceiver;
import unnamed.CouponsNextClick;
import unnamed.CouponsShareCallBack;
import unnamed.CouponsShareClick;

/**
 * 优惠卷活动
 */
public class CouponsViewActivity extends FLActivity {
	
	
	private TextView titleView ;
	private TextView priceView ;
	private TextView validView ;
	private TextView limitView ;
	private TextView shopView ;
	private TextView usageView ;
	private TearDownTextView tearDownView ;
	private ImageView pictureView ;
	private LinearLayout containerLayout ;
	private RelativeLayout bottomLayout ;
	private ScrollView scrollView ;	
	
	DisplayMetrics metrics;
	
	private Button shareButton;
	private ImageButton backButton;
	private ImageButton nextButton;
	/**
	 * Filled from the parcelable "hotRecommendType" extra; only consulted when the "id" extra is
	 * absent or 0.
	 */
	public HotRecommendType recommendItem;
	/**
	 * The "id" extra, or 0 when the Intent lacks it.
	 */
	public int activityId;
	
	public FavResponse favResponse;
	/**
	 * Coupon data read by share(); while it is null, share() does nothing.
	 */
	public HotRecommendType couponDetail;
	
	public CallBack infoCallBack = new CouponsInfoCallBack(this);

	
	@SuppressLint("NewApi")
	public CallBack activityCallBack = new CouponsDetailCallBack(this);
	public CallBack favCallBack = new CouponsFavCallBack(this);
	public Handler.Callback handlerCallback = new CouponsHandlerCallback(this);
	
	//广播
	private BroadcastReceiver loginReceiver;
	/**
	 * The order matters: linkUiVar must find the views before bindListener attaches listeners and
	 * before ensureUi changes their visibility and state.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_coupons);

		metrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		linkUiVar();
		bindListener();
		ensureUi();
		
        loginReceiver = new CouponsLoginReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selmerix.user.login");
        registerReceiver(loginReceiver, filter);
	}
	
	@Override
	public void linkUiVar() {
		shareButton = (Button) findViewById(R.id.bt_menu);
		backButton = (ImageButton) findViewById(2131230760);
		nextButton = (ImageButton) findViewById(2131230759);
		titleView = (TextView) findViewById(R.id.title_tv);
		tearDownView = (TearDownTextView) findViewById(R.id.tv_tearDown);
		priceView = (TextView) findViewById(R.id.tv_goods_price);
		validView = (TextView) findViewById(R.id.tv_goods_valid);
		limitView = (TextView) findViewById(R.id.tv_goods_limit);
		shopView = (TextView) findViewById(R.id.tv_goods_shop);
		usageView = (TextView) findViewById(R.id.tv_gods_use);
		pictureView = (ImageView) findViewById(R.id.tv_gods_picture);
		containerLayout = (LinearLayout) findViewById(R.id.qr_code);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
	}


	@Override
	public void bindListener() {
		shareButton.setOnClickListener(new CouponsShareClick(this));
		containerLayout.setOnClickListener(new CouponsContainerClick(this));
		nextButton.setOnClickListener(new CouponsNextClick(this));
		backButton.setOnClickListener(new CouponsBackClick(this));	
	}
	/**
	 * Shares the coupon's title, picture and a share URL. The id prefers activity_id and falls
	 * back to id when activity_id is 0, so activity_id 0 and id 57 give 57. A share result
	 * listener is passed only when requirement is 3; otherwise it is null.
	 */
	public void share() {
		if(couponDetail != null) {
			String title = couponDetail.title;
			int id = couponDetail.activity_id != 0 ? couponDetail.activity_id : couponDetail.id;
			String url = ShareUtils.getShareUrl(ShareUtils.COUPON, id, mApp);
			String content = "分享优惠券:"+ title+" "+url;
			String picUrl = couponDetail.picture;
			String bottomContent = null;
			PlatformActionListener cb = couponDetail.requirement != 3 ? null : new CouponsShareCallBack(this);
			showShare(false, title, url, content, picUrl, bottomContent,cb);
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(loginReceiver);
	}
	@Override
	public void ensureUi() {
		
		// The content starts hidden and navigation disabled, behind the loading layout, before the
		// detail request is sent.
		scrollView.setVisibility(View.GONE);
		backButton.setEnabled(false);
		nextButton.setEnabled(false);
		
		showLoadingLayout("努力加载中...");
		
		Intent itn = getIntent();
		recommendItem = itn.getParcelableExtra("hotRecommendType");
		activityId = itn.getIntExtra("id",0);
		
		// A nonzero "id" extra wins; otherwise recommendItem.activity_id is used when nonzero,
		// else recommendItem.id. When "id" is 0 the "hotRecommendType" extra must be present,
		// because recommendItem is dereferenced here.
		if(activityId != 0){
			
			Api itnapi = new Api(activityCallBack, mApp);
			itnapi.activity_info(activityId);
		}else{
			
			if(recommendItem.activity_id != 0){
				Api itnapi = new Api(activityCallBack, mApp);
				itnapi.activity_info(recommendItem.activity_id);
			}else{			
			Api itnapi = new Api(activityCallBack, mApp);
			itnapi.activity_info(recommendItem.id);
			}
		}
	}

	/**
	 * These static accessors expose the private views to code outside this class that holds only a
	 * reference to the activity.
	 */
	public static ImageButton getNextButton(CouponsViewActivity activity) {
		return activity.nextButton;
	}

	public static ImageButton getBackButton(CouponsViewActivity activity) {
		return activity.backButton;
	}

	public static TextView getTitleView(CouponsViewActivity activity) {
		return activity.titleView;
	}

	public static TextView getLimitView(CouponsViewActivity activity) {
		return activity.limitView;
	}

	public static TextView getValidView(CouponsViewActivity activity) {
		return activity.validView;
	}

	public static TextView getPriceView(CouponsViewActivity activity) {
		return activity.priceView;
	}

	public static TextView getShopView(CouponsViewActivity activity) {
		return activity.shopView;
	}

	public static TextView getUsageView(CouponsViewActivity activity) {
		return activity.usageView;
	}

	public static TearDownTextView getTearDownView(CouponsViewActivity activity) {
		return activity.tearDownView;
	}

	public static ImageView getPictureView(CouponsViewActivity activity) {
		return activity.pictureView;
	}

	public static LinearLayout getContainerLayout(CouponsViewActivity activity) {
		return activity.containerLayout;
	}

	public static RelativeLayout getBottomLayout(CouponsViewActivity activity) {
		return activity.bottomLayout;
	}

	public static ScrollView getScrollView(CouponsViewActivity activity) {
		return activity.scrollView;
	}
	
}
