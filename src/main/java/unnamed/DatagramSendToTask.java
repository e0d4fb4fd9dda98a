/*
 * Runnable that sends the buffer through the datagram socket to an already built InetSocketAddress
 * rather than to a host name and port.
 */
package unnamed;

import com.koushikdutta.async.AsyncDatagramSocket;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

public final class DatagramSendToTask implements Runnable {
    final AsyncDatagramSocket socket;
    final InetSocketAddress address;
    final ByteBuffer buffer;

    public DatagramSendToTask(AsyncDatagramSocket socket, InetSocketAddress address, ByteBuffer buffer) {
        this.socket = socket;
        this.address = address;
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        socket.send(address, buffer);
    }
}
