/*
 * Shows wine categories as a row of buttons above a list. On creation it links views, binds the
 * back button, registers a broadcast receiver and starts the category request behind a loading
 * layout. addSortButtons rebuilds the buttons and selects the first one. selectedSort keeps a
 * single button highlighted and hands its id to wineList when one exists. showEmpty and
 * disshowEmpty swap the empty layout with the list layout.
 */
package com.selmerix.chuanmei.shop;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.WineList;
import com.selmerix.chuanmei.type.ShopSortType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.WineListBackListener;
import unnamed.WineListActivityCallBack;
import unnamed.WineListReceiver;
import unnamed.WineSortClickListener;

/**
 * Screen with a row of category buttons above a pull-to-refresh list; categoryCallBack receives the
 * category request made in ensureUi.
 */
public class WineListActivity extends FLActivity{
	/**
	 * Stays null until the first selection, so selectedSort has nothing to deselect on its first
	 * call.
	 */
	Button selectedButton = null;
	int selectedId;
	/**
	 * May stay null; selectedSort only forwards the id when it is set.
	 */
	public WineList wineList;
	private Button actionButton ;
	private LinearLayout sortContainer;
	private LinearLayout emptyLayout;
	private LinearLayout contentLayout;
	private PullToRefreshListView listView;
	public ArrayList<ShopSortType> sortTypes = null;
	private BroadcastReceiver receiver;
	public CallBack categoryCallBack = new WineListActivityCallBack(this);
	/**
	 * Static accessor that lets other classes reach the private list view.
	 */
	public static PullToRefreshListView getListView(WineListActivity atv){
		return atv.listView;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(2130903123);
		// linkUiVar must run before bindListener, because actionButton is null until it is looked
		// up.
		linkUiVar();
		bindListener();
		receiver = new WineListReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmerix.shop.kill");
		filter.addAction("com.selmerix.user.login");
		filter.addAction("com.selmerix.city.update");
		// Registered here and unregistered in onDestroy; the two calls must stay paired for the
		// same receiver object.
		registerReceiver(receiver, filter);
		// Runs last so the views already exist before loading starts.
		ensureUi();
	}
	@Override
	public void linkUiVar() {
		listView = (PullToRefreshListView) findViewById(R.id.productlist);
		sortContainer = (LinearLayout) findViewById(R.id.kind);
		emptyLayout = (LinearLayout) findViewById(R.id.shoper_empty);
		contentLayout = (LinearLayout) findViewById(R.id.list_layout);
		actionButton =(Button)findViewById(R.id.back);
	}
	@Override
	public void bindListener() {
		actionButton.setOnClickListener(new WineListBackListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	@Override
	public void ensureUi() {
		showLoadingLayout("努力加载……");
		Api api = new Api(categoryCallBack, mApp);
		api.wine_category_list();
	}
	
	public static void addSortButtons(WineListActivity ma, ArrayList<ShopSortType> data) {
		// Clearing first keeps repeated calls from stacking duplicate buttons; with empty data no
		// button is added and the selection is left unchanged.
		ma.sortContainer.removeAllViews();
		LinearLayout.LayoutParams params;
		float density = ma.getMetricsDensity();
		int width = ma.getWidth();
		for (int i = 0; i < data.size(); i++) {
            Button button = new Button(ma.mContext);
			button.setTextAppearance(ma.mContext, 2131165190);
			button.setBackgroundResource(2130837556);
			button.setShadowLayer(0, 0, 0, 0);
			// Width is two ninths of the width, multiplied before dividing: 1080 gives 2160 / 9 =
			// 240. Height is 44 scaled by density: 3.0 gives 132.
			params = new LinearLayout.LayoutParams(width * 2 / 9, (int) (44 * density));
			button.setLayoutParams(params); 	
			button.setText(data.get(i).name);
			button.setId(data.get(i).id);
			// The tag holds the id boxed as an Integer, which selectedSort casts back.
			button.setTag(data.get(i).id);
			button.setOnClickListener(new WineSortClickListener(ma));
			ma.sortContainer.addView(button);
			// Selecting the first button also starts a search when wineList is set.
			if (i == 0)
				ma.selectedSort(button);
		}
		
	}

	public void selectedSort(Button button) {
		if (selectedButton != null) {
			selectedButton.setSelected(false);
		}
		selectedButton = button;
		selectedButton.setSelected(true);
		selectedId = (Integer) button.getTag();
		if (wineList != null) {
			wineList.searchbyid(this.selectedId);
		}
	}
	
	public void showEmpty() {
		emptyLayout.setVisibility(android.view.View.VISIBLE);
        contentLayout.setVisibility(android.view.View.GONE);
	}
	
	public void disshowEmpty() {
		emptyLayout.setVisibility(android.view.View.GONE);
		contentLayout.setVisibility(android.view.View.VISIBLE);
	}
}
