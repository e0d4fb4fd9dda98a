/*
 * Closes the password recovery activity by calling finish when the view it is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.GetPSWActivity;

public final class GetPSWFinishListener implements View.OnClickListener {
	final GetPSWActivity activity;

	public GetPSWFinishListener(GetPSWActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
