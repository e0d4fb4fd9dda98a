/*
 * Click handler for a HisGoodsList that unboxes the clicked view's tag as an Integer; a null or
 * non-Integer tag throws.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.HisGoodsList;

public final class HisGoodsTagListener implements View.OnClickListener {
	final HisGoodsList hisGoodsList;

	public HisGoodsTagListener(HisGoodsList hisGoodsList) {
		this.hisGoodsList = hisGoodsList;
	}

	@Override
	public final void onClick(View v) {
		((Integer) v.getTag()).intValue();
	}
}
