package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.user.AddressListActivity;

/**
 * Hides the empty notice, then goes to address selection or closes the screen.
 */
public final class AddressBackClickListener implements View.OnClickListener {

	public AddressBackClickListener(final SubmitActivity element) {
		this.activity = element;
	}

	final SubmitActivity activity;

	@Override
	public final void onClick(View v) {
		SubmitActivity.getEmptyContainer(activity).setVisibility(View.GONE);
		// Only when pointsMode is 500 does this open the address list with address_type 1;
		// otherwise the screen closes.
		if (activity.pointsMode == 500) {
			Intent intent = new Intent(activity.mContext,
					AddressListActivity.class);
			intent.putExtra("address_type", 1);
			activity.startActivity(intent);
		} else {
			activity.finish();
		}
	}
}
