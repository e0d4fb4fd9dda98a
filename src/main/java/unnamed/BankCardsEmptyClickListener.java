/*
 * Click listener for the bank card list's empty view; onClick does nothing, so taps on that view
 * have no effect.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BankslistActivity;

/**
 * 空内容点击监听器
 */
public final class BankCardsEmptyClickListener implements View.OnClickListener {

	final BankslistActivity activity;

	public BankCardsEmptyClickListener(BankslistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
