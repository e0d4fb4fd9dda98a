/*
 * Runnable that builds the address from host and port, calls AsyncServer.a with the server and
 * socket, and then connects the datagram channel.
 */
package unnamed;

import com.koushikdutta.async.AsyncDatagramSocket;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.util.StreamUtility;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;

public final class DatagramConnectTask implements Runnable {
    final AsyncServer server;
    final String host;
    final int port;
    final AsyncDatagramSocket socket;
    final DatagramChannel channel;

    public DatagramConnectTask(AsyncServer server, String host, int port, AsyncDatagramSocket socket, DatagramChannel channel) {
        this.server = server;
        this.host = host;
        this.port = port;
        this.socket = socket;
        this.channel = channel;
    }

    @Override
    public final void run() {
        try {
            InetSocketAddress address = new InetSocketAddress(host, port);
            // a runs before connect, so it has already happened even if the connect fails.
            AsyncServer.a(this.server, this.socket);
            channel.connect(address);
        } catch (IOException ex) {
            // On an IOException the channel is closed without rethrowing, so whoever runs this
            // task sees no exception.
            StreamUtility.closeQuietly(channel);
        }
    }
}
