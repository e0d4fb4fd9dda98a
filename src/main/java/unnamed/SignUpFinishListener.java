/*
 * Click listener that finishes the held sign-up activity on any click, whichever view fired it.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.event.SignUpViewActivity;

public final class SignUpFinishListener implements View.OnClickListener {

    final SignUpViewActivity activity;

    public SignUpFinishListener(SignUpViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
