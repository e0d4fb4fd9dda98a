/*
 * Submits feedback text from AdviseSubActivity and reports the outcome to submitCallBack.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.user.AdviseSubActivity;

public final class SubmitFeedbackClickListener implements
		View.OnClickListener {
	final AdviseSubActivity activity;

	public SubmitFeedbackClickListener(AdviseSubActivity paramAdviseSubActivity) {
		this.activity = paramAdviseSubActivity;
	}

	/**
	 * An empty message is rejected; otherwise it is sent with the selected category id (selectedPosition).
	 */
	public final void onClick(View paramView) {
		// The text is read once here, so the empty check and the request use the same value.
		String str = AdviseSubActivity.getContentEdit(this.activity).getText().toString();
		if (TextUtils.isEmpty(str))
			this.activity.showMessage("请输入您要说的意见！");
		else {
			// The keyboard is hidden only once the request is going ahead; an empty entry leaves
			// it open for typing.
			this.activity.hideSoftInput(AdviseSubActivity.getContentEdit(this.activity));
			new Api(this.activity.submitCallBack, this.activity.mApp).feedback_sub(
					this.activity.selectedPosition, str);
		}
	}
}
