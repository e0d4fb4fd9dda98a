/*
 * Click listener for the coupon list's empty prompt; onClick is empty, so a tap there triggers
 * nothing.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.CouponsListActivity;

/**
 * 空提示点击事件监听器
 */
public final class CouponsEmptyClickListener implements View.OnClickListener {

	final CouponsListActivity activity;

	public CouponsEmptyClickListener(CouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
