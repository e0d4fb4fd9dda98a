/*
 * Toggles one coupon's button as the cash coupon for the suborder at index list.maxCount. It keeps
 * the button state, that suborder's cash_coupon_id and cash_coupon_money, and the select flags in
 * list.coupons in step.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.selmerix.chuanmei.list.OtherCouponsList;
import com.selmerix.chuanmei.type.Coupon;
import com.zalritor.utils.MsStringUtils;

public final class CouponSelectClickListener2 implements View.OnClickListener
{
	final OtherCouponsList list;
	
	private final Button button;
	
	private final Coupon coupon;
	
	public CouponSelectClickListener2(OtherCouponsList list,Button paramButton,Coupon paramList)
	{
		this.list = list;
		this.button = paramButton;
		this.coupon = paramList;
	}

	public final void onClick(View paramView)
	{
		if (this.button.isSelected())
		{
			// A selected button whose coupon is not the one held by this suborder stays selected,
			// and only a message is shown.
			if(this.list.suborders.get(this.list.maxCount).cash_coupon_id == this.coupon.coupon_id)
			{
				this.button.setSelected(false);
				this.list.suborders.get(this.list.maxCount).cash_coupon_id = 0;
				this.list.suborders.get(this.list.maxCount).cash_coupon_money = 0;
			}
			else
			{
				this.list.showMessage("已有其他订单使用该待金券");
			}
		}
		else
		{
			// A zero id means no coupon is held; otherwise the old coupon is unflagged and the
			// list redrawn before this one is taken.
			if(this.list.suborders.get(this.list.maxCount).cash_coupon_id != 0)
			{
				for(int i=0;i < this.list.coupons.size();i++)
				{
					if(this.list.coupons.get(i).coupon_id == this.list.suborders.get(this.list.maxCount).cash_coupon_id)
					{
						this.list.coupons.get(i).select = 0;
					}
				}
				
				this.list.refresh();
			}
			
			this.button.setSelected(true);
			this.list.suborders.get(this.list.maxCount).cash_coupon_id = coupon.coupon_id;
			this.list.suborders.get(this.list.maxCount).cash_coupon_money = MsStringUtils.str2double(coupon.money);
		}
	}
}
