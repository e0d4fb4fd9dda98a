/*
 * Broadcast receiver holding a reference to a KillListActivity; its onReceive has an empty body,
 * so any broadcast it is given has no effect.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.shop.KillListActivity;

/**
 * KillList所需要的广播接收者
 */
public final class KillListReceiver extends BroadcastReceiver {
	final KillListActivity activity;
	public KillListReceiver(KillListActivity killactivity) {
		super();
		activity = killactivity;
	}
	public final void onReceive(Context context, Intent intent) {
	}

}
