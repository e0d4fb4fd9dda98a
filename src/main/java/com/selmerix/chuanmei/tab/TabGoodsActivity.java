/*
 * Shows goods under a row of shop-category buttons and follows the same flow as the event tab.
 * ensureUi shows a loading layout, disables the filter button and requests shop categories with
 * categoryCallBack as the receiver of the response. setupSortButtons parses the category JSON,
 * adds a synthetic "all" entry with id 0 first and creates one button per entry. selectedSort
 * keeps a single highlighted button and passes its id to goodsList when that list is set. A
 * receiver for shop-kill, login and city-update broadcasts lives from onCreate until onDestroy.
 */
package com.selmerix.chuanmei.tab;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.TabGoodsList;
import com.selmerix.chuanmei.type.ShopSortType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.GoodsCallBack;
import unnamed.GoodsRefreshReceiver;
import unnamed.GoodsSearchClickListener;
import unnamed.GoodsSortClickListener;
import unnamed.ShopSortTypeToken;

public class TabGoodsActivity extends FLActivity {
	private Button filterButton;
	private PullToRefreshListView goodsListView;
	private LinearLayout sortContainer;
	private LinearLayout emptyLayout;
	private LinearLayout contentLayout;

	/**
	 * Holds the currently highlighted category button; it is null until the first selection.
	 */
	Button selectedSortButton = null;
	public int selectedSortId;
	public int pendingSortId;
	
	public TabGoodsList goodsList;

	private BroadcastReceiver goodsReceiver;
    public CallBack categoryCallBack = new GoodsCallBack(this);
    
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    TAG = TAG;
	    setContentView(2130903080);
	    linkUiVar();
	    bindListener();
	    
        goodsReceiver = new GoodsRefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selmerix.shop.kill");
        filter.addAction("com.selmerix.user.login");
        filter.addAction("com.selmerix.city.update");
        registerReceiver(goodsReceiver, filter);
        
        ensureUi();
	}
    
	@Override
	public void linkUiVar(){
		filterButton = (Button) findViewById(R.id.filter_button);
		goodsListView = (PullToRefreshListView) findViewById(R.id.goods_list_view);
		sortContainer = (LinearLayout) findViewById(R.id.sort_container);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
	}
    
	@Override
	public void bindListener(){
		filterButton.setOnClickListener(new GoodsSearchClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(goodsReceiver);
	}
	
	@Override
	public void ensureUi(){
		showLoadingLayout("努力加载……");
		filterButton.setEnabled(false);
		// The response is handed to categoryCallBack, not returned from this call.
		Api m_api = new Api(categoryCallBack, mApp);
		m_api.shop_category_lists();
	}
	
	//筛选分类
	public static void setupSortButtons(TabGoodsActivity ta, String json){
		// The row is cleared before parsing, so calling this again replaces the buttons rather
		// than duplicating them.
		ta.sortContainer.removeAllViews();
		Gson gson = new Gson();
		Type type = new ShopSortTypeToken(ta).getType();
		try {
			ArrayList<ShopSortType> list = gson.fromJson(json, type);
			// A JSON null parses to a null list, which is swapped for an empty list so the "all"
			// button still appears.
			if (list == null) {
				list = new ArrayList<ShopSortType>();
			}
			ShopSortType ef = new ShopSortType();
			ef.id = 0;
			ef.name = "全部商品";
			// Inserting the entry at index 0 guarantees at least one button after a successful
			// parse.
			list.add(0, ef);
			float dimen1 = ta.getMetricsDensity();
			int deviceWidth = ta.getWidth();
			for (int i = 0; i < list.size(); i++) {
				Button sortButton = new Button(ta.mContext);
				sortButton.setTextAppearance(ta.mContext,2131165190);
				sortButton.setBackgroundResource(2130837555);
				sortButton.setShadowLayer(0, 0, 0, 0);
				sortButton.setLayoutParams(new LinearLayout.LayoutParams(
						deviceWidth * 2 / 9, (int) (44 * dimen1)));
				sortButton.setText(list.get(i).name);
				sortButton.setId(list.get(i).id);
				// The tag stores the id as an Integer for selectedSort to read, and the button id
				// is compared with pendingSortId.
				sortButton.setTag(list.get(i).id);
				sortButton.setOnClickListener(new GoodsSortClickListener(ta));
				ta.sortContainer.addView(sortButton);
				// The first button is selected unconditionally, then any later button matching
				// pendingSortId replaces it. Each selection calls searchbyid when goodsList is
				// set.
				if (sortButton.getId() == ta.pendingSortId) {
					ta.selectedSort(sortButton);
				} else {
					if (i == 0) {
						ta.selectedSort(sortButton);
					}
				}
			}
		} catch (JsonSyntaxException e) {
			// Malformed JSON fails before any button is added, leaving the row empty.
			e.printStackTrace();
		}
	}
	
	//选择分类
	public void selectedSort(Button b) {
		if (selectedSortButton != null) {
			selectedSortButton.setSelected(false);
		}
		selectedSortButton = b;
		selectedSortButton.setSelected(true);
		selectedSortId = (Integer) b.getTag();
		// While goodsList is null, selection only updates the highlight and selectedSortId.
		if (goodsList != null) {
			goodsList.searchbyid(selectedSortId);
		}
	}

	public static PullToRefreshListView getListView(TabGoodsActivity ta) {
		return ta.goodsListView;
	}

	public static Button getSearchButton(TabGoodsActivity ta) {
		// Exposes the private filter button so outside code holding the activity can reach it.
		return ta.filterButton;
	}

	public void showEmpty(){
		// showEmpty and disshowEmpty toggle the empty and content layouts oppositely.
		emptyLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}
	
	public void disshowEmpty(){
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}
}
