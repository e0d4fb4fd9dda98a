/*
 * Reports the outcome of adding a bank card. Success shows a message and closes the screen;
 * failure shows the server's text and keeps the screen open.
 */
package unnamed;

import com.selmerix.chuanmei.user.BankAddActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

public final class BankAddCallBack extends CallBack {
	final BankAddActivity activity;

	public BankAddCallBack(BankAddActivity paramBankAddActivity) {
		this.activity = paramBankAddActivity;
	}

	public final void onSuccess(String paramString) {
		this.activity.showMessage("添加成功");
		// The loading layout is dismissed in both branches, here after finish has been requested.
		this.activity.mActivity.finish();
		((FLActivity) this.activity.mActivity).dismissLoadingLayout();
	}

	public final void onFailure(String paramString) {
		super.onFailure(paramString);
		this.activity.showMessage(paramString);
		((FLActivity) this.activity.mActivity).dismissLoadingLayout();
	}
}
