package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selmerix.chuanmei.user.BankAddActivity;

/**
 * 选择银行区域接收器
 */
public final class BankSelectReceiver extends BroadcastReceiver {

	final BankAddActivity activity;

	public BankSelectReceiver(BankAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Only the "com.selmerix.bank" action is handled; the picked bank id and name are stored on
		// the activity before the label is set, so submit reads them later.
		if (intent.getAction().equals("com.selmerix.bank")) {
			activity.bankId = intent.getStringExtra("bankid");
			activity.bankName = intent.getStringExtra("bankname");
			BankAddActivity.getLabelView(activity).setText(activity.bankName);
		}

	}
}
