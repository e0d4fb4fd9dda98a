/*
 * Click listener for an OtherCouponsList that reads the clicked view's tag as an Integer; a tag of
 * another type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.OtherCouponsList;

public final class OtherCouponsTagClickListener implements View.OnClickListener
{
	final OtherCouponsList list;
	
	public OtherCouponsTagClickListener(OtherCouponsList list)
	{
		this.list = list;
	}

	public final void onClick(View paramView)
	{
		((Integer) paramView.getTag()).intValue();
	}
}
