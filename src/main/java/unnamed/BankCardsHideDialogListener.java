package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BankslistActivity;

/**
 * 删除银行卡确认管理器取消按钮时间监听器
 */
public final class BankCardsHideDialogListener implements View.OnClickListener {

	final BankslistActivity activity;

	public BankCardsHideDialogListener(BankslistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Cancel hides the delete dialog and sends no request.
		activity.bankLayout.setVisibility(View.GONE);
	}
}
