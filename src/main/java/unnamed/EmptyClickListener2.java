/*
 * Ignores every click: onClick has an empty body, so a view using this listener changes nothing
 * when tapped.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.SignUpSubmitActivity;

public final class EmptyClickListener2 implements View.OnClickListener {
	final SignUpSubmitActivity activity;

	public EmptyClickListener2(SignUpSubmitActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final void onClick(View view) {
	}
}
