/*
 * Opens OrderListActivity from the account menu on click. The explicit intent is built from
 * mContext and carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.OrderListActivity;
import com.selmerix.chuanmei.user.AccountMenuActivity;

public final class AccountMenuOrderListListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuOrderListListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.mContext, OrderListActivity.class);
		this.activity.startActivity(intent);
	}

}
