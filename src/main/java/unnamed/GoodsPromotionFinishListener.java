/*
 * Click listener that finishes the held promotion activity on any click, whichever view was
 * pressed.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;

public final class GoodsPromotionFinishListener implements View.OnClickListener {

    final GoodsPromotionActivity activity;

    public GoodsPromotionFinishListener(GoodsPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
