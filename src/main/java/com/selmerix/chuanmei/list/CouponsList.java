/*
 * Fills a pull-to-refresh list with the user's coupons, ten per page. asyncData shows a loading
 * layout and asks Api.my_coupons for the current page, and the reply goes to couponsCallBack.
 * matchListItem turns each CouponType into a row, choosing labels and button visibility from its
 * status and end time, and turns the "bottom" marker into a footer. Coupon use and empty-state
 * calls are forwarded to the owning CouponsListActivity.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.CouponType;
import com.selmerix.chuanmei.user.CouponsListActivity;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.CouponsListCallBack;
import unnamed.CouponUseCallBack2;
import unnamed.CouponsListTagClickListener;
import unnamed.CouponUseClickListener;
import unnamed.CouponCopyClickListener;
import unnamed.CouponLinkClickListener;

/** 
 * 优惠券列表信息
 * 
 */
public class CouponsList extends MSPullListView {
	@SuppressWarnings("unused")
	private final String tag = "CouponsList";
	/**
	 * When true, the footer row's end-of-list text is added visible; when false, the same text is
	 * added hidden.
	 */
	public boolean isEnd = false;

	private View.OnClickListener clickListener; 
	// 回调接口
	CallBack couponsCallBack, useCallBack;
	private MainApplication app;
	String filter = null;
	/**
	 * Set only by the CouponsListActivity constructor; userCoupon, showEmpty and DisShowEmpty all
	 * call through it.
	 */
	private CouponsListActivity activity;
	// 构造函数
	@SuppressWarnings("null")
	public CouponsList(PullToRefreshListView pullToRefreshListView, Activity paramAct, String paramString) {
		super(pullToRefreshListView, 2, paramAct);
		// 赋值
		couponsCallBack = new CouponsListCallBack(this);
		// Both callbacks and app are assigned before initStart() runs, because asyncData hands
		// couponsCallBack and app to Api.
		useCallBack = new CouponUseCallBack2(this);
		// paramAct must be an FLActivity, or this cast throws ClassCastException; its mApp goes to
		// every Api call in asyncData.
		app = ((FLActivity)paramAct).mApp;
		filter = paramString;
		 initStart();
	}

	// 构造函数-1
	public CouponsList(PullToRefreshListView pullToRefreshListView, CouponsListActivity couponsListActivity) {
		super(pullToRefreshListView, 2, couponsListActivity);
		// 赋值
		couponsCallBack = new CouponsListCallBack(this);
		useCallBack = new CouponUseCallBack2(this);
		app=couponsListActivity.mApp;
		activity=(CouponsListActivity)couponsListActivity;
		// 异步初始化
		 initStart();
	}

	// 刷新信息
	public void refresh() {
		// 异步初始化
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// The page size is fixed before the superclass setup runs, and asyncData sends it as the
		// per-page count.
		mPerpage = 10;
		super.ensureUi();
		// One listener instance serves every row; matchListItem passes it to each MSListViewItem
		// it builds.
		clickListener = new CouponsListTagClickListener(this);
	}

