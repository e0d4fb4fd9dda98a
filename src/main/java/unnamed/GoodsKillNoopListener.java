/*
 * Click listener for a GoodsKillList whose onClick is empty, so a click on its view triggers
 * nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.GoodsKillList;

public final class GoodsKillNoopListener implements View.OnClickListener {
	final GoodsKillList goodsKillList;

	public GoodsKillNoopListener(GoodsKillList goodsKillList) {
		this.goodsKillList = goodsKillList;
	}

	@Override
	public final void onClick(View v) {
	}
}
