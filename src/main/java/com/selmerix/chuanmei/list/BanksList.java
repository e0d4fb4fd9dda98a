/*
 * Lists the user's bank cards in a pull-to-refresh list on MSPullListView. asyncData shows a
 * loading layout and calls Api.bankCard, which takes no page arguments, and BanksListCallBack
 * receives the result. matchListItem renders each Card with bank name, a masked number and a
 * delete button wired to BanksListDeleteListener, and any other object as an add-card row.
 * listType, set through byType before a refresh, adds extra markers to card rows. delbank passes
 * deletions on to the owning BankslistActivity.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.Card;
import com.selmerix.chuanmei.user.BankslistActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.BanksListAddListener;
import unnamed.BanksListCallBack;
import unnamed.BanksListDeleteListener;
import unnamed.BanksListEmptyListener;

public class BanksList extends MSPullListView {
	private final String tag = "demo";
	CallBack callBack;//ajax回调处理
	private MainApplication app;//Application
	/**
	 * 1 or 3 adds the delete marker, and 2 adds delete plus a select drawable in the default slot;
	 * other values add nothing extra.
	 */
	public int listType = 0;//列表显示类型，控制每项显示的按钮
	BankslistActivity activity;
	
	public BanksList(PullToRefreshListView listView, Activity activity) {
		super(listView, 2, activity);
		callBack = new BanksListCallBack(this);
		app = ((FLActivity) activity).mApp;
		initStart();//列表初始化方法
	}
	
	/**
	 * Only this constructor keeps the activity, which delbank relies on.
	 */
	public BanksList(PullToRefreshListView listView, BankslistActivity activity) {
		super(listView, 2, activity);
		callBack = new BanksListCallBack(this);
		app = activity.mApp;
		this.activity = activity;
		initStart();//列表初始化方法
	}
	
	/**
	 * 刷新银行卡列表
	 */
	public void refresh() {
		this.refreshStart();
	}
	
	/**
	 * 按类型刷新列表
	 * @param type
	 */
	public void byType(int type) {
		// Stored before refreshStart so rebuilt rows pick up the new markers.
		listType = type;
		this.refreshStart();
	}
	
	@Override
	public void ensureUi() {
		this.mPerpage = 10;
		super.ensureUi();
		itemClickListener = new BanksListEmptyListener(this);
	}
	
	private View.OnClickListener itemClickListener;
	
	/**
	 * 加载列表项
	 */
	@Override
	public MSListViewItem matchListItem(Object d, int index) {
		MSListViewItem item;
		
		if (d instanceof Card) {
			Card infoData = (Card) d;
			
			item = new MSListViewItem(index, mActivity, R.layout.banks_item, itemClickListener);
			
			MSListViewParam p = new MSListViewParam(R.id.bank_name, infoData.bank_name, true);
			item.add(p);
			String cardInfo;
			// Numbers longer than four characters are cut to their last four, e.g. "12345678"
			// (length 8) gives substring(4, 8) = "5678" and "尾号 5678 银行卡"; shorter ones are shown
			// whole after "卡号".
			if (infoData.no.length() > 4) {
				cardInfo = "尾号 " + infoData.no.substring(infoData.no.length() - 4, infoData.no.length()) + " 银行卡";
			}
			else
				cardInfo = "卡号 " + infoData.no + " 银行卡";
			
			p = new MSListViewParam(R.id.bank_no, cardInfo, true);
			item.add(p);
			
			// The default marker gets empty text and a false flag on every card row, whatever the
			// card holds.
			item.add(new MSListViewParam(R.id.bank_default, "", false));
			
			p = new MSListViewParam(R.id.bank_delete, "", true);
			p.setOnClickListener(new BanksListDeleteListener(this, infoData));
			item.add(p);
			
			if (listType == 1 || listType == 3) {
				item.add(new MSListViewParam(R.id.address_delete, R.drawable.address_delete, false));
			}
			else if (listType == 2) {
				item.add(new MSListViewParam(R.id.address_delete, R.drawable.address_delete, false));
				item.add(new MSListViewParam(R.id.address_default, R.drawable.select_address, true));
			}
		}
		else {
			// Anything that is not a Card becomes the add-card row, whose button click goes to
			// BanksListAddListener.
			item = new MSListViewItem(index, mActivity, R.layout.banks_list_add, itemClickListener);
			
			MSListViewParam p = new MSListViewParam(R.id.list_button, "", true);
			p.setOnclickLinstener(new BanksListAddListener(this));
			
			item.add(p);
		}
		
		return item;
	}
	
	/**
	 * 重写异步拉取数据
	 */
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载中...");
		Api a1 = new Api(callBack, app);
		// No page or mPerpage is sent, so the request carries the same arguments whatever page the
		// base class is on.
		a1.bankCard();
	}
	
	public void delbank(String bankId) {
		activity.delbank(bankId);
	}
}
