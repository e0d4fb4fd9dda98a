package unnamed;

import android.view.View;

import com.selmerix.chuanmei.api.Api;

final class CancelRetryClickListener implements View.OnClickListener {
    final ReasonCallBack callBack;

    CancelRetryClickListener(ReasonCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void onClick(View v) {
        // The reply goes to the activity's reasonCallBack, not necessarily to this instance.
        new Api(callBack.activity.reasonCallBack, callBack.activity.mApp).order_cancel_reason_lists();
    }
}
