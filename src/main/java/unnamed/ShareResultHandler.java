/*
 * Handler callback that turns a share result into a tips dialog: arg1 1 shows a success notice, 2
 * a failure notice, and any other value is ignored. Returning false lets the Handler's own
 * handleMessage run afterwards.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.event.SignUpViewActivity;

public final class ShareResultHandler implements Handler.Callback {

    final SignUpViewActivity activity;

    public ShareResultHandler(SignUpViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1: // 成功
                activity.showTipsLayout("提示", "分享成功", "确定", null);
                break;
            case 2: // 失败
                activity.showTipsLayout("提示", "分享失败", "确定", null);
                break;

            default:
                break;
        }
        return false;
    }
}
