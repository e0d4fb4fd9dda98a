/*
 * Withdrawal history screen. After the layout is set, it finds the back button and the
 * pull-to-refresh list and gives the back button a WithdrawListCloseListener. It then hands the
 * list view to a WithdarList built with this activity.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.WithdarList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.WithdrawListCloseListener;

/**
 * 提现记录
 */
public class UserWithdarListActivity extends FLActivity {
	private PullToRefreshListView listView;
	private WithdarList withdarList;
	Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_withdar_list);
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.button_back_header);
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new WithdrawListCloseListener(this));
	}

	@Override
	public void ensureUi() {
		// listView must already have been found by linkUiVar before this runs.
		withdarList = new WithdarList(listView, mActivity);
	}
}
