/*
 * Closes the about screen on click by finishing its activity. Nothing else is done before it
 * closes.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.AboutusActivity;

public final class AboutusCloseListener implements View.OnClickListener {

	final AboutusActivity activity;
	
	public AboutusCloseListener(AboutusActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
