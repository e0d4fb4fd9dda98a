/*
 * Click listener that holds a CountryList, but its onClick body is empty, so clicks on the view it
 * is attached to do nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.CountryList;

public final class CountryListClickListener3 implements
android.view.View.OnClickListener {
	final CountryList list;
	
	public CountryListClickListener3( CountryList list) { 
		this.list = list;
	} 
	
	
	public final void onClick(View view) {
	}
}
