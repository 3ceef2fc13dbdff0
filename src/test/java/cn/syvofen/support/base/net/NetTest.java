package cn.syvofen.support.base.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.syvofen.support.base.net.dns.DomainItem;
import cn.syvofen.support.base.net.dns.HttpDNSService;
import cn.syvofen.support.base.net.dns.IDnsConfigProvider;
import cn.syvofen.support.base.net.dns.SaveResult;
import cn.syvofen.support.base.net.func.DefaultFuncConfig;
import cn.syvofen.support.base.net.func.IDevModeProcessor;
import cn.syvofen.support.base.net.func.INetFlowConfigurator;
import cn.syvofen.support.base.net.func.INetStateProcessor;
import cn.syvofen.support.base.net.request.HttpRequest;
import cn.syvofen.support.base.net.response.StringResponseCallback;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/** Shared set-up: one FuncConfig the library is initialised with once; tests change its fields. */
public final class NetTest {
    public static final Cfg CFG = new Cfg();

    public static class Cfg extends DefaultFuncConfig {
        public int dnsMode;
        public boolean flowControl, ipv6Retry;
        public boolean ignoreVerifyIp;
        public INetFlowConfigurator flow;
        public IDevModeProcessor dev;
        public INetStateProcessor netState;
        /** HTTP DNS answers: domain -> ip, or null for none. */
        public volatile String dnsDomain, dnsIp;

        @Override public String getSecretKey() { return "test-secret"; }
        @Override public int getDnsMode() { return dnsMode; }
        @Override public boolean isNetFlowControlEnable() { return flowControl; }
        @Override public INetFlowConfigurator getNetFlowConfigurator() { return flow; }
        @Override public boolean isIpv6FailRetry() { return ipv6Retry; }
        @Override public boolean isIgnoreVerifyIp() { return ignoreVerifyIp; }
        @Override public IDevModeProcessor getDevModeProcessor() { return dev; }
        @Override public INetStateProcessor getNetStateProcessor() { return netState; }

        @Override public IDnsConfigProvider getDnsConfigProvider() {
            return new IDnsConfigProvider() {
                @Override public HttpDNSService.IRemoteConfigProxy getRemoteConfig() {
                    return new HttpDNSService.IRemoteConfigProxy() {
                        @Override public boolean enable(String domain, int from) { return domain.equals(dnsDomain); }
                        @Override public DomainItem request(String domain) { return new DomainItem(domain, dnsIp, null, 60); }
                    };
                }

                @Override public HttpDNSService.ILocalConfigProxy getLocalConfig() {
                    return new HttpDNSService.ILocalConfigProxy() {
                        @Override public SaveResult save(long t, String ip, Collection<DomainItem> items) { return new SaveResult(); }
                        @Override public List<DomainItem> load(String ip) { return null; }
                        @Override public long getLastModifiedTime(String ip) { return 0; }
                        @Override public String getDeviceIP() { return "10.0.0.2"; }
                    };
                }
            };
        }
    }

    /** Initialises the library the way the app does, and resets the shared config. */
    public static void init() {
        KNetUtil.init(RuntimeEnvironment.getApplication(), CFG);
        CFG.dnsMode = 0;
        CFG.flowControl = CFG.ipv6Retry = false;
        CFG.ignoreVerifyIp = false;
        CFG.flow = null;
        CFG.dev = null;
        CFG.netState = null;
        CFG.dnsDomain = CFG.dnsIp = null;
        KNetUtil.disableLog();
    }

    /** Runs a blocking call off the main thread, as the library demands. */
    public static <T> T bg(Callable<T> c) throws Exception {
        return Executors.newSingleThreadExecutor().submit(c).get(20, TimeUnit.SECONDS);
    }

    /** Waits for a latch while letting the main looper run posted callbacks. */
    public static void await(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 400 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        if (latch.getCount() > 0) throw new AssertionError("timed out");
    }

    /** Records the outcome of one async request. */
    public static class Rec extends StringResponseCallback {
        public final CountDownLatch done = new CountDownLatch(1);
        public volatile String result;
        public volatile int code, netCode, retries;
        public volatile Exception error;
        public volatile boolean canceled;

        @Override public void onSuccess(HttpRequest r, String s) { result = s; code = 1; done.countDown(); }
        @Override public void onFailure(HttpRequest r, int c, int n, Exception e) { code = c; netCode = n; error = e; done.countDown(); }
        @Override public void onCancel(HttpRequest r) { canceled = true; code = 6; done.countDown(); }
        @Override public int onRetryBackground(HttpRequest r, int n, int delay, Exception e) { retries++; return 0; }

        public Rec await() throws InterruptedException { NetTest.await(done); return this; }
    }

    private NetTest() {
    }
}
