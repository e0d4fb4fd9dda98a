/*
 * Opens HistoryListActivity, the recently viewed list, on click. The explicit intent is built from
 * mContext and carries no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.HistoryListActivity;

public final class AccountMenuHistoryListListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuHistoryListListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		//最近浏览
		Intent intent = new Intent(this.activity.mContext, HistoryListActivity.class);
		this.activity.startActivity(intent);
	}

}
