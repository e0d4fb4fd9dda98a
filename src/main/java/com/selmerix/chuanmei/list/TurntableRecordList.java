/*
 * Lists the user's turntable award records in a pull-to-refresh list. asyncData() asks
 * Api.get_award_lists for page `page` of mPerpage records and passes TurntableRecordCallBack,
 * built around this list, as the callback. matchListItem() turns each TurnType into a row whose
 * title, detail, time and claim-button parameters depend first on the record's status and then on
 * its type. It renders the "bottom" marker with a flag that follows noMoreData.
 */
package com.selmerix.chuanmei.list;

import android.app.Activity;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.home.TurntableRecordActivity;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.utils.Validate;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.TurntableRecordCallBack;
import unnamed.TurntableRecordEmptyClickListener;
import unnamed.TurntableAwardClickListener;

public class TurntableRecordList extends MSPullListView {
	
	//DEBUG
	private final String logTag = "TurntableRecordList";
	
	public boolean noMoreData = false;
	
	private View.OnClickListener clickListener;
	private MainApplication app;
	/**
	 * Created during field initialisation and reused for every request from asyncData().
	 */
	CallBack callBack = new TurntableRecordCallBack(this);
	TurntableRecordActivity activity;
	String recordKey  = null;
	
	
	
	/**
	 * Keeps the MainApplication of the FLActivity and the key before initStart(); with this
	 * constructor activity stays null.
	 */
	public TurntableRecordList(PullToRefreshListView pullToRefreshListView, Activity activity,String key) {
		super(pullToRefreshListView, 2, activity);
		app = ((FLActivity) activity).mApp;
		recordKey = key;
		initStart();
	}
	
	
	/**
	 * Variant that keeps the activity itself; recordKey stays null.
	 */
	public TurntableRecordList(PullToRefreshListView pullToRefreshListView, TurntableRecordActivity activity) {
		super(pullToRefreshListView, 2, activity);
		app = activity.mApp;
		this.activity=activity;
		
		initStart();
	}
	
	public void refresh() {
		refreshStart();
		
	}

	@Override
	public void ensureUi() {
		// Page size is set to 10 before the base ensureUi() runs; asyncData() sends it unchanged.
		mPerpage = 10;
		super.ensureUi();
		
		clickListener = new TurntableRecordEmptyClickListener(this);
		
	}
	
