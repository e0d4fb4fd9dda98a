/*
 * Click handler that hides the count badge UserStatusReceiver shows on the my.msg broadcast, and
 * then opens the message list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.MsgLIstActivity;

public final class MsgListClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public MsgListClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The badge is hidden before navigating, the reverse of the order the other badge
        // listeners use.
        TabMyActivity.getFavoriteCountText(activity).setVisibility(View.GONE);

        Intent intent = new Intent(activity.mActivity, MsgLIstActivity.class);
        activity.startActivity(intent);
    }
}
