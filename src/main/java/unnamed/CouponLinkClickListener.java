/*
 * Opens a coupon's url with ACTION_VIEW, in whatever app handles it, started from the
 * CouponsList's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selmerix.chuanmei.list.CouponsList;
import com.selmerix.chuanmei.type.CouponType;

public final class CouponLinkClickListener implements android.view.View.OnClickListener {
final CouponsList list;
    private final CouponType coupon;

    public CouponLinkClickListener(CouponsList couponslist, CouponType coupontype) {
    	list = couponslist;
        coupon = coupontype;
    }

    public final void onClick(View view) {
    	String s = coupon.url.toLowerCase();
    	if((s.startsWith("http://") || s.startsWith("https://")))
    	{
	   		Uri uri = Uri.parse(coupon.url);
			Intent intent = new Intent("android.intent.action.VIEW", uri);			
			// A failed start, such as when no app handles the intent, is printed and swallowed.
			try
			{
				list.mActivity.startActivity(intent);
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
	   	}
    }
}
