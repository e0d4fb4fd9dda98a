/*
 * Callback that parses a payment reply and, when payinfo is non-empty, hands it to the activity's
 * pay method with the value 2.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.OnlineActivity;
import com.selmerix.chuanmei.type.OrderAlipayResponse;
import com.zalritor.api.CallBack;

public final class PayCallBack extends CallBack {
    final OnlineActivity activity;

    public PayCallBack(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            OrderAlipayResponse alipayResponse = gson.fromJson(json, OrderAlipayResponse.class);
            if (!TextUtils.isEmpty(alipayResponse.payinfo)) {
                String payinfo = alipayResponse.payinfo;
                activity.pay(payinfo,2);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

}
