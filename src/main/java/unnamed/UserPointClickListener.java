/*
 * On click, saves index in the activity's pointCount and then calls userPoint with the suborders
 * and the same index. pointCount is therefore already updated when userPoint runs.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

public final class UserPointClickListener implements View.OnClickListener {
	private final int index;
	final Submit_3Activity activity;

	
	public UserPointClickListener(Submit_3Activity mSubmit_3Activity, int index) {
		this.activity = mSubmit_3Activity;
		this.index = index;
		
	}


	@Override
	public final void onClick(View v) {
		activity.pointCount = index;
		activity.userPoint(activity.suborders, index);
		
	}

}
