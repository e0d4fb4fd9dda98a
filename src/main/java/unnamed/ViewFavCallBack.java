/*
 * Handles the reply to a favorite request for a ViewActivity: success stores the parsed
 * FavResponse and shows its message, failure shows the error message, and both paths re-enable
 * collectButton.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.FavResponse;
import com.zalritor.api.CallBack;

public final class ViewFavCallBack extends CallBack {
	final ViewActivity activity;
	public ViewFavCallBack(ViewActivity viewactivity) {
		super();
		activity = viewactivity;
	}

	public final void onSuccess(String json) {
		Gson gson = new Gson();
		try {
			FavResponse favresponse = (FavResponse) gson.fromJson(json, FavResponse.class);
			activity.favResponse = favresponse;
			activity.showMessage(activity.favResponse.message);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		// This runs after the catch, so the button is usable again after a malformed reply as
		// well.
		activity.collectButton.setEnabled(true);
	}

	public final void onFailure(String message) {
		super.onFailure(message);
		activity.showMessage(message);
		activity.collectButton.setEnabled(true);
	}
}
