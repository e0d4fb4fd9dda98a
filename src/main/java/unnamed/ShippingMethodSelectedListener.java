/*
 * Reacts to the shipping-way spinner for one supplier's suborder. The chosen sub_way label sets
 * the suborder's selectName, select code and totalMoney, and updates that row's price text. It
 * then has the activity recompute the order total with getTotal and shows exactly one of the
 * self-pickup, cash-on-delivery and express panels. A label other than the three matched ones
 * changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmerix.chuanmei.order.Submit_3Activity;
import com.selmerix.chuanmei.type.Supplier;
import com.selmerix.chuanmei.utils.Validate;
import com.zalritor.utils.MsStringUtils;

public final class ShippingMethodSelectedListener implements AdapterView.OnItemSelectedListener {
	/**
	 * This fee is added to total only in the express case, when price is zero or above total.
	 */
	private final double freight;
	private final LinearLayout codLayout;
	private final Supplier supplier;
	private final int index;
	private final double total;
	private final TextView priceView;
	private final LinearLayout selfPickupLayout;
	private final LinearLayout expressLayout;
	final Submit_3Activity activity;

	public ShippingMethodSelectedListener(
			Submit_3Activity mSubmit_3Activity, Supplier supplier, int index,
			double total, TextView priceView,
			LinearLayout selfPickupLayout,LinearLayout codLayout,
			LinearLayout expressLayout,double freight) {
		this.activity = mSubmit_3Activity;
		this.supplier = supplier;
		this.index = index;
		this.total = total;
		this.priceView = priceView;
		this.selfPickupLayout = selfPickupLayout;
		this.codLayout = codLayout;
		this.expressLayout = expressLayout;
		this.freight=freight;

	}

	@Override
	public final void onItemSelected(
			AdapterView<?> parent, View view, int position, long id) {
		// The label is kept in selectedAddressId and compared by exact text: 自提 is self pickup
		// (select 2), 快递 is express (select 1) and 货到付款 is cash on delivery (select 3).
		activity.selectedAddressId = supplier.sub_way.get(position)
				.toString();
		if (activity.selectedAddressId.equals("自提")) {
			activity.suborders.get(index).selectName = "自提";
			activity.suborders.get(index).select = 2;
			activity.suborders.get(index).totalMoney = 0;
			// Self pickup charges the goods total with no freight.
			activity.suborders.get(index).totalMoney = total;

			this.priceView.setText("￥"
					+ Validate.formateRate(Validate.format(activity.suborders.get(index).totalMoney)+""));
			activity.getTotal(activity.suborders);
			this.selfPickupLayout.setVisibility(View.VISIBLE);
			this.codLayout.setVisibility(View.GONE);
			this.expressLayout.setVisibility(View.GONE);
		} else if (activity.selectedAddressId.equals("快递")) {
			activity.suborders.get(index).selectName = "快递";
			activity.suborders.get(index).select = 1;
			activity.suborders.get(index).totalMoney = 0;
			// Freight is added when supplier.price is zero or above total. For example, price
			// "99", total 80 and freight 10 give 90, while price "99" with total 120 gives 120. A
			// price equal to total also takes the no-freight branch.
			if (MsStringUtils.str2double(supplier.price) > total
					|| MsStringUtils.str2double(supplier.price)==0) {
				activity.suborders.get(index).totalMoney = total+freight;
				this.priceView.setText("￥"
						+ Validate.formateRate(Validate.format(total+freight) + ""));
			} else if (Double.valueOf(supplier.price) <= total) {
				activity.suborders.get(index).totalMoney = total;
				this.priceView.setText("￥"
						+ Validate.formateRate(Validate.format(total) + ""));
			}
			activity.getTotal(activity.suborders);
			this.selfPickupLayout.setVisibility(View.GONE);
			this.codLayout.setVisibility(View.GONE);
			this.expressLayout.setVisibility(View.VISIBLE);
		} else if (activity.selectedAddressId.equals("货到付款")) {
			activity.suborders.get(index).selectName = "货到付款";
			activity.suborders.get(index).select = 3;
			// Cash on delivery leaves totalMoney at 0, and the price text shows the suborder's own
			// total field instead.
			activity.suborders.get(index).totalMoney = 0;
			

			this.priceView.setText("￥"
					+ Validate.formateRate(Validate.format(activity.suborders.get(index).total) + ""));
			activity.getTotal(activity.suborders);
			this.selfPickupLayout.setVisibility(View.GONE);
			this.codLayout.setVisibility(View.VISIBLE);
			this.expressLayout.setVisibility(View.GONE);

		}
	}

	@Override
	public final void onNothingSelected(
			AdapterView<?> parent) {

	}

}
