/*
 * Click listener that finishes the held activity on any click, ignoring which view fired it.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsKillActivity;

public final class GoodsKillFinishListener implements View.OnClickListener {

    final GoodsKillActivity activity;

    public GoodsKillFinishListener(GoodsKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
