/*
 * Handles a server reply for OrderViewActivity's wxpay flow. The JSON body is parsed into
 * OrderAlipayResponse, the same type the other payment callbacks use, and a non-empty payinfo is
 * passed with 2 to wxpay.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.OrderViewActivity;
import com.selmerix.chuanmei.type.OrderAlipayResponse;
import com.zalritor.api.CallBack;

public final class OrderWxpayCallBack extends CallBack {
	final OrderViewActivity activity;

	public OrderWxpayCallBack(OrderViewActivity paramOrderViewActivity)
	{
		activity = paramOrderViewActivity;
	}

	@Override
	public final void onSuccess(String data)
	{
	    Gson gson = new Gson();
	    OrderAlipayResponse info = null;
	    try {
            info = gson.fromJson(data, OrderAlipayResponse.class);
	        if(!TextUtils.isEmpty(info.payinfo)){
	    	    activity.wxpay(info.payinfo,2);
	    	    // refreshFlag becomes 1 only after wxpay has been called; an empty payinfo or
	    	    // malformed JSON leaves it unchanged.
	    	    activity.refreshFlag=1;
	        }
        } catch (JsonSyntaxException e1) {
            e1.printStackTrace();
        }
	}
}
