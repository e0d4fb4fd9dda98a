/*
 * Handles the reply to an info update. It confirms, broadcasts the user-update action, and closes
 * the edit screen. On failure it shows the server text and stays open.
 */
package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.user.AccountEditActivity;
import com.zalritor.api.CallBack;

public final class AccountEditUpdateCallBack extends CallBack {
	
	final AccountEditActivity activity;
	
	public AccountEditUpdateCallBack(AccountEditActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String rs) {
		Gson gson = new Gson();
		
		try {
			
			this.activity.showMessage("修改信息成功");
			
			// 发送用户信息更新广播
			Intent intent = new Intent();
			intent.setAction("com.selmerix.user.update");
			this.activity.sendBroadcast(intent);
			
			// Finishing comes last and happens only on success. After a failure the screen stays
			// open, so the user can try again.
			this.activity.finish();
			
		} catch (JsonSyntaxException e){
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onFailure(String rs){
		super.onFailure(rs);
		this.activity.showMessage(rs);
	}
}
