/*
 * Click handler that closes the withdrawal-list screen by finishing the activity held in its
 * mActivity field.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserWithdarListActivity;

public final class WithdrawListCloseListener implements View.OnClickListener {
    final UserWithdarListActivity activity;

    public WithdrawListCloseListener(final UserWithdarListActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.mActivity.finish();
    }
}
