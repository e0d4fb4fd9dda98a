/*
 * Click listener that opens the goods search screen, using the held activity's mActivity field as
 * both the Intent's source context and the starter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsKillActivity;
import com.selmerix.chuanmei.goods.GoodsSearchActivity;

public final class GoodsKillSearchListener implements View.OnClickListener {

    final GoodsKillActivity activity;

    public GoodsKillSearchListener(GoodsKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.mActivity, GoodsSearchActivity.class);
        // Extra "id" is put as the int 0, so it has to be read back with getIntExtra.
        intent.putExtra("id", 0);
        activity.mActivity.startActivity(intent);
    }
}
