/*
 * Reacts to two broadcasts for a TurntableAwardActivity. One asks the server for the default
 * address again, with the reply going to addressCallBack; the other takes an address out of the
 * intent and shows it at once, in the same three-line form the callback uses.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.home.TurntableAwardActivity;
import com.selmerix.chuanmei.type.AddressType;

public final class AwardAddressReceiver extends BroadcastReceiver {
    final TurntableAwardActivity activity;

    public AwardAddressReceiver(TurntableAwardActivity turntableawardactivity) {
        super();
        activity = turntableawardactivity;
    }

    public final void onReceive(Context context, Intent intent) {
        // "com.selmerix.select.address.award" reloads the default address from the server.
        if (intent.getAction().equals("com.selmerix.select.address.award")) {
            // awaitingAddressList is not touched here, so its current value decides whether the
            // reply opens the list or shows the address.
            new Api(activity.addressCallBack, activity.mApp).user_default();
        }else if(intent.getAction().equals("com.selmerix.award.refresh2")){
            // "com.selmerix.award.refresh2" carries the chosen AddressType as the "address" parcelable
            // extra. It is shown right away without a request.
            activity.selectedAddress = (AddressType) intent.getParcelableExtra("address");
            // addressId is kept in step with selectedAddress, just as the callback does after a
            // reply.
            activity.addressId = activity.selectedAddress.id;
            TurntableAwardActivity.getPickupAddressText(activity).setText(activity.selectedAddress.province + activity.selectedAddress.city + activity.selectedAddress.area + "\n" + activity.selectedAddress.address + "\n" + activity.selectedAddress.name + " " + activity.selectedAddress.tel);
            TurntableAwardActivity.getAddressInfoLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}
