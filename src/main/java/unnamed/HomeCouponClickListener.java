package unnamed;

import android.content.Intent;
import android.view.View;

import com.selmerix.chuanmei.list.TabhomeList;
import com.selmerix.chuanmei.other.CouponsViewActivity;
import com.selmerix.chuanmei.type.Coupon;

/**
 * Opens the coupon screen with only the coupon's id under "id". The item listeners pass a whole
 * object instead.
 */
public final class HomeCouponClickListener implements View.OnClickListener {
    final TabhomeList homeList;
    private final Coupon coupon;

    public HomeCouponClickListener(TabhomeList tabhomeList, Coupon coupon) {
        this.homeList = tabhomeList;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("id", this.coupon.id);
        intent.setClass(this.homeList.mActivity, CouponsViewActivity.class);
        this.homeList.mActivity.startActivity(intent);
    }
}
