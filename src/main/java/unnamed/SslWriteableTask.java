/*
 * Runnable that calls the wrapper's writeable callback if one is set at run time. With none set,
 * the run does nothing.
 */
package unnamed;

import com.koushikdutta.async.AsyncSSLSocketWrapper;

public final class SslWriteableTask implements Runnable {
    final AsyncSSLSocketWrapper wrapper;

    public SslWriteableTask(AsyncSSLSocketWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        if (this.wrapper.getWriteableCallback() != null) {
            this.wrapper.getWriteableCallback().onWriteable();
        }
    }
}
