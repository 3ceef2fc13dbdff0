package cn.syvofen.support.base.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.syvofen.support.base.net.okhttp3.dns.IpModeDns;

import java.net.InetAddress;
import java.util.List;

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
public class DnsTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Before public void setUp() {
        NetTest.init();
        KNetUtil.clearConnectedRecords();
    }

    @Test public void httpDnsResolvesAHostTheSystemCannot() throws Exception {
        server.enqueue(new MockResponse().setBody("via ip"));
        NetTest.CFG.dnsDomain = "api.nowhere.invalid";
        NetTest.CFG.dnsIp = "127.0.0.1";
        String url = "http://api.nowhere.invalid:" + server.getPort() + "/x";
        assertEquals("via ip", NetTest.bg(() -> KNetUtil.getSync(url)).string());
        assertEquals("api.nowhere.invalid:" + server.getPort(), server.takeRequest().getHeader("Host"));
    }

    @Test public void happyEyeballsPutsTheReachableAddressFirst() throws Exception {
        InetAddress dead = InetAddress.getByName("127.0.0.2"), live = InetAddress.getByName("127.0.0.1");
        IpModeDns dns = new IpModeDns(8, server.url("/").toString());
        assertEquals(List.of(live, dead), dns.reorder(List.of(dead, live)));
    }
}
