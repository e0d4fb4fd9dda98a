/*
 * Shows the user's points in a pull-to-refresh list. onCreate finds the back button and list view,
 * attaches the back listener, and then builds a PointList over the list view and mActivity.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.PointList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.PointListFinishListener;

/** 用户积分页面 */
public class PointListActivity extends FLActivity {
	PointList pointList;
	private PullToRefreshListView pointListView;
	private Button backBtn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_point_list);
		
		linkUiVar();
		bindListener();
		ensureUi();
	}

	/** 获取对象 */
	@Override
	public void linkUiVar() {
		backBtn = (Button) findViewById(R.id.top_back_btn);//返回按钮
		pointListView = (PullToRefreshListView) findViewById(R.id.point_view);//积分列表
	}

	/** 绑定监听事件 */
	@Override
	public void bindListener() {
		backBtn.setOnClickListener(new PointListFinishListener(this));
	}

	/** 初始化 */
	@Override
	public void ensureUi() {
		// Passes mActivity, inherited from FLActivity, instead of this; the instance is kept in
		// pointList for the life of the activity.
		pointList = new PointList(pointListView, mActivity);
	}
}
