/*
 * Back control for the coupon list page; it closes the page by finishing the activity itself.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.CouponsListActivity;

/**
 * 优惠券列表顶部导航-返回操作点击事件监听器
 */
public final class CouponsCloseListener implements View.OnClickListener {

	final CouponsListActivity activity;

	public CouponsCloseListener(CouponsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
