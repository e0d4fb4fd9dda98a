/*
 * Click listener that opens the address list screen from the account menu activity it holds.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.AddressListActivity;

/**
 * 我的账户：打开收货地址管理
 */
public final class AccountMenuAddressListener implements View.OnClickListener {

	final AccountMenuActivity activity;

	public AccountMenuAddressListener(AccountMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The activity's stored context builds the intent and the activity itself starts it.
		Intent intent = new Intent(this.activity.mContext, AddressListActivity.class);
		this.activity.startActivity(intent);
	}
}
