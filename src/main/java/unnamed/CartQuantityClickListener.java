/*
 * Applies the quantity typed in the cart's quantity editor after checking it against a minimum of
 * one, the item's stock and its purchase limit. It then writes the value to the cart database.
 * Each error goes to quantityLabel and leaves the editor open; success refreshes the list and
 * closes the editor.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.tab.TabCartActivity;
import com.zalritor.utils.MsStringUtils;

public final class CartQuantityClickListener implements View.OnClickListener {

	final TabCartActivity activity;

	public CartQuantityClickListener(final TabCartActivity tabCartActivity) {
		activity = tabCartActivity;
	}

	public final void onClick(final View view) {
		final int intExtra = MsStringUtils.str2int(activity.quantityInput.getText().toString()
				.trim());
		if (intExtra <= 0) {
			activity.quantityLabel.setText("购买的商品数量最少为1件");
			activity.quantityLabel.setVisibility(View.VISIBLE);

		} else {
			// Stock must be strictly greater than the input: with store 5, typing 5 shows the
			// stock message.
			if (intExtra < activity.selectedItem.store) {
				final int currentCount = activity.getCurrentCount(activity.cartItems, activity.selectedItem);
				for (int i = 0; i < activity.cartItems.size(); i++) {
					if (activity.cartItems.get(i).shop_id == activity.selectedItem.shop_id) {
						// A purchase_num of 0 means no limit; with purchase_num 3 and currentCount
						// 3, the limit message shows and the method returns before refreshing.
						if (((activity.selectedItem.purchase_num == 0) ? false : true)
								& (currentCount >= activity.selectedItem.purchase_num)) {
							activity.quantityLabel.setText("已超出该商品的限购数量");
							activity.quantityLabel.setVisibility(View.VISIBLE);
							return;
						} else {
							new StringBuilder(String.valueOf(intExtra)).toString();
							// Every row that shares the selected shop_id is written with the new
							// count and the selected item's standard_id.
							activity.cartDb
									.update(activity.cartItems.get(i).shop_id, intExtra,
											activity.selectedItem.standard_id, 0);
						}
					}
				}
				activity.cartAdapter.refreshStart();
				activity.selectedItem = null;
				activity.hideSoftInput(activity.quantityInput);
				activity.quantityEditor.setVisibility(View.GONE);

			} else {
				activity.quantityLabel.setText("已超出该商品的库存量");
				activity.quantityLabel.setVisibility(View.VISIBLE);
			}
		}
	}
}
