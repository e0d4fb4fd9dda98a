/*
 * Broadcast receiver for the goods page. When the login action arrives, it asks the Api for this
 * page's goods again, using the page's goodsId and the activity's own result callback. Any other
 * action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.goods.GoodsView2Activity;

public final class LoginReceiver extends BroadcastReceiver {

    final GoodsView2Activity activity;

    public LoginReceiver(GoodsView2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // After login the goods are reloaded so the page reflects this user.
        if (intent.getAction().equals("com.selmerix.user.login")) {

            // 重新加载商品信息
            Api api = new Api(activity.shopInfoCallBack, activity.mApp);
            // The reply is handled by the activity's shopInfoCallBack, not here. This receiver
            // only triggers the request.
            api.shop_info(activity.goodsId);

        }

    }
}
