/*
 * Shows the user's collected shops as a paged pull-to-refresh list. asyncData shows a loading
 * layout and requests the current page of ten through Api.my_supplier_collect, sending the reply
 * to dataCallBack. matchListItem turns each ShopCategory into a row with the shop title and a
 * button whose listener gets the shop. inGetView afterwards loads the logo into each built shop
 * view, and the "bottom" marker becomes an end-of-list row shown once bottomReached is true.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.ShopCategory;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.FavShopTagListener;
import unnamed.FavShopItemClickListener;
import unnamed.FavShopListCallBack;

/**
 * 
 * 收藏的店铺列表
 * 
 *
 */
public class FavShopList extends MSPullListView{
	//标记
	private final String tag = "FavShopList";
	//列表项点击监听器
	private View.OnClickListener itemClickListener;
	//店铺列表回调对象
	public CallBack dataCallBack;
	//是否到达底部
	public boolean bottomReached = false;
	//APP
	private MainApplication app;

	public static MainApplication getApp(FavShopList list) {
		return list.app;
	}
	//关键字
	String keyword = null;
	
	/**
	 * Both constructors set dataCallBack and app before initStart, since asyncData passes them to
	 * Api; the second one also stores keyword.
	 */
	public FavShopList(PullToRefreshListView pullListView, Activity activity) {
		super(pullListView, 2, activity);
		dataCallBack = new FavShopListCallBack(this);
		app = ((FLActivity) activity).mApp;
		initStart();
	}
	
	public FavShopList(PullToRefreshListView pullListView, final Activity activity, String keyword) {
		super(pullListView, 2, activity);
		dataCallBack = new FavShopListCallBack(this);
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
		itemClickListener = new FavShopTagListener(this);
	}

	@Override
	public void inGetView(View convertView, int position)
	{
		// The base handling runs first; then, for shop rows only, the logo is loaded into
		// item_shop_img with default_icon as the fallback.
		super.inGetView(convertView, position);
		if (mDataList.get(position) instanceof ShopCategory) {
			ShopCategory mShopCategory = (ShopCategory)mDataList.get(position);
			ImageView mImageView = (ImageView)convertView.findViewById(R.id.item_shop_img);
			AsyncImageUtils.setImagePicasso(mContext, mImageView, mShopCategory.logo, R.drawable.default_icon);
		}
	}

	@Override
	public MSListViewItem matchListItem(Object object, int position)
	{
		MSListViewItem item = null;
		if (object instanceof ShopCategory) {
			ShopCategory shopCategory = (ShopCategory)object;
			item = new MSListViewItem(position, mActivity, R.layout.item_list_shop, itemClickListener);
			item.add(new MSListViewParam(R.id.item_shop_text1, shopCategory.shop_title, true));
			// The button param has empty text; what matters is its click listener, which is built
			// with this list and the shop.
			MSListViewParam mMSListViewParam = new MSListViewParam(R.id.item_hotevents_imgbtn, "", true);
			mMSListViewParam.setOnclickLinstener(new FavShopItemClickListener(this, shopCategory));
			item.add(mMSListViewParam);
		}else if (object.equals("bottom")){
			//底部样式
			item = new MSListViewItem(position, mActivity, R.layout.item_list_bottom, itemClickListener);
			if(bottomReached){
				item.add(new MSListViewParam(R.id.item_list_bottom_text,"萌萌哒，已经不能再往下看了哦！", true));
			}else{
				item.add(new MSListViewParam(R.id.item_list_bottom_text,"萌萌哒，已经不能再往下看了哦！", false));
			}
		}
		// Anything other than a ShopCategory or "bottom" yields null.
		return item;
	}

	@Override
	public void asyncData() {
		((FLActivity)mActivity).showLoadingLayout("努力加载……");
		Api api = new Api(dataCallBack, app);
		// Each call builds a new Api bound to dataCallBack for page number page with mPerpage
		// items.
		api.my_supplier_collect(page, mPerpage);
	}
}
