package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AccountEditActivity;

/**
 * Opens the image picker dialog for the avatar; the picked image goes to uploadCallBack.
 */
public final class AccountEditAvatarDialogListener implements View.OnClickListener {

	final AccountEditActivity activity;
	
	public AccountEditAvatarDialogListener(AccountEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.BuildImageDialog(this.activity.mContext, this.activity.uploadCallBack);
	}

}
