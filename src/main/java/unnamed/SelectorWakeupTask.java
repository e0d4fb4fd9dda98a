/*
 * Runnable that wakes the wrapped selector once and discards any exception, so a failed wakeup
 * never reaches the running thread.
 */
package unnamed;

import com.koushikdutta.async.SelectorWrapper;

/*
    唤醒SelectorWrapper一次，忽略异常
 */
public final class SelectorWakeupTask implements Runnable {
    final SelectorWrapper wrapper;

    public SelectorWakeupTask(SelectorWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        try {
            this.wrapper.wakeupOnce();
        } catch (Exception ignored) {
        }
    }
}
