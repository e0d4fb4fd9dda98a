/*
 * Opens UserEarnPointsActivity from the My tab on click, building the explicit intent with the
 * tab's mActivity as context and no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.UserEarnPointsActivity;

public final class TabMyEarnPointsListener implements View.OnClickListener {

	final TabMyActivity activity;
	
	public TabMyEarnPointsListener(TabMyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		Intent intent = new Intent(activity.mActivity, UserEarnPointsActivity.class);
		activity.startActivity(intent);
	}

}
