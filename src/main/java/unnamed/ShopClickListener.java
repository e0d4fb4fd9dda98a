/*
 * Opens the supplier's shop screen, passing the loaded goods item's supplier_id as id and the
 * activity's goodsId, then finishes the goods view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsView2Activity;
import com.selmerix.chuanmei.shop.ViewActivity;

public final class ShopClickListener implements View.OnClickListener {

	public ShopClickListener(GoodsView2Activity paramGoodsView2Activity) {
		super();
		this.activity = paramGoodsView2Activity;
	}

	public final void onClick(View paramView) {
		Intent shop = new Intent(this.activity.mContext, ViewActivity.class);
		shop.putExtra("id", GoodsView2Activity.getGoodsInfo(this.activity).supplier_id);
		shop.putExtra("goods_id", this.activity.goodsId);
		activity.startActivity(shop);
		// Finishing means Back from the shop screen skips this goods view.
		activity.finish();
	}

	final GoodsView2Activity activity;
}
