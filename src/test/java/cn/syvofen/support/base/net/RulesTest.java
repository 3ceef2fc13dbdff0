package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.NetworkOnMainThreadException;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.bean.DownloadTask;
import cn.syvofen.support.base.net.bean.WebSocketConfig;
import cn.syvofen.support.base.net.okhttp3.dns.IpModeDns;
import cn.syvofen.support.base.net.request.DownloadFileRequest;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;
import cn.syvofen.support.base.net.websocket.SocketListener;
import cn.syvofen.support.base.net.websocket.WebSocketSession;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules and error paths the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RulesTest {
    @Rule public final MockWebServer server = new MockWebServer();
    @Rule public final TemporaryFolder dir = new TemporaryFolder();

    @Before public void setUp() { NetTest.init(); }

    private String url(String path) { return server.url(path).toString(); }

    @Test public void misuseIsRejectedBeforeAnythingIsSent() throws Exception {
        try {
            KNetUtil.getSync(url("/main"));
            throw new AssertionError("sync call on the main thread");
        } catch (NetworkOnMainThreadException expected) {
        }
        assertEquals(2, NetTest.bg(() -> KNetUtil.getSync("not a url")).getResultCode());
        NetTest.Rec rec = new NetTest.Rec();
        assertNull(KNetUtil.getAsync("ftp://x", rec));
        assertEquals(2, rec.await().code);
        assertEquals(0, server.getRequestCount());
    }

    @Test public void failuresMapToResultCodes() throws Exception {
        int[][] statusToCode = {{400, 1001}, {404, 1002}, {500, 1004}, {502, 1003}, {504, 1005}, {418, 4}};
        for (int[] pair : statusToCode) {
            server.enqueue(new MockResponse().setResponseCode(pair[0]));
            assertEquals(pair[1], NetTest.bg(() -> KNetUtil.getSync(url("/s"))).getResultCode());
        }
        server.enqueue(new MockResponse().setHeadersDelay(2, TimeUnit.SECONDS));
        ConnectionConfig quick = new ConnectionConfig();
        quick.setReadTimeout(200);
        assertEquals(102, NetTest.bg(() -> KNetUtil.getSync(url("/slow"), null, null, null, quick)).getResultCode());
        assertEquals(104, NetTest.bg(() -> KNetUtil.getSync("http://nowhere.invalid/")).getResultCode());
    }

    @Test public void retriesStopAtTheLimitAndIpv6RetrySkipsIpv4() throws Exception {
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        ConnectionConfig once = new ConnectionConfig();
        once.setRetryConnectCount(1);
        assertEquals(103, NetTest.bg(() -> KNetUtil.getSync(url("/r"), null, null, null, once)).getResultCode());
        assertEquals(2, server.getRequestCount());
        NetTest.CFG.ipv6Retry = true;
        NetTest.CFG.netState = state -> { };
        assertEquals(103, NetTest.bg(() -> KNetUtil.getSync("http://127.0.0.1:" + server.getPort() + "/v4")).getResultCode());
        assertEquals(3, server.getRequestCount());
    }

    @Test public void sameDownloadTwiceIsRefusedAndCancelDropsThePartialFile() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[200_000])).throttleBody(1024, 50, TimeUnit.MILLISECONDS));
        String path = new File(dir.getRoot(), "big.bin").getPath();
        CountDownLatch repeated = new CountDownLatch(1), canceled = new CountDownLatch(1);
        DownloadTest.Rec rec = new DownloadTest.Rec() {
            @Override public void onRepeatRequest(DownloadFileRequest r, String s) { repeated.countDown(); }
            @Override public void onCancel(DownloadFileRequest r) { canceled.countDown(); }
        };
        DownloadTask task = KNetUtil.downloadFileAsync(url("/big.bin"), path, null, false, null, true, rec, null, null);
        NetTest.await(rec.progressed);
        assertSame(task, KNetUtil.downloadFileAsync(url("/big.bin"), path, null, false, null, true, rec, null, null));
        NetTest.await(repeated);
        assertEquals(1, task.cancel());
        NetTest.await(canceled);
        for (int i = 0; i < 50 && dir.getRoot().list().length > 0; i++) Thread.sleep(20);
        assertEquals(0, dir.getRoot().list().length);
    }

    @Test public void dnsModesOrderAddressesByFamily() throws Exception {
        InetAddress a6 = InetAddress.getByName("::2"), b6 = InetAddress.getByName("::3");
        InetAddress a4 = InetAddress.getByName("10.0.0.1"), b4 = InetAddress.getByName("10.0.0.2");
        List<InetAddress> mixed = List.of(a4, a6, b4, b6);
        String u = url("/");
        assertEquals(List.of(a4, b4), new IpModeDns(1, u).reorder(mixed));
        assertEquals(List.of(a6, b6), new IpModeDns(2, u).reorder(mixed));
        assertEquals(List.of(a4, b4, a6, b6), new IpModeDns(3, u).reorder(mixed));
        assertEquals(List.of(a6, b6, a4, b4), new IpModeDns(4, u).reorder(mixed));
        assertEquals(mixed, new IpModeDns(0, u).reorder(mixed));
        assertFalse(IpModeDns.isValidMode(0));
    }

    @Test public void webSocketGivesUpAfterItsRetries() throws Exception {
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setResponseCode(503));
        WebSocketConfig config = new WebSocketConfig(new ConnectionConfig());
        config.setRetryConnectCount(1);
        config.setRetryIntervalArray(new int[] {10}, TimeUnit.MILLISECONDS);
        WebSocketSession session = KNetUtil.newWebSocket(url("/ws").replace("http:", "ws:"), new HashMap<>(), config);
        CountDownLatch end = new CountDownLatch(1);
        session.registerSocketListener(new SocketListener() {
            @Override public void onFailueEnd() { end.countDown(); }
            @Override public void onPendingRetry() { }
            @Override public void onOpen(WebSocketSession s, boolean retry) { }
            @Override public void onMessage(WebSocketSession s, String text) { }
            @Override public void onMessage(WebSocketSession s, byte[] bytes) { }
            @Override public void onClosed(WebSocketSession s, int code, String reason) { }
            @Override public void onClosing(WebSocketSession s, int code, String reason) { }
            @Override public void onFailure(WebSocketSession s, Throwable t) { }
        });
        session.connect();
        NetTest.await(end);
        assertFalse(session.isConnected());
        assertTrue(session.close());
        assertFalse(session.send("late"));
    }

    @Test public void unreachableFlowControlServerFallsBackByMode() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("manual passes"));
        NetTest.CFG.flowControl = true;
        NetTest.CFG.flow = new cn.syvofen.support.base.net.func.INetFlowConfigurator() {
            @Override public String getManualControlUrl() { return url("/flow"); }
            @Override public String getCommonControlUrl() { return url("/flow"); }
        };
        NetFlowControlTag auto = new NetFlowControlTag.BaseBuilder(true).setRetryTimeMillsList(new ArrayList<>()).build();
        NetFlowControlTag manual = new NetFlowControlTag.BaseBuilder(true).setResMode("manual").setRetryTimeMillsList(new ArrayList<>()).build();
        assertEquals(1006, NetTest.bg(() -> KNetUtil.requestSync(new HttpRequest.Builder().setUrl(url("/a"))
                .setRequestMethod(0).setNetFlowControlTag(auto).build())).getResultCode());
        assertEquals("manual passes", NetTest.bg(() -> KNetUtil.requestSync(new HttpRequest.Builder().setUrl(url("/m"))
                .setRequestMethod(0).setNetFlowControlTag(manual).build())).string());
    }
}
