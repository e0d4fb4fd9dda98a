package unnamed;

import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;

import java.util.ArrayList;

/**
 * Records the chosen points option index and applies it to the suborders.
 */
public final class UserPointSelectListener implements View.OnClickListener {

	public UserPointSelectListener(final SubmitActivity element,
			final int pos, final ArrayList lstOd) {
		this.activity = element;
		this.position = pos;
		this.suborders = lstOd;
	}

	final SubmitActivity activity;
	private final int position;
	private final ArrayList suborders;

	@Override
	public final void onClick(View v) {
		// pointsCount is stored before userPoint runs, so that call sees the new choice.
		activity.pointsCount = position;
		activity.userPoint(suborders, position);
	}
}
