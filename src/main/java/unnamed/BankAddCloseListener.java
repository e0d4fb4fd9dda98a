/*
 * Click listener for the add-bank-card page's back control; it closes the page by finishing the
 * activity's mActivity reference.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BankAddActivity;

/**
 * 添加银行卡页面顶部导航-返回上级操作监听器
 */
public final class BankAddCloseListener implements View.OnClickListener {

	final BankAddActivity activity;

	public BankAddCloseListener(BankAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.mActivity.finish();
	}
}
