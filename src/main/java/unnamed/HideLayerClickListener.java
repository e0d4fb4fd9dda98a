/*
 * Hides the cart layer of the goods page on click and changes nothing else.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.goods.GoodsViewActivity;

public final class HideLayerClickListener implements OnClickListener
{
	final GoodsViewActivity activity;
	public HideLayerClickListener(GoodsViewActivity activity) {
		super();
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.cartContainer.setVisibility(View.GONE);
	}
}
