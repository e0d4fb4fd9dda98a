/*
 * Shows sale goods two to a row in a pull-to-refresh list, paged ten at a time from the server for
 * the city saved in preferences. asyncData shows the loading layout and asks Api for the current
 * page, passing callBack, which is a GoodsKillCallBack built around this list. matchListItem turns
 * each entry of mDataList into a row description: the string "title", a list of one or two
 * GoodsListType, or the string "bottom". Once a row view exists, inGetView loads the goods images
 * and resizes the cells. selectable controls the title row's checkboxes, and endReached controls
 * the bottom row's text.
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
import com.selmerix.chuanmei.goods.GoodsKillActivity;
import com.selmerix.chuanmei.type.GoodsListType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.util.List;

import unnamed.GoodsKillCallBack;
import unnamed.GoodsKillNoopListener;
import unnamed.GoodsKillPromotionClickListener;
import unnamed.GoodsKillSecondItemClickListener;
import unnamed.GoodsKillFirstItemClickListener;

public class GoodsKillList extends MSPullListView {

	private MainApplication app;
	GoodsKillActivity activity;
	private final String tag = "TabGoodsList";
	
	String filter = null;
	
	int cityId;
	int sortMode = 0;

	/**
	 * Read each time matchListItem builds the bottom row; when true, that row's end-of-list text
	 * gets the true flag.
	 */
	public boolean endReached = false;

	/**
	 * 当前ListView是否能选择
	 */
	boolean selectable = false;
	
	int lastPosition = 0;
	
	/**
	 * callBack is assigned before initStart runs, so asyncData always has a callback to hand to
	 * Api. activity is kept for the screen metrics used in inGetView and for the empty-view
	 * methods below.
	 */
	public GoodsKillList(PullToRefreshListView xListView, GoodsKillActivity mActivity) {
		super(xListView, 2, mActivity);
		
		callBack = new GoodsKillCallBack(this);
		
		this.app = mActivity.mApp;
		this.activity = mActivity;
		
		this.initStart();
	}
	
	public void refresh() {
		this.refreshStart();
	}

	/**
	 * mPerpage is set to 10 before the parent's setup runs; asyncData later sends it as the page
	 * size. The click listener is created afterwards and passed to every row built in
	 * matchListItem.
	 */
	@Override
	public void ensureUi() {	
		
		//设置
		mPerpage = 10;
		
		//调用父类
		super.ensureUi();
		clickListener = new GoodsKillNoopListener(this);
	}
	
	

	@SuppressWarnings("unchecked")
	@Override
	public void inGetView(View Item, int position) {
		// Only content rows, which are stored as lists of goods, need work here. Title and bottom
		// rows keep what matchListItem built.
		if(mDataList.get(position) instanceof List<?>){
			List<GoodsListType> lgs = (List<GoodsListType>) mDataList.get(position);
			
			RelativeLayout rl_goods_one = (RelativeLayout) Item.findViewById(R.id.message_chat_items);
			RelativeLayout rl_goods_two = (RelativeLayout) Item.findViewById(R.id.rl_goods_two);
			ImageView am_imageview = (ImageView) Item.findViewById(R.id.message_chat_img);
			
			// images is a comma-separated string and only its first entry is shown. When it is
			// null, null is passed along with the default icon resource.
			String images = lgs.get(0).images;
			String[] imagesArray = null;
			if(images != null){
				imagesArray = images.split(",");
			}
			//异步显示图片
			AsyncImageUtils.setImagePicasso(mContext, am_imageview,
					imagesArray != null ? imagesArray[0] : null, R.drawable.default_icon);
			
			// The second image is loaded only when the row holds two goods. In a single-good row
			// the second image view keeps what matchListItem set for it.
			if(lgs.size() > 1){
				ImageView am_imageview2 = (ImageView) Item.findViewById(R.id.message_chat_img2);			
				images = lgs.get(1).images;
				

				imagesArray = null;
				if(images != null){
					imagesArray = images.split(",");
				}
				AsyncImageUtils.setImagePicasso(mContext, am_imageview2,
						imagesArray != null ? imagesArray[0] : null, R.drawable.default_icon);
			}
			//重置LiveView_image 的大小
			final int width = activity.getWidth();
			final float density = activity.getMetricsDensity(); 
			LinearLayout.LayoutParams linearParams =   new LinearLayout.LayoutParams((int)((width-12*2*density)/2), (int)((width-12*2*density)/2));
			// Both containers must be found before either one is resized, so a row layout lacking
			// one of them keeps its own sizes.
			if(rl_goods_one != null && rl_goods_two != null){			
				rl_goods_one.setLayoutParams(linearParams);
				rl_goods_two.setLayoutParams(linearParams);
			}
		}
	}
	
	





	/**
	 * Chooses the layout by entry type. Any entry that is not "title", a list or "bottom" returns
	 * null. A list whose size is neither 1 nor 2 gets a content item with no parameters added.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public MSListViewItem matchListItem(Object type, int position) {
		MSListViewItem lvi = null;
		
		//判断当前类型
		if (type.equals("title")) {
			//标题栏
			lvi = new MSListViewItem(position, mActivity,
					R.layout.goods_list_items_title, clickListener);
			MSListViewParam checkbox_all = null;
			MSListViewParam checkbox = null;
			// Both checkboxes take selectable as their last argument, so they follow whether the
			// list is in selection mode.
			if (selectable) {
				checkbox_all = new MSListViewParam(R.id.checkbox_all, "", true);
				checkbox = new MSListViewParam(2131230871, "", true);
		
			}else {
				checkbox_all = new MSListViewParam(R.id.checkbox_all, "",false );
				checkbox = new MSListViewParam(2131230871, "", false);
			}
			lvi.add(checkbox_all);
			lvi.add(checkbox);
		}else if(type instanceof List<?>){
			//内容
			List<GoodsListType> lg = (List<GoodsListType>) type;
			lvi = new MSListViewItem(position, mActivity,
					R.layout.goods_lists_items, clickListener);
			//判断当前商品个数
			if(lg.size() == 2){
				//两个商品
				MSListViewParam img = new MSListViewParam(R.id.message_chat_img, R.drawable.default_icon, true);
				img.setImgAsync(true, mContext);
				// In a two-good row, the first image gets GoodsKillPromotionClickListener and the
				// second gets GoodsKillSecondItemClickListener; each is given the whole pair lg.
				img.setOnclickLinstener(new GoodsKillPromotionClickListener(GoodsKillList.this, lg));
				lvi.add(img);
				lvi.add(new MSListViewParam(R.id.goods_names, lg.get(0).title, true));
				lvi.add(new MSListViewParam(R.id.activity_name, lg.get(0).promotion_tag, true));
				lvi.add(new MSListViewParam(R.id.prices, lg.get(0).current_price, true));
				MSListViewParam price3=new MSListViewParam(R.id.price_old, "￥"+lg.get(0).shop_price, true);
				price3.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线
				lvi.add(price3);
				// The discount is expressed in tenths: current price over shop price, times ten,
				// cut to its first three characters. For example, 50 over 100 gives 0.5 × 10 =
				// 5.0, which is shown as "5.0折".
				String discount = String.valueOf(Double.valueOf(lg.get(0).current_price)/Double.valueOf(lg.get(0).shop_price)*10);//计算折扣
				lvi.add(new MSListViewParam(R.id.discount, discount.subSequence(0, 3)+"折", true));
				MSListViewParam img2 = new MSListViewParam(R.id.message_chat_img2, R.drawable.default_icon, true);
				img2.setImgAsync(true, this.mContext);
				img2.setOnclickLinstener(new GoodsKillSecondItemClickListener(GoodsKillList.this, lg));
				lvi.add(img2);
				lvi.add(new MSListViewParam(R.id.goods_names2, lg.get(1).title, true));
				lvi.add(new MSListViewParam(R.id.activity_name2, lg.get(1).promotion_tag, true));
				lvi.add(new MSListViewParam(R.id.prices2, lg.get(1).current_price, true));
				MSListViewParam price3_1 = new MSListViewParam(R.id.price_old2, "￥"+lg.get(1).shop_price, true);
				price3_1.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线
				lvi.add(price3_1);
				String discount2 = String.valueOf(Double.valueOf(lg.get(1).current_price)/Double.valueOf(lg.get(1).shop_price)*10);//计算折扣
				lvi.add(new MSListViewParam(R.id.discount2, discount2.subSequence(0, 3)+"折", true));
			}else if(lg.size() == 1){
				//只有一个商品
				MSListViewParam img = new MSListViewParam(R.id.message_chat_img, R.drawable.default_icon, true);
				img.setImgAsync(true, mContext);
				// A single good uses GoodsKillFirstItemClickListener rather than the promotion
				// listener used in the two-good row.
				img.setOnclickLinstener(new GoodsKillFirstItemClickListener(GoodsKillList.this, lg));
				lvi.add(img);
				lvi.add(new MSListViewParam(R.id.goods_names, lg.get(0).title,true));
				lvi.add(new MSListViewParam(R.id.activity_name, lg.get(0).promotion_tag, true));
				lvi.add(new MSListViewParam(R.id.prices, lg.get(0).current_price, true));
				MSListViewParam price2 = new MSListViewParam(R.id.price_old, "￥"+lg.get(0).shop_price, true);
				price2.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线
				lvi.add(price2);
				String discount = String.valueOf(Double.valueOf(lg.get(0).current_price)/Double.valueOf(lg.get(0).shop_price)*10);//计算折扣				
				lvi.add(new MSListViewParam(R.id.discount, discount.subSequence(0, 3)+"折", true));
				// The second cell's views and both item backgrounds are added with the flag false,
				// so only the first good shows in the row.
				MSListViewParam img1 = new MSListViewParam(R.id.message_chat_img2, R.drawable.default_icon, false);
				lvi.add(img1);
				lvi.add(new MSListViewParam(R.id.goods_names2, "",false));
				lvi.add(new MSListViewParam(R.id.activity_name2, "", false));
				lvi.add(new MSListViewParam(R.id.prices2, "", false));
				
				lvi.add(new MSListViewParam(R.id.price_old2, "", false));
				
				lvi.add(new MSListViewParam(R.id.discount2, "", false));

				//添加不显示的背景
				lvi.add(new MSListViewParam(R.id.rl_goods_two, "", false));
				lvi.add(new MSListViewParam(R.id.ll_items, "", false));
				lvi.add(new MSListViewParam(R.id.ll_items2, "", false));
			}
			
			
			
			
		}else if( type.equals("bottom")){
			//底部
			lvi = new MSListViewItem(position, mActivity,
					R.layout.list_goods_items_bottom, clickListener);
			MSListViewParam goodsListP = null;
			// The end-of-list text is always set; endReached decides only the flag passed with it.
			if (endReached) {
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
	 * 点击监听器
	 */
	private View.OnClickListener clickListener;

	
	/**
	 * Package-visible and set once in the constructor. It receives the server reply for the
	 * request made in asyncData, so results do not come back through asyncData itself.
	 */
	CallBack callBack;

	/**
	 * The city_id preference must hold an integer string, otherwise Integer.valueOf throws
	 * NumberFormatException. page comes from the parent and mPerpage from ensureUi.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void asyncData() {
		// 设置页面为加载状态u
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		
		//获取当前城市ID
		cityId = Integer.valueOf(app.getPreference("city_id"));	
		//执行异步任务		
		Api api = new Api(this.callBack, this.app);
		api.second_shop_lists(this.page, this.mPerpage, cityId);
	}	
	
	/**
	 * This method and DisShowEmpty only forward to the owning activity's empty-state methods.
	 */
	public void showEmpty(){
		this.activity.showEmpty();
	}
	
	public void DisShowEmpty(){
		this.activity.disshowEmpty();
	}

	
}
