/*
 * Builds the home tab screen. onCreate inflates act_home, then linkUiVar finds the views,
 * bindListener attaches click and pull-to-refresh listeners, and ensureUi shows the stored city
 * name, creates a TabhomeList for the list view with the stored city id, and adds the banner
 * header. One broadcast receiver is registered at creation for the city-update and login actions
 * and is unregistered in onDestroy. onResume picks the login button background by comparing the
 * stored login time with the current time. The static showGoods rebuilds the goods container from
 * a list of GoodsType2 items, with one inflated row per item.
 */
package com.selmerix.chuanmei.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.TabhomeList;
import com.selmerix.chuanmei.type.GoodsType2;
import com.selmerix.chuanmei.type.HomeType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.BannerLayout;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.utils.MsStringUtils;

import java.util.ArrayList;

import unnamed.HomeDataCallback2;
import unnamed.TurntableClickListener2;
import unnamed.WineListClickListener2;
import unnamed.PackageListClickListener2;
import unnamed.CountryListClickListener2;
import unnamed.KillListClickListener2;
import unnamed.GoodsTypeClickListener;
import unnamed.HomeListAdapter;
import unnamed.CityUpdateReceiver;
import unnamed.CityChooseClickListener2;
import unnamed.CityChooseSecondClickListener2;
import unnamed.LoginEntryClickListener;
import unnamed.LoginEntrySecondClickListener;
import unnamed.GoodsSearchClickListener2;
import unnamed.PullRefreshListener;

public class TabHomeActivity2 extends FLActivity{
	public BannerLayout banner = null;
	public View emptyView = null;
	public View loadingView = null;
	/** 首页列表中缓存的商品行、转盘行；adapterSet 列表已挂上适配器；bannerNeedsRefresh 广告需重新填充 */
	public View goodsView = null, turntableView = null;
	public boolean adapterSet = false, bannerNeedsRefresh = false;
	DisplayMetrics displayMetrics;
	/**
	 * Obtained in onCreate from the base context; addBannerView and showGoods both inflate their
	 * rows with it, so neither may run before onCreate has set it.
	 */
	private LayoutInflater inflater;
	
	public TabhomeList tabhomeList;
	public boolean isLoading = false;
	public boolean isRefreshing = false;
	public HomeType homeData;
	CallBack callBack = new HomeDataCallback2(this);
	
	//页面元素
	public PullToRefreshListView listView;
	public Button cityButton;
	public LinearLayout goodsContainer;
	
	RelativeLayout bannerContainer;
	LinearLayout headerContainer;
	LinearLayout categoryContainer;
	
	
	public ArrayList<Object> dataList;
	public BaseAdapter adapter = new HomeListAdapter(this);

	//接收广播
	private BroadcastReceiver loginReceiver;
	
	private ImageButton searchButton;
	private ImageButton loginButton;
	private LinearLayout bottomContainer;
	
