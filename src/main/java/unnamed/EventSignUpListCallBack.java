/*
 * Fills an EventSignUpList from a JSON array of ApplyType parsed with ApplyTypeToken. It uses the
 * same actionType handling and mPerpage check as CouponsListCallBack, but records end-of-data in
 * bottomReached. A failure shows the returned text and ends loading.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.EventSignUpList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class EventSignUpListCallBack extends CallBack {
	final EventSignUpList list;

	public EventSignUpListCallBack(EventSignUpList eventsignuplistfragment) {
		super();		
		list = eventsignuplistfragment;
	}

	public final void onSuccess(String s) {
		Gson gson = new Gson();
		Type type = (new ApplyTypeToken(this)).getType();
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
			// An empty page shows the empty view only on page 1; later empty pages add nothing.
			if (arraylist.size() == 0) {
				if (list.page == 1) {
					list.showEmpty();
				}
				break;
			}
			list.DisShowEmpty();
			list.mDataList.addAll(arraylist);
			// Example: 3 records set bottomReached. With 12 records and mPerpage 12, this line is
			// skipped, and the check below turns paging on and keeps bottomReached false.
			if (arraylist.size() < 10 && arraylist.size() > 0)
				list.bottomReached = true;
			list.mDataList.add("bottom");

			break;
		default:
			break;
		}
		if (arraylist != null && arraylist.size() >= list.mPerpage) {
			list.setMorePage(true);
			list.bottomReached = false;
		} else {
			list.setMorePage(false);
		}
		// mActivity must be an FLActivity, or the cast below throws.
		list.setFinish();
		((FLActivity) list.mActivity).dismissLoadingLayout();
	}

	public final void onFailure(String s) {
		list.showMessage(s);
		  list.setFinish();
		  ((FLActivity) list.mActivity).dismissLoadingLayout();
	}
}
