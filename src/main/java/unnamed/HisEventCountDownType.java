/*
 * Formats countdown ticks for the event list by dropping milliseconds to whole seconds before
 * formatting, e.g. 90500 ms becomes 90 seconds.
 */
package unnamed;

import com.selmerix.chuanmei.list.HisEventList;
import com.selmerix.chuanmei.utils.MSDateUtils;
import com.zalritor.utils.CountDownType;

public final class HisEventCountDownType extends CountDownType {
	final HisEventList hisEventList;

	public HisEventCountDownType(HisEventList hisEventList) {
		this.hisEventList = hisEventList;
	}

	@Override
	public final String onTickString(long millisUntilFinished) {
		return MSDateUtils.formatDiffDate2(millisUntilFinished / 1000);
	}
}
