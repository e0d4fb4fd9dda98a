/*
 * Receiver bound to the goods promotion activity; on the login action it reloads goods info for
 * the stored goods id through infoCallBack.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.goods.GoodsPromotionActivity;

public final class GoodsPromotionLoginReceiver extends BroadcastReceiver {

    final GoodsPromotionActivity activity;

    public GoodsPromotionLoginReceiver(GoodsPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // After login the goods are reloaded so flag reflects this user. 0 means the page came
        // from a url and there is nothing to reload.
        if (intent.getAction().equals("com.selmerix.user.login")) {

            // 重新加载商品信息
            if (activity.goodsId != 0) {
                // A new Api is created for each login broadcast, and its result goes to the
                // activity's infoCallBack.
                Api api = new Api(activity.infoCallBack, activity.mApp);
                api.shop_info(activity.goodsId);
            }

        }

    }
}
