/*
 * onSuccess stores the parsed HomeBanner list in the activity's banners field and then hands that
 * same list to the new OtherList; onFailure shows the message without calling the base CallBack's
 * onFailure.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.OtherList;
import com.selmerix.chuanmei.other.OtherListActivity;
import com.zalritor.api.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Parses the banner list and builds an OtherList for the activity's current cityId and type.
 */
public final class OtherListCallBack extends CallBack {
	final OtherListActivity activity;
	public OtherListCallBack(OtherListActivity otherlistactivity) {
		super();
		activity = otherlistactivity;
	}
	public final void onSuccess(String json) {
		Gson gson = new Gson();
		// OtherListTypeToken supplies ArrayList<HomeBanner>, so Gson builds banner objects rather
		// than generic maps.
		Type type = (new OtherListTypeToken(this)).getType();
		try {
			ArrayList banners = (ArrayList) gson.fromJson(json, type);
			activity.banners = banners;
			activity.otherList = new OtherList(OtherListActivity.getListView(activity), activity, activity.cityId, activity.type,
					activity.banners);

		} catch (JsonSyntaxException e) {
			// Malformed JSON leaves banners and otherList as they were.
			e.printStackTrace();
		}
	}

	public final void onFailure(String message) {
		activity.showMessage(message);
	}
}
