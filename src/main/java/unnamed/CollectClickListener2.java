/*
 * Toggles whether the shown goods is collected, but only for a logged-in user; anyone else is sent
 * to sign in. The next button's selected state stands for "collected": it flips at once and the
 * button is disabled while the request is out.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.goods.GoodsViewActivity;

public final class CollectClickListener2 implements OnClickListener
{
	final GoodsViewActivity activity;
	public CollectClickListener2(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		if(activity.mApp.isLogged()){
			if(GoodsViewActivity.getNextButton(activity).isSelected()){
				GoodsViewActivity.getNextButton(activity).setSelected(false);
				GoodsViewActivity.getNextButton(activity).setEnabled(false);
				// The second argument is 0 when un-collecting and 1 when collecting, which matches
				// the new selected state.
				new Api(activity.shopViewCallBack, activity.mApp).shop_collect(GoodsViewActivity.getGoods(activity).id, 0);
			}else{
				GoodsViewActivity.getNextButton(activity).setSelected(true);
				GoodsViewActivity.getNextButton(activity).setEnabled(false);
				new Api(activity.shopViewCallBack, activity.mApp).shop_collect(GoodsViewActivity.getGoods(activity).id, 1);
			}
		}else{
			activity.signin();
		}
		
	}
}
