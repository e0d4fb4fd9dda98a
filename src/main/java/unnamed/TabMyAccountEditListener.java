/*
 * Opens AccountEditActivity from the My tab on click, building the explicit intent with the tab's
 * mActivity as context and no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.AccountEditActivity;

public final class TabMyAccountEditListener implements View.OnClickListener {

	final TabMyActivity activity;
	
	public TabMyAccountEditListener(TabMyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.mActivity, AccountEditActivity.class);
		activity.startActivity(intent);
	}

}
