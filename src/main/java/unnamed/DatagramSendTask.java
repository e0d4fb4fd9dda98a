/*
 * Wraps one send of buffer to host and port through the datagram socket so that the send can be
 * handed over as a Runnable.
 */
package unnamed;

import com.koushikdutta.async.AsyncDatagramSocket;

import java.nio.ByteBuffer;

/*
    数据报发送任务
 */
public final class DatagramSendTask implements Runnable {
    final AsyncDatagramSocket socket;
    final String host;
    final int port;
    final ByteBuffer buffer;

    public DatagramSendTask(AsyncDatagramSocket socket, String host, int port,
                            ByteBuffer buffer) {
        this.socket = socket;
        this.host = host;
        this.port = port;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        this.socket.send(host, port, buffer);
    }
}
