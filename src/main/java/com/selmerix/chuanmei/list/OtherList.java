/*
 * Loads a category's activities one page at a time through Api.categoryActivityList and shows them
 * in a pull-to-refresh list. Replies go to OtherListCallBack2, which is given this list. The
 * list's data holds a "title" marker string, HotRecommendType items and a "bottom" marker string.
 * matchListItem picks a layout for each of these, and inGetView fills the banner and activity
 * rows. Only the third constructor sets listActivity, categoryId, activityType and bannerList,
 * which inGetView and asyncData read.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.other.OtherListActivity;
import com.selmerix.chuanmei.type.HomeBanner;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.BannerLayout;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.TearDownTextView;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.ArrayList;

import unnamed.OtherListCallBack2;
import unnamed.OtherListTagClickListener;
import unnamed.OtherListItemClickListener;

public class OtherList extends MSPullListView {

	private final String logTag = "OtherList";

	private MainApplication app;
	private View.OnClickListener clickListener;

	public boolean reachedEnd = false;

	String category = null;
	public int activityType;
	String categoryId;
	
	double maxPrice = 0, minPrice = 0;
	
	public ArrayList<HotRecommendType> recommendList = null;
	
	ArrayList<HomeBanner> bannerList = null;

	/**
	 * Built as a field initializer, so the callback holds this list before any constructor body
	 * runs or initStart is called.
	 */
	CallBack dataCallBack = new OtherListCallBack2(this);

	public OtherList(PullToRefreshListView inListView, Activity inContext) {
		super(inListView,2,inContext);
		app = ((FLActivity) inContext).mApp;
		
		initStart();
	}
	
	public OtherList(PullToRefreshListView inListView, Activity inContext, String category) {
		super(inListView,2,inContext);
		app = ((FLActivity) inContext).mApp;
		this.category = category;
		
		// category is assigned before initStart, which is the last step of every constructor, so
		// anything initStart starts already sees it.
		initStart();
	}
	
	OtherListActivity listActivity;
	public OtherList(PullToRefreshListView inListView,OtherListActivity inContext,String categoryId,int type, ArrayList<HomeBanner> bannerList) {
		super(inListView,2,inContext);
		app = inContext.mApp;
		
		this.listActivity = inContext;
		this.categoryId = categoryId;
		this.activityType = type;
		this.bannerList = bannerList;
		// All four fields are set before initStart so the first load can send categoryId and
		// activityType and the banner row can find bannerList.
		initStart();
	}

	public void refresh() {
		this.refreshStart();
	}

	@Override
	public void ensureUi() {
		// The page size must be set before super.ensureUi(), and asyncData later sends it as the
		// per-page count.
		mPerpage = 10;

		super.ensureUi();
		// Created after the base setup; matchListItem passes this one listener to every row it
		// builds.
		clickListener = new OtherListTagClickListener(this);
	}

	@Override
	public void inGetView(View inView, int position) {
		super.inGetView(inView, position);

		// The header row is the literal string "title" in mDataList. An activity object never
		// equals it, so it falls through to the instanceof check.
		if (mDataList.get(position).equals("title")) {
			BannerLayout bannerLayout = (BannerLayout) inView.findViewById(R.id.bannerLayout);
			// The banner height keeps a 320:136 ratio to the screen width using integer math. For
			// example, width 720 gives 720*136/320 = 306 px.
			if(bannerList.size() > 0){
				
				int screenWidth = ((FLActivity) this.mActivity).getWidth();
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, screenWidth * 136 / 320);
				bannerLayout.setLayoutParams(params);
				
				bannerLayout.update(this.mActivity);
				bannerLayout.refresh(bannerList);
			}else {
				// With no banners the header row is hidden rather than left empty.
				bannerLayout.setVisibility(View.GONE);
			}
		} else if (mDataList.get(position) instanceof HotRecommendType) {
			HotRecommendType hotRecommendType = (HotRecommendType) mDataList.get(position);
			RelativeLayout background = (RelativeLayout) inView.findViewById(R.id.background);
			ImageView imageView = (ImageView) inView.findViewById(R.id.pictureImageView);
			TextView titleTextView = (TextView) inView.findViewById(R.id.titleTextView);
			TextView disTitleTextView = (TextView) inView.findViewById(R.id.disTitleTextView);
			TearDownTextView deadLineTearDownTextView = (TearDownTextView) inView.findViewById(R.id.timeTextView);
			
			AsyncImageUtils.setImagePicasso(mContext, imageView, hotRecommendType.picture, R.drawable.default_image);
			titleTextView.setText(hotRecommendType.title);
			disTitleTextView.setText(hotRecommendType.tag);
			
				// end_time must be a decimal string of Unix seconds, so the current time is turned
				// from milliseconds into seconds before the two are subtracted.
				Long currentTimeLong = System.currentTimeMillis() / 1000;
				long deadLineTimeLong = Long.valueOf(hotRecommendType.end_time) - currentTimeLong;
				// The time left is a number of seconds. For example, end_time "1000500" at
				// now=1000000 starts a 500-second countdown, and anything at or below 0 shows the
				// ended text.
				if (deadLineTimeLong > 0){
					deadLineTearDownTextView.StartTearDown(deadLineTimeLong);
				} else {
					deadLineTearDownTextView.setText("已结束");
				}
			
			// Each image gets its own listener bound to this row's item, so a tap knows which
			// activity was chosen.
			imageView.setOnClickListener(new OtherListItemClickListener(this, hotRecommendType));
			
			// Each card is square to the width at a 320:128 ratio. For example, a width of 1080
			// gives 1080*128/320 = 432 px.
			int screenWidth = listActivity.getWidth();
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenWidth * 128 / 320);
			background.setLayoutParams(params);
		}
	}

	@Override
	public MSListViewItem matchListItem(Object inObject, int position) {
		MSListViewItem li = null;

		// Any object that is not the title marker, an activity or the bottom marker gets null
		// back.
		if (inObject.equals("title")) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_other_fragment_top, clickListener);
		} else if (inObject instanceof HotRecommendType) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_other_fragment_hot_recommend_list, clickListener);
		} else if (inObject.equals("bottom")) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_bottom, clickListener);
			// Only the boolean argument follows reachedEnd; the footer text is the same in both
			// branches.
			if (reachedEnd) {
				li.add(new MSListViewParam(R.id.bottomTextView, "萌萌哒，已经不能再往下看了哦！", true));
			} else {
				li.add(new MSListViewParam(R.id.bottomTextView, "萌萌哒，已经不能再往下看了哦！", false));
			}
		}

		return li;
	}
	
	@Override
	public void asyncData() {
		((FLActivity) this.mActivity).showLoadingLayout("努力加载……");
		
		// A new Api is made for each load, and all of them share the one callback. page is taken
		// from the base class.
		Api api = new Api(dataCallBack, app);
		api.categoryActivityList(categoryId, activityType, page, mPerpage);
			
	}	
	
}
