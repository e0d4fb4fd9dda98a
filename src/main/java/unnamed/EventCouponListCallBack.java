/*
 * Fills an EventCouponList from a JSON array of HotRecommendType parsed with
 * HotRecommendTypeToken, handling list.actionType as the other list callbacks do. Unlike
 * CouponsListCallBack, it never hides the empty view and never calls setMorePage, so paging stays
 * as it was.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.EventCouponList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class EventCouponListCallBack extends CallBack {
	final EventCouponList list;

	public EventCouponListCallBack(EventCouponList eventcouponlistfragment) {
		super();
		list = eventcouponlistfragment;
	}

	public final void onSuccess(String s) {
		Gson gson = new Gson();
		Type type = (new HotRecommendTypeToken(this)).getType();
		ArrayList arraylist = null;
		try {
			arraylist = (ArrayList) gson.fromJson(s, type);
		} catch (JsonSyntaxException jsonsyntaxexception) {
			jsonsyntaxexception.printStackTrace();
		}
		switch (list.actionType) {
		case 1:
		case 2:
			// reload: clear, then append like a next page
			list.mLVIsList.clear();
			list.mDataList.clear();
		case 3:
			if (arraylist == null) {
				break;
			}
			// On an empty page, the empty view appears only on page 1, and nothing is appended.
			if (arraylist.size() == 0) {
				if (list.page == 1) {
					list.showEmpty();
				}
				break;
			}
			list.mDataList.addAll(arraylist);
			// isEnd is set for 1 to 9 items and is never cleared in this class; a page of 10 or
			// more leaves it as it was.
			if (arraylist.size() < 10 && arraylist.size() > 0)
				list.isEnd = true;
			// The "bottom" string is appended after the real items as a trailing marker entry.
			list.mDataList.add("bottom");

			break;
		default:
			break;
		}		
		// This runs for every actionType, including values the switch skips.
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}

	/**
	 * A failure ends the list's loading and hides the loading layout; no message is shown.
	 */
	public final void onFailure(String s) {		
		  list.setFinish();
		  ((FLActivity) list.mActivity).dismissLoadingLayout();
	}
}
