/*
 * Shows locally stored goods browsing history, two goods to a row and ten goods per page.
 * asyncData reads a page from DBHistory2, pairs consecutive goods into sublists, and adds a
 * "bottom" marker. It then finishes the pull header and loading layout itself. matchListItem
 * builds each one- or two-good row with current price, struck-through shop price and discount.
 * Once the row view exists, inGetView loads the first image of each good. noMoreData carries the
 * short-page result from asyncData to the bottom row.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.db.DBHistory2;
import com.selmerix.chuanmei.type.GoodsType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HisGoodsTagListener;
import unnamed.HisGoodsFirstItemClickListener;
import unnamed.HisGoodsSecondItemClickListener;
import unnamed.HisGoodsFirstItemAltClickListener;

/**
 * 商品浏览记录
 *
 */
public class HisGoodsList extends MSPullListView {

	private MainApplication app;
	private final String tag = "HisGoodsList";

	/**
	 * 是否已经没有可以加载的数据
	 */
	boolean noMoreData = false;

	String keyword = null;

	public HisGoodsList(PullToRefreshListView xListView, Activity mActivity) {
		super(xListView, 2, mActivity);
		this.app = ((FLActivity) mActivity).mApp;
		this.initStart();
	}

	public HisGoodsList(PullToRefreshListView xListView, Activity mActivity,
			String keyword) {
		super(xListView, 2, mActivity);
		this.app = ((FLActivity) mActivity).mApp;
		this.keyword = keyword;
		this.initStart();
	}

	public void refresh() {
		this.refreshStart();
	}

