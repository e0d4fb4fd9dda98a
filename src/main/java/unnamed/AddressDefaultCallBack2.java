/*
 * Handles the default-address reply for the order submit screen. On success it parses the JSON
 * into the activity's defaultAddress, copies its message into address, shows province, city, area,
 * street, name and phone in one text view, and then starts an order check with the valid cart
 * items and that address id. On failure it shows the message and a prompt to choose the delivery
 * address again.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.type.AddressDefault;
import com.zalritor.api.CallBack;

public final class AddressDefaultCallBack2 extends CallBack {
	final Submit_3Activity activity;

	public AddressDefaultCallBack2(Submit_3Activity mSubmit_3Activity) {
		this.activity = mSubmit_3Activity;
	}

	@Override
	public final void onSuccess(String json) {
		Gson gson = new Gson();
		try {

			// An exception anywhere in this block ends it before order_check runs, so no order
			// check starts for a reply without a usable message.
			activity.defaultAddress = gson.fromJson(json,
					AddressDefault.class);
			activity.address = activity.defaultAddress.message;
			Submit_3Activity.getCouponText(activity).setText(
					activity.address.province + activity.address.city
							+ activity.address.area + "\n"
							+ activity.address.address + "\n"
							+ activity.address.name + " "
							+ activity.address.tel);
			new Api(activity.orderCheckCallBack, activity.mApp)
					.order_check(activity.validCartItems,
							activity.address.id);
		} catch (Exception e) {
		}

	}

	@Override
	public final void onFailure(String message) {
		super.onFailure(message);
		Submit_3Activity.getResultText(activity).setText(
				message + "," + "请重新选择送货地址");
		// The result layout becomes visible here, and AddressRetryClickListener hides it again.
		Submit_3Activity.getResultLayout(activity).setVisibility(View.VISIBLE);

	}
}
