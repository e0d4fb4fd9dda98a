/*
 * Click handler whose onClick is empty, so a click on a record-screen view that holds it causes no
 * action at all.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableRecordActivity;

/**
 * 空点击，不做处理
 * @Description: TurntableRecordActivity类的Listener
 * @File: TurntableRecordEmptyListener.java
 * @Package unnamed
 */
public final class TurntableRecordEmptyListener implements android.view.View.OnClickListener {
	final TurntableRecordActivity activity;
	
	public TurntableRecordEmptyListener(TurntableRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
	}
}
