/*
 * Decodes incoming bytes for the SSL wrapper. Each batch moves into a pending list and is fed
 * piece by piece through e.unwrap into buffers from an adaptive allocator, with the output
 * appended to p. The loop stops when a pass makes no progress or more input is needed, and then
 * the wrapper is told that data is available. Flag d blocks re-entry while a batch is processed.
 */
package unnamed;

import com.koushikdutta.async.AsyncSSLSocketWrapper;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.util.Allocator;

import java.nio.ByteBuffer;

import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;

public final class SslDataHandler implements DataCallback {
    final AsyncSSLSocketWrapper wrapper;
    final Allocator allocator;
    final ByteBufferList pendingBuffers;

    public SslDataHandler(AsyncSSLSocketWrapper wrapper) {
        this.wrapper = wrapper;
        this.allocator = new Allocator().setMinAlloc(8192);
        this.pendingBuffers = new ByteBufferList();
    }

    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
        // While d is set, incoming data is left untouched. The finally block clears d, so an
        // exception does not block later calls.
        if (!this.wrapper.d) {
            try {
                this.wrapper.d = true;
                bb.get(this.pendingBuffers);
                if (this.pendingBuffers.hasRemaining()) {
                    // The pending pieces are joined into the one buffer getAll returns, and that
                    // buffer is added back alone.
                    ByteBuffer b = this.pendingBuffers.getAll();
                    this.pendingBuffers.add(b);
                }
                ByteBuffer buffer = ByteBufferList.EMPTY_BYTEBUFFER;
                while (true) {
                    // The next pending buffer is taken only after the current one is drained. The
                    // loop starts with an empty buffer, so the first pass pulls one whenever any
                    // are pending.
                    if ((buffer.remaining() == 0) && (this.pendingBuffers.size() > 0)) {
                        buffer = this.pendingBuffers.remove();
                    }
                    // These counts, taken before unwrap, let the check at the end of the loop
                    // detect a pass that neither consumed nor produced bytes.
                    int lastSourceRemaining = buffer.remaining();
                    int lastDestRemaining = this.wrapper.p.remaining();
                    ByteBuffer b = this.allocator.allocate();
                    SSLEngineResult ossl = this.wrapper.e.unwrap(buffer, b);
                    AsyncSSLSocketWrapper.a(this.wrapper.p, b);
                    // track receives the number of bytes this pass added to p. For example, p
                    // growing from 100 to 1124 passes 1024.
                    this.allocator.track(this.wrapper.p.remaining()
                            - lastDestRemaining);
                    // On overflow the minimum allocation doubles, for example from 8192 to 16384.
                    // Setting the count to -1 stops the no-progress check from ending the loop
                    // before the retry.
                    if (ossl.getStatus() == SSLEngineResult.Status.BUFFER_OVERFLOW) {
                        this.allocator.setMinAlloc(this.allocator.getMinAlloc() * 2);
                        lastSourceRemaining = -1;
                    } else if (ossl.getStatus() == SSLEngineResult.Status.BUFFER_UNDERFLOW) {
                        // The partial buffer goes back to the front of the list. If more pieces
                        // follow, they are merged with it and retried. Otherwise the loop waits
                        // for more input.
                        this.pendingBuffers.addFirst(buffer);
                        if (this.pendingBuffers.size() > 1) {
                            ByteBuffer all = this.pendingBuffers.getAll();
                            this.pendingBuffers.addFirst(all);
                            buffer = ByteBufferList.EMPTY_BYTEBUFFER;
                            lastSourceRemaining = -1;
                        } else {
                            break;
                        }
                    }
                    // The handshake status is passed on after every unwrap, even when no data came
                    // out.
                    AsyncSSLSocketWrapper.a(this.wrapper, ossl.getHandshakeStatus());
                    // A pass that consumed nothing and did not grow p returns its buffer to the
                    // front of the list for the next call and ends the loop.
                    if ((buffer.remaining() == lastSourceRemaining)
                            && (lastDestRemaining == this.wrapper.p.remaining())) {
                        this.pendingBuffers.addFirst(buffer);
                        break;
                    }
                }
                this.wrapper.onDataAvailable();
            } catch (SSLException ex) {
                ex.printStackTrace();
                AsyncSSLSocketWrapper.a(this.wrapper, ex);
            } finally {
                this.wrapper.d = false;
            }
        }
    }
}
