/*
 * Shows a shop's goods in a pull-to-refresh list with two goods per row, loaded page by page from
 * the shop_lists API. A constructor stores the shop, list type, sort type or keyword and the
 * calling activity, then calls initStart. ensureUi fixes the page size at ten, and asyncData picks
 * the request by listType and sends results to ShopGoodsListLoadCallBack. matchListItem turns each
 * list of one or two goods into a row of images, labels and click listeners, and turns the string
 * "bottom" into a footer, while inGetView sizes each row's two image cells to the screen width.
 * Empty-state calls are passed on to whichever activity built the list.
 */
package com.selmerix.chuanmei.list;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.shop.GoodsListActivity;
import com.selmerix.chuanmei.shop.SearchActivity;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.List;

import unnamed.ShopGoodsFirstDetailClickListener;
import unnamed.ShopGoodsListClickListener;
import unnamed.ShopGoodsListLoadCallBack;
import unnamed.ShopGoodsPrimaryDetailClickListener;
import unnamed.ShopGoodsSecondaryDetailClickListener;

/**
 * @ClassName: ShopGoodsList
 * @Description: 商品列表
 * 
 */
public class ShopGoodsList extends MSPullListView {
	private final String tag = "ShopGoodsList";
	private MainApplication app;
	private View.OnClickListener clickListener;

	// 关键字
	public String searchKeyword = null;
	// 商铺ID
	int shopId = 0;

	// 是否没有更多数据
	public boolean noMoreData = false;
	// 1。初始化页面 2。通过 左右按钮切换排序方式 0。不做处理
	int listType = 0;
	// 默认排序的类型
	int sortType;

	// 是否正在获取数据
	boolean isLoading = false;

	// 获取 api接口
	CallBack callBack;

	// 从哪个activity过来
	GoodsListActivity goodsActivity;
	/**
	 * Each constructor sets only one of goodsActivity and searchActivity: the search constructor
	 * sets this one and the other three set goodsActivity. The empty-state helpers below use one
	 * or the other directly, so callers must use the helpers that match how the list was built.
	 */
	SearchActivity searchActivity;

	public ShopGoodsList(PullToRefreshListView pullToRefreshListView,
						 GoodsListActivity activity) {
		super(pullToRefreshListView, 2, activity);
		callBack = new ShopGoodsListLoadCallBack(this);
		app = activity.mApp;
		goodsActivity = activity;
		// Called last so that callBack, app and the activity reference are already set, because
		// asyncData and inGetView read them.
		initStart();
	}

	/**
	 * 初始化列表页
	 * 
	 * @param pullToRefreshListView
	 * @param activity
	 * @param shop_id
	 *            店铺ID
	 * @param type
	 *            1。初始化页面 2。通过 左右按钮切换 0。不做处理（排序保持原状）
	 */
	public ShopGoodsList(PullToRefreshListView pullToRefreshListView,
						 GoodsListActivity activity, int shop_id, int type) {
		super(pullToRefreshListView, 2, activity);
		callBack = new ShopGoodsListLoadCallBack(this);
		app = activity.mApp;
		goodsActivity = activity;
		// Without the five-argument form, sortType keeps its default 0, which is also the sort
		// value that asyncData sends for types 1 and 2.
		shopId = shop_id;
		listType = type;
		initStart();
	}

	/**
	 * 初始化列表页
	 * 
	 * @param pullToRefreshListView
	 * @param activity
	 * @param shop_id
	 *            店铺ID
	 * @param type
	 *            列表类型
	 * @param sort_type
	 *            排序类型
	 */
	public ShopGoodsList(PullToRefreshListView pullToRefreshListView,
						 GoodsListActivity activity, int shop_id, int type, int sort_type) {
		super(pullToRefreshListView, 2, activity);
		callBack = new ShopGoodsListLoadCallBack(this);
		app = activity.mApp;
		goodsActivity = activity;
		shopId = shop_id;
		listType = type;
		// Only this constructor sets sortType, and asyncData sends it only when listType is 3.
		sortType = sort_type;
		initStart();
	}

	/**
	 * 初始化搜索列表页
	 * 
	 * @param pullToRefreshListView
	 * @param activity
	 * @param keyWord
	 *            关键字
	 * @param shop_id
	 *            店铺ID
	 * @param type
	 *            列表类型
	 */

	public ShopGoodsList(PullToRefreshListView pullToRefreshListView,
						 SearchActivity activity, String keyWord, int shop_id, int type) {
		super(pullToRefreshListView, 2, activity);
		callBack = new ShopGoodsListLoadCallBack(this);
		app = activity.mApp;
		searchActivity = activity;
		// A non-null keyword here is what makes inGetView read metrics from searchActivity;
		// asyncData sends the keyword only when type is 4.
		searchKeyword = keyWord;
		listType = type;
		shopId = shop_id;
		initStart();
	}

