package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.syvofen.support.base.net.okhttp3.OkHttpResponseWrapper;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.IHttpResponse;
import cn.syvofen.support.base.net.response.SteamResonseCallback;
import cn.syvofen.support.base.net.response.SteamResponseCallbackV2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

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
public class SseTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Before public void setUp() { NetTest.init(); }

    /** Records events; done when the stream finishes or fails. */
    static class Rec implements SteamResponseCallbackV2, SteamResonseCallback {
        final CountDownLatch done = new CountDownLatch(1);
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile int code, netCode, failedNetCode, failedResult;

        @Override public void onSuccess(HttpRequest r, String type, String data) { events.add(type + ":" + data); }
        @Override public void onSuccess(HttpRequest r, String data) { events.add(data); }
        @Override public void onFinish() { done.countDown(); }
        @Override public void onFailure(HttpRequest r, OkHttpResponseWrapper resp, Exception e) { failedNetCode = resp.getNetCode(); failedResult = resp.getResultCode(); }
        @Override public void onFailure(HttpRequest r, int c, int n, Exception e) { code = c; netCode = n; done.countDown(); }
        @Override public void open(HttpRequest r, OkHttpResponseWrapper resp) { }
        @Override public void onCancel(HttpRequest r) { }
        @Override public String onConvertBackground(HttpRequest r, IHttpResponse resp) { return null; }
        @Override public int onRetryBackground(HttpRequest r, int n, int d, Exception e) { return d; }
    }

    private HttpRequest request(Rec rec) {
        return new HttpRequest.Builder().setUrl(server.url("/events").toString()).setRequestMethod(0).setCallback(rec).build();
    }

    private static MockResponse stream(String body) {
        return new MockResponse().setHeader("Content-Type", "text/event-stream").setBody(body);
    }

    @Test public void bothVersionsDeliverEachEvent() throws Exception {
        server.enqueue(stream("data: one\n\ndata: two\n\n"));
        server.enqueue(stream("event: add\ndata: x\n\nevent: del\ndata: y\n\n"));
        Rec v1 = new Rec(), v2 = new Rec();
        KNetUtil.requestAsyncSSE(request(v1));
        NetTest.await(v1.done);
        KNetUtil.requestAsyncSSEV2(request(v2));
        NetTest.await(v2.done);
        assertEquals(List.of("one", "two"), v1.events);
        assertEquals(List.of("add:x", "del:y"), v2.events);
    }

    @Test public void v2FailureCarriesTheHttpResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Rec v2 = new Rec();
        KNetUtil.requestAsyncSSEV2(request(v2));
        NetTest.await(v2.done);
        assertEquals(500, v2.failedNetCode);
        assertEquals(1004, v2.failedResult);
    }

    @Test public void v1FailureCarriesTheHttpStatus() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Rec v1 = new Rec();
        KNetUtil.requestAsyncSSE(request(v1));
        NetTest.await(v1.done);
        assertEquals(500, v1.netCode);
    }
}
