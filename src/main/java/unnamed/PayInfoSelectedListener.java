/*
 * Spinner listener for one supplier's payment-info choice. The selected entry's string form is
 * written both to the activity's selectedCouponName and to the line field of the suborder at
 * index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.type.Supplier;

public final class PayInfoSelectedListener implements AdapterView.OnItemSelectedListener {
	private final Supplier supplier;
	private final int index;
	final Submit_3Activity activity;

	public PayInfoSelectedListener(Submit_3Activity mSubmit_3Activity,
			Supplier supplier, int index) {
		this.activity = mSubmit_3Activity;
		this.supplier = supplier;
		this.index = index;
	}

	@Override
	public final void onItemSelected(
			AdapterView<?> parent, View view, int position, long id) {
		// position indexes pay_info_list directly, so the spinner must list items in the same
		// order. Clearing the selection leaves the last value in place.
		activity.selectedCouponName = supplier.pay_info_list.get(position)
				.toString();
		activity.suborders.get(index).line = activity.selectedCouponName;
	}

	@Override
	public final void onNothingSelected(
			AdapterView<?> parent) {

	}

}
