/*
 * Hides the profile layout on click; GONE removes it from layout, so views below it take over its
 * space.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;

public final class TabMyHideViewListener implements View.OnClickListener {

	final TabMyActivity activity;
	
	public TabMyHideViewListener(TabMyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		TabMyActivity.getProfileLayout(activity).setVisibility(View.GONE);
	}

}
