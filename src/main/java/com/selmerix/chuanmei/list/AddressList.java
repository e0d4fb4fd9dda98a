/*
 * Drives a pull-to-refresh list of the user's saved addresses on top of MSPullListView. asyncData
 * shows a loading layout and asks Api.address_lists for the current page, and AddressListCallBack
 * receives the reply. matchListItem turns each AddressType into an address row and any other
 * object into an add-address row. listType, set through byType before a refresh, decides which
 * delete, default and select markers each address row carries. Edit, add and delete actions go to
 * listener objects that receive this list, and delAddress passes deletions on to the owning
 * AddressListActivity.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.AddressType;
import com.selmerix.chuanmei.user.AddressListActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.AddressListAddClickListener;
import unnamed.AddressListCallBack;
import unnamed.AddressListEmptyListener;
import unnamed.AddressListItemClickListener;
import unnamed.AddressListSelectCallBack;

public class AddressList extends MSPullListView {
	private final String tag = "AddressList";
	
	/**
	 * Receives the address_lists response requested in asyncData.
	 */
	public CallBack apiCallBack;//ajax回调处理
	public CallBack listCallBack;//ajax回调处理
	private MainApplication app;//Application
	String addressKey = null;
	private AddressListActivity activity = null;
	/**
	 * 1 or 3 adds the delete marker plus a default marker, and 2 adds delete plus select; any
	 * other value, including the initial 0, adds neither.
	 */
	public int listType = 0;//列表显示类型，控制每项显示的按钮
	
	public AddressList(PullToRefreshListView listView, Activity activity, String key) {
		super(listView, 2, activity);
		apiCallBack = new AddressListCallBack(this);
		listCallBack = new AddressListSelectCallBack(this);
		app = ((FLActivity) activity).mApp;
		addressKey = key;
		initStart();//列表初始化方法
	}
	
	public AddressList(PullToRefreshListView listView, AddressListActivity activity) {
		super(listView, 2, activity);
		apiCallBack = new AddressListCallBack(this);
		listCallBack = new AddressListSelectCallBack(this);
		app = activity.mApp;
		this.activity = activity;
		initStart();//列表初始化方法
	}
	
	/**
	 * Static accessor for the private app field, for helper classes that hold an AddressList.
	 */
	public static MainApplication getApp(AddressList l) {
		return l.app;
	}
	
	/**
	 * 刷新地址列表
	 */
	public void refresh() {
		this.refreshStart();
	}
	
	/**
	 * 按类型刷新列表
	 * @param type
	 */
	public void byType(int type) {
		// Stored before refreshStart so rows rebuilt by matchListItem use the new type.
		listType = type;
		this.refreshStart();
	}
	
	@Override
	public void ensureUi() {
		this.mPerpage = 10;
		super.ensureUi();
		// matchListItem passes this listener to every row it builds, so rows match only after
		// ensureUi has set it.
		itemClickListener = new AddressListEmptyListener(this);
	}
	
	private View.OnClickListener itemClickListener;
	
	@Override
	public MSListViewItem matchListItem(Object d, int index) {
		MSListViewItem item;
		
		if (d instanceof AddressType) {
			AddressType infoData = (AddressType) d;
			
			item = new MSListViewItem(index, mActivity, R.layout.address_item, itemClickListener);
			
			// Three lines: province, city and area joined without separators, then the street
			// address, then name and phone separated by a space.
			MSListViewParam p = new MSListViewParam(R.id.address_title, infoData.province + infoData.city + infoData.area + "\n" + infoData.address + "\n" + infoData.name + " " + infoData.tel, true);
			item.add(p);
			
			p = new MSListViewParam(R.id.address_modify, "", true);
			p.setOnClickListener(new AddressListItemClickListener(this, infoData));
			item.add(p);
			
			if (listType == 1 || listType == 3) {
				item.add(new MSListViewParam(R.id.address_delete, R.drawable.address_delete, false));
				
				// An is_default of 1 picks the selected-default drawable; any other value shows
				// the plain one.
				if (infoData.is_default == 1)
					item.add(new MSListViewParam(R.id.address_default, R.drawable.address_default_selected, true));
				else
					item.add(new MSListViewParam(R.id.address_default, R.drawable.address_default, true));
			}
			else if (listType == 2) {
				item.add(new MSListViewParam(R.id.address_delete, R.drawable.address_delete, false));
				item.add(new MSListViewParam(R.id.address_select, R.drawable.select_address, true));
			}
			
		}
		else {
			// Any object that is not an AddressType becomes the add-address row, whose button
			// click goes to AddressListAddClickListener.
			item = new MSListViewItem(index, mActivity, R.layout.address_list_add, itemClickListener);
			
			MSListViewParam p = new MSListViewParam(R.id.list_button, "", true);
			p.setOnclickLinstener(new AddressListAddClickListener(this));
			
			item.add(p);
		}
		
		return item;
	}
	
	/**
	 * 重写异步拉取数据
	 */
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		Api a1 = new Api(apiCallBack, app);
		// page comes from the base class and mPerpage is 10 from ensureUi, so each request asks
		// for one page of ten addresses.
		a1.address_lists(page, mPerpage);
	}
	
	public void delAddress(int id) {
		// Forwards the id to the AddressListActivity given to the second constructor.
		activity.delAddress(id);
	}
	
}
