/*
 * Switches one suborder to courier delivery (shipping_method 1) and updates its freight display.
 * The second option button becomes selected, green and disabled, while the first turns gray and
 * clickable again, and the third layout is hidden. The freight shown is chosen by comparing
 * supplier.price with the threshold value. The chosen amount is stored as the suborder's
 * totalMoney before the screen recomputes totals and refreshes.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.type.Suborder;
import com.selmerix.chuanmei.utils.Validate;

public final class CourierShippingListener implements View.OnClickListener {

	public CourierShippingListener(
			final SubmitActivity element,
			final android.widget.Button firstButton,
			final android.widget.LinearLayout firstLayout,
			final android.widget.Button secondButton,
			final android.widget.LinearLayout secondLayout,
			final android.widget.LinearLayout thirdLayout,
			final com.selmerix.chuanmei.type.Supplier supplier,
			final double threshold,
			final android.widget.LinearLayout freightLayout,
			final android.widget.TextView freightView, final double extraFee,
			final java.util.ArrayList suborders, final int index,
			final android.widget.TextView freightTipView) {
		this.activity = element;
		this.firstButton = firstButton;
		this.firstLayout = firstLayout;
		this.secondButton = secondButton;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.supplier = supplier;
		this.threshold = threshold;
		this.freightLayout = freightLayout;
		this.freightView = freightView;
		this.extraFee = extraFee;
		this.suborders = suborders;
		this.index = index;
		this.freightTipView = freightTipView;
	}

	final SubmitActivity activity;
	private final android.widget.Button firstButton;
	private final android.widget.LinearLayout firstLayout;
	private final android.widget.Button secondButton;
	private final android.widget.LinearLayout secondLayout;
	private final android.widget.LinearLayout thirdLayout;
	private final com.selmerix.chuanmei.type.Supplier supplier;
	private final double threshold;
	private final android.widget.LinearLayout freightLayout;
	private final android.widget.TextView freightView;
	private final double extraFee;
	/**
	 * Raw list whose elements are cast to Suborder; index must be a valid position in it.
	 */
	private final java.util.ArrayList suborders;
	private final int index;
	private final android.widget.TextView freightTipView;

	@Override
	public final void onClick(View v) {
		firstButton.setSelected(false);
		firstButton.setEnabled(true);
		firstButton.setBackgroundResource(R.drawable.button_gray_bg);
		firstLayout.setEnabled(true);
		secondButton.setSelected(true);
		secondButton.setEnabled(false);
		secondButton.setBackgroundResource(R.drawable.button_green_bg);
		secondLayout.setEnabled(false);
		thirdLayout.setVisibility(View.GONE);

		// A price above threshold, or a price of exactly 0, hides the hint layout and charges
		// threshold plus extraFee. For example, price "100", threshold 80 and extraFee 10 give 90
		// both on screen and in totalMoney. supplier.price must parse as a number, or
		// Double.valueOf throws.
		if (Double.valueOf(supplier.price) > threshold
				|| Double.valueOf(supplier.price) == 0) {
			freightLayout.setVisibility(View.GONE);
			freightView.setText("￥"
					+ Validate.formateRate(String.valueOf(Validate
							.format(threshold + extraFee))));
			((Suborder) suborders.get(index)).totalMoney = Double
					.valueOf(Validate.formateRate(Validate
							.formateRate(String.valueOf(Validate
									.format(threshold + extraFee)))));
		} else if (Double.valueOf(supplier.price) <= threshold) {
			// Otherwise the tip reads "满<price>元包邮" and only threshold is charged. For example,
			// price "50" with threshold 80 shows that tip and 80.
			freightTipView.setText("满" + supplier.price + "元包邮");
			freightLayout.setVisibility(View.VISIBLE);
			freightView.setText("￥"
					+ Validate
							.formateRate(String.valueOf(Validate
									.format(threshold))));
			((Suborder) suborders.get(index)).totalMoney = Double
					.valueOf(Validate.formateRate(Validate
							.formateRate(String.valueOf(Validate
									.format(threshold)))));
		}

		((Suborder) suborders.get(index)).shipping_method = 1;
		// getTotal reads the updated suborders, so totalMoney and shipping_method are set before
		// it runs; refresh then redraws the screen.
		activity.getTotal(suborders);
		activity.refresh();
	}
}
