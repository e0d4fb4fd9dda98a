/*
 * Chooses a personal receipt: the personal option is selected, the company option is cleared and
 * the company-name layout is removed from view.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

/** 个人 */
public final class SelectModeTwoAltListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public SelectModeTwoAltListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		Submit_3Activity.getPersonalOption(activity).setSelected(true);
		Submit_3Activity.getCompanyOption(activity).setSelected(false);
		Submit_3Activity.getCompanyNameLayout(activity).setVisibility(View.GONE);
		// Category 1 needs no title at submit, but whatever is in the title box is still sent as
		// receipt_head.
		activity.receiptCategory = (1);
	}
}