	/**
	 * 通过 商铺ID 搜索
	 * 
	 * @param shop_id
	 *            商铺ID
	 */
	public void searchbyid(int shop_id) {
		// The next asyncData after the refresh sends the new shop id with the listType, sort type
		// and keyword already stored.
		shopId = shop_id;
		refreshStart();
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// The page size is set before the base ensureUi runs, and asyncData sends it as the
		// per-page count on every request.
		mPerpage = 10;
		super.ensureUi();

		// One shared row listener, handed to every row and footer that matchListItem builds.
		clickListener = new ShopGoodsListClickListener(this);
	}

	/**
	 * 处理ITEM里自己控件
	 * 
	 * @param view
	 */
	@Override
	public void inGetView(View view, int position) {

		RelativeLayout rel_left = (RelativeLayout) view
				.findViewById(R.id.shwopgoodslist_item_layout_left);

		RelativeLayout rel_right = (RelativeLayout) view
				.findViewById(R.id.shwopgoodslist_item_layout_right);

		int displayWidth;
		float metricsDensity;
		// A non-null keyword marks a list built by the search constructor, so screen metrics come
		// from SearchActivity; otherwise they come from GoodsListActivity.
		if (searchKeyword != null) {
			displayWidth = searchActivity.getWidth();
			metricsDensity = searchActivity.getMetricsDensity();
		} else {
			displayWidth = goodsActivity.getWidth();
			metricsDensity = goodsActivity.getMetricsDensity();
		}

		// Each cell is a square half the screen width after 24 dp of margins are removed. On a
		// 1080 px screen at density 3.0 that is (1080 - 72) / 2 = 504 px per side, and the int
		// cast drops any fraction.
		LinearLayout.LayoutParams Imageparams = new LinearLayout.LayoutParams((int) ((displayWidth - 24
				* metricsDensity) / 2), (int) ((displayWidth - 24
				* metricsDensity) / 2));

		// Views whose layout lacks either cell, such as the footer, keep their own layout params.
		if ((rel_left != null) && (rel_right != null)) {
			rel_left.setLayoutParams(Imageparams);
			rel_right.setLayoutParams(Imageparams);
		}

	}

