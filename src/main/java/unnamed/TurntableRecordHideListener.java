/*
 * Hides the record layout on click by setting it to View.GONE, which also frees its space in the
 * layout. The activity itself stays open.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableRecordActivity;

/**
 * 隐藏视图
 * @Description: TurntableRecordActivity类的Listener
 * @File: TurntableRecordHideListener.java
 * @Package unnamed
 */
public final class TurntableRecordHideListener implements android.view.View.OnClickListener {
	final TurntableRecordActivity activity;
	
	public TurntableRecordHideListener(TurntableRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		TurntableRecordActivity.getRecordLayout(activity).setVisibility(View.GONE);
	}
}