	/**
	 * Builds one row: a TurnType becomes an award row and "bottom" becomes the footer, while any
	 * other value returns null.
	 */
	@Override
	public MSListViewItem matchListItem(@SuppressWarnings("rawtypes") Object value, int inx) {
		
		MSListViewItem item = null;
		
		if (value instanceof TurnType) {
			TurnType type = (TurnType) value;
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.layout_list_turntablerecord,
					clickListener
			);
			//获奖时间
			item.add(new MSListViewParam(R.id.time_tv, "获奖时间：" + Validate.timeToString2(type.create_time), true));
			
			// Filled by the status branches below, where a later assignment overwrites an earlier
			// one, so only the last value set for each is added.
			MSListViewParam msListViewParamTitle = null;
			MSListViewParam msListViewParamDetail = null;
			MSListViewParam msListViewParamOverTime = null;
			MSListViewParam msListViewParamOperPick = null;
			
			// Status 0, where the title asks the user to claim within 26 hours and the detail and
			// time get false flags.
			if (type.status == 0) {
				
				msListViewParamTitle = new MSListViewParam(R.id.award_title, "请在26小时内领取奖品，过期视为放弃", true);
				
				
				msListViewParamDetail = new MSListViewParam(
						R.id.subtitle, "自提：您的奖品将派送至示例省示例市示例区示例路100号，请尽快领取。", false);
				msListViewParamOverTime = new MSListViewParam(R.id.goods_price, "过期时间：", false);
				
				// Types 1 and 4 are the only ones whose claim button is built with true and a
				// TurntableAwardClickListener for this record.
				if (type.type == 1 || type.type == 4) {
					msListViewParamOperPick = new MSListViewParam(R.id.receive_btn, "领取", true);
			        msListViewParamOperPick.setOnClickListener(new TurntableAwardClickListener(this, type));
				} else if (type.type == 3) {
					
					// Type 3 replaces both the title and the detail with the points-credited text
					// and gets a false-flag button.
					msListViewParamTitle = new MSListViewParam(R.id.award_title, "领奖说明", true);
					msListViewParamDetail = new MSListViewParam(R.id.subtitle, "亲，积分已充值到您的账户，请注意查收", true);	
					msListViewParamOperPick = new MSListViewParam(R.id.receive_btn, "领取", false);
					
					
				} else if (type.type == 2) {
					
					
					// Type 2 puts its detail on the award_title id with a false flag, while the
					// title built above is kept.
					msListViewParamDetail = new MSListViewParam(R.id.award_title, "亲，积分已充值到您的账户", false);	
					msListViewParamOperPick = new MSListViewParam(R.id.receive_btn, "领取", false);	
				}
				
			}
			else if (type.status == 1 ||type.status == 2){
				
				// Statuses 1 and 2 share the claim-instructions title; the detail and time then
				// depend on the type.
				msListViewParamTitle = new MSListViewParam(R.id.award_title, "领奖说明", true);
				
				if (type.type == 1) {
					
					
					// When pick_up is 1 the detail names pickup_address; otherwise it is built
					// from type.address, which must then be non-null: province, city, area and
					// street are joined directly, followed by name and phone separated by
					// full-width commas.
					if (type.pick_up == 1) {
						
						msListViewParamDetail = new MSListViewParam(
								R.id.subtitle, "自提：您的奖品将派送至" + type.pickup_address + ",请尽快领取。", true);
					} else {
						msListViewParamDetail = new MSListViewParam(
								R.id.subtitle, "快递：" + type.address.province + type.address.city
								+ type.address.area + type.address.address + "，" + type.address.name + "，"
								+ type.address.tel + " 。", true);
					}
					
					
					
					
					// The claim time comes from type.time, formatted by timeToString2.
					msListViewParamOverTime = new MSListViewParam(R.id.goods_price, "领奖时间：" + Validate.timeToString2(type.time), true);
					
				} else if (type.type == 4) {
					
					// With a remark, the remark is the detail; with a null or empty one, both
					// detail and title get false flags.
					if (type.remark != null && type.remark.length() > 0) {
						msListViewParamDetail = new MSListViewParam(R.id.subtitle, "" + type.remark, true);
					} else {
						msListViewParamDetail = new MSListViewParam(R.id.subtitle, "" + type.remark, false);
						msListViewParamTitle = new MSListViewParam(R.id.award_title, "领奖说明", false);
					}
					
					msListViewParamOverTime = new MSListViewParam(R.id.goods_price, "领奖时间：" + Validate.timeToString2(type.time), true);
					
				} else if (type.type == 3) {
					
						
						msListViewParamTitle = new MSListViewParam(R.id.award_title, "领奖说明", true);
						msListViewParamDetail = new MSListViewParam(R.id.subtitle, "亲，积分已充值到您的账户，请注意查收", true);	
						msListViewParamOperPick = new MSListViewParam(R.id.receive_btn, "领取", false);	
						
						// Type 3 repeats the points text used for status 0, and its claim time
						// gets a false flag.
						msListViewParamOverTime = new MSListViewParam(R.id.goods_price, "领奖时间：" + Validate.timeToString2(type.time), false);
				} else if (type.type == 2) {
					
					
					msListViewParamDetail = new MSListViewParam(R.id.award_title, "亲，积分已充值到您的账户", false);	
					msListViewParamOperPick = new MSListViewParam(R.id.receive_btn, "领取", false);	
					msListViewParamOverTime = new MSListViewParam(R.id.goods_price, "领奖时间：" + Validate.timeToString2(type.time), false);
				}
				// Runs after every type branch, so for status 1 or 2 the button always ends with a
				// false flag whatever the type set.
				msListViewParamOperPick = new MSListViewParam(R.id.receive_btn, "领取", false);	
				
			}
			else if (type.status == -1){
				
				// Status -1, the expired case, where the time shown comes from overtime instead of
				// time.
				msListViewParamTitle = new MSListViewParam(R.id.award_title, "奖品过期", true);	
				msListViewParamDetail = new MSListViewParam(R.id.subtitle, "您获得奖品未及时领取已过期", true);
				msListViewParamOverTime = new MSListViewParam(R.id.goods_price, "过期时间：" + Validate.timeToString2(type.overtime), true);
				msListViewParamOperPick = new MSListViewParam(R.id.receive_btn, "领取", false);	
				
				
			}
			// The four status parameters are added in this fixed order, followed by the item
			// title.
			item.add(msListViewParamTitle);
			item.add(msListViewParamDetail);
			item.add(msListViewParamOverTime);
			item.add(msListViewParamOperPick);   
			//标题
			item.add(new MSListViewParam(R.id.title_item, "" + type.title, true));
			
		}else if (value.equals("bottom")) {
			
			item = new MSListViewItem(
					
					inx,
					mActivity,
					R.layout.common_bottom_layout,
					clickListener
			);
			
			// The label text is the same either way; only the flag passed with it follows
			// noMoreData.
			if (noMoreData) {
				item.add(new MSListViewParam(R.id.bottom_label, "萌萌哒，已经不能再往下看了哦！", true));
			} else {
				item.add(new MSListViewParam(R.id.bottom_label, "萌萌哒，已经不能再往下看了哦！", false));
			}
		}

		return item;
	}
	
	
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");
		
		// Only page and mPerpage are sent, and the result comes back through callBack.
		new Api(this.callBack, app).get_award_lists( page, mPerpage);
	}


}
