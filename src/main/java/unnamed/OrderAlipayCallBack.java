/*
 * Handles a server reply for OrderViewActivity. Gson parses the JSON body into
 * OrderAlipayResponse, and a non-empty payinfo string is passed with the constant 2 to the
 * activity's uppay.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.OrderViewActivity;
import com.selmerix.chuanmei.type.OrderAlipayResponse;
import com.zalritor.api.CallBack;

public final class OrderAlipayCallBack extends CallBack {
	final OrderViewActivity activity;

	public OrderAlipayCallBack(OrderViewActivity paramOrderViewActivity)
	{
		activity = paramOrderViewActivity;
	}

	@Override
	public final void onSuccess(String data)
	{
	    Gson gson = new Gson();
	    OrderAlipayResponse info = null;
	    try {
            // Only JsonSyntaxException is caught below, so a malformed body is printed to the
            // stack trace and no payment starts.
            info = gson.fromJson(data, OrderAlipayResponse.class);
	        // TextUtils.isEmpty treats both null and "" as empty, so a reply without payinfo does
	        // nothing.
	        if(!TextUtils.isEmpty(info.payinfo)){
	    	    activity.uppay(info.payinfo,2);
	        }
        } catch (JsonSyntaxException e1) {
            e1.printStackTrace();
        }
	}
}
