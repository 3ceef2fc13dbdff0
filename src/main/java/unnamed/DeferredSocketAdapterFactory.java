package unnamed;

import javax.net.ssl.SSLSocket;

// OkHttp DeferredSocketAdapter.Factory: c matches a socket, j creates its adapter.
public final class DeferredSocketAdapterFactory implements uh0 {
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
