/*
 * Handles the server reply to deleting a bank card: on success it reports it and reloads banksList
 * with refreshStart, and on failure it shows the server message.
 */
package unnamed;

import com.selmerix.chuanmei.user.BankslistActivity;
import com.zalritor.api.CallBack;

/**
 * 删除银行卡回调
 */
public final class BankCardDeleteCallBack extends CallBack {

	final BankslistActivity activity;

	public BankCardDeleteCallBack(BankslistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String content) {
		activity.showMessage("删除银行卡成功！");
		activity.banksList.refreshStart();
	}

	@Override
	public final void onFailure(String msg) {
		super.onFailure(msg);
		activity.showMessage(msg);
	}
}
