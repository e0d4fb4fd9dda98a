package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.BankslistActivity;

/**
 * 删除银行卡弹出管理器确认按钮操作点击事件监听
 */
public final class BankCardsDeleteConfirmListener implements View.OnClickListener {

	final BankslistActivity activity;

	public BankCardsDeleteConfirmListener(BankslistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The dialog hides first; selectedBank must already be set before the dialog opens.
		activity.bankLayout.setVisibility(View.GONE); // 关闭提示框
		Api api = new Api(activity.callBack, activity.mApp);
		api.delBankCard(activity.selectedBank); // 删除该条银行卡
	}
}
