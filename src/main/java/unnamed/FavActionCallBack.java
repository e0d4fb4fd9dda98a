/*
 * Parses a favorites action reply into favResponse, shows its message and reloads only the list of
 * the tab named by favType: 1 goods, 2 events, 3 shops.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.FavResponse;
import com.selmerix.chuanmei.user.FavListActivity;
import com.zalritor.api.CallBack;

/**
 * 收藏操作回调，成功后刷新当前列表
 */
public final class FavActionCallBack extends CallBack {

	final FavListActivity activity;

	public FavActionCallBack(FavListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String content) {
		Gson gson = new Gson();
		try {
			activity.favResponse = gson.fromJson(content, FavResponse.class);
			activity.showMessage(activity.favResponse.message);
			// Each list is created by its tab listener, so it may still be null here; the null
			// checks skip lists never created.
			if (activity.favType == 1) {
				// 刷新
				if (activity.favGoodsList != null) {
					activity.favGoodsList.refreshStart(); // 刷新
				}
			} else if (activity.favType == 2) {
				if (activity.favEventList != null) {
					activity.favEventList.refreshStart(); // 刷新
				}
			} else if (activity.favType == 3) {
				if (activity.favShopList != null) {
					activity.favShopList.refreshStart(); // 刷新
				}
			}
		} catch (JsonSyntaxException e) {
			// On a malformed reply no message is shown and no list reloads.
			e.printStackTrace();
		}
	}

	@Override
	public final void onFailure(String msg) {
		super.onFailure(msg);
		activity.showMessage(msg);
	}
}
