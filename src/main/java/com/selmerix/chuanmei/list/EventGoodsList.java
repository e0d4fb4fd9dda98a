/*
 * Shows the goods of one promotion activity as a pull-to-refresh list. asyncData asks
 * Api.activity_shop for a page of ten goods for activityId and the city_id preference, and the
 * reply goes to callBack. The data list holds three kinds of entries: the "title" marker, drawn
 * from hotRecommend as a header with countdown, image, title, tag and intro; Lists of one or two
 * GoodsListType, drawn as a two-column row with prices and discount; and the "bottom" footer
 * marker. matchListItem fills in text and visibility, while inGetView sizes layouts from screen
 * width and density and loads product images.
 */
package com.selmerix.chuanmei.list;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.EventGoodsViewActivity;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.utils.CountDownType;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.List;

import unnamed.EventGoodsListCallBack;
import unnamed.EventGoodsListTagClickListener;
import unnamed.EventGoodsCountDownType;
import unnamed.EventGoodsFirstItemClickListener;
import unnamed.EventGoodsSecondItemClickListener;
import unnamed.EventGoodsFirstItemPromoClickListener;

/** 
 * 商品列表
 * 
 */
public class EventGoodsList extends MSPullListView {
	private final String tag = "EventGoodsList";

	private View.OnClickListener clickListener;
	// 回调接口
	CallBack callBack;
	private MainApplication app;
	String filter = null;
	/**
	 * Activity id sent with every activity_shop request; it stays 0 unless the five-argument
	 * constructor sets it.
	 */
	int activityId;
	/**
	 * Source of the header row. It must be set, by the five-argument constructor or by gethot,
	 * before a "title" entry is matched, or matchListItem throws NullPointerException.
	 */
	HotRecommendType hotRecommend;
	public int index;
	public boolean isEnd = false;

	// 构造函数
	public EventGoodsList(PullToRefreshListView pullToRefreshListView,
			EventGoodsViewActivity activity) {
		super(pullToRefreshListView, 2, activity);
		// 赋值
		callBack = new EventGoodsListCallBack(this);

		app = activity.mApp;
		this.activity = activity;

		// 异步初始化
		initStart();
	}

	// 构造函数
	public EventGoodsList(PullToRefreshListView pullToRefreshListView,
			EventGoodsViewActivity activity, int id, HotRecommendType hotRecommend, int i) {
		// This is the only constructor that sets activityId, hotRecommend and index, which
		// activity_shop and the header row use.
		super(pullToRefreshListView, 2, activity);
		// 赋值
		callBack = new EventGoodsListCallBack(this);

		app = activity.mApp;
		this.activity = activity;
		activityId = id;
		this.hotRecommend = hotRecommend;
		index = i;
		// 异步初始化
		initStart();
	}

	/**
	 * Source of the screen width and density that inGetView uses for every size it computes.
	 */
	EventGoodsViewActivity activity;

	// 构造函数
	public EventGoodsList(PullToRefreshListView pullToRefreshListView,
			EventGoodsViewActivity activity, String paramString) {
		super(pullToRefreshListView, 2, activity);
		// 赋值
		callBack = new EventGoodsListCallBack(this);

		app = activity.mApp;
		this.activity = activity;
		filter = paramString;
		// 异步初始化
		initStart();
	}

	// 刷新信息
	public void refresh() {
		// 异步初始化
		refreshStart();
	}

	/**
	 * Replaces the header data; the new value appears the next time the "title" row is matched.
	 */
	public void gethot(HotRecommendType hotRecommend) {
		this.hotRecommend = hotRecommend;
	}

	@Override
	public void ensureUi() {
		// The page size is set before the superclass setup; asyncData sends it as the per-page
		// count.
		mPerpage = 10;
		super.ensureUi();
		clickListener = new EventGoodsListTagClickListener(this);

	}

