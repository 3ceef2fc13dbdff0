package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.syvofen.support.base.net.bean.ConnectionConfig;
import cn.syvofen.support.base.net.okhttp3.helper.HttpsHelper;
import cn.syvofen.support.base.net.response.IHttpResponse;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSession;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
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

    @Test public void overlappingSignedRequestsEachCheckTheirOwnResponse() throws Exception {
        CountDownLatch firstArrived = new CountDownLatch(1), secondArrived = new CountDownLatch(1);
        server.setDispatcher(new SigningServer() {
            @Override public MockResponse dispatch(RecordedRequest req) {
                try {
                    if (req.getPath().equals("/first")) {
                        firstArrived.countDown();
                        secondArrived.await(10, TimeUnit.SECONDS);
                    } else {
                        secondArrived.countDown();
                    }
                } catch (InterruptedException e) {
                    return new MockResponse().setResponseCode(500);
                }
                return super.dispatch(req);
            }
        });
        Map<String, String> check = Collections.singletonMap("X-Resp-Check", "1");
        Future<IHttpResponse> first = Executors.newSingleThreadExecutor().submit(
                () -> KNetUtil.postByJsonSync(server.url("/first").toString(), check, "{\"n\":1}", null, null));
        assertTrue(firstArrived.await(10, TimeUnit.SECONDS));
        IHttpResponse second = NetTest.bg(() -> KNetUtil.postByJsonSync(server.url("/second").toString(), check, "{\"n\":2}", null, null));
        assertEquals(1, second.getResultCode());
        assertEquals(1, first.get(20, TimeUnit.SECONDS).getResultCode());
    }

    /** A TLS session whose server showed a self-signed certificate for the given name. */
    static SSLSession sessionFor(String dnsName) throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("EC").generateKeyPair();
        AlgorithmIdentifier alg = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(1));
        tbs.setIssuer(new X500Name("CN=" + dnsName));
        tbs.setSubject(new X500Name("CN=" + dnsName));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 60_000)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 3_600_000)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
        tbs.setSignature(alg);
        tbs.setExtensions(new Extensions(new Extension(Extension.subjectAlternativeName, false,
                new DEROctetString(new GeneralNames(new GeneralName(GeneralName.dNSName, dnsName))))));
        TBSCertificate cert = tbs.generateTBSCertificate();
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(keys.getPrivate());
        signer.update(cert.getEncoded());
        byte[] der = new DERSequence(new ASN1Encodable[] {cert, alg, new DERBitString(signer.sign())}).getEncoded();
        Certificate[] chain = {CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der))};
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerCertificates") ? chain : null);
    }

    @Test public void ignoringIpChecksStillChecksDomainNames() throws Exception {
        NetTest.CFG.ignoreVerifyIp = true;
        assertTrue(HttpsHelper.SYSTEM_VERIFY.verify("10.0.0.9", sessionFor("other.example")));
        assertTrue(HttpsHelper.SYSTEM_VERIFY.verify("notes.example", sessionFor("notes.example")));
        assertFalse(HttpsHelper.SYSTEM_VERIFY.verify("notes.example", sessionFor("other.example")));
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
