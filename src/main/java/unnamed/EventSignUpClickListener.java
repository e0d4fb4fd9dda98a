/*
 * Works as a pair with BadgeUpdateReceiver, which shows the message count view on an event apply;
 * this click hides that view once the sign-up list is opened.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.tab.TabMyActivity;
import com.selmerix.chuanmei.user.EventSignUpActivity;

/**
 * Opens event sign-ups and hides the event badge, which "com.selmerix.event.apply" turns on.
 */
public final class EventSignUpClickListener implements View.OnClickListener {
    final TabMyActivity activity;

    public EventSignUpClickListener(TabMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity.mActivity,
                EventSignUpActivity.class);
        activity.startActivity(intent);

        // GONE removes the badge from the layout until another event.apply broadcast arrives.
        TabMyActivity.getMessageCountText(activity).setVisibility(View.GONE);
    }
}
