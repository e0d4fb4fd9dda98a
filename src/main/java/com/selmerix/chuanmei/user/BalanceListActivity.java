/*
 * Shows the account's income and expense records in a pull-to-refresh list. ensureUi passes the
 * resolved list view and this activity to BalanceList, which handles the list, and the back
 * button's listener is the only other wiring.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.BalanceList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.BalanceListFinishClickListener;

/** 资金收支明细 */
public class BalanceListActivity extends FLActivity {
	
	private Button backButton;
	private PullToRefreshListView balanceListView;
	BalanceList balanceList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.user_balance_list);
		linkUiVar();
		bindListener();
		ensureUi();
	}
	
	@Override
	public void linkUiVar() {
		backButton = (Button)findViewById(R.id.top_btn_left);
		balanceListView = (PullToRefreshListView)findViewById(R.id.balancelist_view);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new BalanceListFinishClickListener(this));
	}
	
	@Override
	public void ensureUi() {
		// This is created in ensureUi, after linkUiVar, because the constructor needs the list
		// view that linkUiVar has already looked up.
		balanceList = new BalanceList(balanceListView, mActivity);
	}
	
}
