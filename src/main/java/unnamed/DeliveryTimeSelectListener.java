/*
 * Maps the delivery-time spinner position onto the activity's receiveTimeId, which the submit
 * listener sends as receive_time_id after checking that it is not 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.order.Submit_3Activity;

/** 配送时间 */
public final class DeliveryTimeSelectListener implements AdapterView.OnItemSelectedListener {
	final Submit_3Activity activity;

	public DeliveryTimeSelectListener(Submit_3Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Positions 0, 1 and 2 become ids 1, 2 and 3, so picking the second item sends "2". Any
		// other position, or clearing the selection, leaves the previous id.
		switch (paramInt) {
		case 0:
			activity.receiveTimeId = (1);
			break;
		case 1:
			activity.receiveTimeId = (2);
			break;
		case 2:
			activity.receiveTimeId = (3);
			break;
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
