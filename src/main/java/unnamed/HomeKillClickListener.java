package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.TabhomeList;
import com.selmerix.chuanmei.shop.KillListActivity;

/**
 * Opens KillListActivity with no extras, built from mContext and started from mActivity.
 */
public final class HomeKillClickListener implements View.OnClickListener {
    final TabhomeList homeList;

    public HomeKillClickListener(TabhomeList tabhomeList) {
        this.homeList = tabhomeList;
    }

    @Override
    public final void onClick(View v) {
        this.homeList.mActivity.startActivity(new Intent(this.homeList.mContext, KillListActivity.class));
    }
}
