/*
 * Closes the account edit screen on click by finishing the activity; nothing is submitted first.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AccountEditActivity;

public final class AccountEditCloseListener implements View.OnClickListener {

	final AccountEditActivity activity;
	
	public AccountEditCloseListener(AccountEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
