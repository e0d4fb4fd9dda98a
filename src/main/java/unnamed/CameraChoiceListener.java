/*
 * Dialog choice handler that ignores which item was picked and asks the activity to start its
 * camera intent.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmerix.chuanmei.widget.FLActivity;

public final class CameraChoiceListener implements DialogInterface.OnClickListener {
    final FLActivity activity;

    public CameraChoiceListener(FLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.startCameraIntent();
    }
}
