/*
 * Shows replies for one buyer in a pull-to-refresh list, with an empty view as an alternative.
 * ensureUi reads the buyer id from the intent and builds a ReplyList over the list view with this
 * activity. showEmpty and disshowEmpty are public so code holding the activity can switch between
 * the two containers.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.ReplyList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.ReplyListFinishListener;

/** 用户回复列表页面 */
public class ReplyListAcivity extends FLActivity {
	PullToRefreshListView replyListView;
	ReplyList replyList;
	private Button backBtn;
	private LinearLayout emptyLayout;
	private LinearLayout listLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike the other screens, TAG is not touched here before the layout is set.
		setContentView(R.layout.activity_reply_list);
		
		linkUiVar();
		bindListener();
		ensureUi();
	}

	/** 获取对象 */
	@Override
	public void linkUiVar() {
		replyListView = (PullToRefreshListView) findViewById(R.id.reply_list_view);//回复列表
		backBtn = (Button)findViewById(R.id.top_back_btn);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);//空视图
		listLayout = (LinearLayout) findViewById(R.id.list_layout);//列表视图
	}

	/** 绑定按钮事件 */
	@Override
	public void bindListener() {
		backBtn.setOnClickListener(new ReplyListFinishListener(this));
	}

	/** 初始化 */
	@Override
	public void ensureUi() {
		// A missing "id" extra gives 0, which is passed to ReplyList as is.
		int buyerId =getIntent().getIntExtra("id", 0);
		replyList = new ReplyList(replyListView, this,buyerId);
	}
	
	/** 显示空视图 */
	public void showEmpty(){
		// Both methods set the two containers to opposite visibility, so after either call exactly
		// one of them shows.
		emptyLayout.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.GONE);
	}
	
	/** 取消显示空视图 */
	public void disshowEmpty(){
		emptyLayout.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
	}
}
