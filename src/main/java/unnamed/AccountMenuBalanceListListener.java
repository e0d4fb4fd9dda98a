/*
 * Opens BalanceListActivity on click with an explicit intent built from the menu's mContext. The
 * intent carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.BalanceListActivity;

public final class AccountMenuBalanceListListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuBalanceListListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.mContext, BalanceListActivity.class);
		this.activity.startActivity(intent);
	}

}
