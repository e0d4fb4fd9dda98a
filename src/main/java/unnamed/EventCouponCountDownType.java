/*
 * Countdown text for an EventCouponList: each tick's remaining milliseconds become whole seconds,
 * which MSDateUtils.formatDiffDate2 formats.
 */
package unnamed;

import com.selmerix.chuanmei.list.EventCouponList;
import com.selmerix.chuanmei.utils.MSDateUtils;
import com.zalritor.utils.CountDownType;

public final class EventCouponCountDownType extends CountDownType {
	final EventCouponList list;
	 public EventCouponCountDownType(EventCouponList list) {
		 this.list = list;
	 }

	 public final String onTickString(long l) { 		
		 // Integer division truncates, so 90999 ms becomes 90 seconds.
		 return MSDateUtils.formatDiffDate2(l / 1000L);
	 }
}
