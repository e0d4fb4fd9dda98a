/*
 * Turns each countdown tick into display text by cutting the remaining milliseconds to whole
 * seconds and passing them to a date-difference formatter.
 */
package unnamed;

import com.selmerix.chuanmei.list.FavEventList;
import com.selmerix.chuanmei.utils.MSDateUtils;
import com.zalritor.utils.CountDownType;

public final class FavEventCountDown extends CountDownType {
	final FavEventList list;

	public FavEventCountDown(FavEventList list) {
		this.list = list;
	}

	@Override
	public final String onTickString(long millisUntilFinished) {
		// Integer division truncates, so 1999 ms becomes 1 second.
		return MSDateUtils.formatDiffDate2(millisUntilFinished / 1000);
	}

}
