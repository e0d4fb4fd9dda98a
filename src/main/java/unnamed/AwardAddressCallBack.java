/*
 * Handles the default-address reply for a TurntableAwardActivity. The JSON is parsed into
 * addressDefault; with flag 1 it either opens the address list, when awaitingAddressList was set
 * by the default-address click, or shows the returned address and stores its id, and with flag 2
 * it opens the address editor. The submit button, which that click disables, is enabled again
 * after a handled success and after a failure.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.selmerix.chuanmei.home.TurntableAwardActivity;
import com.selmerix.chuanmei.type.AddressDefault;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.selmerix.chuanmei.user.AddressListActivity;
import com.zalritor.api.CallBack;

public final class AwardAddressCallBack extends CallBack {
    final TurntableAwardActivity activity;

    public AwardAddressCallBack(TurntableAwardActivity turntableawardactivity) {
        super();
        activity = turntableawardactivity;
    }

    public final void onSuccess(String message) {
        Gson gson = new Gson();
        try {
            activity.addressDefault = gson.fromJson(message, AddressDefault.class);
            if (activity.addressDefault.flag == 1) {
                // awaitingAddressList is cleared once the list is opened, so a later reply, such
                // as one started by the address broadcast, shows the address instead.
                if (activity.awaitingAddressList) {
                    Intent intent = new Intent(activity.mContext, AddressListActivity.class);
                    intent.putExtra("address_type", 3);
                    activity.startActivity(intent);
                    activity.awaitingAddressList = false;
                } else {
                    activity.selectedAddress = activity.addressDefault.message;
                    activity.addressId = activity.selectedAddress.id;
                    // The text has three lines: province, city and area run together; then the
                    // street address; then name and phone separated by a space.
                    TurntableAwardActivity.getPickupAddressText(activity).setText(activity.selectedAddress.province + activity.selectedAddress.city + activity.selectedAddress.area + "\n" + activity.selectedAddress.address + "\n" + activity.selectedAddress.name + " " + activity.selectedAddress.tel);
                    TurntableAwardActivity.getAddressInfoLayout(activity).setVisibility(View.VISIBLE);
                }
            } else if (activity.addressDefault.flag == 2) {
                Intent intent = new Intent(activity.mContext, AddressEditActivity.class);
                intent.putExtra("type", 4);
                activity.startActivity(intent);
            }
            // This sits inside the try, so if parsing or any step above throws, the catch skips it
            // and the button keeps its state.
            TurntableAwardActivity.getSubmitButton(activity).setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onFailure(String message) {
        super.onFailure(message);

        TurntableAwardActivity.getSubmitButton(activity).setEnabled(true);
    }
}
