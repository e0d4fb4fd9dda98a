/*
 * Back control for the bank card list page; finishing mActivity closes the page and returns to the
 * previous screen.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BankslistActivity;

/**
 * 银行卡列表顶部导航-返回上一控制类操作监听器
 */
public final class BankCardsCloseListener implements View.OnClickListener {

	final BankslistActivity activity;

	public BankCardsCloseListener(BankslistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.mActivity.finish();
	}
}
