/*
 * Parses the default-address JSON reply onto the submit screen and writes province, city, area,
 * street, name and phone into the pay-method text view. It then requests an order check for the
 * valid cart items at that address. On failure it shows the error followed by a prompt to reselect
 * the delivery address, and makes the empty container visible.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.type.AddressDefault;
import com.zalritor.api.CallBack;

public final class AddressDefaultCallBack extends CallBack {

	public AddressDefaultCallBack(final SubmitActivity element) {
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onSuccess(String t) {
		Gson gson = new Gson();
		try {
			activity.addressDefault = gson.fromJson(t, AddressDefault.class);
			activity.address = activity.addressDefault.message;
			SubmitActivity.getPayMethodView(activity).setText(
					activity.address.province + activity.address.city
							+ activity.address.area + "\n"
							+ activity.address.address + "\n"
							+ activity.address.name + " " + activity.address.tel);
			// The check runs only after parsing succeeds, because it needs address.id; any
			// exception thrown above skips it.
			new Api(activity.loadCallBack, activity.mApp)
					.order_check(activity.validCartItems, activity.address.id);
		} catch (Exception e) {
			// malformed responses are ignored
		}
	}

	@Override
	public final void onFailure(String t) {
		super.onFailure(t);
		SubmitActivity.getEmptyTextView(activity).setText(
				t + ",请重新选择送货地址");
		SubmitActivity.getEmptyContainer(activity).setVisibility(View.VISIBLE);
	}
}
