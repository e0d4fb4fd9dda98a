/*
 * Builds the account tab. onCreate inflates act_account, finds the views and binds a click
 * listener to each row and button. ensureUi then chooses the logged-in or logged-out layout from
 * the stored token, and init registers two broadcast receivers. With a token, ensureUi starts a
 * user-info request whose result goes to callBack, a UserInfoCallback built on this activity.
 * Public static accessors expose the private views and the userInfo field to other classes. Both
 * receivers are unregistered in onDestroy, and every onResume sends a com.selmerix.my.go
 * broadcast.
 */
package com.selmerix.chuanmei.tab;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.RoundAngleImageView;
import com.zalritor.api.CallBack;

import unnamed.UserInfoCallback;
import unnamed.SettingMenuClickListener;
import unnamed.OrderListClickListener;
import unnamed.CouponsClickListener;
import unnamed.PointListClickListener;
import unnamed.EventSignUpClickListener;
import unnamed.AccountMenuClickListener;
import unnamed.MsgListClickListener;
import unnamed.AdviseClickListener;
import unnamed.AboutusClickListener;
import unnamed.CallClickListener;
import unnamed.UserStatusReceiver;
import unnamed.UserHelpClickListener;
import unnamed.UserServiceClickListener;
import unnamed.BadgeUpdateReceiver;
import unnamed.TabMyEarnPointsListener;
import unnamed.TabMyAccountEditListener;
import unnamed.TabMyNoOpListener;
import unnamed.TabMyHideViewListener;
import unnamed.TabMySigninListener;
import unnamed.TabMySignUpListener;

public class TabMyActivity extends FLActivity {
	private LinearLayout row1 ;
	private LinearLayout row2 ;
	private LinearLayout row3;
	private LinearLayout row4;
	private LinearLayout row5;
	private LinearLayout row6;
	
	private LinearLayout headerLayout;
	private RoundAngleImageView avatarView;
	private ScrollView scrollView;
	private Button editButton;
	private Button settingsButton;
	
	private TextView nameText;
	private TextView levelText;
	private TextView pointText;
	private TextView balanceText;
	private TextView orderCountText;
	private TextView favoriteCountText;
	private TextView couponCountText;
	private TextView messageCountText;
	private LinearLayout orderRow;
	private LinearLayout favoriteRow;
	private LinearLayout couponRow;
	private LinearLayout addressRow;
	private LinearLayout loggedInLayout;
	private LinearLayout loggedOutLayout;
	private LinearLayout vipLayout;
	private LinearLayout profileLayout;
	private LinearLayout pointRow;
	private RelativeLayout signInLayout;
	private Button logoutButton;
	
	/**
	 * Copied from mApp.getToken() on each ensureUi call; null or empty means logged out.
	 */
	private String token;
	/**
	 * Stays null until setUserInfo is called, because nothing in this class assigns it otherwise.
	 */
	private UserInfo userInfo;
	/**
	 * Created by the field initializer and handed to each Api built in ensureUi, so the request's
	 * result is delivered through this activity.
	 */
	public CallBack callBack = new UserInfoCallback(this);
	//接收广播
	private BroadcastReceiver loginReceiver;
	private BroadcastReceiver eventReceiver;
	
	/**
	 * Each view accessor returns null until linkUiVar has run in onCreate.
	 */
	public static TextView getNameText(TabMyActivity activity) {
		return activity.nameText;
	}
	
	public static TextView getPointText(TabMyActivity activity) {
		return activity.pointText;
	}
	public static TextView getLevelText(TabMyActivity activity) {
		return activity.levelText;
	}
	public static TextView getOrderCountText(TabMyActivity activity) {
		return activity.orderCountText;
	}
	public static TextView getBalanceText(TabMyActivity activity) {
		return activity.balanceText;
	}
	public static TextView getMessageCountText(TabMyActivity activity) {
		return activity.messageCountText;
	}
	public static TextView getFavoriteCountText(TabMyActivity activity) {
		return activity.favoriteCountText;
	}
	public static TextView getCouponCountText(TabMyActivity activity) {
		return activity.couponCountText;
	}
	public static LinearLayout getLoggedInLayout(TabMyActivity activity) {
		return activity.loggedInLayout;
	}
	public static LinearLayout getLoggedOutLayout(TabMyActivity activity) {
		return activity.loggedOutLayout;
	}
	public static LinearLayout getVipLayout(TabMyActivity activity) {
		return activity.vipLayout;
	}
	public static LinearLayout getProfileLayout(TabMyActivity activity) {
		return activity.profileLayout;
	}
	public static ScrollView getScrollView(TabMyActivity activity) {
		return activity.scrollView;
	}
	public static RoundAngleImageView getAvatarView(TabMyActivity activity) {
		return activity.avatarView;
	}
	/**
	 * This is the only writer of userInfo; getUserInfo returns whatever was last stored here, or
	 * null.
	 */
	public static void setUserInfo(TabMyActivity activity,UserInfo userInfo) {
		activity.userInfo = userInfo;
	}
	
