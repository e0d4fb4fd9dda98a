/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect. The stored
 * activity is never read.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AboutusActivity;

public final class AboutusNoOpListener implements View.OnClickListener {

	final AboutusActivity activity;
	
	public AboutusNoOpListener(AboutusActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// do nothing
	}

}
