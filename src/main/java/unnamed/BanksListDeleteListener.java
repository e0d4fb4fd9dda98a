/*
 * Deletes one bank card on click by passing the card's id to the list's delbank. This happens only
 * when listType is 2 (delete mode); in any other mode the click is ignored.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.BanksList;
import com.selmerix.chuanmei.type.Card;

/**
 * 删除银行卡
 * @Description: BanksList类的Listener
 * @File: BanksListDeleteListener.java
 * @Package unnamed
 */
public final class BanksListDeleteListener implements View.OnClickListener {
	
	final BanksList list;
	private final Card bank;
	
	public BanksListDeleteListener(BanksList list,Card bank) {
		this.list = list;
		this.bank=bank;
	}
	@Override
	public final void onClick(View v) {
		if (list.listType==2) {//删除模式
			list.delbank(bank.id);
		}
	}
}
