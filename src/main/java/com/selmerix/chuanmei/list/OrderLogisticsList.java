/*
 * Shows one logistics trace as LogisticsType rows plus a "bottom" marker row. asyncData reads
 * express_id and express_no from the activity's launch intent and sends them to Api.logistics in a
 * single request that carries no page number. OrderLogisticsCallBack handles the reply. The page
 * size of 1000 set in ensureUi is not passed to that request.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.LogisticsType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.OrderLogisticsCallBack;
import unnamed.OrderLogisticsEmptyClickListener;

public class OrderLogisticsList extends MSPullListView
{
	private final String tag = "OrderLogisticsList";
	public boolean noMore = false;
	String keyword = null;
	private MainApplication app;
	CallBack callBack = new OrderLogisticsCallBack(this);

	private View.OnClickListener itemClickListener;

	public OrderLogisticsList(PullToRefreshListView mPullListView, Activity activity)
	{
		super(mPullListView, 0, activity);
		app = ((FLActivity) activity).mApp;
		initStart();
	}

	public OrderLogisticsList(PullToRefreshListView mPullListView, Activity activity, String keyword)
	{
		super(mPullListView, 0, activity);
		app = ((FLActivity) activity).mApp;
		this.keyword = keyword;
		initStart();
	}
	
	public void refresh()
	{
		refreshStart();
	}

	@Override
	public void ensureUi()
	{
		this.mPerpage = 1000;
		super.ensureUi();
		this.itemClickListener = new OrderLogisticsEmptyClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object obj, int position)
	{
		MSListViewItem item = null;
		if(obj instanceof LogisticsType)
		{
			LogisticsType item_sort = (LogisticsType) obj;

			item = new MSListViewItem(position, mActivity, R.layout.fl_list_view_logistics_item, this.itemClickListener);

			// Each row shows the entry's context text and its time string exactly as received.
			item.add(new MSListViewParam(R.id.fl_list_logistics_item_textState, item_sort.context, true));

			item.add(new MSListViewParam(2131230752, item_sort.time, true));
		}

		else if(obj.equals("bottom"))
		{
			item = new MSListViewItem(position, mActivity, R.layout.fl_list_view_no_more_item, this.itemClickListener);
			MSListViewParam param;
			if(noMore)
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
		Intent intent = mActivity.getIntent();
		// Without an express_id extra the id defaults to 0, and a missing express_no gives null.
		int id = intent.getIntExtra("express_id", 0);
		String no = intent.getStringExtra("express_no");
		((FLActivity) mActivity).showLoadingLayout("努力加载……");

		Api api = new Api(callBack, app);
		api.logistics(id, no);

	}
}
