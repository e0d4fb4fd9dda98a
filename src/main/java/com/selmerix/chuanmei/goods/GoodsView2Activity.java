/*
 * Shows one product's detail screen. On creation it binds views, attaches click listeners, hides
 * the content behind a loading message and requests product info for the goods_id from the
 * launching Intent, with the reply going to shopInfoCallBack. Style categories are drawn as rows
 * of at most three option buttons, and the chosen option id per category is kept in
 * selectedStyleIds. Time on screen is summed across onResume/onPause pairs and reported in whole
 * seconds with goodsId on destroy. Public fields and static accessors let the listener, callback
 * and handler classes built with this activity read and change its views and state.
 */
package com.selmerix.chuanmei.goods;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.CartType;
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.type.GoodsType;
import com.selmerix.chuanmei.type.Standard;
import com.selmerix.chuanmei.type.Style_info;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.MYWebView;
import com.selmerix.chuanmei.widget.TearDownTextView;
import com.zalritor.api.CallBack;
import com.zalritor.widget.PagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CartAddListener;
import unnamed.CartClickListener;
import unnamed.CloseClickListener;
import unnamed.CollectClickListener;
import unnamed.CountdownHandler;
import unnamed.FavCallBack;
import unnamed.GoodsDetailsClickListener;
import unnamed.GoodsInfoCallBack;
import unnamed.HidePanelClickListener;
import unnamed.LoginReceiver;
import unnamed.GoodsViewNoopClickListener;
import unnamed.ReplyListClickListener;
import unnamed.ShareClickListener;
import unnamed.ShopClickListener;
import unnamed.StyleButtonClickListener;

/**
 * Activity whose state is shared with the helper classes in the unnamed package, each of which
 * receives this instance in its constructor.
 */
public class GoodsView2Activity extends FLActivity{
	/**商品名称*/
	private TextView nameText;
	/**商品市场价格*/
	private TextView marketPriceText;
	/**商品售价*/
	private TextView priceText;
	/**划线*/
	private TearDownTextView tearDownText;
	/**销量*/
	private TextView salesText;
	/**库存*/
	private TextView storeText;
	/**品牌名字*/
	public TextView brandNameText;
	/**品牌*/
	private TextView brandText;
	/**品牌类型*/
	private TextView categoryText;
	/**描述*/
	private TextView descriptionText;
	/**规格模块名字*/
	private TextView styleTitleText;
	/**送货方式*/
	private TextView shippingText;
	/**
	 * Bound to the R.id.discounts view in linkUiVar.
	 */
	public TextView shareText;
	/**收藏*/
	private Button favButton;
	/**上一张图片*/
	private ImageButton prevImageButton;
	/**下一张图片*/
	private ImageButton nextImageButton;
	/**直接购买*/
	private Button buyButton;
	/**加入购物车*/
	private Button cartButton;
	Button plusButton;
	Button minusButton;
	/**服务保障*/
	private TextView serviceText;
	/**用户获得积分*/
	private TextView pointsText;
	private LinearLayout priceLayout;
	private LinearLayout styleLayout;
	private LinearLayout stockLayout;
	public LinearLayout quantityLayout;
	LinearLayout serviceLayout;
	LinearLayout shareLayout;
	LinearLayout shopLayout;
	public LinearLayout styleContainer;
	public LinearLayout sortContainer;
	private Gallery imageGallery;
	private PagerIndicator pagerIndicator;
	public MYWebView detailWebView;
	private ScrollView mainScrollView;
	private ScrollView detailScrollView;
	
	/**
	 * Obtained in onCreate and used by setStyleinfo to inflate style rows; other classes reach it
	 * through getLayoutInflater.
	 */
	private LayoutInflater inflater;
	public FavResponse favResponse;
	/**
	 * Read from the "goods_id" extra in ensureUi, falling back to 0 when absent; sent with both
	 * the info request and the view-time report.
	 */
	public int goodsId;
	/**
	 * Registered in onCreate for the "com.selmerix.user.login" action and unregistered in
	 * onDestroy; the two calls must stay paired, because unregistering a receiver that was never
	 * registered throws IllegalArgumentException.
	 */
	private BroadcastReceiver logoutReceiver;

