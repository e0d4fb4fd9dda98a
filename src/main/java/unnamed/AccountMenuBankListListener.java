/*
 * Opens BankslistActivity from the account menu on click. The explicit intent is built from
 * mContext and carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.BankslistActivity;

public final class AccountMenuBankListListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuBankListListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.mContext, BankslistActivity.class);
		this.activity.startActivity(intent);
	}

}
