/*
 * Click handler whose only effect is setting cardLayout to GONE. Any request already sent keeps
 * running, and the typed digits stay in their boxes.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserWithdarActivity;

/**
 * Hides the password panel.
 */
public final class HideViewClickListener2 implements View.OnClickListener {
    final UserWithdarActivity activity;

    public HideViewClickListener2(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.cardLayout.setVisibility(View.GONE);
    }
}
