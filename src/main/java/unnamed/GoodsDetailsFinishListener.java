/*
 * Click listener that closes the goods details screen it was built with by calling finish on that
 * activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsDetailsActivity;

public final class GoodsDetailsFinishListener implements View.OnClickListener {

    final GoodsDetailsActivity activity;

    public GoodsDetailsFinishListener(GoodsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
