/*
 * On click, opens GoodsListActivity with the ShopType's id and a fixed type of 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.shop.GoodsListActivity;
import com.selmerix.chuanmei.shop.ViewActivity;
import com.selmerix.chuanmei.type.ShopType;

/**
 * 用户点击分类
 */
public final class ViewShopType1ClickListener implements View.OnClickListener {
	final ViewActivity activity;
	private final ShopType shopType;

	public ViewShopType1ClickListener(ViewActivity viewactivity, ShopType shoptype) {
		activity = viewactivity;
		shopType = shoptype;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext, GoodsListActivity.class);
		intent.putExtra("id", shopType.id);
		// ViewShopType2ClickListener builds the same intent and differs only by sending 2 here,
		// while CategoryItemClickListener sends 3.
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
