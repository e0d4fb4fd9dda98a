/*
 * Click listener for a KillList whose onClick is empty, so clicks on its view do nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.KillList;

public final class KillListNoopListener implements View.OnClickListener {
	final KillList killList;

	public KillListNoopListener(KillList killList) {
		this.killList = killList;
	}

	@Override
	public final void onClick(View v) {
	}
}
