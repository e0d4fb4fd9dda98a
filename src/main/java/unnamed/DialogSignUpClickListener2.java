/*
 * Hides the agreement layout, starts EventSignUpActivity from the activity's mContext, then
 * finishes SignUpSubmitActivity. Because of the finish, going back from the new screen does not
 * return here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.event.SignUpSubmitActivity;
import com.selmerix.chuanmei.user.EventSignUpActivity;

public final class DialogSignUpClickListener2 implements View.OnClickListener {
	final SignUpSubmitActivity activity;

	public DialogSignUpClickListener2(SignUpSubmitActivity pActivity) {
		this.activity = pActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.agreementLayout.setVisibility(View.GONE);
		Intent intent = new Intent(activity.mContext, EventSignUpActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
