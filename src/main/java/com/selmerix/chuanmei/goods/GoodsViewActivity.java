/*
 * Shows the detail page for one goods item and reports how long it stayed on screen. onCreate
 * binds the layout's views to fields, attaches click listeners, then ensureUi hides the detail
 * panels, shows a loading layout and asks Api.shop_info for the id taken from the intent, passing
 * shopInfoCallBack. The static accessors give outside code access to the private views, the
 * inflater and the goods data. addSortButtons and setStyleinfo turn size standards and style
 * options into rows of buttons, and record the chosen values in selectedSortId and
 * selectedStyleIds. onResume and onPause add up visible time, which onDestroy sends in whole
 * seconds through Api.shop_view.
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

import unnamed.CountdownHandler2;
import unnamed.CollectClickListener2;
import unnamed.GoodsDetailsClickListener2;
import unnamed.ShopClickListener2;
import unnamed.ShareClickListener2;
import unnamed.LoginReceiver2;
import unnamed.SortClickListener;
import unnamed.StyleClickListener;
import unnamed.GoodsInfoCallBack2;
import unnamed.FavCallBack2;
import unnamed.GoodsReplyClickListener;
import unnamed.NoOpClickListener4;
import unnamed.FinishClickListener4;
import unnamed.HideLayerClickListener;
import unnamed.GoToCartClickListener;
import unnamed.AddToCartListener;

/**
 * 商品详情
 */
public class GoodsViewActivity extends FLActivity {

	/**
	 * 商品id
	 */
	public int goodsId;

	/**
	 * 当前选中排序标准id
	 */
	public int selectedSortId;

	public long goodsTime;
	public Long startTime;
	public Long endTime;

	private BroadcastReceiver loginReceiver;

	/**
	 * Wall-clock milliseconds from System.currentTimeMillis; totalViewTime grows by one
	 * resume-to-pause span on each onPause, so it sums every visible period.
	 */
	long resumeTime;
	long pauseTime;
	long totalViewTime;

	/**
	 * MyImageAdapter reads this field in its constructor, so it must be filled before an adapter
	 * is built.
	 */
	public ArrayList<String> imageUrls;// 商品图片数据
	public LinearLayout styleContainer;// 商品属性父容器
	public LinearLayout promoContainer; // 商品促销父容器
	public LinearLayout cartContainer; // 购物车按钮

	private ScrollView detailScrollView; // 详情
	private ScrollView reviewScrollView;

	private TextView titleText;
	public TextView subtitleText;
	private TextView priceText; // 商品销售价
	private TextView marketPriceText; // 商品市场价
	private TextView salesText; // 商品销量
	private TextView stockText; // 商品库存
	private TextView weightText; // 商品重量
	private TextView styleLabelText;
	private TextView brandText; // 商品品牌
	private TextView freightText; // 商品运费
	private TextView ratingText; // 商品评分
	private TextView originText; // 商品来源
	private TextView unitText; // 商品单位
	private TearDownTextView descriptionText; // 商品描述

	private LinearLayout sizeContainer;
	private LinearLayout sortContainer;
	private LinearLayout stockContainer;

	private Button collectButton; // 收藏按钮
	Button shareButton; // 分享按钮
	Button servicesButton;

	private ImageButton prevButton;
	private ImageButton nextButton;

	private Button addToCartButton;
	private Button buyNowButton; // 立即购买按钮

	private Gallery gallery;
	private PagerIndicator pagerIndicator;
	private LayoutInflater inflater;

	/**
	 * Private, but set and read from outside through the static setGoods and getGoods.
	 */
	private GoodsType goods;// 商品详细数据

	public ArrayList<Standard> standards;// 尺码标准数据
	public ArrayList<CartType> cartItems; // 购物车数据
	public FavResponse favResponse;
	public ArrayList<GoodsType.Style_category> styleCategories; // 商品属性

	LinearLayout buyContainer;

