/*
 * Dialog button handler that starts a direct call to the stored number through the activity's
 * mActivity. Any exception the launch throws is printed and swallowed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selmerix.chuanmei.widget.FLActivity;

public final class CallPhoneClickListener implements DialogInterface.OnClickListener {
    final FLActivity activity;
    private final String phoneNumber;

    public CallPhoneClickListener(FLActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // 呼叫电话
            Intent intent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + phoneNumber));
            // ACTION_CALL needs the CALL_PHONE permission, and a missing grant can surface as a
            // SecurityException that the catch below absorbs.
            activity.mActivity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
