/*
 * Spinner listener for one supplier's pickup address. The chosen entry's string form goes to
 * selectedCouponId on the activity and to the pickup_address of the suborder at index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.type.Supplier;

public final class PickupAddressSelectedListener implements AdapterView.OnItemSelectedListener {
	private final Supplier supplier;
	private final int index;
	final Submit_3Activity activity;

	public PickupAddressSelectedListener(Submit_3Activity mSubmit_3Activity,
			Supplier supplier, int index) {
		this.activity = mSubmit_3Activity;
		this.supplier = supplier;
		this.index = index;

	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// position maps straight into pickup_address_list, so the adapter must list the addresses
		// in that order. onNothingSelected leaves the previous value in place.
		activity.selectedCouponId = supplier.pickup_address_list.get(position)
				.toString();
		activity.suborders.get(index).pickup_address = activity.selectedCouponId;
	}

	@Override
	public final void onNothingSelected(
			AdapterView<?> parent) {

	}

}
