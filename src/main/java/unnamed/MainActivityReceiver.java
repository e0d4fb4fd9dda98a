/*
 * Updates the main screen's cart and "my" badges and handles push binding in response to app
 * broadcasts. Each action string selects one branch, and an action that matches none is ignored.
 * Push binding and unbinding go to the server through Api, while push start and stop go through
 * MainActivity's static helpers.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.MainActivity;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.db.DBCart;

/**
 * 主界面广播接收
 */
public final class MainActivityReceiver extends BroadcastReceiver {

    final MainActivity activity;

    public MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.selmerix.cart.go")) {

            // Going to the cart hides the cart badge after setCart runs.
            activity.setCart();

            MainActivity.getCartBadge(activity).setVisibility(View.GONE);

        } else if (intent.getAction().equals("com.selmerix.goods.add")) {

            // The cart is re-read from the database, and the badge shows the item count, e.g. 3
            // stored items show "3". With an empty cart, the badge keeps its current visibility.
            DBCart cart = new DBCart(activity.getBaseContext());
            activity.cartTypes = cart.getItems();

            if (activity.cartTypes.size() != 0) {
                MainActivity.getCartBadge(activity).setText(String.valueOf(activity.cartTypes.size()));
                MainActivity.getCartBadge(activity).setVisibility(View.VISIBLE);
            }

        } else if (intent.getAction().equals("com.selmerix.my.msg")) {
            MainActivity.getMyBadge(activity).setVisibility(View.VISIBLE);
        } else if (intent.getAction().equals("com.selmerix.cart.clear")) {
            MainActivity.getCartBadge(activity).setVisibility(View.GONE);
        } else if (intent.getAction().equals("com.selmerix.my.go")) {
            MainActivity.getMyBadge(activity).setVisibility(View.GONE);
        } else if (intent.getAction().equals("com.selmerix.push.binded")) {
            // 账号绑定
            if (MainActivity.getApp(activity).isLogged()) {
                // Push ids are sent only for a logged-in user, through an Api built with a null
                // callback.
                String uid = intent.getStringExtra("intent.extra.push.userid");
                String channel = intent.getStringExtra("intent.extra.push.channelid");

                Api api = new Api(null, MainActivity.getApp(activity));
                api.bind_push(uid, channel);
            }
        } else if (intent.getAction().equals("com.selmerix.push.bind")) {
            // 重新开启推送服务
            MainActivity.restartPush(activity);
        } else if (intent.getAction().equals("com.selmerix.push.unbind")) {
            // 停止推送服务
            MainActivity.stopPush(activity);
            // Push is stopped locally first; then the token from the broadcast goes to unbind_push
            // through an Api built with no arguments.
            String tokens = intent.getStringExtra("intent.extra.push.token");
            Api api = new Api();
            api.unbind_push(tokens);
        }
    }

}
