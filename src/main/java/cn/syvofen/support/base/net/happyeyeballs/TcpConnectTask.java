/*
 * One TCP reachability probe to a single address and port, run as a Runnable and coordinated by an
 * atomic state that moves from INIT to CONNECTING and then to CONNECTED or CANCELED. run connects
 * with a fixed timeout and puts itself onto the shared result queue only on success. The socket is
 * closed afterwards in every case, so only the outcome is reported. cancel may be called from
 * another thread at any point, and it closes the socket published in rawSocket so a blocking
 * connect is interrupted.
 */
package cn.syvofen.support.base.net.happyeyeballs;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ByteConstants;

public final class TcpConnectTask implements Runnable {
    private final InetAddress inetAddress;
    private final int port;
    private final int connectTimeout;

    private final BlockingQueue<TcpConnectTask> connectedResultQueue;

    /**
     * Holds one of the ConnectState values; compareAndSet transitions settle races between run and
     * cancel.
     */
    private final AtomicInteger state;

    private boolean connected;

    /**
     * volatile so that cancel on another thread sees the socket run is about to connect.
     */
    private volatile Socket rawSocket;

    public TcpConnectTask(InetAddress inetAddress, int port,
                          BlockingQueue<TcpConnectTask> connectedResultQueue) {
        this.inetAddress = inetAddress;
        this.port = port;
        this.connectedResultQueue = connectedResultQueue;
        this.state = new AtomicInteger(ConnectState.INIT);
        // The fixed 10000 ms is used both as the connect timeout and as the socket read timeout in
        // run.
        connectTimeout = 10000;
    }

    public void cancel() {
        // Only a task in INIT or CONNECTING can be canceled; a task already CONNECTED or CANCELED
        // is left as it is.
        if (state.compareAndSet(ConnectState.INIT, ConnectState.CANCELED)
                || state.compareAndSet(ConnectState.CONNECTING, ConnectState.CANCELED)) {
            Socket rawSocket = this.rawSocket;
            if (rawSocket != null) {
                // Try to close a socket that is just in lock state.
                ByteConstants.closeQuietly(rawSocket);
            }
        }
    }

    public boolean fastCheckConnected() {
        // A cache hit marks the task CONNECTED without any network access and without putting it
        // on the result queue.
        boolean connected = ConnectivityCache.INSTANCE.everConnected(inetAddress, port);
        if (connected) {
            state.set(ConnectState.CONNECTED);
        }
        return connected;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public boolean getConnected() {
        return state.get() == ConnectState.CONNECTED;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    public int getPort() {
        return port;
    }

    public void run() {
        Socket socket = new Socket();
        // Published before the state check, so a cancel arriving during connect finds a socket to
        // close.
        rawSocket = socket;
        try {
            // Fails when cancel already ran or the task was marked CONNECTED, so such tasks never
            // open a connection.
            if (!state.compareAndSet(ConnectState.INIT, ConnectState.CONNECTING)) {
                // Do not execute connect
                return;
            }
            socket.setSoTimeout(connectTimeout);
            socket.connect(new InetSocketAddress(inetAddress, port), connectTimeout);
            // Loses to a concurrent cancel, in which case the task is not queued even though the
            // connect succeeded.
            if (state.compareAndSet(ConnectState.CONNECTING, ConnectState.CONNECTED)) {
                // put blocks if a bounded queue is full; an interrupt there lands in the catch
                // below and nothing is queued.
                connectedResultQueue.put(this);
            } else {
                // Canceled
            }
        } catch (Exception e) {
            // a failed or interrupted connect leaves the task unconnected
        } finally {
            // Runs on every path, including the early return, so no socket outlives run.
            ByteConstants.closeQuietly(socket);
            rawSocket = null;
        }
    }

    /**
     * Passing false leaves the state unchanged; only true moves it to CONNECTED.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        if (connected) {
            state.set(ConnectState.CONNECTED);
        }
    }

    public String toString() {
        return "TcpConnectTask{inetAddress=" + inetAddress + ", port=" + port + ", state=" + state.get();
    }

    /**
     * Companion repeats the same four values as static fields.
     */
    public interface ConnectState {
        int INIT = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CANCELED = 3;

        final static class Companion {
            static final Companion INSTANCE = new Companion();
            public static final int INIT = 0;
            public static final int CONNECTING = 1;
            public static final int CONNECTED = 2;
            public static final int CANCELED = 3;

            private Companion() {
            }
        }
    }
}
