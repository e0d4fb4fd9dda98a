/*
 * Opens GoodsDetailsActivity for the goods on screen, passing its title, id and desc as extras
 * named goods_name, goods_id and goods_desc. It reads the goods object that GoodsInfoCallBack2
 * stores through setGoods.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.goods.GoodsDetailsActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;

public final class GoodsDetailsClickListener2 implements OnClickListener
{
	final GoodsViewActivity activity;
	public GoodsDetailsClickListener2(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity.mContext,GoodsDetailsActivity.class);
		intent.putExtra("goods_name", GoodsViewActivity.getGoods(activity).title);
		intent.putExtra("goods_id", GoodsViewActivity.getGoods(activity).id);
		intent.putExtra("goods_desc", GoodsViewActivity.getGoods(activity).desc);
		activity.startActivity(intent);
		
	}
}
