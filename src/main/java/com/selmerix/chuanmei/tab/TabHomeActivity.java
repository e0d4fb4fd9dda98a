/*
 * Builds the home tab: the city button, search and coupon entry points, a pull-to-refresh list,
 * promotion cells and hot recommendations. onCreate captures display metrics and a LayoutInflater,
 * links and binds the views, then calls ensureUi. ensureUi shows a loading layout, puts the stored
 * city name on the city button and requests index data for the stored city id through Api with
 * callBack. Afterwards a receiver for city-update and login broadcasts is registered, and
 * onDestroy unregisters it. The static helpers addTurnView and setupHotRecommend inflate rows into
 * turnContainer and hotContainer. onResume and onPause drive the banner only after bannerLayout
 * has been assigned.
 */
package com.selmerix.chuanmei.tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.HomeType;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.BannerLayout;
import com.selmerix.chuanmei.widget.FLActivity;
import com.selmerix.chuanmei.widget.TearDownTextView;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.HomeDataCallBack;
import unnamed.TurntableClickListener;
import unnamed.WineListClickListener;
import unnamed.PackageListClickListener;
import unnamed.CountryListClickListener;
import unnamed.KillListClickListener;
import unnamed.HotItemClick;
import unnamed.HomePageAdapter;
import unnamed.CityNameReceiver;
import unnamed.GoodsSearchAllClickListener;
import unnamed.CityChooseClickListener;
import unnamed.CityChooseSecondClickListener;
import unnamed.FirstLoginClickListener;
import unnamed.FirstLoginSecondClickListener;
import unnamed.HomeRefreshListener;

public class TabHomeActivity extends FLActivity {
	private LinearLayout headerLayout;
	private Button messageButton;
	private Button couponButton;
	private BroadcastReceiver homeReceiver;
	
	public PullToRefreshListView listView;
	LinearLayout searchLayout;
	public Button cityButton;
	public LinearLayout hotContainer;
	LinearLayout turnContainer;
	DisplayMetrics displayMetrics;
	RelativeLayout cityLayout;
	public TextView loginTipText;
	
	/**
	 * Null until assigned outside the code shown here; onResume and onPause check for null before
	 * using it.
	 */
	public BannerLayout bannerLayout = null;
	private LayoutInflater inflater;
	public View topView = null;
	public View bottomView = null;
	public ArrayList<Object> items;
	public HomeType homeData;
	public boolean isLoaded = false;
	public boolean isRefreshing = false;
	
	/**
	 * Built at field initialization with this activity, before onCreate has linked any views.
	 */
	public CallBack callBack = new HomeDataCallBack(this);
	
	public BaseAdapter hotAdapter = new HomePageAdapter(this);
	
	public static LinearLayout getHeaderLayout(TabHomeActivity ta) {
		return ta.headerLayout;
	}
	
	/**
	 * Returns messageButton, the view linked from R.id.filter_button.
	 */
	public static Button getFirstLoginButton(TabHomeActivity ta) {
		return ta.messageButton;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = TAG;
        setContentView(2130903081);
        // The metrics and the inflater are filled in before ensureUi. addTurnView and
        // setupHotRecommend use the inflater, so they depend on onCreate having run.
        displayMetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		linkUiVar();
		bindListener();
		ensureUi();
        
	    //关于广播接收
        homeReceiver = new CityNameReceiver(this);
        // The receiver is registered only after ensureUi has issued the first request.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selmerix.city.update");
        filter.addAction("com.selmerix.user.login");
        registerReceiver(homeReceiver, filter);
	}
	