	/**
	 * 绑定数据
	 * 
	 * @param bean
	 * @param position
	 * @return
	 */
	@SuppressWarnings("unchecked")
	@Override
	public MSListViewItem matchListItem(final Object bean, int position) {

		// Stays null when the bean is neither a list nor the string "bottom", and in that case
		// null is returned.
		MSListViewItem listViewItem = null;
		// 一行两个数据实体
		if (bean instanceof List<?>) {

			// A List bean is one row holding up to two GoodsListType entries, left first and then
			// right; lists of any other size get a row with no params.
			listViewItem = new MSListViewItem(position, mActivity,
					R.layout.list_shop_goods_item, clickListener);

			List<GoodsListType> param = (List<GoodsListType>) bean;

			// 两个
			if (param.size() == 2) {
				// 第一个商品图片
				MSListViewParam msListParam_1 = new MSListViewParam(
						R.id.shwopgoodslist_item_image_left,
						R.drawable.img_default, true);
				msListParam_1.setImgAsync(true, mContext);
				// Only the first comma-separated image is used. A null images field gives a
				// one-element array holding null, so the tag is null.
				String[] goodspic_1 = param.get(0).images != null ? param.get(0).images.split(",") : new String[1];
				msListParam_1.setItemTag(goodspic_1[0]);
				// The listener gets the whole pair list, not a single entry.
				msListParam_1
						.setOnclickLinstener(new ShopGoodsPrimaryDetailClickListener(
								this, param));
				listViewItem.add(msListParam_1);

				// 第一个商品名字
				MSListViewParam msListParam_2 = new MSListViewParam(
						R.id.shopgoodslist_item_name_left,
						param.get(0).title, true);
				listViewItem.add(msListParam_2);

				// 第一个 商品促销名称
				MSListViewParam msListParam_3 = new MSListViewParam(
						R.id.shopgoodslist_item_promotion_tag_left,
						param.get(0).promotion_tag, true);
				listViewItem.add(msListParam_3);

				// 第一个 商品现价
				MSListViewParam msListParam_4 = new MSListViewParam(
						R.id.shopgoodslist_item_price_left,
						param.get(0).current_price, true);
				listViewItem.add(msListParam_4);

				// 第一个 商品原价
				MSListViewParam msListParam_5 = new MSListViewParam(
						R.id.shopgoodslist_item_price_ago_left,
						"￥" + param.get(0).shop_price, true);
				// The strike-through is applied as a paint flag on the original-price text view.
				msListParam_5.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				listViewItem.add(msListParam_5);

				// 第一个 折扣
				String zhekou = String
						.valueOf(Validate.format(Double.valueOf(param.get(0).current_price)
								/ Double.valueOf(param.get(0).shop_price)) * 10);
				// The discount is current price over original price, passed through
				// Validate.format, multiplied by 10 and then cut to its first three characters.
				// For example, a result of 6.5 gives "6.5折" and 7.25 gives "7.2折". Both prices
				// must parse as numbers, or Double.valueOf throws.
				CharSequence subSequence = zhekou.subSequence(0, 3);
				MSListViewParam msListParam_6 = new MSListViewParam(
						R.id.shopgoodslist_item_zhekou_left, subSequence
								+ "折", true);
				listViewItem.add(msListParam_6);

				// 第二个商品图片

				MSListViewParam msListParam_7 = new MSListViewParam(
						R.id.shwopgoodslist_item_image_right,
						R.drawable.img_default, true);
				msListParam_7.setImgAsync(true, mContext);
				String[] goodspic_2 = param.get(1).images != null ? param.get(1).images.split(",") : new String[1];
				msListParam_7.setItemTag(goodspic_2[0]);
				// The right image has its own listener type, also built with the full pair list.
				msListParam_7
						.setOnclickLinstener(new ShopGoodsSecondaryDetailClickListener(
								this, param));
				listViewItem.add(msListParam_7);

				// 第二个商品名字
				MSListViewParam msListParam_8 = new MSListViewParam(
						R.id.shopgoodslist_item_name_right,
						param.get(1).title, true);
				listViewItem.add(msListParam_8);

				// 第二个商品促销名称
				MSListViewParam msListParam_9 = new MSListViewParam(
						R.id.shopgoodslist_item_promotion_tag_right,
						param.get(1).promotion_tag, true);
				listViewItem.add(msListParam_9);

				// 第二个商品现价
				MSListViewParam msListParam_10 = new MSListViewParam(
						R.id.shopgoodslist_item_price_right,
						param.get(1).current_price, true);
				listViewItem.add(msListParam_10);

				// 第二个商品原价
				MSListViewParam msListParam_11 = new MSListViewParam(
						R.id.shopgoodslist_item_price_ago_right,
						"￥" + param.get(1).shop_price, true);
				msListParam_11.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				listViewItem.add(msListParam_11);

				// 第二个折扣
				String zhekou_1 = String
						.valueOf(Validate.format(Double.valueOf(param.get(1).current_price)
								/ Double.valueOf(param.get(1).shop_price)) * 10);
				// The same three-character cut of the price ratio as for the left item.
				CharSequence subSequence_1 = zhekou_1.subSequence(0, 3);
				MSListViewParam msListParam_12 = new MSListViewParam(
						R.id.shopgoodslist_item_zhekou_right, subSequence_1
								+ "折", true);
				listViewItem.add(msListParam_12);

			} else if (param.size() == 1) {

				// 第一个商品图片
				MSListViewParam msListParam_1 = new MSListViewParam(
						R.id.shwopgoodslist_item_image_left,
						R.drawable.img_default, true);
				msListParam_1.setImgAsync(true, mContext);
				String[] goodspic_1 = param.get(0).images != null ? param.get(0).images.split(",") : new String[1];
				msListParam_1.setItemTag(goodspic_1[0]);
				// A one-item row uses a third listener type, built with the one-element list.
				msListParam_1
						.setOnclickLinstener(new ShopGoodsFirstDetailClickListener(
								this, param));
				listViewItem.add(msListParam_1);

				// 第一个商品名字
				MSListViewParam msListParam_2 = new MSListViewParam(
						R.id.shopgoodslist_item_name_left,
						param.get(0).title, true);
				listViewItem.add(msListParam_2);

				// 第一个 商品促销名称
				MSListViewParam msListParam_3 = new MSListViewParam(
						R.id.shopgoodslist_item_promotion_tag_left,
						param.get(0).promotion_tag, true);
				listViewItem.add(msListParam_3);

				// 第一个 商品现价
				MSListViewParam msListParam_4 = new MSListViewParam(
						R.id.shopgoodslist_item_price_left,
						param.get(0).current_price, true);
				listViewItem.add(msListParam_4);

				// 第一个 商品原价
				MSListViewParam msListParam_5 = new MSListViewParam(
						R.id.shopgoodslist_item_price_ago_left,
						"￥" + param.get(0).shop_price, true);
				msListParam_5.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				listViewItem.add(msListParam_5);

				// 第一个 折扣
				String zhekou = String
						.valueOf(Validate.format(Double.valueOf(param.get(0).current_price)
								/ Double.valueOf(param.get(0).shop_price)) * 10);

				CharSequence subSequence = zhekou.subSequence(0, 3);
				MSListViewParam msListParam_6 = new MSListViewParam(
						R.id.shopgoodslist_item_zhekou_left, subSequence
								+ "折", true);
				listViewItem.add(msListParam_6);

				// 第二个商品图片

				MSListViewParam msListParam_7 = new MSListViewParam(
						R.id.shwopgoodslist_item_image_right,
						R.drawable.img_default, false);

				// In a one-item row every right-hand view gets empty text and a false flag, which
				// the comment below treats as hiding the view.
				listViewItem.add(msListParam_7);

				// 第二个商品名字
				MSListViewParam msListParam_8 = new MSListViewParam(
						R.id.shopgoodslist_item_name_right, "", false);
				listViewItem.add(msListParam_8);

				// 第二个商品促销名称
				MSListViewParam msListParam_9 = new MSListViewParam(
						R.id.shopgoodslist_item_promotion_tag_right, "", false);
				listViewItem.add(msListParam_9);

				// 第二个商品现价
				MSListViewParam msListParam_10 = new MSListViewParam(
						R.id.shopgoodslist_item_price_right, "", false);
				listViewItem.add(msListParam_10);

				// 第二个商品原价
				MSListViewParam msListParam_11 = new MSListViewParam(
						R.id.shopgoodslist_item_price_ago_right, "", false);
				listViewItem.add(msListParam_11);

				// 第二个折扣
				MSListViewParam msListParam_12 = new MSListViewParam(
						R.id.shopgoodslist_item_zhekou_right, "", false);
				listViewItem.add(msListParam_12);

				// 隐藏其余控件
				MSListViewParam msListParam_13 = new MSListViewParam(
						R.id.shwopgoodslist_item_layout_right, "", false);
				// The whole right cell layout is flagged as well as its child views.
				listViewItem.add(msListParam_13);

				// Two more views, given by raw resource ids, are flagged the same way.
				MSListViewParam msListParam_14 = new MSListViewParam(
						2131231087, "", false);
				listViewItem.add(msListParam_14);

				MSListViewParam msListParam_15 = new MSListViewParam(
						2131230806, "", false);
				listViewItem.add(msListParam_15);

			}

		} else if (bean.equals("bottom")) {
			// 底部提示
			listViewItem = new MSListViewItem(position, mActivity,
					R.layout.list_shop_foot, clickListener);

			MSListViewParam msv1;
			// Both branches use the same footer text; only the third argument follows noMoreData.
			if (noMoreData) {
				msv1 = new MSListViewParam(R.id.shopgoodlist_bottom_text,
						"萌萌哒，已经不能再往下看了哦！", Boolean.valueOf(true));
			} else {
				msv1 = new MSListViewParam(R.id.shopgoodlist_bottom_text,
						"萌萌哒，已经不能再往下看了哦！", Boolean.valueOf(false));
			}

			listViewItem.add(msv1);
		}

		return listViewItem;

	}

	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");

