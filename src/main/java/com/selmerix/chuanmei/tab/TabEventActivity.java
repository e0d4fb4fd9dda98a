/*
 * Shows events under a horizontal row of category buttons. ensureUi shows a loading layout,
 * disables the filter button and asks Api for event categories, passing categoryCallBack to
 * receive the response. setupSortButtons turns a category JSON array into buttons with an "all"
 * entry first, and selectedSort keeps exactly one of them highlighted and forwards its id to
 * eventList once that list exists. A receiver for the coupon, login and city-update actions is
 * registered in onCreate before ensureUi runs and is unregistered in onDestroy.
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
import com.selmerix.chuanmei.list.TabEventList;
import com.selmerix.chuanmei.type.EventSortType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.EventCallBack;
import unnamed.EventFilterClick;
import unnamed.EventRefreshReceiver;
import unnamed.EventSortClickListener;
import unnamed.EventSortTypeToken;

public class TabEventActivity extends FLActivity {
	private Button filterButton;
	private PullToRefreshListView eventListView;
	private LinearLayout sortContainer;
	private LinearLayout emptyLayout;
	private LinearLayout contentLayout;
	
	/**
	 * Holds the one highlighted button; selectedSort deselects it before replacing it.
	 */
	Button selectedSortButton = null;
	public int selectedSortId;
	/**
	 * Never assigned in this class, so it defaults to 0, which matches the id of the inserted
	 * "all" entry.
	 */
	public int pendingSortId;
	public TabEventList eventList;

    private BroadcastReceiver eventReceiver;
    public CallBack categoryCallBack = new EventCallBack(this);
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    TAG = TAG;
	    setContentView(2130903079);
	    linkUiVar();
	    bindListener();
	    
        eventReceiver = new EventRefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.selmerix.event.coupon");
        filter.addAction("com.selmerix.user.login");
        filter.addAction("com.selmerix.city.update");
        registerReceiver(eventReceiver, filter);
        
        ensureUi();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(eventReceiver);
	}
	
	@Override
	public void linkUiVar() {
		filterButton = (Button) findViewById(R.id.filter_button);
		eventListView = (PullToRefreshListView) findViewById(R.id.event_list_view);
		sortContainer = (LinearLayout) findViewById(R.id.sort_container);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
	}

	@Override
	public void bindListener() {
		filterButton.setOnClickListener(new EventFilterClick(this));
	}
	
	@Override
	public void ensureUi() {
		showLoadingLayout("努力加载……");
		filterButton.setEnabled(false);
		// Api is given categoryCallBack, so the category result goes to that callback and nothing
		// is returned here.
		Api m_api = new Api(categoryCallBack, mApp);
		m_api.event_category_lists();
	}
	
	//筛选分类
	public static void setupSortButtons(TabEventActivity ta, String json){
		// Old buttons are removed first, so repeated calls rebuild the row instead of appending to
		// it.
		ta.sortContainer.removeAllViews();
		Gson gson = new Gson();
		Type type = new EventSortTypeToken(ta).getType();
		try {
			ArrayList<EventSortType> list = gson.fromJson(json, type);
			// Gson returns null for a JSON null, so the list is replaced with an empty one and the
			// "all" entry can still be inserted.
			if (list == null) {
				list = new ArrayList<EventSortType>();
			}
			EventSortType ef = new EventSortType();
			ef.id = 0;
			ef.title = "全部活动";
			// The entry with id 0 sits at index 0, so a successful parse always produces at least
			// one button.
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
				sortButton.setText(list.get(i).title);
				// The id is used for the pending match, and the tag is the Integer that
				// selectedSort reads back.
				sortButton.setId(list.get(i).id);
				sortButton.setTag(list.get(i).id);
				sortButton.setOnClickListener(new EventSortClickListener(ta));
				ta.sortContainer.addView(sortButton);
				// Button 0 is selected first, and a later button whose id equals pendingSortId
				// takes over the highlight. For example, with pending 7 and ids 0, 3, 7, the
				// button at i=0 is selected, then i=2, so searchbyid may be called twice.
				if (sortButton.getId() == ta.pendingSortId) {
					ta.selectedSort(sortButton);
				} else {
					if (i == 0) {
						ta.selectedSort(sortButton);
					}
				}
			}
		} catch (JsonSyntaxException e) {
			// A parse failure happens before any button is added, so after removeAllViews the row
			// is left empty.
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
		// Before eventList exists, only the highlight and selectedSortId change.
		if (eventList != null) {
			eventList.searchbyid(selectedSortId);
		}
	}

	public static PullToRefreshListView getListView(TabEventActivity ta) {
		return ta.eventListView;
	}

	public void showEmpty(){
		// showEmpty and disshowEmpty set the empty and content layouts to opposite visibilities.
		emptyLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}
	
	public void disshowEmpty(){
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}
}
