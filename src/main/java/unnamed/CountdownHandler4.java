/*
 * Drives a once-per-second countdown on a TearDownTextView. Each what-1 message decrements the
 * view's leftTime, shows the formatted remainder and reposts itself through the view's
 * timerHandler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selmerix.chuanmei.utils.MSDateUtils;
import com.selmerix.chuanmei.widget.TearDownTextView;

public final class CountdownHandler4 extends Handler {
    final TearDownTextView countdownView;

    public CountdownHandler4(TearDownTextView view) {
        countdownView = view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The value drops by one per message. For example, 2 becomes 1 and the remaining
                // text is shown. At 1 it reaches 0, and the ended text is shown with no repost,
                // which ends the loop.
                countdownView.leftTime -= 1L;
                if (countdownView.leftTime > 0) {
                    String text = MSDateUtils
                            .formatDiffDate(countdownView.leftTime);
                    countdownView.setText("剩余" + text);

                    Message message = countdownView.timerHandler.obtainMessage(1);
                    countdownView.timerHandler.sendMessageDelayed(message, 1000);
                } else {
                    countdownView.setText("已结束");
                }
                break;
        }
        super.handleMessage(msg);
    }
}
