/*
 * Completion callback that reports to the handshake callback with the exception wrapped in a new
 * SSLException and null as the second argument.
 */
package unnamed;

import com.koushikdutta.async.AsyncSSLSocketWrapper;
import com.koushikdutta.async.callback.CompletedCallback;

import javax.net.ssl.SSLException;

/*
    直接将SSL异常回调给AsyncSSLSocketWrapper.HandshakeCallback
 */
public final class SslHandshakeCallbackAdapter implements CompletedCallback {
    final AsyncSSLSocketWrapper.HandshakeCallback callback;

    public SslHandshakeCallbackAdapter(AsyncSSLSocketWrapper.HandshakeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleted(Exception ex) {
        // A new SSLException is built even when ex is null, so the handshake callback receives a
        // non-null exception in every case.
        this.callback.onHandshakeCompleted(new SSLException(ex), null);
    }
}
