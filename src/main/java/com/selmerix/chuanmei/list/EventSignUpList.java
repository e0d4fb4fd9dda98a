/*
 * Shows the user's event sign-ups as a paged pull-to-refresh list. asyncData puts up a loading
 * layout and asks Api.my_apply for the current page of mPerpage records (set to ten in ensureUi),
 * sending the reply to the callback built around this list in the constructor. matchListItem turns
 * each ApplyType into a row whose status label and detail text are chosen from pay_status and
 * status. It also turns the "bottom" marker into an end-of-list row that is visible only once
 * bottomReached is true. showEmpty and DisShowEmpty pass straight through to the owning
 * EventSignUpActivity.
 */
package com.selmerix.chuanmei.list;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.ApplyType;
import com.selmerix.chuanmei.user.EventSignUpActivity;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.EventSignUpListCallBack;
import unnamed.EventSignUpPayCallBack;
import unnamed.EventSignUpTagClickListener;
import unnamed.EventSignUpPayClickListener;

/**
 * 我的活动报名列表
 * 
 *
 */
public class EventSignUpList extends MSPullListView{
	//标记
	private final String tag = "EventSignUpList";
	//列表项点击监听器
	private View.OnClickListener itemClickListener;
	//回调对象
	CallBack applyCallBack;
	//其他回调
	public CallBack extraCallBack;
	//是否已到达底部
	public boolean bottomReached = false;
	//APP
	private MainApplication app;

	/**
	 * Static accessor for the private app field, so code that holds only a list reference can
	 * reach the MainApplication taken from the activity.
	 */
	public static MainApplication getApiContext(EventSignUpList list) {
		return list.app;
	}
	//关键字
	String keyword = null;
	private EventSignUpActivity activity;
	
	/**
	 * The activity goes to the base class as the list's context and is also kept with its concrete
	 * type so the empty-view methods can call it; app and both callbacks are assigned before
	 * initStart because asyncData passes applyCallBack and app to Api.
	 */
	public EventSignUpList(PullToRefreshListView pullListView, EventSignUpActivity activity) {
		super(pullListView, 2, activity);
		applyCallBack = new EventSignUpListCallBack(this);
		extraCallBack = new EventSignUpPayCallBack(this);
		app = activity.mApp;
		this.activity = activity;
		initStart();
	}
	
	//刷新
	public void refresh()
	{
		refreshStart();
	}
	
	/**
	 * mPerpage is set before the base setup runs, so that setup and every later page request use
	 * ten items; the shared row click listener is built afterwards and used by every row
	 * matchListItem creates.
	 */
	@Override
	public void ensureUi() {
		//每页加载数量
		mPerpage = 10;
		super.ensureUi();
		itemClickListener = new EventSignUpTagClickListener(this);
	}

