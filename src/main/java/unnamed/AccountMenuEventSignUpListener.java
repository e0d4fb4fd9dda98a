/*
 * Opens EventSignUpActivity from the account menu on click. The explicit intent is built from
 * mContext and carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.EventSignUpActivity;

public final class AccountMenuEventSignUpListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuEventSignUpListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.mContext, EventSignUpActivity.class);
		this.activity.startActivity(intent);
	}

}
