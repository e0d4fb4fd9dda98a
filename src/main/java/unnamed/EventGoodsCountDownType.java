/*
 * Countdown text for an EventGoodsList: each tick's remaining milliseconds become whole seconds,
 * which MSDateUtils.formatDiffDate formats.
 */
package unnamed;

import com.selmerix.chuanmei.list.EventGoodsList;
import com.selmerix.chuanmei.utils.MSDateUtils;
import com.zalritor.utils.CountDownType;

public final class EventGoodsCountDownType extends CountDownType {
	final EventGoodsList list;
	 public EventGoodsCountDownType(EventGoodsList list) {
		 this.list = list;
	 }

	 public final String onTickString(long l) { 		
		 // This differs from the coupon countdown only in calling formatDiffDate instead of
		 // formatDiffDate2; for example, 1500 ms becomes 1.
		 return MSDateUtils.formatDiffDate(l / 1000L);
	 }
}
