/*
 * Groups the scroll timer state of a ScrollViewContainer: a Timer created at construction, the
 * handler to post to, and a public task slot.
 */
package unnamed;

import android.os.Handler;

import com.selmerix.chuanmei.widget.ScrollViewContainer;

import java.util.Timer;

/*
    持有滚动定时任务、Timer和Handler
 */
public final class ScrollTimerHolder {
    /**
     * The task slot is null when no task is held. ScrollViewContainerHandler cancels the task and
     * sets the slot back to null.
     */
    public ScrollTimerTask task;
    public Timer timer;
    public Handler handler;
    final ScrollViewContainer container;

    public ScrollTimerHolder(ScrollViewContainer container, Handler handler) {
        this.container = container;
        this.handler = handler;
        timer = new Timer();
    }

}
