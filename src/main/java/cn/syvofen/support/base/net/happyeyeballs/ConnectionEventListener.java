package cn.syvofen.support.base.net.happyeyeballs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * Records each connect result in ConnectivityCache, which the happy-eyeballs sorter reads.
 */
public class ConnectionEventListener extends EventListener {

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        ConnectivityCache.INSTANCE.onConnectionSuccess(inetSocketAddress.getAddress(), inetSocketAddress.getPort());
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
                              IOException ioe) {
        ConnectivityCache.INSTANCE.onConnectionFailed(inetSocketAddress.getAddress(), inetSocketAddress.getPort());
    }
}
