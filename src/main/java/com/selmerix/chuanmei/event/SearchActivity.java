/*
 * Screen for searching events by keyword, with a pull-to-refresh result list and an empty-state
 * panel. Views are bound first, then the back and search listeners are attached, and ensureUi
 * reads the event id from the Intent. The search listener reaches the private input and list
 * through the static getters.
 */
package com.selmerix.chuanmei.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.list.TabEventList;
import com.selmerix.chuanmei.widget.FLActivity;

import unnamed.SearchBackClickListener;
import unnamed.SearchClickListener2;

public class SearchActivity extends FLActivity {

	private EditText keywordInput;
	private Button searchButton;
	/**
	 * Taken from the "id" extra, and 0 when the Intent has none.
	 */
	int eventId;
	private PullToRefreshListView resultListView;
	public TabEventList tabEventList;
	private Button backButton;
	private LinearLayout emptyLayout;
	private LinearLayout resultLayout;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = TAG;
		setContentView(R.layout.activity_search);
		linkUiVar();
		bindListener();
		ensureUi();
	}


	@Override
	public void linkUiVar() {
		backButton = (Button) findViewById(R.id.header_back_btn);
		keywordInput = (EditText) findViewById(R.id.keyword_input);
		searchButton = (Button) findViewById(R.id.search_btn);
		resultListView = (PullToRefreshListView)findViewById(R.id.result_listview);
		
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new SearchBackClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener2(this));
	}


	@Override
	public void ensureUi() {
		Intent i = getIntent();
		eventId = i.getIntExtra("id", 0);
	}

	/**
	 * showEmpty and disshowEmpty always set the two layouts to opposite states, so after either
	 * call exactly one of the empty panel and the result area is visible.
	 */
	public void showEmpty() {
		emptyLayout.setVisibility(View.VISIBLE);
		resultLayout.setVisibility(View.GONE);		
	}

	public void disshowEmpty() {
		emptyLayout.setVisibility(View.GONE);
		resultLayout.setVisibility(View.VISIBLE);	
	}

	/**
	 * Static accessors let the listener classes read the keyword and fill the list while the
	 * fields stay private.
	 */
	public static EditText getKeywordInput(SearchActivity searchActivity) {
		return searchActivity.keywordInput;
	}

	public static PullToRefreshListView getResultListView(SearchActivity searchActivity) {
		return searchActivity.resultListView;
	}
	
}
