/*
 * Click listener that holds an EventCouponList; its onClick has an empty body, so clicks do
 * nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.EventCouponList;

public final class EventCouponListClickListener implements
android.view.View.OnClickListener {
	final EventCouponList list;
	
	public EventCouponListClickListener( EventCouponList list) { 
		this.list = list;
	} 
	
	
	public final void onClick(View view) {

	}
}
