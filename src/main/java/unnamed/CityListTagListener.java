/*
 * Switches on the clicked view's tag cast to Integer. Only a default branch exists, so no tag
 * leads to any action, and a null tag would throw.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.CityList;

/**
 * CityList类的Listener
 * @Description: 标签选项点击 
 * @File: CityListTagListener.java
 * @Package unnamed
 */
public final class CityListTagListener implements View.OnClickListener {
	
	final CityList list;
	
	public CityListTagListener(CityList list) {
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
