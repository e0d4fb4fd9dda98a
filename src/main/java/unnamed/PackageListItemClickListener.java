/*
 * Opens a goods page for a PakeageList item on click, with the target chosen by the item's type
 * field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.goods.GoodsPromotionActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;
import com.selmerix.chuanmei.list.PakeageList;
import com.selmerix.chuanmei.type.GoodsListType;

public final class PackageListItemClickListener implements View.OnClickListener
{
	final PakeageList list;
	
	private final GoodsListType goodsType;
	
	public PackageListItemClickListener(PakeageList paramDisCount,GoodsListType paramGoodsListType)
	{
		super();
		this.list = paramDisCount;
		this.goodsType = paramGoodsListType;
	}

	public final void onClick(View paramView)
	{
		// Type 1 opens GoodsPromotionActivity with goods_id, title and promotion_link as "url".
		// Type 2 opens GoodsViewActivity with only goods_id, and any other type is ignored.
		if (this.goodsType.type == 1)
		{
			Intent localIntent2 = new Intent();
			localIntent2.putExtra("goods_id", this.goodsType.id);
			localIntent2.putExtra("title", this.goodsType.title);
			localIntent2.putExtra("url", this.goodsType.promotion_link);
			localIntent2.setClass(this.list.mActivity,GoodsPromotionActivity.class);
			this.list.mActivity.startActivity(localIntent2);
		}
		else if (this.goodsType.type == 2)
		{
			Intent localIntent = new Intent();
			localIntent.putExtra("goods_id", this.goodsType.id);
			localIntent.setClass(this.list.mActivity, GoodsViewActivity.class);
			this.list.mActivity.startActivity(localIntent);
		}
	}
}
