/*
 * Shows a paged list of shop goods with a title row and a footer. asyncData() reads the city id
 * from preferences and, when searchKey is null, requests get_shop_list for shopId, page and
 * mPerpage, with WineListCallBack as the callback. With a searchKey it sends no request and only
 * records loadState. matchListItem() chooses the layout per row, inGetView() fills the goods rows,
 * and showEmpty() and DisShowEmpty() forward to the owning WineListActivity.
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
import com.selmerix.chuanmei.shop.WineListActivity;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.utils.MsStringUtils;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.WineListCallBack;
import unnamed.WineListEmptyClickListener;
import unnamed.WineListGoodsClickListener;

public class WineList extends MSPullListView {
	
	//DEBUG
	private final String logTag = "TabGoodsList";
	
	
	public String searchKey = null;
	int shopId = 0;
	public boolean noMoreData = false;
	private View.OnClickListener clickListener;
	private MainApplication app;
	/**
	 * Created during field initialisation and reused for every get_shop_list request.
	 */
	CallBack callBack = new WineListCallBack(this);
	boolean hasFilter = false;
	/**
	 * Set by asyncData(): 1 after a normal request, 2 for a searchKey that differs from
	 * compareKey, and 3 when the two are equal.
	 */
	int loadState = 0;
	String compareKey;
	int cityId ;
	
	WineListActivity activity;
	
	/**
	 * With this constructor shopId keeps its default of 0.
	 */
	public WineList(PullToRefreshListView pullToRefreshListView, WineListActivity activity1) {
		super(pullToRefreshListView, 2, activity1);
		app = activity1.mApp;
		activity = activity1;
		initStart();
	}
	
	public WineList(PullToRefreshListView pullToRefreshListView, WineListActivity activity, int shopId) {
		super(pullToRefreshListView, 2, activity);
		app = activity.mApp;
		this.activity = activity;
		
		this.shopId = shopId;
		initStart();
	}
	
	
	/**
	 * Replaces the shop id sent to get_shop_list and reloads through refreshStart().
	 */
	public void searchbyid(int id){
		shopId = id;
		this.refreshStart();
	}
	
	public void refresh() {
		refreshStart();
	}
	
	@Override
	public void ensureUi() {
		mPerpage = 10;
		super.ensureUi();
		
		clickListener = new WineListEmptyClickListener(this);
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void inGetView(View convertView, int inx) {
		// Only GoodsListType rows are bound here, and every other row is left as it is.
		if (mDataList.get(inx) instanceof GoodsListType) {
			
			GoodsListType item = (GoodsListType) mDataList.get(inx);
			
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
			shopPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			currentPriceView.setText("￥" + item.current_price);
			// The saving is shop_price minus current_price after str2double parsing; "58" and "50"
			// give 8 before formatDouble formats it.
			savePriceView.setText("节省" + MsStringUtils.formatDouble(
					MsStringUtils.str2double(item.shop_price) - MsStringUtils.str2double(item.current_price)) + "元");
			
			itemClick.setOnClickListener(new WineListGoodsClickListener(this, item));
			
			String[] img = null;
			// Only the first of the comma-separated URLs is shown; when images is null, a null URL
			// is passed with items_default_thumb.
			if (item.images != null) img = item.images.split(",");
			AsyncImageUtils.setImagePicasso(mContext, itemImg, img != null ? img[0] : null, R.drawable.items_default_thumb);
			
		}
	}
	
	@Override
	public MSListViewItem matchListItem(Object value, int inx) {
		
		MSListViewItem item = null;
		
		if (value.equals("title")) {
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.layout_list_tab_title,
					clickListener
			);
			
			// The result_count and click_item flags both follow hasFilter.
			if (hasFilter) {
				item.add(new MSListViewParam(R.id.result_count, "", true));
				item.add(new MSListViewParam(R.id.click_item, "", true));
			} else {
				item.add(new MSListViewParam(R.id.result_count, "", false));
				item.add(new MSListViewParam(R.id.click_item, "", false));
			}
		} else if (value instanceof GoodsListType) {
			// Goods rows get no parameters here, since inGetView() fills their views.
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.layout_goods_list,
					clickListener
			);
			
		} else if (value.equals("bottom")) {
			
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.common_bottom_layout,
					clickListener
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
		// The city_id preference must hold an integer string, because Integer.valueOf throws
		// NumberFormatException for anything else, null included.
		cityId = Integer.valueOf(app.getPreference("city_id"));
		// A non-null searchKey sends no request; it only compares searchKey with compareKey to
		// choose loadState 3 or 2.
		if (searchKey != null) {
			//搜索
			if (searchKey.equals(compareKey)) {
				loadState = 3;
			} else {
				loadState = 2;
			}
			
		} else {
			
			new Api(this.callBack, app).get_shop_list(2,shopId,page, mPerpage,cityId);
			//正常
			loadState = 1;
		}
		
		
	}
	
	
	/**
	 * Forwards to the activity passed to the constructor.
	 */
	public void showEmpty(){
		activity.showEmpty();
		
	}
	
	public void DisShowEmpty(){
		activity.disshowEmpty();
		
	}
	
}
