/*
 * Logs the user out on click. It broadcasts logout and push-unbind, and clears the stored phone,
 * uid and token preferences. It empties the history and cart databases, removes each ShareSDK
 * platform account, then closes the menu.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.db.DBHistory;
import com.selmerix.chuanmei.db.DBHistory2;
import com.selmerix.chuanmei.user.AccountMenuActivity;


public final class AccountMenuLogoutListener implements View.OnClickListener {

	final AccountMenuActivity activity;
	
	public AccountMenuLogoutListener(AccountMenuActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		// 发送登出广播
		Intent intent = new Intent();
		intent.setAction("com.selmerix.user.logout");
		this.activity.sendBroadcast(intent);
		
		Intent intent2 = new Intent();
		intent2.setAction("com.selmerix.push.unbind");
		// The token is read here, before the token preference is emptied further down.
		intent2.putExtra("intent.extra.push.token", this.activity.mApp.getToken());
		this.activity.sendBroadcast(intent2);
		
		this.activity.mApp.setPreference("com.selmerix.local.phone", "");
		this.activity.mApp.setPreference("com.selmerix.local.uid", "");
		
		// 历史缓存
		new DBHistory(this.activity.mContext).clear();
		new DBHistory2(this.activity.mContext).clear();
		
		// 购物车缓存
		{
			DBCart mCart = new DBCart(this.activity.mContext);
			mCart.clear();
			
			mCart.getItems().size();
		}
		
		// The SDK is initialised before the platform list is read. An empty list skips the loop,
		// so no accounts are removed.
		ShareSDK.initSDK(this.activity.mContext);
		Platform[] pfs = ShareSDK.getPlatformList();
		for(int i=0; i<pfs.length; ++i)
		{
			pfs[i].removeAccount();
		}
		
		// 重置登录 token
		this.activity.mApp.setPreference("com.selmerix.local.token", "");
		
		// Finishing comes only after all local state above has been cleared.
		this.activity.finish();
		
	}

}
