/*
 * Loads shop package goods page by page through Api.get_shop_list and shows them in a
 * pull-to-refresh list, with replies going to PackageListCallBack. Rows are a "title" header,
 * GoodsListType items and a "bottom" footer. Item rows show the struck-through shop price, the
 * current price, the amount saved and the first image. searchbyid switches the shop category and
 * reloads. asyncData records in loadState which kind of load ran. showEmpty and DisShowEmpty
 * forward to the owning activity.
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
import com.selmerix.chuanmei.shop.PakeageListActivity;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.utils.MsStringUtils;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.PackageListCallBack;
import unnamed.PackageListEmptyClickListener;
import unnamed.PackageListItemClickListener;

public class PakeageList extends MSPullListView {
	private final String logTag = "TabGoodsList";

	private MainApplication app;
	PakeageListActivity activity;
	private View.OnClickListener clickListener;

	public String filterKey = null;
	String currentFilter;
	int shopCategoryId = 0;
	public boolean allSelected = false;
	public boolean reachedEnd = false;

	/**
	 * asyncData sets 1 after sending a request. On the filterKey path it sets 2 or 3 without
	 * sending anything.
	 */
	int loadState = 0;// 0 初始状态 1 正常加载或刷新加载 2 过滤条件加载 3 其他list 已存在，加载更多
	int cityId;
	CallBack dataCallBack = new PackageListCallBack(this);

	public PakeageList(PullToRefreshListView inListView, PakeageListActivity inContext) {
		super(inListView, 2, inContext);
		app = inContext.mApp;
		this.activity = inContext;
		initStart();
	}

	public PakeageList(PullToRefreshListView inListView, PakeageListActivity inContext, int shopCategoryId) {
		super(inListView, 2, inContext);
		app = inContext.mApp;
		this.activity = inContext;
		this.shopCategoryId = shopCategoryId;
		initStart();
	}
	
	/**
	 * The id is stored before refreshStart so that the reload sends the new category to
	 * get_shop_list.
	 */
	public void searchbyid(int id){
		this.shopCategoryId = id;
		this.refreshStart();
	}

	public void refresh() {
		this.refreshStart();
	}

	@Override
	public void ensureUi() {
		mPerpage = 10;

		// mPerpage is set first so the base setup and every later request use 10 per page.
		super.ensureUi();
		clickListener = new PackageListEmptyClickListener(this);
	}

	@Override
	public void inGetView(View inView, int position) {

		if (mDataList.get(position) instanceof GoodsListType) {
			GoodsListType goodsListType = (GoodsListType) mDataList.get(position);

			ImageView imageView = (ImageView) inView.findViewById(R.id.imageView);

			TextView titleTextView = (TextView) inView.findViewById(R.id.nameTextView);
			TextView subTitleTextView = (TextView) inView.findViewById(R.id.subTitleTextView);

			TextView priceTextView = (TextView) inView.findViewById(R.id.priceTextView);
			TextView saveTextView = (TextView) inView.findViewById(R.id.saveTextView);

			TextView currentPriceTextView = (TextView) inView.findViewById(R.id.currentPriceTextView);

			LinearLayout linearLayout = (LinearLayout) inView.findViewById(R.id.linearLayout);

			// 名称
			titleTextView.setText(goodsListType.title);

			// 副标题
			if (goodsListType.subtitle == null || goodsListType.subtitle.length() <= 0) {
				subTitleTextView.setText("  ");
			} else {
				subTitleTextView.setText(goodsListType.subtitle);
			}

			priceTextView.setText(goodsListType.shop_price);
			// setPaintFlags replaces the whole flag set, so the old price is drawn with only the
			// strike-through flag.
			priceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			currentPriceTextView.setText("￥" + goodsListType.current_price);
			// The saving is the difference between the two parsed prices. For example, shop_price
			// "99" and current_price "79.5" give 19.5, which formatDouble formats and wraps as
			// 节省…元.
			saveTextView.setText("节省" + MsStringUtils.formatDouble(MsStringUtils.str2double(goodsListType.shop_price) - MsStringUtils.str2double(goodsListType.current_price)) + "元");

			linearLayout.setOnClickListener(new PackageListItemClickListener(this, goodsListType));

			String pics = goodsListType.images;
			String[] image_arr = null;

			if (pics != null) {
				// images is a comma-separated list, and only its first entry is shown. For
				// example, "a.jpg,b.jpg" gives "a.jpg". split always returns at least one element,
				// so index 0 is in range whenever pics is non-null.
				image_arr = pics.split(",");
			}
			// A null images field passes null along with the default_image2 resource.
			AsyncImageUtils.setImagePicasso(mContext, imageView, image_arr != null ? image_arr[0] : null, R.drawable.default_image2);
		}
	}

	@Override
	public MSListViewItem matchListItem(Object inObject, int position) {
		MSListViewItem li = null;
		if (inObject.equals("title")) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_package_top, clickListener);

			MSListViewParam priceTSL, salesTSL;

			// The header's two params follow reachedEnd, but the footer below follows allSelected
			// instead.
			if (reachedEnd) {
				priceTSL = new MSListViewParam(R.id.priceTS, "", true);
				salesTSL = new MSListViewParam(R.id.linearLayout, "", true);
			} else {
				priceTSL = new MSListViewParam(R.id.priceTS, "", false);
				salesTSL = new MSListViewParam(R.id.linearLayout, "", false);
			}

			li.add(priceTSL);
			li.add(salesTSL);
		} else if (inObject instanceof GoodsListType) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_package_item, clickListener);
		} else if (inObject.equals("bottom")) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_bottom, clickListener);
			if (allSelected) {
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
		
		// city_id is read from preferences on every load and must be a numeric string for
		// Integer.valueOf to parse.
		cityId = Integer.valueOf(app.getPreference("city_id"));

		// When a filter key is set, no request is sent here: loadState becomes 3 if the key
		// matches currentFilter, and 2 if it does not.
		if (filterKey != null) {
			if (filterKey.equals(currentFilter)) {
				loadState = 3;
			} else {
				loadState = 2;
			}
		} else {
			Api api = new Api(dataCallBack, app);
			api.get_shop_list(3, shopCategoryId, page, mPerpage,cityId);

			loadState = 1;
		}
	}
	
	/**
	 * Both forwarders use activity, which both constructors set.
	 */
	public void showEmpty(){
		activity.showEmpty();
	}
	
	public void DisShowEmpty(){
		activity.disshowEmpty();
	}

}
