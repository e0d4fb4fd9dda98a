/*
 * Checks the favourite goods list's paging through FavListActivity and the stub server. The test
 * signs up and favourites all ten seeded goods, which makes exactly one full page. It then checks
 * that the full first page leaves the pull mode at BOTH, so more can load from the end. Scrolling
 * to the end and stopping asks for page 2, which comes back empty, switches the mode to
 * PULL_FROM_START and shows the bottom row's end text.
 */
package com.selmerix.chuanmei;

import static org.junit.Assert.assertEquals;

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
import com.selmerix.chuanmei.list.FavGoodsList;
import com.selmerix.chuanmei.user.FavListActivity;

/** MSPullListView's paging rule, through the favourite goods list: "more" while a page comes back full. */
public class PagingTest extends AppTestCase {

	@Test
	public void fullPageTurnsMoreOnAndShortPageTurnsItOff() {
		signUp();
		for (int id = 1; id <= 10; id++) { // every seeded goods: exactly one page of 10
			int goodsId = id;
			// goodsId is copied from the loop counter because the lambda can capture only an
			// effectively final variable.
			ok(api -> api.shop_collect(goodsId, 1));
		}

		FavListActivity fav = Robolectric.buildActivity(FavListActivity.class).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) fav.findViewById(R.id.goodsListView);
		FavGoodsList goods = fav.favGoodsList;
		waitUntil(() -> goods.mDataList.size() == 6); // 5 rows of two, then the bottom row
		assertEquals(1, goods.page);
		// BOTH lets the list load more from its end after a full page.
		assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());

		// the user scrolls to the end of the list and stops there
		ListView lv = pull.getRefreshableView();
		int total = lv.getAdapter().getCount();
		// Reports the last item as visible, and the idle state that follows is what triggers the
		// next page, so page increments at once.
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
