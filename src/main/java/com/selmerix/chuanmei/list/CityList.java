/*
 * Builds the city picker as a pull-to-refresh list on MSPullListView. asyncData shows a loading
 * layout and asks Api.get_open_city for cities using the stored latitude and longitude, and
 * CityListCallBack receives the reply. matchListItem renders a "title" marker as the located-city
 * header, fed by the public hotCity field, and each CityType as a selectable city row.
 * refresh(lat, lon) updates the coordinates before restarting the load, while refresh() reuses the
 * last ones.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.CityType;
import com.selmerix.chuanmei.type.HotCityType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.CityListCallBack;
import unnamed.CityListConfirmListener;
import unnamed.CityListSelectListener;
import unnamed.CityListTagListener;

public class CityList extends MSPullListView {
	private final String tag = "CityList";
	
	public CallBack callBack;//ajax回调处理
	private MainApplication app;//Application
	String cityKey = null;
	/**
	 * Sent to get_open_city on every load; both stay 0 until refresh(lat, lon) supplies a
	 * position.
	 */
	public double latitude = 0, longitude = 0;
	/**
	 * Source of the header's current city; while it or its current_city is null the header reads
	 * "正在定位".
	 */
	public HotCityType hotCity = null;
	
	public CityList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		callBack = new CityListCallBack(this);
		app = ((FLActivity) activity).mApp;
		initStart();//列表初始化方法
	}
	
	public CityList(PullToRefreshListView listView, Activity activity, String key) {
		super(listView, 2, activity);
		callBack = new CityListCallBack(this);
		app = ((FLActivity) activity).mApp;
		cityKey = key;
		initStart();//列表初始化方法
	}
	
	public static MainApplication getApp(CityList l) {
		return l.app;
	}
	
	/**
	 * 按经纬度刷新城市列表
	 * @param lat
	 * @param lon
	 */
	public void refresh(double lat, double lon) {
		latitude = lat;
		longitude = lon;
		this.refreshStart();
	}
	
	public void refresh() {
		this.refreshStart();
	}
	
	@Override
	public void ensureUi() {
		this.mPerpage = 10;
		super.ensureUi();
		
		itemClickListener = new CityListTagListener(this);
	}
	
	private View.OnClickListener itemClickListener;
	
	@Override
	public MSListViewItem matchListItem(Object d, int index) {
		MSListViewItem item = null;
		
		if (d.equals("title")) {
			item = new MSListViewItem(index, mActivity, R.layout.list_city_hot_title, itemClickListener);
			if (hotCity != null && hotCity.current_city != null) {
				CityType current = hotCity.current_city;
				
				item.add(new MSListViewParam(R.id.locate_text, current.name, true));
				
				// A current city whose id is 0 or less is shown by name only, without a select
				// button.
				if (current.id > 0) {
					MSListViewParam p = new MSListViewParam(R.id.select_city, "", true);
					p.setOnclickLinstener(new CityListSelectListener(this, current));
					item.add(p);
				}
			}
			
			else {
				item.add(new MSListViewParam(R.id.locate_text, "正在定位", true));
			}
		}
		else if (d instanceof CityType) {
			CityType infoData = (CityType) d;
			
			item = new MSListViewItem(index, mActivity, R.layout.list_city_item, itemClickListener);
			
			item.add(new MSListViewParam(R.id.locate_text, infoData.name, true));
			
			// Each city row's select control goes to CityListConfirmListener with that city,
			// whereas the header uses CityListSelectListener.
			MSListViewParam p = new MSListViewParam(R.id.select_city, "", true);
			{
				p.setOnclickLinstener(new CityListConfirmListener(this, infoData));
			}
			item.add(p);
		}
		
		// Objects matching neither case return null.
		return item;
	}
	
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		Api a1 = new Api(callBack, app);
		a1.get_open_city(latitude, longitude);
	}
	
}
