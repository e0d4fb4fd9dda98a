/*
 * On click, sets the submit screen's point layout to GONE, which hides it and also frees the space
 * it took in its parent.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

public final class HideViewClickListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public HideViewClickListener(Submit_3Activity mSubmit_3Activity) {
		this.activity = mSubmit_3Activity;
	}

	@Override
	public final void onClick(View v) {
		Submit_3Activity.getPointLayout(activity).setVisibility(View.GONE);
	}

}
