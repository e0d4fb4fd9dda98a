/*
 * Closes the dialog activity it holds by finishing it when its view is clicked, returning no
 * result.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.DialogActivity;

public final class DialogCloseClickListener implements View.OnClickListener {
    final DialogActivity activity;

    public DialogCloseClickListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
