/*
 * Handles a payment reply for OrderViewActivity in the same way as OrderAlipayCallBack, but hands
 * the result to the activity's pay method instead of uppay. The JSON body is parsed into
 * OrderAlipayResponse, and a non-empty payinfo is passed on with pay type 2.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.order.OrderViewActivity;
import com.selmerix.chuanmei.type.OrderAlipayResponse;
import com.zalritor.api.CallBack;

public final class OrderViewPayCallBack extends CallBack {
	final OrderViewActivity activity;

	public OrderViewPayCallBack(OrderViewActivity paramOrderViewActivity)
	{
		super();
		this.activity = paramOrderViewActivity;
	}

	@Override
	public final void onSuccess(String data)
	{
	    Gson gson = new Gson();
        OrderAlipayResponse info = null;
        try {
            // Malformed JSON raises JsonSyntaxException, which is only printed, so no payment
            // starts and this callback shows the user nothing.
            info = gson.fromJson(data, OrderAlipayResponse.class);
	        if(!TextUtils.isEmpty(info.payinfo)){
	    	    int paytype = 2;
	            this.activity.pay(info.payinfo, paytype);
	        }
        } catch (JsonSyntaxException e1) {
            e1.printStackTrace();
        }
	}
}
