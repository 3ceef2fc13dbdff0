package stubserver;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Sets up the host before the first test: picks the stub server's port and points the cloud SDK's and the remote
 * config's hosts (read once per process, whichever test starts the app first) and the offline engine's notes server
 * at it, and installs the device's key store.
 */
public class StubServerPort extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("stubserver.port", Integer.toString(socket.getLocalPort()));
            System.setProperty("yunkit.server", "http://127.0.0.1:" + socket.getLocalPort());
            // the remote config builds its version URL once per process
            System.setProperty("comb.host", "http://127.0.0.1:" + socket.getLocalPort());
            System.setProperty("comb.cdn.host", "http://127.0.0.1:" + socket.getLocalPort());
            System.setProperty("ainote.notes.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        host.AndroidKeyStoreProvider.install();
    }
}
