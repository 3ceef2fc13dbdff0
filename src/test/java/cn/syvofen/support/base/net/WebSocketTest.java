package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.WebSocketConfig;
import cn.syvofen.support.base.net.websocket.SocketListener;
import cn.syvofen.support.base.net.websocket.WebSocketSession;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebSocketTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Before public void setUp() { NetTest.init(); }

    @Test public void sessionReconnectsAndSendsWhatWasQueued() throws Exception {
        List<String> atServer = new CopyOnWriteArrayList<>();
        CountDownLatch serverGotTwo = new CountDownLatch(2), opened = new CountDownLatch(1), reply = new CountDownLatch(1);
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                atServer.add(text);
                serverGotTwo.countDown();
                if (text.equals("ping")) ws.send("pong");
            }
        }));
        WebSocketConfig config = new WebSocketConfig(new ConnectionConfig());
        config.setRetryConnectCount(3);
        config.setRetryIntervalArray(new int[] {10}, TimeUnit.MILLISECONDS);
        String url = server.url("/ws").toString().replace("http:", "ws:");
        WebSocketSession session = KNetUtil.newWebSocket(url, new HashMap<>(), config);
        boolean[] byRetry = new boolean[1];
        session.registerSocketListener(new SocketListener() {
            @Override public void onPendingRetry() { session.send("queued"); }
            @Override public void onOpen(WebSocketSession s, boolean retry) { byRetry[0] = retry; opened.countDown(); }
            @Override public void onMessage(WebSocketSession s, String text) { if (text.equals("pong")) reply.countDown(); }
            @Override public void onMessage(WebSocketSession s, byte[] bytes) { }
            @Override public void onClosed(WebSocketSession s, int code, String reason) { }
            @Override public void onClosing(WebSocketSession s, int code, String reason) { }
            @Override public void onFailure(WebSocketSession s, Throwable t) { }
            @Override public void onFailueEnd() { }
        });
        session.connect();
        NetTest.await(opened);
        assertTrue(byRetry[0]);
        assertTrue(session.send("ping"));
        NetTest.await(serverGotTwo);
        NetTest.await(reply);
        assertEquals(Set.of("queued", "ping"), new HashSet<>(atServer));
        assertTrue(session.close());
    }

    @Test public void queuedSendsOutliveAFailedReconnect() throws Exception {
        CountDownLatch serverGotQueued = new CountDownLatch(1);
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onMessage(WebSocket ws, String text) {
                if (text.equals("queued")) serverGotQueued.countDown();
            }
        }));
        WebSocketConfig config = new WebSocketConfig(new ConnectionConfig());
        config.setRetryConnectCount(3);
        config.setRetryIntervalArray(new int[] {10}, TimeUnit.MILLISECONDS);
        String url = server.url("/ws").toString().replace("http:", "ws:");
        WebSocketSession session = KNetUtil.newWebSocket(url, new HashMap<>(), config);
        AtomicBoolean sent = new AtomicBoolean();
        session.registerSocketListener(new SocketListener() {
            // Sent once, while disconnected; the reconnect that follows fails again.
            @Override public void onPendingRetry() { if (!sent.getAndSet(true)) assertTrue(session.send("queued")); }
            @Override public void onOpen(WebSocketSession s, boolean retry) { }
            @Override public void onMessage(WebSocketSession s, String text) { }
            @Override public void onMessage(WebSocketSession s, byte[] bytes) { }
            @Override public void onClosed(WebSocketSession s, int code, String reason) { }
            @Override public void onClosing(WebSocketSession s, int code, String reason) { }
            @Override public void onFailure(WebSocketSession s, Throwable t) { }
            @Override public void onFailueEnd() { }
        });
        session.connect();
        NetTest.await(serverGotQueued);
        assertTrue(session.close());
    }
}
