/*
 * Shows browsing history under two tabs: goods, and a second tab whose layout and list view are
 * named shop. A confirmation overlay sits above them. onCreate links the views, marks the goods
 * tab selected, attaches listener objects that receive this activity, and builds HisGoodsList for
 * the goods list view once. The static accessors expose the private tab buttons, layouts and list
 * views to code outside the class. hisEventList is public and is not built in this class.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.HisEventList;
import com.selmerix.chuanmei.list.HisGoodsList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.HistoryListNoOpListener;
import unnamed.HistoryListFinishListener;
import unnamed.HistoryListHideBarListener;
import unnamed.HistoryListClearListener;
import unnamed.HistoryListShowClearListener;
import unnamed.HistoryListGoodsTabListener;
import unnamed.HistoryListEventTabListener;

public class HistoryListActivity extends FLActivity {

	public HisGoodsList hisGoodsList;
	public HisEventList hisEventList;

	public TextView titleView,messageView;
	Button backButton;
	Button cancelButton;
	public LinearLayout filterLayout;
	private LinearLayout goodsLayout;
	private LinearLayout shopLayout;

	private PullToRefreshListView goodsListView;
	private PullToRefreshListView shopListView;

	private Button homeButton;
	private Button goodsTab, shopTab, sellTab;
	/**
	 * Public and starts at 1; nothing in this class changes it.
	 */
	public int selectedTab = 1;

	// Accessors used by the listener classes
	public static LinearLayout getGoodsLayout(HistoryListActivity activity) {
		return activity.goodsLayout;
	}

	public static LinearLayout getShopLayout(HistoryListActivity activity) {
		return activity.shopLayout;
	}

	public static PullToRefreshListView getGoodsListView(HistoryListActivity activity) {
		return activity.goodsListView;
	}

	public static PullToRefreshListView getShopListView(HistoryListActivity activity) {
		return activity.shopListView;
	}

	public static Button getGoodsTab(HistoryListActivity activity) {
		return activity.goodsTab;
	}

	public static Button getShopTab(HistoryListActivity activity) {
		return activity.shopTab;
	}

	@Override
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		
		TAG = TAG;
		setContentView(R.layout.activity_history_list);

		linkUiVar();
		bindListener();
		ensureUi();

	}

	@Override
	public void linkUiVar() {

		// homeButton holds the view with id backButton, while the field backButton holds the view
		// with id leftButton.
		homeButton = (Button) findViewById(R.id.backButton);

		goodsTab = (Button) findViewById(R.id.goodsTab);
		// Goods starts selected. tabSelectText is applied to both the goods and shop tabs, and
		// sellTab keeps its layout style.
		goodsTab.setSelected(true);
		goodsTab.setTextAppearance(mContext, R.style.tabSelectText);
		shopTab = (Button) findViewById(R.id.shopTab);
		shopTab.setTextAppearance(mContext, R.style.tabSelectText);
		sellTab = (Button) findViewById(R.id.sellTab);

		goodsLayout = (LinearLayout) findViewById(R.id.goodsLayout);
		shopLayout = (LinearLayout) findViewById(R.id.shopLayout);
		
		goodsListView = (PullToRefreshListView) findViewById(R.id.goodsListView);
		shopListView = (PullToRefreshListView) findViewById(R.id.shopListView);
		
		titleView = (TextView) findViewById(R.id.titleView);
		messageView = (TextView) findViewById(R.id.messageView);
		backButton = (Button) findViewById(R.id.leftButton);
		cancelButton = (Button) findViewById(R.id.confirmButton);
		// The overlay uses the id useCouponLayout, the same id the other screens here use for
		// their overlays.
		filterLayout = (LinearLayout) findViewById(R.id.useCouponLayout);

	}

	@Override
	public void bindListener() {
		filterLayout.setOnClickListener(new HistoryListNoOpListener(this));
		homeButton.setOnClickListener(new HistoryListFinishListener(this));
		backButton.setOnClickListener(new HistoryListHideBarListener(this));
		cancelButton.setOnClickListener(new HistoryListClearListener(this));
		sellTab.setOnClickListener(new HistoryListShowClearListener(this));

		goodsTab.setOnClickListener(new HistoryListGoodsTabListener(this));
		// The shop tab is bound to HistoryListEventTabListener, and this screen has no separate
		// event tab button.
		shopTab.setOnClickListener(new HistoryListEventTabListener(this));
	}

	@Override
	public void ensureUi() {

		// Only the goods list is created at start, and it is not rebuilt when the screen resumes.
		hisGoodsList = new HisGoodsList(goodsListView, mActivity);

	}


}
