/*
 * Shows the child categories of the "id" extra as tappable rows. ensureUi requests them with
 * Api.get_category_lists and CategoryCallBack as the receiver. setCategory rebuilds the container
 * from a list, giving each row a listener that carries its ShopCategory. The inflater is fetched
 * before setContentView, and setCategory needs it to be set.
 */
package com.selmerix.chuanmei.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.type.ShopCategory;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.CategoryCallBack;
import unnamed.CategoryCloseListener;
import unnamed.CategoryItemClickListener;

public class CategoryActivity extends FLActivity {
	private Button backButton;
	/**
	 * Public and taken from the "id" extra; it defaults to 0 when absent.
	 */
	public int categoryId;
	LinearLayout categoryContainer;
	private LayoutInflater inflater;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		TAG = super.TAG;
		inflater = (LayoutInflater) mActivity.getBaseContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.activity_category_layout);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.btn_back);
		categoryContainer = (LinearLayout)findViewById(R.id.category_container);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new CategoryCloseListener(this));
	}

	/**
	 * Initialized when the object is constructed, before onCreate, so it is ready when ensureUi
	 * runs.
	 */
	CallBack callBack = new CategoryCallBack(this);

	@Override
	public void ensureUi() {
		categoryId = getIntent().getIntExtra("id", 0);
		Api api = new Api(callBack, mApp);
		api.get_category_lists(categoryId);
	}

	/**
	 * Clearing first makes repeated calls replace the rows rather than append to them. An empty
	 * list leaves the container empty.
	 */
	public void setCategory(ArrayList<ShopCategory> categorys) {
		categoryContainer.removeAllViews();
		for (int i = 0; i < categorys.size(); i++) {
			ShopCategory category = categorys.get(i);

			View categoryItemView = inflater.inflate(R.layout.category_child_item, null);
			// The row is added before its children are looked up; the lookups search the row
			// itself, so this order does not affect them.
			categoryContainer.addView(categoryItemView);
			LinearLayout categoryLayout = (LinearLayout) categoryItemView.findViewById(R.id.category_item_layout);
			TextView textview = (TextView) categoryItemView.findViewById(R.id.category_title_text);
			textview.setText(category.title);
			// The listener sits on the row layout, not on the text, so a tap anywhere on the row
			// reaches it with that row's category.
			categoryLayout.setOnClickListener(new CategoryItemClickListener(this, category));
		}
	}
}
