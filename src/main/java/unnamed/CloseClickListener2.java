/*
 * Click handler that closes the withdrawal screen by finishing the activity held in its mActivity
 * field.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserWithdarActivity;

public final class CloseClickListener2 implements View.OnClickListener {
    final UserWithdarActivity activity;

    public CloseClickListener2(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.mActivity.finish();
    }
}
