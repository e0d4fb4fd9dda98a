/*
 * Retries the goods-info load from the failure tips. It dismisses the loading layout, shows it
 * again with a loading message, and requests shop_info for the activity's goodsId with
 * shopInfoCallBack as the callback.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.api.Api;

final class RetryClickListener3 implements OnClickListener
{
	final GoodsInfoCallBack2 owner;
	RetryClickListener3(GoodsInfoCallBack2 callBack)
	{
		owner = callBack;
	}
	
	public final void onClick(View v)
	{
		this.owner.activity.dismissLoadingLayout();
		this.owner.activity.showLoadingLayout("\u52aa\u529b\u52a0\u8f7d\u4e2d...");
		new Api(this.owner.activity.shopInfoCallBack, this.owner.activity.mApp).shop_info(this.owner.activity.goodsId);
	}
}
