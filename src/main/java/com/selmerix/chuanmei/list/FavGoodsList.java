/*
 * Shows the user's collected goods two per row in a paged pull-to-refresh list. Each data entry is
 * a List of one or two GoodsListType. matchListItem fills the left half from the first item, and
 * either fills the right half from the second or, with a single item, hides the right-hand views;
 * it also builds the end-of-list row for "bottom". inGetView then loads the first image of each
 * shown item into its ImageView. asyncData requests the current page of ten through
 * Api.my_shop_collect, with the reply sent to dataCallBack.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.List;

import unnamed.FavGoodsListCallBack;
import unnamed.FavGoodsTagClickListener;
import unnamed.FavGoodsFirstItemClickListener;
import unnamed.FavGoodsSecondItemClickListener;
import unnamed.FavGoodsFirstItemAltClickListener;

/**
 * 我收藏的商品列表
 * 
 *
 */
public class FavGoodsList extends MSPullListView{
	//标记
	private final String tag = "FavGoodsList";
	//列表项点击监听器
	private View.OnClickListener itemClickListener;
	//回调对象
	public CallBack dataCallBack;
	//是否已到达底部
	public boolean bottomReached = false;
	//APP
	private MainApplication app;

	public static MainApplication getApp(FavGoodsList list) {
		return list.app;
	}
	//关键字
	String keyword = null;
	
	public FavGoodsList(PullToRefreshListView pullListView, Activity activity) {
		super(pullListView, 2, activity);
		dataCallBack = new FavGoodsListCallBack(this);
		app = ((FLActivity) activity).mApp;
		initStart();
	}
	
	public FavGoodsList(PullToRefreshListView pullListView, final Activity activity, String keyword) {
		super(pullListView, 2, activity);
		dataCallBack = new FavGoodsListCallBack(this);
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
		itemClickListener = new FavGoodsTagClickListener(this);
	}

	@Override
	public void inGetView(View convertView, int position)
	{
		// Only List rows get images; the first item is always read, so the list must be non-empty,
		// and the second image is loaded only when the size is above 1.
		if (mDataList.get(position) instanceof List) {
			List<GoodsListType> mGoodsListTypes = (List<GoodsListType>) mDataList.get(position);
			convertView.findViewById(R.id.item_goods_top_lay1);
			convertView.findViewById(R.id.item_goods_top_lay2);
			ImageView mImageView1 = (ImageView)convertView.findViewById(R.id.item_goods_top_img1);
			String[] images = null;
			// images holds comma-separated entries and only the first one is shown, e.g.
			// "a.jpg,b.jpg" shows a.jpg; when images is null, a null path is passed with
			// default_icon as the fallback.
			if (mGoodsListTypes.get(0).images != null) {
				images = mGoodsListTypes.get(0).images.split(",");;
			}
			AsyncImageUtils.setImagePicasso(mContext, mImageView1, images != null ? images[0] : null, R.drawable.default_icon);
			if (mGoodsListTypes.size() > 1) {
				ImageView mImageView2 = (ImageView)convertView.findViewById(R.id.item_goods_top_img2);
				String[] images2 = null;
				if (mGoodsListTypes.get(1).images != null) {
					images2 = mGoodsListTypes.get(1).images.split(",");;
				}
				AsyncImageUtils.setImagePicasso(mContext, mImageView2, images2 != null ? images2[0] : null, R.drawable.default_icon);
			}
		}
	}

