package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.FavGoodsList;
import com.selmerix.chuanmei.user.FavListActivity;
import com.zalritor.api.CallBack;

/** MSPullListView's paging rule, through the favourite goods list: "more" while a page comes back full. */
public class PagingTest extends AppTestCase {

	static class Answer extends CallBack {
		String data, message;
		boolean done;

		@Override
		public void onSuccess(String data) {
			this.data = data;
			done = true;
		}

		@Override
		public void onFailure(String message) {
			this.message = message;
			done = true;
		}
	}

	private String answer(Answer a) {
		waitUntil(() -> a.done);
		assertNull(a.message);
		return a.data;
	}

	@Test
	public void fullPageTurnsMoreOnAndShortPageTurnsItOff() {
		String tel = "135" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
		Answer code = new Answer();
		new Api(code, app).get_code(tel);
		answer(code);
		Answer up = new Answer();
		new Api(up, app).signup(tel, server.sentCode(tel), "abc123", "");
		app.setPreference("com.selmerix.local.token", answer(up).replaceAll(".*\"token\":\"([^\"]+)\".*", "$1"));
		for (int id = 1; id <= 10; id++) { // every seeded goods: exactly one page of 10
			Answer fav = new Answer();
			new Api(fav, app).shop_collect(id, 1);
			answer(fav);
		}

		FavListActivity fav = Robolectric.buildActivity(FavListActivity.class).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) fav.findViewById(R.id.goodsListView);
		FavGoodsList goods = fav.favGoodsList;
		waitUntil(() -> goods.mDataList.size() == 6); // 5 rows of two, then the bottom row
		assertEquals(1, goods.page);
		assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());

		// the user scrolls to the end of the list and stops there
		ListView lv = pull.getRefreshableView();
		int total = lv.getAdapter().getCount();
		pull.onScroll(lv, 0, total, total);
		pull.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(2, goods.page);
		waitUntil(() -> pull.getMode() == PullToRefreshBase.Mode.PULL_FROM_START);
		// page 2 came back empty: the list ends with the finished row
		ListAdapter rows = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		TextView end = (TextView) rows.getView(rows.getCount() - 1, null, lv).findViewById(R.id.item_list_bottom_text);
		assertEquals("萌萌哒，已经不能再往下看了哦！", end.getText().toString());
		assertEquals(View.VISIBLE, end.getVisibility());
	}
}
