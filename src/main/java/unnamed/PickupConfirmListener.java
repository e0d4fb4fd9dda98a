/*
 * Click handler that closes the pickup screen by finishing its activity; it sends no request and
 * keeps no state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.MentioningActivity;

public final class PickupConfirmListener implements View.OnClickListener {
    final MentioningActivity activity;

    public PickupConfirmListener(MentioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
