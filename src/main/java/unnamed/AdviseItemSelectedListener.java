/*
 * Keeps the feedback screen's category choice in step with its spinner: each selection updates the
 * title view text and selectedPosition, which SubmitFeedbackClickListener later sends.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.user.AdviseSubActivity;

public final class AdviseItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final AdviseSubActivity activity;

	public AdviseItemSelectedListener(AdviseSubActivity paramAdviseSubActivity) {
		this.activity = paramAdviseSubActivity;
	}

	/**
	 * Shows the selected category and keeps its id in selectedPosition for submission.
	 */
	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// paramInt indexes categories, the same list the spinner adapter was built from, so the
		// two must not diverge.
		AdviseSubActivity.getTitleView(this.activity).setText(
				this.activity.categories.get(paramInt).toString());
		this.activity.selectedPosition = this.activity.categories.get(paramInt).id;
	}

	/**
	 * Clearing the selection leaves the last category id in place.
	 */
	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
