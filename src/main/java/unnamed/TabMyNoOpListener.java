/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect. The stored
 * activity is never read.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;

public final class TabMyNoOpListener implements View.OnClickListener {

	final TabMyActivity activity;
	
	public TabMyNoOpListener(TabMyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// do nothing	
	}

}
