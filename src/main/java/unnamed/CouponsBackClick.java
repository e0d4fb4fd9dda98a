/*
 * Click handler that starts the coupon page's share flow by calling the activity's share() method.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.CouponsViewActivity;

public final class CouponsBackClick implements View.OnClickListener {

    final CouponsViewActivity activity;

    public CouponsBackClick(CouponsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // 分享到各种平台

        activity.share();

    }
}
