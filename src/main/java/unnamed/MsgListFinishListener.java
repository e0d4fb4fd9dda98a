/*
 * Closes the message list activity by calling finish when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.MsgLIstActivity;

public final class MsgListFinishListener implements View.OnClickListener {
	final MsgLIstActivity activity;

	public MsgListFinishListener(MsgLIstActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
