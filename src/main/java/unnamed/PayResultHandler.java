/*
 * Handles a payment result message by parsing the string in msg.obj into a Result, showing a
 * message, and then acting on the activity's payType. A result code of 9000 counts as success and
 * everything else as failure. Type 1 opens SuccessActivity with the stored orders and needpay
 * index. Type 2 broadcasts an update and finishes, and type 3 only finishes. Type 4 reacts only on
 * success.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.alipay.Result;
import com.selmerix.chuanmei.order.SuccessActivity;
import com.selmerix.chuanmei.widget.FLActivity;

/*
    处理支付宝支付结果，按FLActivity的支付类型进行跳转或广播
 */
public final class PayResultHandler extends Handler {
    final FLActivity activity;

    public PayResultHandler(FLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.obj must be a String, because the cast throws for any other type.
        Result result = new Result((String) msg.obj);
        result.parseResult();
        String tag = activity.TAG;
        String resultLog = "result:" + result.getResultStatus();

        // Calling equalsIgnoreCase on the literal tolerates a null result code, which then takes
        // the failure branch.
        if ("9000".equalsIgnoreCase(result.getResultCode())) {
            activity.showMessage("支付成功");

            // payType values other than 1 to 4 only show the message.
            switch (activity.payType) {
                case 1: {
                    Intent intent = new Intent(activity.mContext,
                            SuccessActivity.class);
                    intent
                            .putParcelableArrayListExtra(
                                    "orders",
                                    FLActivity.getOrders(activity));
                    intent
                            .putExtra("needpay", FLActivity.getPosition(activity));
                    // A type of 2 tells SuccessActivity the payment succeeded. The failure branch
                    // sends 1 with the same orders and needpay extras.
                    intent.putExtra("type", 2);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
                case 2: {
                    Intent intent = new Intent();
                    intent.setAction("order.success");
                    activity.sendBroadcast(intent);
                    activity.finish();
                }
                break;
                case 3:
                    activity.finish();
                    break;
                // Type 4 broadcasts the signup success but leaves the activity open, unlike types
                // 1 to 3.
                case 4: {
                    Intent intent = new Intent();
                    intent.setAction("event.signup.success");
                    activity.sendBroadcast(intent);
                }
                break;
            }

        } else {
            // On failure the parsed status text is shown instead of a fixed message. Type 4 and
            // any unlisted types do nothing further.
            activity.showMessage(result.getResultStatus());
            switch (activity.payType) {
                case 1: {
                    Intent intent = new Intent(activity.mContext,
                            SuccessActivity.class);
                    intent.putParcelableArrayListExtra("orders",
                            FLActivity.getOrders(activity));
                    intent.putExtra("needpay",
                            FLActivity.getPosition(activity));
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
                case 2:
                    // Type 2 sends order.update.refresh through the activity's String overload
                    // instead of the success broadcast.
                    activity.sendBroadcast("order.update.refresh");
                    activity.finish();
                    break;
                case 3:
                    activity.finish();
                    break;
            }
        }

        int what = msg.what;
    }
}
