/*
 * Searches goods by keyword over a pull-to-refresh list that has empty, content and loading
 * layouts. onCreate measures the default display into metrics before linking the views. ensureUi
 * then reads the "id" extra into categoryId and requests the tag list, and that result goes to
 * tagCallBack. The back button is wired to CloseSearchClickListener and the search button to
 * SearchClickListener3. Static getters expose the keyword box, the list and two of the layouts to
 * code holding the activity.
 */
package com.selmerix.chuanmei.goods;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.TabGoodsList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import unnamed.SearchCategoryCallback;
import unnamed.CloseSearchClickListener;
import unnamed.SearchClickListener3;

public class GoodsSearchActivity extends FLActivity {
    /**
     * Public and filled from the default display in onCreate before ensureUi runs, so it is set
     * before any callback can read it.
     */
    public  DisplayMetrics metrics;
    /**
     * Category from the "id" extra, or 0 when the extra is absent; assigned only in ensureUi.
     */
    int categoryId;
    private Button 			 backButton;
    private EditText         keywordInput;
    private Button           searchButton;
    private PullToRefreshListView listView;
    private LinearLayout     emptyLayout;
    private LinearLayout     contentLayout;
    private LinearLayout     loadingLayout;

    /**
     * Public and never assigned in this class, so it stays null until other code sets it.
     */
    public TabGoodsList goodsList;
    /**
     * Built with this activity at construction time, so it exists before ensureUi passes it to the
     * Api.
     */
    CallBack tagCallBack = new SearchCategoryCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TAG = TAG;
        setContentView(R.layout.goods_search_layout);

        metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        linkUiVar();
        bindListener();
        ensureUi();
    }

    @Override
    public void linkUiVar() {
        backButton     = (Button)             		findViewById(R.id.title_tab_button);
        keywordInput   = (EditText)                 findViewById(R.id.key_word_input);
        // Here the button with id search_close is the search button, while title_tab_button is the
        // back button.
        searchButton   = (Button)            		findViewById(R.id.search_close);
        listView       = (PullToRefreshListView)    findViewById(R.id.goods_list);
        emptyLayout    = (LinearLayout)             findViewById(R.id.empty_layout);
        contentLayout  = (LinearLayout)             findViewById(R.id.content_layout);
        loadingLayout  = (LinearLayout)             findViewById(R.id.loading_layout);
    }

    @Override
    public void bindListener() {
        backButton.setOnClickListener(new CloseSearchClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener3(this));
    }

    @Override
    public void ensureUi() {
        Intent intent = getIntent();
        categoryId = intent.getIntExtra("id", 0);
        Api postApi = new Api(tagCallBack, mApp);
        // The request runs with tagCallBack and ensureUi returns without waiting; this method
        // shows no loading layout itself.
        postApi.get_tag_lists();
    }

    /**
     * Hides the content and shows the placeholder; disshowEmpty reverses this.
     */
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    public void disshowEmpty() {
        emptyLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public static EditText getKeywordInput(GoodsSearchActivity activity) {
        return activity.keywordInput;
    }

    public static PullToRefreshListView getListView(GoodsSearchActivity activity) {
        return activity.listView;
    }

    public static LinearLayout getLoadingLayout(GoodsSearchActivity activity) {
        return activity.loadingLayout;
    }

    public static LinearLayout getContentLayout(GoodsSearchActivity activity) {
        return activity.contentLayout;
    }

}
