/*
 * Click handler for an OptionItemView's icon that sends the item's index and value to the item's
 * callback, or does nothing when no callback is set.
 */
package unnamed;

import android.view.View;

import com.unionpay.mobile.android.pro.views.h;

final class ItemClickListener implements View.OnClickListener {
	final OptionItemView item;
	final h owner;

	ItemClickListener(OptionItemView item, h owner) {
		this.item = item;
		this.owner = owner;

	}

	public final void onClick(View view) {
		if (item.callback != null) {
			item.callback.onResult(item.index, item.value);
		}
	}
}