	public static UserInfo getUserInfo(TabMyActivity activity) {
		return activity.userInfo;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TAG = TAG;
		setContentView(R.layout.act_account);
	
		// The views must be found before listeners are bound and before ensureUi sets their
		// visibility. init comes last, so the receivers start listening only after the first
		// layout choice and any user-info request have been made.
		linkUiVar();
		bindListener();
		ensureUi();
		init();
		
	}
	/**
	 * Registers two receivers, each on its own filter. onDestroy unregisters both without any
	 * check, and unregisterReceiver throws IllegalArgumentException for a receiver that was never
	 * registered, so init must run once before the activity is destroyed.
	 */
	public void init(){
		
		//接收广播
		loginReceiver = new UserStatusReceiver(this);
		IntentFilter filter = new IntentFilter();
	    filter.addAction("com.selmerix.user.login");
	    filter.addAction("com.selmerix.user.logout");
	    filter.addAction("com.selmerix.everyday");
	    filter.addAction("com.selmerix.user.update");
	    // "com.selmerix.point.update" is also in the second filter, so that one broadcast reaches both
	    // receivers.
	    filter.addAction("com.selmerix.point.update");
	    filter.addAction("com.selmerix.point.update2");
	    filter.addAction("com.selmerix.point.update32");
	    filter.addAction("com.selmerix.point.del");
	    filter.addAction("com.selmerix.my.msg");
	    
	    registerReceiver(loginReceiver, filter);
	    
	    
	    //红点提示接收
	    eventReceiver = new BadgeUpdateReceiver(this);
	    // The event-apply and order-success actions reach only this badge receiver, while
	    // com.selmerix.point.update reaches both receivers.
	    IntentFilter event = new IntentFilter();
	    event.addAction("com.selmerix.event.apply");
	    event.addAction("com.selmerix.point.update");
	    event.addAction("com.selmerix.order.success");
	    registerReceiver(eventReceiver,event);
	    
	}
	@Override
	public void linkUiVar() {
		//headerView布局
		headerLayout= (LinearLayout) findViewById(R.id.my_header);
		
		//修改布局
		editButton = (Button) findViewById(R.id.btn_edit);
		settingsButton = (Button) findViewById(R.id.btn_setting);
		
		//昵称布局
		nameText = (TextView) findViewById(R.id.text_name);
		//积分
		pointText = (TextView) findViewById(R.id.text_point);
		//等级布局
		levelText = (TextView) findViewById(R.id.text_level);
		//现金布局
		balanceText = (TextView) findViewById(R.id.text_balance);
		//订单
		orderRow = (LinearLayout) findViewById(R.id.account_row_order);
		//收藏
		favoriteRow = (LinearLayout) findViewById(R.id.account_row_favorite);
		//优惠券
		couponRow = (LinearLayout) findViewById(R.id.account_row_coupon);
		//收货地址
		addressRow = (LinearLayout) findViewById(R.id.account_row_address);
		//登陆成功后的布局
		loggedInLayout = (LinearLayout) findViewById(R.id.user_info_layout);
		//积分
		pointRow = (LinearLayout) findViewById(R.id.account_row_point);
		signInLayout=(RelativeLayout) findViewById(R.id.account_sign_in);
				
		//我的咨询
		row1 = (LinearLayout) findViewById(R.id.account_row_1);
		//意见反馈
		row2 = (LinearLayout) findViewById(R.id.account_row_2);
		//账号管理   设置
		row3 = (LinearLayout) findViewById(R.id.account_row_3);
		//客服电话
		row4 = (LinearLayout) findViewById(R.id.account_row_4);
		//帮助说明
		row5 = (LinearLayout) findViewById(R.id.account_row_5);
		//服务条款
		row6 = (LinearLayout) findViewById(R.id.account_row_6);
		
		//未登录布局
		loggedOutLayout = (LinearLayout) findViewById(R.id.user_logged_out_layout);
		vipLayout = (LinearLayout) findViewById(R.id.account_vip_layout);
		//头像
		avatarView = (RoundAngleImageView) findViewById(R.id.my_profile_avatar);
		//ScrollView
		
		scrollView = (ScrollView) findViewById(R.id.act_account_scrollview);
		//订单数量
		orderCountText = (TextView) findViewById(R.id.row_order_value);
		//优惠券数量
		couponCountText = (TextView) findViewById(R.id.row_favorite_value);
		//收藏数量
		favoriteCountText = (TextView) findViewById(R.id.row_coupon_value);
		//消息数量
		messageCountText = (TextView) findViewById(R.id.row_address_value);
		profileLayout=(LinearLayout) findViewById(R.id.account_profile_layout);
		logoutButton=(Button) findViewById(R.id.my_account_signout);
		
	}

