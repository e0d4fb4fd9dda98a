/*
 * Drives a paged pull-to-refresh list of TurnType rows followed by a "bottom" marker row.
 * asyncData shows the loading layout and asks Api.get_award_lists for page this.page with mPerpage
 * rows. The reply goes to InviteFriendCallBack, which was handed this list. matchListItem then
 * turns each data object into a row description for the base MSPullListView.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.InviteFriendActivity;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.InviteFriendBlankListener;
import unnamed.InviteFriendCallBack;
import unnamed.InviteFriendNoopListener;

public class InviteFriendList extends MSPullListView
{
	private final String tag = "InviteFriendList";
	public boolean reachedEnd = false;
	private MainApplication app;
	CallBack callBack = new InviteFriendCallBack(this);

	private View.OnClickListener itemClickListener;

	public InviteFriendList(PullToRefreshListView mPullListView, Activity activity, String trunid)
	{
		super(mPullListView, 2, activity);
		// app is assigned before initStart runs, so it is already set for any load that follows,
		// since asyncData builds its Api from it.
		app = ((FLActivity) activity).mApp;
		initStart();
	}

	public InviteFriendList(PullToRefreshListView mPullListView, InviteFriendActivity activity)
	{
		super(mPullListView, 2, activity);
		app = ((InviteFriendActivity) activity).mApp;
		initStart();
	}

	public void refresh()
	{
		refreshStart();
	}

	@Override
	public void ensureUi()
	{
		// The page size is set before the base ensureUi runs, so it is in place for that call and
		// for every later asyncData request.
		this.mPerpage = 10;
		super.ensureUi();
		this.itemClickListener = new InviteFriendNoopListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position)
	{
		MSListViewItem item = null;
		// Objects that are neither a TurnType nor the string "bottom" get a null item.
		if(obj instanceof TurnType)
		{
			item = new MSListViewItem(position, mActivity, R.layout.fl_list_view_text_item, this.itemClickListener);
			item.add(new MSListViewParam(R.id.fl_list_view_text_item_textTitle, "textTitle", true));

			MSListViewParam msItemParam = new MSListViewParam(R.id.fl_list_view_param_block, "", true);
			msItemParam.setOnclickLinstener(new InviteFriendBlankListener(this));
			item.add(msItemParam);
		}
		else if(obj.equals("bottom"))
		{
			item = new MSListViewItem(position, mActivity, R.layout.fl_list_view_no_more_item, this.itemClickListener);
			MSListViewParam param;
			// Both branches use the same text; only the third MSListViewParam argument follows
			// reachedEnd, a public flag this class never changes itself.
			if(reachedEnd)
			{
				param = new MSListViewParam(R.id.no_more_text, "萌萌哒，已经不能再往下看了哦！", true);
			}
			else
			{
				param = new MSListViewParam(R.id.no_more_text, "萌萌哒，已经不能再往下看了哦！", false);
			}
			item.add(param);
		}
		return item;
	}

	@Override
	public void asyncData()
	{
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		Api api = new Api(callBack, app);

		api.get_award_lists(this.page, this.mPerpage);
	}

}
