/*
 * Callback that parses a payment reply and hands its payinfo string to the activity's wxpay method
 * with the value 2, then sets payState to 1.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.OnlineActivity;
import com.selmerix.chuanmei.type.OrderAlipayResponse;
import com.zalritor.api.CallBack;

public final class CancelOnlineCallBack extends CallBack {
    final OnlineActivity activity;

    public CancelOnlineCallBack(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            OrderAlipayResponse alipayResponse = gson.fromJson(json, OrderAlipayResponse.class);
            // An empty or missing payinfo ends the handler without starting payment or changing
            // payState.
            if (TextUtils.isEmpty(alipayResponse.payinfo)) {
                return;
            }
            String payinfo = alipayResponse.payinfo;
            activity.wxpay(payinfo,2);
            // Set only after wxpay returns; PayResultReceiver later moves payState to 2 or 3.
            activity.payState = 1;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

}
