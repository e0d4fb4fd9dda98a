/*
 * Reads the clicked view's tag as an Integer and switches on it. The switch has only a default
 * branch, so every value does nothing, and a null tag would throw.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.BalanceList;

/**
 * BalanceList类的Listener
 * @Description: 标签选项点击 
 * @File: BalanceListTagListener.java
 * @Package unnamed
 */
public final class BalanceListTagListener implements View.OnClickListener {
	
	final BalanceList list;
	
	public BalanceListTagListener(BalanceList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(View v) {
		switch (((Integer)v.getTag()).intValue()) {
		default:
			break;
		}
	}
}
