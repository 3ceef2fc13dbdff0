package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.syvofen.support.base.net.bean.ConnectionConfig;

import java.net.InetAddress;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetryTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Before public void setUp() { NetTest.init(); }

    private static MockResponse drop() {
        return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
    }

    @Test public void droppedConnectionsAreRetriedUpToTheConfiguredCount() throws Exception {
        server.enqueue(drop());
        server.enqueue(drop());
        server.enqueue(new MockResponse().setBody("async"));
        server.enqueue(drop());
        server.enqueue(new MockResponse().setBody("sync"));
        ConnectionConfig twice = new ConnectionConfig();
        twice.setRetryConnectCount(2);
        NetTest.Rec rec = new NetTest.Rec();
        KNetUtil.getAsync(server.url("/a").toString(), null, null, null, false, twice, rec);
        assertEquals("async", rec.await().result);
        assertEquals(2, rec.retries);
        assertEquals("sync", NetTest.bg(() -> KNetUtil.postByFormSync(server.url("/s").toString(), null,
                Collections.singletonMap("k", "v"), null, twice)).string());
        assertEquals(5, server.getRequestCount());
    }

    @Test public void failureOverIpv6IsRetriedOnce() throws Exception {
        try (MockWebServer v6 = new MockWebServer()) {
            v6.start(InetAddress.getByName("::1"), 0);
            v6.enqueue(drop());
            v6.enqueue(new MockResponse().setBody("v6"));
            NetTest.CFG.ipv6Retry = true;
            NetTest.CFG.netState = state -> { };
            String url = "http://[::1]:" + v6.getPort() + "/six";
            assertEquals("v6", NetTest.bg(() -> KNetUtil.getSync(url)).string());
            assertEquals(2, v6.getRequestCount());
        }
    }
}
