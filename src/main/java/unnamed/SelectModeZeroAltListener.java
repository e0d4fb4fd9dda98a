/*
 * Chooses no receipt: the no-receipt option is selected, the receipt option is cleared and the
 * receipt panel is hidden.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

/** 不开发票 */
public final class SelectModeZeroAltListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public SelectModeZeroAltListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		Submit_3Activity.getNoReceiptOption(activity).setSelected(true);
		Submit_3Activity.getReceiptOption(activity).setSelected(false);
		Submit_3Activity.getReceiptPanel(activity).setVisibility(View.GONE);
		// Category 0 goes to the server as receipt_category "0", and no title check applies.
		activity.receiptCategory = (0);
	}
}
