/*
 * Shows the goods of one event. On creation it reads the target from the launching Intent,
 * disables both navigation buttons behind a loading layout, and requests the activity details
 * through Api with detailCallBack. The callback classes, click listeners and login receiver are
 * built around this activity and reach it through its public fields and the static view getters.
 * The login receiver is registered in onCreate and unregistered in onDestroy, where the image
 * cache is also cleared.
 */
package com.selmerix.chuanmei.event;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.EventGoodsList;
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.EventGoodsDetailCallBack;
import unnamed.EventGoodsFavCallBack;
import unnamed.EventGoodsLoginReceiver;
import unnamed.EventGoodsNextClick;
import unnamed.EventGoodsPrevClick;
import unnamed.EventGoodsShareClick;

/**
 * 活动商品详情
 */
public class EventGoodsViewActivity extends FLActivity {
	
	
	private PullToRefreshListView listView;
	private TextView titleView;
	private ImageButton nextButton;
	private ImageButton prevButton;
	private Button shareButton;
	
	public EventGoodsList goodsList;
	
	/**
	 * Filled from the parcelable "hotRecommendType" extra; needed only when the "id" extra is 0 or
	 * missing.
	 */
	public HotRecommendType recommendItem;
	public int activityId;
	/**
	 * The "type" extra, defaulting to 0; stored here for other code and not read in this class.
	 */
	public int goodsType;
	public FavResponse favResponse;
	public HotRecommendType relatedItem;
	
	public CallBack detailCallBack = new EventGoodsDetailCallBack(this);
	public CallBack favCallBack = new EventGoodsFavCallBack(this);
	
	//广播
	private BroadcastReceiver loginReceiver;

	/**
	 * linkUiVar runs first so the listeners in bindListener and the button changes in ensureUi act
	 * on views that exist.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_event_goods_view);
		linkUiVar();
		bindListener();
		ensureUi();
		loginReceiver = new EventGoodsLoginReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selmerix.user.login");
        registerReceiver(loginReceiver, filter);
	}

	@Override
	public void linkUiVar() {
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		titleView = (TextView) findViewById(R.id.title_tv);
		nextButton = (ImageButton) findViewById(2131230760);
		shareButton = (Button) findViewById(R.id.bt_menu);
		prevButton = (ImageButton) findViewById(2131230759);
		
	}

	@Override
	public void bindListener() {
		shareButton.setOnClickListener(new EventGoodsShareClick(this));
		prevButton.setOnClickListener(new EventGoodsPrevClick(this));
		nextButton.setOnClickListener(new EventGoodsNextClick(this));
	}



	/**
	 * Unregisters the receiver from onCreate and clears AsyncImageUtils's cache for this context
	 * when the screen is destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(loginReceiver);
		AsyncImageUtils.clearCache(mContext);
		System.gc();
	}

	@Override
	public void ensureUi() {
		
		// Both navigation buttons start disabled and the loading layout is shown before any
		// request is made.
		nextButton.setEnabled(false);
		prevButton.setEnabled(false);

		showLoadingLayout("努力加载中...");

		Intent itn = getIntent();
		recommendItem = itn.getParcelableExtra("hotRecommendType");
		activityId = itn.getIntExtra("id",0);
		goodsType = itn.getIntExtra("type",0);
		// A nonzero "id" extra is used directly. Otherwise recommendItem.activity_id is used if
		// nonzero, else recommendItem.id; for example, no "id" extra and activity_id 12 requests
		// activity_info(12). The "hotRecommendType" extra must then be present.
		if(activityId != 0){
			
			Api itnapi = new Api(detailCallBack, mApp);
			itnapi.activity_info(activityId);
		}else{
			
			if(recommendItem.activity_id != 0){
				Api itnapi = new Api(detailCallBack, mApp);
				itnapi.activity_info(recommendItem.activity_id);
			}else{			
			Api itnapi = new Api(detailCallBack, mApp);
			itnapi.activity_info(recommendItem.id);
			}
		}
	}

	/**
	 * These static accessors let outside code holding this activity read its private views.
	 */
	public static PullToRefreshListView getListView(
			EventGoodsViewActivity fLActivity) {
		return fLActivity.listView;
	}

	public static TextView getTitleView(EventGoodsViewActivity eventGoodsViewActivity) {
		return eventGoodsViewActivity.titleView;
	}

	public static ImageButton getPrevButton(
			EventGoodsViewActivity eventGoodsViewActivity) {
		return eventGoodsViewActivity.prevButton;
	}

	public static ImageButton getNextButton(
			EventGoodsViewActivity eventGoodsViewActivity) {
		return eventGoodsViewActivity.nextButton;
	}

}
