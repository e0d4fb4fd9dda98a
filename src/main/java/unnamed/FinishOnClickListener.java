/*
 * Click handler that closes the service screen by calling finish on the activity it was built
 * with.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserServiceActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    final UserServiceActivity activity;

    public FinishOnClickListener(final UserServiceActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.finish();
    }
}
