/*
 * Switches one suborder to postal delivery (shipping_method 2). The first option button becomes
 * selected, green and disabled, the second is re-enabled in gray, the third layout is shown and
 * the fourth hidden. totalView shows priceA minus priceB. The suborder's totalMoney takes that
 * difference only when switching from another method, so a repeated selection keeps the stored
 * value.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.order.SubmitActivity;
import com.selmerix.chuanmei.type.Suborder;
import com.selmerix.chuanmei.utils.Validate;

public final class PostalShippingListener implements View.OnClickListener {

	public PostalShippingListener(
			final SubmitActivity element,
			final android.widget.Button firstButton,
			final android.widget.LinearLayout firstLayout,
			final android.widget.Button secondButton,
			final android.widget.LinearLayout secondLayout,
			final android.widget.LinearLayout thirdLayout,
			final android.widget.LinearLayout fourthLayout,
			final android.widget.TextView totalView, final double priceA,
			final double priceB,
			final java.util.ArrayList suborders, final int index) {
		this.activity = element;
		this.firstButton = firstButton;
		this.firstLayout = firstLayout;
		this.secondButton = secondButton;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.fourthLayout = fourthLayout;
		this.totalView = totalView;
		this.priceA = priceA;
		this.priceB = priceB;
		this.suborders = suborders;
		this.index = index;
	}

	final SubmitActivity activity;
	private final android.widget.Button firstButton;
	private final android.widget.LinearLayout firstLayout;
	private final android.widget.Button secondButton;
	private final android.widget.LinearLayout secondLayout;
	private final android.widget.LinearLayout thirdLayout;
	private final android.widget.LinearLayout fourthLayout;
	private final android.widget.TextView totalView;
	private final double priceA;
	private final double priceB;
	/**
	 * Raw list whose elements are cast to Suborder; index selects the entry this listener edits.
	 */
	private final java.util.ArrayList suborders;
	private final int index;

	@Override
	public final void onClick(View v) {
		// Disabling the chosen button and its layout blocks further taps on the active option
		// until the other option is picked.
		firstButton.setEnabled(false);
		firstButton.setSelected(true);
		firstLayout.setEnabled(false);
		firstButton.setBackgroundResource(R.drawable.button_green_bg);
		secondButton.setEnabled(true);
		secondButton.setSelected(false);
		secondButton.setBackgroundResource(R.drawable.button_gray_bg);
		secondLayout.setEnabled(true);
		thirdLayout.setVisibility(View.VISIBLE);
		fourthLayout.setVisibility(View.GONE);
		// For example, priceA 30 and priceB 5 display the difference 25, formatted through
		// Validate.
		totalView.setText(
				"￥" + Validate.formateRate(String.valueOf(Validate.format(priceA - priceB))));

		if (((Suborder) suborders.get(index)).shipping_method != 2) {
			((Suborder) suborders.get(index)).totalMoney = Double.valueOf(Validate
					.formateRate(String.valueOf(Validate
							.format(priceA - priceB))));
		}
		// getTotal runs before shipping_method is set to 2 below, so it sees the suborder's
		// previous method together with the new totalMoney.
		activity.getTotal(suborders);
		((Suborder) suborders.get(index)).shipping_method = 2;
		activity.refresh();
	}
}
