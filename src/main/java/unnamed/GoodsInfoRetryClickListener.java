/*
 * Retry button listener for the goods info screen. It reaches the activity through the callback it
 * was built with and requests the same goods again.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class GoodsInfoRetryClickListener implements View.OnClickListener {
	GoodsInfoRetryClickListener(GoodsInfoCallBack goodsinfocallback) {
		super();
		this.callback = goodsinfocallback;
	}

	/**
	 * Dismisses any loading layout before showing a fresh one, then repeats the info request for
	 * the same goods id.
	 */
	public final void onClick(View view) {
		this.callback.activity.dismissLoadingLayout();
		this.callback.activity.showLoadingLayout("努力加载中...");
		// The repeated request reports to the activity's shopInfoCallBack, not to the callback
		// held here.
		new Api(this.callback.activity.shopInfoCallBack,
				this.callback.activity.mApp)
				.shop_info(this.callback.activity.goodsId);
	}

	/**
	 * Gives access to the activity, its goodsId and its callbacks.
	 */
	final GoodsInfoCallBack callback;
}
