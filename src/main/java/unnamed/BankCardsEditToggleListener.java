/*
 * Toggles the bank card list between normal and edit mode, using the confirm button's current text
 * as the only record of which mode is active.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BankslistActivity;

/**
 * 编辑开关切换器
 */
public final class BankCardsEditToggleListener implements View.OnClickListener {

	final BankslistActivity activity;

	public BankCardsEditToggleListener(BankslistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (BankslistActivity.getConfirmButton(activity).getText().toString().equals("编辑")) {
			// 点击后将开启编辑模式，点击“编辑”按钮变为“完成”，同时允许删除银行卡。
			BankslistActivity.getConfirmButton(activity).setText("完成");
			// byType(2) switches the list to delete mode; byType(0) below returns it to normal
			// display.
			activity.banksList.byType(2);
		} else {
			// 结束开关
			BankslistActivity.getConfirmButton(activity).setText("编辑");
			activity.banksList.byType(0);
		}
	}
}
