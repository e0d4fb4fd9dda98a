/*
 * Closes SignUpSubmitActivity on click by calling finish(); the agreement layout is not hidden
 * first.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.SignUpSubmitActivity;

public final class SignUpCloseClickListener implements View.OnClickListener {
    final SignUpSubmitActivity activity;

    public SignUpCloseClickListener(SignUpSubmitActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
