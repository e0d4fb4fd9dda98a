/*
 * Click listener that holds a CouponsList. onClick unboxes the view's tag as an Integer and
 * discards it, so a missing or non-Integer tag throws.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.CouponsList;

public final class CouponsListTagClickListener implements
			android.view.View.OnClickListener {
	final CouponsList list;
	
	public CouponsListTagClickListener( CouponsList list) { 
		this.list = list;
	}

		
	
	public final void onClick(View view) {
		((Integer) view.getTag()).intValue();
	    
	}
}
