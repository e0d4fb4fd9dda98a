/*
 * Adds paging to a pull-to-refresh list view. Subclasses fill mDataList in asyncData, then call
 * setMorePage and setFinish. actionType records whether the current request was a first load, a
 * refresh or a next page, and setFinish uses it to decide whether to rebuild all row items or
 * append only the new ones. The adapter reads mLVIsList, so rows appear only after setFinish runs.
 */
package com.zalritor.widget;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 分页下拉列表：每页 mPerpage 条。initStart 首次加载，下拉 refreshStart 重新从第一页加载，
 * 回调以 setMorePage(true) 表示返回了满页、还可以上拉加载下一页，最后 setFinish 刷新界面。
 * 子类在 matchListItem 中把 mDataList 的数据变成列表项，在 asyncData 中请求第 page 页。
 */
public abstract class MSPullListView {

	/** actionType：首次加载 */
	private static final int ACTION_INIT = 1;
	/** actionType：下拉刷新 */
	private static final int ACTION_REFRESH = 2;
	/** actionType：加载下一页 */
	private static final int ACTION_MORE = 3;

	public Activity mActivity;
	public Context mContext;
	/**
	 * Holds the data for every loaded page; the adapter's getItem reads it by position.
	 */
	public ArrayList<Object> mDataList = new ArrayList<Object>();
	/**
	 * Holds row items parallel to mDataList, built by matchListItem; its size is the row count.
	 */
	public ArrayList<MSListViewItem> mLVIsList = new ArrayList<MSListViewItem>();
	public int mPerpage = 10;
	public int page = 1;
	public int actionType = ACTION_INIT;

	protected PullToRefreshListView mPullListView;
	/**
	 * Fixed at construction; when false, updateMode always disables pulling.
	 */
	private final boolean pullEnabled;
	/**
	 * Set by setMorePage; it decides whether the list can pull up and whether reaching the last
	 * row loads more.
	 */
	private boolean morePage = false;
	/**
	 * True from a next-page request until setFinish, so the last-row listener cannot request the
	 * same page twice.
	 */
	private boolean loading = false;
	private final ListAdapter adapter = new ListAdapter();

	/**
	 * @param pullMode 0 表示不能下拉刷新和上拉加载
	 */
	public MSPullListView(PullToRefreshListView pullListView, int pullMode, Activity activity) {
		this.mPullListView = pullListView;
		this.pullEnabled = pullMode != 0;
		this.mActivity = activity;
		this.mContext = activity;
	}

	public abstract MSListViewItem matchListItem(Object obj, int position);

	public abstract void asyncData();

	public void ensureUi() {
		// Must run before any data arrives, since setFinish notifies this adapter; initStart calls
		// it first.
		mPullListView.setAdapter(adapter);
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<android.widget.ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
				refreshStart();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
				moreStart();
			}
		});
		mPullListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// Reaching the bottom loads the next page automatically, without a pull-up
				// gesture.
				if (morePage && !loading) {
					moreStart();
				}
			}
		});
		updateMode();
	}

	public void inGetView(View convertView, int position) {
	}

	public void initStart() {
		page = 1;
		actionType = ACTION_INIT;
		ensureUi();
		asyncData();
	}

	public void refreshStart() {
		// Resetting to page 1 leads setFinish to rebuild every row, because actionType is no
		// longer ACTION_MORE.
		page = 1;
		actionType = ACTION_REFRESH;
		asyncData();
	}

	private void moreStart() {
		if (!morePage) {
			// Completing the refresh hides the pull-up header when there is no further page.
			mPullListView.onRefreshComplete();
			return;
		}
		// The page is advanced before the request, so asyncData sees the page to load.
		page++;
		actionType = ACTION_MORE;
		loading = true;
		asyncData();
	}

	/** 回调返回满页时为 true：还有下一页 */
	public void setMorePage(boolean hasMore) {
		this.morePage = hasMore;
		updateMode();
	}

	private void updateMode() {
		if (!pullEnabled) {
			mPullListView.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			// BOTH allows pulling up for more only while another page exists; otherwise only
			// pull-down refresh remains.
			mPullListView.setMode(morePage ? PullToRefreshBase.Mode.BOTH
					: PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	/** 数据处理完：为新数据生成列表项并刷新界面 */
	public void setFinish() {
		loading = false;
		// A next page keeps existing items unless the data shrank; for example, 20 items with only
		// 10 data entries forces a full rebuild.
		if (actionType != ACTION_MORE || mLVIsList.size() > mDataList.size()) {
			mLVIsList.clear();
		}
		// Builds items only from the first index without one: after a next page moves the data
		// from 10 to 20 entries, positions 10 to 19 are created.
		for (int i = mLVIsList.size(); i < mDataList.size(); i++) {
			mLVIsList.add(matchListItem(mDataList.get(i), i));
		}
		adapter.notifyDataSetChanged();
		mPullListView.onRefreshComplete();
	}

	public void showMessage(String message) {
		Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
	}

	private class ListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count follows the built items, not the data, so data added before setFinish
			// stays hidden.
			return mLVIsList.size();
		}

		@Override
		public Object getItem(int position) {
			return mDataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MSListViewItem item = mLVIsList.get(position);
			if (item == null) {
				// A null item from matchListItem shows as an empty view rather than failing.
				return new View(mContext);
			}
			// Rows are rebuilt on every call and convertView is ignored; inGetView can then adjust
			// the new row.
			View view = item.getView();
			inGetView(view, position);
			return view;
		}
	}
}
