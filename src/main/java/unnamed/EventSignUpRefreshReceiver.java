/*
 * Reloads the sign-up list when an "event.signup.success" or an "order.wechat.success" broadcast
 * arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.user.EventSignUpActivity;

/**
 * 刷新接收器（可能是刷新，可能是购买成功跳转）
 */
public final class EventSignUpRefreshReceiver extends BroadcastReceiver {

	final EventSignUpActivity activity;

	public EventSignUpRefreshReceiver(EventSignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Both actions lead to the same refreshStart call; any other action is ignored.
		if (intent.getAction().equals("event.signup.success")) {
			activity.signUpList.refreshStart();
		} else if (intent.getAction().equals("order.wechat.success")) {
			activity.signUpList.refreshStart();
		}
	}
}
