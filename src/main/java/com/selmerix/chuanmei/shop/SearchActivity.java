/*
 * Search screen that binds its views, attaches back and search click listeners, and stores the
 * integer id passed in the starting intent. Static getters hand the private views to outside
 * classes, and showEmpty and disshowEmpty switch between the empty panel and the result content.
 */
package com.selmerix.chuanmei.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.ShopGoodsList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.SearchCloseListener;
import unnamed.SearchClickListener;

public class SearchActivity extends FLActivity {


    /**
     * Public so that code outside this class can set and use the goods list; this class never
     * assigns it.
     */
    public ShopGoodsList goodsList;
    public int searchId;

    // 顶部按钮 文字输入框 提交按钮
    private EditText searchInput;
    private Button submitButton;

    private Button backButton;

    // 列表 包裹内容及空内容
    private PullToRefreshListView listView;
    private LinearLayout emptyLayout, contentLayout;
    private LinearLayout headerLayout;

    // 屏幕密度
    DisplayMetrics displayMetrics;

    /**
     * These static getters give outside classes the private views; each returns null if called
     * before linkUiVar has run in onCreate.
     */
    public static EditText getSearchInput(SearchActivity self) {
        return self.searchInput;
    }

    public static PullToRefreshListView getListView(SearchActivity self) {
        return self.listView;
    }

    public static LinearLayout getContentLayout(SearchActivity self) {
        return self.contentLayout;
    }

    public static LinearLayout getHeaderLayout(SearchActivity self) {
        return self.headerLayout;
    }

    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = TAG;
        super.setContentView(R.layout.layout_fl_search);

        // 获取屏幕密度等
        displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the default display's size and density; the @SuppressWarnings
        // on onCreate covers deprecation warnings raised inside it.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        linkUiVar();
        // bindListener uses the buttons that linkUiVar looks up, so this order must be kept to
        // avoid a NullPointerException.
        bindListener();
        ensureUi();
    }


    /*
     * 绑定布局变量
     */
    public void linkUiVar() {
        backButton = (Button) findViewById(R.id.btn_back);
        searchInput = (EditText) findViewById(R.id.input_search);
        submitButton = (Button) findViewById(R.id.btn_search);
        listView = (PullToRefreshListView) findViewById(R.id.packagelist);
        emptyLayout = ((LinearLayout) findViewById(R.id.empty_layout));
        contentLayout = ((LinearLayout) findViewById(R.id.content_layout));
        headerLayout = ((LinearLayout) findViewById(R.id.layout_search_list_head));
    }

    /*
     * 绑定事件监听器
     */
    public void bindListener() {
        // 返回
        backButton.setOnClickListener(new SearchCloseListener(this));

        // 监听开始搜索事件
        submitButton.setOnClickListener(new SearchClickListener(this));
    }


    /*
     * 初始化界面
     */
    public void ensureUi() {
        Intent intent = getIntent();
        // getIntExtra returns 0 when the starting intent carries no "id" extra.
        this.searchId = intent.getIntExtra("id", 0);
    }


    /*
     * 显示空面板
     */
    public void showEmpty() {
        // After either this method or disshowEmpty runs, exactly one of the two panels is visible.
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
