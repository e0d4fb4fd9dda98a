/*
 * Click listener that asks the CouponsList to use one coupon by passing that coupon's id to
 * userCoupon.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.list.CouponsList;
import com.selmerix.chuanmei.type.CouponType;

public final class CouponUseClickListener implements android.view.View.OnClickListener {
final CouponsList list;
    /**
     * This is the coupon whose id is sent when the listener's view is clicked.
     */
    private final CouponType coupon;

    public CouponUseClickListener(CouponsList couponslist, CouponType coupontype) {
    	list = couponslist;
        coupon = coupontype;
    }

    public final void onClick(View view) {
    	list.userCoupon(coupon.id);
    }
}
