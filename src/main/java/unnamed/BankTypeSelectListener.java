/*
 * Sends the tapped bank's id and name in a "com.selmerix.bank" broadcast, which BankSelectReceiver
 * on the add-card page reads, then closes the list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.type.BankType;
import com.selmerix.chuanmei.user.BankTypeAcivity;

/**
 * 列表点击事件监听器
 */
public final class BankTypeSelectListener implements View.OnClickListener {

	final BankTypeAcivity activity;
	private final BankType bankType;

	/**
	 * @param bankType 银行实体
	 */
	public BankTypeSelectListener(BankTypeAcivity activity, 
			final BankType bankType) {
		this.activity = activity;
		this.bankType = bankType;
	}

	@Override
	public final void onClick(View view) {
		Intent i = new Intent("com.selmerix.bank");
		// The extra keys "bankid" and "bankname" must match the ones BankSelectReceiver reads.
		i.putExtra("bankid", bankType.id); // 本次点击的银行类型的ID
		i.putExtra("bankname", bankType.bank_name); // 本次点击的银行类型的名称
		activity.sendBroadcast(i); // 发送广播给添加银行卡界面
		activity.finish(); // 关闭
	}
}
