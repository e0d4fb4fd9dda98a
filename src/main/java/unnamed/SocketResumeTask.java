/*
 * Runnable that resumes the network socket when run, the counterpart of the pause task.
 */
package unnamed;

import com.koushikdutta.async.AsyncNetworkSocket;

public final class SocketResumeTask implements Runnable {
    final AsyncNetworkSocket socket;

    public SocketResumeTask(AsyncNetworkSocket socket) {
        this.socket = socket;
    }

    public final void run() {
        socket.resume();
    }
}
