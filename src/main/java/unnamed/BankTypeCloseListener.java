/*
 * Back control for the bank type list; it finishes the activity without sending any selection
 * broadcast.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.BankTypeAcivity;

/**
 * 银行类型列表顶部导航-返回操作点击事件监听器
 */
public final class BankTypeCloseListener implements View.OnClickListener {

	final BankTypeAcivity activity;

	public BankTypeCloseListener(BankTypeAcivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
