/*
 * Feeds a pull-to-refresh list of events, ten per page, from the event-list request for one
 * activity id or from the search request for a keyword. Which mode runs depends on searchKey: only
 * the search constructor sets it, and asyncData and inGetView branch on whether it is null. Each
 * constructor stores the owning activity and its app, then calls initStart; refresh and searchbyid
 * reload through refreshStart. matchListItem builds a row description for each data object, and
 * inGetView then loads the picture and sizes the header on the real view.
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
import com.selmerix.chuanmei.event.SearchActivity;
import com.selmerix.chuanmei.tab.TabEventActivity;
import com.selmerix.chuanmei.type.HotRecommendType;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;
import com.zalritor.utils.CountDownType;
import com.zalritor.widget.MSListViewItem;
import com.zalritor.widget.MSListViewParam;
import com.zalritor.widget.MSPullListView;

import unnamed.EventCountDownType;
import unnamed.EventEmptyClickListener;
import unnamed.EventItemClickListener;
import unnamed.EventListCallBack;

public class TabEventList extends MSPullListView {
    private final String tagName = "TabEventList";
    SearchActivity searchActivity;
    public String searchKey = null;
    TabEventActivity tabActivity;
    public boolean isEnd = false;
    /**
     * Event id sent by the list request; it stays 0 unless the id constructor or searchbyid sets
     * it.
     */
    int activityId = 0;
    int searchCategory;
    private MainApplication app;
    private View.OnClickListener clickListener;

    public TabEventList(PullToRefreshListView listView, TabEventActivity activity) {
        super(listView, 2, activity);
        app = activity.mApp;
        tabActivity = activity;
        initStart();
    }

    public TabEventList(PullToRefreshListView listView, TabEventActivity activity, int activity_id) {
        super(listView, 2, activity);
        app = activity.mApp;
        tabActivity = activity;
        activityId = activity_id;
        initStart();
    }

    public TabEventList(PullToRefreshListView listView, SearchActivity searchActivity, String searchKey, int search_category) {
        super(listView, 2, searchActivity);
        app = searchActivity.mApp;
        this.searchActivity = searchActivity;
        this.searchKey = searchKey;
        this.searchCategory = search_category;
        initStart();
    }

    /**
     * Replaces the id and reloads through refreshStart, so the next asyncData call requests the
     * list for this id.
     */
    public void searchbyid(int id) {
        activityId = id;
        refreshStart();
    }

    public void refresh() {
        refreshStart();
    }

    // 字段初始化
    @Override
    public void ensureUi() {
        mPerpage = 10;
        super.ensureUi();
        clickListener = new EventEmptyClickListener(this);
    }

    /**
     * Every Api request made in asyncData reports to this one EventListCallBack, which holds a
     * reference to this list.
     */
    CallBack callBack = new EventListCallBack(this);

    // 处理每条Item
    @Override
    public MSListViewItem matchListItem(Object obj, int position) {
        // Stays null for an object that is neither a HotRecommendType nor the "bottom" marker
        // string.
        MSListViewItem item = null;
        if (obj instanceof HotRecommendType) {
            HotRecommendType data = (HotRecommendType) obj;
            item = new MSListViewItem(position, mActivity,
                    R.layout.tab_item_event_list_item, clickListener);
            // 计算倒计时剩余秒数
            Long nowTime = System.currentTimeMillis() / 1000;
            Long endTime = Long.valueOf(data.end_time);
            Long countdown = endTime - nowTime;

            MSListViewParam countDownParam = new MSListViewParam(R.id.tv_carefully_choosen_desc,
                    countdown + "", true);
            CountDownType countDownType = new EventCountDownType(this);
            countDownType.countDownFinishString = "活动已结束";
            countDownType.countDownInterval = 60L;
            countDownParam.setCountDown(true, countDownType);
            item.add(countDownParam);
            item.add(new MSListViewParam(R.id.tv_more_title, data.title, true));
            item.add(new MSListViewParam(R.id.tv_overdue, data.tag, true));
            MSListViewParam vp = new MSListViewParam(R.id.iv_event_list_item,
                    R.drawable.product_sample_img, true);
            MSListViewParam checkParam = new MSListViewParam(R.id.bt_check, "", true);
            checkParam.setOnclickLinstener(new EventItemClickListener(this, data));
            item.add(checkParam);
        } else if (obj.equals("bottom")) {
            item = new MSListViewItem(position, mActivity,
                    R.layout.listview_bottom_text, clickListener);
            if (isEnd) {
                item.add(new MSListViewParam(R.id.bottom_text,
                        "萌萌哒，已经不能再往下看了哦！", Boolean.valueOf(true)));
            } else {
                item.add(new MSListViewParam(R.id.bottom_text,
                        "萌萌哒，已经不能再往下看了哦！", Boolean.valueOf(false)));
            }
        }
        return item;
    }

    @Override
    public void inGetView(View view, int position) {
        if (mDataList.get(position) instanceof HotRecommendType) {
            HotRecommendType data = (HotRecommendType) mDataList
                    .get(position);
            RelativeLayout rl = (RelativeLayout) view
                    .findViewById(R.id.rl_header_bg);

            if (rl != null) {
                int width;
                // A non-null searchKey means a SearchActivity built this list, so the width has to
                // come from that activity and not from the tab activity.
                if (searchKey != null) {
                    width = searchActivity.getWidth();
                } else {
                    width = tabActivity.getWidth();
                }
                ImageView imageView = (ImageView) view
                        .findViewById(R.id.iv_event_list_item);
                AsyncImageUtils.setImagePicasso(mContext, imageView, data.picture, R.drawable.product_sample_img);
                // 设置列表头的高度
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        width, width * 128 / 320);
                rl.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void asyncData() {
        ((FLActivity) mActivity).showLoadingLayout("努力加载……");
        // The city_id preference must hold an integer string, or Integer.valueOf throws
        // NumberFormatException before any request is made.
        int cityId = Integer.valueOf(app.getPreference("city_id"));

        // A search list always queries by category and keyword. A tab list queries by activityId.
        // Both use the current page and mPerpage.
        if (searchKey != null) {
            new Api(callBack, app).activity_search(searchCategory, searchKey, page, mPerpage, cityId);
        } else {
            new Api(callBack, app).activity_lists(activityId, page, mPerpage, cityId);
        }
    }

    public void showEmpty() {
        tabActivity.showEmpty();
    }

    public void DisShowEmpty() {
        tabActivity.disshowEmpty();
    }

    public void showsearchEmpty() {
        searchActivity.showEmpty();
    }

    public void DissearchEmpty() {
        searchActivity.disshowEmpty();
    }
}
