/*
 * Shows a pull-to-refresh list of coupon activities for the user's city, ten per page. asyncData
 * reads the city_id preference and asks Api.coupon_activity_lists for the current page, and the
 * reply goes to callBack. matchListItem turns each HotRecommendType into a row with a countdown,
 * title, tag and clickable area. inGetView then sizes that row to the screen and loads its
 * picture, and empty-state calls are forwarded to the owning activity.
 */
package com.selmerix.chuanmei.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.MainApplication;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.EventCouponListActivity;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.utils.CountDownType;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.EventCouponListCallBack;
import unnamed.EventCouponListClickListener;
import unnamed.EventCouponCountDownType;
import unnamed.HotRecommendClickListener;

public class EventCouponList extends MSPullListView {
	private final String tag = "TabEventList";
	String filter = null;
	private View.OnClickListener clickListener;
	public boolean isEnd = false;
	CallBack callBack;
	private MainApplication app;
	/**
	 * Stays 0 unless the three-argument constructor supplies a value.
	 */
	int categoryId = 0;
	EventCouponListActivity activity;

	public EventCouponList(PullToRefreshListView pullToRefreshListView, EventCouponListActivity paramAct) {
		super(pullToRefreshListView, 2, paramAct);

		callBack = new EventCouponListCallBack(this);
		app = paramAct.mApp;
		activity = paramAct;
		initStart();
	}

	public EventCouponList(PullToRefreshListView pullToRefreshListView, EventCouponListActivity paramAct, int i) {
		super(pullToRefreshListView, 2, paramAct);

		callBack = new EventCouponListCallBack(this);
		app = paramAct.mApp;
		activity = paramAct;
		categoryId = i;
		initStart();
	}

	public void refresh() {
		refreshStart();
	}

	@Override
	public void ensureUi() {
		// The page size is set before the superclass setup; asyncData sends it with each request.
		mPerpage = 10;
		super.ensureUi();
		clickListener = new EventCouponListClickListener(this);
	}

	// 匹配每一个列表项
	@Override
	public MSListViewItem matchListItem(Object paramObject, int paramInt) {
		MSListViewParam msListViewParam = null;
		MSListViewItem msListViewItem = null;
		if (paramObject instanceof HotRecommendType) { // 热推商品

			HotRecommendType hotRecommendType = (HotRecommendType) paramObject;
			msListViewItem = new MSListViewItem(paramInt, mActivity, R.layout.event_coupon_list_item, clickListener);

			// The countdown starts from end_time minus the current time in seconds, passed as
			// text: end_time 10000 at a clock of 9400 gives "600".
			Long time = System.currentTimeMillis() / 1000;
			long millisecond = Long.valueOf(hotRecommendType.end_time) - time;

			msListViewParam = new MSListViewParam(R.id.eventCouponEndId, millisecond + "", true);
			CountDownType countDownType = new EventCouponCountDownType(this);
			// The countdown ticks with interval 60 and shows 活动已结束 once it finishes.
			countDownType.countDownFinishString = "活动已结束";

			countDownType.countDownInterval = 60L;
			msListViewParam.setCountDown(true, countDownType);
			msListViewItem.add(msListViewParam);

			// 设置热推标题
			msListViewParam = new MSListViewParam(R.id.coupons_list_item_title, hotRecommendType.title, true);
			msListViewItem.add(msListViewParam);
			// 设置热推标签
			msListViewParam = new MSListViewParam(R.id.event_coupon_list_item_tag, hotRecommendType.tag, true);
			msListViewItem.add(msListViewParam);

			// The relative_tag area carries no text but gets a HotRecommendClickListener bound to
			// this item.
			msListViewParam = new MSListViewParam(R.id.relative_tag, "", true);
			msListViewParam.setOnclickLinstener(new HotRecommendClickListener(this, hotRecommendType));

			msListViewItem.add(msListViewParam);

		} else {
			// Any other object is treated as the "bottom" marker; its text is fixed and isEnd only
			// toggles its visibility. Objects that match neither case return null.
			if (paramObject.equals("bottom")) {
				// 生成列表项对象
				msListViewItem = new MSListViewItem(paramInt, mActivity, R.layout.list_item_bottom, clickListener);
				// 生成列表项子项-显示到底部了
				if (isEnd) {

					msListViewItem.add(new MSListViewParam(R.id.list_item_bottom_txt, "萌萌哒，已经不能再往下看了哦！", true));
				} else {

					msListViewItem.add(new MSListViewParam(R.id.list_item_bottom_txt, "萌萌哒，已经不能再往下看了哦！", false));
				}

			}
		}

		return msListViewItem;
	}

	// 获取信息
	@Override
	public void asyncData() {
		((FLActivity) mActivity).showLoadingLayout("努力加载……");

		String pr = app.getPreference("city_id");
		// city_id must hold a decimal integer; a null or non-numeric value makes Integer.valueOf
		// throw NumberFormatException.
		int cityId = Integer.valueOf(pr).intValue();
		new Api(callBack, app).coupon_activity_lists(page, mPerpage, cityId);

	}

	public void showEmpty() {

		activity.showEmpty();
	}

	public void DisShowEmpty() {

		activity.disshowEmpty();
	}

	@Override
	public void inGetView(View paramView, int paramInt) {

		// Only activity rows are adjusted; the footer row is left as built.
		if (mDataList.get(paramInt) instanceof HotRecommendType) {
			HotRecommendType item = (HotRecommendType) mDataList.get(paramInt);
			RelativeLayout relLay = (RelativeLayout) paramView.findViewById(R.id.event_coupon_list_item_layout);

			if (relLay != null) {

				int screenWidth = activity.getWidth();
				int width = screenWidth;
				// The banner keeps a 320:128 ratio to screen width: 1080 px wide gives
				// 1080*128/320 = 432 px tall, using integer division.
				int fixed_height = screenWidth * 128 / 320;
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, fixed_height);
				ImageView img = (ImageView) paramView.findViewById(R.id.event_coupon_list_item_img);

				// The picture is loaded only when the row layout is found, with large_cover passed
				// as the default drawable.
				AsyncImageUtils.setImagePicasso(mContext, img, item.picture, R.drawable.large_cover);

				relLay.setLayoutParams(param);
			}
		}

	}

}
