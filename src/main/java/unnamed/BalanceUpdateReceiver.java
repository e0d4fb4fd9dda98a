/*
 * Receiver bound to the balance activity; on the balance-update action it requests user info again
 * through the activity's callback.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.BalanceActivity;

/**
 * 余额变更接收器：提现等操作后重新加载用户信息以刷新余额
 */
public final class BalanceUpdateReceiver extends BroadcastReceiver {

	final BalanceActivity activity;

	public BalanceUpdateReceiver(BalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.selmerix.point.update32")) {
			// A new Api is created for each broadcast, and the result goes to the activity's
			// userInfoCallBack.
			new Api(activity.userInfoCallBack, activity.mApp).get_userInfo();
		}
	}
}
