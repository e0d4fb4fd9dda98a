/*
 * Closes the change-password screen on click without submitting anything that was entered.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.PSWEditActivity;

public final class PSWEditFinishListener implements View.OnClickListener {
	final PSWEditActivity activity;

	public PSWEditFinishListener(PSWEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 顶部菜单 - 返回
		activity.finish();
	}
}