	@Override
	public MSListViewItem matchListItem(Object object, int position)
	{
		MSListViewItem item = null;
		if (object instanceof List) {
			List<GoodsListType> mGoodsListTypes = (List<GoodsListType>) object;
			item = new MSListViewItem(position, mActivity, R.layout.item_list_goods, itemClickListener);
			// A size of 2 fills both halves and a size of 1 fills the left half and hides the
			// right; any other size yields a row with its layout but no params.
			if (mGoodsListTypes.size() == 2) {
				MSListViewParam mMSListViewParam = new MSListViewParam(R.id.item_goods_top_img1, R.drawable.default_icon, true);
				// Both image params start from default_icon, and the real picture is set later in
				// inGetView; each image's click listener receives the whole list.
				mMSListViewParam.setOnclickLinstener(new FavGoodsFirstItemClickListener(this, mGoodsListTypes));
				item.add(mMSListViewParam);
				item.add(new MSListViewParam(R.id.item_list_goods_text1, mGoodsListTypes.get(0).title, true));
				item.add(new MSListViewParam(R.id.item_list_goods_text2, mGoodsListTypes.get(0).promotion_tag, true));
				item.add(new MSListViewParam(R.id.item_list_goods_text3, mGoodsListTypes.get(0).current_price, true));
				MSListViewParam mMSListViewParam2 = new MSListViewParam(R.id.item_list_goods_text4, "￥"+mGoodsListTypes.get(0).shop_price, true);
				// shop_price is shown as the struck-through original price next to current_price.
				mMSListViewParam2.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				item.add(mMSListViewParam2);
				// The discount is current_price divided by shop_price, passed through
				// Validate.format, multiplied by 10 and cut to its first three characters before
				// "折"; e.g. 75 over 100 is 0.75, and if format keeps that value the label reads
				// 7.5折. Both prices must parse as doubles or Double.valueOf throws.
				String discount = String.valueOf(Validate.format(Double.valueOf(mGoodsListTypes.get(0).current_price) / Double.valueOf(mGoodsListTypes.get(0).shop_price))*10);
				item.add(new MSListViewParam(R.id.item_list_goods_text5, discount.subSequence(0, 3)+"折", true));

				MSListViewParam mMSListViewParam3 = new MSListViewParam(R.id.item_goods_top_img2, R.drawable.default_icon, true);
				mMSListViewParam3.setOnclickLinstener(new FavGoodsSecondItemClickListener(this, mGoodsListTypes));
				item.add(mMSListViewParam3);
				item.add(new MSListViewParam(R.id.item_list_goods_text6, mGoodsListTypes.get(1).title, true));
				item.add(new MSListViewParam(R.id.item_list_goods_text7, mGoodsListTypes.get(1).promotion_tag, true));
				item.add(new MSListViewParam(R.id.item_list_goods_text9, mGoodsListTypes.get(1).current_price, true));
				MSListViewParam mMSListViewParam4 = new MSListViewParam(R.id.item_list_goods_text10, "￥"+mGoodsListTypes.get(1).shop_price, true);
				mMSListViewParam4.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				item.add(mMSListViewParam4);
				String discount2 = String.valueOf(Validate.format(Double.valueOf(mGoodsListTypes.get(1).current_price) / Double.valueOf(mGoodsListTypes.get(1).shop_price))*10);
				item.add(new MSListViewParam(R.id.item_list_goods_text11, discount2.subSequence(0, 3)+"折", true));
			}else if(mGoodsListTypes.size() == 1){
				MSListViewParam mMSListViewParam = new MSListViewParam(R.id.item_goods_top_img1, R.drawable.default_icon, true);
				// A single item uses a different listener class for its image, which is also given
				// the list.
				mMSListViewParam.setOnclickLinstener(new FavGoodsFirstItemAltClickListener(this, mGoodsListTypes));
				item.add(mMSListViewParam);
				item.add(new MSListViewParam(R.id.item_list_goods_text1, mGoodsListTypes.get(0).title, true));
				item.add(new MSListViewParam(R.id.item_list_goods_text2, mGoodsListTypes.get(0).promotion_tag, true));
				item.add(new MSListViewParam(R.id.item_list_goods_text3, mGoodsListTypes.get(0).current_price, true));
				MSListViewParam mMSListViewParam2 = new MSListViewParam(R.id.item_list_goods_text4, "￥"+mGoodsListTypes.get(0).shop_price, true);
				mMSListViewParam2.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				item.add(mMSListViewParam2);
				String discount = String.valueOf(Validate.format(Double.valueOf(mGoodsListTypes.get(0).current_price) / Double.valueOf(mGoodsListTypes.get(0).shop_price))*10);
				item.add(new MSListViewParam(R.id.item_list_goods_text5, discount.subSequence(0, 3)+"折", true));
				//只有一件商品时隐藏右侧商品的视图
				item.add(new MSListViewParam(R.id.item_goods_top_img2, R.drawable.default_icon, false));
				item.add(new MSListViewParam(R.id.item_list_goods_text6, "", false));
				item.add(new MSListViewParam(R.id.item_list_goods_text7, "", false));
				item.add(new MSListViewParam(R.id.item_list_goods_text9, "", false));
				item.add(new MSListViewParam(R.id.item_list_goods_text10, "", false));
				item.add(new MSListViewParam(R.id.item_list_goods_text11, "", false));
				// The right-hand layout and text12 and text13 are hidden as well; the two-item
				// branch never sets text12 or text13.
				item.add(new MSListViewParam(R.id.item_goods_top_lay2, "", false));
				item.add(new MSListViewParam(R.id.item_list_goods_text12, "", false));
				item.add(new MSListViewParam(R.id.item_list_goods_text13, "", false));
			}
		}else if (object.equals("bottom")){
			//底部样式
			item = new MSListViewItem(position, mActivity, R.layout.item_list_bottom, itemClickListener);
			// The end-of-list text is the same in both branches; only the visibility flag follows
			// bottomReached.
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
		// A new Api bound to dataCallBack is built on each call, and it requests page number page
		// with mPerpage items.
		Api api = new Api(dataCallBack, app);
		//设置参数
		api.my_shop_collect(page, mPerpage);
	}
}
