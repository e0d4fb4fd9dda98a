/*
 * Handles the server reply to a payment request from EventSubmitActivity. It parses the reply as
 * OrderAlipayResponse, then either completes sign-up when nothing is owed or passes payinfo to the
 * pay entry point chosen by alipaySelected.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.event.EventSubmitActivity;
import com.selmerix.chuanmei.type.OrderAlipayResponse;
import com.zalritor.api.CallBack;

public final class EventSubmitResponseCallback extends CallBack {
    final EventSubmitActivity activity;

    public EventSubmitResponseCallback(EventSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onSuccess(String message) {
        Gson gson = new Gson();
        try {
            OrderAlipayResponse response = gson.fromJson(message, OrderAlipayResponse.class);
            // need_pay 0 means no payment is required. The success broadcast is sent, the message
            // is shown and the screen finishes, and return skips the method switch.
            if (response.need_pay == 0) {
                activity.sendBroadcast("event.signup.success");
                activity.showMessage(response.message);
                activity.finish();
                return;
            }

            // The method comes from the current button code, not from the reply, so it must not
            // change between the request and this callback. Null or empty payinfo skips the call
            // silently. Only the WeChat branch sets payStatus to 1, which WechatPayResultReceiver
            // later moves to 2 or 3.
            switch (activity.alipaySelected) {
                case 1: // 支付宝
                    if (!TextUtils.isEmpty(response.payinfo)) {
                        activity.pay(response.payinfo, 3);
                    }
                    break;
                case 2: // 微信支付
                    if (!TextUtils.isEmpty(response.payinfo)) {
                        activity.wxpay(response.payinfo, 3);
                        activity.payStatus = 1; // 微信支付中...
                    }
                    break;
                case 3: // 银联支付
                    if (!TextUtils.isEmpty(response.payinfo)) {
                        activity.uppay(response.payinfo, 3);
                    }
                    break;

                default:
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(String message) {
        // Base CallBack handling runs first, then the failure text is shown.
        super.onFailure(message);
        activity.showMessage(message);
    }
}
