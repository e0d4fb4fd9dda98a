/*
 * Shows the user's collected events as a paged pull-to-refresh list. asyncData shows a loading
 * layout and asks Api.my_activity_collect for the current page of ten, with the reply going to the
 * callback built around this list. matchListItem turns each HotRecommendType into a row with a
 * title, a tag, a countdown to end_time and a button whose listener gets the record. It also
 * builds an end-of-list row for "bottom", and inGetView later loads the picture into each built
 * event view.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.utils.CountDownType;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.FavEventListCallBack;
import unnamed.FavEventTagClickListener;
import unnamed.FavEventCountDown;
import unnamed.FavEventItemClickListener;

/**
 * 我收藏的活动列表
 * 
 *
 */
public class FavEventList extends MSPullListView{
	//标记
	private final String tag = "FavEventList";
	//列表项点击监听器
	private View.OnClickListener itemClickListener;
	//回调对象
	public CallBack dataCallBack;
	//是否已到达底部
	public boolean bottomReached = false;
	//APP
	private MainApplication app;

	public static MainApplication getApp(FavEventList list) {
		return list.app;
	}
	//关键字
	String keyword = null;
	
	/**
	 * Both constructors get mApp through a cast to FLActivity and create the callback before
	 * initStart; the second one also stores keyword.
	 */
	public FavEventList(PullToRefreshListView pullListView, Activity activity) {
		super(pullListView, 2, activity);
		dataCallBack = new FavEventListCallBack(this);
		app = ((FLActivity) activity).mApp;
		initStart();
	}
	
	public FavEventList(PullToRefreshListView pullListView, final Activity activity, String keyword) {
		super(pullListView, 2, activity);
		dataCallBack = new FavEventListCallBack(this);
		app = ((FLActivity) activity).mApp;
		this.keyword = keyword;
		initStart();
	}
	
	//刷新
	public void refresh()
	{
		refreshStart();
	}
	
	@Override
	public void ensureUi() {
		//每页加载数量
		mPerpage = 10;
		super.ensureUi();
		itemClickListener = new FavEventTagClickListener(this);
	}

	@Override
	public void inGetView(View convertView, int position)
	{
		// The picture is loaded here on the built view rather than through a param; this runs only
		// for HotRecommendType rows whose view contains the top layout, and it uses a fixed
		// resource id as the fallback image.
		if (mDataList.get(position) instanceof HotRecommendType) {
			HotRecommendType mHotRecommendType = (HotRecommendType)mDataList.get(position);
			if ((RelativeLayout)convertView.findViewById(R.id.item_hotrecommend_top) != null) {
				ImageView mImageView_item_hotrecommend_top = (ImageView)convertView.findViewById(R.id.item_hotrecommend_top_img);
				AsyncImageUtils.setImagePicasso(mContext, mImageView_item_hotrecommend_top, mHotRecommendType.picture, 2130837597);
			}
		}
	}

	@Override
	public MSListViewItem matchListItem(Object object, int position)
	{
		MSListViewItem item = null;
		if (object instanceof HotRecommendType) {
			HotRecommendType hotRecommendType = (HotRecommendType)object;
			item = new MSListViewItem(position, mActivity, R.layout.item_list_hotevents, itemClickListener);
			item.add(new MSListViewParam(R.id.item_event_activity_title, hotRecommendType.title, true));
			item.add(new MSListViewParam(R.id.item_event_activity_tag, hotRecommendType.tag, true));
			// end_time is treated as seconds, like nowtime, so time is the number of seconds left;
			// e.g. an end_time 3600 past now gives "3600", and a past end_time gives a negative
			// value. Long.valueOf throws if end_time is not numeric.
			long nowtime = System.currentTimeMillis()/1000;
			long time = Long.valueOf(hotRecommendType.end_time) - nowtime;
			MSListViewParam mMSListViewParam = new MSListViewParam(R.id.item_event_activity_end_time, time+"", true);
			// A new countdown object is made per row and attached to the end-time param, supplying
			// the text shown when the count runs out and an interval of 60.
			CountDownType mCountDownType = new FavEventCountDown(this);
			mCountDownType.countDownFinishString = "活动已结束";
			mCountDownType.countDownInterval = 60;
			mMSListViewParam.setCountDown(true, mCountDownType);
			item.add(mMSListViewParam);
			MSListViewParam mMSListViewParam2 = new MSListViewParam(R.id.item_hotevents_imgbtn, "", true);
			mMSListViewParam2.setOnclickLinstener(new FavEventItemClickListener(this,hotRecommendType));
			item.add(mMSListViewParam2);
		}else if (object.equals("bottom")){
			//底部样式
			item = new MSListViewItem(position, mActivity, R.layout.item_list_bottom, itemClickListener);
			if(bottomReached){
				item.add(new MSListViewParam(R.id.item_list_bottom_text,"萌萌哒，已经不能再往下看了哦！", true));
			}else{
				item.add(new MSListViewParam(R.id.item_list_bottom_text,"萌萌哒，已经不能再往下看了哦！", false));
			}
		}
		return item;
	}

	@Override
	public void asyncData() {
		((FLActivity)mActivity).showLoadingLayout("努力加载……");
		// Each call builds a new Api bound to dataCallBack and requests page number page with
		// mPerpage items; the reply goes to that callback.
		Api api = new Api(dataCallBack, app);
		//设置参数
		api.my_activity_collect(page, mPerpage);
	}
}