	/**
	 * These public static accessors expose private views to other classes; each returns null until
	 * linkUiVar has run in onCreate.
	 */
	public static ImageButton getLoginButton(TabHomeActivity2 activity) {
		return activity.loginButton;
	}
	public static LinearLayout getBottomContainer(TabHomeActivity2 activity) {
		return activity.bottomContainer;
	}
	public static LinearLayout getContentLayout(TabHomeActivity2 activity) {
		return activity.headerContainer;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TAG = TAG;
		setContentView(R.layout.act_home);
		displayMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		// linkUiVar must run first, because bindListener and ensureUi dereference the views it
		// assigns and would throw a NullPointerException on any still unset.
		linkUiVar();
		bindListener();
		ensureUi();
		//接收广播
		loginReceiver = new CityUpdateReceiver(this);
		IntentFilter filter = new IntentFilter();
	    filter.addAction("com.selmerix.city.update");
	    filter.addAction("com.selmerix.user.login");
	    
	    registerReceiver(loginReceiver, filter);
	}
	@Override
	public void linkUiVar() {
		//ListView
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		categoryContainer = (LinearLayout) findViewById(R.id.home_tab_cate_container);
		//搜索按钮
		searchButton = (ImageButton) findViewById(R.id.serach_btn);
		//城市按钮
		cityButton = (Button) findViewById(R.id.home_cate_city);
		//商品容器
		goodsContainer = (LinearLayout) findViewById(R.id.home_goods);
		//头部容器
		headerContainer = (LinearLayout) findViewById(R.id.headerContainer);
		//登录按钮
		loginButton = (ImageButton)findViewById(R.id.btn_login_nav);
		//底部容器
		bottomContainer=(LinearLayout)findViewById(R.id.bottom_container);
		bannerContainer = (RelativeLayout)findViewById(R.id.home_banner_container);
	}
	@Override
	public void bindListener() {
		//分类
		categoryContainer.setOnClickListener(new CityChooseClickListener2(this));
		//城市
		cityButton.setOnClickListener(new CityChooseSecondClickListener2(this));
		
		//登录入口
		bannerContainer.setOnClickListener(new LoginEntryClickListener(this));
		loginButton.setOnClickListener(new LoginEntrySecondClickListener(this));
		
	
		searchButton.setOnClickListener(new GoodsSearchClickListener2(this));
		
		//刷新事件
		listView.setOnRefreshListener(new PullRefreshListener(this)); 
	
	}
	@Override
	public void ensureUi() {
		//=========定位======
		String city_name = mApp.getPreference("city_name");
		 cityButton.setText(city_name+"");
		 //城市id
		 String cityid = mApp.getPreference("city_id");
		 //实例化首页商品列表数据类
		 tabhomeList = new TabhomeList(listView, this,cityid);
		 //转盘与专题入口
		 addBannerView(this);
		 headerContainer.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//根据今天是否登录过，切换登录按钮背景
		long login_time = 0;
		String time = "";
		SharedPreferences sp = mApp.getPref();
		// The stored value is in milliseconds and is divided by 1000, so both arguments to
		// Validate.timeToString are in seconds; a missing key gives 0, which is the epoch.
		login_time = sp.getLong("login_time", 0)/1000;
		
		time = Validate.timeToString(String.valueOf(login_time));
		String d_now = Validate.timeToString(String.valueOf(System.currentTimeMillis()/1000));
		
		// Only equal strings select btn_has_login; any mismatch, including one caused by the 0
		// default, selects btn_first_login.
		if(!time.equals(d_now)){
			loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_first_login));
		}else{
			loginButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_has_login));
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(loginReceiver);
	}
	/** banner */
	public static View addBannerView(TabHomeActivity2 self) {
		View vbt = self.inflater.inflate(R.layout.v_banner_turntable, null);
		self.headerContainer.addView(vbt);
		
		RelativeLayout rltb = (RelativeLayout) vbt.findViewById(R.id.home_banner_turntable);
		Button btnbw = (Button) vbt.findViewById(R.id.home_banner_btn_bluewine);
		Button btnfw = (Button) vbt.findViewById(R.id.home_banner_btn_fruitwine);
		Button btnkit = (Button) vbt.findViewById(R.id.home_banner_btn_kit);
		Button btntry = (Button) vbt.findViewById(R.id.home_banner_btn_try);
		vbt.findViewById(R.id.home_banner_btn_teach);
		rltb.setOnClickListener(new TurntableClickListener2(self));
		btnbw.setOnClickListener(new WineListClickListener2(self));
		btnfw.setOnClickListener(new PackageListClickListener2(self));
		btntry.setOnClickListener(new CountryListClickListener2(self));
		btnkit.setOnClickListener(new KillListClickListener2(self));
		return vbt;
	}
	
	/**
	 * Clears goodsContainer first, so each call replaces the rows rather than adding to them; a
	 * null or empty list leaves the container empty and GONE. Otherwise every item gets one
	 * v_goods_item row, appended before its views are filled, whose click listener receives that
	 * item.
	 */
	public static void showGoods(TabHomeActivity2 self, ArrayList<GoodsType2> as) {
		self.goodsContainer.removeAllViews();
		if (as != null && as.size() > 0) {
			self.goodsContainer.setVisibility(View.VISIBLE);
			int count = as.size();
			GoodsType2 ai;
			View vi;
			String sst ;
			String[] imageNames;
			String images;
			imageNames=null;
			images=null;
			for (int i = 0; i < count; i ++) {
				ai = as.get(i);
				vi = self.inflater.inflate(R.layout.v_goods_item, null);
				self.goodsContainer.addView(vi);
				ImageView ivic = (ImageView) vi.findViewById(R.id.home_goods_item1_img);
				//商品名
				TextView ttit = (TextView) vi.findViewById(R.id.home_goods_item1_title);
				//副标题
				TextView tsubt = (TextView) vi.findViewById(R.id.home_goods_item1_subtitle);
				//市场价
				TextView tshopp = (TextView) vi.findViewById(R.id.home_goods_item1_shop_price);
				//优惠价
				TextView tpvn = (TextView) vi.findViewById(R.id.home_goods_item1_privi_note);
				//现价
				TextView tcurr = (TextView) vi.findViewById(R.id.home_goods_item1_current);
				//商品外层按钮
				LinearLayout lbtn = (LinearLayout) vi.findViewById(R.id.home_goods_item_btn);
				ttit.setText(ai.title);
				//字符串为空判断
				sst = "  ";
				if(null != ai.subtitle && ai.subtitle.length()>0){
					sst = ai.subtitle;
				}
				tsubt.setText(sst);
				tshopp.setText(ai.shop_price);
				// This sets the paint flags to exactly STRIKE_THRU_TEXT_FLAG, crossing out the
				// market price.
				tshopp.setPaintFlags(Paint. STRIKE_THRU_TEXT_FLAG );
				tcurr.setText("￥"+ai.current_price);
				// The saving is str2double(shop_price) minus str2double(current_price), passed to
				// formatDouble; for a shop price of 128 and a current price of 98, the difference
				// is 30 before formatting.
				tpvn.setText("节省"+MsStringUtils.formatDouble(
						MsStringUtils.str2double(ai.shop_price)-MsStringUtils.str2double(ai.current_price)
						)+"元");
				// Reset on each pass so an item without images never reuses the previous item's
				// split array.
				imageNames=null;
				images=ai.images;
				if(images!=null){
					imageNames = images.split(",");
				}
				
				// Only the first comma-separated entry of images is loaded; null images passes
				// null along with the default rectangle drawable.
				AsyncImageUtils.setImagePicasso(self.mContext, ivic, imageNames != null ? imageNames[0] : null, R.drawable.img_default_rectangle);
				lbtn.setOnClickListener(new GoodsTypeClickListener(self,ai));
			}
		} else {
			self.goodsContainer.setVisibility(View.GONE);
		}
	}

	
	

}
