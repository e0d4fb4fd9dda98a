/*
 * Lists help articles on a single pull-to-refresh page. asyncData shows the loading layout and
 * asks Api for the help list through callBack, which is a HelpListCallBack around this list.
 * matchListItem turns each HelpType entry into a title row whose full-row control carries a
 * HelpItemClickListener for that entry.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.HelpType;
import com.selmerix.chuanmei.type.HotCityType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.HelpListCallBack;
import unnamed.HelpListTagListener;
import unnamed.HelpItemClickListener;

/**
 * @Desctioption: Help List
 */
public class HelpList extends MSPullListView {
	private MainApplication app;
	private final String tag = "HelpList";
	String searchKeyword = null;
	/**
	 * 当前位置经纬度
	 */
	double latitude = 0;
	double longitude = 0;

	/**
	 * 当前热门城市
	 */
	HotCityType city = null;

	/**
	 * Both constructors set callBack and app before initStart; the second one also stores a search
	 * keyword.
	 */
	public HelpList(PullToRefreshListView xListView, Activity mActivity) {
		super(xListView, 2, mActivity);
		// 加入回调
		callBack = new HelpListCallBack(this);
		this.app = ((FLActivity) mActivity).mApp;
		this.initStart();
	}

	/**
	 * 构造
	 */
	public HelpList(PullToRefreshListView xListView, Activity mActivity,
			String key) {
		super(xListView, 2, mActivity);
		// 加入回调
		callBack = new HelpListCallBack(this);
		this.app = ((FLActivity) mActivity).mApp;
		searchKeyword = key;
		this.initStart();
	}

	/**
	 * Returns the given list's private app field to callers outside the class.
	 */
	public static MainApplication getApp(HelpList helpList) {
		return helpList.app;
	}

	/**
	 * 刷新列表
	 */
	public void refresh() {
		this.refreshStart();
	}

	/**
	 * 初始化UI
	 */
	@Override
	public void ensureUi() {
		// 设置每页条目数
		this.mPerpage = 10000;

		// 调用父类方法
		super.ensureUi();

		// 事件监听
		clickListener = new HelpListTagListener(this);

	}

	/**
	 * 点击监听器
	 */
	private View.OnClickListener clickListener;

	/**
	 * 列表回调
	 */
	public CallBack callBack;

	/**
	 * 匹配列表项
	 */
	@Override
	public MSListViewItem matchListItem(Object type, int position) {

		// LiveView item
		MSListViewItem lvi = null;

		// 设置类型
		if (type instanceof HelpType) {
			// Only HelpType entries produce a row; any other entry returns null.
			HelpType ia = (HelpType) type;

			// 内容
			lvi = new MSListViewItem(position, mActivity,
					R.layout.helpdetail_items, clickListener);
			MSListViewParam nameP = new MSListViewParam(R.id.title, ia.title,
					true);
			lvi.add(nameP);

			MSListViewParam rowInfoP = new MSListViewParam(2131230871, "",
					true);
			// The listener receives this row's HelpType, so each row's click carries its own
			// entry.
			rowInfoP.setOnclickLinstener(new HelpItemClickListener(this,ia));
			lvi.add(rowInfoP);
		}
		return lvi;
	}

	/**
	 * 异步加载数据
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void asyncData() {
		// 设置页面为加载状态
		((FLActivity) mActivity).showLoadingLayout("努力加载……");

		// ensureUi sets mPerpage to 10000, but get_help_lists is called with no page or size
		// arguments. The reply is handled by callBack.
		Api api = new Api(this.callBack, this.app);
		api.get_help_lists();
	}
}
