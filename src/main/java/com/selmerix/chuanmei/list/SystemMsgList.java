/*
 * Lists system messages in a pull-to-refresh list, loading pages of ten through get_system_info
 * and handing the results to SystemMsgLoadCallBack. Each SysType becomes a row with its title,
 * formatted time, content and an action button whose label and listener depend on the message
 * type. The string "bottom" becomes a footer whose flag follows isEnd.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.SysType;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.SystemMsgActivityClickListener;
import unnamed.SystemMsgClickListener;
import unnamed.SystemMsgGoodsClickListener;
import unnamed.SystemMsgLoadCallBack;
import unnamed.SystemMsgPromotionClickListener;

/**
 * @ClassName: SystemMsgList
 * @Description: 系统消息
 */
public class SystemMsgList extends MSPullListView {
	private final String tag = "SystemMsgList";
	private MainApplication app;
	private View.OnClickListener clickListener;
	
	// 是否没有更多数据
	public boolean isEnd = false;
	
	String extra = null;
	
	CallBack callBack;
	
	public SystemMsgList(PullToRefreshListView pullToRefreshListView,
			Activity activity) {
		super(pullToRefreshListView, 2, activity);
		callBack = new SystemMsgLoadCallBack(this);
		// The activity must be an FLActivity, since the cast is what reaches mApp; any other
		// Activity throws ClassCastException.
		app = ((FLActivity) activity).mApp;
		// Called after callBack and app are set, because asyncData uses both.
		initStart();
	}
	

	public SystemMsgList(PullToRefreshListView pullToRefreshListView,
			Activity activity, String extra) {
		super(pullToRefreshListView, 2, activity);
		callBack = new SystemMsgLoadCallBack(this);
		app = ((FLActivity) activity).mApp;
		this.extra = extra;
		initStart();
	}
	

	/**
	 * 刷新
	 */
	public void refresh() {
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// The page size is set before the base setup, and asyncData sends it with each request.
		mPerpage = 10;
		super.ensureUi();

		clickListener = new SystemMsgClickListener(this);
	}



	/**
	 * 绑定数据
	 * 
	 * @param bean
	 * @param position
	 * @return
	 */
	@Override
	public MSListViewItem matchListItem(final Object bean, int position) {

		MSListViewItem listViewItem = null;
		// A bean that is neither a SysType nor "bottom" leaves listViewItem null, and null is
		// returned.
		if (bean instanceof SysType) {

			final SysType sysType = (SysType) bean;

			listViewItem = new MSListViewItem(position, mActivity,
					R.layout.list_message_item, clickListener);

			// 系统消息的标题
			MSListViewParam msListParam_1 = new MSListViewParam(
					R.id.list_message_title, sysType.title, true);
			listViewItem.add(msListParam_1);

			// 消息的时间
			MSListViewParam msListParam_2 = new MSListViewParam(
					R.id.list_message_time, Validate.timeToString(sysType.create_time),
					true);
			listViewItem.add(msListParam_2);

			// 系统消息的内容
			MSListViewParam msListParam_3 = new MSListViewParam(
					R.id.list_message_msg, sysType.content, true);
			listViewItem.add(msListParam_3);

			MSListViewParam param = null;
			// The type picks the action button. Types 1, 2 and 3 show a labelled button with the
			// goods, activity or detail listener; types 0 and 4 put the content on it with a false
			// flag. Any other type leaves param null, and that null is what gets added.
			switch (sysType.type) {

			case 0:
				param = new MSListViewParam(R.id.list_message_check,
						sysType.content, false);
				break;
			// 1。查看商品
			case 1:
				param = new MSListViewParam(R.id.list_message_check,
						"查看商品", true);
				param.setOnclickLinstener(new SystemMsgGoodsClickListener(
						this, sysType));

				break;
			// 2。查看活动
			case 2:
				param = new MSListViewParam(R.id.list_message_check,
						"查看活动", true);
				param.setOnclickLinstener(new SystemMsgActivityClickListener(
						this, sysType));
				break;
			// 3。查看详情
			case 3:
				param = new MSListViewParam(R.id.list_message_check,
						"查看详情", true);
				param.setOnclickLinstener(new SystemMsgPromotionClickListener(
						this, sysType));
				break;
			case 4:
				
				param = new MSListViewParam(R.id.list_message_check,
						sysType.content, false);
				
				break;
			default:
				break;
			}

			listViewItem.add(param);
		} else if (bean.equals("bottom")) {
			// 底部提示
			listViewItem = new MSListViewItem(position, mActivity,
					R.layout.list_shop_foot, clickListener);

			MSListViewParam msv1;
			// Both branches use the same text; only the flag follows isEnd.
			if (isEnd) {
				msv1 = new MSListViewParam(R.id.shopgoodlist_bottom_text,
						"萌萌哒，已经不能再往下看了哦！", Boolean.valueOf(true));
			} else {
				msv1 = new MSListViewParam(R.id.shopgoodlist_bottom_text,
						"萌萌哒，已经不能再往下看了哦！", Boolean.valueOf(false));
			}

			listViewItem.add(msv1);
		}

		return listViewItem;

	}

	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		// The result comes back through callBack, which the constructor created with this list.
		new Api(callBack, app).get_system_info(
				page, mPerpage);
	}

}
