/*
 * Hides the activity's banner view on click. GONE also removes it from layout, so surrounding
 * views take over its space.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AboutusActivity;

public final class AboutusHideBannerListener implements View.OnClickListener {

	final AboutusActivity activity;
	
	public AboutusHideBannerListener(AboutusActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		AboutusActivity.getBannerView(this.activity).setVisibility(View.GONE);
	}

}
