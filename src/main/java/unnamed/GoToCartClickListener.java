/*
 * Leaves the goods page for the cart. It hides the cart layer, sends a broadcast with a fixed
 * action, starts MainActivity and finishes this activity, and the broadcast goes out before
 * MainActivity is started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.MainActivity;
import com.selmerix.chuanmei.goods.GoodsViewActivity;

public final class GoToCartClickListener  implements OnClickListener
{
	final GoodsViewActivity activity;
	public GoToCartClickListener(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.cartContainer.setVisibility(View.GONE);
		
		Intent myIntent = new Intent();
		myIntent.setAction("com.selmerix.cart.go"); 
		activity.sendBroadcast(myIntent);	

		Intent homeIntent = new Intent(activity.mContext,MainActivity.class);
		activity.startActivity(homeIntent);
		activity.finish();
	}
}
