/*
 * Starts sharing from a button. Each share button's tag names the share target, and that tag is
 * passed to the activity's showShare.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.InviteFriendActivity;

public final class InviteFriendShareClickListener implements View.OnClickListener {
    final InviteFriendActivity activity;

    public InviteFriendShareClickListener(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Tags must be strings. A view with no tag or an empty tag does nothing.
        String tag = (String) view.getTag();
        if (!TextUtils.isEmpty(tag)) {
            activity.showShare(tag);
        }
    }
}
