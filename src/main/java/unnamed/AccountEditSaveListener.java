/*
 * Checks and submits the edited nickname on click.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.AccountEditActivity;

public final class AccountEditSaveListener implements View.OnClickListener {

	final AccountEditActivity activity;
	
	public AccountEditSaveListener(AccountEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		// The nickname is trimmed, so one made only of spaces counts as empty and is rejected
		// below with a prompt.
		String newNick = AccountEditActivity.getNameEdit(this.activity).getText().toString().trim();
		
		if(TextUtils.isEmpty(newNick)){
			this.activity.showMessage("请输入昵称！");
			return;
		}
		
		// This is reached only with a non-empty trimmed nickname.
		new Api(this.activity.avatarCallBack, this.activity.mApp).update_info(newNick);
	}
	
}
