/*
 * Shows the shopping cart in a pull-to-refresh list and computes totals from it. asyncData reads
 * the locally stored cart through DBCart and sends it to cart_check, with the reply going to
 * TabCartLoadCallBack. Each CartType becomes a goods row whose controls depend on whether the item
 * is delisted (shop_status 2), sold out (store 0) or available, and any other bean becomes the
 * default-address row. Several methods pass calls on to the TabCartActivity given to the second
 * constructor, and static accessors let other classes reach the private count and application.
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
import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.tab.TabCartActivity;
import com.selmerix.chuanmei.type.AddressDefault;
import com.selmerix.chuanmei.type.CartType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import java.math.BigDecimal;
import java.util.ArrayList;

import unnamed.CartDeleteListener;
import unnamed.CartIncreaseListener;
import unnamed.CartRemoveListener;
import unnamed.TabCartAddressCallBack;
import unnamed.TabCartClickListener;
import unnamed.TabCartDecreaseClickListener;
import unnamed.TabCartDefaultAddressClickListener;
import unnamed.TabCartGoodsClickListener;
import unnamed.TabCartLoadCallBack;
import unnamed.TabCartUpdateNumClickListener;

/**
 * @ClassName: TabCartList
 * @Description: 购物车
 */
public class TabCartList extends MSPullListView {

	private final String tag = "TabCartList";
	private MainApplication app;
	private View.OnClickListener clickListener;
	String extra = null;
	
	/**
	 * checkedItems is refilled from the database on each asyncData. cartItems is not assigned in
	 * this class and must be filled before getMoney runs.
	 */
	public  DBCart cartDb;
	public  ArrayList<CartType> cartItems;
	public  ArrayList<CartType> checkedItems;
	
	CallBack checkCallBack;
	public  CallBack updateCallBack;
	/**
	 * Must be set before noDefaultAddress is called, because that method reads its flag and tag.
	 */
	public  AddressDefault defaultAddress;
	

	public TabCartList(PullToRefreshListView pullToRefreshListView,
			Activity activity, String extra) {
		super(pullToRefreshListView, 2, activity);
		checkCallBack = new TabCartLoadCallBack(this);
		updateCallBack = new TabCartAddressCallBack(this);
		app = ((FLActivity) activity).mApp;
		this.extra = extra;
		// This constructor leaves cartActivity null, so the methods that pass calls on to the
		// activity need the TabCartActivity constructor.
		initStart();
	}
	/**
	 * Changed only through setCartGoodCount, and read by both getCartGoodCount and getGoodCount.
	 */
	private int goodCount = 0;
	/**
	 * These static accessors take the list as an argument so that code outside this class can read
	 * and write the private count.
	 */
	public static int getCartGoodCount(TabCartList cartlist) {
		return cartlist.goodCount;
	}
	public static void setCartGoodCount(TabCartList cartlist,int num){
		cartlist.goodCount = num;
	}
	private TabCartActivity cartActivity = null;
	public TabCartList(PullToRefreshListView pullToRefreshListView,
			TabCartActivity activity) {
		super(pullToRefreshListView, 2, activity);
		checkCallBack = new TabCartLoadCallBack(this);
		updateCallBack = new TabCartAddressCallBack(this);
		app = activity.mApp;
		this.cartActivity = activity;
		initStart();
	}

	public void refresh() {
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// The page size of ten is set before the base setup runs.
		mPerpage = 10;
		super.ensureUi();

		clickListener = new TabCartClickListener(this);
	}
	
	 public static MainApplication getApp(TabCartList cartlist){
		 return cartlist.app;
	 }


	@Override
	public void inGetView(View convertView, final int position) {
		// Only goods rows load an image here; the address row is skipped.
		if (mDataList.get(position) instanceof CartType) {
			final CartType cartType = (CartType) mDataList.get(position);

			ImageView shopgoodpic = (ImageView) convertView
					.findViewById(R.id.cart_listview_shop_goodpic);
			// Loads only the first comma-separated image with Picasso. A null images field gives a
			// one-element array holding null.
			String[] goodspic = cartType.images != null ? cartType.images.split(",") : new String[1];
			AsyncImageUtils.setImagePicasso(mContext,
					shopgoodpic, goodspic[0], R.drawable.img_default);

		}

	}

