/*
 * On click, marks the receipt option selected, unmarks no-receipt and makes the receipt panel
 * visible.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

/** 发票抬头 */
public final class SelectModeOneListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public SelectModeOneListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		Submit_3Activity.getNoReceiptOption(activity).setSelected(false);
		Submit_3Activity.getReceiptOption(activity).setSelected(true);
		Submit_3Activity.getReceiptPanel(activity).setVisibility(View.VISIBLE);
		// receiptCategory is set to 0, which is also the no-receipt value; submit requires a
		// company title only when it is 2.
		activity.receiptCategory = (0);
	}
}
