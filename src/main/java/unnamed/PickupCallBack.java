/*
 * Callback for the pickup info request: on success it stores the parsed Pickup on the activity,
 * loads its QR code image into the status icon and fills the code and info texts, then reveals the
 * content. On failure it shows the message and a retry panel whose button re-sends the request.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.order.MentioningActivity;
import com.selmerix.chuanmei.type.Pickup;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.zalritor.api.CallBack;

public final class PickupCallBack extends CallBack{
    final MentioningActivity activity;

    public PickupCallBack(MentioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            // The parsed object is kept on the activity because AddressClickListener later reads
            // its pick_up_code.
            activity.pickup=gson.fromJson(json, Pickup.class);
            AsyncImageUtils.setImagePicasso(activity.mContext, MentioningActivity.getStatusIcon(activity), activity.pickup.qrcode, R.drawable.ic_photo_default);
            MentioningActivity.getNameText(activity).setText(activity.pickup.pick_up_code);
            MentioningActivity.getPhoneText(activity).setText(activity.pickup.pick_up_info);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // These three steps run even after a parse error, so the loading layout is dismissed and
        // the content shown on every success reply.
        MentioningActivity.getAddressButton(activity).setVisibility(View.VISIBLE);
        activity.dismissLoadingLayout();
        MentioningActivity.getContentScroll(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(String message) {
        activity.showMessage(message);
        // The retry listener gets this callback, from which it reaches the activity and order id.
        activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new MentioningRetryClickListener(this));
    }

}
