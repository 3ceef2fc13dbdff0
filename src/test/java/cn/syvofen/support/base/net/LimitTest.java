package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.syvofen.support.base.net.func.ICaptureProcessor;
import cn.syvofen.support.base.net.func.IDevModeProcessor;
import cn.syvofen.support.base.net.func.INetFlowConfigurator;
import cn.syvofen.support.base.net.func.IWeakNetProcessor;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.request.tag.NetFlowControlTag;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LimitTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Before public void setUp() { NetTest.init(); }

    /** Dev mode with only the recursive-call check on; toasts are collected. */
    static IDevModeProcessor devMode(List<String> toasts) {
        return new IDevModeProcessor() {
            @Override public boolean isCheckRecursiveCall() { return true; }
            @Override public void showToast(String content) { toasts.add(content); }
            @Override public boolean isCheckKsosidEnable() { return false; }
            @Override public ICaptureProcessor getCaptureProcessor() { return null; }
            @Override public IWeakNetProcessor getWeakNetProcessor() { return null; }
            @Override public boolean isNetCaptureEnabled() { return false; }
            @Override public boolean isWeakNetSimulationEnabled() { return false; }
            @Override public void writeEventToSp(String event, String desc) { }
        };
    }

    @Test public void callingOnePathTooOftenWarnsWithoutBlocking() throws Exception {
        List<String> toasts = new CopyOnWriteArrayList<>();
        NetTest.CFG.dev = devMode(toasts);
        String url = "http://127.0.0.1:" + server.getPort() + "/api/often";
        for (int i = 1; i <= 8; i++) {
            server.enqueue(new MockResponse().setBody("ok"));
            assertEquals(1, NetTest.bg(() -> KNetUtil.getSync(url)).getResultCode());
            assertEquals(i < 8 ? 0 : 1, toasts.size());
        }
        assertTrue(toasts.get(0).contains("/api/often"));
    }

    @Test public void flowControlServerDecidesWhetherTheRequestGoesOut() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest req) throws InterruptedException {
                if (!req.getPath().equals("/flow")) return new MockResponse().setBody("content");
                try {
                    String resUrl = new JSONObject(req.getBody().readUtf8()).getString("res_url");
                    asked.add(resUrl);
                    return new MockResponse().setBody("{\"pass\":" + (resUrl.endsWith("/open") ? 1 : 0) + "}");
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        NetTest.CFG.flowControl = true;
        NetTest.CFG.flow = new INetFlowConfigurator() {
            @Override public String getManualControlUrl() { return server.url("/flow").toString(); }
            @Override public String getCommonControlUrl() { return server.url("/flow").toString(); }
        };
        NetFlowControlTag tag = new NetFlowControlTag.BaseBuilder(true).setResName("notes").build();
        HttpRequest open = new HttpRequest.Builder().setUrl(server.url("/open").toString()).setRequestMethod(0).setNetFlowControlTag(tag).build();
        HttpRequest shut = new HttpRequest.Builder().setUrl(server.url("/shut").toString()).setRequestMethod(0).setNetFlowControlTag(tag).build();
        assertEquals("content", NetTest.bg(() -> KNetUtil.requestSync(open)).string());
        assertEquals(1006, NetTest.bg(() -> KNetUtil.requestSync(shut)).getResultCode());
        assertEquals(List.of(server.url("/open").toString(), server.url("/shut").toString()), asked);
        assertEquals(3, server.getRequestCount());
    }
}
