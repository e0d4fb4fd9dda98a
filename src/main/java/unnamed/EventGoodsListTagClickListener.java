/*
 * Click listener that holds an EventGoodsList. onClick unboxes the view's tag as an Integer and
 * discards it, so a missing or non-Integer tag throws.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.EventGoodsList;

public final class EventGoodsListTagClickListener implements
android.view.View.OnClickListener {
	final EventGoodsList list;
	
	public EventGoodsListTagClickListener( EventGoodsList list) { 
		this.list = list;
	} 
	
	
	public final void onClick(View view) {
		((Integer) view.getTag()).intValue();
	}
}
