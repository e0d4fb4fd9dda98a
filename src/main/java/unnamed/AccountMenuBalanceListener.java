/*
 * Opens the balance screen, passing on the userInfo parcelable this menu was started with.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.BalanceActivity;

public final class AccountMenuBalanceListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuBalanceListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.mContext, BalanceActivity.class);
		// The cast selects the Parcelable overload of putExtra. If the extra is absent, null is
		// stored under the same key.
		intent.putExtra("userInfo", (Parcelable) this.activity.getIntent().getParcelableExtra("userInfo"));
		this.activity.startActivity(intent);
	}

}
