package cn.norvavio.yunkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import cn.norvavio.yunkit.api.account.AccountQueryApi;
import cn.norvavio.yunkit.api.sign.SignReqBuilder;
import cn.norvavio.yunkit.api.strategy.CancelRooter;
import cn.norvavio.yunkit.api.strategy.StrategyFactory;
import cn.norvavio.yunkit.exception.YunCancelException;
import cn.norvavio.yunkit.exception.YunException;
import cn.norvavio.yunkit.exception.YunHtmlException;
import cn.norvavio.yunkit.exception.YunHttpIOException;
import cn.norvavio.yunkit.exception.YunJsonException;
import cn.norvavio.yunkit.exception.YunResultException;
import cn.norvavio.yunkit.exception.YunXmlException;
import cn.norvavio.yunkit.model.session.SignKeyPair;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.YunRequest;
import unnamed.YunRequestBody;

/** How a failed call reaches the caller: each kind of failure as its YunException. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiErrorsTest {
    private final MockWebServer server = new MockWebServer();
    private AccountQueryApi api;
    private String url;

    @Before
    public void setUp() throws Exception {
        api = YunKit.start().getQueryApi();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        url = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private <E extends YunException> E fails(Class<E> type, MockResponse response) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return response;
            }
        });
        SignReqBuilder builder = api.create(url, SignReqBuilder.REQUEST_GET).addPath("/api/v3/mine");
        return assertThrows(type, () -> api.execute(builder));
    }

    @Test
    public void httpErrorPagesBecomeHtmlOrXmlExceptions() {
        assertEquals(502, fails(YunHtmlException.class, new MockResponse().setResponseCode(502)
                .setBody("<html>bad gateway</html>")).getCode());
        assertEquals("AccessDenied", fails(YunXmlException.class, new MockResponse().setResponseCode(403)
                .setBody("<?xml version=\"1.0\"?><Error><Code>AccessDenied</Code></Error>")).getResult());
    }

    @Test
    public void jsonErrorResultBecomesResultException() {
        YunResultException e = fails(YunResultException.class, new MockResponse().setResponseCode(400)
                .setBody("{\"result\":\"InvalidArgument\",\"msg\":\"bad\"}"));
        assertEquals("InvalidArgument", e.getResult());
        assertEquals(400, e.getCode());
    }

    @Test
    public void unreadableBodyBecomesJsonException() {
        fails(YunJsonException.class, new MockResponse().setBody("{not json"));
    }

    @Test
    public void brokenConnectionBecomesHttpIOException() {
        fails(YunHttpIOException.class, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
    }

    @Test
    public void canceledRequestIsNotSentAndBecomesCancelException() throws Exception {
        YunRequest request = api.create(url, SignReqBuilder.REQUEST_GET).addPath("/api/v3/mine").buildRequest();
        CancelRooter canceled = new CancelRooter() {
            @Override
            public boolean isCanceled() {
                return true;
            }
        };
        assertThrows(YunCancelException.class,
                () -> api.execute(request, StrategyFactory.createDefault(request.getBaseUrl()), canceled));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void requestSignedWithAnotherSecretIsRefused() {
        SignReqBuilder builder = api.create(new SignKeyPair(YunConfig.instance().getAccessId(), "not-the-secret"),
                SignReqBuilder.REQUEST_GET).addPath("/api/v3/islogin");
        assertEquals("InvalidSignature", assertThrows(YunResultException.class, () -> api.execute(builder)).getResult());
    }

    @Test
    public void bytesWithAJsonTypeAreSentAsGiven() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        YunRequest request = new YunRequest();
        request.setUrl(url + "/api/v3/mine");
        request.post(new YunRequestBody("application/json", "{\"name\":\"Ivy\"}".getBytes(StandardCharsets.UTF_8)));
        request.execute2().httpResponse.close();
        assertEquals("{\"name\":\"Ivy\"}", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void streamOfUnknownLengthIsSentWhole() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        YunRequest request = new YunRequest();
        request.setUrl(url + "/upload");
        request.put(new YunRequestBody("application/octet-stream", new ByteArrayInputStream(new byte[]{1, 2, 3}), (ProgressListener) null));
        request.execute2().httpResponse.close();
        assertEquals(3, server.takeRequest().getBodySize());
    }
}
