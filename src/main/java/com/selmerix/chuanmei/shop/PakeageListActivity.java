/*
 * Shows a pull-to-refresh package list filtered by a row of category buttons. onCreate binds
 * views, attaches the back button listener and registers a broadcast receiver for three actions.
 * It then calls ensureUi, which shows a loading layout and asks Api for the category list through
 * apiCallBack. fillSortButtons rebuilds the button row from a list of ShopSortType and selects the
 * first button. selectedSort moves the highlight to the chosen button and passes its id to
 * packageList when that list exists. showEmpty and disshowEmpty switch between the empty panel and
 * the content panel.
 */
package com.selmerix.chuanmei.shop;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.PakeageList;
import com.selmerix.chuanmei.type.ShopSortType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.PakeageListCallBack;
import unnamed.PakeageListReceiver;
import unnamed.PakeageListCloseListener;
import unnamed.PakeageSortClickListener;

public class PakeageListActivity extends FLActivity {

    // 按钮
    private Button actionButton;

    // 列表 包裹内容及空内容
    private PullToRefreshListView listView;
    private LinearLayout emptyLayout, contentLayout;
    private LinearLayout sortContainer;

    ///// 前个选中的按钮
    Button selectedSortButton = null;
    /**
     * Id of the chosen category, read back from the selected button's tag; it stays 0 until a
     * button is selected.
     */
    int selectedSortId;

    // 分类数据
    public ArrayList<ShopSortType> sortTypes = null;


    /**
     * While this is null, selectedSort only records the choice and sends no search request.
     */
    public PakeageList packageList;

    ///// api 回调
    public CallBack apiCallBack = new PakeageListCallBack(this);
    private BroadcastReceiver refreshReceiver;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = TAG;
        super.setContentView(R.layout.layout_fl_packages);
        linkUiVar();
        bindListener();

        refreshReceiver = new PakeageListReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // 注册广播监听
        intentFilter.addAction("com.selmerix.shop.kill");
        intentFilter.addAction("com.selmerix.user.login");
        intentFilter.addAction("com.selmerix.city.update");
        // Registered in onCreate and unregistered in onDestroy; keep the two paired, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(refreshReceiver, intentFilter);

        ensureUi();
    }

    /*
     * 绑定布局变量
     */
    public void linkUiVar() {
        listView = (PullToRefreshListView) findViewById(R.id.packagelist);
        sortContainer = (LinearLayout) findViewById(R.id.sort_container);
        emptyLayout = ((LinearLayout) findViewById(R.id.empty_layout));
        contentLayout = ((LinearLayout) findViewById(R.id.content_layout));

        actionButton = ((Button) findViewById(R.id.btn_back));
    }

    /*
     * 绑定事件监听器
     */
    public void bindListener() {
        actionButton.setOnClickListener(new PakeageListCloseListener(this));

    }


    /**
     * Static accessor that lets classes outside this one reach the private list view; it returns
     * null before linkUiVar has run.
     */
    public static PullToRefreshListView getListView(PakeageListActivity self) {
        return self.listView;
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }

    /*
     * 初始化界面
     */
    public void ensureUi() {
        showLoadingLayout("努力加载……");
        Api api = new Api(apiCallBack, mApp);
        api.gift_category_list();
    }


    /**
     * Clears the container first, so a second call replaces the row instead of adding to it. Each
     * button is 2/9 of the screen width and 44 dp high: on a 1080-pixel screen at density 3.0 that
     * is 1080 * 2 / 9 = 240 by 132 pixels. An empty list adds no buttons and leaves the previous
     * selection untouched.
     */
    public static void fillSortButtons(final PakeageListActivity self, ArrayList<ShopSortType> sortTypes) {
        // 删除之前的分类
        self.sortContainer.removeAllViews();
        float density = self.getMetricsDensity();
        int screenWidth = self.getWidth();
        int w = screenWidth * 2 / 9;
        int h = (int) (44.0f * density);
        for (int i = 0; i < sortTypes.size(); i++) {
            Button sortButton = new Button(self.mContext);
            sortButton.setTextAppearance(self.mContext, R.style.SortButtonText);
            sortButton.setBackgroundResource(R.drawable.selector_button_white);
            sortButton.setShadowLayer(0f, 0f, 0f, 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            sortButton.setLayoutParams(lp);
            sortButton.setText(sortTypes.get(i).name);
            sortButton.setId(sortTypes.get(i).id);
            // The tag holds the id boxed as an Integer, which selectedSort casts back; the same id
            // also becomes the view id.
            sortButton.setTag(sortTypes.get(i).id);
            sortButton.setOnClickListener(new PakeageSortClickListener(self));
            self.sortContainer.addView(sortButton);
            // Selecting the first button also starts a search when packageList is already set.
            if (i == 0) {
                // 默认选中第一个分类
                self.selectedSort(sortButton);
            }
        }
    }

    public void selectedSort(Button sortButton) {
        // The previous button may already have been removed from the container by fillSortButtons;
        // clearing its highlight is still harmless.
        if (this.selectedSortButton != null) {
            this.selectedSortButton.setSelected(false);
        }
        this.selectedSortButton = sortButton;
        this.selectedSortButton.setSelected(true);
        this.selectedSortId = (Integer) sortButton.getTag();
        if (packageList != null) {
            // 请求商品列表
            packageList.searchbyid(selectedSortId);
        }
    }


    /*
     * 显示空面板
     */
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /*
     * 显示正文
     */
    public void disshowEmpty() {
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

}
