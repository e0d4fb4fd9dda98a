/*
 * Runs an AliPay payment off the UI thread and posts the returned result string to the activity's
 * handler as a message with what set to 1.
 */
package unnamed;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;
import com.selmerix.chuanmei.widget.FLActivity;

/*
    在后台线程中调用AliPay支付，并把支付结果发送给FLActivity的handler
*/
public final class AlipayPayThread extends Thread {
    final FLActivity activity;
    private final String orderInfo;

    public AlipayPayThread(FLActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public final void run() {
        AliPay aliPay = new AliPay(activity.mActivity, activity.handler);

        // pay returns its result synchronously, so the call is made on this thread rather than on
        // the one that owns the handler.
        String result = aliPay.pay(orderInfo);

        String tag = activity.TAG;
        String resultLog = "result:" + result;

        // The receiving handler reads the result string from obj, and what = 1 tags the message.
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        activity.handler.sendMessage(message);
    }
}
