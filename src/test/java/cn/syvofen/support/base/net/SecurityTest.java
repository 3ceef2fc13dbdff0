package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.zip.CRC32;

import okhttp3.mockwebserver.Dispatcher;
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
public class SecurityTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Before public void setUp() { NetTest.init(); }

    static String hex(String algorithm, byte[] data) throws Exception {
        return String.format("%0" + (algorithm.equals("MD5") ? 32 : 40) + "x",
                new BigInteger(1, MessageDigest.getInstance(algorithm).digest(data)));
    }

    /** Checks the signature with the shared secret and answers with a body checksum; "/bad" sends a wrong one. */
    static class SigningServer extends Dispatcher {
        @Override public MockResponse dispatch(RecordedRequest req) {
            try {
                String md5 = req.getHeader("Content-MD5"), date = req.getHeader("Date"), type = req.getHeader("Content-Type");
                if (!md5.equals(hex("MD5", req.getBody().readByteArray()))) return new MockResponse().setResponseCode(400);
                String sign = hex("SHA1", (NetTest.CFG.getSecretKey() + md5 + type + date).getBytes(StandardCharsets.UTF_8));
                if (!req.getHeader("Authorization").endsWith(":" + sign)) return new MockResponse().setResponseCode(401);
                CRC32 crc = new CRC32();
                crc.update((sign + NetTest.CFG.getSecretKey() + "signed").getBytes(StandardCharsets.UTF_8));
                long sum = req.getPath().equals("/bad") ? crc.getValue() + 1 : crc.getValue();
                return new MockResponse().setBody("signed").setHeader("X-Checksum", "crc32:" + sum);
            } catch (Exception e) {
                return new MockResponse().setResponseCode(500);
            }
        }
    }

    @Test public void signedRequestAcceptsAResponseWithTheRightChecksum() throws Exception {
        server.setDispatcher(new SigningServer());
        Map<String, String> check = Collections.singletonMap("X-Resp-Check", "1");
        IHttpResponse ok = NetTest.bg(() -> KNetUtil.postByJsonSync(server.url("/ok").toString(), check, "{\"n\":1}", null, null));
        assertEquals(1, ok.getResultCode());
        assertEquals("signed", ok.string());
        IHttpResponse bad = NetTest.bg(() -> KNetUtil.postByJsonSync(server.url("/bad").toString(), check, "{\"n\":1}", null, null));
        assertEquals(108, bad.getResultCode());
    }

    @Test public void obfuscatedBodyAndQueryComeBackReadable() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest req) {
                String path = req.getPath();
                String echo = path.contains("data=") ? path.substring(path.indexOf("data=") + 5) : req.getBody().clone().readUtf8();
                return new MockResponse().setHeader("Enc-Version", req.getHeader("Enc-Version")).setBody(echo);
            }
        });
        ConnectionConfig v2 = new ConnectionConfig();
        v2.setEncryptVersion(ConnectionConfig.EncryptVersion.encrypt_version_2);
        assertEquals("{\"n\":1}", NetTest.bg(() -> KNetUtil.postByJsonSync(server.url("/b").toString(), null, "{\"n\":1}", null, v2)).string());
        assertEquals("k=v", NetTest.bg(() -> KNetUtil.getSync(server.url("/q").toString(), null, Collections.singletonMap("k", "v"), null, v2)).string());

        RecordedRequest body = server.takeRequest(), query = server.takeRequest();
        assertEquals("2", body.getHeader("Enc-Version"));
        assertNotEquals("{\"n\":1}", body.getBody().readUtf8());
        assertEquals(-1, query.getPath().indexOf("k=v"));
    }
}
