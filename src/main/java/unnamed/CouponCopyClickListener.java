/*
 * Copies one coupon's code to the system clipboard when clicked and confirms it through the
 * CouponsList's showMessage.
 */
package unnamed;

import android.text.ClipboardManager;
import android.view.View;

import com.selmerix.chuanmei.list.CouponsList;
import com.selmerix.chuanmei.type.CouponType;

public final class CouponCopyClickListener implements android.view.View.OnClickListener {
final CouponsList list;
    private final CouponType coupon;

    public CouponCopyClickListener(CouponsList couponslist, CouponType coupontype) {
    	list = couponslist;
        coupon = coupontype;
    }

    public final void onClick(View view) {
    	ClipboardManager clipboardmanager = (ClipboardManager)list.mActivity.getSystemService("clipboard");
    	clipboardmanager.setText(coupon.code);
    	// The confirmation appears only when the clipboard reads back non-null text after setText.
    	if(clipboardmanager.getText()!=null)
    		list.showMessage("优惠码已复制到剪切板");
    }
}
