/*
 * Runs the user's favorites screen, with goods, shop and event tabs, a confirmation overlay and a
 * login prompt. Each tab has its own layout and pull-to-refresh list view. onCreate links the
 * views and attaches listener objects that receive this activity, and the static accessors hand
 * the private tab buttons, layouts and list views to those classes. On every resume the screen
 * reads the flag extra to show or hide the edit button. When the user is logged in, it hides the
 * login and empty layouts and builds a new FavGoodsList; when not, it shows both layouts. The shop
 * and event list fields are public and are not built in this class.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.FavEventList;
import com.selmerix.chuanmei.list.FavGoodsList;
import com.selmerix.chuanmei.list.FavShopList;
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.FavActionCallBack;
import unnamed.FavClearDialogListener;
import unnamed.FavGoodsTabListener;
import unnamed.FavEventTabListener;
import unnamed.FavShopTabListener;
import unnamed.FavEmptyClickListener;
import unnamed.FavHomeListener;
import unnamed.FavSigninListener;
import unnamed.FavSignUpListener;
import unnamed.FavNoopListener;
import unnamed.FavCloseListener;
import unnamed.FavHideListener;
import unnamed.FavDeleteListener;

public class FavListActivity extends FLActivity {

	public FavShopList favShopList;
	public FavGoodsList favGoodsList;
	public FavEventList favEventList;

	public TextView titleView,messageView;
	Button backButton;
	Button cancelButton;
	public LinearLayout useLayout, loginLayout;
	LinearLayout emptyLayout;
	
	private LinearLayout goodsLayout;
	private LinearLayout shopLayout,eventLayout;

	private PullToRefreshListView goodsListView;
	private PullToRefreshListView shopListView,eventListView;

	private Button editButton;
	private Button goodsTab, shopTab, sellTab,eventTab;
	/**
	 * Public and starts at 1; nothing in this class changes it.
	 */
	public int favType = 1;
	
	private Button cartButton, checkoutButton, orderButton;
	/**
	 * Not assigned in this class; it is public so other classes can set or read it.
	 */
	public FavResponse favResponse;

	/**
	 * Copied from the launching Intent on every resume; it is 0 when the extra is absent.
	 */
	int flag = 0;
	
	public CallBack callBack = new FavActionCallBack(this);

	// Accessors used by the listener and callback classes
	public static LinearLayout getGoodsLayout(FavListActivity activity) {
		return activity.goodsLayout;
	}

	public static LinearLayout getShopLayout(FavListActivity activity) {
		return activity.shopLayout;
	}

	public static LinearLayout getEventLayout(FavListActivity activity) {
		return activity.eventLayout;
	}

	public static PullToRefreshListView getGoodsListView(FavListActivity activity) {
		return activity.goodsListView;
	}

	public static PullToRefreshListView getShopListView(FavListActivity activity) {
		return activity.shopListView;
	}

	public static PullToRefreshListView getEventListView(FavListActivity activity) {
		return activity.eventListView;
	}

	public static Button getGoodsTab(FavListActivity activity) {
		return activity.goodsTab;
	}

	public static Button getShopTab(FavListActivity activity) {
		return activity.shopTab;
	}

	public static Button getEventTab(FavListActivity activity) {
		return activity.eventTab;
	}

	@Override
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		
		TAG = TAG;
		setContentView(R.layout.activity_favlist);

		linkUiVar();
		bindListener();
		ensureUi();

	}

	@Override
	public void linkUiVar() {

		// editButton holds the view with id backButton, while the field backButton holds the view
		// with id leftButton, so check the ids before changing either listener.
		editButton = (Button) findViewById(R.id.backButton);

		goodsTab = (Button) findViewById(R.id.goodsTab);
		// Goods is the tab selected at start. The tabSelectText style is applied to the goods,
		// shop and event tabs alike, while sellTab keeps its layout style.
		goodsTab.setSelected(true);
		goodsTab.setTextAppearance(mContext, R.style.tabSelectText);
		shopTab = (Button) findViewById(R.id.shopTab);
		shopTab.setTextAppearance(mContext, R.style.tabSelectText);
		eventTab = (Button) findViewById(R.id.eventTab);
		eventTab.setTextAppearance(mContext, R.style.tabSelectText);
		sellTab = (Button) findViewById(R.id.sellTab);

		goodsLayout = (LinearLayout) findViewById(R.id.goodsLayout);
		shopLayout = (LinearLayout) findViewById(R.id.shopLayout);
		eventLayout = (LinearLayout) findViewById(R.id.eventLayout);
		
		eventListView = (PullToRefreshListView) findViewById(R.id.eventListView);
		
		goodsListView = (PullToRefreshListView) findViewById(R.id.goodsListView);
		shopListView = (PullToRefreshListView) findViewById(R.id.shopListView);
		
		titleView = (TextView) findViewById(R.id.titleView);
		messageView = (TextView) findViewById(R.id.messageView);
		backButton = (Button) findViewById(R.id.leftButton);
		cancelButton = (Button) findViewById(R.id.confirmButton);
		// The confirmation overlay is the view with id useCouponLayout.
		useLayout = (LinearLayout) findViewById(R.id.useCouponLayout);
		
		cartButton = (Button) findViewById(R.id.cartButton);
		checkoutButton = (Button) findViewById(R.id.checkoutButton);
		orderButton = (Button) findViewById(R.id.orderButton);
		
		loginLayout = (LinearLayout) findViewById(R.id.loginLayout);
		// The empty state uses R.id.favEmptyLayout, separate from loginLayout, and onResume always
		// gives the two the same visibility.
		emptyLayout = (LinearLayout) findViewById(R.id.favEmptyLayout);
	}

	@Override
	public void bindListener() {
		
		loginLayout.setOnClickListener(new FavEmptyClickListener(this));
		cartButton.setOnClickListener(new FavHomeListener(this));
		checkoutButton.setOnClickListener(new FavSigninListener(this));
		orderButton.setOnClickListener(new FavSignUpListener(this));
		
		useLayout.setOnClickListener(new FavNoopListener(this));
		editButton.setOnClickListener(new FavCloseListener(this));
		backButton.setOnClickListener(new FavHideListener(this));
		cancelButton.setOnClickListener(new FavDeleteListener(this));
		sellTab.setOnClickListener(new FavClearDialogListener(this));

		goodsTab.setOnClickListener(new FavGoodsTabListener(this));
		shopTab.setOnClickListener(new FavShopTabListener(this));
		eventTab.setOnClickListener(new FavEventTabListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Read from getIntent on each resume, so the value comes from the Intent that started this
		// activity unless setIntent has replaced it. For example, flag 2 shows the edit button,
		// and flag 0 or a missing extra hides it.
		flag = getIntent().getIntExtra("flag", 0);
		
		if (flag != 0) {
			editButton.setVisibility(View.VISIBLE);
		}else{
			editButton.setVisibility(View.GONE);
		}

		if (mApp.isLogged()) {
			loginLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			// A new goods list is built on each logged-in resume and replaces the previous one; it
			// is the only list built here.
			favGoodsList = new FavGoodsList(goodsListView, mActivity);
		} else {
			// When logged out, both the empty layout and the login prompt are shown and no list is
			// built.
			emptyLayout.setVisibility(View.VISIBLE);
			loginLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void ensureUi() {
		
	}



}
