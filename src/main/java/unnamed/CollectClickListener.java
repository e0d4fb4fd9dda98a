/*
 * Toggles whether the shown goods item is collected. For a logged-in user it flips the next-image
 * button's selected state and sends a collect request; otherwise it starts sign-in.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.goods.GoodsView2Activity;

public final class CollectClickListener implements View.OnClickListener
{
	public CollectClickListener(GoodsView2Activity activity)
	{
		super();
		this.activity = activity;
	}
	
	public final void onClick(View paramView)
	{
		if (activity.mApp.isLogged())
		{
			if (GoodsView2Activity.getNextImageButton(activity).isSelected())
			{
				GoodsView2Activity.getNextImageButton(activity).setSelected(false);
				// Disabling the button blocks repeated taps while the request is pending.
				GoodsView2Activity.getNextImageButton(activity).setEnabled(false);
				// The second argument is 0 when the button was selected before the click and 1
				// when it was not. The button's selected state is flipped before the request is
				// sent.
				new Api(activity.shopViewCallBack, this.activity.mApp).shop_collect(
						GoodsView2Activity.getGoodsInfo(this.activity).id, 0);
			} else {
				GoodsView2Activity.getNextImageButton(this.activity).setSelected(true);
				GoodsView2Activity.getNextImageButton(this.activity).setEnabled(false);
				new Api(this.activity.shopViewCallBack, this.activity.mApp).shop_collect(
						GoodsView2Activity.getGoodsInfo(this.activity).id, 1);
			}
		} else {
			activity.signin();
		}
	}

	final GoodsView2Activity activity;
}
