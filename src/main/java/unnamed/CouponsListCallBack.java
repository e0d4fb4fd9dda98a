/*
 * Turns a JSON page of coupons into entries of a CouponsList. onSuccess parses the page with
 * CouponsListTypeToken, changes mDataList according to list.actionType, then sets paging from the
 * page size. Both callbacks end with setFinish and hide the loading layout, which requires
 * mActivity to be an FLActivity.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.CouponsList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CouponsListCallBack extends CallBack {
	final CouponsList list;

	public CouponsListCallBack(CouponsList mycouponfragment) {
		super();
		list = mycouponfragment;
	}

	public final void onSuccess(String s) {
		Gson gson = new Gson();
		Type type = (new CouponsListTypeToken(this)).getType();
		ArrayList arraylist = null;
		try {
			// A body that Gson parses to null leaves arraylist null; only
			// JsonSyntaxException is caught here.
			arraylist = (ArrayList) gson.fromJson(s, type);
		} catch (JsonSyntaxException jsonsyntaxexception) {
			jsonsyntaxexception.printStackTrace();
		}
		// Any actionType other than 1, 2 or 3 leaves the list unchanged, but the paging check
		// below still runs.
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
			// An empty page shows the empty view only on page 1; an empty later page just adds
			// nothing.
			if (arraylist.size() == 0) {
				if (list.page == 1) {
					list.showEmpty();
				}
				break;
			}
			list.DisShowEmpty();
			list.mDataList.addAll(arraylist);
			// Example: a reload returning 4 coupons yields those 4 items followed by a "bottom"
			// marker, with isEnd set to true.
			if (arraylist.size() < 10 && arraylist.size() > 0)
				list.isEnd = true;
			list.mDataList.add("bottom");

			break;
		default:
			break;
		}
		// This runs after the switch, so a full page (size at least mPerpage) clears any isEnd set
		// above. A null or short page turns paging off.
		if (arraylist != null && arraylist.size() >= list.mPerpage) {
			list.setMorePage(true);
			list.isEnd = false;
		} else {
			list.setMorePage(false);
		}
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}

	public final void onFailure(String s) {
		list.showMessage(s);
		list.setFinish();
		  ((FLActivity) list.mActivity).dismissLoadingLayout();
	}
}
