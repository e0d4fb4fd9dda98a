/*
 * Receiver bound to the coupon view activity that reloads coupon info on the login action. The
 * reload uses the activity's couponId and reports to its couponCallBack.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.other.CouponsViewActivity;

public final class CouponLoginReceiver extends BroadcastReceiver {

    final CouponsViewActivity activity;

    public CouponLoginReceiver(CouponsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // After login the coupon is reloaded so status reflects this user.
        if (intent.getAction().equals("com.selmerix.user.login")) {

            // 重新加载代金券信息
            Api api = new Api(activity.couponCallBack, activity.mApp);
            // The id already held by the activity is reused, so the same coupon is requested for
            // the new user.
            api.getCouponInfo(activity.couponId);

        }

    }
}
