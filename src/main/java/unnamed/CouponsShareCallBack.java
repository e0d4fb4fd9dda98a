/*
 * Receives share platform results for the coupon page and forwards success and error to the
 * activity together with its handlerCallback. Cancel is ignored.
 */
package unnamed;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.selmerix.chuanmei.event.CouponsViewActivity;

import java.util.HashMap;

/**
 * 优惠券信息分享回调
 */
public final class CouponsShareCallBack implements PlatformActionListener {

    final CouponsViewActivity activity;

    public CouponsShareCallBack(CouponsViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling does nothing: the container and the loading state stay as they were.
     */
    @Override
    public final void onCancel(Platform platform, int action) {
        // 取消

    }

    /**
     * The platform, action and result map are passed on unchanged to handlePlatformResult.
     */
    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // 分享成功

        activity.handlePlatformResult(platform, action, result, activity.handlerCallback);

    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable) {
        // 分享失败

        throwable.printStackTrace();
        // The stack trace is printed before the error is forwarded; the throwable itself isn't
        // passed on.
        activity.handlePlatformResultError(platform, activity.handlerCallback);

    }
}
