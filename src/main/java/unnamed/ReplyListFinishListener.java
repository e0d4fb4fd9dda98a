/*
 * Closes the reply list activity by calling finish when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.ReplyListAcivity;

public final class ReplyListFinishListener implements View.OnClickListener {
	final ReplyListAcivity activity;

	public ReplyListFinishListener(ReplyListAcivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
