/*
 * Click handler for a HelpList that unboxes the clicked view's Integer tag; a missing or
 * non-Integer tag throws.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.HelpList;

public final class HelpListTagListener implements View.OnClickListener {
	final HelpList helpList;

	public HelpListTagListener(HelpList helpList) {
		this.helpList = helpList;
	}

	@Override
	public final void onClick(View v) {
		((Integer) v.getTag()).intValue();
	}
}
