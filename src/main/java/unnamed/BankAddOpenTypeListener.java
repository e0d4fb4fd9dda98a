package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.user.BankAddActivity;
import com.selmerix.chuanmei.user.BankTypeAcivity;

/**
 * 添加银行卡选择银行卡类型点击事件
 */
public final class BankAddOpenTypeListener implements View.OnClickListener {

	final BankAddActivity activity;

	public BankAddOpenTypeListener(BankAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Opens the bank list; the choice comes back later through the "com.selmerix.bank" broadcast,
		// not as an activity result.
		Intent intent = new Intent(activity.mContext, BankTypeAcivity.class);
		activity.startActivity(intent);
	}
}
