/*
 * Finishes the avatar-save request. On success it hides the loading layer, confirms, and
 * broadcasts the user-update action. On failure it hides the loading layer and shows the error
 * text.
 */
package unnamed;

import android.content.Intent;

import com.selmerix.chuanmei.user.AccountEditActivity;
import com.zalritor.api.CallBack;

public final class AccountEditAvatarSaveCallBack extends CallBack {

	final AccountEditActivity activity;
	
	public AccountEditAvatarSaveCallBack(AccountEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(String rs) {
		
		
		this.activity.dismissLoadingLayout();
		
		this.activity.showMessage("头像保存成功！");
		
		// 发送用户信息更新广播
		Intent intent = new Intent();
		intent.setAction("com.selmerix.user.update");
		this.activity.sendBroadcast(intent);
	}
	
	@Override
	public final void onFailure(String rs) {
		// The base failure handling runs before the loading layer is removed.
		super.onFailure(rs);

		this.activity.dismissLoadingLayout();
		this.activity.showMessage(rs);
	}
}
