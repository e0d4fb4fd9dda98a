/*
 * Closes the virtual-award entry screen by finishing its activity on click. This listener does not
 * submit or keep anything typed there.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.home.TurntableAwardVirtualActivity;

/**
 * 关闭填写领奖信息界面
 * @Description: TurntableAwardVirtualActivity类的Listener
 * @File: TurntableAwardVirtualCloseListener.java
 * @Package unnamed
 */
public final class TurntableAwardVirtualCloseListener implements View.OnClickListener {
	final TurntableAwardVirtualActivity activity;
	
	public TurntableAwardVirtualCloseListener(TurntableAwardVirtualActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
