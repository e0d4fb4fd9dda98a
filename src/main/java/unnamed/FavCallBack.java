/*
 * Handles the result of the collect request for the goods view. On success it parses a
 * FavResponse, stores it on the activity and shows its message; on failure it shows the failure
 * text.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.type.FavResponse;
import com.zalritor.api.CallBack;

public final class FavCallBack extends CallBack {
	public FavCallBack(GoodsView2Activity activity) {
		super();
		this.activity = activity;

	}

	public final void onSuccess(String paramString) {
		Gson localGson = new Gson();
		try {
			activity.favResponse = localGson.fromJson(paramString, FavResponse.class);
			this.activity.showMessage(this.activity.favResponse.message);

		} catch (JsonSyntaxException localJsonSyntaxException) {
			localJsonSyntaxException.printStackTrace();
		}
		// This runs outside the try, so the next-image button is re-enabled even when the JSON
		// does not parse.
		GoodsView2Activity.getNextImageButton(this.activity).setEnabled(true);
	}

	public final void onFailure(String paramString) {
		super.onFailure(paramString);
		this.activity.showMessage(paramString);
		// Re-enabling here as well means the button is released on both outcomes of the request.
		GoodsView2Activity.getNextImageButton(this.activity).setEnabled(true);
	}

	final GoodsView2Activity activity;
}
