/*
 * Shows locally stored event browsing history, ten entries per page. asyncData reads a page
 * straight from DBHistory and clears or appends to the row lists depending on actionType. It then
 * adds a "bottom" marker and finishes the pull header and loading layout itself, with no callback
 * involved. matchListItem builds each HotRecommendType row with a live countdown to its end time.
 * Once the row view exists, inGetView loads its picture.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.db.DBHistory;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.utils.CountDownType;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.ArrayList;

import unnamed.HisEventTagListener;
import unnamed.HisEventCountDownType;
import unnamed.HisEventClickListener;

public class HisEventList extends MSPullListView {

	private MainApplication app;
	private final String tag = "FavEventList";
	
	/**
	 * 是否已经没有可以加载的数据
	 */
	boolean noMoreData = false;
	
	String keyword = null;

	public HisEventList(PullToRefreshListView xListView, Activity mActivity) {
		super(xListView, 2, mActivity);
		this.app = ((FLActivity) mActivity).mApp;
		this.initStart();
	}
	
	public HisEventList(PullToRefreshListView xListView, Activity mActivity,String keyword){
		super(xListView, 2, mActivity);
		this.app = ((FLActivity) mActivity).mApp;
		this.keyword = keyword;
		this.initStart();
	}
	
	public void refresh() {
		this.refreshStart();
	}

	@Override
	public void ensureUi() {	
		
		//设置
		mPerpage = 10;
		
		//调用父类
		super.ensureUi();
		clickListener = new HisEventTagListener(this);
	}
	
	@Override
	public void inGetView(View Item, int position) {
		// Pictures load only for event rows whose layout contains rl_hot_rec; the bottom row is
		// skipped.
		if(mDataList.get(position) instanceof HotRecommendType){
			HotRecommendType hrt = (HotRecommendType) mDataList.get(position);
			
			RelativeLayout rl = (RelativeLayout) Item.findViewById(R.id.rl_hot_rec);
			if(rl != null){
				ImageView am_imageview = (ImageView) Item.findViewById(R.id.am_imageview);
				AsyncImageUtils.setImagePicasso(mContext, am_imageview,
						hrt.picture, 2130837597);
			}
			
		}
	}

	@Override
	public MSListViewItem matchListItem(Object type, int position) {
		MSListViewItem lvi = null;
		
		
		if(type instanceof HotRecommendType){
			HotRecommendType hr = (HotRecommendType) type;
			//arraylist_item
			lvi = new MSListViewItem(position, mActivity,
					R.layout.arraylist_items, clickListener);			
			lvi.add(new MSListViewParam(R.id.am_title, hr.title,true));
			lvi.add(new MSListViewParam(R.id.discription, hr.tag,true));
			// Remaining time in seconds is end_time minus the current Unix time. For example, an
			// event ending 5000 seconds from now starts its countdown at "5000".
			Long t = System.currentTimeMillis()/1000;
			Long txts =  Long.valueOf(hr.end_time)-t;
			MSListViewParam LeftTimeP =new MSListViewParam(R.id.LeftTime, new StringBuilder(String.valueOf(txts)).toString(), true);
		    // HisEventCountDownType receives this list, and its interval and finish text are set
		    // before setCountDown attaches it to the time parameter.
		    CountDownType ctt = new HisEventCountDownType(this);
		    ctt.countDownFinishString = "活动已结束";
		    ctt.countDownInterval = 60L;
			LeftTimeP.setCountDown(true, ctt);
			lvi.add(LeftTimeP);
			// A full-row control carries HisEventClickListener for this row's entry.
			MSListViewParam arraylist_item = new MSListViewParam(2131230871, "", true);
			arraylist_item.setOnclickLinstener(new HisEventClickListener(this,hr));
			lvi.add(arraylist_item);
	    }else if( type.equals("bottom")){
			//底部
			lvi = new MSListViewItem(position, mActivity,
					R.layout.list_goods_items_bottom, clickListener);
			
			MSListViewParam goodsListP =null;
			// The end-of-list text is always set; noMoreData, which asyncData sets for short
			// pages, decides only its flag.
			if (noMoreData) {
				goodsListP =new MSListViewParam(R.id.goods_list,
						"萌萌哒，已经不能再往下看了哦！", true);
			}else {
				goodsListP =new MSListViewParam(R.id.goods_list,
						"萌萌哒，已经不能再往下看了哦！", false);
			}
			lvi.add(goodsListP);
		}
		return lvi;
	}
	/**
	 * 点击监听器
	 */
	private View.OnClickListener clickListener;


	/**
	 * The offset is (page − 1) × mPerpage, so page 3 reads entries 20 to 29. Because the data is
	 * read directly, this method itself resets the pull header and hides the loading layout once
	 * the lists are updated.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void asyncData() {
		// 设置页面为加载状态
				((FLActivity) mActivity).showLoadingLayout("努力加载……");

				// 查询新数据
				DBHistory hs = new DBHistory(
						mContext);			
				// 获取数据
				ArrayList<HotRecommendType> sflt = hs.getItems(
						(this.page - 1) * this.mPerpage, this.mPerpage);
				// 清空当前数据
				switch (actionType) {
				// actionType 1 and 2 clear both lists and fall through to the append step; 3 only
				// appends. Any other value leaves the lists unchanged.
				case 1:
				case 2:
					mLVIsList.clear();
					mDataList.clear();
				case 3:
					// 将新的数据加入UI列表
					if (sflt != null) {

						mDataList.addAll(sflt);

						// Fewer than ten entries means the history is exhausted. The bottom marker
						// is added after every non-null page, including an empty one.
						if(sflt.size() < 10 && sflt.size() >= 0){
							noMoreData = true;
						}
						// 加入列表底部条目
						mDataList.add("bottom");

						

					}

				default:
				}

				// 判断是否加载了完整的一页
				if (sflt != null && sflt.size() >= this.mPerpage) {
					// 最后一个条目为加载更多
					this.setMorePage(true);
					//设置没有更多数据为false
					noMoreData = false;
				} else {
					// Anything short of a full page, including a null result, turns more-page
					// loading off. A full page turns it on and clears any noMoreData left from an
					// earlier page.
					this.setMorePage(false);
				}

				// 下拉刷新头部复位
				this.setFinish();

				//取消加载动画
				((FLActivity) mActivity).dismissLoadingLayout();
			}

}
