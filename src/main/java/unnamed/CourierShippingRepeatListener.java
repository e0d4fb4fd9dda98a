/*
 * Switches one suborder to courier delivery (shipping_method 1) and updates its freight display.
 * The second option button is selected, turned green and disabled, while the first is reset to
 * gray and enabled, and the third layout is hidden. The freight comes from comparing
 * supplier.price with the threshold value. That amount becomes the suborder's totalMoney before
 * totals are recomputed and the screen refreshes.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.type.Suborder;
import com.selmerix.chuanmei.utils.Validate;

public final class CourierShippingRepeatListener implements View.OnClickListener {

	public CourierShippingRepeatListener(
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
	 * Raw list; each element is cast to Suborder, and index has to point at an existing entry.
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

		// When the price exceeds threshold or equals 0, the hint is hidden and threshold plus
		// extraFee is charged. For example, price "120", threshold 60 and extraFee 5 show 65 and
		// store 65 in totalMoney. A non-numeric price makes Double.valueOf throw.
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
			// Here the price is at most threshold, so the tip "满<price>元包邮" appears and threshold
			// alone is charged. For example, price "40" with threshold 60 shows 60.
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
		// shipping_method and totalMoney are already updated when getTotal runs, so the recomputed
		// total includes this choice; refresh follows to redraw.
		activity.getTotal(suborders);
		activity.refresh();
	}
}