	/**
	 * The sort button that is now selected; null until selectedSort first runs, which is why
	 * selectedSort checks it before clearing the old selection.
	 */
	Button selectedSortButton = null;

	/**
	 * 商品属性区域的button
	 */
	Map<Integer, ArrayList<Button>> styleButtons = new HashMap<Integer, ArrayList<Button>>();

	/**
	 * 商品属性选中的button和值
	 */
	public Map<Integer, Integer> selectedStyleIds = new HashMap<Integer, Integer>();

	public final Handler handler = new CountdownHandler2(this);

	LinearLayout couponContainer;
	LinearLayout contactContainer;
	public TextView summaryText;

	/**
	 * Handed to Api.shop_info in ensureUi.
	 */
	public CallBack shopInfoCallBack = new GoodsInfoCallBack2(this);
	
	public MYWebView webView;
	public CallBack shopViewCallBack = new FavCallBack2(this);

	/**
	 * These static accessors only return the private field of the given activity; they do no work
	 * and never create views.
	 */
	public static TextView getTitleText(GoodsViewActivity activity) {
		return activity.titleText;
	}

	public static TextView getPriceText(GoodsViewActivity activity) {
		return activity.priceText;
	}

	public static TextView getMarketPriceText(GoodsViewActivity activity) {
		return activity.marketPriceText;
	}

	public static TextView getSalesText(GoodsViewActivity activity) {
		return activity.salesText;
	}

	public static TextView getStockText(GoodsViewActivity activity) {
		return activity.stockText;
	}

	public static TextView getWeightText(GoodsViewActivity activity) {
		return activity.weightText;
	}

	public static TextView getStyleLabelText(GoodsViewActivity activity) {
		return activity.styleLabelText;
	}

	public static TextView getBrandText(GoodsViewActivity activity) {
		return activity.brandText;
	}

	public static TextView getFreightText(GoodsViewActivity activity) {
		return activity.freightText;
	}

	public static TextView getRatingText(GoodsViewActivity activity) {
		return activity.ratingText;
	}

	public static TextView getOriginText(GoodsViewActivity activity) {
		return activity.originText;
	}

	public static TextView getUnitText(GoodsViewActivity activity) {
		return activity.unitText;
	}

	public static TearDownTextView getDescriptionText(GoodsViewActivity activity) {
		return activity.descriptionText;
	}

	public static ImageButton getNextButton(GoodsViewActivity activity) {
		return activity.nextButton;
	}

	public static ImageButton getPrevButton(GoodsViewActivity activity) {
		return activity.prevButton;
	}

	public static Button getAddToCartButton(GoodsViewActivity activity) {
		return activity.addToCartButton;
	}

	public static ScrollView getDetailScrollView(GoodsViewActivity activity) {
		return activity.detailScrollView;
	}

	public static ScrollView getReviewScrollView(GoodsViewActivity activity) {
		return activity.reviewScrollView;
	}

	public static void setGoods(GoodsViewActivity activity, GoodsType goods) {
		activity.goods = goods;
	}

	public static GoodsType getGoods(GoodsViewActivity activity) {
		return activity.goods;
	}

	public static LinearLayout getStockContainer(GoodsViewActivity activity) {
		return activity.stockContainer;
	}

	public static LinearLayout getSizeContainer(GoodsViewActivity activity) {
		return activity.sizeContainer;
	}

	public static LayoutInflater getInflater(GoodsViewActivity activity) {
		return activity.inflater;
	}

	public static PagerIndicator getPagerIndicator(GoodsViewActivity activity) {
		return activity.pagerIndicator;
	}

	public static Gallery getGallery(GoodsViewActivity activity) {
		return activity.gallery;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.goods_view);
		// Used by addSortButtons and setStyleinfo to inflate rows, so it must be set before either
		// of them runs.
		inflater = (LayoutInflater) mActivity.getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Order matters: bindListener and ensureUi use fields that linkUiVar finds, and running
		// them first would throw NullPointerException.
		linkUiVar();
		bindListener();
		ensureUi();

