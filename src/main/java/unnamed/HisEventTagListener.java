/*
 * Click handler for a HisEventList that only unboxes the clicked view's Integer tag; a null or
 * non-Integer tag throws on click.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.HisEventList;

public final class HisEventTagListener implements View.OnClickListener {
	final HisEventList hisEventList;

	public HisEventTagListener(HisEventList hisEventList) {
		this.hisEventList = hisEventList;
	}

	@Override
	public final void onClick(View v) {
		((Integer) v.getTag()).intValue();
	}
}
