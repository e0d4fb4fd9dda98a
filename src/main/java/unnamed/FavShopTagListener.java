/*
 * Click handler bound to a FavShopList that unboxes the clicked view's tag, which must be a
 * non-null Integer or the click throws.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.FavShopList;

public final class FavShopTagListener implements View.OnClickListener {
	final FavShopList favShopList;

	public FavShopTagListener(FavShopList favShopList) {
		this.favShopList = favShopList;
	}

	@Override
	public final void onClick(View v) {
		((Integer) v.getTag()).intValue();
	}
}
