/*
 * Runnable that writes the held ByteBufferList to the network socket when run. The list is kept by
 * reference, so its contents at run time are what get written.
 */
package unnamed;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.ByteBufferList;

/*
    调用AsyncNetworkSocket的write(ByteBufferList)方法
 */
public final class SocketWriteTask implements Runnable {
    final AsyncNetworkSocket socket;
    final ByteBufferList list;

    public SocketWriteTask(AsyncNetworkSocket socket, ByteBufferList list) {
        this.socket = socket;
        this.list = list;
    }

    @Override
    public final void run() {
        this.socket.write(this.list);
    }
}
