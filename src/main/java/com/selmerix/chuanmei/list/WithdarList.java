/*
 * Shows a user's withdrawal requests as a paged, pull-to-refresh list. The constructor sets up the
 * shared response callback and application reference before initStart, so both exist when loading
 * begins. ensureUi sets a page size of 10 and then runs the base setup and creates the row click
 * listener. Each asyncData call shows the loading layout and asks the Api for the current page,
 * with the answer going to the callback. matchListItem turns each TixianType record into one row
 * with status, time, amount and bank text.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.TixianType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.WithdrawItemClickListener;
import unnamed.WithdrawListCallBack;

/**
 * 提现列表
 */
public class WithdarList extends MSPullListView{

	
	private MainApplication app;

	private View.OnClickListener itemClickListener;
	
	private final String demoText = "demo";
	
	CallBack callback;
	
	public WithdarList(PullToRefreshListView iList, Activity activity) {
		super(iList, 2, activity);
		
		callback = new WithdrawListCallBack(this);
		app = ((FLActivity) activity).mApp;
		initStart();
	}

	public void refresh() {
		refreshStart();
	}
	
	
	@Override
	public void ensureUi() {
		mPerpage = 10;
		super.ensureUi();
		itemClickListener = new WithdrawItemClickListener(this);
	}

	
	@Override
	public MSListViewItem matchListItem(Object item, int n) {
		MSListViewItem retItem = null;
		if( item instanceof TixianType ){
			TixianType mItem = (TixianType)item;
			retItem = new MSListViewItem( n , mActivity , 2130903171, itemClickListener);

			// Status 0 maps to "under review" and 1 maps to "approved". Any other value, such as 2
			// or -1, falls through to "rejected".
			String status = mItem.status == 0 ? "审核中" : mItem.status == 1 ? "审核通过" : "审核拒绝";
			retItem.add(new MSListViewParam( R.id.status , status , true));
			retItem.add(new MSListViewParam( R.id.time , mItem.create_time , true));
			retItem.add(new MSListViewParam( R.id.money , "" + mItem.money , true));
			
			String bank = "";
			// Card numbers longer than four characters show only their last four. For example,
			// "6222001234" has length 10, so substring(6, 10) gives "1234". Shorter numbers are
			// shown in full under the card-number label.
			if (mItem.bank_card.length() > 4) {
				bank = mItem.bank + " 尾号 " + mItem.bank_card.substring(mItem.bank_card.length()-4, mItem.bank_card.length()) + " 提现";
			} else {
				bank = mItem.bank + " 卡号 " + mItem.bank_card + " 提现";
			}
			
			retItem.add(new MSListViewParam( R.id.bank , bank , true));
		}
		// Stays null for any item that is not a TixianType.
		return retItem;
	}

	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载中...");
		
		Api api = new Api(callback, app);
		// page and mPerpage come from the base list, so each call fetches the page the base class
		// is currently on, ten rows at a time.
		api.encashmentList(page, mPerpage);
	}
	
	
}