	/**
	 * 绑定数据
	 * 
	 * @param bean
	 * @param position
	 * @return
	 */
	@Override
	public MSListViewItem matchListItem(final Object bean, int position) {

		MSListViewItem listViewItem;
		if (bean instanceof CartType) {
			final CartType mCarType = (CartType) bean;
			listViewItem = new MSListViewItem(position, mActivity,
					R.layout.cart_list_goods, clickListener);

			// 购物车单商品图片
			MSListViewParam msListParam_2 = new MSListViewParam(
					R.id.cart_listview_shop_goodpic, R.drawable.img_default,
					true);
			
			// 商品数量更改
			MSListViewParam msListParam_multiparam = new MSListViewParam(
					R.id.service_view,
					mCarType.number, true);
			// The quantity view gets its own listener bound to this row's item.
			msListParam_multiparam.setOnclickLinstener(new TabCartUpdateNumClickListener(this,
					mCarType));
			listViewItem.add(msListParam_multiparam);
			
			msListParam_2.setImgAsync(true, mContext);
			msListParam_2.setOnclickLinstener(new TabCartGoodsClickListener(this,
					mCarType));

			// 购物车单商品名称
			MSListViewParam msListParam_3 = new MSListViewParam(
					R.id.cart_listview_shop_goodname, mCarType.title, true);
			listViewItem.add(msListParam_3);

			// 购物车单商品规格
			MSListViewParam msListParam_4 = new MSListViewParam(
					R.id.cart_listview_shop_standard, mCarType.standard_title + "："
							+ mCarType.standard_name, true);
			listViewItem.add(msListParam_4);

			// 购物车单商品现价
			MSListViewParam msListParam_5 = new MSListViewParam(
					R.id.cart_listview_shop_crpr, mCarType.current_price, true);
			listViewItem.add(msListParam_5);

			// 购物车单商品原价
			MSListViewParam msListParam_6 = new MSListViewParam(
					R.id.cart_listview_shop_originalprice, "￥"
							+ mCarType.shop_price, true);
			msListParam_6.setTextViewPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			listViewItem.add(msListParam_6);
			// 减少、增加商品数量
			
			MSListViewParam msListParam_jian = new MSListViewParam(
					R.id.cart_goods_jian, "", true);
			msListParam_jian.setOnclickLinstener(new TabCartDecreaseClickListener(this,mCarType));
			listViewItem.add(msListParam_jian);
			
			MSListViewParam msListParam_jia = new MSListViewParam(
					R.id.cart_goods_jia, "", true);
			msListParam_jia.setOnclickLinstener(new CartIncreaseListener(this,mCarType));
			listViewItem.add(msListParam_jia);

			// 商品下架（shop_status 为 2）或售完（store 为 0）时显示删除按钮

					MSListViewParam msListParam_11;
					MSListViewParam msListParam_12 = null;
					MSListViewParam msListParam_13;
					MSListViewParam msListParam_14;
			// Delisted takes precedence over sold out: an item with shop_status 2 and store 0 gets
			// the delisted label and CartDeleteListener.
			if (mCarType.shop_status == 2) {
				msListParam_11 = new MSListViewParam(R.id.cart_listview_select,
						"", false);

				msListParam_12 = new MSListViewParam(
						R.id.cart_listview_shop_state, "商品下架", true);

				msListParam_13 = new MSListViewParam(R.id.cart_before_delete,
						"", true);

				msListParam_14 = new MSListViewParam(R.id.cart_delete, "删除",
						true);
				msListParam_14
						.setOnclickLinstener(new CartDeleteListener(
								this, mCarType));

			} else {
					if(mCarType.store == 0){
						msListParam_11 = new MSListViewParam(R.id.cart_listview_select,
								"", false);

						msListParam_12 = new MSListViewParam(
								R.id.cart_listview_shop_state, "商品售完", true);

						msListParam_13 = new MSListViewParam(R.id.cart_before_delete,
								"", true);

						msListParam_14 = new MSListViewParam(R.id.cart_delete, "删除",
								true);
						// Sold-out items use CartRemoveListener instead of CartDeleteListener.
						msListParam_14
								.setOnclickLinstener(new CartRemoveListener(
										this, mCarType));
					}
					else {
						// Available items show the select control and hide both delete controls.
						// No state label is built for them, so msListParam_12 stays null.
						msListParam_11 = new MSListViewParam(R.id.cart_listview_select,
								"", true);

						msListParam_13 = new MSListViewParam(R.id.cart_before_delete, "", false);

						msListParam_14 = new MSListViewParam(R.id.cart_delete, "", false);
					}
			}

			listViewItem.add(msListParam_2);
			listViewItem.add(msListParam_12);
			listViewItem.add(msListParam_11);
			listViewItem.add(msListParam_13);
			listViewItem.add(msListParam_14);

		} else {

			// 默认地址
			listViewItem = new MSListViewItem(position, mActivity,
					R.layout.cart_list_address, clickListener);

			// Any bean that is not a CartType becomes the default-address row, with empty text and
			// an address click listener.
			MSListViewParam msv1 = new MSListViewParam(
					R.id.address_cart_address_addr, "", true);
			msv1.setOnclickLinstener(new TabCartDefaultAddressClickListener(this));
			listViewItem.add(msv1);

		}

		return listViewItem;

	}

	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");

