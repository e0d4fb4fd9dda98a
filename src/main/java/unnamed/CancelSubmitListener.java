/*
 * Click handler that only closes the cancel screen; it sends no request and leaves the selected
 * reason alone.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.CancelActivity;

public final class CancelSubmitListener implements View.OnClickListener {
    final CancelActivity activity;

    public CancelSubmitListener(CancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
