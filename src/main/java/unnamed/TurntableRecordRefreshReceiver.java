/*
 * Broadcast receiver on the turntable record screen. It reacts only to the award-refresh action,
 * by calling refresh on the activity's recordList. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.home.TurntableRecordActivity;

/**
 * 刷新接收器：领奖成功后重新加载中奖记录
 */
public final class TurntableRecordRefreshReceiver extends BroadcastReceiver {

	final TurntableRecordActivity activity;

	public TurntableRecordRefreshReceiver(TurntableRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Sent by the award screens after a claim; the record list reloads from the first page.
		if (intent.getAction().equals("com.selmerix.award.refresh")) {
			// recordList must already exist when the broadcast arrives, since it is dereferenced
			// without a check.
			activity.recordList.refresh();
		}
	}
}
