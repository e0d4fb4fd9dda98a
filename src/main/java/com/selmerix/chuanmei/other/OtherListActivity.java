/*
 * Lists entries of a section chosen by the "type" extra, for the city stored under "city_id" in
 * the app preferences. ensureUi sets the title, then calls Api.get_lists with the type and city;
 * OtherListCallBack receives the reply. showEmpty and disshowEmpty switch between the empty view
 * and the content. onDestroy clears the image cache.
 */
package com.selmerix.chuanmei.other;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.OtherList;
import com.selmerix.chuanmei.type.HomeBanner;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.util.ArrayList;

import unnamed.OtherListCallBack;
import unnamed.OtherListCloseListener;

public class OtherListActivity extends FLActivity {
	private Button backButton;
	public OtherList otherList;
	private LinearLayout emptyLayout, contentLayout;

	private PullToRefreshListView listView;
	/**
	 * Public and 0 until ensureUi overwrites it from the intent.
	 */
	public int type = 0;
	public String cityId;
	public ArrayList<HomeBanner> banners = null;
	TextView titleView;

	/**
	 * A static accessor that exposes the private list view to outside helpers.
	 */
	public static PullToRefreshListView getListView(OtherListActivity instance) {
		return instance.listView;
	}

	CallBack callBack = new OtherListCallBack(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TAG = super.TAG;
		setContentView(R.layout.activity_other_list);

		linkUiVar();
		bindListener();
		ensureUi();
	}

	@Override
	public void linkUiVar() {
		listView = (PullToRefreshListView) findViewById(2131230827);
		emptyLayout = (LinearLayout) findViewById(R.id.empty);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		backButton = (Button) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.title);
	}

	@Override
	public void bindListener() {
		backButton.setOnClickListener(new OtherListCloseListener(this));

	}

	@Override
	public void ensureUi() {
		type = getIntent().getIntExtra("type", 0);
		// The city is read fresh from preferences each time ensureUi runs.
		cityId = mApp.getPreference("city_id");
		// Types 2 to 5 set a title. Any other value, including the default 0, keeps the layout's
		// title, yet the request below still goes out with that type.
		switch (type) {
			case 2:
				titleView.setText("周末去哪儿");
				break;
			case 3:
				titleView.setText("名酒特卖");
				break;
			case 4:
				titleView.setText("社区购");
				break;
			case 5:
				titleView.setText("房产惠");
				break;
			default:
				break;
		}
		new Api(callBack, mApp).get_lists(type, cityId);
	}

	/**
	 * The two methods mirror each other: after either one, exactly one of the empty view and the
	 * content is visible.
	 */
	public void showEmpty() {
		emptyLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
	}

	public void disshowEmpty() {
		emptyLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cache is cleared after super.onDestroy. System.gc only asks the runtime to collect
		// and does not force it.
		AsyncImageUtils.clearCache(mContext);
		System.gc();
	}

}
