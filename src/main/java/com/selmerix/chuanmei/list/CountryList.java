/*
 * Shows a shop's goods as a paged pull-to-refresh list on MSPullListView, with optional header and
 * end rows. asyncData reads the city id from the app preferences and, while category is null,
 * requests Api.get_shop_list for shopId with the current page and ten items; CountryListCallBack2
 * receives the reply. Once category is set, asyncData only records a loadState. matchListItem
 * gives each goods item an empty country_good_item row, which inGetView then fills in place with
 * title, prices, savings and the first image. searchbyid changes shopId before a refresh, and
 * showEmpty and DisShowEmpty forward to the owning CountryListActivity.
 */
package com.selmerix.chuanmei.list;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.shop.CountryListActivity;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.utils.MsStringUtils;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.CountryListCallBack2;
import unnamed.CountryListClickListener3;
import unnamed.CountryListItemClickListener;

public class CountryList extends MSPullListView {
	private final String tag = "TabGoodsList";
	
	CallBack callBack;//ajax回调处理
	private MainApplication app;//Application
	/**
	 * While null, asyncData fetches the shop list; once set, asyncData compares it with
	 * categoryKey instead of sending a request.
	 */
	public String category = null;
	/**
	 * Stays 0 with the first constructor; the second constructor and searchbyid replace it.
	 */
	int shopId = 0;
	public boolean noMoreData = false;
	/**
	 * Passed as the flag for both header sections, so they are switched together.
	 */
	boolean showTitle = false;
	
	// 加载状态
	// 0-空闲
	// 1-加载基本数据（相当于切换标签）
	// 2-加载分类数据（加载新分类）
	// 3-加载分类数据（切换当前的分类）
	int loadState = 0;
	
	/**
	 * Parsed from the "city_id" preference on each load and sent with the shop-list request.
	 */
	int cityId;
	String categoryKey;
	CountryListActivity activity;
	
	public CountryList(PullToRefreshListView listView, CountryListActivity activity) {
		super(listView, 2, activity);
		callBack = new CountryListCallBack2(this);
		app = activity.mApp;
		this.activity = activity;
		
		initStart();//列表初始化方法
	}
	
	public CountryList(PullToRefreshListView listView, CountryListActivity activity, int shopId) {
		super(listView, 2, activity);
		callBack = new CountryListCallBack2(this);
		app = activity.mApp;
		this.activity = activity;
		this.shopId = shopId;
		initStart();//列表初始化方法
	}
	
	public void searchbyid(int shopID) {
		this.shopId = shopID;
		this.refreshStart();
	}
	
	public void refresh() {
		this.refreshStart();
	}
	
	@Override
	public void ensureUi() {
		this.mPerpage = 10;
		super.ensureUi();
		
		itemClickListener = new CountryListClickListener3(this);
	}
	
	private View.OnClickListener itemClickListener;
	
	// 重写inGetView方法
	@Override
	public void inGetView(View view, int index) {
		// Normal情况下View绑定数据
		if (mDataList.get(index) instanceof GoodsListType) {
			// Only GoodsListType entries are bound here; header and bottom rows get their content
			// from the parameters set in matchListItem.
			GoodsListType infoData = (GoodsListType) mDataList
					.get(index);
			ImageView image = (ImageView) view.findViewById(R.id.good_img_normal);
			TextView title = (TextView) view.findViewById(R.id.good_title_normal);
			TextView info = (TextView) view.findViewById(R.id.info);
			TextView oprice = (TextView) view.findViewById(R.id.good_oprice_normal);
			TextView save = (TextView) view.findViewById(R.id.good_save_normal);
			TextView cprice = (TextView) view.findViewById(R.id.good_cprice_normal);
			LinearLayout normal = (LinearLayout) view.findViewById(R.id.normal_hidden);
			
			title.setText(infoData.title);
			// A missing or empty subtitle becomes two spaces instead.
			info.setText((infoData.subtitle != null && infoData.subtitle.length() > 0) ? infoData.subtitle : "  ");
			
			oprice.setText(infoData.shop_price);
			// setPaintFlags replaces the view's paint flags with the strike-through flag alone,
			// which crosses out the original price.
			oprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			cprice.setText("￥" + infoData.current_price);
			// The saving is shop_price minus current_price after str2double, e.g. 199 and 159 give
			// 40, which formatDouble formats inside 节省…元.
			save.setText("节省" + MsStringUtils.formatDouble(MsStringUtils.str2double(infoData.shop_price)
					- MsStringUtils.str2double(infoData.current_price)) + "元");
			normal.setOnClickListener(new CountryListItemClickListener(this, infoData));
			// Starts as a one-element array so index 0 exists when images is null; otherwise the
			// comma-separated list is split and its first entry is loaded.
			String[] imglar = { "" };
			String string = infoData.images;
			if (string != null)
				imglar = string.split(",");
			
			AsyncImageUtils.setImagePicasso(mContext, image, imglar[0], R.drawable.default_small);
		}
		
	}
	
	@Override
	public MSListViewItem matchListItem(Object d, int index) {
		MSListViewItem item = null;
		
		if (d.equals("title")) {
			item = new MSListViewItem(index, mActivity, R.layout.country_salehot, itemClickListener);
			
			MSListViewParam param1;
			MSListViewParam param2;
			
			if (showTitle) {
				param1 = new MSListViewParam(R.id.salehot_hidden, "", true);
				param2 = new MSListViewParam(R.id.normal_hidden, "", true);
			}
			else {
				param1 = new MSListViewParam(R.id.salehot_hidden, "", false);
				param2 = new MSListViewParam(R.id.normal_hidden, "", false);
			}
			
			item.add(param1);
			item.add(param2);
			
		}
		else if (d instanceof GoodsListType) {
			// The row gets no parameters because inGetView fills its views directly.
			item = new MSListViewItem(index, mActivity, R.layout.country_good_item, itemClickListener);
		}
		else if (d.equals("bottom")) {
			item = new MSListViewItem(index, mActivity, R.layout.middle_loadover_item, itemClickListener);
			
			if (noMoreData) {
				item.add(new MSListViewParam(R.id.txtmsg, "萌萌哒，已经不能再往下看了哦！", true));
			}
			else {
				item.add(new MSListViewParam(R.id.txtmsg, "萌萌哒，已经不能再往下看了哦！", false));
			}
			
		}
		
		return item;
	}
	
	/**
	 * 重写异步拉取数据
	 */
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		// The stored city_id must parse as an integer, or Integer.valueOf throws
		// NumberFormatException.
		cityId = Integer.valueOf(app.getPreference("city_id"));
		
		if (category != null) {
			
			// When category is set, neither branch sends a request from this method; loadState
			// only records whether the category changed.
			if (category.equals(categoryKey)) {
				//没有切换当前的分类
				loadState = 3;
			}
			else {
				//切换了新的分类
				loadState = 2;
			}
			
		}
		else {
			// 还没有加载基本数据
			Api a1 = new Api(callBack, app);
			a1.get_shop_list(1, shopId, page, mPerpage, cityId);
			// loadState 1 marks that the basic shop list was requested.
			loadState = 1;
		}
		
	}
	
	public void showEmpty() {
		// Forwards to the activity, which both constructors store.
		activity.showEmpty();
	}
	
	public void DisShowEmpty() {
		activity.disshowEmpty();
	}
	
}
