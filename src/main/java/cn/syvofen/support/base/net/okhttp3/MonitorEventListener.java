/*
 * Fans out each OkHttp call lifecycle event it overrides to a list of registered EventListener
 * instances, so several listeners can sit behind the single listener slot an OkHttpClient offers.
 * Each override walks the list in registration order and passes the same arguments on unchanged.
 * An exception thrown by one listener stops delivery to the listeners after it and propagates back
 * into OkHttp. Listeners come in through add, which drops null; the same instance added twice
 * receives each event twice.
 */
package cn.syvofen.support.base.net.okhttp3;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class MonitorEventListener extends EventListener {

    /**
     * Every callback walks this list with a for-each loop, so adding a listener while another
     * thread is dispatching an event can raise ConcurrentModificationException; register listeners
     * before the client issues calls.
     */
    private List<EventListener> listeners = new ArrayList<>();

    /**
     * Appends to the end, so listeners registered earlier receive each event first; a null
     * argument is ignored, so callers need not check.
     */
    public void add(EventListener eventListener) {
        if (eventListener == null) {
            return;
        }
        listeners.add(eventListener);
    }

    @Override
    public void callEnd(Call call) {
        // OkHttp ends a call with either callEnd or callFailed, and each listener receives
        // whichever one occurs.
        for (EventListener listener : listeners) {
            listener.callEnd(call);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        for (EventListener listener : listeners) {
            listener.callFailed(call, ioe);
        }
    }

    @Override
    public void callStart(Call call) {
        for (EventListener listener : listeners) {
            listener.callStart(call);
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        for (EventListener listener : listeners) {
            listener.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // OkHttp may report connectFailed and then a new connectStart for another route, so a
        // listener can see several connect attempts for one call.
        for (EventListener listener : listeners) {
            listener.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        for (EventListener listener : listeners) {
            listener.connectStart(call, inetSocketAddress, proxy);
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        for (EventListener listener : listeners) {
            listener.connectionAcquired(call, connection);
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        for (EventListener listener : listeners) {
            listener.connectionReleased(call, connection);
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddress) {
        for (EventListener listener : listeners) {
            listener.dnsEnd(call, domainName, inetAddress);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        for (EventListener listener : listeners) {
            listener.dnsStart(call, domainName);
        }
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through it alter which
     * listeners receive later events.
     */
    public List<EventListener> getListeners() {
        return listeners;
    }

    @Override
    public void requestBodyEnd(Call call, long bytesSent) {
        for (EventListener listener : listeners) {
            listener.requestBodyEnd(call, bytesSent);
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        for (EventListener listener : listeners) {
            listener.requestBodyStart(call);
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        for (EventListener listener : listeners) {
            listener.requestHeadersEnd(call, request);
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        for (EventListener listener : listeners) {
            listener.requestHeadersStart(call);
        }
    }

    @Override
    public void responseBodyEnd(Call call, long bytesRead) {
        for (EventListener listener : listeners) {
            listener.responseBodyEnd(call, bytesRead);
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        for (EventListener listener : listeners) {
            listener.responseBodyStart(call);
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        for (EventListener listener : listeners) {
            listener.responseHeadersEnd(call, response);
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        for (EventListener listener : listeners) {
            listener.responseHeadersStart(call);
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake shake) {
        for (EventListener listener : listeners) {
            listener.secureConnectEnd(call, shake);
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        for (EventListener listener : listeners) {
            listener.secureConnectStart(call);
        }
    }
}
