package stubserver;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Sets up the host before the first test: picks the stub server's port and points the cloud SDK's and the remote
 * config's hosts (read once per process, whichever test starts the app first) and the offline engine's notes server
 * at it, installs the device's key store, and gives the stub server a key for its https routes, which the host trusts.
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
        // The stub server's key for its https routes, whose certificate the host trusts in place of its usual
        // authorities; the feedback page's uploads go to https hosts only, here 127.0.0.1.
        File keys = File.createTempFile("stubserver", ".p12");
        keys.delete();
        keys.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "stubserver",
                "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-keystore", keys.getPath(),
                "-storetype", "PKCS12", "-storepass", "stubserver").redirectErrorStream(true).start();
        keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        for (String store : new String[]{"keyStore", "trustStore"}) {
            System.setProperty("javax.net.ssl." + store, keys.getPath());
            System.setProperty("javax.net.ssl." + store + "Password", "stubserver");
            System.setProperty("javax.net.ssl." + store + "Type", "PKCS12");
        }
        System.setProperty("ainote.upload.hostSuffixes", "127.0.0.1");
    }
}
