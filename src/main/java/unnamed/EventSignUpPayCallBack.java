/*
 * Handles the reply to a sign-up payment request. The JSON becomes one ApplyType, and its pay_way
 * picks which FLActivity payment method receives payinfo.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.list.EventSignUpList;
import com.selmerix.chuanmei.type.ApplyType;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

public final class EventSignUpPayCallBack extends CallBack {
	final EventSignUpList list;
	public EventSignUpPayCallBack(EventSignUpList eventsignuplist) {
		super();
		this.list = eventsignuplist;
	}


	public final void onSuccess(String s) {

		Gson gson = new Gson();
		try {
			ApplyType myapply_item_type = gson.fromJson(s, ApplyType.class);
			// pay_way 1 calls pay, 2 calls wxpay and 3 calls uppay, each with 4 as the second
			// argument; other values start no payment.
			if(myapply_item_type.pay_way==1)
			{
				((FLActivity)list.mActivity).pay(myapply_item_type.payinfo,4);
			}
			else if(myapply_item_type.pay_way==2)
			{
				((FLActivity)list.mActivity).wxpay(myapply_item_type.payinfo,4);
			
			}
			else if(myapply_item_type.pay_way==3)
			{
				((FLActivity)list.mActivity).uppay(myapply_item_type.payinfo, 4);				

			}
		} catch (JsonSyntaxException jsonsyntaxexception) {
			// Only malformed JSON is caught here; it is printed and no payment starts.
			jsonsyntaxexception.printStackTrace();
		}	
	}

	public final void onFailure(String s) {		
		// Failure handling is left entirely to CallBack's own onFailure.
		super.onFailure(s);
	}
}
