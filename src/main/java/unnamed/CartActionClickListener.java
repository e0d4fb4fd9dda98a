/*
 * Runs the action confirmed in the cart tab's shared panel, using state that TabCartActivity left
 * on itself. A delete uses shopId and goodsId, and the address prompts use pendingIndex and
 * pendingId. A delete writes to the cart database, reloads cartItems, and then either refreshes
 * the adapter or resets the summary to its empty state; the address branches only launch a screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.db.DBCart;
import com.selmerix.chuanmei.tab.TabCartActivity;
import com.selmerix.chuanmei.user.AddressEditActivity;
import com.selmerix.chuanmei.user.AddressListActivity;

/**
 * Handles the confirm button of the cart's shared confirm panel; the action depends on the button
 * label and on pendingIndex.
 */
public final class CartActionClickListener implements View.OnClickListener {

	final TabCartActivity activity;

	public CartActionClickListener(final TabCartActivity tabCartActivity) {
		activity = tabCartActivity;
	}

	public final void onClick(final View view) {
		// The panel is hidden before any branch runs, so every tap closes it, even when no branch
		// matches.
		activity.dialogLayout.setVisibility(View.GONE);
		if (activity.dialogOkButton.getText().toString().equals("删除")) {
			final DBCart d = new DBCart(activity.mContext);
			d.delete(activity.shopId, activity.goodsId);
			activity.showMessage("删除商品成功！");
			// cartItems is reloaded from the database after the delete, so the emptiness test
			// below sees what is actually stored.
			activity.cartItems = d.getItems();
			if (activity.cartItems.size() > 0) {
				activity.cartAdapter.refreshStart();
			} else {
				// The last item is gone, so the submit button and bottom bar are hidden, count and
				// price are zeroed, and the empty layout is shown.
				TabCartActivity.getSubmitButton(activity).setVisibility(View.GONE);
				TabCartActivity.getBottomLayout(activity).setVisibility(View.GONE);
				TabCartActivity.getCountText(activity).setText("商品数量：0");
				TabCartActivity.getPriceText(activity).setText("0.00");
				TabCartActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
			}
		} else if (activity.pendingIndex == 1) {
			// For pendingIndex (flag) 1, only pendingId (tag) 2 navigates; other states just close the panel.
			if (activity.pendingId == 2) {
				final Intent intent = new Intent(activity.mContext,
						AddressListActivity.class);
				intent.putExtra("address_type", 1);
				activity.startActivity(intent);
			}
		} else if (activity.pendingIndex == 2) {
			final Intent intent = new Intent(activity.mContext,
					AddressEditActivity.class);
			intent.putExtra("type", 3);
			activity.startActivity(intent);
		}
	}
}