		// The loading layout is already shown at this point. Types 1 and 2 send an empty keyword
		// and sort 0, type 3 sends sortType, and type 4 sends searchKeyword with sort 0. Any other
		// value, including the default 0, sends no request.
		switch (listType) {

		// 初始化
		case 1:
			new Api(callBack, app).shop_lists(shopId, page, mPerpage, "",
					0);
			break;
		// 排序
		case 2:
			new Api(callBack, app).shop_lists(shopId, page, mPerpage, "",
					0);
			break;
		// 排序
		case 3:
			new Api(callBack, app).shop_lists(shopId, page, mPerpage, "",
					sortType);
			break;
		// 搜索
		case 4:
			new Api(callBack, app).shop_lists(shopId, page, mPerpage,
					searchKeyword, 0);
			break;

		}

	}

	/**
	 * 显示自定义view
	 */
	public void showEmpty() {
		// Needs a list built with a GoodsListActivity, because goodsActivity is null when the
		// search constructor was used.
		goodsActivity.showEmpty();
	}

	/**
	 * 隐藏自定义view
	 */
	public void DisShowEmpty() {
		goodsActivity.disshowEmpty();
	}

	/**
	 * 显示自定义view
	 */
	public void showSearchEmpty() {
		// Counterpart for lists built by the search constructor, the only case where
		// searchActivity is set.
		searchActivity.showEmpty();
	}

	/**
	 * 隐藏自定义view
	 */
	public void DisSearchEmpty() {
		searchActivity.disshowEmpty();
	}

}
