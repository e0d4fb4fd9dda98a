/*
 * Click handler whose onClick has an empty body, so a click on a view holding it has no effect.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.BanksList;

/**
 * 空点击，不做处理
 * @Description: BanksList类的Listener
 * @File: BanksListEmptyListener.java
 * @Package unnamed
 */
public final class BanksListEmptyListener implements View.OnClickListener {
	final BanksList list;

	public BanksListEmptyListener(BanksList list) {
		this.list = list;
	}

	@Override
	public final void onClick(View v) {

	}
}
