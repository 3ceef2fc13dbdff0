package unnamed;

import javax.net.ssl.SSLSocket;

public final class ew implements uh0 {
    @Override
    public final boolean c(SSLSocket sslSocket) {
        boolean supported = bw.d;
        // Always reports false, whatever the socket.
        return false;
    }

    @Override
    public final ya3 j(SSLSocket sslSocket) {
        return new fw();
    }
}
