/*
 * Click handler that opens BankAddActivity from the bank list's activity with no extras. The
 * list's activity is not finished, so it stays beneath the new screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.BanksList;
import com.selmerix.chuanmei.user.BankAddActivity;

/**
 * 添加银行卡
 * @Description: BanksList类的Listener
 * @File: BanksListAddListener.java
 * @Package unnamed
 */
public final class BanksListAddListener implements View.OnClickListener {
	final BanksList list;
	public BanksListAddListener(BanksList list) {
		this.list = list;
	}
	@Override
	public final void onClick(View v) {
		Intent intent=new Intent(list.mActivity,BankAddActivity.class);
		list.mActivity.startActivity(intent);
	}
}
