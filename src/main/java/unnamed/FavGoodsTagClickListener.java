/*
 * Click handler that unboxes the clicked view's tag as an Integer. A tag that is not an Integer
 * fails the cast, and a null tag fails when it is unboxed.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.selmerix.chuanmei.list.FavGoodsList;

public final class FavGoodsTagClickListener implements OnClickListener {
	final FavGoodsList list;

	public FavGoodsTagClickListener(FavGoodsList list) {
		this.list = list;
	}

	@Override
	public final void onClick(View v) {
		((Integer) v.getTag()).intValue();
	}
}
