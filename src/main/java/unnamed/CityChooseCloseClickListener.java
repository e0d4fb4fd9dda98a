/*
 * Closes the city chooser by finishing the activity it was built with when its view is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.CityChooseActivity;

public final class CityChooseCloseClickListener implements View.OnClickListener {
    final CityChooseActivity activity;

    public CityChooseCloseClickListener(CityChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