	public ArrayList<CartType> cartItems;
	public ArrayList<String> imageUrls;
	
	/**为了统计时间*/
	long resumeTime;
	/**
	 * Each onPause adds pauseTime minus the last resumeTime to viewDuration, so the total is in
	 * milliseconds and counts only foreground time.
	 */
	long pauseTime;
	/**浏览持续时间*/
	long viewDuration;
	/**总分类结果*/
	public ArrayList<GoodsType.Style_category> styleCategories;
	/**总规格结果*/
	public ArrayList<Standard> standards;
	/**记录选中的当前分类的按钮*/
	Button selectedSortBt = null;
	/**分类按钮集合*/
	Map<Integer, ArrayList<Button>>styleBtns = new HashMap<Integer, ArrayList<Button>>();
	/**选中的分类按钮*/
	public Map<Integer, Integer> selectedStyleIds = new HashMap<Integer, Integer>();
	
	public Long maxStore;
	public Long minStore;
	
	/**
	 * Set by selectedSort from the tag of the clicked button.
	 */
	public int selectedStandardId;
	public long countdownSeconds, currentSeconds, endSeconds;
	private GoodsType goodsInfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.TAG = TAG;
		this.setContentView(R.layout.activity_goods_view2);
		// The inflater must exist before setStyleinfo runs, because it inflates every style row.
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(this.LAYOUT_INFLATER_SERVICE);
		// linkUiVar has to come first: bindListener and ensureUi both dereference the view fields
		// it fills. ensureUi comes last because it hides content and starts the network request.
		this.linkUiVar();
		this.bindListener();
		this.ensureUi();
		
