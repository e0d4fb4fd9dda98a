/*
 * Opens the link held in the activity's versionInfo, then hides the banner.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AboutusActivity;

public final class AboutusOpenUrlListener implements View.OnClickListener {

	final AboutusActivity activity;
	
	public AboutusOpenUrlListener(AboutusActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// This reads versionInfo.url, so versionInfo must already be set, as
		// AboutusVersionCallBack does after a parsed reply; if it is still null, this dereference
		// throws.
		AboutusActivity.openUrl(this.activity, this.activity.versionInfo.url);
		AboutusActivity.getBannerView(this.activity).setVisibility(View.GONE);
	}

}
