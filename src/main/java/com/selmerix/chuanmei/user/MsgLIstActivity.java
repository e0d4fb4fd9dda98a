/*
 * Shows system messages in a pull-to-refresh list with a back button; onCreate links the two
 * views, attaches MsgListFinishListener and builds a SystemMsgList once.
 */
package com.selmerix.chuanmei.user;

import android.os.Bundle;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.SystemMsgList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.MsgListFinishListener;

public class MsgLIstActivity extends FLActivity {

	SystemMsgList systemMsgList;

	private Button backButton;
	private PullToRefreshListView msgListView;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		TAG = TAG;
		setContentView(R.layout.activity_message_list);

		linkUiVar();
		bindListener();
		ensureUi();
	}


	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.backButton);
		msgListView = (PullToRefreshListView) findViewById(R.id.msgListView);

	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new MsgListFinishListener(this));
	}

	@Override
	public void ensureUi() {
		// Built once per creation with mActivity; the list is not recreated when the screen
		// resumes.
		systemMsgList = new SystemMsgList(msgListView, mActivity);
	}



}
