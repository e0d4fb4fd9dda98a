/*
 * Drives the home tab's pull-to-refresh list: asyncData() asks Api.get_index for one page for the
 * current searchId and hands it HomeListCallBack, built around this list, as the callback. Entries
 * in mDataList are either the marker strings "title" and "bottom" or GoodsType2, Coupon and
 * HotRecommendType objects. For each entry, matchListItem() picks a layout and inGetView() then
 * binds that row's views and click listeners. Both methods read homeData, so it must be assigned
 * before a title, coupon or hot-recommend row is matched or bound.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.tab.TabHomeActivity2;
import com.selmerix.chuanmei.type.Coupon;
import com.selmerix.chuanmei.type.GoodsType2;
import com.selmerix.chuanmei.type.HomeType;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.BannerLayout;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.TearDownTextView;
import com.zalritor.api.CallBack;
import com.zalritor.utils.MsStringUtils;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.ArrayList;

import unnamed.HomeListCallBack;
import unnamed.HomeTagClickListener;
import unnamed.HomeListTypeFiveClickListener;
import unnamed.HomeKillClickListener;
import unnamed.HomeListTypeTwoClickListener;
import unnamed.HomeListTypeFourClickListener;
import unnamed.HomeListTypeThreeClickListener;
import unnamed.HomeGoodsClickListener;
import unnamed.HomeCouponClickListener;
import unnamed.HomeItemClickListener;

public class TabhomeList extends MSPullListView {
	
	//DEBUG
	private final String logTag = "TabhomeList";
	
	
	public ArrayList<GoodsType2> items;
	
	/**
	 * Read when the "bottom" row is matched; the label text is the same either way and only the
	 * flag passed with it follows this value.
	 */
	public boolean noMoreData = false;
	
	private View.OnClickListener itemClickListener;
	private MainApplication app;
	/**
	 * Created during field initialisation, so it exists before either constructor body runs, and
	 * every request from asyncData() reuses this one instance.
	 */
	CallBack callBack = new HomeListCallBack(this);
	TabHomeActivity2 activity;
	String searchId;
	String searchKey = null;
	
	/**
	 * Supplies the banner's advertisement data and the coupon_list and hot lists that
	 * matchListItem() checks.
	 */
	public HomeType homeData;
	
	
	/**
	 * Keeps the activity's MainApplication for Api calls, the activity and the starting searchId,
	 * all assigned before initStart() is called.
	 */
	public TabhomeList(PullToRefreshListView pullToRefreshListView, TabHomeActivity2 activity, String searchId) {
		super(pullToRefreshListView, 2, activity);
		app = activity.mApp;
		this.searchId = searchId;
		this.activity=activity;
		initStart();
	}
	
	/**
	 * Replaces the id that asyncData() sends to get_index and reloads through refreshStart(), so
	 * the next request uses the new id.
	 */
	public void searchbyid(String id){
		searchId = id;
		this.refreshStart();
	}
	
	public void refresh() {
		refreshStart();
		
	}

	/**
	 * Variant for any FLActivity: the cast throws ClassCastException for other activities, and
	 * activity and searchId stay null, so get_index receives a null id.
	 */
	public TabhomeList(PullToRefreshListView pullToRefreshListView, Activity activity) {
		super(pullToRefreshListView, 2, activity);
		app = ((FLActivity) activity).mApp;
		initStart();
	}
	
	@Override
	public void ensureUi() {
		// Assigned before super.ensureUi() so the value is already 10 when the base method runs;
		// asyncData() sets it again for each page.
		mPerpage = 10;
		super.ensureUi();
		
		// One shared listener, passed to every MSListViewItem that matchListItem() builds.
		itemClickListener = new HomeTagClickListener(this);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void inGetView(View convertView, int inx) {
		// Binds the row at inx according to its entry in mDataList; the branches mirror
		// matchListItem(), which chose the layout whose view ids are looked up here.
		if (mDataList.get(inx).equals("title")) {
			
			BannerLayout bannerLayout = (BannerLayout) convertView.findViewById(R.id.bannerlayout);
				
			
			// The banner height keeps a 136:320 ratio to the screen width, multiplying before the
			// integer division so precision is not lost; a width of 720 gives 720*136/320 = 306.
			int width = (int) ((FLActivity) mActivity).getWidth();
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,  width*136/320);
			bannerLayout.setLayoutParams(params);
			
			bannerLayout.update(mActivity);
			
			bannerLayout.refresh(homeData.advertisement);
			
			Button jiulan, shaoli, qingxi, jiankang, qita;
			
			jiulan = (Button)convertView.findViewById(R.id.jiulan);
			shaoli = (Button)convertView.findViewById(R.id.shaoli);
			qingxi = (Button)convertView.findViewById(R.id.qingxi);
			jiankang= (Button)convertView.findViewById(R.id.jiankang);
			qita= (Button)convertView.findViewById(R.id.qita);
			
			// Each of the five category buttons gets a new listener bound to this list every time
			// the title row is bound.
			qita.setOnClickListener(new HomeListTypeFiveClickListener(this));
			jiulan.setOnClickListener(new HomeKillClickListener(this));
			shaoli.setOnClickListener(new HomeListTypeTwoClickListener(this));
			jiankang.setOnClickListener(new HomeListTypeFourClickListener(this));
			qingxi.setOnClickListener(new HomeListTypeThreeClickListener(this));
			
			
		} else if (mDataList.get(inx) instanceof GoodsType2) {
			
			GoodsType2 item = (GoodsType2) mDataList.get(inx);
			
			ImageView itemImg = (ImageView) convertView.findViewById(R.id.item_image);
			TextView titleView = (TextView) convertView.findViewById(R.id.title);
			TextView subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			TextView shopPriceView = (TextView) convertView.findViewById(R.id.shop_price);
			TextView savePriceView = (TextView) convertView.findViewById(R.id.saved_price);
			TextView currentPriceView = (TextView) convertView.findViewById(R.id.current_price);
			LinearLayout itemClick = (LinearLayout) convertView.findViewById(R.id.click_item);
			
			titleView.setText(item.title);
			// A null or empty subtitle is replaced by two spaces rather than an empty string.
			if (item.subtitle != null && item.subtitle.length() > 0) {
				subtitleView.setText(item.subtitle);
			} else {
				subtitleView.setText("  ");
			}
			shopPriceView.setText(item.shop_price);
			// setPaintFlags replaces all paint flags with strike-through alone, marking shop_price
			// as the old price.
			shopPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			currentPriceView.setText("￥" + item.current_price);
			// The saving is shop_price minus current_price, both parsed with str2double; "99.00"
			// and "79.50" give 19.5, which formatDouble then formats before the surrounding text
			// is added.
			savePriceView.setText("节省" + MsStringUtils.formatDouble(
					MsStringUtils.str2double(item.shop_price) - MsStringUtils.str2double(item.current_price)) + "元");
			
			itemClick.setOnClickListener(new HomeGoodsClickListener(this, item));
			
			// images holds comma-separated URLs and only the first is shown; when images is null,
			// a null URL is passed together with items_default_thumb.
			String[] img = null;
			if (item.images != null) img = item.images.split(",");
			AsyncImageUtils.setImagePicasso(mContext, itemImg, img != null ? img[0] : null, R.drawable.items_default_thumb);
			
		} else if (mDataList.get(inx) instanceof Coupon) {
			
			Coupon item = (Coupon) mDataList.get(inx);
			
			ImageView couponImg = (ImageView) convertView.findViewById(R.id.coupon_image);
			TextView timeView = (TextView) convertView.findViewById(R.id.end_time);
			TearDownTextView countDownView = (TearDownTextView) convertView.findViewById(R.id.time_tv);
			
			AsyncImageUtils.setImagePicasso(mContext, couponImg, item.picture, R.drawable.loading_pic);
			// Both values are in seconds, since currentTimeMillis is divided by 1000 to match
			// end_time; an end_time 1000 seconds ahead starts a 1000-second countdown, while a
			// difference of zero or less shows the ended text instead.
			Long lcurrentTimeMillis = System.currentTimeMillis()/1000;
			Long lEndTime = Long.valueOf(item.end_time);
			//倒计时
			Long timeTDCount = lEndTime-lcurrentTimeMillis;
			if(timeTDCount>0){
				countDownView.StartTearDown(timeTDCount);
			}else{
				countDownView.setText("已结束");
			}
			
			timeView.setText("结束时间："+Validate.timeToString2(""+item.end_time));
			couponImg.setOnClickListener(new HomeCouponClickListener(this, item));
			
		} else if (mDataList.get(inx) instanceof HotRecommendType) {
			
			HotRecommendType item = (HotRecommendType) mDataList.get(inx);
			
			ImageView couponImg = (ImageView) convertView.findViewById(R.id.coupon_image);
			TearDownTextView countDownView = (TearDownTextView) convertView.findViewById(R.id.time_tv);
			TextView timeView = (TextView) convertView.findViewById(R.id.end_time);
			TextView tagView = (TextView) convertView.findViewById(R.id.tag_tv);
			LinearLayout itemClick = (LinearLayout) convertView.findViewById(R.id.click_item);
			
			AsyncImageUtils.setImagePicasso(mContext, couponImg, item.picture, R.drawable.loading_pic);
			Long lcurrentTimeMillis = System.currentTimeMillis()/1000;
			// Here end_time is cast straight to long; the two conditions are complements, so
			// exactly one of the countdown or the ended text is set, and equal times count as
			// ended.
			Long lEndTime = (long) item.end_time;
			//倒计时
			if(lEndTime>lcurrentTimeMillis){
				Long timeTDCount = lEndTime-lcurrentTimeMillis;
				countDownView.StartTearDown(timeTDCount);
			}else if(lEndTime<=lcurrentTimeMillis){
				countDownView.setText("已结束");
			}
			timeView.setText(item.title);
			tagView.setText( item.tag);
			itemClick.setOnClickListener(new HomeItemClickListener(this, item));
		}

	}
	
	/**
	 * Chooses the layout for one value from mDataList: "title" and "bottom" are matched as strings
	 * and the rest by class, and a value that fits no branch returns null.
	 */
	@Override
	public MSListViewItem matchListItem(@SuppressWarnings("rawtypes") Object value, int inx) {
		
		MSListViewItem item = null;
		if (value.equals("title")) {
			
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.layout_tabhome_title_list,
					itemClickListener
			);
		} else if (value instanceof GoodsType2) {
			
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.layout_goods_list,
					itemClickListener
			);
			
		} else if (value instanceof Coupon) {
			
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.layout_list_coupon,
					itemClickListener
			);
			
			// The flag on click_item is true only while homeData.coupon_list is non-empty, so
			// homeData must already be set when a coupon row is matched.
			if (homeData.coupon_list != null && homeData.coupon_list.size() > 0) {
				item.add(new MSListViewParam(R.id.click_item, "", true));
			} else {
				item.add(new MSListViewParam(R.id.click_item, "", false));
			}
			
		} else if (value instanceof HotRecommendType) {
			
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.layout_list_hotrecommend,
					itemClickListener
			);
			
			// Same rule, checked against homeData.hot.
			if (homeData.hot != null && homeData.hot.size() > 0) {
				item.add(new MSListViewParam(R.id.click_item, "", true));
			} else {
				item.add(new MSListViewParam(R.id.click_item, "", false));
			}
			
		}
		
		else if (value.equals("bottom")) {
			
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.common_bottom_layout,
					itemClickListener
			);
			
			if (noMoreData) {
				item.add(new MSListViewParam(R.id.bottom_label, "萌萌哒，已经不能再往下看了哦！", true));
			} else {
				item.add(new MSListViewParam(R.id.bottom_label, "萌萌哒，已经不能再往下看了哦！", false));
			}
		}

		return item;
	}
	
	
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		// The first page asks for 10 items and every later page for 5, so pages 1, 2 and 3 request
		// 10, 5 and 5 entries.
		if (page == 1) {
			mPerpage = 10;
		} else {
			mPerpage = 5;
		}
		new Api(this.callBack, app).get_index(searchId,page, mPerpage);
		
	}


}
