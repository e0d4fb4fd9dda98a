/*
 * Dialog button handler whose onClick does nothing, so pressing the button has no effect beyond
 * what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmerix.chuanmei.widget.FLActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final FLActivity activity;

    public EmptyDialogClickListener(FLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
