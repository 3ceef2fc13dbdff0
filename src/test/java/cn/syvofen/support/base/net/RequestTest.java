package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Before public void setUp() { NetTest.init(); }

    private String url(String path) { return server.url(path).toString(); }

    @Test public void syncRequestsSendEachKindOfBody() throws Exception {
        for (int i = 0; i < 5; i++) server.enqueue(new MockResponse().setBody("r" + i));
        IHttpResponse get = NetTest.bg(() -> KNetUtil.getSync(url("/g"), Collections.singletonMap("X-A", "1")));
        assertEquals("r0", get.string());
        assertEquals(200, get.getNetCode());
        assertEquals(1, NetTest.bg(() -> KNetUtil.postByFormSync(url("/f"), Collections.singletonMap("k", "v1"))).getResultCode());
        NetTest.bg(() -> KNetUtil.postByJsonSync(url("/j"), "{\"a\":1}"));
        NetTest.bg(() -> KNetUtil.postByBinarySync(url("/b"), new byte[] {1, 2, 3}));
        assertEquals(1, NetTest.bg(() -> KNetUtil.headSync(url("/h"))).getResultCode());

        RecordedRequest r = server.takeRequest();
        assertEquals("GET", r.getMethod());
        assertEquals("1", r.getHeader("X-A"));
        assertTrue(r.getHeader("User-Agent").startsWith("Android-"));
        r = server.takeRequest();
        assertEquals("k=v1", r.getBody().readUtf8());
        assertEquals("application/x-www-form-urlencoded;charset=utf-8", r.getHeader("Content-Type"));
        r = server.takeRequest();
        assertEquals("{\"a\":1}", r.getBody().readUtf8());
        assertEquals("application/json;charset=utf-8", r.getHeader("Content-Type"));
        assertEquals(3, server.takeRequest().getBodySize());
        assertEquals("HEAD", server.takeRequest().getMethod());
    }

    @Test public void asyncRequestsReportThroughCallbacks() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        server.enqueue(new MockResponse().setResponseCode(404));
        ConnectionConfig ui = new ConnectionConfig();
        ui.setDoCallbackOnUIThread(true);
        Thread[] on = new Thread[1];
        NetTest.Rec rec = new NetTest.Rec() {
            @Override public void onSuccess(HttpRequest r, String s) { on[0] = Thread.currentThread(); super.onSuccess(r, s); }
        };
        KNetUtil.getAsync(url("/a"), null, null, null, false, ui, rec);
        assertEquals("ok", rec.await().result);
        assertSame(Looper.getMainLooper().getThread(), on[0]);

        NetTest.Rec missing = new NetTest.Rec();
        KNetUtil.postByJsonAsync(url("/b"), "{}", missing);
        assertEquals(1002, missing.await().code);
        assertEquals(404, missing.netCode);
    }

    @Test public void cancelByTagStopsTheRunningCall() throws Exception {
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(10, TimeUnit.SECONDS));
        NetTest.Rec rec = new NetTest.Rec();
        KNetUtil.getAsync(url("/slow"), null, null, "tagA", false, null, rec);
        server.takeRequest(5, TimeUnit.SECONDS);
        List<?> canceled = KNetUtil.cancelByTag("tagA");
        assertEquals(1, canceled.size());
        assertTrue(rec.await().canceled);
    }
}
