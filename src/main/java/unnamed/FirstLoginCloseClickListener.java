/*
 * Closes the first-login screen by finishing the activity it was built with when its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.FirstLoginActivity;

public final class FirstLoginCloseClickListener implements View.OnClickListener {
    final FirstLoginActivity activity;

    public FirstLoginCloseClickListener(FirstLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
