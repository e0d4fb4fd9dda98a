/*
 * Loads the profile into the edit screen. It parses the reply into UserInfo, fills the nickname
 * field, starts the avatar download, and reveals the content. On failure it offers a retry that
 * repeats the request.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.UserInfo;
import com.selmerix.chuanmei.user.AccountEditActivity;
import com.selmerix.chuanmei.utils.AsyncImageUtils;
import com.zalritor.api.CallBack;

public final class AccountEditInfoCallBack extends CallBack {

	final AccountEditActivity activity;
	
	public AccountEditInfoCallBack(AccountEditActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(String rs) {
		Gson gson = new Gson();

		try {
			
			// The profile is stored on the activity first because the following lines read it back
			// through getUserInfo.
			AccountEditActivity.setUserInfo(this.activity, gson.fromJson(rs, UserInfo.class));

			AccountEditActivity.getNameEdit(this.activity).setText(AccountEditActivity.getUserInfo(this.activity).nick);
			
			// A null or empty avatar skips the download and leaves the avatar view as it is.
			if(!TextUtils.isEmpty(AccountEditActivity.getUserInfo(this.activity).avatar)){

				final float density = activity.getMetricsDensity();
				AsyncImageUtils.loadUrlDrawable(this.activity.mContext, AccountEditActivity.getUserInfo(this.activity).avatar, new AccountEditAvatarCallBack(this, density));
				
			}
			
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		
		// This runs even after a JSON syntax error, so the form still appears with whatever fields
		// were filled.
		this.activity.dismissLoadingLayout();
		
		AccountEditActivity.getContentScroll(this.activity).setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onFailure(String rs){
		super.onFailure(rs);
		// The retry listener holds this callback so it can reach the activity.
		this.activity.showTipsLayout("连接失败", "请检查您的网络是否可用", "重试", new AccountEditRetryListener(this));
	}

}