	@Override
	public void linkUiVar () {
		listView = (PullToRefreshListView) findViewById(R.id.list_view);
		searchLayout = (LinearLayout) findViewById(R.id.search_layout);// 搜索层
		cityButton = (Button) findViewById(R.id.city_button);//城市
		hotContainer = (LinearLayout) findViewById(R.id.hot_container);//热门推荐
		turnContainer = (LinearLayout) findViewById(R.id.turn_container);//开团
		messageButton = (Button) findViewById(R.id.filter_button);// 消息
		couponButton = (Button) findViewById(R.id.coupon_button);// 优惠券
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);// 头部
		cityLayout = (RelativeLayout) findViewById(R.id.city_layout);  //城市切换
		loginTipText = (TextView) findViewById(R.id.login_tip_text);
	}
	
	@Override
	public void bindListener () {
		searchLayout.setOnClickListener(new GoodsSearchAllClickListener(this));
		cityButton.setOnClickListener(new CityChooseClickListener(this));
		cityLayout.setOnClickListener(new CityChooseSecondClickListener(this));
		couponButton.setOnClickListener(new FirstLoginClickListener(this));
		messageButton.setOnClickListener(new FirstLoginSecondClickListener(this));
		listView.setOnRefreshListener(new HomeRefreshListener(this));
	}
	
	@Override
	public void ensureUi () {
		showLoadingLayout("努力加载中...");
		String cityName = mApp.getPreference("city_name");
		cityButton.setText(cityName);//默认城市
		Api m_api = new Api(callBack, mApp);
		// Passes the stored city_id and the two fixed arguments 1 and 10, and callBack receives
		// the response.
		m_api.get_index(mApp.getPreference("city_id"), 1, 10);//加载团
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//判断今天是否登录过
		if(!Validate.timeToString(String.valueOf(mApp.getPref().getLong("login_time", 0L)/1000))
				.equals(Validate.timeToString(String.valueOf(System.currentTimeMillis()/1000)))){
			loginTipText.setVisibility(View.VISIBLE);
		}else{
			loginTipText.setVisibility(View.GONE);
		}
		if(bannerLayout != null){
			// Reloads the banner on each resume, which pairs with the pause in onPause.
			bannerLayout.reload();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(bannerLayout != null){
			bannerLayout.pause();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(homeReceiver);
	}

	//该时间内商品
	public static View addTurnView(TabHomeActivity ta, TurnType turn){
		// The cell is added to turnContainer before it is filled. Nothing here clears the
		// container, so each call appends another cell.
		View cellView = ta.inflater.inflate(2130903127, null);
		ta.turnContainer.addView(cellView);
		TextView numText = (TextView) cellView.findViewById(R.id.number_text);
		TextView timeText = (TextView) cellView.findViewById(R.id.time_text);
		TextView descText = (TextView) cellView.findViewById(R.id.desc_text);
		Button turnButton1 = (Button) cellView.findViewById(R.id.turn_button_1);
		Button turnButton2 = (Button) cellView.findViewById(R.id.turn_button_2);
		Button turnButton3 = (Button) cellView.findViewById(R.id.turn_button_3);
		Button closeButton = (Button) cellView.findViewById(R.id.close_button);
		RelativeLayout turnLayout = (RelativeLayout) cellView.findViewById(R.id.turn_layout);
		numText.setText(turn.number+"");
		timeText.setText(turn.time);
		descText.setText(""+turn.title);
		// The listeners receive only the activity; the turn's data is used only for the three
		// texts.
		turnLayout.setOnClickListener(new TurntableClickListener(ta));
		closeButton.setOnClickListener(new WineListClickListener(ta));
		turnButton3.setOnClickListener(new PackageListClickListener(ta));
		turnButton2.setOnClickListener(new CountryListClickListener(ta));
		turnButton1.setOnClickListener(new KillListClickListener(ta));
		return cellView;
	}
	
	//热门推荐
	public static void setupHotRecommend(TabHomeActivity ta, ArrayList items){
		// The container is cleared first, and a null or empty list hides it instead of showing an
		// empty block.
		ta.hotContainer.removeAllViews();
		if(items != null && items.size()>0){
			ta.hotContainer.setVisibility(View.VISIBLE);
			int j = items.size();
			for(int i=0;i<j;i++) {
				// The list is raw, so every element must be a HotRecommendType or the cast throws.
				final HotRecommendType hotItem = (HotRecommendType) items.get(i);
				View cellView = ta.inflater.inflate(2130903126, null);
				ta.hotContainer.addView(cellView);
				RelativeLayout group = (RelativeLayout)cellView.findViewById(R.id.root_layout);
				int devWidth = ta.getWidth();
				// The row height is screen width × 128 / 320, for example 720 px gives 288 px,
				// keeping a 2.5:1 ratio.
				group.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, devWidth*128/320));
				ImageView picView = (ImageView) cellView.findViewById(R.id.pic_view1);
				TearDownTextView timeText = (TearDownTextView) cellView.findViewById(R.id.time_text);
				TextView titleText = (TextView) cellView.findViewById(R.id.title_text1);
				TextView tagText = (TextView) cellView.findViewById(R.id.tag_text);
				LinearLayout recommendLayout = (LinearLayout) cellView.findViewById(R.id.recommend_layout);
				//图片
				AsyncImageUtils.setImagePicasso(ta.mContext, picView, hotItem.picture, 2130837594, 264*2, 112*2);
				//时间
				Long time = System.currentTimeMillis()/1000;
				Long endTime = (long) hotItem.end_time;
				if(endTime > time){
					timeText.StartTearDown(endTime - time);
				}else{
					timeText.setText("活动已结束");
				}
				titleText.setText(hotItem.title);	
				tagText.setText(hotItem.tag);
				// Unlike the turn cell listeners, this listener receives the item itself.
				recommendLayout.setOnClickListener(new HotItemClick(ta, hotItem));
			}
		}else{
			ta.hotContainer.setVisibility(View.GONE);
		}
	}
}
