package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BankAddActivity;

/**
 * 添加银行卡类型提示关闭点击事件监听器
 */
public final class BankAddHideListener implements View.OnClickListener {

	final BankAddActivity activity;

	public BankAddHideListener(BankAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Hidden with GONE, so the tips view takes up no layout space once closed.
		BankAddActivity.getSelectBankLayout(activity).setVisibility(View.GONE); // 关闭提示
	}
}
