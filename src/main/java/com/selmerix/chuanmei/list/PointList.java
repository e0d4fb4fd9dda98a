/*
 * Loads the user's point records page by page through Api.point_record, with replies going to
 * PointListCallBack. There is no inGetView override: each record row is filled entirely through
 * the MSListViewParam values added in matchListItem. These show the time, running total, signed
 * change and remark, and a "bottom" marker adds the footer. category is stored by one constructor
 * but is not sent with the request.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.PointType;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.PointListCallBack;
import unnamed.PointListEmptyClickListener;

public class PointList extends MSPullListView {
	private final String logTag = "PointList";
	private MainApplication app;
	private View.OnClickListener clickListener;
	public boolean reachedEnd = false;
	String category = null;
	public CallBack dataCallBack = new PointListCallBack(this);

	public PointList(PullToRefreshListView inListView, Activity inContext) {
		super(inListView, 2, inContext);
		app = ((FLActivity) inContext).mApp;
		initStart();
	}

	public PointList(PullToRefreshListView inListView, Activity inContext, String category) {
		super(inListView, 2, inContext);
		app = ((FLActivity) inContext).mApp;
		this.category = category;
		initStart();
	}

	/**
	 * A static accessor that exposes the private app field to code holding a PointList.
	 */
	public static MainApplication getApp(PointList list) {
		return list.app;
	}

	public void refresh() {
		this.refreshStart();
	}

	@Override
	public void ensureUi() {
		// The page size is set before super.ensureUi(), and asyncData then sends it with each
		// request.
		mPerpage = 10;
		super.ensureUi();
		clickListener = new PointListEmptyClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object inObject, int position) {
		MSListViewItem li = null;

		if (inObject instanceof PointType) {
			final PointType pointType = (PointType) inObject;
			li = new MSListViewItem(position, this.mActivity, R.layout.list_point_record_item, clickListener);

			// create_time is turned into a String before Validate.timeToString formats it.
			li.add(new MSListViewParam(R.id.timeTextView, Validate.timeToString(String.valueOf(pointType.create_time)), true));
			li.add(new MSListViewParam(R.id.pointTextView, pointType.point_sum+"", true));
			// Only a type equal to "收入" gets a plus sign; every other type is shown as a
			// deduction. For example, point 20 shows as "+20" or "-20".
			if (pointType.type.equals("收入")) {
				li.add(new MSListViewParam(R.id.typeTextView, "+" + pointType.point, true));
			} else {
				li.add(new MSListViewParam(R.id.typeTextView, "-" + pointType.point, true));
			}
			li.add(new MSListViewParam(R.id.subTitleTextView, pointType.remark, true));
		} else if (inObject.equals("bottom")) {
			li = new MSListViewItem(position, this.mActivity, R.layout.list_bottom, clickListener);
			if (reachedEnd) {
				li.add(new MSListViewParam(R.id.bottomTextView, "萌萌哒，已经不能再往下看了哦！", true));
			} else {
				li.add(new MSListViewParam(R.id.bottomTextView, "萌萌哒，已经不能再往下看了哦！", false));
			}
		}
		return li;
	}

	@Override
	public void asyncData() {
		((FLActivity) this.mActivity).showLoadingLayout("努力加载……");
		Api api = new Api(dataCallBack, app);
		// Only the page and page size are sent; nothing from category goes into the request.
		api.point_record( page, mPerpage);
	}
}