		// Listens for the "com.selmerix.user.login" broadcast so that the page can react after the
		// user logs in while it is open.
		loginReceiver = new LoginReceiver2(this);
		IntentFilter fliter = new IntentFilter();
		fliter.addAction("com.selmerix.user.login");
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(loginReceiver, fliter);
	}

	@Override
	public void linkUiVar() {
		detailScrollView = (ScrollView) findViewById(R.id.detailScrollView);

		titleText = (TextView) findViewById(R.id.titleText);
		marketPriceText = (TextView) findViewById(R.id.marketPriceText);
		priceText = (TextView) findViewById(R.id.priceText);
		descriptionText = (TearDownTextView) findViewById(R.id.descriptionText);
		salesText = (TextView) findViewById(R.id.salesText);
		stockText = (TextView) findViewById(R.id.stockText);
		brandText = (TextView) findViewById(R.id.brandText);
		weightText = (TextView) findViewById(R.id.weightText);
		originText = (TextView) findViewById(R.id.originText);
		styleLabelText = (TextView) findViewById(R.id.styleLabelText);
		freightText = (TextView) findViewById(R.id.freightText);
		ratingText = (TextView) findViewById(R.id.ratingText);

		collectButton = (Button) findViewById(R.id.collectButton);

		prevButton = (ImageButton) findViewById(R.id.prevButton);
		nextButton = (ImageButton) findViewById(R.id.nextButton);

		addToCartButton = (Button) findViewById(R.id.addToCartButton);
		buyNowButton = (Button) findViewById(R.id.buyNowButton);

		sizeContainer = (LinearLayout) findViewById(R.id.sizeContainer);
		sortContainer = (LinearLayout) findViewById(R.id.sortContainer);
		stockContainer = (LinearLayout) findViewById(R.id.stockContainer);

		shareButton = (Button) findViewById(R.id.shareButton);
		servicesButton = (Button) findViewById(R.id.servicesButton);
		cartContainer = (LinearLayout) findViewById(R.id.cartContainer);

		gallery = (Gallery) findViewById(R.id.gallery);
		pagerIndicator = (PagerIndicator) findViewById(R.id.pagerIndicator);
		// The indicator starts hidden.
		pagerIndicator.update(this.mActivity);
		pagerIndicator.setVisibility(View.GONE);

		unitText = (TextView) findViewById(R.id.unitText);
		subtitleText = (TextView) findViewById(R.id.subtitleText);
		couponContainer = (LinearLayout) findViewById(R.id.couponContainer);
		contactContainer = (LinearLayout) findViewById(R.id.contactContainer);

		styleContainer = (LinearLayout) findViewById(R.id.styleContainer);
		promoContainer = (LinearLayout) findViewById(R.id.promoContainer);

		buyContainer = (LinearLayout) findViewById(R.id.buyContainer);
		
		webView = (MYWebView) findViewById(R.id.webView);
		reviewScrollView = (ScrollView) findViewById(R.id.reviewScrollView);

		summaryText = (TextView) findViewById(R.id.summaryText);

	}

	@Override
	public void bindListener() {
		buyContainer.setOnClickListener(new GoodsReplyClickListener(this));
		// 购物车按钮
		cartContainer.setOnClickListener(new NoOpClickListener4(this));
		// 收藏的监听
		collectButton.setOnClickListener(new FinishClickListener4(this));
		// 分享的监听
		shareButton.setOnClickListener(new HideLayerClickListener(this));
		// 客服
		servicesButton.setOnClickListener(new GoToCartClickListener(this));

		// 添加到购物车监听
		addToCartButton.setOnClickListener(new AddToCartListener(this));
		nextButton.setOnClickListener(new CollectClickListener2(this));

		couponContainer.setOnClickListener(new GoodsDetailsClickListener2(this));
		contactContainer.setOnClickListener(new ShopClickListener2(this));
		prevButton.setOnClickListener(new ShareClickListener2(this));

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Start of one visible period; onPause measures from this value.
		resumeTime = System.currentTimeMillis();
		
		String.valueOf(resumeTime);

	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseTime = System.currentTimeMillis();

		// Length of this visible period, for example resume at 1000 and pause at 4500 adds 3500 ms
		// to totalViewTime.
		long viewTime = pauseTime - resumeTime;

		String.valueOf(pauseTime);

		totalViewTime += viewTime;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(loginReceiver);

		// 浏览时长（秒）
		int viewTime = (int) (totalViewTime / 1000);
		String.valueOf(viewTime);

		// No callback is passed here, so this page does nothing with the shop_view response.
		Api api = new Api(null, this.mApp);
		api.shop_view(goodsId, viewTime);

		System.gc();
	}

	@Override
	public void ensureUi() {
		// The detail and review panels, the size area and the prev/next buttons start hidden or
		// disabled while the loading layout shows.
		detailScrollView.setVisibility(View.GONE);
		reviewScrollView.setVisibility(View.GONE);
		sizeContainer.setVisibility(View.GONE);

		prevButton.setEnabled(false);
		nextButton.setEnabled(false);

		showLoadingLayout("努力加载中...");

		// A missing goods_id extra gives 0, and the request below is still sent with id 0; the
		// same goodsId is sent again by onDestroy.
		goodsId = getIntent().getIntExtra("goods_id", 0);
		Api api = new Api(shopInfoCallBack, this.mApp);
		api.shop_info(goodsId);

	}

	/**
	 * sortButtons is a raw list whose elements are lists of Standard; each inner list becomes one
	 * common_scroll_bar row and each Standard one button, with its name as text and its id as tag.
	 * Buttons are 90 by 32 dp with a 10 dp left margin; at density 2.0 that is 180 by 64 pixels
	 * and a 20 pixel margin.
	 */
	public static void addSortButtons(final GoodsViewActivity activity,
			ArrayList sortButtons) {

		// Clearing first lets the method run again without doubling the rows.
		activity.sortContainer.removeAllViews();

		for (int i = 0; i < sortButtons.size(); i++) {
			View barView = activity.inflater.inflate(R.layout.common_scroll_bar, null);
			LinearLayout scrollBar = (LinearLayout) barView
					.findViewById(R.id.scrollbar);

			for (int j = 0; j < ((List) sortButtons.get(i)).size(); j++) {
				Button button = new Button(activity.mContext);
				button.setTextAppearance(activity.mContext,
						R.style.common_btn_type10);
				button.setBackgroundResource(R.drawable.common_btn_type10);
				button.setShadowLayer(0, 0, 0, 0);

				float density = activity.getMetricsDensity();
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						(int) (90 * density), (int) (32 * density));
				params.setMargins((int) (10 * density), 0, 0, 0);
				button.setLayoutParams(params);

				button.setText(((Standard) ((List) sortButtons.get(i)).get(j)).name);
				button.setTag(Integer
						.valueOf(((Standard) ((List) sortButtons.get(i)).get(j)).id));
				button.setOnClickListener(new SortClickListener(activity));
				
				// A size with zero stock stays visible but is disabled, grey and drawn with the
				// type8 background.
				if (((Standard) ((List) sortButtons.get(i)).get(j)).store == 0) {
					button.setEnabled(false);
					button.setTextColor(activity.getResources().getColor(R.color.gray));
					button.setBackgroundResource(R.drawable.common_btn_type8);
				}
				
				scrollBar.addView(button);

				// The first button of the first row becomes the default selection, even when it
				// was disabled above for zero stock.
				if ((i == 0) && (j == 0)) {
					activity.selectedSort(button);
				}

			}
			activity.sortContainer.addView(barView);
		}
	}

	/**
	 * arrayAllStyleinfo is read by the same index as arrayStyle_category, so it needs at least as
	 * many entries; for each category a goods_style_bar is inflated with the category name as
	 * label and filled with option rows.
	 */
	public void setStyleinfo(
			ArrayList<ArrayList<Style_info>> arrayAllStyleinfo,
			ArrayList<GoodsType.Style_category> arrayStyle_category) {
		styleContainer.removeAllViews();

		for (int i = 0; i < arrayStyle_category.size(); i++) {
			final GoodsType.Style_category scName = arrayStyle_category.get(i);
			View styleScrollBar = inflater.inflate( R.layout.goods_style_bar, null);
			TextView labelText = (TextView) styleScrollBar.findViewById(R.id.styleLabelText);// 属性名称
			labelText.setText(arrayStyle_category.get(i).name + "：");
			LinearLayout scrollBar = (LinearLayout) styleScrollBar.findViewById(R.id.sortContainer);

			scrollBar.removeAllViews();

			ArrayList<List<Style_info>> arrayStyleinfo2 = new ArrayList<List<Style_info>>();

			// 每行最多三个属性按钮
			for (int k = 0; k < arrayAllStyleinfo.get(i).size(); k += 3) {
				if(k+3 > arrayAllStyleinfo.get(i).size()) {
					arrayStyleinfo2.add(arrayAllStyleinfo.get(i).subList(k, arrayAllStyleinfo.get(i).size()));
					break;
				}
				arrayStyleinfo2.add(arrayAllStyleinfo.get(i).subList(k,k+3));
			}

			// Collects buttons from every row of this category, so selectBtnByIndex can scan the
			// category as one list.
			ArrayList<Button> btns = new ArrayList<Button>();
			for (int p = 0; p < arrayStyleinfo2.size(); p++) {
				// A final copy of i for the listener below.
				final int styleCategoryIndex = i;

				View styleScrollBar1 = inflater.inflate(R.layout.common_scroll_bar, null);
				final LinearLayout scrollBar1 = (LinearLayout) styleScrollBar1.findViewById(R.id.scrollbar);

				for (int opq = 0; opq < arrayStyleinfo2.get(p).size(); opq++) {

					Button button = new Button(this.mContext);
					button.setTextAppearance(mContext,
							R.style.common_btn_type10);
					button.setBackgroundResource(R.drawable.common_btn_type10);
					button.setShadowLayer(0, 0, 0, 0);

					float density = getMetricsDensity();
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							(int) (90 * density), (int) (32 * density));
					params.setMargins((int) (10 * density), 0, 0, 0);
					button.setLayoutParams(params);

					button.setText(arrayStyleinfo2.get(p).get(opq).name);
					button.setTag(Integer.valueOf(arrayStyleinfo2.get(p)
							.get(opq).id));

					button.setOnClickListener(new StyleClickListener(this,
							styleCategoryIndex, scName));
			
					btns.add(button);
					scrollBar1.addView(button);
				}

				scrollBar.addView(styleScrollBar1);

			}
			// Must be stored before selectBtnByIndex runs, since that method looks buttons up in
			// styleButtons and returns early while the map is empty.
			this.styleButtons.put(i, btns);
			// Selects the first option of this category as the default and records it in
			// selectedStyleIds under the category id. A category with no options gets no
			// default.
			if (!arrayStyleinfo2.isEmpty()) {
				selectBtnByIndex(arrayStyleinfo2.get(0).get(0).id, i, scName.id);
			}
			styleContainer.addView(styleScrollBar);
		}

	}

	/**
	 * Clears the old selection, marks the new button and reads its id from the tag, which must be
	 * an Integer as set in addSortButtons or a ClassCastException follows.
	 */
	public void selectedSort(final Button buttonSort) {
		if (this.selectedSortButton != null) {
			this.selectedSortButton.setSelected(false);
		}

		this.selectedSortButton = buttonSort;

		this.selectedSortButton.setSelected(true);

		this.selectedSortId = ((Integer) buttonSort.getTag()).intValue();
	}

	/**
	 * Within the category found by position, marks the button whose tag equals styleInfoId and
	 * clears all others; on a match the id is stored in selectedStyleIds under styleCategoryId. If
	 * no tag matches, every button in the category is cleared and the map keeps its old value.
	 */
	public void selectBtnByIndex(int styleInfoId, int styleCategoryIndex,
			int styleCategoryId) {
		if (this.styleButtons.size() == 0)
			return;

		for (int i = 0; i < this.styleButtons.size(); i++) {

			for (Integer key : this.styleButtons.keySet()) {
				// The Integer key is unboxed for this comparison with the int index.
				if (styleCategoryIndex == key) {

					ArrayList<Button> btns = this.styleButtons.get(key);

					for (int k = 0; k < btns.size(); k++) {
						final Button btn = btns.get(k);
						int btnId = ((Integer) btn.getTag()).intValue();

						if (styleInfoId == btnId) {
							btn.setSelected(true);
							this.selectedStyleIds.put(styleCategoryId, btnId);
						} else {
							btn.setSelected(false);
						}
					}
				}

			}
		}
	}

	/**
	 * 统计购物车中本店购物数量
	 */
	public int getCount(ArrayList<CartType> cartItems, int shopId) {
		// Adds the number field of each cart item whose shop_id matches; for items of shop 5 with
		// 2 and 3 and one of shop 7 with 4, getCount(items, 5) returns 5. An empty list gives 0.
		int count = 0;
		for (int i = 0; i < cartItems.size(); i++) {
			if (shopId == cartItems.get(i).shop_id) {
				count += ((cartItems.get(i)).number);
			}
		}
		return count;
	}
	
	/**
	 * 获取所有尺码的库存总和
	 */
	public int getStore(ArrayList<Standard> standard) {
		// Sum of store over all standards; an empty list gives 0, and addSortButtons treats a
		// single standard with store 0 as out of stock.
		int store = 0;
		for (int j = 0; j < standard.size(); j++) {
			store += standard.get(j).store;
		}
		return store;
	}


	/**
	 * Gallery adapter that creates a new square ImageView for each position and loads its URL
	 * through AsyncImageUtils.setImagePicasso, with default_320x320 shown first.
	 */
	public class MyImageAdapter extends BaseAdapter {

		private ArrayList<String> imageUrls = null;
		private int mGalleryItemBackground;
		private Context context;

		/**
		 * 得到背景
		 */
		public int getmGalleryItemBackground() {
			return mGalleryItemBackground;
		}

		/**
		 * 设置背景
		 */
		public void setmGalleryItemBackground(int mGalleryItemBackground) {
			this.mGalleryItemBackground = mGalleryItemBackground;
		}

		public MyImageAdapter(Context context2) {
			this.context = context2;
			// Copies the outer list reference: later changes to that same list show here, but
			// assigning a new list to the outer field does not.
			this.imageUrls = GoodsViewActivity.this.imageUrls;
		}

		@Override
		public int getCount() {
			// Throws NullPointerException if imageUrls was null when the adapter was built.
			return imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the URL.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is never reused, so each call builds and loads a fresh ImageView.
			ImageView iv = new ImageView(this.context);
			AsyncImageUtils.setImagePicasso(mContext, iv, imageUrls.get(position),
					R.drawable.default_320x320, 320, 320);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// 180 dp square; at density 1.5 that is 270 by 270 pixels.
			iv.setLayoutParams(new Gallery.LayoutParams(
					(int) (180 * getMetricsDensity()), (int) (180 * getMetricsDensity())));
			iv.setBackgroundResource(mGalleryItemBackground);
			return iv;
		}
	}

}
