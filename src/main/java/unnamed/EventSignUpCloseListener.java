/*
 * Back control for the event sign-up page; it closes the page by finishing the activity.
 */
package unnamed;

import android.view.View;

import com.selmerix.chuanmei.user.EventSignUpActivity;

/**
 * 活动报名顶部导航-返回按钮监听事件
 */
public final class EventSignUpCloseListener implements View.OnClickListener {

	final EventSignUpActivity activity;

	public EventSignUpCloseListener(EventSignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
