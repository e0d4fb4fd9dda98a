/*
 * Click listener with an empty onClick. Attaching it makes a view take taps without any reaction.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.UserWithdarActivity;

public final class NoOpClickListener5 implements View.OnClickListener {
    final UserWithdarActivity activity;

    public NoOpClickListener5(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
    }
}
