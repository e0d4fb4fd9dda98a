/*
 * Finishes the record activity when its view is clicked. TurntableRecordHideListener only hides
 * the record layout, while this listener closes the whole screen.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableRecordActivity;

/**
 * 关闭该界面
 * @Description: TurntableRecordActivity类的Listener
 * @File: TurntableRecordCloseListener.java
 * @Package unnamed
 */
public final class TurntableRecordCloseListener implements android.view.View.OnClickListener {
	final TurntableRecordActivity activity;
	
	public TurntableRecordCloseListener(TurntableRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
