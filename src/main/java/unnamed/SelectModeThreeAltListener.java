/*
 * Chooses a company receipt: the company option is selected, the personal option is cleared and
 * the company-name layout is shown.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.Submit_3Activity;

/** 单位 */
public final class SelectModeThreeAltListener implements View.OnClickListener {
	final Submit_3Activity activity;

	public SelectModeThreeAltListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		Submit_3Activity.getPersonalOption(activity).setSelected(false);
		Submit_3Activity.getCompanyOption(activity).setSelected(true);
		Submit_3Activity.getCompanyNameLayout(activity).setVisibility(View.VISIBLE);
		// Category 2 makes the submit listener refuse a blank invoice title with 请输入单位全称.
		activity.receiptCategory = (2);
	}
}
