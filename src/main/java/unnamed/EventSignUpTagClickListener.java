/*
 * Click listener that holds an EventSignUpList. onClick unboxes the view's tag as an Integer and
 * discards it, so a missing or non-Integer tag throws.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.EventSignUpList;

public final class EventSignUpTagClickListener implements
android.view.View.OnClickListener {
	final EventSignUpList list;
	
	public EventSignUpTagClickListener( EventSignUpList list) { 
		this.list = list;
	} 
	
	
	public final void onClick(View view) {
		((Integer) view.getTag()).intValue();
	}
}
