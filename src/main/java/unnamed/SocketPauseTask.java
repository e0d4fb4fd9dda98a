/*
 * Runnable that pauses the network socket when run, so the pause can be handed over as a task.
 */
package unnamed;

import com.koushikdutta.async.AsyncNetworkSocket;

public final class SocketPauseTask implements Runnable {
    final AsyncNetworkSocket socket;

    public SocketPauseTask(AsyncNetworkSocket socket) {
        this.socket = socket;
    }

    public final void run() {
        socket.pause();
    }
}
