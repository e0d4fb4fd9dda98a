/*
 * Click handler that closes the payment screen by finishing its activity; it sends no request and
 * keeps no state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.OnlineActivity;

public final class OnlineBackListener implements View.OnClickListener {
    final OnlineActivity activity;

    public OnlineBackListener(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
