/*
 * Closes the invite-friend screen by finishing the activity it was built with when its view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.InviteFriendActivity;

public final class InviteFriendCloseClickListener implements View.OnClickListener {
    final InviteFriendActivity activity;

    public InviteFriendCloseClickListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