	// 匹配每一个列表项
	@Override
	public MSListViewItem matchListItem(Object paramObject, int paramInt) {
		// Returns null for any object that is neither a CouponType nor the string "bottom".
		MSListViewParam msListViewParam = null;
		MSListViewItem msListViewItem = null;
		// 获取优惠券详细信息
		if (paramObject instanceof CouponType) {
			CouponType couponType = (CouponType) paramObject;
			// 生成列表项对象
			 msListViewItem = new MSListViewItem(paramInt, mActivity, R.layout.coupons_list_item, clickListener);
			// 添加子项-优惠券标题
			MSListViewParam msListViewParamtwo = new MSListViewParam(R.id.coupons_list_item_title, couponType.info.title, true);
			msListViewItem.add(msListViewParamtwo);
			// 添加子项-优惠码
			MSListViewParam	msListViewParamthree = new MSListViewParam(R.id.coupons_list_item_number, couponType.code, true);
			msListViewItem.add(msListViewParamthree);
			// 添加子项-优惠券描述
			String time = "领取时间：" + Validate.timeToString3(String.valueOf(couponType.create_time)) + "\n有效时间："
					+ Validate.timeToString3(String.valueOf(couponType.end_time)) + "\n使用说明：" + couponType.intro;
			// The description holds three labelled lines: the received time and the expiry time,
			// both formatted by Validate.timeToString3 from their numeric values, then the usage
			// intro.
			MSListViewParam	msListViewParamfour = new MSListViewParam(R.id.coupons_list_item_desc, time, true);
			msListViewItem.add(msListViewParamfour);
			// 添加子项-优惠券状态是否使用
			MSListViewParam	msListViewParamfive ;
			MSListViewParam msListViewParamsix ;
			MSListViewParam	msListViewParamseven;
			MSListViewParam	msListViewParameight;
			MSListViewParam	msListViewParamnine ;
			// Status 0 means not yet used, and that case splits on expiry; any other status is
			// shown as used, with every action hidden.
			if(couponType.status==0){
				// end_time is compared in seconds: with end_time 1000 and a clock of 1500 s the
				// coupon counts as expired, so only the 已过期 label shows and the confirm, copy and
				// link controls are hidden.
				if(couponType.end_time < System.currentTimeMillis()/1000){
					msListViewParamfive = new MSListViewParam(R.id.couponText, "已过期", true);
					msListViewParamsix = new MSListViewParam(R.id.coupons_list_item_confirm, "确认使用", false);
					msListViewParamseven = new MSListViewParam(R.id.coupons_list_item_copy, "复制优惠码", false);
					msListViewParameight = new MSListViewParam(R.id.coupons_url, "",false);
					msListViewParamnine = new MSListViewParam(R.id.cou_other_text_linearLayout, "",false);
					
				}else{
					// A live coupon shows 未使用 and gets confirm and copy buttons, each with a
					// listener bound to this coupon.
					msListViewParamfive = new MSListViewParam(R.id.couponText, "未使用", true);
					msListViewParamsix = new MSListViewParam(R.id.coupons_list_item_confirm, "确认使用", true);
					msListViewParamsix.setOnclickLinstener(new CouponUseClickListener(this, couponType));
					
					msListViewParamseven = new MSListViewParam(R.id.coupons_list_item_copy, "复制优惠码", true);
					msListViewParamseven.setOnclickLinstener(new CouponCopyClickListener(this, couponType));
					// The link button is shown with a listener only when url has characters;
					// otherwise it is added hidden with empty text.
					if(couponType.url.length()!=0 && !couponType.url.equals("")){
						msListViewParameight = new MSListViewParam(R.id.coupons_url, "使用链接", true);
						msListViewParameight.setOnclickLinstener(new CouponLinkClickListener(this, couponType));
						
					}else{
						msListViewParameight = new MSListViewParam(R.id.coupons_url, "", false);
					}
				}
				
				// 未使用的优惠券（包括已过期）都显示该区域
				msListViewParamnine = new MSListViewParam(R.id.cou_other_text_linearLayout, "",true);
				
			}else{
				
				 msListViewParamfive = new MSListViewParam(R.id.couponText, "已使用", true);
				 msListViewParamsix = new MSListViewParam(R.id.coupons_list_item_confirm, "确认使用", false);
				 msListViewParamseven = new MSListViewParam(R.id.coupons_list_item_copy, "复制优惠码", false);
				 msListViewParameight = new MSListViewParam(R.id.coupons_url, "",false);
				 msListViewParamnine = new MSListViewParam(R.id.cou_other_text_linearLayout, "",false);
			}
			
			// Each branch above assigns all five status-dependent params, so every one of these
			// adds has a value.
			msListViewItem.add(msListViewParamfive);
			msListViewItem.add(msListViewParamsix);
			msListViewItem.add(msListViewParameight);
			msListViewItem.add(msListViewParamseven);
			msListViewItem.add(msListViewParamnine);
		} else {
			// The footer text never changes; isEnd only decides whether it is visible.
			if (paramObject.equals("bottom")) {
				// 生成列表项对象
				msListViewItem = new MSListViewItem(paramInt, mActivity, R.layout.list_item_bottom, clickListener);
				// 生成列表项子项-显示到底部了
				if (isEnd) {
					msListViewParam = new MSListViewParam(R.id.list_item_bottom_txt, "萌萌哒，已经不能再往下看了哦！",true);
				} else {
					msListViewParam = new MSListViewParam(R.id.list_item_bottom_txt, "萌萌哒，已经不能再往下看了哦！", false);
				}
				msListViewItem.add(msListViewParam);
			}
		}
		return msListViewItem;
	}

	// 获取信息
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		// Requests the page held in page with mPerpage as its size; the response is handled by
		// couponsCallBack.
		new Api(couponsCallBack, app).my_coupons(page, mPerpage);
	}
	
	public void userCoupon(int cid){
		// Forwards the coupon id to the activity stored by the CouponsListActivity constructor.
		activity.userCoupon(cid);
	}
	
	public void showEmpty(){
		
		activity.showEmpty();
	}
	public void DisShowEmpty(){
		
		activity.disshowEmpty();
	}
	
}
