/*
 * Shows the account's money record as a paged pull-to-refresh list built on MSPullListView.
 * asyncData shows a loading layout and requests Api.money_record for the current page, and
 * BalanceListCallBack receives the reply. matchListItem renders each BalanceType as a row with
 * time, running balance, signed amount and remark. A "bottom" marker becomes an end-of-list row,
 * and the flag on its message follows the public noMoreData field.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.BalanceType;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.BalanceListCallBack;
import unnamed.BalanceListTagListener;

public class BalanceList extends MSPullListView {
	private final String tag = "BalanceList";
	
	public CallBack callBack;//ajax回调处理
	private MainApplication app;//Application
	/**
	 * Read when the bottom row is built: true passes the end-of-list message with a true flag,
	 * false with a false flag.
	 */
	public boolean noMoreData = false;
	String searchKey = null;
	
	public BalanceList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		callBack = new BalanceListCallBack(this);
		app = ((FLActivity) activity).mApp;
		initStart();//列表初始化方法
	}
	
	public BalanceList(PullToRefreshListView listView, Activity activity, String key) {
		super(listView, 2, activity);
		callBack = new BalanceListCallBack(this);
		app = ((FLActivity) activity).mApp;
		searchKey = key;
		initStart();//列表初始化方法
	}
	
	public static MainApplication getApp(BalanceList l) {
		return l.app;
	}
	
	/**
	 * 刷新列表
	 */
	public void refresh() {
		this.refreshStart();
	}
	
	@Override
	public void ensureUi() {
		this.mPerpage = 10;
		super.ensureUi();
		
		// Shared by every row matchListItem builds, so it must be set before rows are matched.
		itemClickListener = new BalanceListTagListener(this);
	}
	
	private View.OnClickListener itemClickListener;
	
	@Override
	public MSListViewItem matchListItem(Object d, int index) {
		MSListViewItem item = null;
		
		if (d instanceof BalanceType) {
			BalanceType infoData = (BalanceType) d;
			
			item = new MSListViewItem(index, mActivity, R.layout.balance_item, itemClickListener);
			
			
			// create_time is converted to a string first because Validate.timeToString takes a
			// string.
			item.add(new MSListViewParam(R.id.bala_time, Validate.timeToString(String.valueOf(infoData.create_time)), true));
			item.add(new MSListViewParam(R.id.bala_sum, infoData.money_sum + "", true));
			
			// Only a type equal to "收入" gets a plus sign; every other type gets a minus, e.g.
			// money 20 becomes "-20".
			if (infoData.type.equals("收入"))
				item.add(new MSListViewParam(R.id.bala_earn, "+" + infoData.money, true));
			else
				item.add(new MSListViewParam(R.id.bala_earn, "-" + infoData.money, true));
			item.add(new MSListViewParam(R.id.info, infoData.remark, true));
		}
		else if (d.equals("bottom")) {
			item = new MSListViewItem(index, mActivity, R.layout.middle_loadover_item, itemClickListener);
			
			if (noMoreData) {
				item.add(new MSListViewParam(R.id.txtmsg, "萌萌哒，已经不能再往下看了哦！", true));
			}
			else {
				item.add(new MSListViewParam(R.id.txtmsg, "萌萌哒，已经不能再往下看了哦！", false));
			}
			
		}
		
		return item;
	}
	
	/**
	 * 重写异步拉取数据
	 */
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		Api a1 = new Api(callBack, app);
		// Each call asks for the base class's current page with ten records per page.
		a1.money_record(page, mPerpage);
	}
	
}
