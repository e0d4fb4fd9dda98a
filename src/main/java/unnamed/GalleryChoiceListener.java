/*
 * Dialog choice handler that ignores the pressed button and its index and asks the activity to
 * start its gallery intent.
 */
package unnamed;

import android.content.DialogInterface;

import com.selmerix.chuanmei.widget.FLActivity;

public final class GalleryChoiceListener implements DialogInterface.OnClickListener {
    final FLActivity activity;

    public GalleryChoiceListener(FLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.startGalleryIntent();
    }
}
