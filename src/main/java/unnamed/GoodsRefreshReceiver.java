package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.list.TabGoodsList;
import com.selmerix.chuanmei.tab.TabGoodsActivity;

/**
 * Reloads shop categories on kill, login or city-change broadcasts.
 */
public final class GoodsRefreshReceiver extends BroadcastReceiver {

	final TabGoodsActivity activity;

	public GoodsRefreshReceiver(final TabGoodsActivity tabGoodsActivity) {
		activity = tabGoodsActivity;
	}

	public final void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals("com.selmerix.shop.kill")) {
			// Only the category request is made here; GoodsCallBack rebuilds the list once
			// pendingSortId is set.
			activity.pendingSortId = intent.getIntExtra("shopkill_id", 0);
			new Api(activity.categoryCallBack, activity.mApp).shop_category_lists();
		} else {
			if (intent.getAction().equals("com.selmerix.user.login")
					|| intent.getAction().equals("com.selmerix.city.update")) {
				new Api(activity.categoryCallBack, activity.mApp).shop_category_lists();
				// Login and city changes rebuild the list immediately in mode 0 without touching
				// pendingSortId.
				activity.goodsList = new TabGoodsList(
						TabGoodsActivity.getListView(activity),
						activity,
						0);
			}
		}
	}
}
