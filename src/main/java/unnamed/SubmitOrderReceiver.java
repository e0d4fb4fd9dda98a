/*
 * Broadcast receiver for the order submit screen that acts on the intent action. An address
 * selection reloads the default address through addressCallBack. A WeChat success sets resultState
 * to 2 and a failure sets it to 3. COUPON replaces the suborders with the list in the data extra
 * and redraws them. Other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.Submit_3Activity;

import java.util.ArrayList;

public final class SubmitOrderReceiver extends BroadcastReceiver {
	final Submit_3Activity activity;

	public SubmitOrderReceiver(Submit_3Activity mSubmit_3Activity) {
		this.activity = mSubmit_3Activity;

	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.selmerix.select.address")) {
			new Api(activity.addressCallBack, activity.mApp).user_default();
		} else if (intent.getAction().equals("order.wechat.success")) {
			activity.resultState = 2;
		} else if (intent.getAction().equals("order.wechat.fail")) {
			activity.resultState = 3;
		}else if (intent.getAction().equals("COUPON")) {
			// The extra is cast to a raw ArrayList, so the sender must put a serializable list of
			// suborders under data.
			activity.suborders = (ArrayList) intent
					.getSerializableExtra("data");
			Submit_3Activity.showSuborders(activity, activity.suborders);
		}
	}

}
