/*
 * Click handler that closes the logistics screen by finishing its activity; it sends no request
 * and keeps no state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.LogisticsActivity;

public final class LogisticsBackListener implements View.OnClickListener {
    final LogisticsActivity activity;

    public LogisticsBackListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
