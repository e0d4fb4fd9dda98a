/*
 * Callback that parses a payment reply and passes its payinfo string to the activity's uppay
 * method with the value 2.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.OnlineActivity;
import com.selmerix.chuanmei.type.OrderAlipayResponse;
import com.zalritor.api.CallBack;

public final class OrderCallBack extends CallBack{
    final OnlineActivity activity;

    public OrderCallBack(OnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        Gson gson = new Gson();
        try {
            OrderAlipayResponse alipayResponse=gson.fromJson(json, OrderAlipayResponse.class);
            // An empty or missing payinfo returns without calling uppay; malformed JSON is only
            // logged.
            if (TextUtils.isEmpty(alipayResponse.payinfo)) {
                return;
            }
            String payinfo = alipayResponse.payinfo;
            activity.uppay(payinfo,2);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


}
