/*
 * Hides the points container of a SubmitActivity on click. View.GONE also frees its layout space,
 * unlike INVISIBLE.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

/** 隐藏下单面板监听 */
public final class HideSubmitPanelListener implements View.OnClickListener {
	final SubmitActivity activity;

	public HideSubmitPanelListener(SubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) { SubmitActivity.getPointsContainer(activity).setVisibility(View.GONE); }
}
