/*
 * Opens the sign-in screen from the dialog's context and then finishes the dialog. Because the
 * dialog is finished, going back from sign-in does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.DialogActivity;
import com.selmerix.chuanmei.user.SigninActivity;

public final class DialogSignInClickListener implements View.OnClickListener {
    final DialogActivity activity;

    public DialogSignInClickListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.mContext, SigninActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
