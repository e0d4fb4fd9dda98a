/*
 * Opens the sign-up screen from the dialog's context and then finishes the dialog. Because the
 * dialog is finished, going back from sign-up does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.DialogActivity;
import com.selmerix.chuanmei.user.SignUpActivity;

public final class DialogSignUpClickListener implements View.OnClickListener {
    final DialogActivity activity;

    public DialogSignUpClickListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, SignUpActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