	@Override
	public void bindListener() {
		// Each listener is constructed with this activity, and no listener instance is shared
		// between two views.
		headerLayout.setOnClickListener(new TabMyEarnPointsListener(this));
		//头像
		avatarView.setOnClickListener(new TabMyAccountEditListener(this));
		profileLayout.setOnClickListener(new TabMyNoOpListener(this));
		//退出按钮
		logoutButton.setOnClickListener(new TabMyHideViewListener(this));
		editButton.setOnClickListener(new TabMySigninListener(this));
		settingsButton.setOnClickListener(new TabMySignUpListener(this));
		row1.setOnClickListener(new SettingMenuClickListener(this));
		orderRow.setOnClickListener(new OrderListClickListener(this));
		favoriteRow.setOnClickListener(new CouponsClickListener(this));
		couponRow.setOnClickListener(new PointListClickListener(this));
		addressRow.setOnClickListener(new EventSignUpClickListener(this));
		
		pointRow.setOnClickListener(new AccountMenuClickListener(this));
		
		signInLayout.setOnClickListener(new MsgListClickListener(this));
		
		row2.setOnClickListener(new AdviseClickListener(this));
		row3.setOnClickListener(new AboutusClickListener(this));
		row4.setOnClickListener(new CallClickListener(this));
		row5.setOnClickListener(new UserHelpClickListener(this));
		row6.setOnClickListener(new UserServiceClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Both unregister calls rely on init having registered the receivers during onCreate.
		super.onDestroy();
		unregisterReceiver(loginReceiver);
		unregisterReceiver(eventReceiver);
	}

	@Override
	public void ensureUi() {
		// The scroll view stays hidden and the loading layout stays up until the logged-in state
		// has been decided.
		scrollView.setVisibility(View.GONE);
		
		showLoadingLayout("努力加载中...");
		
		token = mApp.getToken();
	
		// No token, or the empty one that logout stores, means logged out.
		if (token == null || token.length() == 0) {
			loggedInLayout.setVisibility(View.GONE);
			loggedOutLayout.setVisibility(View.VISIBLE);
			vipLayout.setVisibility(View.GONE);
			
			dismissLoadingLayout();
			
			scrollView.setVisibility(View.VISIBLE);
		} else {
			// When logged in, this branch neither dismisses the loading layout nor shows the
			// scroll view; it starts the request and returns without waiting for it.
			loggedInLayout.setVisibility(View.VISIBLE);
			loggedOutLayout.setVisibility(View.GONE);
			vipLayout.setVisibility(View.VISIBLE);
			
			// A new Api is made on each call, and its result is delivered to callBack.
			new Api(callBack, mApp).get_userInfo();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		// Sent on every resume, including the first one after onCreate; neither filter registered
		// in init lists com.selmerix.my.go, so this activity's own receivers do not get it.
		Intent intent = new Intent();
		intent.setAction("com.selmerix.my.go");
		sendBroadcast(intent);
		
	}
	
	
}
