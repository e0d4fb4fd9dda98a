package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.SubmitActivity;

/**
 * Reacts to broadcasts: an address selection reloads the default address; WeChat results set
 * payState.
 */
public final class OrderStatusReceiver extends BroadcastReceiver {

	public OrderStatusReceiver(final SubmitActivity element) {
		super();
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onReceive(Context context, Intent intent) {
		// getAction() returning null would throw here, so each broadcast needs an action.
		if (intent.getAction().equals("com.selmerix.select.address")) {
			new Api(activity.addressCallBack, activity.mApp).user_default();
		} else if (intent.getAction().equals("order.wechat.success")) {
			// payState is 2 after a WeChat success and 3 after a failure.
			activity.payState = 2;
		} else if (intent.getAction().equals("order.wechat.fail")) {
			activity.payState = 3;
		}
	}
}
