/*
 * Callback for the withdrawal request. Success shows a fixed message, finishes the screen,
 * broadcasts a fixed custom action and dismisses the loading overlay. Failure shows the error,
 * opens UserChangePwdActivity when the error contains a fixed substring, dismisses the overlay and
 * empties all six password boxes.
 */
package unnamed;

import android.content.Intent;

import com.selmerix.chuanmei.user.UserChangePwdActivity;
import com.selmerix.chuanmei.user.UserWithdarActivity;
import com.selmerix.chuanmei.widget.FLActivity;
import com.zalritor.api.CallBack;

public final class WithdrawCallBack extends CallBack {
    final UserWithdarActivity activity;

    public WithdrawCallBack(final UserWithdarActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onSuccess(final String json) {
        this.activity.showMessage("\u63d0\u4ea4\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838");

        this.activity.mActivity.finish();
        // The broadcast carries only the action and no extras, so receivers learn only that a
        // withdrawal was submitted.
        final Intent intent = new Intent().setAction("com.selmerix.point.update32");
        this.activity.sendBroadcast(intent);

        this.activity.dismissLoadingLayout();
    }

    public final void onFailure(final String error) {
        super.onFailure(error);
        this.activity.showMessage(error);
        // The match runs on the raw error text, so it depends on the exact wording the request
        // returns.
        if (error.contains("\u8bbe\u7f6e")) {
            final Intent intent = new Intent(this.activity.mContext, UserChangePwdActivity.class);
            this.activity.startActivity(intent);
        }
        ((FLActivity) this.activity.mActivity).dismissLoadingLayout();
        // Each setText("") fires the PinDigit watchers, but a length of zero never moves focus.
        this.activity.accountEdit.setText("");
        this.activity.nameEdit.setText("");
        this.activity.phoneEdit.setText("");
        this.activity.amountEdit.setText("");
        this.activity.remarkEdit.setText("");
        this.activity.codeEdit.setText("");
    }
}