	// 匹配每一个列表项
	@Override
	public MSListViewItem matchListItem(Object paramObject, int paramInt) {
		// Entries are told apart by value: the "title" string first, then List instances, then
		// "bottom". Because equals is used, a List never matches "title".
		MSListViewParam msListViewParam = null;
		MSListViewItem msListViewItem = null;
		// 获取商品详细信息

		if (paramObject.equals("title")) { // 热推商品

			// The header image starts as large_cover; hotRecommend.picture is attached as its item
			// tag, with setImgAsync enabled.
			msListViewItem = new MSListViewItem(paramInt, mActivity,
					R.layout.event_goods_list_item_title, clickListener);
			msListViewParam = new MSListViewParam(R.id.event_goods_list_img,
					R.drawable.large_cover, true);

			msListViewParam.setImgAsync(true, mContext);
			msListViewParam.setItemTag(hotRecommend.picture);
			msListViewItem.add(msListViewParam);

			// Seconds left until end_time, passed to the countdown as text: end_time 5000 at a
			// clock of 4100 gives "900", and 活动已结束 is shown when it runs out.
			Long time = System.currentTimeMillis() / 1000;
			long millisecond = Long.valueOf(hotRecommend.end_time) - time;

			msListViewParam = new MSListViewParam(
					R.id.eventCouponEndId,
					millisecond + "", true);
			CountDownType countDownType = new EventGoodsCountDownType(
					this);
			countDownType.countDownFinishString = "活动已结束";
			msListViewParam.setCountDown(true, countDownType);
			msListViewItem.add(msListViewParam);

			// 设置热推标题
			msListViewParam = new MSListViewParam(
					R.id.coupons_list_item_title, hotRecommend.title, true);
			msListViewItem.add(msListViewParam);
			// 设置热推标签
			msListViewParam = new MSListViewParam(R.id.event_goods_list_tag,
					hotRecommend.tag, true);
			msListViewItem.add(msListViewParam);
			// 设置热推内容
			msListViewParam = new MSListViewParam(
					R.id.coupons_list_item_desc, hotRecommend.intro, true);
			msListViewItem.add(msListViewParam);

		} else if (paramObject instanceof List) {
			@SuppressWarnings("unchecked")
			List<GoodsListType> goodsList = (List<GoodsListType>) paramObject;

			// A row holds one or two goods; lists of any other size get the row layout with no
			// params added.
			msListViewItem = new MSListViewItem(paramInt, mActivity,
					R.layout.event_goods_list_item, clickListener);
			// 商品列表
			if (goodsList.size() == 2) {
				// This param only fills the image slot with goods_cover; the actual picture is
				// loaded in inGetView from the first images entry.
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_img, R.drawable.goods_cover,
						true);
				// The listener receives the whole two-item list, not a single item.
				msListViewParam
						.setOnclickLinstener(new EventGoodsFirstItemClickListener(
								this, goodsList));
				msListViewItem.add(msListViewParam);
				// 设置标题
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_title, goodsList.get(0).title,
						true);
				msListViewItem.add(msListViewParam);
				// 设置标签
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_tag,
						goodsList.get(0).promotion_tag, true);
				msListViewItem.add(msListViewParam);
				// 设置优惠价
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_price,
						goodsList.get(0).current_price, true);
				msListViewItem.add(msListViewParam);
				// 设置原价(删除线)

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_oldprice, "￥"
								+ goodsList.get(0).shop_price, true);
				msListViewParam.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				msListViewItem.add(msListViewParam);
				// 设置折扣

				String salePrice = String.valueOf(Double.valueOf(
						Validate.format(Double.valueOf(goodsList.get(0).current_price).doubleValue()
						/ Double.valueOf(goodsList.get(0).shop_price).doubleValue()))*10);

				// The discount is shown in tenths. The price ratio is formatted by Validate.format
				// and scaled by 10, then rounded to one decimal: a salePrice of "7.499999" becomes
				// Math.round(74.99999)/10.0 = 7.5, shown as "7.5折".
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_sale,
						String.valueOf(Math.round(Double.valueOf(salePrice) * 10) / 10.0) + "折", true);
				msListViewItem.add(msListViewParam);

				// The second column mirrors the first, using goodsList.get(1) and the _second view
				// ids.
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_img_second,
						R.drawable.goods_cover, true);
				msListViewParam
						.setOnclickLinstener(new EventGoodsSecondItemClickListener(
								this, goodsList));
				msListViewItem.add(msListViewParam);
				// 设置标题
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_title_second, goodsList
								.get(1).title, true);
				msListViewItem.add(msListViewParam);
				// 设置标签
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_tag_second, goodsList
								.get(1).promotion_tag, true);
				msListViewItem.add(msListViewParam);
				// 设置优惠价
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_price_second, goodsList
								.get(1).current_price, true);
				msListViewItem.add(msListViewParam);
				// 设置原价(删除线)

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_oldprice_second, "￥"
								+ goodsList.get(1).shop_price, true);
				msListViewParam.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				msListViewItem.add(msListViewParam);
				// 设置折扣

				salePrice = String.valueOf(Double.valueOf(
						Validate.format(Double.valueOf(goodsList.get(1).current_price).doubleValue()
								/ Double.valueOf(goodsList.get(1).shop_price).doubleValue()))*10);

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_sale_second,
						String.valueOf(Math.round(Double.valueOf(salePrice) * 10) / 10.0) + "折", true);
				msListViewItem.add(msListViewParam);

			}
			// 商品只有一个的情况
			else if (goodsList.size() == 1) {
				// With one item, the first column is filled as in the two-item case, but its image
				// uses setImgAsync and a promo click listener.
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_img, R.drawable.goods_cover,
						true);
				msListViewParam.setImgAsync(true, mContext);
				// 设置点击事件
				msListViewParam
						.setOnclickLinstener(new EventGoodsFirstItemPromoClickListener(
								this, goodsList));
				msListViewItem.add(msListViewParam);
				// 设置标题
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_title, goodsList.get(0).title,
						true);
				msListViewItem.add(msListViewParam);
				// 设置标签
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_tag,
						goodsList.get(0).promotion_tag, true);
				msListViewItem.add(msListViewParam);
				// 设置优惠价
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_price,
						goodsList.get(0).current_price, true);
				msListViewItem.add(msListViewParam);
				// 设置原价(删除线)

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_oldprice, "￥"
								+ goodsList.get(0).shop_price, true);
				msListViewParam.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				msListViewItem.add(msListViewParam);
				// 设置折扣

				String salePrice = String.valueOf(Double.valueOf(
						Validate.format(Double.valueOf(goodsList.get(0).current_price).doubleValue()
								/ Double.valueOf(goodsList.get(0).shop_price).doubleValue()))*10);

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_sale,
						String.valueOf(Math.round(Double.valueOf(salePrice) * 10) / 10.0) + "折", true);
				msListViewItem.add(msListViewParam);

				// Every second-column view is added hidden with empty text, so only the first item
				// is visible.
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_img_second,
						R.drawable.goods_cover, false);
				msListViewItem.add(msListViewParam);
				// 设置标题
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_title_second, "", false);
				msListViewItem.add(msListViewParam);
				// 设置标签
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_tag_second, "", false);
				msListViewItem.add(msListViewParam);
				// 设置优惠价
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_price_second, "", false);
				msListViewItem.add(msListViewParam);
				// 设置原价(删除线)

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_oldprice_second, "", false);
				msListViewItem.add(msListViewParam);

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_sale_second, "", false);
				msListViewItem.add(msListViewParam);

				// 隐藏第二个商品的其余部分
				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_relative_img, "", false);
				msListViewItem.add(msListViewParam);

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_bg_second, "", false);
				msListViewItem.add(msListViewParam);

				msListViewParam = new MSListViewParam(
						R.id.event_goods_list_item_frame_second, "", false);
				msListViewItem.add(msListViewParam);

			}

		} else {
			// Only the "bottom" marker reaches here; its text is fixed and isEnd only sets its
			// visibility. Any other object returns null.
			if (paramObject.equals("bottom")) {
				// 生成列表项对象
				msListViewItem = new MSListViewItem(paramInt, mActivity,
						R.layout.list_item_bottom, clickListener);
				// 生成列表项子项-显示到底部了
				if (isEnd) {
					msListViewParam = new MSListViewParam(
							R.id.list_item_bottom_txt, "萌萌哒，已经不能再往下看了哦！",
							true);
				} else {
					msListViewParam = new MSListViewParam(
							R.id.list_item_bottom_txt, "萌萌哒，已经不能再往下看了哦！",
							false);
				}
				msListViewItem.add(msListViewParam);
			}
		}
		return msListViewItem;
	}

	// 获取信息
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		// The city_id preference is passed on as returned, without parsing.
		new Api(callBack, app).activity_shop(activityId, page, mPerpage,
				app.getPreference("city_id"));
	}

	@Override
	public void inGetView(View paramView, int paramInt) {

		// Only goods rows and the header are resized; the footer matches neither branch and is
		// left as built.
		if (mDataList.get(paramInt) instanceof List) {

			@SuppressWarnings("unchecked")
			List<GoodsListType> goodsList = (List<GoodsListType>) mDataList
					.get(paramInt);
			RelativeLayout relLay = (RelativeLayout) paramView
					.findViewById(R.id.event_goods_list_item_layout);
			RelativeLayout relLaySmall = (RelativeLayout) paramView
					.findViewById(R.id.event_goods_list_item_relative_img);
			RelativeLayout relLayTwo = (RelativeLayout) paramView
					.findViewById(R.id.event_goods_list_item_layout_two);

			// Every constructor sets activity, so it is available here.
			final int screenWidth = activity.getWidth();

			float multiple=activity.getMetricsDensity();
			
			// Each column is square, half of the screen width minus 24 density units: at 1080 px
			// and density 3 that is (1080 - 72) / 2 = 504 px.
			int width = (int) ((screenWidth-24*multiple)/2);
			int height = (int) ((screenWidth-24*multiple)/2);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					width, height);
			// The two column layouts are resized only when both are present in this view.
			if (relLay != null && relLaySmall != null) { //设置在子项里面

				relLay.setLayoutParams(param);
				relLaySmall.setLayoutParams(param);
			}

			int widthTwo = screenWidth;
			// The layout_two banner uses a 320:128 ratio, so it is 432 px tall at 1080 px wide.
			int fixed_height = screenWidth * 128 / 320;
			LinearLayout.LayoutParams paramTwo = new LinearLayout.LayoutParams(
					widthTwo, fixed_height);

			if (relLayTwo != null) {
				relLayTwo.setLayoutParams(paramTwo);
			}
			ImageView img = (ImageView) paramView
					.findViewById(R.id.event_goods_list_item_img);
			String[] strings1;
			// The first item's image is the first comma-separated entry in images, so
			// "a.jpg,b.jpg" gives "a.jpg"; when images is null, null is passed along with
			// goods_cover.
			GoodsListType item = goodsList.get(0);

			strings1 = item.images != null ? item.images.split(",") : null;
			AsyncImageUtils.setImagePicasso(mContext, img, strings1 != null ? strings1[0] : null,
					R.drawable.goods_cover);

			// The second image is loaded only for two-item rows, since a single-item row has its
			// second column hidden.
			if (goodsList.size() > 1) {
				img = (ImageView) paramView
						.findViewById(R.id.event_goods_list_item_img_second);
				item = goodsList.get(1);
				String[] strings2 = item.images != null ? item.images
						.split(",") : null;
				AsyncImageUtils.setImagePicasso(mContext, img, strings2 != null ? strings2[0] : null,
						R.drawable.goods_cover);
			}

		} else if (mDataList.get(paramInt).equals("title")) {

			RelativeLayout relLayTwo = (RelativeLayout) paramView
					.findViewById(R.id.event_goods_list_item_layout_two);
			final int screenWidth = activity.getWidth();

			int widthTwo = screenWidth;
			// The header banner is a little taller than the goods banner: 138/320 of the width, so
			// 1080 px gives 465 px after integer division.
			int fixed_height = screenWidth * 138 / 320;
			LinearLayout.LayoutParams paramTwo = new LinearLayout.LayoutParams(
					widthTwo, fixed_height);

			// The header layout must contain event_goods_list_item_layout_two, because
			// setLayoutParams is called on it directly.
			relLayTwo.setLayoutParams(paramTwo);

		}

	}

}
