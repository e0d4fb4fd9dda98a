/*
 * Shows a sortable list. ensureUi shows a loading layout and asks Api.weekend_category_list for
 * the sort types. renderSorts builds one button per type and selects the first. selectedSort keeps
 * a single button selected and forwards its id to countryList once that exists. A receiver for
 * three actions is registered before ensureUi and unregistered in onDestroy.
 */
package com.selmerix.chuanmei.shop;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.CountryList;
import com.selmerix.chuanmei.type.ShopSortType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.CountryListCallBack;
import unnamed.CountryListCloseListener;
import unnamed.CountryListReceiver;
import unnamed.CountrySortClickListener;

public class CountryListActivity extends FLActivity {
	private PullToRefreshListView listView;
	private LinearLayout sortContainer;
	private LinearLayout emptyLayout, contentLayout;
	private BroadcastReceiver receiver;

	/**
	 * Null until the first button is selected; from then on it points to the one selected button.
	 */
	Button selectedButton = null;
	public ArrayList<ShopSortType> sortTypes = null;

	public CountryList countryList;
	/**
	 * Holds the id read from the selected button's tag.
	 */
	int selectedId;
	private Button backButton;

	public static PullToRefreshListView getListView(CountryListActivity instance) {
		return instance.listView;
	}

	public CallBack callBack = new CountryListCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = super.TAG;
		setContentView(R.layout.activity_country_list);

		linkUiVar();
		bindListener();

		// Registered before ensureUi starts loading, so the shop-kill, login and city-update
		// broadcasts are heard during the load too.
		receiver = new CountryListReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmerix.shop.kill");
		filter.addAction("com.selmerix.user.login");
		filter.addAction("com.selmerix.city.update");
		this.registerReceiver(receiver, filter);

		ensureUi();
	}

	@Override
	public void linkUiVar() {
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		sortContainer = (LinearLayout) findViewById(R.id.sort_container);
		emptyLayout = (LinearLayout) findViewById(R.id.empty);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		backButton = (Button) findViewById(R.id.btn_back);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new CountryListCloseListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	public void ensureUi() {
		showLoadingLayout("努力加载……");
		Api api = new Api(callBack, mApp);
		api.weekend_category_list();
	}

	/**
	 * Each element of the raw list is cast to ShopSortType, so any other element type throws
	 * ClassCastException. Each button is 2/9 of getWidth wide and 44 density units tall. For
	 * example, a width of 1080 at density 3 gives 2160/9 = 240 px by 132 px, with integer division
	 * for the width.
	 */
	public static void renderSorts(CountryListActivity mActivity, ArrayList str) {

		mActivity.sortContainer.removeAllViews();
		float density = mActivity.getMetricsDensity();
		int width = mActivity.getWidth();

		for (int i = 0; i < str.size(); i++) {
			Button sortButton = new Button(mActivity.mContext);
			sortButton.setTextAppearance(mActivity.mContext, R.style.home_tab_text);
			sortButton.setBackgroundResource(R.drawable.selector_input_bg);
			// A zero radius removes any text shadow the style may add.
			sortButton.setShadowLayer(0, 0, 0, 0);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(2 * width / 9,
					(int) (44 * density));
			sortButton.setLayoutParams(params);
			sortButton.setText(((ShopSortType)str.get(i)).name);
			// The id goes into both the view id and the tag; selectedSort reads it back from the
			// tag as an Integer.
			sortButton.setId(((ShopSortType)str.get(i)).id);
			sortButton.setTag(((ShopSortType)str.get(i)).id);
			sortButton.setOnClickListener(new CountrySortClickListener(mActivity));
			mActivity.sortContainer.addView(sortButton);

			// The first button is selected after it has been added. With an empty list, nothing is
			// selected and selectedButton keeps its old value.
			if (i == 0) {
				mActivity.selectedSort(sortButton);// 默认选中第一个
			}
		}
	}

	/**
	 * Deselects the previous button, then marks this one. While countryList is still null, only
	 * the selection and selectedId change and no search runs.
	 */
	public void selectedSort(Button button) {
		if (selectedButton != null) {
			selectedButton.setSelected(false);
		}
		selectedButton = button;
		selectedButton.setSelected(true);

		selectedId = (Integer) button.getTag();
		if (countryList != null) {
			countryList.searchbyid(selectedId);
		}
	}

	public void showEmpty() {
		emptyLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	public void disshowEmpty() {
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}
}
