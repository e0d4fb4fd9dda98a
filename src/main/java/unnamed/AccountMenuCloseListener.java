/*
 * Closes the account menu on click by finishing the activity; no other state is touched.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;

public final class AccountMenuCloseListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuCloseListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
