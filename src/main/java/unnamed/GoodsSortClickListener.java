/*
 * Forwards a tap on a goods-tab sort button to TabGoodsActivity.selectedSort; the view must be a
 * Button, since it is cast without a check.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.tab.TabGoodsActivity;

public final class GoodsSortClickListener implements View.OnClickListener {

	final TabGoodsActivity activity;

	public GoodsSortClickListener(final TabGoodsActivity tabGoodsActivity) {
		activity = tabGoodsActivity;
	}

	public final void onClick(final View view) {
		final String s = activity.TAG;
		activity.selectedSort((Button) view);
	}
}
