/*
 * Reacts to a share outcome delivered as a Message, keyed by arg1: 1 for success, 2 for failure.
 * Other values do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.api.Api;
import com.selmerix.chuanmei.event.CouponsViewActivity;

/**
 * 分享结果处理
 */
public final class CouponsHandlerCallback implements Handler.Callback {

    final CouponsViewActivity activity;

    public CouponsHandlerCallback(CouponsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1: {
                // 分享成功

                if (activity.mApp.isLogged()) {
                    // 已经登录，可以领取，完成优惠券领取业务
                    if (activity.couponDetail.status_coupon == 0) {
                        // 未领取
                        activity.showLoadingLayout("正在领取优惠券");

                        // After a successful share, a claim is sent only when the user is logged
                        // in and status_coupon is still 0; its result goes to infoCallBack.
                        Api api = new Api(activity.infoCallBack, activity.mApp);
                        api.get_coupon(activity.couponDetail.id);

                    }
                }
            }
            break;
            case 2: {

                activity.showTipsLayout("提示", "分享失败", "确定", null);

                // 领取按钮可以使用
                CouponsViewActivity.getContainerLayout(activity).setEnabled(true);

            }
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
