/*
 * Opens FavListActivity from the account menu on click, using the menu's mContext.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.AccountMenuActivity;
import com.selmerix.chuanmei.user.FavListActivity;

public final class AccountMenuFavListListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuFavListListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 收藏列表
		Intent intent = new Intent(this.activity.mContext, FavListActivity.class);
		// The integer extra flag is set to 1 for the started screen to read.
		intent.putExtra("flag", 1);
		this.activity.startActivity(intent);
	}

}