	@Override
	public MSListViewItem matchListItem(Object object, int position)
	{
		MSListViewItem item = null;
		if (object instanceof ApplyType) {
			ApplyType applyType = (ApplyType)object;
			item = new MSListViewItem(position, mActivity, R.layout.item_event_apply_list, itemClickListener);
			item.add(new MSListViewParam(R.id.item_event_activity_title, applyType.title, true));
			String pay_way_str = null;
			MSListViewParam mMSListViewParam = null;
			MSListViewParam contentParam = null;
			MSListViewParam mMSListViewParam2 = null;
			// Each pay_way from -1 to 3 gets its own label, e.g. 1 gives the Alipay label; any
			// other value leaves pay_way_str null, and the concatenations below then print "null"
			// as the payment method.
			switch (applyType.pay_way) {
			case -1:
				pay_way_str = "未选择支付方式";
				break;
			case 0:
				pay_way_str = "余额";
				break;
			case 1:
				pay_way_str = "支付宝";
				break;
			case 2:
				pay_way_str = "微信";
				break;
			case 3:
				pay_way_str = "银联";
				break;
			default:
				break;
			}
			// pay_status 0 labels the row by review status alone: 0 shows sign-up time and
			// contact, 1 adds verify_time and the reminder text, 2 adds deny_time and the
			// reminder, and an unlisted status leaves both params null.
			if (applyType.pay_status == 0) {
				switch (applyType.status) {
				case 0:
					//已报名
					mMSListViewParam = new MSListViewParam(R.id.item_event_apply_status, "已报名", true);
					contentParam = new MSListViewParam(R.id.item_event_apply_content, "报名时间："+Validate.timeToString2(String.valueOf(applyType.create_time))+"\n报名信息："+applyType.name+" "+applyType.tel, true);
					break;
				case 1:
					//已确认
					mMSListViewParam = new MSListViewParam(R.id.item_event_apply_status, "已确认", true);
					contentParam = new MSListViewParam(R.id.item_event_apply_content, "报名时间："+Validate.timeToString2(String.valueOf(applyType.create_time))+"\n报名信息："+applyType.name+" "+applyType.tel+
							"\n确认时间："+Validate.timeToString2(String.valueOf(applyType.verify_time))+"\n温馨提醒："+applyType.content, true);
					break;
				case 2:
					//已拒绝
					mMSListViewParam = new MSListViewParam(R.id.item_event_apply_status, "已拒绝", true);
					contentParam = new MSListViewParam(R.id.item_event_apply_content, "报名时间："+Validate.timeToString2(String.valueOf(applyType.create_time))+"\n报名信息："+applyType.name+" "+applyType.tel+
							"\n拒绝时间："+Validate.timeToString2(String.valueOf(applyType.deny_time))+"\n温馨提醒："+applyType.content, true);
					break;
				default:
					break;
				}
			}else if(applyType.pay_status == 1){
				//未支付
				mMSListViewParam = new MSListViewParam(R.id.item_event_apply_status, "未支付", true);
				contentParam = new MSListViewParam(R.id.item_event_apply_content, "报名时间："+Validate.timeToString2(String.valueOf(applyType.create_time))+"\n报名信息："+applyType.name+" "+applyType.tel+
						"\n报名费用：￥"+applyType.money+"\n支付方式："+pay_way_str, true);
				//去支付
				mMSListViewParam2 = new MSListViewParam(R.id.item_event_apply_other_btn, "去支付", true);
				mMSListViewParam2.setOnclickLinstener(new EventSignUpPayClickListener(this,applyType));
				
			}else if(applyType.pay_status == 2){
				//已支付
				mMSListViewParam = new MSListViewParam(R.id.item_event_apply_status, "已支付", true);
				if (applyType.status == 2) {
					mMSListViewParam = new MSListViewParam(R.id.item_event_apply_status, "已拒绝", true);
					contentParam = new MSListViewParam(R.id.item_event_apply_content, "报名时间："+Validate.timeToString2(String.valueOf(applyType.create_time))+"\n报名信息："+applyType.name+" "+applyType.tel+
							"\n报名费用：￥"+applyType.money+"\n支付方式："+pay_way_str+"\n温馨提醒："+applyType.content, true);
				}else{
					if (applyType.content.length() > 0) {
						contentParam = new MSListViewParam(R.id.item_event_apply_content, "报名时间："+Validate.timeToString2(String.valueOf(applyType.create_time))+"\n报名信息："+applyType.name+" "+applyType.tel+
								"\n报名费用：￥"+applyType.money+"\n支付方式："+pay_way_str+"\n温馨提醒："+applyType.content, true);
					}else{
						contentParam = new MSListViewParam(R.id.item_event_apply_content, "报名时间："+Validate.timeToString2(String.valueOf(applyType.create_time))+"\n报名信息："+applyType.name+" "+applyType.tel+
								"\n报名费用：￥"+applyType.money+"\n支付方式："+pay_way_str, true);
					}
				}
			}
			item.add(mMSListViewParam);
			item.add(contentParam);
			item.add(mMSListViewParam2);
		}else if (object.equals("bottom")){
			//底部样式
			item = new MSListViewItem(position, mActivity, R.layout.item_list_bottom, itemClickListener);
			// Both branches carry the same end-of-list text and differ only in the visibility
			// flag, so the message appears once bottomReached has been set true.
			if(bottomReached){
				item.add(new MSListViewParam(R.id.item_list_bottom_text,"萌萌哒，已经不能再往下看了哦！", true));
			}else{
				item.add(new MSListViewParam(R.id.item_list_bottom_text,"萌萌哒，已经不能再往下看了哦！", false));
			}
		}
		return item;
	}

	/**
	 * Each call builds a fresh Api bound to applyCallBack and requests page number page with
	 * mPerpage items; the reply goes to that callback, not back to this method.
	 */
	@Override
	public void asyncData() {
		((FLActivity)mActivity).showLoadingLayout("努力加载……");
		Api api = new Api(applyCallBack, app);
		//设置参数
		api.my_apply(page, mPerpage);
	}
	
	//显示空视图
	public void showEmpty()
	{
		activity.showEmpty();
	}
	//去除空视图
	public void DisShowEmpty(){
		activity.disshowEmpty();
	}
}
