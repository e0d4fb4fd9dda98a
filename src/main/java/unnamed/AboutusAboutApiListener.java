/*
 * Asks the server for the about information on click. A new Api is built from the activity's
 * callBack and mApp, so the reply is delivered to that callback.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.AboutusActivity;

public final class AboutusAboutApiListener implements View.OnClickListener {

	final AboutusActivity activity;
	
	public AboutusAboutApiListener(AboutusActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		new Api(this.activity.callBack, this.activity.mApp).about();
	}

}
