/*
 * Opens goods search from the goods tab through its mActivity, so a search begun there carries the
 * tab's current category rather than the fixed 0 sent from the home tab.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsSearchActivity;
import com.selmerix.chuanmei.tab.TabGoodsActivity;

public final class GoodsSearchClickListener implements View.OnClickListener {

	final TabGoodsActivity activity;

	public GoodsSearchClickListener(final TabGoodsActivity tabGoodsActivity) {
		activity = tabGoodsActivity;
	}

	public final void onClick(final View view) {
		final Intent intent = new Intent();
		intent.setClass(activity.mActivity, GoodsSearchActivity.class);
		// Passes the current selectedSortId so the search screen starts within that category.
		intent.putExtra("id", activity.selectedSortId);
		activity.mActivity.startActivity(intent);
	}
}
