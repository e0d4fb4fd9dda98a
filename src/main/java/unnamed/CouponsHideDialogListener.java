package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.CouponsListActivity;

/**
 * 使用优惠券提示框取消按钮事件监听
 */
public final class CouponsHideDialogListener implements View.OnClickListener {

	final CouponsListActivity activity;

	public CouponsHideDialogListener(CouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Cancel hides the use dialog and sends no request.
		activity.useCouponLayout.setVisibility(View.GONE);
	}
}
