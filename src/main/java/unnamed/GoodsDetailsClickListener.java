/*
 * Opens the goods details screen and passes the current goods item's title, id and description as
 * extras named goods_name, goods_id and goods_desc.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsDetailsActivity;
import com.selmerix.chuanmei.goods.GoodsView2Activity;

public final class GoodsDetailsClickListener implements View.OnClickListener {
	public GoodsDetailsClickListener(GoodsView2Activity paramGoodsView2Activity) {
		super();
		this.activity = paramGoodsView2Activity;
	}

	public final void onClick(View paramView) {
		// The goods info must already be loaded, because getGoodsInfo is read three times at click
		// time.
		Intent iGoodsDetails = new Intent(this.activity.mContext,
				GoodsDetailsActivity.class);
		iGoodsDetails.putExtra("goods_name", GoodsView2Activity.getGoodsInfo(
				this.activity).title);
		iGoodsDetails.putExtra("goods_id", GoodsView2Activity.getGoodsInfo(
				this.activity).id);
		iGoodsDetails.putExtra("goods_desc", GoodsView2Activity.getGoodsInfo(
				this.activity).desc);
		activity.startActivity(iGoodsDetails);
	}

	final GoodsView2Activity activity;

}
