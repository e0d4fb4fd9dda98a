/*
 * Opens the shop view screen for the supplier of one captured ShopCategory when its row is
 * clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.FavShopList;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopCategory;

public final class FavShopItemClickListener implements View.OnClickListener {
	final FavShopList favShopList;
    private final ShopCategory category;

	public FavShopItemClickListener(FavShopList favShopList, ShopCategory category) {
		this.favShopList = favShopList;
        this.category = category;
	}

	@Override
	public final void onClick(View v) {
		// The intent carries supplier_id under the "id" extra; it is built against the list's
		// context but launched from its activity.
		Intent intent = new Intent(favShopList.mContext, ViewActivity.class);
		intent.putExtra("id", category.supplier_id);
		favShopList.mActivity.startActivity(intent);
	}
}
