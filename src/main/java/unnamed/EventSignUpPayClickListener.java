/*
 * Starts payment for one sign-up record in an EventSignUpList when its view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.EventSubmitActivity;
import com.selmerix.chuanmei.list.EventSignUpList;
import com.selmerix.chuanmei.type.ApplyType;

public final class EventSignUpPayClickListener implements android.view.View.OnClickListener {
	final EventSignUpList list;
    private final ApplyType apply;

    public EventSignUpPayClickListener(EventSignUpList eventsignuplist, ApplyType myapply_item_type) {
    	list = eventsignuplist;
        apply = myapply_item_type;
    }

    public final void onClick(View view) {
    	// pay_way 1, 2 and 3 send the same request: a new Api bound to list.extraCallBack and the
    	// list's API context calls my_apply_pay with the record id. Any value other than these or
    	// -1 does nothing.
    	switch(apply.pay_way)
    	{		
    	case 1:
    		Api api = new Api(list.extraCallBack, EventSignUpList.getApiContext(list));
    		api.my_apply_pay(apply.id);				
    		break;
    	case 2:
    		Api api2 = new Api(list.extraCallBack, EventSignUpList.getApiContext(list));
    		api2.my_apply_pay(apply.id);
    		
    		break;
    	case 3:
    		Api api3 = new Api(list.extraCallBack, EventSignUpList.getApiContext(list));
    		api3.my_apply_pay(apply.id);
    		break;
    	case -1:
    		//自由付款 的逻辑
    		Intent intent = new Intent();
			// The intent is built with mContext but started from mActivity. It carries the whole
			// ApplyType, its id and user_available_money.
			intent.setClass(list.mContext, EventSubmitActivity.class);
			intent.putExtra("applyType", apply);
			intent.putExtra("id", apply.id);
			intent.putExtra("money", apply.user_available_money);
			
			list.mActivity.startActivity(intent);
    		
    		break;
    	}   	
    }
}
