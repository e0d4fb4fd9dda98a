/*
 * Lists coupons in two modes chosen by selectMode. With 0, asyncData pages through
 * Api.cashCouponList; with any other value it fetches the coupons for selectedIds through
 * Api.getCashCouponList without paging, and each row gets a select button. OtherCouponsCallBack
 * receives both replies. inGetView binds each Coupon row's image, expiry countdown, status label
 * and button, while matchListItem only picks the layout. The empty-state and disBtn calls forward
 * to OtherCouponsListActivity, which only the longer constructor stores.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.Coupon;
import com.selmerix.chuanmei.type.Suborder;
import com.selmerix.chuanmei.user.OtherCouponsListActivity;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.TearDownTextView;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.ArrayList;

import unnamed.CouponSelectClickListener2;
import unnamed.CouponUseCallBack3;
import unnamed.OtherCouponsCallBack;
import unnamed.OtherCouponsTagClickListener;

public class OtherCouponsList extends MSPullListView
{
	private final String tag = "CouponsList";
	public boolean noMore = false;
	String keyword = null;
	private MainApplication app;
	public ArrayList<Coupon> coupons = null;
	CallBack callBack = new OtherCouponsCallBack(this);
	CallBack callBack2 = new CouponUseCallBack3(this);
	private View.OnClickListener itemClickListener;
	public int selectMode = 0;
	private OtherCouponsListActivity activity;
	String selectedIds;
	/**
	 * maxCount and suborders are set only by the longer constructor and are exposed through public
	 * fields and getData to code outside this class.
	 */
	public int  maxCount;
	public ArrayList<Suborder> suborders;
	boolean loadingShown;
	public OtherCouponsList(PullToRefreshListView mPullListView, Activity activity)
	{
		super(mPullListView, 2, activity);
		app = ((FLActivity) activity).mApp;
		initStart();
	}

	public OtherCouponsList(PullToRefreshListView mPullListView, OtherCouponsListActivity activity, int mode, 
			ArrayList<Suborder> suborders,String ids,int maxcout)
	{
		super(mPullListView,  2, activity);
		app = ((OtherCouponsListActivity) activity).mApp;
		this.activity = activity;
		this.selectedIds = ids;
		this.selectMode = mode;
		this.maxCount = maxcout;
		this.suborders = suborders;
		initStart();
	}

	public void refresh()
	{
		refreshStart();
	}

	@Override
	public void ensureUi()
	{
		this.mPerpage = 10;
		super.ensureUi();
		this.itemClickListener = new OtherCouponsTagClickListener(this);
	}

	@Override
	public void inGetView(View view, int position)
	{
		super.inGetView(view, position);
		if(mDataList.get(position) instanceof Coupon)
		{
			Coupon coupon = (Coupon) mDataList.get(position);
			ImageView imageView = (ImageView) view.findViewById(2131231070);
			TextView textstatus = (TextView) view.findViewById(R.id.fl_goods_item_text_price);
			LinearLayout layout = (LinearLayout)view.findViewById(R.id.fl_btn_layout_couponitem);
			Button button = (Button)view.findViewById(R.id.fl_btn_list_coupon_select);
			TearDownTextView tv_time = null;
			tv_time = (TearDownTextView) view.findViewById(2131230752);
			AsyncImageUtils.setImagePicasso(this.mContext, imageView, coupon.picture,R.drawable.fl_default_100);

			// seconds left until the coupon expires
			Long nowTime =System.currentTimeMillis()/1000;
			// end_time and nowTime are both in seconds. An end_time 3600 past now starts a
			// 3600-second countdown, while zero or less shows the expired text instead.
			long leaveSecond = Long.valueOf(coupon.end_time) - nowTime;
			if(leaveSecond > 0){
				tv_time.StartTearDown(leaveSecond);
			}else{
				
				tv_time.setText("已过期");
			}
			
			// Status 1 keeps the button layout visible. Status 2 and every other value hide it,
			// and any code other than 1 or 2 is labelled as expired.
			if(coupon.status == 1){
				
				textstatus.setText("未使用");
				layout.setVisibility(View.VISIBLE);
			}else if(coupon.status == 2){
				textstatus.setText("已使用");
				layout.setVisibility(View.GONE);
			}else{
				textstatus.setText("已过期");
				layout.setVisibility(View.GONE);
			}
			
			if(selectMode != 0){

				// The selected state is set on every bind because row views are reused. A new
				// listener tied to this coupon and button is attached for the same reason.
				if(coupon.select == 1){
					button.setSelected(true);
				}else{
					button.setSelected(false);
				}
				
				button.setOnClickListener(new CouponSelectClickListener2(this, button,coupon));
				button.setVisibility(View.VISIBLE);
			}else{
				button.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position)
	{
		MSListViewItem item = null;
		if(obj instanceof Coupon)
		{
			item = new MSListViewItem(position, mActivity, R.layout.fl_listview_coupons_item, this.itemClickListener);
		}
		else if(obj.equals("bottom"))
		{
			item = new MSListViewItem(position, mActivity, R.layout.fl_list_view_no_more_item, this.itemClickListener);
			MSListViewParam param;
			if(noMore)
			{
				param = new MSListViewParam(R.id.no_more_text, "萌萌哒，已经不能再往下看了哦！", true);
			}
			else
			{
				param = new MSListViewParam(R.id.no_more_text, "萌萌哒，已经不能再往下看了哦！", false);
			}
			item.add(param);
		}
		return item;
	}

	@Override
	public void asyncData()
	{
		// loadingShown limits the loading layout to the first request of this instance, so later
		// pages and refreshes load without it.
		if(!loadingShown){
		
			((FLActivity) mActivity).showLoadingLayout("努力加载……");
			loadingShown = true;
		}
		// In select mode page and mPerpage are not sent, and the request carries only selectedIds.
		if(selectMode != 0){
			Api api = new Api(callBack, app);
			api.getCashCouponList(selectedIds);
			
		}else{
			
			Api api = new Api(callBack, app);
			api.cashCouponList(this.page, this.mPerpage);
		}
		
	}

	public ArrayList<Suborder> getData(){
		return suborders;
	}
	public void showEmpty(String tp)
	{
		activity.showEmpty(tp);
	}

	public void DisShowEmpty()
	{
		activity.disshowEmpty();
	}
	
	public void disBtn(){
		activity.disBtn();
	}
}
