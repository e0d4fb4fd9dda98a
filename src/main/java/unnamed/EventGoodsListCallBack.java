/*
 * Turns a JSON array of GoodsListType into two-item rows for an EventGoodsList. onSuccess parses
 * with EventGoodsListTypeToken, rebuilds or extends mDataList according to list.actionType, then
 * sets paging from the item count. A failure only ends loading, with no message shown.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.EventGoodsList;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class EventGoodsListCallBack extends CallBack {
	final EventGoodsList list;

	public EventGoodsListCallBack(EventGoodsList eventgoodslistfragment) {
		super();
		list = eventgoodslistfragment;
	}

	public final void onSuccess(String s) {
		Gson gson = new Gson();
		Type type = (new EventGoodsListTypeToken(this)).getType();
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
			// The "title" marker is added even when parsing yields null; contains() keeps later
			// pages from adding a second copy.
			if(!list.mDataList.contains("title"))
				list.mDataList.add("title");
			if (arraylist == null) {
				break;
			}

			// rows of two goods; a last odd item gets a row of its own
			for (int i = 0; i < arraylist.size(); i+=2) {	
				// Example with 5 items: the rows are [0,2), [2,4), then [4,5), after which the
				// loop stops. Each row is a subList view backed by arraylist.
				if((i+2)<= arraylist.size())				
				list.mDataList.add(arraylist.subList(i, i+2));
				else if((i+1)<= arraylist.size()) {
					list.mDataList.add(arraylist.subList( i, i+1));
					break;
				}
				}			
				
			// There is no empty-page handling here: an empty array adds no rows but still appends
			// "bottom".
			if (arraylist.size() < 10 && arraylist.size() > 0)
				list.isEnd = true;
			list.mDataList.add("bottom");

			break;
		default:
			break;
		}
		// mPerpage is compared with the item count, not with the number of two-item rows added.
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
		  list.setFinish();
		  ((FLActivity) list.mActivity).dismissLoadingLayout();
	}
}
