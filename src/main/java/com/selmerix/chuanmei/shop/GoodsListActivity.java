/*
 * Shows a shop's goods for the "id" extra. The "type" extra picks the title and how ShopGoodsList
 * is built on the list view: 1 for newest, 2 for all, 3 for one category named by the
 * "category_id" and "title" extras. showEmpty and disshowEmpty switch between the empty view and
 * the content.
 */
package com.selmerix.chuanmei.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.ShopGoodsList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.GoodsListCloseListener;

public class GoodsListActivity extends FLActivity {
	private Button backButton;
	TextView titleView;
	LinearLayout categoryLayout;
	PullToRefreshListView listView;
	LinearLayout contentLayout, emptyLayout;
	ShopGoodsList goodsList;
	int shopId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = super.TAG;
		setContentView(R.layout.activity_goods_list);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.btn_back);
		categoryLayout = (LinearLayout) findViewById(R.id.category_container);
		listView = (PullToRefreshListView) findViewById(R.id.listview);
		categoryLayout = (LinearLayout) findViewById(R.id.category_container);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.empty);
		titleView = (TextView) findViewById(R.id.title);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new GoodsListCloseListener(this));
	}

	@Override
	public void ensureUi() {
		Intent i = getIntent();
		shopId = i.getIntExtra("id", 0);
		// Any other type, including the default 0, sets no title and creates no ShopGoodsList, so
		// goodsList stays null.
		int type = i.getIntExtra("type", 0);// 默认为0，1为最新，2为所有，3为分类
		int category = i.getIntExtra("category_id", 0);
		String title = i.getStringExtra("title");

		if (type == 1) {
			titleView.setText("最新商品");
			goodsList = new ShopGoodsList(listView, this, shopId, type);
		} else if (type == 2) {
			titleView.setText("所有商品");
			goodsList = new ShopGoodsList(listView, this, shopId, type);
		} else if (type == 3) {
			titleView.setText(title);
			// Only the category case passes category_id, through the five-argument constructor.
			goodsList = new ShopGoodsList(listView, this, shopId, type, category);
		}
	}

	/**
	 * The two methods mirror each other, leaving exactly one of the empty view and the content
	 * visible.
	 */
	public void showEmpty() {
		emptyLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	public void disshowEmpty() {
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}
}
