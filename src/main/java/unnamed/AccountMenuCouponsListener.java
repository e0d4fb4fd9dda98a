/*
 * Opens CouponsListActivity on click with an explicit intent built from the menu's mContext. The
 * intent carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.CouponsListActivity;

public final class AccountMenuCouponsListener implements  View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuCouponsListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.mContext, CouponsListActivity.class);
		this.activity.startActivity(intent);
	}
	
}
