/*
 * Click handler that closes the goods submit screen by finishing the activity passed to its
 * constructor; it keeps no other state.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.goods.GoodsSubmitActivity;

public final class SubmitCloseClickListener implements View.OnClickListener {
	
	public SubmitCloseClickListener(GoodsSubmitActivity paramGoodsSubmitActivity) {
		super();
		this.activity = paramGoodsSubmitActivity;
	}
	
	public void onClick(View paramView) {
		this.activity.finish();
	}
	final GoodsSubmitActivity activity;
}
