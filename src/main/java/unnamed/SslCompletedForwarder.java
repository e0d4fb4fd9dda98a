/*
 * Completion callback that records only the first completion on the SSL wrapper. It sets n, stores
 * the exception in o, and passes the exception to s at once only if p has nothing remaining and s
 * is set.
 */
package unnamed;

import com.koushikdutta.async.AsyncSSLSocketWrapper;
import com.koushikdutta.async.callback.CompletedCallback;

public final class SslCompletedForwarder implements CompletedCallback {
    final AsyncSSLSocketWrapper wrapper;

    public SslCompletedForwarder(AsyncSSLSocketWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onCompleted(Exception ex) {
        // Later completions are ignored because n is already true.
        if (!this.wrapper.n) {
            this.wrapper.n = true;
            this.wrapper.o = ex;
            if (!this.wrapper.p.hasRemaining() && this.wrapper.s != null) {
                this.wrapper.s.onCompleted(ex);
            }
        }
    }
}
