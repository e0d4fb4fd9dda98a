/*
 * Click listener that finishes the held photo activity on any click, whichever view fired the
 * event.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPhotoActivity;

public final class GoodsPhotoFinishListener implements View.OnClickListener {

    final GoodsPhotoActivity activity;

    public GoodsPhotoFinishListener(GoodsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