		// 监听用户登录成功
		logoutReceiver = new LoginReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmerix.user.login");
		registerReceiver(logoutReceiver, filter);
	}

	/**
	 * 关联ID
	 */
	@Override
	public void linkUiVar(){
		
		// Looks up every view by id; a view missing from activity_goods_view2 leaves its field
		// null and fails later when used.
		mainScrollView = (ScrollView) this.findViewById(R.id.main_scrow);
		nameText = (TextView) this.findViewById(R.id.goods_name); 
		marketPriceText = (TextView)this.findViewById(R.id.sell_price2);
		priceText = (TextView) this.findViewById(R.id.shop_price);
		tearDownText = (TearDownTextView) this.findViewById(R.id.sell_price);
		salesText = (TextView) this.findViewById(R.id.sales_value);
		storeText = (TextView) this.findViewById(R.id.store_value);
		shippingText = (TextView) this.findViewById(R.id.goods_free_shipping);
		brandText = (TextView) this.findViewById(R.id.brand2);
		categoryText = (TextView) this.findViewById(R.id.category_value);
		styleTitleText = (TextView) this.findViewById(R.id.style_text);
		serviceText = (TextView) this.findViewById(R.id.my_fee);
		pointsText = (TextView) this.findViewById(R.id.sales_integral);
		favButton = (Button) this.findViewById(R.id.fav_button);
		prevImageButton = (ImageButton) this.findViewById(R.id.prev_image);
		nextImageButton = (ImageButton) this.findViewById(R.id.next_image);
		buyButton = (Button) this.findViewById(R.id.buy_button);
		cartButton = (Button) this.findViewById(R.id.cart_button);
		priceLayout = (LinearLayout) this.findViewById(R.id.price_ll);
		styleLayout = (LinearLayout) this.findViewById(R.id.sort);
		stockLayout = (LinearLayout) this.findViewById(R.id.stock_container);
		minusButton = (Button) this.findViewById(R.id.minus_btn);
		plusButton = (Button) this.findViewById(R.id.plus_btn);
		quantityLayout = (LinearLayout) this.findViewById(R.id.quantity_ll);
		imageGallery = (Gallery) this.findViewById(R.id.image_gallery);
		pagerIndicator = (PagerIndicator) this.findViewById(R.id.pager_indicator);
		// The indicator is prepared with the activity and hidden at first.
		pagerIndicator.update(mActivity);
		pagerIndicator.setVisibility(View.GONE);
		descriptionText = (TextView) this.findViewById(R.id.desc);
		brandNameText = (TextView) this.findViewById(R.id.brand_name);
		serviceLayout = (LinearLayout) this.findViewById(R.id.service_layout);
		shareLayout = (LinearLayout) this.findViewById(R.id.share_layout);
		styleContainer = (LinearLayout) this.findViewById(R.id.style_container);
		sortContainer = (LinearLayout) this.findViewById(R.id.sort_container);
		shopLayout = (LinearLayout) this.findViewById(R.id.shop_layout);
		detailWebView = (MYWebView) this.findViewById(R.id.goods_details_web);
		detailScrollView = (ScrollView) this.findViewById(R.id.goods_details_sv);
		shareText = (TextView) this.findViewById(R.id.discounts);
	}

	/**
	 * 绑定事件
	 */
	@Override
	public void bindListener(){
		// Each listener is built with this activity so it can reach the fields and accessors
		// below.
		shopLayout.setOnClickListener(new ReplyListClickListener(this));
		quantityLayout.setOnClickListener(new GoodsViewNoopClickListener(this));
		this.favButton.setOnClickListener(new CloseClickListener(this));
		this.minusButton.setOnClickListener(new HidePanelClickListener(this));
		this.plusButton.setOnClickListener(new CartClickListener(this));
		this.buyButton.setOnClickListener(new CartAddListener(this));
		this.nextImageButton.setOnClickListener(new CollectClickListener(this));
		this.serviceLayout.setOnClickListener(new GoodsDetailsClickListener(this));//服务
		this.shareLayout.setOnClickListener(new ShopClickListener(this));//分享
		this.prevImageButton.setOnClickListener(new ShareClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Start of a foreground interval, closed by the matching onPause.
		resumeTime = System.currentTimeMillis();
		new StringBuilder(String.valueOf(resumeTime)).toString();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseTime = System.currentTimeMillis();
		// Example: resumed at 10,000 ms and paused at 25,500 ms adds 15,500 ms to viewDuration.
		long i = pauseTime - resumeTime;
		new StringBuilder(String.valueOf(pauseTime)).toString();
		viewDuration += i;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		//释放广播接收者
		unregisterReceiver(logoutReceiver);
		
		// Integer division truncates, so 15,500 ms becomes 15 seconds.
		int viewDuration_s = (int) (viewDuration/1000);
		new StringBuilder(String.valueOf(viewDuration_s)).toString();

		//统计浏览持续时间
		Api mApi = new Api(null,mApp);
		mApi.shop_view(goodsId, viewDuration_s);
		
		System.gc();
	}

	@Override
	public void ensureUi() {
		// Content, details and price stay hidden and the image arrows stay disabled while the
		// loading layout shows.
		mainScrollView.setVisibility(View.GONE);
		detailScrollView.setVisibility(View.GONE);
		priceLayout.setVisibility(View.GONE);
		prevImageButton.setEnabled(false);
		nextImageButton.setEnabled(false);
		showLoadingLayout("努力加载中...");
		//获得商品ID
		goodsId = getIntent().getIntExtra("goods_id", 0);
		//显示商品信息
		Api mApi = new Api(shopInfoCallBack,mApp);
		// shopInfoCallBack is a field initializer, so it already exists when onCreate reaches this
		// call.
		mApi.shop_info(goodsId);
	}
	
	/**
	 * categories and styles are parallel lists: categories.get(i) holds the options for
	 * styles.get(i), so categories must have at least as many entries as styles.
	 */
	protected void setStyleinfo(final ArrayList<ArrayList<Style_info>>categories, final ArrayList<GoodsType.Style_category>styles){
		styleContainer.removeAllViews();
		for (int i = 0; i < styles.size(); i++) {
			final GoodsType.Style_category style_category = styles.get(i);
			View view = inflater.inflate(R.layout.item_goods_style, null);
			//规格名称：
			TextView styleNameText = (TextView) view.findViewById(R.id.style_text);
			styleNameText.setText(styles.get(i).name+"：");
			//各规格数据
			LinearLayout stylesListlayout = (LinearLayout) view.findViewById(R.id.sort);
			
			stylesListlayout.removeAllViews();
			
			ArrayList<List<Style_info>> style_list = new ArrayList<List<Style_info>>();
			//便利style_list里规格大小
			for (int j = 0; j < categories.get(i).size();j+=3) {
				//如果数据小于3
				if(j+3 > categories.get(i).size()){
					// subList returns a view backed by categories.get(i), so the rows reflect that
					// list rather than a copy.
					List<Style_info> str_lsit= categories.get(i).subList(j, categories.get(i).size());
					style_list.add(str_lsit);
					break;
				}
				List<Style_info> str_lsit= categories.get(i).subList(j, j+3);
				style_list.add(str_lsit);
			}
			ArrayList<Button>btnList = new ArrayList<Button>();
			for (int j = 0; j < style_list.size(); j++) {
				View childView = inflater.inflate(R.layout.item_goods_style_bt, null);
				LinearLayout layout = (LinearLayout) childView.findViewById(R.id.sort_children);
				//添加多少行数据
				for (int k = 0; k < style_list.get(j).size(); k++) {
					Button bt = new Button(mContext);
					bt.setTextAppearance(mContext, R.style.font_9);
					bt.setBackgroundResource(R.drawable.button_style);
					bt.setShadowLayer(0, 0, 0, 0);
					// Sizes are in dp scaled by density; at density 2.0 a button is 180x64 pixels
					// with a 20-pixel left margin.
					float density =getMetricsDensity();
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(90*density), (int)(32*density));
					params.setMargins((int)(10*density), 0, 0, 0);
					bt.setLayoutParams(params);
					bt.setText(style_list.get(j).get(k).name);
					// The option id is boxed as an Integer tag, which selectBtnByIndex and
					// selectedSort later cast back.
					bt.setTag(style_list.get(j).get(k).id);
					//分类按钮点击事件
					bt.setOnClickListener(new StyleButtonClickListener(this,i,style_category));
					btnList.add(bt);
					layout.addView(bt);
				}
				stylesListlayout.addView(childView);
			}
			
			// Must be stored before the next call, because selectBtnByIndex looks the group up by
			// this index and returns early while the map is empty.
			styleBtns.put(i, btnList);
			// Preselects the first option of each category. A category with no options leaves
			// style_list empty, and get(0) then throws IndexOutOfBoundsException.
			selectBtnByIndex(style_list.get(0).get(0).id,i,style_category.id);
			styleContainer.addView(view);
		}
	}
	/**
	 * 当前被选中的分类按钮
	 * @param selectedBt
	 */
	public void selectedSort(Button selectedBt){
		
		// Only one sort button is selected at a time: the previous one is cleared before the new
		// one is marked.
		if (selectedSortBt != null) {
			selectedSortBt.setSelected(false);
		}
		selectedSortBt = selectedBt;
		selectedSortBt.setSelected(true);
		// The tag must be an Integer, or this cast throws ClassCastException.
		selectedStandardId = (Integer) selectedBt.getTag();
	}
	
	/**
	 * 选中规格按钮通过规格泃的id
	 * @param id  按钮的id
	 * @param index 第几个
	 */
	public void selectBtnByIndex(int id,int index,int styleCategoryId){
		// 当前所有分类
		if (styleBtns.size()==0) {
			// Nothing to mark before setStyleinfo has registered any group.
			return;
		}
		
		//! 遍历分类的组
		for (int i = 0; i < styleBtns.size(); i++) {
			//遍历Map的key
			for(Integer key:styleBtns.keySet()){
				//判断是哪一组
				if(index == key){
					//取出当前组的所有按钮
					ArrayList<Button> btGoup = styleBtns.get(key);
					for (int j = 0; j < btGoup.size(); j++) {
						Button bt = btGoup.get(j);
						int tag = (Integer) bt.getTag();
						if (id == tag) {
							bt.setSelected(true);
							//设置已选分类按钮
							selectedStyleIds.put(styleCategoryId, tag);
						}else{
							//判断进行样式修改
							bt.setSelected(false);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 根据店铺id找到当前店铺放入款车中的商品的数量
	 */
	public int getCount(ArrayList<CartType> list,int sellerId) {
		// Sums the number field of every cart item whose shop_id equals sellerId. For items (shop
		// 5, 2), (shop 7, 1) and (shop 5, 3) with sellerId 5, the result is 5. An empty list gives
		// 0.
		int goodsCount = 0;
		for (int i = 0; i < list.size(); i++) {
			if (sellerId == list.get(i).shop_id){
				goodsCount += list.get(i).number;
			}
		}
		return goodsCount;
	}
	
	/**
	 * 统计商品数量
	 */
	public int getStore(ArrayList<Standard> standar){
		// Adds every standard's store value into an int. An empty list gives 0.
		int storeCount=0;
		for (int i = 0; i < standar.size(); i++) {
			storeCount += standar.get(i).store;
		}
		return storeCount;
	}

	/**
	 * Created with this activity when the instance is constructed, before onCreate runs.
	 */
	public final Handler handler = new CountdownHandler(this);

	/**
	 * 取得商品请求回调函数
	 */
	public CallBack shopInfoCallBack = new GoodsInfoCallBack(this);

	/**
	 * 添加收藏回调函数
	 */
	public CallBack shopViewCallBack = new FavCallBack(this); 

	/**
	 * 商品图片适配器
	 */
	public class MyImageAdapter extends BaseAdapter{
		/**
		 * Stays 0 until the setter is called, and setBackgroundResource(0) clears the item
		 * background.
		 */
		private int galleryItemBackground;
		private Context context;
		private ArrayList<String> imageUrls = null;

		public MyImageAdapter(Context context) {
			this.context = context;
			// Takes the activity's list reference at construction, so imageUrls must be non-null
			// by then. A new list assigned to the activity field afterwards is not seen, though
			// changes to the same list are.
			this.imageUrls = GoodsView2Activity.this.imageUrls;
		}

		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			// Both getItem and getItemId return the position itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built on every call, and convertView is not reused.
			ImageView imageView = new ImageView(context);
			// The image is requested at 320x320, then stretched by FIT_XY into a 180dp square
			// cell.
			AsyncImageUtils.setImagePicasso(mContext, imageView, imageUrls.get(position), R.drawable.ic_action_picture, 320, 320);    
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams((int)(180*getMetricsDensity()), (int)(180*getMetricsDensity())));
			imageView.setBackgroundResource(galleryItemBackground);
			return imageView;
		}

		public int getmGalleryItemBackground() {
			return galleryItemBackground;
		}

		public void setmGalleryItemBackground(int galleryItemBackground) {
			this.galleryItemBackground = galleryItemBackground;
		}
	}
	
	/**
	 * Static accessors let the helper classes, which get only an activity reference, read the
	 * private views and state.
	 */
	public static TextView getNameText(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.nameText;
	}
	public static TextView getPriceText(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.priceText;
	}
	public static TextView getMarketPriceText(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.marketPriceText;
	}
	public static TextView getSalesText(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.salesText;
	}
	public static TextView getStoreText(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.storeText;
	}
	public static TearDownTextView getTearDownText(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.tearDownText;
	}
	public static ImageButton getPrevImageButton(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.prevImageButton;
	}
	public static ImageButton getNextImageButton(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.nextImageButton;
	}
	public static Button getBuyButton(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.buyButton;
	}
	public static ScrollView getMainScrollView(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.mainScrollView;
	}
	/**
	 * Stores the product model so later getGoodsInfo calls can read it.
	 */
	public static void setGoodsInfo(GoodsView2Activity goodsView2Activity,GoodsType goodsType){
		goodsView2Activity.goodsInfo = goodsType;
	}
	public static GoodsType getGoodsInfo(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.goodsInfo;
	}
	public static LinearLayout getStockLayout(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.stockLayout;
	}
	public static LayoutInflater getLayoutInflater(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.inflater;
	}
	public static PagerIndicator getPagerIndicator(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.pagerIndicator;
	}
	public static Gallery getImageGallery(GoodsView2Activity goodsView2Activity){
		return goodsView2Activity.imageGallery;
	}
	
}
