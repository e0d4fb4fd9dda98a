package unnamed;

import com.koushikdutta.async.AsyncSSLSocketWrapper;
import com.koushikdutta.async.callback.WritableCallback;

public final class SslWriteableForwarder implements WritableCallback {
    final AsyncSSLSocketWrapper wrapper;

    public SslWriteableForwarder(AsyncSSLSocketWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public final void onWriteable() {
        // onWriteable() is forwarded only when the wrapper has a writeable callback; otherwise the event
        // is dropped.
        if (this.wrapper.getWriteableCallback() != null) {
            this.wrapper.getWriteableCallback().onWriteable();
        }
    }
}
