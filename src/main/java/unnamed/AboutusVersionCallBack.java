/*
 * Handles the version-check reply for the about screen. It parses the reply into a Version stored
 * on the activity, then shows the update banner or a message.
 */
package unnamed;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selmerix.chuanmei.type.Version;
import com.selmerix.chuanmei.user.AboutusActivity;
import com.zalritor.api.CallBack;

public final class AboutusVersionCallBack extends CallBack {

	final AboutusActivity activity;
	
	public AboutusVersionCallBack(AboutusActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onSuccess(String rs) {
		Gson gson = new Gson();

		try {
			// The field is assigned only when parsing succeeds. On malformed JSON, the catch below
			// keeps the old value and shows nothing to the user.
			this.activity.versionInfo = gson.fromJson(rs, Version.class);
			
			//注意, 最新版本号 和 当前版本号的判断
			if(LoadingVersionCallback.compareVersions(this.activity.versionInfo.version, AboutusActivity.getCurrentVersion(this.activity)) > 0 )
			{
				// The banner is shown only when compareVersions returns a positive value for the
				// fetched version against the current one. Zero or negative falls through to the
				// message.
				AboutusActivity.getBannerView(this.activity).setVisibility(View.VISIBLE);
			}
			else{
				this.activity.showMessage("还没有星河优选的新版本");
			}
			
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onFailure(String rs){
		super.onFailure(rs);
		this.activity.showMessage(rs);
	}

}
