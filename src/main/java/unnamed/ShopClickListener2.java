/*
 * Opens the supplier's shop page, ViewActivity, with supplier_id as "id" and the current goodsId
 * as "goods_id". It then finishes the goods page, taking it off the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.shop.ViewActivity;

public final class ShopClickListener2 implements OnClickListener
{
	final GoodsViewActivity activity;
	public ShopClickListener2(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
			Intent intent = new Intent(activity.mContext, ViewActivity.class);
			intent.putExtra("id", GoodsViewActivity.getGoods(activity).supplier_id);
			intent.putExtra("goods_id", activity.goodsId);
			activity.startActivity(intent);
			activity.finish();
		
	}
}
