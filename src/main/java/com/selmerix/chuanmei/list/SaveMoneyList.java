/*
 * Shows a list with a header row and TestType item rows, but makes no network request. asyncData
 * hands a fixed JSON array of eleven titled objects straight to SaveMoneyListLoadCallBack.
 * matchListItem builds those rows with no params, so their layouts show as designed. The filter
 * argument is stored but nothing here reads it.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.TestType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSPullListView;

import unnamed.SaveMoneyListLoadCallBack;
import unnamed.SaveMoneyListClickListener;

public class SaveMoneyList extends MSPullListView {
	private final String logTag = "BalanceList";

	private MainApplication app;
	private View.OnClickListener clickListener;
	String filter = null;
	

	CallBack dataCallBack = new SaveMoneyListLoadCallBack(this);

	public SaveMoneyList(PullToRefreshListView inListView, Activity inContext) {
		super(inListView,2,inContext);
		app = ((FLActivity) inContext).mApp;
		
		initStart();
	}
	
	public SaveMoneyList(PullToRefreshListView inListView, Activity inContext, String filter) {
		super(inListView,2,inContext);
		app = ((FLActivity) inContext).mApp;
		this.filter = filter;
		
		initStart();
	}

	public void refresh() {
		this.refreshStart();
	}

	@Override
	public void ensureUi() {
		// The page size is 10, while the fixed data below holds 11 entries.
		mPerpage = 10;

		super.ensureUi();
		// The same listener is given to every row matchListItem creates.
		clickListener = new SaveMoneyListClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object inObject, int position) {
		MSListViewItem li = null;

		// There is no "bottom" branch, so a footer marker or any other object gets null back.
		if (inObject.equals("title")) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_save_money_top, clickListener);
		} else if (inObject instanceof TestType) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_save_money_item, clickListener);
		}

		return li;
	}

	@Override
	public void asyncData() {
		((FLActivity) this.mActivity).showLoadingLayout("努力加载……");
		
		// The callback runs at once on the calling thread, right after the loading layout is
		// shown, and it gets the same eleven entries for every page.
		dataCallBack.onSuccess("[{\"title\":\"标题1\"},{\"title\":\"标题2\"},{\"title\":\"标题3\"},{\"title\":\"标题4\"},{\"title\":\"标题5\"},{\"title\":\"标题6\"},{\"title\":\"标题7\"},{\"title\":\"标题8\"},{\"title\":\"标题9\"},{\"title\":\"标题10\"},{\"title\":\"标题11\"}]");
	}	
	
}
