/*
 * Closes the coupon page: a click only finishes the activity, with no share or other work.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.CouponsViewActivity;

public final class CouponsShareClick implements View.OnClickListener {

    final CouponsViewActivity activity;

    public CouponsShareClick(CouponsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