	/**
	 * mPerpage counts goods, not rows, so a full page of 10 makes five two-good rows.
	 */
	@Override
	public void ensureUi() {

		// 设置
		mPerpage = 10;

		// 调用父类
		super.ensureUi();
		clickListener = new HisGoodsTagListener(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void inGetView(View item, int position) {
		// Only content rows, which are sublists of GoodsType, need images; the bottom string is
		// skipped.
		if (mDataList.get(position) instanceof List<?>) {
			List<GoodsType> lgs = (List<GoodsType>) mDataList.get(position);

			item.findViewById(R.id.message_chat_items);
			item.findViewById(R.id.rl_goods_two);
			ImageView am_imageview = (ImageView) item
					.findViewById(R.id.message_chat_img);
			// Only the first comma-separated image of each good is shown. A null images field
			// passes null along with the default icon.
			String images = lgs.get(0).images;
			String[] imagesArray = null;
			if (images != null) {
				imagesArray = images.split(",");
			}
			// 异步显示图片
			AsyncImageUtils.setImagePicasso(mContext, am_imageview,
					imagesArray != null ? imagesArray[0] : null, R.drawable.default_icon);

			// A single-good row leaves the second image as matchListItem set it.
			if (lgs.size() > 1) {
				ImageView am_imageview2 = (ImageView) item
						.findViewById(R.id.message_chat_img2);
				images = lgs.get(1).images;
				imagesArray = null;

				if (images != null) {
					imagesArray = images.split(",");
				}
				AsyncImageUtils.setImagePicasso(mContext, am_imageview2,
						imagesArray != null ? imagesArray[0] : null, R.drawable.default_icon);
			}

		}
	}

	/**
	 * 点击监听器
	 */
	private View.OnClickListener clickListener;

	@SuppressWarnings("unchecked")
	@Override
	public MSListViewItem matchListItem(Object type, int position) {
		MSListViewItem lvi = null;

		// Sublists become content rows and "bottom" becomes the footer; any other entry returns
		// null. A sublist of a size other than 1 or 2 gets an item with no parameters.
		if (type instanceof List<?>) {
			// 内容
			List<GoodsType> lg = (List<GoodsType>) type;
			lvi = new MSListViewItem(position, mActivity,
					R.layout.goods_lists_items, clickListener);
			// 判断当前商品个数
			if (lg.size() == 2) {
				// 两个商品
				MSListViewParam img = new MSListViewParam(
						R.id.message_chat_img, R.drawable.default_icon, true);
				img.setImgAsync(true, mContext);
				// The two cells get separate listeners, each holding the whole pair. A single-good
				// row uses a third one, HisGoodsFirstItemAltClickListener.
				img.setOnclickLinstener(new HisGoodsFirstItemClickListener(
						HisGoodsList.this, lg));
				lvi.add(img);
				lvi.add(new MSListViewParam(R.id.goods_names, lg.get(0).title,
						true));
				lvi.add(new MSListViewParam(R.id.activity_name,
						lg.get(0).promotion_tag, true));
				lvi.add(new MSListViewParam(R.id.prices,
						lg.get(0).current_price, true));
				MSListViewParam price3 = new MSListViewParam(
						R.id.price_old, "￥" + lg.get(0).shop_price, true);
				price3.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中划线
				lvi.add(price3);
				// Validate.format is applied to current price over shop price, and the result is
				// multiplied by 10. The text is then cut to its first three characters before 折 is
				// appended.
				String discount = String
						.valueOf(Validate.format(Double.valueOf(lg.get(0).current_price)
								/ Double.valueOf(lg.get(0).shop_price))
								* 10.0);// 计算折扣
				lvi.add(new MSListViewParam(R.id.discount, discount
						.subSequence(0, 3) + "折", true));
				MSListViewParam img2 = new MSListViewParam(
						R.id.message_chat_img2, R.drawable.default_icon, true);
				img2.setImgAsync(true, this.mContext);
				img2.setOnclickLinstener(new HisGoodsSecondItemClickListener(
						HisGoodsList.this, lg));
				lvi.add(img2);
				lvi.add(new MSListViewParam(R.id.goods_names2,
						lg.get(1).title, true));
				lvi.add(new MSListViewParam(R.id.activity_name2,
						lg.get(1).promotion_tag, true));
				lvi.add(new MSListViewParam(R.id.prices2,
						lg.get(1).current_price, true));
				MSListViewParam price3_1 = new MSListViewParam(
						R.id.price_old2, "￥" + lg.get(1).shop_price, true);
				price3_1.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中划线
				lvi.add(price3_1);
				String discount2 = String
						.valueOf(Validate.format(Double.valueOf(lg.get(1).current_price)
								/ Double.valueOf(lg.get(1).shop_price))
								* 10.0);// 计算折扣
				lvi.add(new MSListViewParam(R.id.discount2, discount2
						.subSequence(0, 3) + "折", true));
			} else if (lg.size() == 1) {
				// 只有一个商品
				MSListViewParam img = new MSListViewParam(
						R.id.message_chat_img, R.drawable.default_icon, true);
				img.setImgAsync(true, mContext);
				img.setOnclickLinstener(new HisGoodsFirstItemAltClickListener(
						HisGoodsList.this, lg));
				lvi.add(img);
				lvi.add(new MSListViewParam(R.id.goods_names, lg.get(0).title, true));
				lvi.add(new MSListViewParam(R.id.activity_name,
						lg.get(0).promotion_tag, true));
				lvi.add(new MSListViewParam(R.id.prices,
						lg.get(0).current_price, true));
				MSListViewParam price2 = new MSListViewParam(
						R.id.price_old, "￥" + lg.get(0).shop_price, true);
				price2.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加中划线
				lvi.add(price2);
				String discount = String
						.valueOf(Validate.format(Double.valueOf(lg.get(0).current_price)
								/ Double.valueOf(lg.get(0).shop_price))
								* 10.0);// 计算折扣
				lvi.add(new MSListViewParam(R.id.discount, discount
						.subSequence(0, 3) + "折", true));
				// The second cell's views and both backgrounds get the flag false, so only one
				// good shows.
				MSListViewParam img1 = new MSListViewParam(
						R.id.message_chat_img2, R.drawable.default_icon, false);
				lvi.add(img1);
				lvi.add(new MSListViewParam(R.id.goods_names2, "", false));
				lvi.add(new MSListViewParam(R.id.activity_name2, "", false));
				lvi.add(new MSListViewParam(R.id.prices2, "", false));

				lvi.add(new MSListViewParam(R.id.price_old2, "", false));

				lvi.add(new MSListViewParam(R.id.discount2, "", false));

				// 添加不显示的背景
				lvi.add(new MSListViewParam(R.id.rl_goods_two, "", false));
				lvi.add(new MSListViewParam(R.id.ll_items, "", false));
				lvi.add(new MSListViewParam(R.id.ll_items2, "", false));
			}

		} else if (type.equals("bottom")) {
			// 底部
			lvi = new MSListViewItem(position, mActivity,
					R.layout.list_goods_items_bottom, clickListener);

			MSListViewParam goodsListP = null;
			// The end-of-list text is always set; noMoreData decides only its flag.
			if (noMoreData) {
				goodsListP = new MSListViewParam(R.id.goods_list,
						"萌萌哒，已经不能再往下看了哦！", true);
			} else {
				goodsListP = new MSListViewParam(R.id.goods_list,
						"萌萌哒，已经不能再往下看了哦！", false);
			}
			lvi.add(goodsListP);
		}
		return lvi;
	}

	/**
	 * The offset is (page − 1) × mPerpage goods, so page 2 reads goods 10 to 19. With no callback
	 * involved, this method resets the pull header and hides the loading layout after the lists
	 * are rebuilt.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void asyncData() {
		// 设置页面为加载状态u
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		// 查询新数据
		DBHistory2 hs = new DBHistory2(mContext);

		// 获取数据
		ArrayList<GoodsType> sflt = hs.getItems(
				(this.page - 1) * this.mPerpage, this.mPerpage);
		// actionType 1 and 2 clear both lists and fall through to the append step; 3 only appends.
		// Any other value adds nothing.
		switch (actionType) {
		case 1:
		case 2:
			mLVIsList.clear();
			mDataList.clear();
		case 3:
			// 将新的数据加入UI列表
			if (sflt != null) {
				// 执行数据重组
				for (int i = 0; i < sflt.size(); i += 2) {

					// Goods are paired by stepping two at a time, so five goods give rows [0,1],
					// [2,3] and [4]. Each row is a subList view of sflt.
					if (i + 2 <= sflt.size()) {
						mDataList.add(sflt.subList(i, i + 2));
					} else if (i + 1 <= sflt.size()) {
						mDataList.add(sflt.subList(i, i + 1));
						break;
					}
				}

				// 添加底部类型
				if (sflt.size() < 10 && sflt.size() >= 0) {
					// Fewer than ten goods means the history is exhausted. The bottom marker
					// follows every non-null page, including an empty one.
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
			// 设置没有更多数据为false
			noMoreData = false;
		} else {
			// Anything short of ten goods, including a null result, turns more-page loading off. A
			// full page turns it on and clears any noMoreData left from an earlier page.
			this.setMorePage(false);
		}

		// 下拉刷新头部复位
		this.setFinish();

		// 取消加载动画
		((FLActivity) mActivity).dismissLoadingLayout();
	}
}
