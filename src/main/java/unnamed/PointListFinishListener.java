/*
 * Closes the points list activity by calling finish when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.PointListActivity;

public final class PointListFinishListener implements View.OnClickListener {
	final PointListActivity activity;

	public PointListFinishListener(PointListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
