/*
 * Help question list screen. After the layout is set, it finds the back button and the
 * pull-to-refresh list and gives the back button a HelpCloseListener. It then hands the list view
 * to a HelpList built with this activity.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.HelpList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.HelpCloseListener;

/**
 * 帮助列表
 */
public class UserHelpActivity extends FLActivity {

	HelpList helpList;
	// 返回
	private Button backButton;

	PullToRefreshListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.act_user_help);
		// linkUiVar must run after setContentView, because findViewById only sees the inflated
		// layout. It must also run before ensureUi, which needs listView.
		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		// 返回
		backButton = (Button) findViewById(R.id.button_back_header);
		// 列表
		listView = (PullToRefreshListView) findViewById(R.id.listview);
	}

	@Override
	public void bindListener() {
		// 关闭帮助页面
		backButton.setOnClickListener(new HelpCloseListener(this));
	}

	@Override
	public void ensureUi() {
		// 问题列表
		helpList = new HelpList(listView, mActivity);
	}

}