		// A new DBCart is opened on each load. Its stored items become checkedItems and are sent
		// to cart_check, whose reply returns through checkCallBack.
		cartDb = new DBCart(mContext);
		checkedItems = cartDb.getItems();
		new Api(checkCallBack, app).cart_check(checkedItems);
	}


  public void delShop(int shop_id,int flag){
	  cartActivity.delShop(shop_id,flag);
  }
  public void setEmpty(){
	  cartActivity.setEmpty();
  }
  
  public void  noDefaultAddress(){
	  // Requires defaultAddress to be non-null, since its flag and tag are passed on.
	  cartActivity.noDefaultAddress(defaultAddress.flag,defaultAddress.tag);
  }
  public void updateActivity(){
	  cartActivity.setupData();
  }
  
  public double getMoney(){
	  
      // Totals cartItems, which must be non-null at this point.
      return getTotalMoney(cartItems);
  }
  public void updateNum(CartType goodst){
	  cartActivity.updateNum(goodst);
  }
	 /**
	  * Adds number times current_price for each available item, skips delisted and sold-out ones,
	  * then rounds to two decimals. Example: 2 × "19.90" plus 1 × "5.50" gives 45.3, and a
	  * delisted item adds nothing. An empty list gives 0, and a price that is not a number throws
	  * NumberFormatException.
	  */
	 public double getTotalMoney(ArrayList<CartType> alc) {

			double total = 0;
			for (int i = 0; i < alc.size(); i++) {

				final CartType goodst = alc.get(i);
				// 如果商品为下架 跳过循环
				if (goodst.shop_status == 2) {
					continue;
				}
				if(goodst.store == 0){
					continue;
				}

				double singleMoney = goodst.number
						* (Double.parseDouble((goodst.current_price)));
				total += singleMoney;

			}
			total = myRound(total);
			return total;
		}

		/**
		 * 
		 * 购物车的商品数量
		 */

		public int getGoodCount() {

			return goodCount;
		}


		/**
		 * 总价格保留两位小数
		 */
		// 四舍五入 保留两位小数点

		public double myRound(double result) {

			// new BigDecimal(double) keeps the exact binary value, so halves round from that
			// value. For example, 1.005 is stored just below 1.005 and becomes 1.0, not 1.01.
			BigDecimal b_result = new BigDecimal(result);
			return b_result.setScale(2, BigDecimal.ROUND_HALF_UP)
					.doubleValue();
		}
		
		/**
		 * 
		 * 获取商铺下所有商品总数
		 */
		public int getCount(ArrayList<CartType> shopArray, int shop_id) {
			
			

			// Sums quantities, not entries. Items of shop 7 with numbers 2 and 3, plus one item of
			// shop 9 with number 1, give 5 for shop 7. An empty list or an unknown shop gives 0,
			// and delisted or sold-out items are counted too.
			int count = 0;
			for(int i = 0 ; i <  shopArray.size() ; i ++ ){
			
				if(shop_id == shopArray.get(i).shop_id){
					
					count +=	shopArray.get(i).number;
					}
				
				}	
				
			return count;
			}
		
		
}
