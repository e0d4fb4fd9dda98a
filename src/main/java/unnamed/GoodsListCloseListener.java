/*
 * Click handler that calls finish on its GoodsListActivity, closing that screen whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.shop.GoodsListActivity;

/**
 * 当前界面失效
 */
public final class GoodsListCloseListener implements View.OnClickListener {
	final GoodsListActivity activity;
	public GoodsListCloseListener(GoodsListActivity goodslistactivity) {
		activity = goodslistactivity;
	}
	public final void onClick(View v) {
		activity.finish();
		
	}
}
