/*
 * TimerTask that sends an empty message to its handler on each timer tick, so the work runs on the
 * handler's thread instead of the Timer thread.
 */
package unnamed;

import android.os.Handler;

import java.util.TimerTask;

/*
    根据时间触发一个handler
 */
public final class ScrollTimerTask extends TimerTask {
    final ScrollTimerHolder holder;
    private Handler handler;

    public ScrollTimerTask(ScrollTimerHolder holder, Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    public final void run() {
        handler.obtainMessage().sendToTarget();
    }
}
